/*
 * Background loop that watches the shared message array while the activity's pollState is 1,
 * waking about every 300 ms. If StaticVar.JA is not loaded yet, the loop loads it from stored
 * text. Each pass marks messages from the current contact as read. When the array has grown past
 * the activity's message count and the input box is empty, the loop posts a layout refresh to the
 * UI thread and updates the count.
 */
package unnamed;

import android.util.Log;

import com.welrerix.lily.ShowMessagesEmoticon;
import com.welrerix.lily.StaticVar;

import org.json.JSONArray;

public class MessagePollingThread extends Thread {
    final ShowMessagesEmoticon activity;

    public MessagePollingThread(ShowMessagesEmoticon activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // pollState is re-checked only once per pass, so the thread can run up to one more sleep
        // after the state changes.
        while (activity.pollState == 1) {
            if (StaticVar.JA == null) {
                try {
                    String ms = StaticVar.getStr(ShowMessagesEmoticon.getStorageContext(activity), "messages");
                    // Stored text of 10 characters or fewer is treated as no messages and is not
                    // parsed.
                    if (ms.length() > 10) {
                        StaticVar.JA = new JSONArray(ms);
                    }
                } catch (Exception e) {
                    Log.e("Lily", Log.getStackTraceString(e));
                }
                // If loading failed or was skipped, an empty array is used, so the code below
                // never sees null here.
                if (StaticVar.JA == null) {
                    StaticVar.JA = new JSONArray();
                }
            }
            for (int i = 0; i < StaticVar.JA.length(); i++) {
                try {
                    if (StaticVar.JA.getJSONObject(i).getString("sender").equalsIgnoreCase(StaticVar.getStr(activity, "contactphonenumber"))) {
                        // The entry is changed in place in the shared array. That change is not
                        // written back to storage by this loop.
                        StaticVar.JA.getJSONObject(i).put("messagestatus", "read");
                    }
                } catch (Exception e) {
                    Log.e("Lily", Log.getStackTraceString(e));
                }
            }
            boolean cond = ShowMessagesEmoticon.messageCountOf(activity) < StaticVar.JA.length();
            // Refreshes wait while the user is typing. Example: count 3, array length 5, input
            // "hi" gives no refresh. Once the input is cleared, the refresh is posted and the
            // count becomes 5.
            cond &= ShowMessagesEmoticon.getMessageInput(activity).getEditableText().toString().length() == 0;

            if (cond) {
                activity.runOnUiThread(new LayoutRefreshRunnable2(this));
                // The count is updated right after posting, so the same growth is not refreshed
                // twice.
                ShowMessagesEmoticon.setMessageCount(activity, StaticVar.JA.length());
            }
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Log.e("Lily", Log.getStackTraceString(e));
            }
        }
    }
}
