/*
 * Pushes a just-sent one-to-one message to the contact. It reads the JSON stored under the
 * contact's number, takes its regid, registers that on a new Content, and passes the message
 * fields to createData.
 */
package unnamed;

import com.welrerix.lily.Content;
import com.welrerix.lily.ShowMessagesEmoticon;
import com.welrerix.lily.StaticVar;

class SendToContactTask implements Runnable { 
final SendMessageClickListener parent;
private final String messagevalue;
private final String messagedate;
private final String messagetime;
SendToContactTask(SendMessageClickListener parent,String messagevalue,String messagedate,String messagetime) {
	this.parent = parent;
			this.messagevalue = messagevalue;
			this.messagedate = messagedate;
			this.messagetime = messagetime;
}
public void run() {
	Content cn = new Content();

	// Two stores are used: the contact's number is read through the activity, and the record keyed
	// by that number is read through the storage context.
	String jsontext = StaticVar.getStr(ShowMessagesEmoticon.getStorageContext(parent.activity),
			StaticVar.getStr(parent.activity, "contactphonenumber"));
	String regid = StaticVar.getFromJson(jsontext, "regid");
	cn.addRegId(regid);

	// The profile's regid is passed along with the date, time, status unread and a trailing 0.
	cn.createData(StaticVar.getStr(parent.activity, "myphonenumber"),
			StaticVar.getStr(parent.activity, "contactphonenumber"), messagevalue,
			"text", messagedate,
			StaticVar.getFromJson(
					StaticVar.getStr(parent.activity, "profile"),
					"regid"), messagetime, "unread",
					"0");
	
}
}
