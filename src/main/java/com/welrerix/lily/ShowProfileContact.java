package com.welrerix.lily;

import android.app.Activity;
import android.widget.ImageView;

public class ShowProfileContact extends Activity {
    private ImageView pictureView;

    public static ImageView pictureViewOf(ShowProfileContact screen) { return screen.pictureView; }
}
