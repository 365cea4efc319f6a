package com.welrerix.lily;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.welrerix.emojicon.EmojiconsPopup;

import java.util.ArrayList;
import java.util.List;

public class ShowMessagesEmoticon extends Activity {
    public static List<String> index = new ArrayList<String>();
    public static List<String> pic = new ArrayList<String>();
    public static List<View> vi = new ArrayList<View>();
    public static String selectedpicture = "";
    public static String selectedpicturestatus = "";

    public RelativeLayout messageLayout;
    public LinearLayout messageContainer;
    public View inputView, optionalView, contactInfoView;
    public EditText emojiconEditText;
    public EmojiconsPopup emojiconsPopup;
    public ImageView emojiButton;
    public int pollState;
    public int selectedPictureIndex;
    public String pictureName;
    public String contactNumber;
    public String myNumber;

    public static Context getStorageContext(ShowMessagesEmoticon activity) { return activity; }
    public static int getViewIdCounter(ShowMessagesEmoticon activity) { return 0; }
    public static EditText getMessageInput(ShowMessagesEmoticon activity) { return activity.emojiconEditText; }
    public static int messageCountOf(ShowMessagesEmoticon activity) { return 0; }
    public static void setMessageCount(ShowMessagesEmoticon activity, int count) { }
    public static int layoutModeOf(ShowMessagesEmoticon activity) { return 0; }
    public static ScrollView scrollViewOf(ShowMessagesEmoticon activity) { return null; }
    public static void setButtonIcon(ShowMessagesEmoticon activity, ImageView button, int icon) { }

    public void setLayout2() { }

    public int getMessageNumber() { return 0; }
}
