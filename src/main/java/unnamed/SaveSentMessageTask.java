/*
 * Stores a message sent from SendMessageButtonListener. It parses the JSON text, appends it to
 * StaticVar.JA and writes the full array back under messages.
 */
package unnamed;

import android.util.Log;

import com.welrerix.lily.ShowMessagesEmoticon;
import com.welrerix.lily.StaticVar;

import org.json.JSONException;
import org.json.JSONObject;

class SaveSentMessageTask implements Runnable { 
final SendMessageButtonListener parent;
private final String jsonobj;

SaveSentMessageTask(SendMessageButtonListener parent,String jsonobj) {
	this.parent = parent;
			this.jsonobj = jsonobj;
}
public void run() {
	// store locally
	try
	{
		// A parse failure throws before put, so nothing is appended or saved and only the stack
		// trace is logged.
		StaticVar.JA.put(new JSONObject(jsonobj));
		StaticVar.saveStr(ShowMessagesEmoticon.getStorageContext(parent.activity),
				"messages", StaticVar.JA.toString());
	}
	catch (JSONException e)
	{
		Log.e("Chat", Log.getStackTraceString(e));
	}
}
}
