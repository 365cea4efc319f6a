/*
 * Timer task that builds request parameters for syncing one conversation. Both lists are built
 * from stored phone numbers. The first has this device as sender and the contact as receiver, plus
 * the activity's current message number. The second has the roles reversed. The constructor is
 * package-private, so only classes in this package can schedule it.
 */
package unnamed;

import com.welrerix.lily.ShowMessagesEmoticon;
import com.welrerix.lily.StaticVar;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MessageSyncTask extends TimerTask{
    final ShowMessagesEmoticon activity;

    MessageSyncTask(ShowMessagesEmoticon activity) {
        this.activity = activity;
    }

    @Override
    public void run(){
        List<NameValuePair> s = new ArrayList<NameValuePair>(7);
        s.add(new BasicNameValuePair("sender",StaticVar.getStr(activity,"myphonenumber")));
        s.add(new BasicNameValuePair("receiver",StaticVar.getStr(activity,"contactphonenumber")));
        // The message number is turned into a string by concatenating it with an empty string.
        s.add(new BasicNameValuePair("messagenumber",""+activity.getMessageNumber()));
        List<NameValuePair> r = new ArrayList<NameValuePair>(7);
        // Sender and receiver are swapped compared with the first list.
        r.add(new BasicNameValuePair("sender",StaticVar.getStr(activity,"contactphonenumber")));
        r.add(new BasicNameValuePair("receiver",StaticVar.getStr(activity,"myphonenumber")));
    }
}
