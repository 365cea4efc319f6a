/*
 * Click listener whose onClick does nothing. It only keeps a reference to its owner.
 */
package unnamed;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final SetClickListenersRunnable owner;

    EmptyClickListener(SetClickListenersRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
