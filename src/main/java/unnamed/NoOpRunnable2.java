/*
 * Runnable whose run does nothing. It only holds the activity it was created with.
 */
package unnamed;

import com.welrerix.lily.ShowMessagesEmoticon;

public class NoOpRunnable2 implements Runnable {
    final ShowMessagesEmoticon activity;

    public NoOpRunnable2(ShowMessagesEmoticon activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

    }
}
