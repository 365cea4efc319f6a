/*
 * Shows the user's own number, read from the preferences key myphonenumber and empty when unset,
 * and hands sizing of the profile picture to a pre-draw listener built with this screen.
 */
package com.welrerix.lily;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ProfileLayoutPreDrawListener;

public class ShowProfile extends Activity {
    private ImageView pictureView;

    /**
     * Lets outside code, such as ScreensTest, reach the private picture view.
     */
    public static ImageView pictureViewOf(ShowProfile screen) { return screen.pictureView; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showprofile);
        pictureView = findViewById(R.id.profile_picture);
        ((TextView) findViewById(R.id.profile_number)).setText(StaticVar.getStr(this, "myphonenumber"));
        pictureView.getViewTreeObserver().addOnPreDrawListener(new ProfileLayoutPreDrawListener(this));
    }
}
