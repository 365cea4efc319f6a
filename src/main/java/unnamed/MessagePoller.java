/*
 * Background loop for the group chat that runs while threadrun is 1. On each pass it marks this
 * group's entries in the shared JG array as read, then asks the UI thread to redraw if JG holds
 * more messages than the activity's stored count. After posting LayoutRefreshRunnable it saves
 * JG's length as the new count, so the same messages do not trigger a second refresh. Each pass
 * ends with a 10 ms sleep.
 */
package unnamed;

import android.util.Log;

import com.welrerix.lily.ShowGroupMessagesEmot;
import com.welrerix.lily.StaticVar;

public class MessagePoller extends Thread
	{
	final ShowGroupMessagesEmot activity;

	public MessagePoller(ShowGroupMessagesEmot activity) {
		this.activity = activity;
	}
	
		public void run()
		{
			while (ShowGroupMessagesEmot.threadrun==1)
				{
				
				// mark all messages of this group as read
				for (int i=0;i<StaticVar.JG.length();i++)
					{
					try
						{
						// A JSON error on one entry is logged and the loop moves on to the next
						// entry.
						if (StaticVar.JG.getJSONObject(i).getString("receiver").equalsIgnoreCase(StaticVar.getStr(ShowGroupMessagesEmot.getStorageContext(activity),"groupid")))
							{
							StaticVar.JG.getJSONObject(i).put("messagestatus","read");
							}
						}
					catch (Exception exc)
						{
						Log.e("Chat", Log.getStackTraceString(exc));
						}
					}
				
				// refresh the layout when new messages arrived and nothing is being typed
				if (ShowGroupMessagesEmot.getMessageCount(activity)<StaticVar.JG.length() & activity.emojiconEditText.getEditableText().toString().length()==0)
					{
					activity.runOnUiThread(new LayoutRefreshRunnable(this));
					ShowGroupMessagesEmot.setMessageCount(activity, StaticVar.JG.length());
					}
				
				try
					{
					Thread.sleep(10);
					}
				catch (InterruptedException e1)
					{
					Log.e("Chat", Log.getStackTraceString(e1));
				}
				
				}
			}
		
	
	}
