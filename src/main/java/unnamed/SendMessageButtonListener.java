/*
 * Sends the text in the one-to-one chat's emojiconEditText when the send button is tapped. It
 * builds seven form pairs (sender, receiver, type, date, time, text, status) and gives them to
 * Async with the sendmessage action. The same message is serialised with Gson as a messagepojo for
 * SaveSentMessageTask to store locally. SendToRecipientTask and SendSmsFallbackTask then run on
 * threads of their own.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;
import com.welrerix.lily.Async;
import com.welrerix.lily.ShowMessagesEmoticon;
import com.welrerix.lily.StaticVar;
import com.welrerix.lily.messagepojo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SendMessageButtonListener implements View.OnClickListener {
	final ShowMessagesEmoticon activity;

	public SendMessageButtonListener(ShowMessagesEmoticon activity) {
		this.activity = activity;
	}
	public void onClick(View v)
	{
		String messagevalue = activity.emojiconEditText.getText().toString();

		// An empty field returns without any network, storage or SMS work.
		if (messagevalue.length() > 0)
		{
			// input message
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
					7);
			// Adding all values

			nameValuePairs.add(new BasicNameValuePair("sender", StaticVar.getStr(
					activity, "myphonenumber")));
			nameValuePairs.add(new BasicNameValuePair("receiver", StaticVar
					.getStr(activity, "contactphonenumber")));
			nameValuePairs.add(new BasicNameValuePair("messagetype", "text"));
			// The date is day/month/two-digit year and the time is 24-hour with seconds. Both
			// strings are reused for the server pairs, the local copy and the push.
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
			SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
			String messagedate = dateFormat.format(new Date());
			String messagetime = timeFormat.format(new Date());
			nameValuePairs.add(new BasicNameValuePair("messagedate", messagedate));
			nameValuePairs.add(new BasicNameValuePair("messagetime", messagetime));
			nameValuePairs.add(new BasicNameValuePair("messagevalue",
					messagevalue));
			nameValuePairs.add(new BasicNameValuePair("messagestatus", "unread"));
			new Async(ShowMessagesEmoticon.getStorageContext(activity),
					nameValuePairs, "sendmessage", "https://messaging.example/php/sendmessage.php");
			// local copy of the message
			final Gson gson = new Gson();
			final String jsonobj = gson
					.toJson(new messagepojo(StaticVar.getStr(activity,
							"myphonenumber"),StaticVar.getStr(activity,
									"contactphonenumber"), "text", messagedate, messagetime, messagevalue,
									"unread", "0"));

			// new Handler() binds to the thread running onClick, which is the UI thread, so the
			// local save runs there about 10 ms later, after this click has finished.
			new Handler().postDelayed(new SaveSentMessageTask(this, jsonobj), 10);

			// send the message to the recipient's device
			new Thread(new SendToRecipientTask(this, messagevalue, messagedate, messagetime)).start();

			// messagevalue was already read into a local, so clearing the field does not change
			// what the started threads send.
			activity.emojiconEditText.setText("");

			// send message as sms
			new Thread(new SendSmsFallbackTask(this, messagevalue)).start();
		}
	}
}
