package unnamed;

import android.widget.EditText;

import com.welrerix.lily.ShowMessagesEmoticon;

/**
 * Carries a text update for an EditText so the update can be posted to the UI thread.
 */
public class SetTextRunnable implements Runnable 
{
	final ShowMessagesEmoticon activity;
	private final EditText mWave;
	private final String w;
	
	public SetTextRunnable(ShowMessagesEmoticon activity,EditText Wave,String WaveStatus) 
	{
		this.activity = activity;
		mWave = Wave;
		w = WaveStatus;
	}
	
	public void run()
	{
		mWave.setText(w);
	}
}
