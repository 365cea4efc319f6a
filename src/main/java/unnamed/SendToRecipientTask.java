/*
 * Pushes a message sent with SendMessageButtonListener to the recipient's device. The numbers come
 * from the activity's myNumber and contactNumber fields rather than from stored keys.
 */
package unnamed;

import com.welrerix.lily.Content;
import com.welrerix.lily.StaticVar;

class SendToRecipientTask implements Runnable {
final SendMessageButtonListener parent;
private final String messagevalue;
private final String messagedate;
private final String messagetime;

SendToRecipientTask(SendMessageButtonListener parent,String messagevalue,String messagedate,String messagetime) {
	this.parent = parent;
			this.messagevalue = messagevalue;
			this.messagedate = messagedate;
			this.messagetime = messagetime;
}
public void run() {
	// send to the recipient's device
	String jsontext = StaticVar.getStr(parent.activity,
			parent.activity.contactNumber);
	// The recipient's record is read through the activity itself, keyed by contactNumber, and its
	// regid addresses the push.
	String regid = StaticVar.getFromJson(jsontext,
			"regid");
	Content cn = new Content();
	cn.addRegId(regid);


	// The profile's regid, time, status unread and a trailing 0 follow the sender, receiver, text,
	// type and date.
	cn.createData(parent.activity.myNumber,parent.activity.contactNumber, messagevalue,
			"text", messagedate,
			StaticVar.getFromJson(
					StaticVar.getStr(parent.activity, "profile"),
					"regid"), messagetime, "unread",
					"0");

}
}
