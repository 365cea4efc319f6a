/*
 * When run, puts a drawable into an ImageView, adds it to the activity's messageLayout with the
 * given RelativeLayout params and makes it clickable. It touches views, so it has to run on the UI
 * thread.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welrerix.lily.ShowMessagesEmoticon;

public class AddImageViewRunnable implements Runnable 
{
	/**
	 * Package-visible so ImageClickListener can reach the activity through its parent.
	 */
	final ShowMessagesEmoticon activity;
	private final ImageView imageView;
	private final Drawable drawable;
	private final RelativeLayout.LayoutParams layoutParams;
	
	public AddImageViewRunnable(ShowMessagesEmoticon activity,ImageView imageView,Drawable drawable,RelativeLayout.LayoutParams layoutParams) 
	{
		this.activity = activity;
		this.imageView = imageView;
		this.drawable = drawable;
		this.layoutParams = layoutParams;
	}
	
	public void run()
	{
		imageView.setImageDrawable(drawable);
		activity.messageLayout.addView(imageView,layoutParams);
		// ImageClickListener compares v.getId() as text against the strings in index, so the id
		// set here and the entry added next must come from the same counter-plus-one expression.
		imageView.setId(ShowMessagesEmoticon.getViewIdCounter(activity)+1);
		ShowMessagesEmoticon.index.add((ShowMessagesEmoticon.getViewIdCounter(activity)+1)+"");
		imageView.setOnClickListener(new ImageClickListener(this));
	}
}
