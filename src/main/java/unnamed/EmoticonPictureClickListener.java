/*
 * Opens a tapped group-chat picture in an external image viewer. The clicked view's id is looked
 * up in the shared index list, the name at that position in pic becomes the selected picture, and
 * an ACTION_VIEW intent points at that file inside the FileCache folder on external storage.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.welrerix.lily.ShowGroupMessagesEmot;

import java.io.File;

public class EmoticonPictureClickListener implements View.OnClickListener {
	final ShowGroupMessagesEmot activity;

	public EmoticonPictureClickListener(ShowGroupMessagesEmot activity) {
		this.activity = activity;
	}
	public void onClick(View v)
	{
		
		int position = 0;
		// Finds the position of the clicked view's id in index. If nothing matches, position
		// stays 0 and the first picture opens.
		for (int i = 0; i < ShowGroupMessagesEmot.index.size(); i++)
		{
			if (ShowGroupMessagesEmot.index.get(i).equalsIgnoreCase((v.getId())+""))
			{
				position = i;
				break;
			}
		}
		activity.selectedPictureIndex = position;
		// The same position is used to read pic, so index and pic must stay in step.
		ShowGroupMessagesEmot.selectedpicture = ShowGroupMessagesEmot.pic.get(position);
		ShowGroupMessagesEmot.selectedpicturestatus = "";
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		File file = new File
				(Environment.getExternalStorageDirectory() + "/FileCache");
		File f = new File(file, ShowGroupMessagesEmot.selectedpicture);
		intent.setDataAndType(Uri.fromFile(f), "image/*");
		activity.startActivity(intent);
	}
}
