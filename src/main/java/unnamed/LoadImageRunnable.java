/*
 * Decodes an image file at a path into a Drawable and shows it in the given ImageView. It is a
 * Runnable so the view is touched on the thread it is posted to.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.welrerix.lily.ShowMessagesEmoticon;

public class LoadImageRunnable implements Runnable {
    final ShowMessagesEmoticon activity;
    private final ImageView imageView;
    private final String path;

    public LoadImageRunnable(ShowMessagesEmoticon activity, String path, ImageView imageView) {
        this.activity = activity;
        this.path = path;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // createFromPath returns null when the file can't be decoded, and setting null clears the
        // image.
        Drawable d = Drawable.createFromPath(path);
        imageView.setImageDrawable(d);
    }
}
