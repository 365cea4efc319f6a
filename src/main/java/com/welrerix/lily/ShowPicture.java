package com.welrerix.lily;

import android.app.Activity;

public class ShowPicture extends Activity {
}
