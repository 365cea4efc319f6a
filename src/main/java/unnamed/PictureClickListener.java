/*
 * Opens a tapped picture in an external image viewer. The clicked view's id is matched against the
 * static index list, and the match position picks the file name from the parallel pic list. That
 * name is stored as the selected picture, and the file under external storage's FileCache folder
 * is opened with ACTION_VIEW.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.welrerix.lily.ShowMessagesEmoticon;

import java.io.File;

class PictureClickListener implements View.OnClickListener {
    final AddPictureViewRunnable owner;

    PictureClickListener(AddPictureViewRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // If no entry matches, the position stays 0 and the first picture opens.
        int pressedPosition = 0;
        for (int i = 0; i < ShowMessagesEmoticon.index.size(); i++) {
            // The comparison is between strings. Example: index ["3","5"] and a view id of 5 give
            // position 1, so pic.get(1) is opened.
            if (ShowMessagesEmoticon.index.get(i).equalsIgnoreCase("" + v.getId())) {
                pressedPosition = i;
                break;
            }
        }
        owner.activity.selectedPictureIndex = pressedPosition;
        ShowMessagesEmoticon.selectedpicture = ShowMessagesEmoticon.pic.get(pressedPosition);
        ShowMessagesEmoticon.selectedpicturestatus = "";
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        File file = new File(Environment.getExternalStorageDirectory() + "/FileCache");
        File selectedfile = new File(file, ShowMessagesEmoticon.selectedpicture);
        intent.setDataAndType(Uri.fromFile(selectedfile), "image/*");
        owner.activity.startActivity(intent);
    }
}
