package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welrerix.lily.ShowMessagesEmoticon;

public class AddViewsRunnable implements Runnable 
{
	final ShowMessagesEmoticon activity;
	private final EditText mWave;
	private final LinearLayout.LayoutParams param;
	private final RelativeLayout.LayoutParams param2;
	
	public AddViewsRunnable(ShowMessagesEmoticon activity,EditText Wave,LinearLayout.LayoutParams p,RelativeLayout.LayoutParams l) 
	{
		this.activity = activity;
		mWave = Wave;
		param = p;
		param2 = l;
	}
	
	/**
	 * Adds views, so it must run on the UI thread. LinearLayout params go with messageContainer
	 * and RelativeLayout params with messageLayout.
	 */
	public void run()
	{
		activity.messageContainer.addView(mWave,param);
		activity.messageLayout.addView(activity.inputView,param2);
	}
}
