/*
 * Plays the video whose URI is the launching intent's data in the layout's VideoView.
 */
package com.welrerix.lily;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import unnamed.MoviePreparedListener;

public class ShowMovie extends Activity {
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showmovie);
        videoView = findViewById(R.id.movie_video);
        // Attached before the URI is set, so it is already in place when preparation starts.
        videoView.setOnPreparedListener(new MoviePreparedListener(this));
        videoView.setVideoURI(getIntent().getData());
    }
}
