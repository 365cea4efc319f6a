/*
 * Sends two status requests through Async. The first is an "updatestatus" request with the contact
 * as sender and this device as receiver. The second is a "sendstatus" request with the roles
 * swapped. It also carries the date and time of the contact's latest message found in the shared
 * array.
 */
package unnamed;

import android.util.Log;

import com.welrerix.lily.Async;
import com.welrerix.lily.ShowMessagesEmoticon;
import com.welrerix.lily.StaticVar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SyncStatusRunnable implements Runnable {
    final ShowMessagesEmoticon activity;

    public SyncStatusRunnable(ShowMessagesEmoticon activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<NameValuePair> s = new ArrayList<NameValuePair>(7);
        s.add(new BasicNameValuePair("sender", StaticVar.getStr(activity, "contactphonenumber")));
        s.add(new BasicNameValuePair("receiver", StaticVar.getStr(activity, "myphonenumber")));
        // Each Async gets the storage context, its parameter list, a tag, and the endpoint.
        new Async(ShowMessagesEmoticon.getStorageContext(activity), s, "updatestatus", "https://chat.example/php/status.php");
        List<NameValuePair> st = new ArrayList<NameValuePair>(4);
        st.add(new BasicNameValuePair("sender", StaticVar.getStr(activity, "myphonenumber")));
        st.add(new BasicNameValuePair("receiver", StaticVar.getStr(activity, "contactphonenumber")));
        String contactNumber = StaticVar.getStr(activity, "contactphonenumber");
        String dt = "";
        String tm = "";
        // StaticVar.JA must be non-null here. The scan runs over the whole array, and each later
        // match overwrites the earlier one. Example: contact messages at indexes 1 and 4 give the
        // date and time from index 4.
        for (int i = 0; i < StaticVar.JA.length(); i++) {
            try {
                if (StaticVar.JA.getJSONObject(i).getString("sender").equalsIgnoreCase(contactNumber)) {
                    dt = StaticVar.JA.getJSONObject(i).getString("messagedate");
                    tm = StaticVar.JA.getJSONObject(i).getString("messagetime");
                }
            } catch (Exception e) {
                // An entry that lacks the expected fields is logged and skipped, and the scan
                // continues.
                Log.e("Lily", Log.getStackTraceString(e));
            }
        }
        // If no message from the contact is found, the date and time are sent as empty strings.
        st.add(new BasicNameValuePair("date", dt));
        st.add(new BasicNameValuePair("time", tm));
        new Async(ShowMessagesEmoticon.getStorageContext(activity), st, "sendstatus", "https://chat.example/php/sendstatus.php");
    }
}
