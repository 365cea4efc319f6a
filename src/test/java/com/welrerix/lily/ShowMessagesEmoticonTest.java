/*
 * Robolectric tests of the one-to-one chat, reached as a user reaches it: from the conversation
 * list into a chat. They cover sending, drawing, polling, read status, pictures and the emoji
 * keyboard. Each test seeds preferences through open, then drives views and checks StaticVar.JA,
 * the stored preferences, the shadow SMS manager and the listing of a stub server the app posts
 * to. Network checks poll that listing, because sending happens away from the test thread.
 */
package com.welrerix.lily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.welrerix.emojicon.EmojiconsPopup;
import com.welrerix.emojicon.R$id;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class ShowMessagesEmoticonTest {
    /**
     * A fresh nanoTime id per test instance keeps numbers and registration ids apart from records
     * earlier tests left on the stub server; for id 42, me is +3342 and contact is +4942.
     */
    final String id = "" + System.nanoTime(), me = "+33" + id, contact = "+49" + id;
    final Context app = RuntimeEnvironment.getApplication();
    ActivityController<ShowMessagesEmoticon> controller;

    /**
     * Builds the JSON by concatenation, so values must hold no quotes or backslashes. The time
     * ends in the value's length: hello gives 10:00:05, and a ten-letter value gives 10:00:010.
     */
    String msg(String from, String to, String type, String value) {
        return "{\"sender\":\"" + from + "\",\"receiver\":\"" + to + "\",\"messagetype\":\"" + type + "\",\"messagevalue\":\"" + value
                + "\",\"messagedate\":\"01/02/25\",\"messagetime\":\"10:00:0" + value.length() + "\",\"messagestatus\":\"unread\"}";
    }

    // starts the app as a user does: the launcher, then a tap on the contact's conversation
    ShowMessagesEmoticon open(String record, String... messages) {
        StaticVar.saveStr(app, "myphonenumber", me);
        // Registration ids carry a prefix (P for the profile, M under the user's own number, C in
        // contact records), so pushes on the stub can be told apart.
        StaticVar.saveStr(app, "profile", "{\"regid\":\"P" + id + "\"}");
        StaticVar.saveStr(app, me, "{\"regid\":\"M" + id + "\"}");
        // An empty record makes the contact one without a record, the case in which
        // smsGoesToAContactWithoutRecord expects an SMS.
        StaticVar.saveStr(app, contact, record);
        // The contact's hello always comes first, so extra messages start at index 1; with no
        // extras, the array holds only hello.
        StaticVar.saveStr(app, "messages", "[" + msg(contact, me, "text", "hello") + (messages.length > 0 ? "," : "") + String.join(",", messages) + "]");
        CustomizedListView launcher = Robolectric.setupActivity(CustomizedListView.class);
        ((ListView) launcher.findViewById(R.id.conversations)).performItemClick(null, 0, 0);
        controller = Robolectric.buildActivity(ShowMessagesEmoticon.class, shadowOf(launcher).getNextStartedActivity());
        return controller.setup().get();
    }

    @After
    public void leave() {
        if (controller != null) {
            controller.pause();
        }
    }

    interface Check {
        boolean ok(JSONObject stub) throws Exception;
    }

    // waits (10 s at most) until the stub server's listing passes the check
    static boolean stub(Check check) throws Exception {
        // The sleep sits in the update clause, so it follows every failed try: 50 tries, 200 ms
        // apart.
        for (int i = 0; i < 50; i++, Thread.sleep(200)) {
            if (check.ok(new JSONObject(new String(new URL("https://messaging.example/").openStream().readAllBytes(), "UTF-8")))) {
                return true;
            }
        }
        return false;
    }

    // whether a holds an object with all these key/value pairs
    static boolean has(JSONArray a, String... kv) {
        // A null array, as optJSONArray gives for a missing key, holds nothing, so the answer is
        // false.
        for (int i = 0; a != null && i < a.length(); i++) {
            boolean all = true;
            for (int k = 0; k < kv.length; k += 2) {
                // Keys and values alternate: for kv of sender, X, receiver, Y, entries 0 and 1
                // form one pair and entries 2 and 3 another; a missing key reads as empty.
                all &= kv[k + 1].equals(a.optJSONObject(i).optString(kv[k]));
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    static void idle(int ms) {
        // Advances the paused main looper's clock by ms and runs what comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static SmsManager sms() {
        return SmsManager.getDefault();
    }

    @Test
    public void launcherListsConversationsAndOpensTheTappedOne() {
        StaticVar.saveStr(app, "myphonenumber", me);
        StaticVar.saveStr(app, "messages", "[" + msg(me, "+1", "text", "a") + "," + msg("+2", me, "text", "b") + "," + msg("+1", me, "text", "c") + "]");
        CustomizedListView launcher = Robolectric.setupActivity(CustomizedListView.class);
        ListView list = launcher.findViewById(R.id.conversations);
        assertEquals(launcher, CustomizedListView.ctx);
        // Three messages with two other numbers give two conversations; a message the user sent
        // counts toward its receiver.
        assertEquals(2, list.getCount());
        list.performItemClick(null, 1, 1);
        assertEquals("+2", StaticVar.getStr(app, "contactphonenumber"));
        // With no name known for +2, the test expects the saved name to be the number.
        assertEquals("+2", StaticVar.getStr(app, "contactname"));
        assertEquals(ShowMessagesEmoticon.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendButtonSendsTheTextEverywhereButSmsToAContactWithARecord() throws Exception {
        ShowMessagesEmoticon chat = open("{\"regid\":\"C" + id + "\"}");
        chat.emojiconEditText.setText("hi " + id);
        chat.findViewById(R.id.send_button).performClick();
        idle(50);
        assertEquals("", chat.emojiconEditText.getText().toString());
        assertEquals("hi " + id, StaticVar.JA.getJSONObject(1).getString("messagevalue"));
        assertTrue(StaticVar.getStr(app, "messages").contains("hi " + id));
        // The stub must show the message, a push to the contact's registration id and a push to
        // the user's own M id carrying a fixed sender number.
        assertTrue(stub(j -> has(j.getJSONArray("messages"), "sender", me, "receiver", contact, "messagevalue", "hi " + id)
                && has(j.getJSONObject("pushes").optJSONArray("C" + id), "sender", me, "messagevalue", "hi " + id)
                && has(j.getJSONObject("pushes").optJSONArray("M" + id), "sender", "+1234567", "messagevalue", "hi " + id)));
        ShadowSmsManager.TextSmsParams last = shadowOf(sms()).getLastSentTextMessageParams();
        // Null means no SMS was sent at all; otherwise the SMS went to some other number.
        assertTrue(last == null || !last.getDestinationAddress().equals(contact));
    }

    @Test
    public void smsGoesToAContactWithoutRecord() throws Exception {
        ShowMessagesEmoticon chat = open("");
        chat.emojiconEditText.setText("hey");
        chat.findViewById(R.id.send_button).performClick();
        // Sending runs away from the test thread, so the test waits up to 5 s for the shadow to
        // record an SMS.
        for (int i = 0; i < 50 && shadowOf(sms()).getLastSentTextMessageParams() == null; i++) {
            Thread.sleep(100);
        }
        assertEquals(contact, shadowOf(sms()).getLastSentTextMessageParams().getDestinationAddress());
        // The SMS is the typed text, then CRLF, then a fixed line.
        assertEquals("hey\r\nChat : chat.example/a", shadowOf(sms()).getLastSentTextMessageParams().getText());
    }

    @Test
    public void emptyInputSendsNothing() {
        ShowMessagesEmoticon chat = open("");
        chat.findViewById(R.id.send_button).performClick();
        idle(500);
        assertEquals(1, StaticVar.JA.length());
    }

    @Test
    public void conversationIsDrawnOnBothSidesOneBelowTheOther() throws Exception {
        File cache = new File(Environment.getExternalStorageDirectory(), "FileCache");
        cache.mkdirs();
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new FileOutputStream(new File(cache, "p.png")));
        // The message from +7 belongs to another conversation and is left out, leaving hello, mine
        // and the picture.
        RelativeLayout l = open("", msg(me, contact, "text", "mine"), msg("+7", me, "text", "other"), msg(contact, me, "picture", "p.png")).messageLayout;
        assertEquals(3, l.getChildCount());
        assertEquals("hello", ((TextView) l.getChildAt(0)).getText().toString());
        assertEquals("mine", ((TextView) l.getChildAt(1)).getText().toString());
        int[] rules0 = ((RelativeLayout.LayoutParams) l.getChildAt(0).getLayoutParams()).getRules();
        int[] rules1 = ((RelativeLayout.LayoutParams) l.getChildAt(1).getLayoutParams()).getRules();
        int[] rules2 = ((RelativeLayout.LayoutParams) l.getChildAt(2).getLayoutParams()).getRules();
        // getRules is indexed by rule, and a nonzero entry means the rule is set; here the
        // contact's message sits on the left and the user's on the right.
        assertTrue(rules0[RelativeLayout.ALIGN_PARENT_LEFT] != 0 && rules1[RelativeLayout.ALIGN_PARENT_RIGHT] != 0);
        assertEquals(l.getChildAt(0).getId(), rules1[RelativeLayout.BELOW]);
        assertEquals(l.getChildAt(1).getId(), rules2[RelativeLayout.BELOW]);
        assertTrue(((android.widget.ImageView) l.getChildAt(2)).getDrawable() != null);
    }

    @Test
    public void aMessageAddedToJaAppearsAndIsMarkedRead() throws Exception {
        ShowMessagesEmoticon chat = open("");
        // Added straight into the shared array, as a received message would be; the poller has to
        // find it.
        StaticVar.JA.put(new JSONObject(msg(contact, me, "text", "new")));
        for (int i = 0; i < 50 && chat.messageLayout.getChildCount() < 2; i++) {
            Thread.sleep(100);
            idle(0);
        }
        assertEquals("new", ((TextView) chat.messageLayout.getChildAt(1)).getText().toString());
        assertEquals("read", StaticVar.JA.getJSONObject(1).getString("messagestatus"));
    }

    @Test
    public void pollerStartsAnEmptyConversationWhenNoneIsLoadedOrStored() throws Exception {
        open("");
        // Pausing, clearing the stored messages and JA, then resuming leaves the poller nothing to
        // load.
        controller.pause();
        StaticVar.saveStr(app, "messages", "");
        StaticVar.JA = null;
        controller.resume();
        // JA is set off the test thread, so the test waits up to 5 s for it to stop being null.
        for (int i = 0; i < 50 && StaticVar.JA == null; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, StaticVar.JA.length());
    }

    @Test
    public void openingTheConversationSendsReadStatus() throws Exception {
        open("");
        // The status carries the hello's date and time; its five letters give 10:00:05.
        assertTrue(stub(j -> has(j.getJSONArray("read"), "sender", contact, "receiver", me)
                && has(j.getJSONArray("statuses"), "sender", me, "receiver", contact, "date", "01/02/25", "time", "10:00:05")));
    }

    @Test
    public void tapOnTheSecondPictureOpensTheSecondFileThenShowPictureOpensIt() {
        // The children are hello, a.png and b.png, so child 2 is the user's own picture.
        ShowMessagesEmoticon chat = open("", msg(contact, me, "picture", "a.png"), msg(me, contact, "picture", "b.png"));
        chat.messageLayout.getChildAt(2).performClick();
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().getPath().endsWith("/FileCache/b.png"));
        controller.pause().resume();
        chat.optionalView.performClick();
        assertEquals(ShowPicture.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactHeaderOpensProfileAndItsMenuSendsAPicture() throws Exception {
        ShowMessagesEmoticon chat = open("{\"regid\":\"C" + id + "\"}");
        // A tap on the header opens the contact's profile; a long tap opens a menu whose first
        // item picks a picture.
        chat.contactInfoView.performClick();
        assertEquals(ShowProfileContact.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        chat.contactInfoView.performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://media/external/images/media/1");
        // The resolver serves three bytes for the URI that the picker result carries.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[] {1, 2, 3}));
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        File file = new File(Environment.getExternalStorageDirectory(), "FileCache/" + chat.pictureName);
        assertEquals(3, file.length());
        // The stub must hold the uploaded file and a picture push to the contact's registration
        // id.
        assertTrue(stub(j -> j.getJSONArray("files").toString().contains(chat.pictureName)
                && has(j.getJSONObject("pushes").optJSONArray("C" + id), "messagetype", "picture", "messagevalue", chat.pictureName)));
        idle(0);
        assertEquals(chat.pictureName, StaticVar.JA.getJSONObject(1).getString("messagevalue"));
        assertEquals(2, chat.messageLayout.getChildCount());
    }

    // the emoji keyboard through the screen's own listeners; the keyboard opens as the window's bottom padding
    static void keyboard(Activity screen, int height) {
        // idle runs the layout work so the screen's listeners see the new padding; a padding of 0
        // means the keyboard is closed.
        screen.getWindow().getDecorView().setPadding(0, 0, 0, height);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int icon(ImageView button) {
        // Icons are compared by the resource id their drawable was loaded from.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    // taps the first emoji of the people page (U+261D), then checks the input, then taps the backspace
    static void tapEmojiThenBackspace(EmojiconsPopup popup, EditText input, String withEmoji, String afterBackspace) {
        GridView people = (GridView) ((ViewFlipper) popup.getContentView().findViewById(R$id.emojis_pager)).getChildAt(1);
        people.performItemClick(people.getChildAt(0), 0, 0);
        assertEquals(withEmoji, input.getText().toString());
        popup.getContentView().findViewById(R$id.emojis_backspace).performClick();
        assertEquals(afterBackspace, input.getText().toString());
    }

    @Test
    public void emojiButtonOpensTheKeyboardWhoseEmojiEditTheInput() {
        ShowMessagesEmoticon chat = open("{\"regid\":\"C" + id + "\"}");
        chat.emojiButton.performClick();
        assertFalse(chat.emojiconsPopup.isShowing());
        keyboard(chat, 300);
        assertTrue(chat.emojiconsPopup.isShowing());
        assertEquals(R.drawable.keyboard, icon(chat.emojiButton));
        chat.emojiconEditText.setText("abc");
        // With b selected, the emoji replaces it, giving a, the emoji, c; backspace then leaves
        // ac.
        chat.emojiconEditText.setSelection(1, 2);
        tapEmojiThenBackspace(chat.emojiconsPopup, chat.emojiconEditText, "a\u261Dc", "ac");
        keyboard(chat, 0);
        assertFalse(chat.emojiconsPopup.isShowing());
        assertEquals(R.drawable.smiley, icon(chat.emojiButton));
    }
}
