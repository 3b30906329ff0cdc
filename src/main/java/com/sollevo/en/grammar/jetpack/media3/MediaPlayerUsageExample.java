/*
 * Activity that only inflates its example layout in onCreate and holds no playback logic of its
 * own.
 */
package com.sollevo.en.grammar.jetpack.media3;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sollevo.en.grammar.R;

/**
 * Jetpack Media3 播放功能的示例页面
 */
public class MediaPlayerUsageExample extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player_example);

    }
}
