/*
 * Plays one short pronunciation clip at a time through a single shared ExoPlayer and reports its
 * progress with broadcasts limited to this app's package. playAudio stops any current clip, loads
 * the new URL, takes system audio focus and announces an in-app focus request, then starts
 * playback. Calling it again with the same URL while playing stops the clip instead. The isPlaying
 * flag is kept by hand and cleared on stop, completion, error and focus loss, and a receiver stops
 * this player when another in-app player asks for focus. release tears down the player and
 * receiver, and the next playAudio rebuilds them.
 */
package com.sollevo.en.grammar.jetpack.media3;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.compose.ui.graphics.g;
import androidx.compose.ui.graphics.i;
import androidx.compose.ui.graphics.x;
import androidx.compose.ui.graphics.z;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.sollevo.en.grammar.jetpack.utils.AppAudioFocusManager;
import com.sollevo.en.grammar.utils.Logger;

@UnstableApi
public class PhoneticAudioPlayer implements Player.Listener, AudioManager.OnAudioFocusChangeListener {
    private static final String TAG = "PhoneticAudioPlayer";
    private ExoPlayer exoPlayer;
    private AudioManager audioManager;
    /**
     * Set once a media item is prepared and cleared by stopInternal; regaining focus resumes
     * playback only while it is set.
     */
    private boolean isPrepared = false;
    /**
     * Kept by hand rather than read from ExoPlayer, so every path that halts audio has to clear
     * it.
     */
    private boolean isPlaying = false; // 是否正在播放
    /**
     * Holds an empty string, never null, when nothing is loaded; it is compared with the requested
     * URL to detect a repeat tap.
     */
    private String currentAudioUrl = ""; // 当前播放的音频URL

    private final Context context;
    private final Handler mainHandler;
    /**
     * Built only on API 26 and above; on older devices it stays null and the stream-based focus
     * calls are used instead.
     */
    private AudioFocusRequest audioFocusRequest;

    // 应用间音频焦点广播接收器
    private BroadcastReceiver appAudioFocusReceiver;

    // 单件实例
    private static PhoneticAudioPlayer instance;

    // 获取单件实例的方法
    public static synchronized PhoneticAudioPlayer getInstance(Context context) {
        // Only the first caller's context is used; later calls return the existing instance
        // whatever context they pass.
        if (instance == null) {
            instance = new PhoneticAudioPlayer(context);
        }
        return instance;
    }

    private PhoneticAudioPlayer(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }

        // The application context is kept so the long-lived singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());

