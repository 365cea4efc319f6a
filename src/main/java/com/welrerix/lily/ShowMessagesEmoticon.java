/*
 * Shows the conversation between the stored user number and the stored contact number from the
 * "messages" JSON array, and lets the user type with an emoji popup or send a picture picked in
 * another activity. onCreate reads both numbers, wires the header, send button and emoji popup,
 * parses the stored messages into StaticVar.JA and draws them with setLayout2. onResume sets
 * pollState to 1 and starts a MessagePollingThread, and onPause sets it to 0. A picked picture is
 * copied into the FileCache folder, then uploaded, saved and sent on a background thread.
 */
package com.welrerix.lily;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrerix.emojicon.EmojiconsPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AddEditTextRunnable;
import unnamed.AddImageViewRunnable;
import unnamed.ContactLongClickListener2;
import unnamed.EmoticonGridClickListener;
import unnamed.EmoticonKeyboardCloseListener;
import unnamed.EmoticonPopupBackspaceListener;
import unnamed.EmoticonPopupDismissListener;
import unnamed.EmoticonPopupToggleListener;
import unnamed.LoadImageRunnable;
import unnamed.MessagePollingThread;
import unnamed.OpenPictureClickListener2;
import unnamed.RefreshLayoutRunnable;
import unnamed.SaveMessageRunnable;
import unnamed.ScrollToBottomRunnable2;
import unnamed.SendMessageClickListener;
import unnamed.SendPictureRunnable;
import unnamed.SetClickListenersRunnable;
import unnamed.SyncStatusRunnable;
import unnamed.UpdateMessageViewRunnable;

public class ShowMessagesEmoticon extends Activity implements View.OnClickListener {
    /**
     * pic gets each picture's file name and vi each text view, both in drawing order; setLayout2
     * clears all three lists at each redraw.
     */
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
    /**
     * 1 from onResume until onPause sets it to 0.
     */
    public int pollState;
    public int selectedPictureIndex;
    public String pictureName;
    public String contactNumber;
    public String myNumber;

    private ScrollView scrollView;
    private int messageCount;
    /**
     * Number of conversation messages placed so far in the current draw; text views take their ids
     * from it.
     */
    private int viewIdCounter;

    public static Context getStorageContext(ShowMessagesEmoticon activity) { return activity; }
    public static int getViewIdCounter(ShowMessagesEmoticon activity) { return activity.viewIdCounter; }
    public static EditText getMessageInput(ShowMessagesEmoticon activity) { return activity.emojiconEditText; }
    public static int messageCountOf(ShowMessagesEmoticon activity) { return activity.messageCount; }
    public static void setMessageCount(ShowMessagesEmoticon activity, int count) { activity.messageCount = count; }
    public static int layoutModeOf(ShowMessagesEmoticon activity) { return 0; }
    public static ScrollView scrollViewOf(ShowMessagesEmoticon activity) { return activity.scrollView; }
    public static void setButtonIcon(ShowMessagesEmoticon activity, ImageView button, int icon) { button.setImageResource(icon); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_messages);
        contactNumber = StaticVar.getStr(this, "contactphonenumber");
        myNumber = StaticVar.getStr(this, "myphonenumber");
        // Cleared on each create, so the first onResume does not show a picture remembered from
        // another conversation.
        selectedpicture = "";

        messageLayout = findViewById(R.id.message_layout);
        scrollView = findViewById(R.id.message_scroll);
        emojiconEditText = findViewById(R.id.message_input);
        emojiButton = findViewById(R.id.emoji_button);
        optionalView = findViewById(R.id.selected_picture);
        contactInfoView = findViewById(R.id.contact_info);
        ((TextView) contactInfoView).setText(StaticVar.getStr(this, "contactname"));
        contactInfoView.setOnClickListener(this);
        contactInfoView.setOnLongClickListener(new ContactLongClickListener2(this));
        optionalView.setOnClickListener(new OpenPictureClickListener2(this));
        findViewById(R.id.send_button).setOnClickListener(new SendMessageClickListener(this));

        // The chat root is the view whose distance from the window bottom the popup measures.
        emojiconsPopup = new EmojiconsPopup(findViewById(R.id.chat_root), this);
        emojiconsPopup.setSizeForSoftKeyboard();
        emojiconsPopup.setOnDismissListener(new EmoticonPopupDismissListener(this));
        emojiconsPopup.setOnSoftKeyboardOpenCloseListener(new EmoticonKeyboardCloseListener(this));
        emojiconsPopup.setOnEmojiconClickedListener(new EmoticonGridClickListener(this));
        emojiconsPopup.setOnEmojiconBackspaceClickedListener(new EmoticonPopupBackspaceListener(this));
        emojiButton.setOnClickListener(new EmoticonPopupToggleListener(this));

