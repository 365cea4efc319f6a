/*
 * Shows one image from the FileCache folder of external storage, named by the static
 * ShowMessagesEmoticon.selectedpicture, which must be set before this screen is created.
 */
package com.welrerix.lily;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;

public class ShowPicture extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showpicture);
        File file = new File(Environment.getExternalStorageDirectory() + "/FileCache");
        // If the file is missing or can't be decoded, createFromPath returns null and the view
        // below stays empty.
        File picture = new File(file, ShowMessagesEmoticon.selectedpicture);
        ((ImageView) findViewById(R.id.picture_view)).setImageDrawable(Drawable.createFromPath(picture.getPath()));
    }
}
