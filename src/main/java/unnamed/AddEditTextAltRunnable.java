/*
 * Sets the text of a prepared EditText and adds it to the activity's messageLayout with the given
 * RelativeLayout params. The work is wrapped in a Runnable so it can be posted to the UI thread.
 */
package unnamed;

import android.widget.EditText;
import android.widget.RelativeLayout;

import com.welrerix.lily.ShowMessagesEmoticon;

public class AddEditTextAltRunnable implements Runnable {
    final ShowMessagesEmoticon activity;
    private final EditText editText;
    private final String text;
    private final RelativeLayout.LayoutParams layoutParams;

    public AddEditTextAltRunnable(ShowMessagesEmoticon activity, EditText edittext, String text, RelativeLayout.LayoutParams layoutparams) {
        this.activity = activity;
        this.editText = edittext;
        this.text = text;
        this.layoutParams = layoutparams;
    }

    @Override
    public void run() {
        // The text is set before the view is attached, so its first layout already includes the
        // content.
        editText.setText(text);
        activity.messageLayout.addView(editText, layoutParams);
    }
}