        try {
            String ms = StaticVar.getStr(this, "messages");
            // Empty storage gives an empty array, and a parse failure is logged and also leaves an
            // empty array, so setLayout2 always has an array to read.
            StaticVar.JA = ms.length() > 0 ? new JSONArray(ms) : new JSONArray();
        } catch (Exception e) {
            Log.e("Lily", Log.getStackTraceString(e));
            StaticVar.JA = new JSONArray();
        }
        setLayout2();
        // onCreate runs on the UI thread, so this runnable runs right away, after the first draw.
        runOnUiThread(new SyncStatusRunnable(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the picture last opened from a bubble, to open again in the app
        if (selectedpicture.length() > 0) {
            // LoadImageRunnable gets the full FileCache path of the remembered file and the
            // optional image view, which is then made visible.
            runOnUiThread(new LoadImageRunnable(this, new File(fileCache(), selectedpicture).getPath(), (ImageView) optionalView));
            optionalView.setVisibility(View.VISIBLE);
        }
        pollState = 1;
        new MessagePollingThread(this).start();
    }

    @Override
    protected void onPause() {
        pollState = 0;
        super.onPause();
    }

    // a tap on the contact header opens the contact's profile
    public void onClick(View v) {
        startActivity(new Intent(this, ShowProfileContact.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 9 that carries data is handled; a cancelled
        // pick returns here.
        if (requestCode != 9 || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The millisecond clock names the copy, so picks made in different milliseconds get
        // different files.
        pictureName = System.currentTimeMillis() + ".jpg";
        try {
            // mkdirs creates the folder on first use and does nothing once it exists.
            fileCache().mkdirs();
            InputStream in = getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(new File(fileCache(), pictureName));
            byte[] buffer = new byte[8192];
            // Copies until read reports no bytes; on any failure the method returns before a
            // message is built or anything is uploaded.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            Log.e("Lily", Log.getStackTraceString(e));
            return;
        }
        // The message is serialised here, on the UI thread, before the background work begins.
        final String json = new Gson().toJson(new messagepojo(myNumber, contactNumber, "picture",
                new SimpleDateFormat("dd/MM/yy").format(new Date()), new SimpleDateFormat("HH:mm:ss").format(new Date()),
                pictureName, "unread", "0"));
        new Thread(new Runnable() {
            public void run() {
                // The upload runs first and blocks this thread. The save and the redraw are then
                // posted to the UI thread, so SendPictureRunnable, which runs directly here, may
                // start before they finish.
                new UploadFileSD().uploadFile(pictureName);
                runOnUiThread(new SaveMessageRunnable(ShowMessagesEmoticon.this, json));
                runOnUiThread(new RefreshLayoutRunnable(ShowMessagesEmoticon.this));
                new SendPictureRunnable(ShowMessagesEmoticon.this).run();
            }
        }).start();
    }

    /**
     * Rebuilt on each call from the external storage directory.
     */
    private static File fileCache() {
        return new File(Environment.getExternalStorageDirectory() + "/FileCache");
    }

    // Draws this contact's conversation: the user's messages on the right, the contact's on the left,
    // each below the one before. Runs on the UI thread, where runOnUiThread runs at once.
    public void setLayout2() {
        // UpdateMessageViewRunnable runs before the lists are cleared and the counter is reset.
        runOnUiThread(new UpdateMessageViewRunnable(this));
        index.clear();
        pic.clear();
        vi.clear();
        viewIdCounter = 0;
        for (int i = 0; i < StaticVar.JA.length(); i++) {
            JSONObject m = StaticVar.JA.optJSONObject(i);
            // A message belongs here when it goes from the user to the contact or from the contact
            // to the user; any other pair is skipped without using a counter value.
            boolean mine = m.optString("sender").equals(myNumber) && m.optString("receiver").equals(contactNumber);
            if (!mine && !(m.optString("sender").equals(contactNumber) && m.optString("receiver").equals(myNumber))) {
                continue;
            }
            String value = m.optString("messagevalue");
            boolean picture = m.optString("messagetype").equals("picture");
            // Pictures get a fixed 200-pixel square; text wraps its content.
            int size = picture ? 200 : RelativeLayout.LayoutParams.WRAP_CONTENT;
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(size, size);
            p.addRule(mine ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
            // The first message gets no BELOW rule, and message k after it sits below id k. For
            // example, the first text message gets id 1 and the counter becomes 1, so the second
            // goes below id 1 and gets id 2.
            if (viewIdCounter > 0) {
                p.addRule(RelativeLayout.BELOW, viewIdCounter);
            }
            if (picture) {
                ImageView iv = new ImageView(this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                pic.add(value);
                runOnUiThread(new AddImageViewRunnable(this, iv, null, p));
                runOnUiThread(new LoadImageRunnable(this, new File(fileCache(), value).getPath(), iv));
            } else {
                EditText et = new EditText(this);
                et.setId(viewIdCounter + 1);
                // Not focusable, so the EditText only displays the message and cannot be typed
                // into.
                et.setFocusable(false);
                vi.add(et);
                runOnUiThread(new AddEditTextRunnable(this, et, value, p));
            }
            viewIdCounter++;
        }
        // Click handlers are set once every view has been queued, and they run at once here.
        runOnUiThread(new SetClickListenersRunnable(this));
        // Posted so the scroll happens after the new views are laid out.
        scrollView.post(new ScrollToBottomRunnable2(this));
        // Counts every stored message, not only this conversation's.
        messageCount = StaticVar.JA.length();
    }

    public int getMessageNumber() { return 0; }
}
