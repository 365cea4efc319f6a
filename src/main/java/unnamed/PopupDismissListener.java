/*
 * When the group chat's emoji popup closes, restores the smiley icon on emojiButton.
 */
package unnamed;

import android.widget.PopupWindow;

import com.welrerix.lily.R;
import com.welrerix.lily.ShowGroupMessagesEmot;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
final ShowGroupMessagesEmot activity;

public PopupDismissListener(ShowGroupMessagesEmot activity) {
	this.activity = activity;
}
	public void onDismiss() {
		ShowGroupMessagesEmot.setButtonIcon(activity,activity.emojiButton, R.drawable.smiley);
	}
}
