package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welrerix.lily.ShowMessagesEmoticon;

public class AddImageViewRunnable implements Runnable 
{
	final ShowMessagesEmoticon activity;
	private final ImageView mWave;
	private final Drawable w;
	private final RelativeLayout.LayoutParams param;
	
	public AddImageViewRunnable(ShowMessagesEmoticon activity,ImageView Wave,Drawable WaveStatus,RelativeLayout.LayoutParams p) 
	{
		this.activity = activity;
		mWave = Wave;
		w = WaveStatus;
		param = p;
	}
	
	public void run()
	{
		mWave.setImageDrawable(w);
		activity.messageLayout.addView(mWave,param);
		// The view id is the counter plus 1, and the same value is added to index as a string.
		// ImageClickListener relies on that match to find the picture position.
		mWave.setId(ShowMessagesEmoticon.getViewIdCounter(activity)+1);
		ShowMessagesEmoticon.index.add((ShowMessagesEmoticon.getViewIdCounter(activity)+1)+"");
		mWave.setOnClickListener(new ImageClickListener(this));
	}
}
