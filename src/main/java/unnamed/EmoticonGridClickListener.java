/*
 * Inserts a picked emoji into the one-to-one chat's emojiconEditText. It uses the same
 * replace-or-append handling as the group screen's grid listener, and it does nothing if the field
 * or the emoji is null.
 */
package unnamed;

import com.welrerix.emojicon.EmojiconGridView.OnEmojiconClickedListener;
import com.welrerix.emojicon.emoji.Emojicon;
import com.welrerix.lily.ShowMessagesEmoticon;

public class EmoticonGridClickListener implements OnEmojiconClickedListener {
	final ShowMessagesEmoticon activity;

	public EmoticonGridClickListener(ShowMessagesEmoticon activity) {
		this.activity = activity;
	}

	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		if (activity.emojiconEditText == null || emojicon == null) {
			return;
		}

		int start = activity.emojiconEditText.getSelectionStart();
		int end = activity.emojiconEditText.getSelectionEnd();
		// With no cursor position (start is negative), the emoji is appended to the end of the
		// text.
		if (start < 0) {
			activity.emojiconEditText.append(emojicon.getEmoji());
		} else {
			// The bounds are ordered so a backwards selection still works; for example, start 9
			// and end 4 replaces characters 4 to 9 with the full emoji string.
			activity.emojiconEditText.getText().replace(Math.min(start, end),
					Math.max(start, end), emojicon.getEmoji(), 0,
					emojicon.getEmoji().length());
		}
	}
}
