/*
 * Builds a Content payload announcing a sent picture. The receiver's regid is read from the JSON
 * stored under the contact's phone number, through CustomizedListView.ctx. The sender's regid
 * comes from the stored "profile" JSON. Any failure is logged and the rest of the step is skipped.
 */
package unnamed;

import android.util.Log;

import com.welrerix.lily.Content;
import com.welrerix.lily.CustomizedListView;
import com.welrerix.lily.ShowMessagesEmoticon;
import com.welrerix.lily.StaticVar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SendPictureRunnable implements Runnable {
    final ShowMessagesEmoticon activity;

    public SendPictureRunnable(ShowMessagesEmoticon activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Content content = new Content();
            String regIdReceiver = StaticVar.getFromJson(
                    StaticVar.getStr(
                            CustomizedListView.ctx,
                            StaticVar.getStr(activity, "contactphonenumber")),
                    "regid");
            // The receiver's regid is added before the data is created.
            content.addRegId(regIdReceiver);
            // The arguments go in this order: own number, contact number, the activity's
            // pictureName, type "picture", the date as dd/MM/yy, own regid, the time as HH:mm:ss,
            // the status "unread", and "0".
            content.createData(
                    StaticVar.getStr(activity, "myphonenumber"),
                    StaticVar.getStr(activity, "contactphonenumber"),
                    activity.pictureName,
                    "picture",
                    new SimpleDateFormat("dd/MM/yy").format(new Date()),
                    StaticVar.getFromJson(StaticVar.getStr(activity, "profile"), "regid"),
                    new SimpleDateFormat("HH:mm:ss").format(new Date()),
                    "unread",
                    "0");
        } catch (Exception e) {
            Log.e("Lily", Log.getStackTraceString(e));
        }
    }
}
