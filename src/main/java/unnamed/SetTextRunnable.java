/*
 * Sets the given text on an EditText when run. Views may only be changed on the UI thread, so a
 * background thread can post this with runOnUiThread.
 */
package unnamed;

import android.widget.EditText;

import com.welrerix.lily.ShowMessagesEmoticon;

public class SetTextRunnable implements Runnable 
{
	final ShowMessagesEmoticon activity;
	private final EditText editText;
	private final String text;
	
	public SetTextRunnable(ShowMessagesEmoticon activity,EditText editText,String text) 
	{
		this.activity = activity;
		this.editText = editText;
		this.text = text;
	}
	
	public void run()
	{
		editText.setText(text);
	}
}
