/*
 * Scrolls the activity's ScrollView to its bottom with fullScroll(FOCUS_DOWN), so the lowest
 * content is visible. It is meant to run on the UI thread.
 */
package unnamed;

import android.widget.ScrollView;

import com.welrerix.lily.ShowMessagesEmoticon;

public class ScrollToBottomRunnable2 implements Runnable {
    final ShowMessagesEmoticon activity;

    public ScrollToBottomRunnable2(ShowMessagesEmoticon activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ShowMessagesEmoticon.scrollViewOf(activity).fullScroll(ScrollView.FOCUS_DOWN);
    }
}
