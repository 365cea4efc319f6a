package unnamed;

import com.welrerix.lily.Content;
import com.welrerix.lily.StaticVar;

class SendToRecipientTask implements Runnable {
final SendMessageButtonListener parent;
private final String messagevalue;
private final String x;
private final String m;

SendToRecipientTask(SendMessageButtonListener parent,String messagevalue,String x,String m) {
	this.parent = parent;
			this.messagevalue = messagevalue;
			this.x = x;
			this.m = m;
}
/**
 * The numbers come from the activity's fields. The record stored under contactNumber supplies the
 * target regid, and the user's own profile regid is included in the data.
 */
public void run() {
	// send to the recipient's device
	String jsontext = StaticVar.getStr(parent.activity,
			parent.activity.contactNumber);
	String regid = StaticVar.getFromJson(jsontext,
			"regid");
	Content cn = new Content();
	cn.addRegId(regid);


	cn.createData(parent.activity.myNumber,parent.activity.contactNumber, messagevalue,
			"text", x,
			StaticVar.getFromJson(
					StaticVar.getStr(parent.activity, "profile"),
					"regid"), m, "unread",
					"0");

}
}
