/*
 * Sets the text of an EditText and attaches it to the activity's messageLayout with RelativeLayout
 * params, as a Runnable meant for the UI thread.
 */
package unnamed;

import android.widget.EditText;
import android.widget.RelativeLayout;

import com.welrerix.lily.ShowMessagesEmoticon;

public class AddEditTextRunnable implements Runnable {
    final ShowMessagesEmoticon activity;
    private final EditText editText;
    private final String text;
    private final RelativeLayout.LayoutParams layoutParams;

    public AddEditTextRunnable(ShowMessagesEmoticon activity, EditText et, String tx, RelativeLayout.LayoutParams rlp) {
        this.activity = activity;
        this.editText = et;
        this.text = tx;
        this.layoutParams = rlp;
    }

    @Override
    public void run() {
        editText.setText(text);
        // addView throws if the EditText already has a parent, so each EditText should go through
        // this only once.
        activity.messageLayout.addView(editText, layoutParams);
    }
}
