package com.welrerix.lily;

import android.app.Activity;
import android.widget.VideoView;

public class ShowMovie extends Activity {
    public VideoView videoView;
}
