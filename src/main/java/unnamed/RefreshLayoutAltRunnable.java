/*
 * Runnable that calls setLayout2 on the activity every time it runs, with no condition, so it can
 * be posted to the UI thread.
 */
package unnamed;

import com.welrerix.lily.ShowMessagesEmoticon;

public class RefreshLayoutAltRunnable implements Runnable {
    final ShowMessagesEmoticon activity;

    public RefreshLayoutAltRunnable(ShowMessagesEmoticon activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setLayout2();
    }
}
