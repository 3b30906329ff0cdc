/*
 * Wraps an ExoPlayer in a FrameLayout whose ImageView acts as the play/pause icon and whose
 * ProgressBar shows while audio loads. playMp3prepare loads a URL, requests audio focus, starts
 * playback and hands back a listener for start, prepare and completion events. The ExoPlayer
 * Player.Listener callbacks and the system audio-focus callback both feed into the same flags
 * (isPlaying, isPrepared, hasMediaItem, resumeOnFocusGain) and keep the icon in sync. release()
 * drops the player, and a later playMp3prepare builds a new one, so the view can be reused after
 * release.
 */
package com.sollevo.en.grammar.jetpack.widget;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.graphics.g;
import androidx.compose.ui.graphics.i;
import androidx.compose.ui.graphics.z;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.utils.AppAudioFocusManager;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;

@UnstableApi
public class Mp3ContentPlayView extends FrameLayout implements Player.Listener, AudioManager.OnAudioFocusChangeListener {
    private ImageView imageView;
    private ProgressBar progressBar;

    private ExoPlayer exoPlayer;
    /**
     * Mirrors whether audio is playing; written by play(), pause(), stop(), the focus handler and
     * onIsPlayingChanged, and read by the focus handler to decide whether to pause or duck.
     */
    private boolean isPlaying = false;
    /**
     * Set as soon as prepare() is called, before buffering finishes, and cleared on stop, release,
     * end and error; it gates the automatic resume on focus gain.
     */
    private boolean isPrepared = false;
    /**
     * Only read by isMediaPlayerNull; cleared on stop, release and STATE_ENDED.
     */
    private boolean hasMediaItem = false;
    private MP3PlayStateListener playStateListener;
    private AudioFocusRequest audioFocusRequest;
    private AudioManager audioManager;
    /**
     * Becomes true only on a transient focus loss while playing; every explicit play, pause, stop,
     * release, new load or permanent loss clears it, so user actions always override an automatic
     * resume.
     */
    private boolean resumeOnFocusGain = false; // 收听模式：默认false
    private String currentAudioUrl = "";

    public Mp3ContentPlayView(@NonNull Context context) {
        this(context, null);
    }

