/*
 * Handles taps on pictures added by AddImageViewRunnable. It finds the tapped view's id among the
 * shared index strings, stores the matching name from pic as the selected picture, and opens that
 * file from the FileCache folder on external storage with an ACTION_VIEW image intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.welrerix.lily.ShowMessagesEmoticon;

import java.io.File;

class ImageClickListener implements View.OnClickListener {
/**
 * Held only to reach the activity that the picture was added to.
 */
final AddImageViewRunnable parent;

ImageClickListener(AddImageViewRunnable parent) {
	this.parent = parent;
}
	public void onClick(View v)
	{

		int position = 0;
		// Linear search over index; when no entry matches, position stays 0 and the first picture
		// is opened.
		for (int i = 0; i < ShowMessagesEmoticon.index.size(); i++)
		{
			if (ShowMessagesEmoticon.index.get(i).equalsIgnoreCase((v.getId())+""))
			{
				position = i;
				break;
			}
		}
		parent.activity.selectedPictureIndex = position;
		ShowMessagesEmoticon.selectedpicture = ShowMessagesEmoticon.pic.get(position);
		ShowMessagesEmoticon.selectedpicturestatus = "";
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		File file = new File
				(Environment.getExternalStorageDirectory() + "/FileCache");
		File f = new File(file, ShowMessagesEmoticon.selectedpicture);
		intent.setDataAndType(Uri.fromFile(f), "image/*");
		parent.activity.startActivity(intent);
	}
}
