package unnamed;

import android.widget.EditText;
import android.widget.RelativeLayout;

import com.welrerix.lily.ShowMessagesEmoticon;

public class AddTextViewRunnable implements Runnable 
{
	final ShowMessagesEmoticon activity;
	private final EditText mWave;
	private final String w;
	private final RelativeLayout.LayoutParams param;
	
	public AddTextViewRunnable(ShowMessagesEmoticon activity,EditText Wave,String WaveStatus,RelativeLayout.LayoutParams p) 
	{
		this.activity = activity;
		mWave = Wave;
		w = WaveStatus;
		param = p;
	}
	
	/**
	 * The text is set before the view is added, so the field appears in messageLayout already
	 * filled, using the given RelativeLayout params.
	 */
	public void run()
	{
		mWave.setText(w);
		activity.messageLayout.addView(mWave,param);
	}
}
