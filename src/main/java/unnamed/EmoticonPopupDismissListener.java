/*
 * When the one-to-one chat's emoji popup closes, puts the smiley icon back on emojiButton. This
 * undoes the keyboard icon set when the popup opens.
 */
package unnamed;

import android.widget.PopupWindow;

import com.welrerix.lily.R;
import com.welrerix.lily.ShowMessagesEmoticon;

public class EmoticonPopupDismissListener implements PopupWindow.OnDismissListener {
final ShowMessagesEmoticon activity;

public EmoticonPopupDismissListener(ShowMessagesEmoticon activity) {
	this.activity = activity;
}
	public void onDismiss() {
		ShowMessagesEmoticon.setButtonIcon(activity,activity.emojiButton, R.drawable.smiley);
	}
}