        // The player is built before the receiver is registered, so a focus broadcast that arrives
        // right away finds a player to stop.
        initExoPlayer();
        initAudioManager();
        initAppAudioFocusReceiver();
    }

    private void initExoPlayer() {
        // 使用默认的MediaSourceFactory，自动处理各种音频格式
        exoPlayer = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(context))
                .build();

        // This object receives state changes and errors, which drive the finish broadcast and the
        // release of focus.
        exoPlayer.addListener(this);
    }

    private void initAudioManager() {
        if (context == null) {
            Log.e(TAG, "Context is null, cannot initialize AudioManager");
            return;
        }

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            Log.e(TAG, "Failed to get AudioManager service");
            return;
        }

        // Only from API 26 are focus requests made with an AudioFocusRequest; this object is set
        // as its focus change listener with media and music attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            audioFocusRequest = i.b(z.c()
                            .setAudioAttributes(audioAttributes))
                    .setOnAudioFocusChangeListener(this)
                    .build();
        }
    }

    /**
     * 初始化应用间音频焦点广播接收器
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void initAppAudioFocusReceiver() {
        // 确保先取消注册之前的接收器，防止重复
        if (appAudioFocusReceiver != null) {
            try {
                context.unregisterReceiver(appAudioFocusReceiver);
            } catch (Exception e) {
                // 忽略未注册的异常
            }
        }

        // Registered on the application context, so it stays active until release or a later
        // re-initialisation unregisters it.
        appAudioFocusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.sollevo.en.grammar.REQUEST_APP_AUDIO_FOCUS".equals(intent.getAction())) {
                    // playAudio requests in-app focus under the id phonetic, so this player's own
                    // requests are ignored and only requests from other players stop it.
                    String playerId = intent.getStringExtra("player_id");
                    // 如果请求焦点的不是音标播放器且本播放器正在播放
                    if (!"phonetic".equals(playerId) && isPlayerPlaying(PhoneticAudioPlayer.this)) {
                        Log.d(TAG, "Received audio focus request from: " + playerId + ", pausing phonetic player");
                        // 收到其他播放器的焦点请求，停止本播放器
                        stop();
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter("com.sollevo.en.grammar.REQUEST_APP_AUDIO_FOCUS");
        // Android 13+ 需要指定接收器导出标志
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            x.e(context, appAudioFocusReceiver, filter);
        } else {
            context.registerReceiver(appAudioFocusReceiver, filter);
        }
    }


    /**
     * Used by the receiver; it reads the hand-kept flag, not ExoPlayer's own state.
     */
    public static boolean isPlayerPlaying(PhoneticAudioPlayer player) {
        return player.isPlaying;
    }

    private void requestAudioFocus() {
        if (audioManager == null) return;

        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            result = audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }

        // A refused request is only logged, and playAudio still starts playback afterwards.
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.w(TAG, "Audio focus not granted");
        }
    }

    private void abandonAudioFocus() {
        if (audioManager == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            g.f(audioManager, audioFocusRequest);
        } else {
            audioManager.abandonAudioFocus(this);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Work is posted to the main handler so ExoPlayer and the isPlaying flag are only touched
        // from the main thread, whatever thread delivers the focus change.
        mainHandler.post(() -> {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // 重新获得焦点，恢复音量并恢复播放
                    exoPlayer.setVolume(1.0f);
                    // Resumes only when a clip is prepared and not already flagged as playing, for
                    // example after a transient loss paused it.
                    if (isPrepared && !isPlaying) {
                        exoPlayer.play();
                        isPlaying = true;
                    }
                    break;
                // Permanent and transient loss are handled alike: both pause and keep the item
                // loaded, so a later gain can resume it.
                case AudioManager.AUDIOFOCUS_LOSS:
                    // 永久失去焦点，停止播放
                    if (isPlaying) {
                        exoPlayer.pause();
                        isPlaying = false;
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // 短暂失去焦点，暂停播放
                    if (isPlaying) {
                        exoPlayer.pause();
                        isPlaying = false;
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // 可以降低音量，但继续播放
                    if (isPlaying) {
                        // The lowered volume stays until AUDIOFOCUS_GAIN or the next playAudio restores 1.0.
                        exoPlayer.setVolume(0.3f); // 降低音量到30%
                    }
                    break;
            }
        });
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                // 正在缓冲
                Logger.d("音标音频缓冲中");
                break;
            case Player.STATE_READY:
                // 准备完成，可以播放
                if (exoPlayer.getPlayWhenReady()) {
                    sendBroadcast("broadcast.phonetic.play"); // 发送播放开始状态广播
                    Logger.d("音标音频开始播放");
                }
                break;
            case Player.STATE_ENDED:
                // 播放完成
                isPlaying = false;
                // Completion and onPlayerError send the same finish action, so receivers cannot
                // tell the two apart from the action alone.
                sendBroadcast("broadcast.phonetic.play.finish");
                abandonAudioFocus();
                Logger.d("音标音频播放完成");
                break;
            case Player.STATE_IDLE:
                Logger.d("音标播放器状态: IDLE");
                break;
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        Logger.e("音标音频播放错误: " + error.getMessage());
        // Follows the completion path, so a failed URL leaves the player flagged as stopped and
        // audio focus released.
        isPlaying = false;
        sendBroadcast("broadcast.phonetic.play.finish");
        abandonAudioFocus();
    }

    public void playAudio(String audioUrl) {
        // A null or empty URL still sends the finish broadcast, so a waiting screen gets an end
        // signal even though nothing played.
        if (audioUrl == null || audioUrl.isEmpty()) {
            Logger.e("音频URL为空");
            // 发送播放失败广播
            sendBroadcast("broadcast.phonetic.play.finish");
            return;
        }

        // 检查播放器是否已释放，如果已释放则重新初始化
        if (exoPlayer == null) {
            // After release the whole setup is rebuilt, including the audio manager, the focus
            // request and a newly registered receiver.
            Logger.i("播放器已释放，重新初始化");
            initExoPlayer();
            initAudioManager();
            initAppAudioFocusReceiver();
        }

        // 如果当前正在播放相同的URL，则停止播放
        if (isPlaying && audioUrl.equals(currentAudioUrl)) {
            // The public stop sends the finish broadcast, so a second tap on the playing clip
            // turns it off.
            stop();
            return;
        }

        // 在播放新音频前先停止当前播放，由于内部调用，不发送完成广播
        stopInternal(false);

        // 记录当前播放的URL
        currentAudioUrl = audioUrl;

        Logger.i("开始播放音标音频: " + audioUrl);

        // 发送发起音标播放的广播
        sendBroadcast("broadcast.phonetic.play.progress");

        // 创建MediaItem
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(audioUrl)
                .setMediaId("phonetic_audio")
                .build();

        // 设置媒体项并准备播放
        exoPlayer.setMediaItem(mediaItem);
        // prepare loads the item asynchronously, and isPrepared is set at once, before the player
        // reports READY.
        exoPlayer.prepare();
        isPrepared = true;

        // 请求音频焦点
        exoPlayer.setVolume(1.0f);
        // The volume was just reset to full, undoing any 0.3 duck left over from an earlier clip;
        // focus is then requested, and a refusal does not stop playback below.
        requestAudioFocus();

        // 请求应用间音频焦点
        AppAudioFocusManager.getInstance(context).requestAudioFocus("phonetic");

        // 自动开始播放
        exoPlayer.play();
        // Set right after play is called rather than on READY, so a repeat tap during buffering
        // already counts as the same clip playing.
        isPlaying = true;
    }

    // 停止当前播放的音频
    public void stop() {
        stopInternal(true);
    }

    // 内部停止方法
    private void stopInternal(boolean sendFinishBroadcast) {
        // Before the player exists, or after release, this does nothing and sends no finish
        // broadcast.
        if (exoPlayer == null) return;

        exoPlayer.stop();
        isPlaying = false;
        isPrepared = false;
        currentAudioUrl = "";

        // 根据参数决定是否发送播放完成状态广播
        if (sendFinishBroadcast) {
            sendBroadcast("broadcast.phonetic.play.finish");
        }

        abandonAudioFocus();

        Logger.i("音标音频播放已停止");
    }

    // 发送广播（只在应用内部发送）
    private void sendBroadcast(String action) {
        Intent intent = new Intent(action);
        // 设置为显式广播，指定包名，确保只在应用内发送
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        Logger.d("发送广播: " + action);
    }

    // 检查是否正在播放
    public boolean isPlaying() {
        return isPlaying;
    }

    // 获取当前播放的音频URL
    public String getCurrentAudioUrl() {
        return currentAudioUrl;
    }


    // 释放资源
    public void release() {
        // stop runs while the player still exists, so the finish broadcast and focus release
        // happen before the player is dropped.
        stop();
        if (exoPlayer != null) {
            // Clearing the field is what makes the next playAudio rebuild the player, audio
            // manager and receiver.
            exoPlayer.release();
            exoPlayer = null;
        }
        // 取消注册应用间音频焦点广播接收器
        if (appAudioFocusReceiver != null) {
            try {
                // The receiver was registered on the same application context, which is the one
                // that must unregister it.
                context.unregisterReceiver(appAudioFocusReceiver);
            } catch (Exception e) {
                Log.e(TAG, "Error unregistering broadcast receiver", e);
            }
            appAudioFocusReceiver = null;
        }
        Logger.i("音标播放器资源已释放");
    }
}
