/*
 * Shows the chosen contact's name and number, which the conversation list saves to preferences
 * before a chat opens, and hands sizing of the contact picture to a pre-draw listener built with
 * this screen.
 */
package com.welrerix.lily;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ContactLayoutPreDrawListener;

public class ShowProfileContact extends Activity {
    private ImageView pictureView;

    /**
     * Static accessor for the private view; ScreensTest uses it to check that the view is square.
     */
    public static ImageView pictureViewOf(ShowProfileContact screen) { return screen.pictureView; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showprofilecontact);
        pictureView = findViewById(R.id.contact_picture);
        ((TextView) findViewById(R.id.contact_name)).setText(StaticVar.getStr(this, "contactname"));
        ((TextView) findViewById(R.id.contact_number)).setText(StaticVar.getStr(this, "contactphonenumber"));
        pictureView.getViewTreeObserver().addOnPreDrawListener(new ContactLayoutPreDrawListener(this));
    }
}
