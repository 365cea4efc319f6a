/*
 * Sends the message as an SMS to the contact's number with a fixed footer line added. It does this
 * only when the record stored under that number is shorter than 10 characters.
 */
package unnamed;

import android.telephony.SmsManager;

import com.welrerix.lily.ShowMessagesEmoticon;
import com.welrerix.lily.StaticVar;

class SendSmsTask implements Runnable { 
final SendMessageClickListener parent;
private final String messagevalue;
SendSmsTask(SendMessageClickListener parent,String messagevalue) {
	this.parent = parent;
			this.messagevalue = messagevalue;
}
public void run() {
	// send message as sms
	if (StaticVar.getStr(ShowMessagesEmoticon.getStorageContext(parent.activity),
			StaticVar.getStr(parent.activity,"contactphonenumber")).length() < 10) {
		// A CRLF separates the message body from the footer line.
		String smstext = messagevalue
		+ "\r\n"
		+ "Chat : chat.example/a";

		SmsManager smsManager = SmsManager.getDefault();
		// No PendingIntents are given, so success or failure of the SMS is not reported here.
		smsManager.sendTextMessage(StaticVar.getStr(parent.activity,"contactphonenumber"), null, smstext,
				null, null);

	}
}
}
