/*
 * Plays short word pronunciations from HTTP URLs through one shared ExoPlayer held by a
 * process-wide singleton. The class keeps its own isPlaying and isPrepared flags alongside the
 * player. playAudio stops any current sound and tells the global listeners. It then builds a
 * progressive source with headers chosen by host, prepares and plays it, and requests both system
 * audio focus and the app-level focus through AppAudioFocusManager. Player events drive the
 * per-call PlayCallback: start on READY, completion on ENDED, and error, with one optional
 * protocol-switch retry for youdao dictvoice URLs. A broadcast receiver stops playback when
 * another player ID asks for app focus. release frees the player and the receiver but keeps the
 * singleton, and the next playAudio rebuilds them.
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
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.sollevo.en.grammar.jetpack.utils.AppAudioFocusManager;
import com.sollevo.en.grammar.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@UnstableApi
public class WordAudioPlayer implements Player.Listener, AudioManager.OnAudioFocusChangeListener {

    private static final String TAG = "WordAudioPlayer";
    /**
     * Created on first getInstance and never cleared, even by release.
     */
    private static WordAudioPlayer instance;

    private final Context context;
    private final Handler mainHandler;
    private ExoPlayer exoPlayer;

    // 音频焦点
    private AudioManager audioManager;
    private AudioFocusRequest audioFocusRequest;

    // 播放回调
    private PlayCallback currentCallback;

    // 全局播放状态监听器
    private List<GlobalPlaybackListener> globalListeners = new ArrayList<>();

    // 增加一个标志位来跟踪是否已经重试过
    private boolean hasRetriedForYoudao = false;

    // 当前播放状态
    private boolean isPlaying = false;
    /**
     * Set true once prepare is called and cleared by stop. A focus GAIN uses it to decide whether
     * a paused sound may resume.
     */
    private boolean isPrepared = false;
    private String currentAudioUrl = "";

    // 应用级音频焦点广播接收器
    private BroadcastReceiver appAudioFocusReceiver;

    /**
     * onPrepare is called synchronously inside playAudio. The other three methods come later from
     * player events and are delivered only to the callback of the latest playAudio.
     */
    public interface PlayCallback {
        void onPrepare();
        void onStart();
        void onCompletion();
        void onError(String error);
    }

    // 单例获取
    public static synchronized WordAudioPlayer getInstance(Context context) {
        // The first caller's context is reduced to the application context in the constructor, so
        // the singleton never holds an Activity.
        if (instance == null) {
            instance = new WordAudioPlayer(context);
        }
        return instance;
    }

    private WordAudioPlayer(Context context) {
        this.context = context.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        initExoPlayer();
        initAudioManager();
        initAppAudioFocusReceiver();
    }

    /**
     * 初始化应用级音频焦点广播接收器
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void initAppAudioFocusReceiver() {
        // Unregisters any earlier receiver first, so calling this again never leaves two receivers
        // registered.
        if (appAudioFocusReceiver != null) {
            try {
                context.unregisterReceiver(appAudioFocusReceiver);
            } catch (Exception e) {
                // 忽略注销失败
            }
        }

        appAudioFocusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.sollevo.en.grammar.REQUEST_APP_AUDIO_FOCUS".equals(intent.getAction())) {
                    String fromPlayer = intent.getStringExtra("player_id");
                    // 如果不是单词播放器请求的焦点，暂停单词播放器
                    if (!"word_player".equals(fromPlayer) && isPlayerPlaying(WordAudioPlayer.this)) {
                        Log.d(TAG, "Received audio focus request from: " + fromPlayer + ", pausing word player");
                        // stop also abandons system focus and tells the global listeners that
                        // playback stopped.
                        stop();
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter("com.sollevo.en.grammar.REQUEST_APP_AUDIO_FOCUS");
        // From API 33 a receiver registered at runtime needs an explicit export flag; here it is
        // registered as exported.
        if (Build.VERSION.SDK_INT >= 33/* TIRAMISU */) {
            context.registerReceiver(appAudioFocusReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(appAudioFocusReceiver, filter);
        }
    }

    public static boolean isPlayerPlaying(WordAudioPlayer player) {
        return player.isPlaying;
    }

    /**
     * 初始化音频管理器
     */
    private void initAudioManager() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // From API 26 one AudioFocusRequest is built and reused for both request and abandon.
        // Older versions pass this listener directly. Accepting delayed gain means focus may
        // arrive later through onAudioFocusChange.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this)
                    .build();
        }
    }

    /**
     * 初始化 ExoPlayer
     */
    private void initExoPlayer() {
        // 创建自定义的 DefaultHttpDataSource.Factory 实例，统一设置请求头和协议重定向
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent("Mozilla/5.0 (Android) ExoPlayer/Media3")
                .setAllowCrossProtocolRedirects(true);

        // 初始设置默认请求头
        Map<String, String> headers = new HashMap<>();
        // "identity" asks the server for uncompressed bytes, so the audio is read as stored.
        headers.put("Accept", "*/*");
        headers.put("Accept-Encoding", "identity");
        dataSourceFactory.setDefaultRequestProperties(headers);

        // 创建支持自定义 HTTP 头的 DefaultMediaSourceFactory
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);

        exoPlayer = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(mediaSourceFactory)
                .build();

        // Routes player state changes and errors into onPlaybackStateChanged and onPlayerError
        // below.
        exoPlayer.addListener(this);
    }

    /**
     * 获取请求头
     */
    private Map<String, String> getHeadersForUrl(String url) {
        // A baidu host gets the baidu Referer, and any other URL, youdao included, gets the youdao
        // Referer. A null URL gets only the two base headers.
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "*/*");
        headers.put("Accept-Encoding", "identity");

        if (url != null) {
            if (url.contains("fanyi.baidu.com")) {
                headers.put("Referer", "https://fanyi.baidu.com/");
                Logger.d(TAG, "使用百度TTS请求头，URL: " + url);
            } else if (url.contains("dict.youdao.com")) {
                headers.put("Referer", "https://dict.youdao.com/");
                Logger.d(TAG, "使用有道请求头，URL: " + url);
            } else {
                headers.put("Referer", "https://dict.youdao.com/");
                Logger.d(TAG, "使用默认请求头，URL: " + url);
            }
        }
        return headers;
    }

    /**
     * 播放音频
     */
    public void playAudio(String audioUrl, PlayCallback callback) {
        Logger.i(TAG, "=== playAudio 开始 ===");
        Logger.i(TAG, "请求播放URL: " + audioUrl);
        Logger.i(TAG, "当前播放URL: " + currentAudioUrl);
        Logger.i(TAG, "当前播放状态: isPlaying=" + isPlaying + ", isPrepared=" + isPrepared);

        // A null or empty URL is rejected before any state changes. The callback is not stored,
        // and whatever is already playing continues.
        if (audioUrl == null || audioUrl.isEmpty()) {
            Logger.e(TAG, "播放URL为空或null");
            if (callback != null) {
                callback.onError("音频URL为空");
            }
            return;
        }

        // 保存回调
        this.currentCallback = callback;

        // 重置重试标志
        hasRetriedForYoudao = false;

        // release leaves exoPlayer null and unregisters the receiver, so the player, the focus
        // request and the receiver are all rebuilt here before use.
        if (exoPlayer == null) {
            Logger.i(TAG, "播放器已释放，重新初始化");
            initExoPlayer();
            initAudioManager();
            initAppAudioFocusReceiver();
        }

        // 如果正在播放同一URL，先停止，避免重复加载
        if (isPlaying && audioUrl.equals(currentAudioUrl)) {
            Logger.i(TAG, "点击的是同一URL，先停止再开始");
            stop();
        }

        // 停止当前播放
        stop();

        // 设置新音频
        currentAudioUrl = audioUrl;

        Logger.i(TAG, "开始播放单词音频: " + audioUrl);
        Logger.i(TAG, "通知 " + globalListeners.size() + " 个监听器播放开始");

        // 通知全局监听器
        for (GlobalPlaybackListener listener : globalListeners) {
            // Fires as soon as playback is requested, before any audio is loaded or heard.
            listener.onPlaybackStarted(audioUrl);
        }

        // 通知准备
        if (callback != null) {
            callback.onPrepare();
        }

        // 准备音频源，使用更全面的请求头
        Map<String, String> headers = getHeadersForUrl(audioUrl);

        // 创建自定义的 DataSource.Factory
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent("Mozilla/5.0 (Android) ExoPlayer/Media3")
                .setAllowCrossProtocolRedirects(true)
                .setDefaultRequestProperties(headers);

        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(audioUrl)
                .setMediaId("word_audio")
                .build();

        // A fresh factory is built per call so this URL's headers go with its requests; the source
        // reads a single progressive file.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem);

        exoPlayer.setMediaSource(mediaSource);
        Logger.i(TAG, "创建 MediaItem 并准备播放，请求头: " + headers);

        // 准备播放
        exoPlayer.prepare();
        // Both flags are set right after prepare and play are called, before the player reaches
        // READY. They mean playback was requested, not that sound is audible.
        isPrepared = true;

        // 请求音频焦点
        exoPlayer.setVolume(1.0f);
        // Playback goes ahead whatever the focus result is; a refusal is only logged.
        requestAudioFocus();

        // 请求应用级音频焦点
        AppAudioFocusManager.getInstance(context).requestAudioFocus("word_player");

        // 开始播放
        Logger.i(TAG, "ExoPlayer 开始播放");
        exoPlayer.play();
        isPlaying = true;

        Logger.i(TAG, "=== playAudio 完成 ===");
    }

    /**
     * 请求音频焦点
     */
    private void requestAudioFocus() {
        if (audioManager == null) return;

        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            result = audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        // A delayed grant also lands here and is logged as not granted, even though focus may
        // arrive later.
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.w(TAG, "Audio focus not granted");
        }
    }

    /**
     * 释放音频焦点
     */
    private void abandonAudioFocus() {
        if (audioManager == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest);
        } else {
            audioManager.abandonAudioFocus(this);
        }
    }

    // ==================== ExoPlayer 状态监听 ====================
    @Override
    public void onPlaybackStateChanged(int state) {
        switch (state) {
            case Player.STATE_BUFFERING:
                Logger.d(TAG, "播放状态变化: BUFFERING, url=" + currentAudioUrl);
                break;
            case Player.STATE_READY:
                // READY also follows any later rebuffering, so onStart can be called more than
                // once for one sound.
                if (exoPlayer.getPlayWhenReady()) {
                    notifyStart();
                    Logger.d(TAG, "播放状态变化: READY & playing, url=" + currentAudioUrl);
                }
                break;
            case Player.STATE_ENDED:
                // isPrepared stays true after ENDED; only isPlaying is cleared, and focus is given
                // back.
                isPlaying = false;
                notifyCompletion();
                abandonAudioFocus();
                Logger.d(TAG, "播放状态变化: ENDED, url=" + currentAudioUrl);
                break;
            case Player.STATE_IDLE:
                Logger.d(TAG, "播放状态变化: IDLE, url=" + currentAudioUrl);
                break;
        }
    }

    @Override
    public void onPlayerError(@NonNull final PlaybackException error) {
        Logger.e(TAG, "播放错误: " + (error != null ? error.getMessage() : "null") + ", code=" + (error != null ? error.errorCode : -1) + ", cause=" + (error != null && error.getCause() != null ? error.getCause().toString() : "null"));

        boolean hasCallback = currentCallback != null;
        // Only the dictvoice path counts as youdao here, so other youdao URLs take the plain error
        // path.
        boolean isYoudao = currentAudioUrl != null && currentAudioUrl.contains("dict.youdao.com/dictvoice");

        // 若存在错误回调且有道链接播放失败，跳过协议切换重试，直接触发错误回调
        if (hasCallback && isYoudao) {
            Logger.i(TAG, "有道链接失败且有错误回调，跳过协议切换重试，直接触发错误回调以快速切换到百度TTS");
            isPlaying = false;
            notifyError(error != null ? error.getMessage() : "unknown error");
            abandonAudioFocus();
            return;
        }

        // 对有道链接独有的处理：协议切换重试一次（仅当无错误回调时执行）
        if (!hasRetriedForYoudao && isYoudao) {
            hasRetriedForYoudao = true;
            String newUrl = currentAudioUrl.startsWith("https://") ? currentAudioUrl.replaceFirst("https://", "http://") : currentAudioUrl.replaceFirst("http://", "https://");
            Logger.i(TAG, "尝试切换协议重试: " + newUrl);

            Map<String, String> headers = getHeadersForUrl(newUrl);
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                    .setUserAgent("Mozilla/5.0 (Android) ExoPlayer/Media3")
                    .setAllowCrossProtocolRedirects(true)
                    .setDefaultRequestProperties(headers);

            MediaItem retryMediaItem = new MediaItem.Builder()
                    .setUri(newUrl)
                    .setMediaId("word_audio_retry")
                    .build();

            ProgressiveMediaSource retryMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(retryMediaItem);

            // currentAudioUrl now holds the switched URL, so later same-URL checks and logs
            // compare against it.
            currentAudioUrl = newUrl;

            // 先准备新的媒体源，再播放
            exoPlayer.setMediaSource(retryMediaSource);
            exoPlayer.prepare();
            exoPlayer.play();
            return;
        }

        // Non-youdao errors, and youdao errors after the retry, end here: the flags are cleared,
        // the caller is told and focus is released.
        isPlaying = false;
        notifyError(error != null ? error.getMessage() : "unknown error");
        abandonAudioFocus();
    }

    /**
     * 通知播放开始
     */
    private void notifyStart() {
        if (currentCallback != null) {
            currentCallback.onStart();
        }
    }

    /**
     * 通知播放完成
     */
    private void notifyCompletion() {
        if (currentCallback != null) {
            currentCallback.onCompletion();
        }
    }

    /**
     * 通知播放错误
     */
    private void notifyError(String error) {
        if (currentCallback != null) {
            currentCallback.onError(error);
        }
    }

    // ==================== AudioManager.OnAudioFocusChangeListener ====================
    @Override
    public void onAudioFocusChange(int focusChange) {
        // Posted to the main looper so the player and the flags are changed on the main thread,
        // whichever thread delivers the focus change.
        mainHandler.post(() -> {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // 恢复降低过的音量
                    if (exoPlayer != null) {
                        exoPlayer.setVolume(1.0f);
                    }
                    // Resumes only a sound that was paused by a focus loss. stop clears
                    // isPrepared, so a late GAIN after stop does not restart anything.
                    if (isPrepared && !isPlaying) {
                        exoPlayer.play();
                        isPlaying = true;
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // Permanent and transient loss are both handled as a pause that keeps
                    // isPrepared, so a later GAIN can resume.
                    if (isPlaying) {
                        exoPlayer.pause();
                        isPlaying = false;
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // 可以选择降低音量而不是暂停
                    if (isPlaying) {
                        // Ducks to 30% volume; full volume comes back on GAIN or on the next
                        // playAudio.
                        exoPlayer.setVolume(0.3f); // 降低音量
                    }
                    break;
            }
        });
    }

    // ==================== 播放控制方法 ====================

    /**
     * 停止播放
     */
    public void stop() {
        Logger.i(TAG, "=== stop 调用 ===");
        Logger.i(TAG, "停止前状态: isPlaying=" + isPlaying + ", URL=" + currentAudioUrl);

        // With no player, nothing changes and global listeners are not notified.
        if (exoPlayer != null) {
            exoPlayer.stop();
            isPlaying = false;
            isPrepared = false;
            abandonAudioFocus();
            Logger.i(TAG, "单词音频播放已停止");

            // 通知全局监听器
            Logger.i(TAG, "通知 " + globalListeners.size() + " 个监听器播放停止");
            for (GlobalPlaybackListener listener : globalListeners) {
                listener.onPlaybackStopped();
            }
            Logger.i(TAG, "=== stop 完成 ===");
        } else {
            Logger.w(TAG, "ExoPlayer为空，跳过停止");
        }
    }

    /**
     * 获取当前播放状态
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * 获取当前播放的URL
     */
    public String getCurrentAudioUrl() {
        return currentAudioUrl;
    }

    /**
     * 释放资源
     */
    public void release() {
        // stop runs first, while the player still exists, so focus is abandoned and listeners hear
        // "stopped" before the player is released.
        stop();
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }

        // 取消注册广播接收器
        if (appAudioFocusReceiver != null) {
            try {
                context.unregisterReceiver(appAudioFocusReceiver);
            } catch (Exception e) {
                Log.e(TAG, "Error unregistering broadcast receiver", e);
            }
            appAudioFocusReceiver = null;
        }

        currentCallback = null;
        currentAudioUrl = "";

        Logger.i("单词播放器资源已释放");
        // 注意：不释放instance，因为是单例，可以重用
    }

    // ==================== 全局播放状态监听器 ====================
    public interface GlobalPlaybackListener {
        void onPlaybackStarted(String audioUrl);
        void onPlaybackStopped();
    }

    /**
     * 添加全局播放状态监听器
     */
    public void addGlobalListener(GlobalPlaybackListener listener) {
        // Duplicates are detected with equals, and null is ignored, so each listener is notified
        // once per event.
        if (listener != null && !globalListeners.contains(listener)) {
            globalListeners.add(listener);
        }
    }

    /**
     * 移除全局播放状态监听器
     */
    public void removeGlobalListener(GlobalPlaybackListener listener) {
        // Removing a listener that was never added, or null, leaves the list unchanged.
        globalListeners.remove(listener);
    }
}
