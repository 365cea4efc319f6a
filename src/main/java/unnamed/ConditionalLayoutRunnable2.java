/*
 * Rebuilds the activity's layout through setLayout2, but only when the mode passed in is 1.
 */
package unnamed;

import com.welrerix.lily.ShowMessagesEmoticon;

public class ConditionalLayoutRunnable2 implements Runnable {
    final ShowMessagesEmoticon activity;
    private final int mode;

    public ConditionalLayoutRunnable2(ShowMessagesEmoticon activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Any mode other than 1 makes this a no-op.
        if (mode == 1) {
            activity.setLayout2();
        }
    }
}
