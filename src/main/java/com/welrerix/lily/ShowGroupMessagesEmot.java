/*
 * Shows one group's conversation from StaticVar.JG with an emoji popup for the input field.
 * onCreate wires the popup's listeners and the toggle button, then draws the messages with
 * setLayout2; onResume sets threadrun to 1 and starts a MessagePoller, and onPause sets it to 0.
 * setLayout2 rebuilds every view from scratch and refills the static index and pic lists side by
 * side.
 */
package com.welrerix.lily;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welrerix.emojicon.EmojiconsPopup;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.EmojiconBackspaceListener;
import unnamed.EmojiconClickListener;
import unnamed.EmoticonPictureClickListener;
import unnamed.MessagePoller;
import unnamed.PopupDismissListener;
import unnamed.SoftKeyboardCloseListener;

/**
 * The group chat: the messages of StaticVar.JG sent to the stored "groupid", kept fresh by
 * MessagePoller while the screen is shown, and an emoji keyboard for the input.
 */
public class ShowGroupMessagesEmot extends Activity {
    /**
     * Entry k holds, as text, the view id of the k-th picture drawn, and pic entry k holds its
     * file name; setLayout2 clears and refills both together.
     */
    public static List<String> index = new ArrayList<String>();
    public static List<String> pic = new ArrayList<String>();
    public static String selectedpicture = "";
    public static String selectedpicturestatus = "";
    /**
     * 1 between onResume and onPause, 0 after onPause.
     */
    public static int threadrun;

    public EditText emojiconEditText;
    public EmojiconsPopup emojiconsPopup;
    public ImageView emojiButton;
    public int selectedPictureIndex;

    private LinearLayout messageLayout;
    private ScrollView scrollView;
    private int messageCount;

    /**
     * Static accessors over one instance's fields and views.
     */
    public static Context getStorageContext(ShowGroupMessagesEmot activity) { return activity; }
    public static int getMessageCount(ShowGroupMessagesEmot activity) { return activity.messageCount; }
    public static void setMessageCount(ShowGroupMessagesEmot activity, int count) { activity.messageCount = count; }
    public static void setButtonIcon(ShowGroupMessagesEmot activity, ImageView button, int icon) { button.setImageResource(icon); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_group_messages);
        messageLayout = findViewById(R.id.group_messages);
        scrollView = findViewById(R.id.group_scroll);
        emojiconEditText = findViewById(R.id.group_input);
        emojiButton = findViewById(R.id.group_emoji_button);

        // The content view is the root whose distance from the window bottom the popup measures.
        emojiconsPopup = new EmojiconsPopup(findViewById(android.R.id.content), this);
        emojiconsPopup.setSizeForSoftKeyboard();
        emojiconsPopup.setOnDismissListener(new PopupDismissListener(this));
        emojiconsPopup.setOnSoftKeyboardOpenCloseListener(new SoftKeyboardCloseListener(this));
        emojiconsPopup.setOnEmojiconClickedListener(new EmojiconClickListener(this));
        emojiconsPopup.setOnEmojiconBackspaceClickedListener(new EmojiconBackspaceListener(this));
        // Toggles the popup as the one-to-one chat's EmoticonPopupToggleListener does.
        emojiButton.setOnClickListener(v -> {
            // A tap while the popup is showing closes it and leaves the button icon unchanged.
            if (emojiconsPopup.isShowing()) {
                emojiconsPopup.dismiss();
                return;
            }
            // With the keyboard already up the popup shows at once; otherwise the input takes
            // focus, the show is deferred until the popup sees the keyboard open, and the soft
            // keyboard is requested.
            if (emojiconsPopup.isKeyBoardOpen()) {
                emojiconsPopup.showAtBottom();
            } else {
                emojiconEditText.setFocusableInTouchMode(true);
                emojiconEditText.requestFocus();
                emojiconsPopup.showAtBottomPending();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(emojiconEditText, InputMethodManager.SHOW_IMPLICIT);
            }
            // The keyboard icon is set whether the popup showed now or is still waiting.
            setButtonIcon(this, emojiButton, R.drawable.keyboard);
        });

        setLayout2();
        // Recorded after drawing, and it counts every message in the array, because the group
        // filter is applied only while drawing.
        messageCount = StaticVar.JG.length();
    }

    @Override
    protected void onResume() {
        super.onResume();
        threadrun = 1;
        new MessagePoller(this).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        threadrun = 0;
    }

    /**
     * Draws the group's messages in order: a text as a bubble under its sender, a picture of the
     * FileCache folder as an ImageView whose id and file name go into index and pic.
     */
    public void setLayout2() {
        // Clearing first makes each call a full redraw, so index and pic never keep entries from
        // an earlier draw.
        messageLayout.removeAllViews();
        index.clear();
        pic.clear();
        String group = StaticVar.getStr(this, "groupid");
        File cache = new File(Environment.getExternalStorageDirectory() + "/FileCache");
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < StaticVar.JG.length(); i++) {
            JSONObject message = StaticVar.JG.optJSONObject(i);
            // Missing entries and messages addressed elsewhere are skipped; the group id
            // comparison ignores case.
            if (message == null || !message.optString("receiver").equalsIgnoreCase(group)) {
                continue;
            }
            LinearLayout.LayoutParams params;
            View view;
            if (message.optString("messagetype").equals("picture")) {
                ImageView image = new ImageView(this);
                // generateViewId gives each picture a distinct id, which index records for later
                // lookup.
                image.setId(View.generateViewId());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // decodeFile gives null for a missing or unreadable file, leaving an empty 160dp
                // box in its place.
                image.setImageBitmap(BitmapFactory.decodeFile(new File(cache, message.optString("messagevalue")).getPath()));
                image.setOnClickListener(new EmoticonPictureClickListener(this));
                index.add(image.getId() + "");
                pic.add(message.optString("messagevalue"));
                // A 160dp square, which is 320 pixels at density 2; all pixel sizes come from the
                // density read once above.
                params = new LinearLayout.LayoutParams((int) (160 * density), (int) (160 * density));
                view = image;
            } else {
                TextView bubble = new TextView(this);
                bubble.setText(message.optString("sender") + "\n" + message.optString("messagevalue"));
                bubble.setBackgroundColor(0xFFDCF0FF);
                bubble.setPadding((int) (8 * density), (int) (4 * density), (int) (8 * density), (int) (4 * density));
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view = bubble;
            }
            params.bottomMargin = (int) (6 * density);
            messageLayout.addView(view, params);
        }
        // Posted so that the scroll runs after the new children are laid out; scrolling right away
        // would use the old content height.
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }
}
