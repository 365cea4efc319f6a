/*
 * Robolectric checks of the group chat screen. It must draw only the open group's messages from
 * StaticVar.JG. Its poller must draw messages added later and mark them read. A tap on a picture
 * must open the file with ACTION_VIEW. The emoji button and the keyboard height together must show
 * and hide the emoji popup.
 */
package com.welrerix.lily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShowGroupMessagesEmotTest {
    private ActivityController<ShowGroupMessagesEmot> screen;
    private LinearLayout bubbles;

    /**
     * Builds one group message; receiver holds the group id, and every message starts unread.
     */
    private static JSONObject message(String sender, String group, String type, String value) throws Exception {
        return new JSONObject().put("sender", sender).put("receiver", group).put("messagetype", type)
                .put("messagevalue", value).put("messagestatus", "unread");
    }

    @Before
    public void openGroup() throws Exception {
        StaticVar.saveStr(RuntimeEnvironment.getApplication(), "groupid", "g1");
        // Four messages, three of them to group g1; the one to g2 must not be drawn.
        StaticVar.JG = new JSONArray().put(message("Ann", "g1", "text", "hello"))
                .put(message("Bob", "g2", "text", "elsewhere"))
                .put(message("Bob", "g1", "picture", "cat.png"))
                .put(message("Bob", "g1", "text", "nice"));
        // setup runs create, start and resume, so the screen is live when each test begins.
        screen = Robolectric.buildActivity(ShowGroupMessagesEmot.class).setup();
        bubbles = screen.get().findViewById(R.id.group_messages);
    }

    @After
    public void leave() {
        // Pauses the screen after each test; the poller test expects a pause to bring threadrun to
        // 0.
        screen.pause();
    }

    @Test
    public void drawsTheGroupsMessagesInOrder() {
        // Redraws from JG; the three g1 messages appear in array order: text, picture, text.
        screen.get().setLayout2();
        assertEquals(3, bubbles.getChildCount());
        assertEquals("Ann\nhello", ((TextView) bubbles.getChildAt(0)).getText().toString());
        // The picture bubble's view id, as a string, is the first entry of the static index list,
        // and pic holds its file name.
        assertEquals(ShowGroupMessagesEmot.index.get(0), bubbles.getChildAt(1).getId() + "");
        assertEquals("[cat.png]", ShowGroupMessagesEmot.pic.toString());
        assertEquals("Bob\nnice", ((TextView) bubbles.getChildAt(2)).getText().toString());
    }

    @Test
    public void pollerDrawsANewMessageAndMarksItRead() throws Exception {
        StaticVar.JG.put(message("Cy", "g1", "text", "late"));
        // The poller works off the main thread, so the test sleeps and then runs posted UI work,
        // for about a second at most, until a fourth bubble appears.
        for (int i = 0; i < 100 && bubbles.getChildCount() < 4; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Cy\nlate", ((TextView) bubbles.getChildAt(3)).getText().toString());
        // Index 4 is the message added above, the fifth entry in JG.
        assertEquals("read", StaticVar.JG.getJSONObject(4).getString("messagestatus"));
        screen.pause();
        assertEquals(0, ShowGroupMessagesEmot.threadrun);
    }

    @Test
    public void tapOnPictureViewsItsFile() {
        ((ImageView) bubbles.getChildAt(1)).performClick();
        Intent view = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/FileCache", "cat.png")), view.getData());
    }

    @Test
    public void emojiButtonTogglesTheKeyboardWhoseEmojiEditTheInput() {
        ShowGroupMessagesEmot group = screen.get();
        // The tap followed by a 300-pixel keyboard shows the popup and switches the button to the
        // keyboard icon.
        group.emojiButton.performClick();
        ShowMessagesEmoticonTest.keyboard(group, 300);
        assertTrue(group.emojiconsPopup.isShowing());
        assertEquals(R.drawable.keyboard, ShowMessagesEmoticonTest.icon(group.emojiButton));
        group.emojiconEditText.setText("ab");
        group.emojiconEditText.setSelection(1);
        // The emoji is inserted at the cursor, between a and b; backspace then removes it.
        ShowMessagesEmoticonTest.tapEmojiThenBackspace(group.emojiconsPopup, group.emojiconEditText, "a\u261Db", "ab");
        group.emojiButton.performClick();
        assertFalse(group.emojiconsPopup.isShowing());
        assertEquals(R.drawable.smiley, ShowMessagesEmoticonTest.icon(group.emojiButton));
        group.emojiButton.performClick();
        assertTrue(group.emojiconsPopup.isShowing());
        // Closing the keyboard (padding 0) hides the popup.
        ShowMessagesEmoticonTest.keyboard(group, 0);
        assertFalse(group.emojiconsPopup.isShowing());
    }
}
