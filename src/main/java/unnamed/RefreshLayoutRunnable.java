/*
 * Runnable that calls setLayout2 on the activity with no condition. It is meant to be posted to
 * the UI thread.
 */
package unnamed;

import com.welrerix.lily.ShowMessagesEmoticon;

public class RefreshLayoutRunnable implements Runnable {
    final ShowMessagesEmoticon activity;

    public RefreshLayoutRunnable(ShowMessagesEmoticon activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setLayout2();
    }
}
