package unnamed;

import android.widget.EditText;
import android.widget.RelativeLayout;

import com.welrerix.lily.ShowMessagesEmoticon;

public class AddTextViewRunnable implements Runnable 
{
	final ShowMessagesEmoticon activity;
	private final EditText editText;
	private final String text;
	private final RelativeLayout.LayoutParams layoutParams;
	
	public AddTextViewRunnable(ShowMessagesEmoticon activity,EditText editText,String text,RelativeLayout.LayoutParams layoutParams) 
	{
		this.activity = activity;
		this.editText = editText;
		this.text = text;
		this.layoutParams = layoutParams;
	}
	
	/**
	 * The text is set before the view is added, so the field appears in messageLayout already
	 * filled, using the given RelativeLayout params.
	 */
	public void run()
	{
		editText.setText(text);
		activity.messageLayout.addView(editText,layoutParams);
	}
}
