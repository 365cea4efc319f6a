package com.welrerix.lily;

import android.app.Activity;
import android.widget.ImageView;

public class ShowProfile extends Activity {
    private ImageView pictureView;

    public static ImageView pictureViewOf(ShowProfile screen) { return screen.pictureView; }
}
