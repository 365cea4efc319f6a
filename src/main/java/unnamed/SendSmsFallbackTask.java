/*
 * Sends a one-to-one message as an SMS to the contact's number with a fixed footer line. It only
 * does so when the text stored under that number is shorter than 10 characters.
 */
package unnamed;

import android.telephony.SmsManager;

import com.welrerix.lily.ShowMessagesEmoticon;
import com.welrerix.lily.StaticVar;

class SendSmsFallbackTask implements Runnable { 
final SendMessageButtonListener parent;
private final String messagevalue;
SendSmsFallbackTask(SendMessageButtonListener parent,String messagevalue) {
	this.parent = parent;
			this.messagevalue = messagevalue;
}
public void run() {
	// send message as sms
	if (StaticVar.getStr(ShowMessagesEmoticon.getStorageContext(parent.activity),
			StaticVar.getStr(parent.activity, "contactphonenumber")).length() < 10) {
		// CRLF puts the footer on its own line below the message.
		String smstext = messagevalue
		+ "\r\n"
		+ "Chat : chat.example/b";
		SmsManager smsManager = SmsManager.getDefault();
		// Null sent and delivery intents mean the outcome of the SMS is not reported back to this
		// code.
		smsManager.sendTextMessage(StaticVar.getStr(parent.activity, "contactphonenumber"), null, smstext,
				null, null);

	}
}
}
