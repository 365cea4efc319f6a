package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welrerix.lily.ShowMessagesEmoticon;

public class AddViewsRunnable implements Runnable 
{
	final ShowMessagesEmoticon activity;
	private final EditText editText;
	private final LinearLayout.LayoutParams editTextParams;
	private final RelativeLayout.LayoutParams inputParams;
	
	public AddViewsRunnable(ShowMessagesEmoticon activity,EditText editText,LinearLayout.LayoutParams editTextParams,RelativeLayout.LayoutParams inputParams) 
	{
		this.activity = activity;
		this.editText = editText;
		this.editTextParams = editTextParams;
		this.inputParams = inputParams;
	}
	
	/**
	 * Adds views, so it must run on the UI thread. LinearLayout params go with messageContainer
	 * and RelativeLayout params with messageLayout.
	 */
	public void run()
	{
		activity.messageContainer.addView(editText,editTextParams);
		activity.messageLayout.addView(activity.inputView,inputParams);
	}
}
