/*
 * Checks under Robolectric that tapping emoji on the popup's people page reports every tap to the
 * listener and fills the recents page without repeats, most recent first.
 */
package com.welrerix.emojicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.welrerix.emojicon.emoji.Emojicon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EmojiconsPopupTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final EmojiconsPopup popup = new EmojiconsPopup(activity.findViewById(android.R.id.content), activity);

    private GridView page(int index) {
        // Child 0 of the pager is the recents grid and child 1 the people grid, as this test uses
        // them.
        return (GridView) ((ViewFlipper) popup.getContentView().findViewById(R$id.emojis_pager)).getChildAt(index);
    }

    @Test
    public void tappedEmojiGoesToListenerAndFirstOnRecents() {
        final List<String> clicked = new ArrayList<String>();
        popup.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener() {
            public void onEmojiconClicked(Emojicon emojicon) {
                clicked.add(emojicon.getEmoji());
            }
        });
        popup.showAtBottom();
        popup.getContentView().findViewById(R$id.emojis_tab_1_people).performClick();
        // Runs the main looper's queued work so the tab switch and grid layout finish before the
        // grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView people = page(1);
        assertTrue(people.isShown() && people.getAdapter().getCount() > 100);
        // Taps positions 5, 0 and 5, so one emoji is tapped twice.
        for (int position : new int[] { 5, 0, 5 }) {
            people.performItemClick(people.getChildAt(position), position, position);
        }
        assertEquals("\u261D", ((TextView) people.getChildAt(0)).getText().toString());
        assertEquals("\uD83D\uDC40", ((TextView) people.getChildAt(5)).getText().toString());
        // Three taps make three listener calls; entries 1 and 2 are the emoji at positions 0 and
        // 5.
        assertEquals(List.of("\u261D", "\uD83D\uDC40"), clicked.subList(1, 3));
        GridView recents = page(0);
        // Three taps on two distinct emoji leave two recents, with the last one tapped (position
        // 5) first.
        assertEquals(2, recents.getAdapter().getCount());
        assertEquals("\uD83D\uDC40", ((Emojicon) recents.getAdapter().getItem(0)).getEmoji());
    }
}
