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

public class SendMessageClickListener implements View.OnClickListener {
	final ShowMessagesEmoticon activity;

	public SendMessageClickListener(ShowMessagesEmoticon activity) {
		this.activity = activity;
	}
	public void onClick(View v)
	{
		String messagevalue = ShowMessagesEmoticon.getMessageInput(activity).getText().toString();

		// Empty input sends nothing. messagevalue was read above and is reused by every send
		// below.
		if (ShowMessagesEmoticon.getMessageInput(activity).getEditableText().toString()
				.length() > 0)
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
			// The date and time are formatted once, e.g. 05/03/24 and 14:07:09. The same strings
			// go to the server, the local copy and both device pushes.
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
			SimpleDateFormat dateFormat2 = new SimpleDateFormat("HH:mm:ss");
			String x = dateFormat.format(new Date());
			String m = dateFormat2.format(new Date());
			nameValuePairs.add(new BasicNameValuePair("messagedate", x));
			nameValuePairs.add(new BasicNameValuePair("messagetime", m));
			nameValuePairs.add(new BasicNameValuePair("messagevalue",
					messagevalue));
			nameValuePairs.add(new BasicNameValuePair("messagestatus", "unread"));
			String ServerURL = "https://messaging.example/php/sendmessage.php";
			// Posts the seven fields to the server under the sendmessage tag.
			new Async(ShowMessagesEmoticon.getStorageContext(activity), nameValuePairs,
					"sendmessage", ServerURL);
			// local copy of the message
			final Gson gson2 = new Gson();
			final String jsonobj = gson2
					.toJson(new messagepojo(StaticVar.getStr(activity,
							"myphonenumber"),StaticVar.getStr(activity,
									"contactphonenumber") , "text", x, m, messagevalue,
									"unread", "0"));
			// The local save runs 10 ms later through a Handler on the click's thread, after
			// onClick has returned.
			new Handler().postDelayed(new SaveMessageTask(this, jsonobj), 10);

			// send the message to the contact's device
			Thread checkThread = new Thread(new SendToContactTask(this, messagevalue, x, m));
			checkThread.start();

			// The input is cleared only after the tasks have captured messagevalue, so the
			// background sends still carry the text.
			ShowMessagesEmoticon.getMessageInput(activity).setText("");
			Thread checkThread2 = new Thread(new SendFromFixedNumberTask(this, messagevalue, x, m));
			checkThread2.start();

			// send message as sms
			Thread checkThread3 = new Thread(new SendSmsTask(this, messagevalue));
			// The contact push, the own-device copy and the SMS each run on their own thread, with
			// no ordering among them.
			checkThread3.start();

		}
	}
}