    public Mp3ContentPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout before looking up the two views, then builds the player and focus
     * request right away, so the control methods work even before the first playMp3prepare.
     */
    public Mp3ContentPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.mp3_cotent_play_layout, this);
        imageView = findViewById(R.id.image_view);
        progressBar = findViewById(R.id.progress_bar);

        // Either init step can return early and leave its field null, which is why the other
        // methods null-check exoPlayer and audioManager.
        initExoPlayer();
        initAudioManager();
    }

    private void initExoPlayer() {
        Logger.i("Mp3ContentPlayView: Initializing ExoPlayer in constructor");
        Context context = getContext();
        if (context == null) {
            Logger.e("Mp3ContentPlayView: Context is null, cannot initialize ExoPlayer");
            return;
        }
        // DefaultMediaSourceFactory lets the player pick the media source from the URI given later
        // in playMp3prepare.
        exoPlayer = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(context))
                .build();
        // Registering this view makes onPlaybackStateChanged, onIsPlayingChanged and onPlayerError
        // drive the icon, spinner and listener callbacks.
        exoPlayer.addListener(this);
        Logger.i("Mp3ContentPlayView: ExoPlayer initialized successfully");
    }

    private void initAudioManager() {
        Logger.i("Mp3ContentPlayView: Initializing AudioManager");
        Context context = getContext();
        if (context == null) {
            Logger.e("Mp3ContentPlayView: Context is null, cannot initialize AudioManager");
            return;
        }
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            Logger.e("Mp3ContentPlayView: Failed to get AudioManager service");
            return;
        }

        // On API 26 and above one request object is built here and reused for both requesting and
        // abandoning focus; below that, the listener itself identifies the focus holder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.i("Mp3ContentPlayView: Creating AudioFocusRequest for Android O+");
            AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            // The stored request carries media/music attributes and routes focus changes back to
            // onAudioFocusChange.
            audioFocusRequest = i.b(z.c()
                            .setAudioAttributes(playbackAttributes))
                    .setOnAudioFocusChangeListener(this)
                    .build();
        } else {
            Logger.i("Mp3ContentPlayView: Using legacy audio focus for Android < O");
        }
        Logger.i("Mp3ContentPlayView: AudioManager initialized successfully");
    }

    private void requestAudioFocus() {
        Logger.i("Mp3ContentPlayView: Requesting audio focus");
        if (audioManager == null) {
            Logger.e("Mp3ContentPlayView: AudioManager is null, cannot request focus");
            return;
        }

        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.i("Mp3ContentPlayView: Requesting audio focus with AudioFocusRequest");
            result = audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            Logger.i("Mp3ContentPlayView: Requesting audio focus with legacy method");
            result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        Logger.i("Mp3ContentPlayView: Audio focus result = " + result);

        // A denied request is only logged; the callers still start playback whatever the result.
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Logger.w("Mp3ContentPlayView: Audio focus not granted, result = " + result);
        } else {
            Logger.i("Mp3ContentPlayView: Audio focus granted successfully");
        }
    }

    private void abandonAudioFocus() {
        Logger.i("Mp3ContentPlayView: Abandoning audio focus");
        if (audioManager == null) {
            Logger.w("Mp3ContentPlayView: AudioManager is null, cannot abandon focus");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.i("Mp3ContentPlayView: Abandoning audio focus with AudioFocusRequest");
            g.f(audioManager, audioFocusRequest);
        } else {
            Logger.i("Mp3ContentPlayView: Abandoning audio focus with legacy method");
            audioManager.abandonAudioFocus(this);
        }
        Logger.i("Mp3ContentPlayView: Audio focus abandoned successfully");
    }

    /**
     * Example: a transient loss while playing pauses and sets resumeOnFocusGain; a later GAIN with
     * isPrepared true calls play() again. After a permanent loss the flag is cleared, so a later
     * GAIN only restores the volume.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        Logger.i("Mp3ContentPlayView: Audio focus changed: " + focusChange + ", isPrepared: " + isPrepared + ", isPlaying: " + isPlaying + ", resumeOnFocusGain: " + resumeOnFocusGain);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                Logger.i("Mp3ContentPlayView: Gained audio focus");
                // 恢复因 duck 而降低的音量
                if (exoPlayer != null) {
                    // Runs on every gain, not only after ducking, so the volume is full whenever
                    // focus returns.
                    exoPlayer.setVolume(1.0f);
                }
                // 如果之前因为失去焦点而暂停，且resumeOnFocusGain为true，则自动播放
                if (resumeOnFocusGain && isPrepared && exoPlayer != null && !exoPlayer.isPlaying()) {
                    Logger.i("Mp3ContentPlayView: Resuming playback after temporary focus loss");
                    resumeOnFocusGain = false; // 重置标志
                    exoPlayer.play();
                    isPlaying = true;
                    imageView.setImageResource(R.drawable.music_pause_img2);
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Logger.i("Mp3ContentPlayView: Lost audio focus temporarily");
                // 收听模式：暂时失去焦点时暂停播放，等待重新获得焦点后自动恢复
                if (isPlaying && exoPlayer != null) {
                    Logger.i("Mp3ContentPlayView: Pausing playback due to temporary focus loss");
                    resumeOnFocusGain = true; // 设置恢复标志
                    exoPlayer.pause();
                    isPlaying = false;
                    imageView.setImageResource(R.drawable.music_play_img2);
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                Logger.i("Mp3ContentPlayView: Lost audio focus permanently");
                // 收听模式：永久失去焦点时完全暂停播放，不再自动恢复
                resumeOnFocusGain = false; // 重置标志
                if (isPlaying && exoPlayer != null) {
                    Logger.i("Mp3ContentPlayView: Pausing playback due to focus loss");
                    exoPlayer.pause();
                    isPlaying = false;
                    imageView.setImageResource(R.drawable.music_play_img2);
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Logger.i("Mp3ContentPlayView: Lost audio focus but can duck");
                // 收听模式：可以降低音量而不是暂停，这样收听不会完全中断
                if (isPlaying && exoPlayer != null) {
                    Logger.i("Mp3ContentPlayView: Reducing volume to 0.3f");
                    exoPlayer.setVolume(0.3f);
                }
                break;
        }
    }

    /**
     * An empty or null URL shows a toast and calls onCompletion at once so the caller can reset
     * its UI; in that case the listener is not stored and nothing is loaded.
     */
    public void playMp3prepare(Context context, String audioUrl, MP3PlayStateListener listener) {
        Logger.i("Mp3ContentPlayView: playMp3prepare called with URL: " + audioUrl);
        if (audioUrl == null || audioUrl.isEmpty()) {
            Logger.e("Mp3ContentPlayView: Audio URL is null or empty");
            BaseUtils.toast(context, R.string.loading_failure);
            if (listener != null) {
                listener.onCompletion();
            }
            return;
        }

        // Stored so the later end and error callbacks can reach the caller.
        this.playStateListener = listener;
        this.currentAudioUrl = audioUrl;
        this.resumeOnFocusGain = false; // 重置焦点恢复标志

        // 在准备阶段显示ProgressBar，隐藏ImageView
        imageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // 如果ExoPlayer还没有初始化，进行初始化
        if (exoPlayer == null) {
            Logger.i("Mp3ContentPlayView: Initializing ExoPlayer");
            // Rebuilds the player and focus request after release() had set exoPlayer to null.
            initExoPlayer();
            initAudioManager();
        }

        // 停止当前播放
        if (exoPlayer.isPlaying()) {
            Logger.i("Mp3ContentPlayView: Stopping current playback");
            exoPlayer.stop();
        }

        // 创建新的媒体项
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(audioUrl)
                .setMediaId("reading_audio")
                .build();

        Logger.i("Mp3ContentPlayView: Setting media item and preparing");
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();
        // isPlaying is not set here; onIsPlayingChanged sets it once the player actually starts.
        isPrepared = true;
        hasMediaItem = true;

        // 请求音频焦点
        exoPlayer.setVolume(1.0f);
        requestAudioFocus();
        // Focus is also requested through the app-wide manager under the tag "reading", alongside
        // this view's own request.
        AppAudioFocusManager.getInstance(context).requestAudioFocus("reading");

        // 通知准备监听
        if (listener != null) {
            Logger.i("Mp3ContentPlayView: Triggering onPrepare callback");
            listener.onPrepare();
        }

        // 立即开始播放
        Logger.i("Mp3ContentPlayView: Starting playback");
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.play();
    }

    /**
     * Does nothing if the player is null, for example after release(); the pause icon is set
     * before the player reports that it started.
     */
    public void play() {
        Logger.i("Mp3ContentPlayView: play() called");
        if (exoPlayer != null) {
            resumeOnFocusGain = false; // 重置焦点恢复标志
            exoPlayer.setVolume(1.0f);
            requestAudioFocus();
            AppAudioFocusManager.getInstance(getContext()).requestAudioFocus("reading");
            imageView.setImageResource(R.drawable.music_pause_img2);
            exoPlayer.play();
            isPlaying = true;
        }
    }

    public void pause() {
        Logger.i("Mp3ContentPlayView: pause() called");
        try {
            resumeOnFocusGain = false; // 重置焦点恢复标志
            if (exoPlayer != null) {
                // getPlayWhenReady is checked as well, so a pause while still buffering, when
                // isPlaying() is false, still cancels the pending start.
                if (exoPlayer.isPlaying() || exoPlayer.getPlayWhenReady()) {
                    imageView.setImageResource(R.drawable.music_play_img2);
                    exoPlayer.pause();
                }
                // 无论播放状态如何，都设置isPlaying为false并abandonAudioFocus
                isPlaying = false;
                // Focus is abandoned even when nothing was playing; play() requests it again, and
                // any exception here is logged and swallowed.
                abandonAudioFocus();
            }
        } catch (Exception e) {
            Logger.e("Mp3ContentPlayView: pause() error: " + e.getMessage());
        }
    }

    /**
     * Keeps the player instance for reuse and clears the state flags; the views are reset even if
     * the player is null.
     */
    public void stop() {
        Logger.i("Mp3ContentPlayView: stop() called");
        resumeOnFocusGain = false; // 重置焦点恢复标志
        if (exoPlayer != null) {
            imageView.setImageResource(R.drawable.music_play_img2);
            exoPlayer.stop();
            isPlaying = false;
            isPrepared = false;
            hasMediaItem = false;
        }
        abandonAudioFocus();
        imageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * After this, play() does nothing and the getters return 0 or false until playMp3prepare
     * creates a new player.
     */
    public void release() {
        Logger.i("Mp3ContentPlayView: release() called");
        resumeOnFocusGain = false; // 重置焦点恢复标志
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        abandonAudioFocus();
        isPlaying = false;
        isPrepared = false;
        hasMediaItem = false;
        currentAudioUrl = "";
        imageView.setImageResource(R.drawable.music_play_img2);
        imageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Position is in milliseconds, as ExoPlayer's seekTo expects; errors are logged and ignored.
     */
    public void setSeekBarProgress(long position) {
        try {
            if (exoPlayer != null) {
                exoPlayer.seekTo(position);
            }
        } catch (Exception e) {
            Logger.e("Mp3ContentPlayView: setSeekBarProgress() error: " + e.getMessage());
        }
    }

    /**
     * Returns 0 with no player or on any exception.
     */
    public long getCurrentPosition() {
        try {
            return exoPlayer != null ? exoPlayer.getCurrentPosition() : 0;
        } catch (Exception e) {
            Logger.e("Mp3ContentPlayView: getCurrentPosition() error: " + e.getMessage());
            return 0;
        }
    }

    /**
     * With no player this returns 0; while the length is still unknown ExoPlayer returns
     * C.TIME_UNSET rather than 0.
     */
    public long getDuration() {
        try {
            return exoPlayer != null ? exoPlayer.getDuration() : 0;
        } catch (Exception e) {
            Logger.e("Mp3ContentPlayView: getDuration() error: " + e.getMessage());
            return 0;
        }
    }

    /**
     * Asks the player directly rather than reading the isPlaying field.
     */
    public boolean isPlaying() {
        try {
            return exoPlayer != null && exoPlayer.isPlaying();
        } catch (Exception e) {
            Logger.e("Mp3ContentPlayView: isPlaying() error: " + e.getMessage());
            return false;
        }
    }

    /**
     * Returns true after STATE_ENDED or stop() even though the player still exists, because
     * hasMediaItem is false then.
     */
    public boolean isMediaPlayerNull() {
        Logger.i("Mp3ContentPlayView: isMediaPlayerNull() called, hasMediaItem = " + hasMediaItem + ", exoPlayer = " + (exoPlayer != null));
        return !hasMediaItem || exoPlayer == null;
    }

    // Player.Listener 实现
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Logger.i("Mp3ContentPlayView: onPlaybackStateChanged: " + playbackState);
        switch (playbackState) {
            case Player.STATE_IDLE:
                Logger.i("Mp3ContentPlayView: STATE_IDLE");
                // 恢复默认播放按钮图片
                imageView.setImageResource(R.drawable.music_play_img2);
                imageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                break;
            case Player.STATE_BUFFERING:
                Logger.i("Mp3ContentPlayView: STATE_BUFFERING");
                // 隐藏ImageView，显示ProgressBar
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_READY:
                Logger.i("Mp3ContentPlayView: STATE_READY, isPlaying: " + (exoPlayer != null ? exoPlayer.isPlaying() : "null"));
                // 准备完成，显示ImageView，隐藏ProgressBar
                imageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // 根据播放状态设置图标
                if (exoPlayer != null && exoPlayer.isPlaying()) {
                    imageView.setImageResource(R.drawable.music_pause_img2);
                } else {
                    imageView.setImageResource(R.drawable.music_play_img2);
                }
                break;
            // Focus is abandoned and onCompletion fires once the track finishes; a new
            // playMp3prepare call is needed to play again.
            case Player.STATE_ENDED:
                Logger.i("Mp3ContentPlayView: STATE_ENDED");
                isPlaying = false;
                isPrepared = false;
                hasMediaItem = false;
                // 恢复默认播放按钮图片
                imageView.setImageResource(R.drawable.music_play_img2);
                abandonAudioFocus();
                if (playStateListener != null) {
                    playStateListener.onCompletion();
                }
                break;
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlayingNow) {
        boolean wasPlaying = isPlaying;
        isPlaying = isPlayingNow;
        Logger.i("Mp3ContentPlayView: onIsPlayingChanged: " + isPlayingNow + ", wasPlaying: " + wasPlaying);

        if (isPlayingNow && !wasPlaying) {
            // 开始播放
            Logger.i("Mp3ContentPlayView: Starting playback, triggering onStart callback");
            imageView.setImageResource(R.drawable.music_pause_img2);
            if (playStateListener != null) {
                playStateListener.onStart();
            }
        } else if (!isPlayingNow && wasPlaying) {
            // 停止播放
            Logger.i("Mp3ContentPlayView: Stopping playback");
            imageView.setImageResource(R.drawable.music_play_img2);
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        Logger.e("Mp3ContentPlayView: Player error: " + error.getMessage());
        error.printStackTrace();
        // 恢复默认播放按钮图片
        imageView.setImageResource(R.drawable.music_play_img2);
        imageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        BaseUtils.toast(getContext(), R.string.loading_failure);
        isPlaying = false;
        isPrepared = false;
        abandonAudioFocus();

        // 通知播放完成监听，以便更新UI状态
        if (playStateListener != null) {
            playStateListener.onCompletion();
        }
    }

    /**
     * onPrepare fires after loading starts, onStart when playback begins, and onCompletion on
     * track end, on player error or on an empty URL.
     */
    public interface MP3PlayStateListener {
        void onStart();

        void onCompletion();

        void onPrepare();
    }
}
