/*
 * Shows a picture in the message list and makes it openable. The drawable is set on the view, the
 * view is attached, and it gets an id derived from the activity's counter. That id is recorded as
 * a string in the static index list, where PictureClickListener later looks it up.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welrerix.lily.ShowMessagesEmoticon;

public class AddPictureViewRunnable implements Runnable {
    final ShowMessagesEmoticon activity;
    private final ImageView imageView;
    private final Drawable drawable;
    private final RelativeLayout.LayoutParams layoutParams;

    public AddPictureViewRunnable(ShowMessagesEmoticon activity, ImageView imageView, Drawable drawable, RelativeLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.imageView = imageView;
        this.drawable = drawable;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        imageView.setImageDrawable(drawable);
        activity.messageLayout.addView(imageView, layoutParams);
        // Example: a counter of 4 gives id 5. The same id is recorded as the string "5" just
        // below.
        imageView.setId(ShowMessagesEmoticon.getViewIdCounter(activity) + 1);
        // The position in index must line up with the same position in ShowMessagesEmoticon.pic,
        // because the click listener uses one position for both lists.
        ShowMessagesEmoticon.index.add("" + (ShowMessagesEmoticon.getViewIdCounter(activity) + 1));
        imageView.setOnClickListener(new PictureClickListener(this));
    }
}
