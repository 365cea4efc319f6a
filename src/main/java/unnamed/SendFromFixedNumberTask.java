/*
 * Pushes one more copy of a one-to-one message through Content. A fixed sender string is used, and
 * the contact's number is the receiver.
 */
package unnamed;

import com.welrerix.lily.Content;
import com.welrerix.lily.ShowMessagesEmoticon;
import com.welrerix.lily.StaticVar;

class SendFromFixedNumberTask implements Runnable { 
final SendMessageClickListener parent;
private final String messagevalue;
private final String messagedate;
private final String messagetime;
SendFromFixedNumberTask(SendMessageClickListener parent,String messagevalue,String messagedate,String messagetime) {
	this.parent = parent;
			this.messagevalue = messagevalue;
			this.messagedate = messagedate;
			this.messagetime = messagetime;
}
public void run() {
	// send a copy to the own device, with a fixed sender number
	Content cn = new Content();

	// The regid comes from the JSON stored under the user's own number, so this push goes to that
	// registration rather than the contact's.
	cn.addRegId(StaticVar.getFromJson(StaticVar.getStr(
			ShowMessagesEmoticon.getStorageContext(parent.activity), StaticVar.getStr(parent.activity,"myphonenumber")), "regid"));
	// The arguments follow the same order as in SendToContactTask, except that the fixed string
	// takes the first slot where that task passes the user's number.
	cn.createData("+1234567",StaticVar.getStr(parent.activity, "contactphonenumber"), messagevalue,
			"text", messagedate, StaticVar.getFromJson(
					StaticVar.getStr(parent.activity, "profile"), "regid"),
					messagetime, "unread", "0");

}
}
