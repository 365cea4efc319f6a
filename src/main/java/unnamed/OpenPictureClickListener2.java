/*
 * Opens the ShowPicture activity on click, using the clicked view's context to build the explicit
 * intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.welrerix.lily.ShowMessagesEmoticon;
import com.welrerix.lily.ShowPicture;

public class OpenPictureClickListener2 implements View.OnClickListener {
    final ShowMessagesEmoticon activity;

    public OpenPictureClickListener2(ShowMessagesEmoticon activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No extras are attached, so the intent carries only the target class.
        Intent intent = new Intent(v.getContext(), ShowPicture.class);
        activity.startActivity(intent);
    }
}
