/*
 * Appends one message, given as JSON text, to the shared StaticVar.JA array and stores the whole
 * array as text under "messages".
 */
package unnamed;

import android.util.Log;

import com.welrerix.lily.ShowMessagesEmoticon;
import com.welrerix.lily.StaticVar;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveMessageRunnable implements Runnable {
    final ShowMessagesEmoticon activity;
    private final String json;

    public SaveMessageRunnable(ShowMessagesEmoticon activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // StaticVar.JA must already exist, for example after MessagePollingThread has loaded
            // it. Only JSONException is caught here.
            StaticVar.JA.put(new JSONObject(json));
            // The full array is rewritten each time. If parsing failed above, neither the array
            // nor storage changes.
            StaticVar.saveStr(ShowMessagesEmoticon.getStorageContext(activity), "messages", StaticVar.JA.toString());
        } catch (JSONException e) {
            Log.e("Lily", Log.getStackTraceString(e));
        }
    }
}
