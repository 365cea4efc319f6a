/*
 * Toggles the one-to-one chat's emoji popup from the emoji button. A popup that is showing is
 * dismissed. Otherwise the popup is shown at the bottom and the button switches to the keyboard
 * icon.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welrerix.lily.R;
import com.welrerix.lily.ShowMessagesEmoticon;

public class EmoticonPopupToggleListener implements View.OnClickListener {
	final ShowMessagesEmoticon activity;

	public EmoticonPopupToggleListener(ShowMessagesEmoticon activity) {
		this.activity = activity;
	}

	public void onClick(View v) {

		if (!activity.emojiconsPopup.isShowing()) {

			// With the keyboard already up, the popup can be shown at once. Otherwise the input is
			// focused, the popup is set to show pending, and the soft keyboard is requested.
			if (activity.emojiconsPopup.isKeyBoardOpen()) {
				activity.emojiconsPopup.showAtBottom();
				ShowMessagesEmoticon.setButtonIcon(activity,activity.emojiButton, R.drawable.keyboard);
			} else {
				// showSoftInput acts on the focused view, so the field must be focusable and
				// focused before the request.
				activity.emojiconEditText.setFocusableInTouchMode(true);
				activity.emojiconEditText.requestFocus();
				activity.emojiconsPopup.showAtBottomPending();
				final InputMethodManager imm = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(activity.emojiconEditText, InputMethodManager.SHOW_IMPLICIT);
				ShowMessagesEmoticon.setButtonIcon(activity,activity.emojiButton, R.drawable.keyboard);

			}
		} else {
			activity.emojiconsPopup.dismiss();
		}
	}
}
