/*
 * Gives every view in the static vi list a fresh EmptyClickListener.
 */
package unnamed;

import android.view.View;

import com.welrerix.lily.ShowMessagesEmoticon;

public class SetClickListenersRunnable implements Runnable {
    final ShowMessagesEmoticon activity;

    public SetClickListenersRunnable(ShowMessagesEmoticon activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int b = 0; b < ShowMessagesEmoticon.vi.size(); b++) {
            View.OnClickListener mClickListener = new EmptyClickListener(this);
            // This replaces any earlier listener on the view. setOnClickListener also makes the
            // view clickable, so taps are taken but do nothing.
            ShowMessagesEmoticon.vi.get(b).setOnClickListener(mClickListener);
        }
    }
}
