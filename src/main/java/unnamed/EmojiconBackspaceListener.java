/*
 * Turns the emoji popup's backspace button into a delete in the group chat's input. It builds a
 * DEL key-down event flagged as coming from the soft keyboard and dispatches it to
 * emojiconEditText, which deletes as if that key were pressed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.welrerix.emojicon.EmojiconsPopup.OnEmojiconBackspaceClickedListener;
import com.welrerix.lily.ShowGroupMessagesEmot;

public class EmojiconBackspaceListener implements OnEmojiconBackspaceClickedListener {
	final ShowGroupMessagesEmot activity;

	public EmojiconBackspaceListener(ShowGroupMessagesEmot activity) {
		this.activity = activity;
	}

	@Override
	public void onEmojiconBackspaceClicked(View v) {
		KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
				KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
		activity.emojiconEditText.dispatchKeyEvent(event);
	}
}
