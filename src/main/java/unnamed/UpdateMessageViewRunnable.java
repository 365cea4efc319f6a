/*
 * Clears message views from the activity's messageLayout. In layout mode 0 every child view is
 * removed. In any other mode only optionalView is removed, and contactInfoView is removed too in
 * one case.
 */
package unnamed;

import com.welrerix.lily.ShowMessagesEmoticon;
import com.welrerix.lily.StaticVar;

public class UpdateMessageViewRunnable implements Runnable {
    final ShowMessagesEmoticon activity;

    public UpdateMessageViewRunnable(ShowMessagesEmoticon activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ShowMessagesEmoticon.layoutModeOf(activity) == 0) {
            activity.messageLayout.removeAllViews();
            // The invalidate call asks for a redraw of the now-empty layout.
            activity.messageLayout.invalidate();
        } else {
            activity.messageLayout.removeView(activity.optionalView);
            // the contact view goes when no record is stored for this contact
            if (StaticVar.getStr(ShowMessagesEmoticon.getStorageContext(activity), StaticVar.getStr(activity, "contactphonenumber")).length() < 5) {
                activity.messageLayout.removeView(activity.contactInfoView);
            }
        }
    }
}
