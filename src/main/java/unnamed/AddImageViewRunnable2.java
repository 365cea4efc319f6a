/*
 * Appends an ImageView to the activity's messageContainer, not to messageLayout, using
 * LinearLayout params. It is a Runnable so it can run on the UI thread.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrerix.lily.ShowMessagesEmoticon;

public class AddImageViewRunnable2 implements Runnable {
    final ShowMessagesEmoticon activity;
    private final ImageView imageView;
    private final LinearLayout.LayoutParams layoutParams;

    public AddImageViewRunnable2(ShowMessagesEmoticon activity, ImageView imageView, LinearLayout.LayoutParams layoutparams) {
        this.activity = activity;
        this.imageView = imageView;
        this.layoutParams = layoutparams;
    }

    @Override
    public void run() {
        // An ImageView that already has a parent makes addView throw.
        activity.messageContainer.addView(imageView,layoutParams);
    }
}
