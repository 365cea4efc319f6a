package com.welrerix.lily;

import android.app.Activity;
import android.content.Context;

public class CustomizedListView extends Activity {
    public static Context ctx;
}
