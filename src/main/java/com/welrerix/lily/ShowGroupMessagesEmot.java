package com.welrerix.lily;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.welrerix.emojicon.EmojiconsPopup;

import java.util.ArrayList;
import java.util.List;

public class ShowGroupMessagesEmot extends Activity {
    public static List<String> index = new ArrayList<String>();
    public static List<String> pic = new ArrayList<String>();
    public static String selectedpicture = "";
    public static String selectedpicturestatus = "";
    public static int threadrun;

    public EditText emojiconEditText;
    public EmojiconsPopup emojiconsPopup;
    public ImageView emojiButton;
    public int selectedPictureIndex;

    public static Context getStorageContext(ShowGroupMessagesEmot activity) { return activity; }
    public static int getMessageCount(ShowGroupMessagesEmot activity) { return 0; }
    public static void setMessageCount(ShowGroupMessagesEmot activity, int count) { }
    public static void setButtonIcon(ShowGroupMessagesEmot activity, ImageView button, int icon) { }

    public void setLayout2() { }
}
