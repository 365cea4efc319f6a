/*
 * Hides the emoji popup of the one-to-one chat when the soft keyboard closes. Opening the keyboard
 * needs no action here.
 */
package unnamed;

import com.welrerix.emojicon.EmojiconsPopup.OnSoftKeyboardOpenCloseListener;
import com.welrerix.lily.ShowMessagesEmoticon;

public class EmoticonKeyboardCloseListener implements
OnSoftKeyboardOpenCloseListener {
	final ShowMessagesEmoticon activity;

	public EmoticonKeyboardCloseListener(ShowMessagesEmoticon activity) {
		this.activity = activity;
	}

@Override
public void onKeyboardOpen(int keyBoardHeight) {

}

@Override
public void onKeyboardClose() {
	// The isShowing check keeps dismiss from being called on a popup that is already hidden.
	if(activity.emojiconsPopup.isShowing())
		activity.emojiconsPopup.dismiss();
}
}
