/*
 * Starts ShowMovie's videoView once the media player reports it is prepared, so playback does not
 * begin before loading finishes.
 */
package unnamed;

import android.media.MediaPlayer;

import com.welrerix.lily.ShowMovie;

public class MoviePreparedListener implements MediaPlayer.OnPreparedListener {
    final ShowMovie movie;

    public MoviePreparedListener(ShowMovie movie) {
        this.movie = movie;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        movie.videoView.start();
    }
}
