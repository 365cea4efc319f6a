/*
 * Robolectric checks of the small screens. The profile and contact pictures must become square
 * after a few frames. The movie screen must start playback once its prepared listener runs. A
 * picture chosen in a chat must open in the picture screen.
 */
package com.welrerix.lily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowVideoView;

import unnamed.OpenPictureClickListener2;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void paceFrames() {
        // ProfileLayoutPreDrawListener asks for a new layout at every frame: run frames by the clock
        ShadowChoreographer.setPaused(true);
    }

    private static void assertSquareAfterFrames(ImageView picture) {
        // Each 20 ms step of the paused clock lets frames come due, which gives the pre-draw
        // listener time to lay the picture out again.
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Requiring a positive width stops a view that was never laid out, zero by zero, from
        // passing the equality check.
        assertTrue(picture.getWidth() > 0);
        assertEquals(picture.getWidth(), picture.getHeight());
    }

    @Test
    public void profilePictureIsSquare() {
        assertSquareAfterFrames(ShowProfile.pictureViewOf(Robolectric.buildActivity(ShowProfile.class).setup().get()));
    }

    @Test
    public void contactPictureIsSquare() {
        assertSquareAfterFrames(ShowProfileContact.pictureViewOf(Robolectric.buildActivity(ShowProfileContact.class).setup().get()));
    }

    @Test
    public void movieStartsOncePrepared() {
        Uri movie = Uri.parse("file:///sdcard/FileCache/movie.mp4");
        ShowMovie screen = Robolectric.buildActivity(ShowMovie.class, new Intent(Intent.ACTION_VIEW, movie)).setup().get();
        ShadowVideoView video = shadowOf(screen.videoView);
        assertEquals(movie.toString(), video.getVideoURIString());
        // The shadow never prepares media, so the test fires the captured listener itself, with a
        // null player.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void chosenPictureIsShown() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory() + "/FileCache");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "p.png"))) {
            // Writes a real 4 by 4 PNG so that createFromPath can decode a drawable.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShowMessagesEmoticon.selectedpicture = "p.png";
        // Built without setup, so no lifecycle method of the chat screen runs before the click.
        ShowMessagesEmoticon chat = Robolectric.buildActivity(ShowMessagesEmoticon.class).get();
        new OpenPictureClickListener2(chat).onClick(new View(chat));
        // The intent the click started is used to launch ShowPicture, which reads the name set
        // above.
        ShowPicture screen = Robolectric.buildActivity(ShowPicture.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        assertNotNull(((ImageView) screen.findViewById(R.id.picture_view)).getDrawable());
    }
}
