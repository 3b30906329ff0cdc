/*
 * Keeps one ExoPlayer for a course's chapter audio and drives it through a playlist, a current
 * index and a resume position held in fields. Callers set the course and list with setPlayList,
 * optionally pick an index, then call play. prepareAndPlay loads a local mp3 if one exists and the
 * track's URL otherwise, starts a 20-second loading timeout and begins playback. ExoPlayer's
 * Player.Listener callbacks update loading, duration and position, advance at track end, and send
 * errors to a failure counter that skips ahead twice before stopping. System audio focus loss and
 * an in-app broadcast both pause playback, and state changes are pushed to every registered
 * AudioPlayerListener.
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
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.utils.AppAudioFocusManager;
import com.sollevo.en.grammar.jetpack.utils.DownLoadDefin;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 音频播放器管理器 - 单例模式 负责管理音频播放、播放列表、播放状态等
 * <p>
 * - 实现音频焦点管理(onAudioFocusChange方法)
 * - 使用SharedPreferences保存播放状态
 */
@UnstableApi
public class AudioPlayerManager implements Player.Listener, AudioManager.OnAudioFocusChangeListener {

    /**
     * 播放模式枚举
     */
    public enum PlayMode {
        /**
         * togglePlayMode cycles through these in order: REPEAT_ALL, then REPEAT_ONE, then SHUFFLE,
         * then back to REPEAT_ALL.
         */
        REPEAT_ALL,     // 列表循环
        REPEAT_ONE,     // 单曲循环
        SHUFFLE         // 随机播放
    }

    /**
     * 播放器监听器接口
     */
    public interface AudioPlayerListener {
        /**
         * Receives the course passed to setCurrentCourse or setPlayList, which may be null.
         */
        void onCurrentCourseChanged(ClassInfoEntity courseInfo);

        /**
         * Called about once a second while playing and on position jumps, with milliseconds read
         * from ExoPlayer.
         */
        void onCurrentPositionChanged(long position);

        /**
         * track is null when the playlist is empty or the index is past its end, while index still
         * carries currentIndex.
         */
        void onCurrentTrackChanged(AChapterJsonEntity track, int index);

        void onDurationChanged(long duration);

        /**
         * The text is a string resource, or a resource joined with a failure message, and after
         * the third failure in a row a stop notice is appended.
         */
        void onError(String error);

        void onLoadingChanged(boolean isLoading);

        void onPlayModeChanged(PlayMode playMode);

        /**
         * Mirrors the isPlaying field, which is set both by this manager directly and by ExoPlayer
         * through onIsPlayingChanged.
         */
        void onPlaybackStateChanged(boolean isPlaying);

        // 请求播放下一首前的回调（参数：即将播放的索引）
        // 如果返回false，则暂停并不切换
        boolean onRequestNextTrack(int nextIndex);

        // 请求播放上一首前的回调（参数：即将播放的索引）
        // 如果返回false，则暂停并不切换
        boolean onRequestPreviousTrack(int prevIndex);
    }

    // 单例实例
    private static AudioPlayerManager instance;
    private static final String TAG = "AudioPlayerManager";

    // Context引用，防止内存泄漏 - 只使用ApplicationContext
    private Context context;

    // ExoPlayer实例
    private ExoPlayer exoPlayer;

    // 播放列表
    private List<AChapterJsonEntity> playList = new ArrayList<>();
    /**
     * Index into playList. setCurrentIndex keeps it in range, but setPlayList resets it to 0 even
     * for an empty list, so readers check it against the size.
     */
    private int currentIndex = 0;
    private ClassInfoEntity currentCourse;
    /**
     * Compared with lastPreparedCourseId in play and in isMediaPreparedForCurrentCourse. Only the
     * two-argument setPlayList and release change it.
     */
    private String currentCourseObjectId = null; // 当前课程的objectId，用于识别课程切换
    private boolean isPlaying = false;
    /**
     * Set once prepareAndPlay has loaded a source. setCurrentIndex, setPlayList, stop, release and
     * the third failure clear it, so the next play reloads the source instead of resuming.
     */
    private boolean isPrepared = false;
    /**
     * Milliseconds. prepareAndPlay seeks to any value above zero, so this field doubles as the
     * resume point for the next load.
     */
    private long currentPosition = 0;
    private long duration = 0;

    // 媒体准备状态：追踪上次准备过的课程和标题
    private String lastPreparedCourseId = null;
    /**
     * Together with lastPreparedCourseId, this lets play notice that the course or track title
     * changed under a player that is already prepared.
     */
    private String lastPreparedTitle = null;

    // 进度更新
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every second only while isPlaying is true. Once it sees false, the chain ends
     * until startProgressUpdates runs again.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer != null && isPlaying) {
                notifyCurrentPositionChanged();
                progressHandler.postDelayed(this, 1000);
            }
        }
    };

    // 加载状态跟踪
    private boolean isLoading = false;

    // 音频焦点管理 - 使用系统服务
    private AudioManager audioManager;

    // 播放模式
    private PlayMode playMode = PlayMode.REPEAT_ALL;

    // 预下载配置
    private boolean requirePreDownload = false;

    // 音频焦点请求
    private android.media.AudioFocusRequest audioFocusRequest;

    // 播放失败重试机制
    private static final int MAX_CONSECUTIVE_PLAY_FAILURES = 3;
    /**
     * Counts failures since the last STATE_READY or the last user play. At 3, handlePlayFailure
     * stops instead of skipping.
     */
    private int consecutivePlayFailures = 0;

    // 加载超时机制
    private static final long LOADING_TIMEOUT = 20000; // 20秒
    private final Handler loadingTimeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on each startLoadingTimeout so that cancelLoadingTimeout removes exactly the
     * pending check.
     */
    private Runnable loadingTimeoutRunnable;
    /**
     * A second guard besides removeCallbacks: a timeout runnable that still runs after
     * cancelLoadingTimeout sees false and does nothing.
     */
    private boolean isLoadingTimeoutActive = false; // 标记是否正在检查加载超时

    // 监听器列表
    private List<AudioPlayerListener> listeners = new ArrayList<>();

    /**
     * 私有构造函数，防止外部实例化
     */
    private AudioPlayerManager(Context context) {
        // Every later step, including ExoPlayer construction, depends on the context.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        // 使用ApplicationContext避免内存泄漏
        this.context = context.getApplicationContext();
        // The player is built first because the broadcast receiver set up last calls pause, which
        // needs the player.
        initExoPlayer();
        initAudioManager();

        // 初始化应用内音频焦点广播接收器
        initAppAudioFocusReceiver();
    }

    /**
     * 应用内音频焦点广播接收器
     */
    private BroadcastReceiver appAudioFocusReceiver;

    // 标记广播接收器是否已注册
    private boolean isAppAudioFocusReceiverRegistered = false;

    /**
     * 初始化应用内音频焦点广播接收器
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void initAppAudioFocusReceiver() {
        appAudioFocusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.sollevo.en.grammar.REQUEST_APP_AUDIO_FOCUS".equals(intent.getAction())) {
                    // A sender with any other id, including a missing extra that reads as null,
                    // pauses this player.
                    String requestingPlayerId = intent.getStringExtra("player_id");

                    // 如果不是Media3自己请求，则暂停Media3播放
                    if (!"media3".equals(requestingPlayerId) && isPlaying) {
                        Log.d(TAG, "Received audio focus request from: " + requestingPlayerId + ", pausing Media3 player");
                        // 在主线程中暂停
                        progressHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                pause();
                            }
                        });
                    }
                }
            }
        };

        // 注册广播接收器
        ensureAppAudioFocusReceiverRegistered();
    }

    /**
     * 确保应用内音频焦点广播接收器已注册
     */
    private void ensureAppAudioFocusReceiverRegistered() {
        // The flag makes repeated calls from ensurePlayerReady register only once. A failed
        // registration leaves the flag false, so the next call tries again.
        if (context != null && appAudioFocusReceiver != null && !isAppAudioFocusReceiverRegistered) {
            IntentFilter filter = new IntentFilter("com.sollevo.en.grammar.REQUEST_APP_AUDIO_FOCUS");
            try {
                // On API 33 and higher the receiver is registered as not exported, so only
                // broadcasts from this app reach it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13+ (API 33+) 注册时需要指定导出标志
                    context.registerReceiver(appAudioFocusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    // Android 12- (API 32-) 使用传统的 registerReceiver 方法
                    //noinspection UnspecifiedRegisterReceiverFlag
                    context.registerReceiver(appAudioFocusReceiver, filter);
                }
                isAppAudioFocusReceiverRegistered = true;
            } catch (Exception e) {
                Log.w(TAG, "Failed to register app audio focus receiver", e);
            }
        }
    }

    /**
     * 确保播放器已准备好
     */
    private void ensurePlayerReady() {
        // Rebuilds what release cleared. After release, exoPlayer is null, so the next getInstance
        // or play creates a fresh player and registers the receiver again.
        if (context == null) {
            Log.e(TAG, "Context is null, cannot ensure player ready");
            return;
        }
        
        if (exoPlayer == null) {
            Log.d(TAG, "ExoPlayer is null, reinitializing");
            initExoPlayer();
            // A new player has no media item, so the next play must go through prepareAndPlay.
            isPrepared = false;
        }

        if (audioManager == null) {
            initAudioManager();
        }

        // 确保应用内音频焦点广播接收器已注册
        ensureAppAudioFocusReceiverRegistered();
    }

    /**
     * 获取单例实例
     */
    public static synchronized AudioPlayerManager getInstance(Context context) {
        // Later calls keep the first instance and only call ensurePlayerReady when given a
        // non-null context, which restores a player after release.
        if (instance == null) {
            instance = new AudioPlayerManager(context);
        } else {
            // 确保实例已准备好
            if (context != null) {
                instance.ensurePlayerReady();
            }
        }
        return instance;
    }

    /**
     * 获取本地文件路径 - 统一方法，确保点击和播放使用相同的逻辑
     *
     * @param title 音频标题
     * @return 本地文件URI，如果文件不存在则返回null
     */
    private String getLocalFilePath(String title) {
        if (context == null || title == null || title.isEmpty()) {
            return null;
        }

        // The path is the voice download directory plus the title plus .mp3, with no separator
        // added, e.g. title Unit 1 gives the directory string followed by Unit 1.mp3.
        String fileName = title + ".mp3";
        String localPath = DownLoadDefin.getVoiceDir(context) + fileName;
        File localFile = new File(localPath);

        // An empty file counts as missing, so playback falls back to the online URL.
        if (localFile.exists() && localFile.isFile() && localFile.length() > 0) {
            Log.d(TAG, "使用本地文件: " + localPath);
            return "file://" + localPath;
        } else {
            Log.d(TAG, "本地文件不存在，使用在线链接: " + title);
            return null;
        }
    }

    /**
     * 处理播放失败，实现重试机制
     */
    private void handlePlayFailure(String errorMessage) {
        // Loading is cleared before the error goes out, so listeners see loading end first.
        cancelLoadingTimeout();
        isLoading = false;
        notifyLoadingChanged();

        consecutivePlayFailures++;

        // 如果还有下一首且失败次数未达到上限,自动跳到下一首
        if (!playList.isEmpty() && consecutivePlayFailures < MAX_CONSECUTIVE_PLAY_FAILURES) {
            notifyError(errorMessage);
            // next also asks onRequestNextTrack, so a listener's refusal here pauses instead of
            // skipping.
            next();
        } else {
            // 失败次数达到上限,停止自动跳过
            Log.w(TAG, "连续播放失败 " + consecutivePlayFailures + " 次，停止自动跳过");
            String stopMessage = context.getString(R.string.media3_play_stop_after_failures);
            notifyError(errorMessage + "，" + stopMessage);
            // Reset so that a later attempt starts with a fresh allowance of automatic skips.
            consecutivePlayFailures = 0;
            // 不重试，直接停止
            isPrepared = false;
            pause();
        }
    }

    /**
     * 初始化音频管理器和音频焦点
     */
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

        // Only API 26 and higher build a request object. Older versions pass this listener
        // straight to requestAudioFocus and abandonAudioFocus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 标准化音频属性 - 音乐播放
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            // 标准化音频焦点请求
            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(this)
                    .build();
        }
    }

    /**
     * 初始化ExoPlayer
     */
    private void initExoPlayer() {
        exoPlayer = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(context))
                .build();
        // This registration is how onPlaybackStateChanged, onIsPlayingChanged, onPlayerError and
        // onPositionDiscontinuity reach this manager.
        exoPlayer.addListener(this);
    }

    /**
     * 通知当前课程变化
     */
    private void notifyCurrentCourseChanged() {
        for (AudioPlayerListener listener : listeners) {
            listener.onCurrentCourseChanged(currentCourse);
        }
    }

    /**
     * 通知当前位置变化
     */
    private void notifyCurrentPositionChanged() {
        // Refreshes the cached position before notifying, so getCurrentPosition returns the value
        // last sent to listeners.
        currentPosition = exoPlayer != null ? exoPlayer.getCurrentPosition() : 0;
        for (AudioPlayerListener listener : listeners) {
            listener.onCurrentPositionChanged(currentPosition);
        }
    }

    /**
     * 通知当前播放音频轨道变化
     */
    private void notifyCurrentTrackChanged() {
        AChapterJsonEntity track = null;
        if (!playList.isEmpty() && currentIndex < playList.size()) {
            track = playList.get(currentIndex);
        }
        for (AudioPlayerListener listener : listeners) {
            listener.onCurrentTrackChanged(track, currentIndex);
        }
    }

    /**
     * 通知音频时长变化
     */
    private void notifyDurationChanged() {
        // Caches the duration as well, and seekToProgress reads that cached value.
        duration = exoPlayer != null ? exoPlayer.getDuration() : 0;
        for (AudioPlayerListener listener : listeners) {
            listener.onDurationChanged(duration);
        }
    }

    /**
     * 通知错误
     *
     * @param error 错误信息
     */
    private void notifyError(String error) {
        for (AudioPlayerListener listener : listeners) {
            listener.onError(error);
        }
    }

    /**
     * 通知加载状态变化
     */
    private void notifyLoadingChanged() {
        for (AudioPlayerListener listener : listeners) {
            listener.onLoadingChanged(isLoading);
        }
    }

    /**
     * 通知播放模式变化
     */
    private void notifyPlayModeChanged() {
        for (AudioPlayerListener listener : listeners) {
            listener.onPlayModeChanged(playMode);
        }
    }

    /**
     * 通知播放状态变化
     */
    private void notifyPlaybackStateChanged() {
        for (AudioPlayerListener listener : listeners) {
            listener.onPlaybackStateChanged(isPlaying);
        }
    }

    /**
     * 准备并播放音频
     */
    private void prepareAndPlay() {
        // Does nothing for an empty list or an index past its end, so callers get no error and no
        // loading signal in that case.
        if (playList.isEmpty() || currentIndex >= playList.size()) {
            return;
        }
        
        // 确保播放器已准备好
        ensurePlayerReady();
        
        // 检查播放器是否可用
        if (exoPlayer == null) {
            Log.e(TAG, "prepareAndPlay: ExoPlayer unavailable after ensurePlayerReady");
            // Falls back to a fixed English text when no context is available for the resource.
            String errorMsg = context != null ? context.getString(R.string.play_error_str) : "Player unavailable";
            notifyError(errorMsg);
            return;
        }
        
        // 每次播放都设置当前索引对应的音频源
        AChapterJsonEntity track = playList.get(currentIndex);
        // A missing URL counts as a failure even when a local file exists, because the local
        // lookup only happens after this check.
        if (track.getVoiceUrl() == null || track.getVoiceUrl().isEmpty()) {
            handlePlayFailure("音频URL为空");
            return;
        }

        // 检查是否使用本地文件 - 使用统一方法，确保点击和播放使用相同的逻辑
        String audioUrl = getLocalFilePath(track.getTitle());
        // A local file takes priority over the URL.
        if (audioUrl == null) {
            audioUrl = track.getVoiceUrl();
        }

        Log.d(TAG, "准备播放音频: " + track.getTitle() + ", URL: " + audioUrl + ", 课程objectId: " + currentCourseObjectId);

        // The media id is the playlist index as text. play compares it with currentIndex to tell
        // whether the loaded item is still the right one.
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(audioUrl)
                .setMediaId(String.valueOf(currentIndex))
                .build();

        exoPlayer.setMediaItem(mediaItem);
        
        // 记录已准备的课程和标题
        lastPreparedCourseId = currentCourseObjectId;
        lastPreparedTitle = track.getTitle();
        
        // 设置为加载状态
        isLoading = true;
        // Loading is reported before prepare, so listeners can show progress until STATE_READY
        // clears it.
        notifyLoadingChanged();

        // 启动加载超时检测
        startLoadingTimeout();

        // The timeout started just before prepare, so a load that never reaches STATE_READY still
        // ends within 20 seconds.
        exoPlayer.prepare();
        isPrepared = true;

        // 恢复播放位置
        if (currentPosition > 0) {
            // Resumes a saved or set position, e.g. 45000 from setCurrentPosition starts 45
            // seconds in. next, previous and track end reset the position to 0 before calling
            // here.
            exoPlayer.seekTo(currentPosition);
        }

        // 请求音频焦点
        requestAudioFocus();

        // 通知应用内音频焦点管理器，标记Media3正在播放
        AppAudioFocusManager.getInstance(context).requestAudioFocus("media3");

        // 开始播放
        exoPlayer.play();
        // Set directly rather than waiting for onIsPlayingChanged, so listeners hear of the new
        // track and the playing state at once.
        isPlaying = true;
        notifyCurrentTrackChanged();
        notifyPlaybackStateChanged();
        startProgressUpdates();
    }

    /**
     * 请求音频焦点
     */
    private void requestAudioFocus() {
        if (audioManager == null) return;

        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0+使用AudioFocusRequest
            result = audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            // Android 8.0以下使用传统方式
            result = audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }

        // A refused focus request is only logged, and playback starts anyway.
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.w(TAG, "Audio focus not granted");
        }
    }

    /**
     * 保存播放状态到SharedPreferences
     */
    private void savePlaybackState() {
        // With no context, an empty list or an out-of-range index, nothing is written.
        if (context == null || playList.isEmpty() || currentIndex >= playList.size()) {
            return;
        }

        AChapterJsonEntity currentTrack = playList.get(currentIndex);
        if (currentTrack != null) {
            try {
                // 保存当前播放的音频标题和状态
                SharedPreferencesUtil.putString(context, "shared_audio_current_title",
                        currentTrack.getTitle());
                SharedPreferencesUtil.putInt(context, "shared_audio_current_index", currentIndex);
                SharedPreferencesUtil.putLong(context, "shared_audio_current_position", currentPosition);
                SharedPreferencesUtil.putLong(context, "shared_audio_current_duration", duration);
                // The stored flag is false whatever the live state, because this method also runs
                // from pause.
                SharedPreferencesUtil.putBoolean(context, "shared_audio_is_playing", false); // 暂停状态

                // 保存当前课程的objectId
                if (currentCourse != null && currentCourse.getObjectId() != null) {
                    SharedPreferencesUtil.putString(context, "shared_audio_current_course_objectid",
                            currentCourse.getObjectId());
                    Log.d(TAG, "保存课程objectId: " + currentCourse.getObjectId());
                }

                Log.d(TAG, "保存播放状态: " + currentTrack.getTitle() + " 位置: " + currentPosition);
            } catch (Exception e) {
                Log.e(TAG, "保存播放状态失败", e);
            }
        }
    }

    /**
     * 启动加载超时检测
     */
    private void startLoadingTimeout() {
        // 取消之前的超时检测
        cancelLoadingTimeout();

        // 标记正在检查加载超时
        isLoadingTimeoutActive = true;

        // 创建新的超时检测
        loadingTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // 基于标志判断：只有当超时检测标志为true且仍在加载时才触发
                if (isLoadingTimeoutActive && isLoading) {
                    // Reached only when STATE_READY, a pause, a stop or a track change has not
                    // cancelled this check within 20 seconds.
                    Log.w(TAG, "加载超时，跳到下一首。当前索引: " + currentIndex);
                    String timeoutMsg = context.getString(R.string.media3_play_load_timeout);
                    handlePlayFailure(timeoutMsg);
                }
            }
        };

        // Posted on the main looper, where loadingTimeoutHandler runs the check.
        loadingTimeoutHandler.postDelayed(loadingTimeoutRunnable, LOADING_TIMEOUT);
        Log.d(TAG, "启动加载超时检测，索引: " + currentIndex);
    }

    /**
     * 启动进度更新
     */
    private void startProgressUpdates() {
        // Removing first keeps a single one-second chain, even though play, BUFFERING, READY and
        // onIsPlayingChanged all call this.
        progressHandler.removeCallbacks(progressUpdater);
        progressHandler.postDelayed(progressUpdater, 1000);
    }

    /**
     * 停止进度更新
     */
    private void stopProgressUpdates() {
        progressHandler.removeCallbacks(progressUpdater);
    }

    /**
     * 添加监听器
     */
    public void addListener(AudioPlayerListener listener) {
        // Duplicates, judged by equals, are ignored, so each listener hears each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 获取当前课程信息
     */
    public ClassInfoEntity getCurrentCourse() {
        return currentCourse;
    }

    /**
     * 获取当前播放索引
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * 获取当前播放位置
     */
    public long getCurrentPosition() {
        return currentPosition;
    }

    /**
     * 获取当前播放的音频轨道信息
     */
    public AChapterJsonEntity getCurrentTrack() {
        if (!playList.isEmpty() && currentIndex < playList.size()) {
            return playList.get(currentIndex);
        }
        return null;
    }

    /**
     * 获取音频时长
     */
    public long getDuration() {
        return duration;
    }

    /**
     * 获取音频列表（返回副本避免外部修改）
     */
    public List<AChapterJsonEntity> getPlayList() {
        // A copy, so callers cannot change the list the player walks.
        return new ArrayList<>(playList);
    }

    /**
     * 获取播放模式
     */
    public PlayMode getPlayMode() {
        return playMode;
    }

    /**
     * 获取加载状态
     */
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * 检查当前课程的媒体是否已经准备好（用于检测恢复的播放）
     * @return 如果播放器已准备好且匹配当前课程，返回true
     */
    public boolean isMediaPreparedForCurrentCourse() {
        // True only when a source was loaded for the same course id as the current one. A null
        // current id always gives false.
        return isPrepared && currentCourseObjectId != null && 
               currentCourseObjectId.equals(lastPreparedCourseId);
    }

    /**
     * 获取播放状态
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * 获取预下载配置
     */
    public boolean isRequirePreDownload() {
        return requirePreDownload;
    }

    /**
     * 播放下一首
     */
    public void next() {
        // With an empty list, nothing happens and no listener is asked.
        if (playList.isEmpty()) {
            return;
        }

        int nextIndex;
        switch (playMode) {
            case SHUFFLE:
                // A uniform pick over 0 to size minus 1, which can land on the current index
                // again.
                nextIndex = (int) (Math.random() * playList.size());
                break;
            case REPEAT_ONE:
                // The same track restarts, e.g. index 2 stays 2.
                nextIndex = currentIndex;
                break;
            case REPEAT_ALL:
            default:
                // Wraps around: with 5 tracks, index 4 goes to 0.
                nextIndex = (currentIndex + 1) % playList.size();
                break;
        }

        // 在切换前检查VIP权限等条件
        boolean shouldProceed = true;
        // The first listener that returns false blocks the move, and later listeners are not
        // asked.
        for (AudioPlayerListener listener : listeners) {
            if (!listener.onRequestNextTrack(nextIndex)) {
                shouldProceed = false;
                break;
            }
        }

        if (!shouldProceed) {
            // 停止播放
            pause();
            Log.d(TAG, "VIP检查失败，停止播放下一首，索引: " + nextIndex);
            return;
        }

        // The old track's timeout is cancelled before the index moves, so it cannot fire against
        // the new track.
        cancelLoadingTimeout();
        clearPlaybackState();
        // Reset first, because prepareAndPlay would otherwise seek the new track to the old
        // track's position.
        currentPosition = 0;
        currentIndex = nextIndex;
        prepareAndPlay();
    }

    /**
     * 清除播放状态
     */
    public void clearPlaybackState() {
    }

    /**
     * 音频焦点变化监听
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // 获得音频焦点，但不自动播放
                break;
            // Posted to the main-looper handler so that pause runs on the same thread as the
            // progress updates. Regaining focus never resumes playback.
            case AudioManager.AUDIOFOCUS_LOSS:
                // 失去音频焦点，暂停播放
                progressHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        pause();
                    }
                });
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                // 临时失去音频焦点，正在播放时暂停
                boolean isPlayingTransient = isPlaying;
                progressHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isPlayingTransient) {
                            pause();
                        }
                    }
                });
                break;
            }
        }
    }

    /**
     * 播放/暂停状态变化回调
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // ExoPlayer's own view overwrites the field, so a buffering stall or the end of a track
        // also reports not playing.
        this.isPlaying = isPlaying;
        notifyPlaybackStateChanged();

        if (isPlaying) {
            // 开始播放时启动进度更新
            startProgressUpdates();
        } else {
            // 暂停时停止进度更新
            stopProgressUpdates();
        }
    }

    /**
     * 播放状态变化回调
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_IDLE:
                break;
            case Player.STATE_BUFFERING:
                // Progress updates start here too, but progressUpdater stops itself while
                // isPlaying is false.
                isLoading = true;
                notifyLoadingChanged();
                // 开始缓冲时也启动进度更新
                startProgressUpdates();
                break;
            case Player.STATE_READY:
                // The duration is read at READY because the player may not know it before then.
                duration = exoPlayer.getDuration();
                isLoading = false;
                notifyLoadingChanged();
                notifyDurationChanged();
                // 数据准备好后开始进度更新
                startProgressUpdates();
                // 取消加载超时检测
                cancelLoadingTimeout();
                // 重置连续失败计数
                consecutivePlayFailures = 0;
                Log.d(TAG, "音频加载成功，索引: " + currentIndex);
                break;
            case Player.STATE_ENDED:
                isLoading = false;
                notifyLoadingChanged();
                stopProgressUpdates();
                // 取消加载超时检测
                cancelLoadingTimeout();
                // REPEAT_ONE replays in place without asking listeners. The other modes go through
                // next, which does ask onRequestNextTrack.
                if (playMode == PlayMode.REPEAT_ONE) {
                    currentPosition = 0;
                    prepareAndPlay();
                } else {
                    next();
                }
                break;
        }
    }

    /**
     * 播放错误回调
     */
    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        Log.e(TAG, "播放错误: " + error.getMessage());
        // The exception message is appended to the localized error text before the retry logic
        // runs.
        String errorMessage = context.getString(R.string.play_error_str) + ": " + error.getMessage();
        handlePlayFailure(errorMessage);
    }

    /**
     * 位置变化回调
     */
    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition,
                                        @NonNull Player.PositionInfo newPosition,
                                        int reason) {
        // Covers seeks and other jumps, so listeners hear about them without waiting up to a
        // second.
        currentPosition = exoPlayer.getCurrentPosition();
        notifyCurrentPositionChanged();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Does nothing before a player exists. Otherwise every pause also saves the title, the
        // index and the last cached position.
        if (exoPlayer == null) return;

        cancelLoadingTimeout();
        exoPlayer.pause();
        isPlaying = false;
        notifyPlaybackStateChanged();
        // 暂停时立即停止进度更新
        stopProgressUpdates();

        // 保存播放状态
        savePlaybackState();
    }

    /**
     * 开始播放
     */
    public void play() {
        // 确保播放器已准备好
        ensurePlayerReady();
        
        // ensurePlayerReady runs first, so play also works after release has cleared the player.
        if (exoPlayer == null || playList.isEmpty()) return;

        // 重置连续失败计数（用户主动点击播放，重新激活重试机制）
        consecutivePlayFailures = 0;

        // The first play after setPlayList, setCurrentIndex, stop or a stop after repeated
        // failures goes straight to loading.
        if (!isPrepared) {
            prepareAndPlay();
            return;
        }

        // 检查当前播放列表是否与已准备的媒体匹配
        // 如果课程或标题发生变化，需要重新准备
        MediaItem currentMediaItem = exoPlayer.getCurrentMediaItem();
        String currentIndexStr = String.valueOf(currentIndex);

        // 检查是否需要重新准备媒体（课程切换或标题变化）
        boolean courseChanged = false;
        boolean urlChanged = false;
        
        // 检查课程是否变化
        if (lastPreparedCourseId == null && currentCourseObjectId != null) {
            courseChanged = true;
        } else if (lastPreparedCourseId != null && !lastPreparedCourseId.equals(currentCourseObjectId)) {
            courseChanged = true;
        }
        
        // 检查标题是否变化
        String currentTrackTitle = null;
        if (!playList.isEmpty() && currentIndex < playList.size()) {
            AChapterJsonEntity currentTrack = playList.get(currentIndex);
            currentTrackTitle = currentTrack != null ? currentTrack.getTitle() : null;
        }
        
        // The comparison is by title, the same key that getLocalFilePath uses to find a local
        // file.
        if (lastPreparedTitle == null && currentTrackTitle != null) {
            urlChanged = true;
        } else if (lastPreparedTitle != null && !lastPreparedTitle.equals(currentTrackTitle)) {
            urlChanged = true;
        }

        // Reloads from position 0 when the loaded id differs from the current index, or when the
        // course or title differs, e.g. media id 3 with currentIndex 4. If everything matches,
        // playback resumes where ExoPlayer paused.
        if ((currentMediaItem == null || !currentIndexStr.equals(currentMediaItem.mediaId))
                || courseChanged || urlChanged) {
            // 需要重新准备媒体
            currentPosition = 0;
            prepareAndPlay();
        } else {
            // 当前媒体已准备好，直接播放
            // 请求音频焦点
            requestAudioFocus();

            // 通知应用内音频焦点管理器，标记Media3正在播放
            AppAudioFocusManager.getInstance(context).requestAudioFocus("media3");

            // The resume path skips the loading state and the timeout, because the item is already
            // loaded.
            exoPlayer.play();
            isPlaying = true;
            notifyPlaybackStateChanged();
            // 开始进度更新
            startProgressUpdates();
        }
    }

    /**
     * 播放上一首
     */
    public void previous() {
        // With an empty list, nothing happens and no listener is asked.
        if (playList.isEmpty()) {
            return;
        }

        int prevIndex;
        switch (playMode) {
            case SHUFFLE:
                prevIndex = (int) (Math.random() * playList.size());
                break;
            case REPEAT_ONE:
                prevIndex = currentIndex;
                break;
            case REPEAT_ALL:
            default:
                // Adding the size before the modulo keeps the result non-negative: with 5 tracks,
                // index 0 gives (0-1+5)%5 = 4.
                prevIndex = (currentIndex - 1 + playList.size()) % playList.size();
                break;
        }

        // 在切换前检查VIP权限等条件
        boolean shouldProceed = true;
        // The first listener that returns false blocks the move, and later listeners are not
        // asked.
        for (AudioPlayerListener listener : listeners) {
            if (!listener.onRequestPreviousTrack(prevIndex)) {
                shouldProceed = false;
                break;
            }
        }

        if (!shouldProceed) {
            // 停止播放
            pause();
            Log.d(TAG, "VIP检查失败，停止播放上一首，索引: " + prevIndex);
            return;
        }

        // Cancelled before the index moves, for the same reason as in next.
        cancelLoadingTimeout();
        clearPlaybackState();
        currentPosition = 0;
        currentIndex = prevIndex;
        prepareAndPlay();
    }

    /**
     * 释放资源
     */
    public void release() {
        // The singleton stays in place. A later getInstance or play rebuilds the player through
        // ensurePlayerReady, but listeners removed here must be added again.
        cancelLoadingTimeout();
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        abandonAudioFocus();

        // 清空监听器列表
        listeners.clear();

        // 重置播放状态
        isPlaying = false;
        isPrepared = false;

        // 停止进度更新
        stopProgressUpdates();

        // 取消注册应用内音频焦点广播接收器
        if (appAudioFocusReceiver != null && context != null && isAppAudioFocusReceiverRegistered) {
            // A failed unregister is logged, and the flag is still cleared, so the next ensure
            // call registers the receiver again.
            try {
                context.unregisterReceiver(appAudioFocusReceiver);
            } catch (Exception e) {
                Log.w(TAG, "Failed to unregister app audio focus receiver", e);
            }
            isAppAudioFocusReceiverRegistered = false;
        }

        // 清空当前课程信息
        currentCourse = null;
        // playList, currentIndex and currentPosition survive release.
        currentCourseObjectId = null;
    }

    /**
     * 移除监听器
     */
    public void removeListener(AudioPlayerListener listener) {
        listeners.remove(listener);
    }

    /**
     * 保存播放状态（供外部调用）
     */
    public void savePlaybackStateExternal() {
        savePlaybackState();
    }

    /**
     * 跳转到指定位置
     */
    public void seekTo(long position) {
        // Ignored until a source is prepared. Before that, setCurrentPosition stores a position
        // that prepareAndPlay seeks to.
        if (exoPlayer != null && isPrepared) {
            exoPlayer.seekTo(position);
        }
    }

    /** Seeks to a share of the lesson, 0–100 as the player panel's bar gives it. */
    public void seekToProgress(int progress) {
        // Uses the duration cached at STATE_READY, so it does nothing until a track has loaded.
        long duration = getDuration();
        if (duration > 0) {
            // Multiplies before dividing so the long arithmetic keeps precision: 200000 ms at 37
            // gives 7400000 / 100 = 74000 ms.
            seekTo(duration * progress / 100);
        }
    }

    /**
     * 设置当前课程信息
     */
    public void setCurrentCourse(ClassInfoEntity courseInfo) {
        // Only the course object changes. currentCourseObjectId, which play checks, is set only by
        // the two-argument setPlayList.
        this.currentCourse = courseInfo;
        notifyCurrentCourseChanged();
    }

    /**
     * 设置当前播放索引
     */
    public void setCurrentIndex(int index) {
        // Out-of-range values are ignored without notifying listeners.
        if (index >= 0 && index < playList.size()) {
            this.currentIndex = index;
            Log.d(TAG, "设置当前播放索引: " + index);

            // 重置播放位置
            currentPosition = 0;

            // 重置准备状态，强制重新加载音频源
            isPrepared = false;

            // 通知轨道变化
            notifyCurrentTrackChanged();
        }
    }

    /**
     * 设置当前播放位置
     */
    public void setCurrentPosition(long position) {
        // Only stored. It takes effect when prepareAndPlay next loads a track and seeks to it.
        this.currentPosition = position;
        Log.d(TAG, "设置当前播放位置: " + position);
    }

    /**
     * 设置音频列表
     */
    public void setPlayList(List<AChapterJsonEntity> playList) {
        // Copies the list so later changes to the caller's list do not reach the player. The
        // course id and isPrepared keep their old values.
        this.playList = new ArrayList<>(playList);
        this.currentIndex = 0;
        notifyCurrentTrackChanged();
    }

    /**
     * 设置音频列表 - 带课程变更检测
     *
     * @param playList 播放列表
     * @param course   课程信息
     */
    public void setPlayList(List<AChapterJsonEntity> playList, ClassInfoEntity course) {
        // 检查课程是否发生变化
        String newCourseObjectId = course != null ? course.getObjectId() : null;
        // A null new course never counts as a change, but it still clears currentCourseObjectId
        // below.
        boolean courseChanged = newCourseObjectId != null &&
                !newCourseObjectId.equals(currentCourseObjectId);

        if (courseChanged) {
            Log.d(TAG, "检测到课程切换: " + currentCourseObjectId + " -> " + newCourseObjectId);

            // 停止当前播放
            if (exoPlayer != null && isPlaying) {
                // Stopped only while playing. A paused player keeps its item until the next
                // prepare replaces it.
                exoPlayer.stop();
            }

            // 重置播放状态
            isPrepared = false;
            currentPosition = 0;
            isPlaying = false;

            // 清除播放状态
            clearPlaybackState();

            // 通知监听器播放已停止
            notifyPlaybackStateChanged();

            Log.d(TAG, "课程切换，已重置播放状态");
        }

        // 更新课程信息
        this.currentCourse = course;
        this.currentCourseObjectId = newCourseObjectId;

        // 设置播放列表
        this.playList = new ArrayList<>(playList);
        this.currentIndex = 0;
        // Set false even when the course is the same, so the next play always loads index 0 from
        // the new list.
        this.isPrepared = false; // 重置准备状态，确保重新准备音频源

        // 通知状态变化
        notifyCurrentTrackChanged();
        notifyCurrentCourseChanged();
    }

    /**
     * 设置播放模式
     */
    public void setPlayMode(PlayMode playMode) {
        // Listeners are notified even when the mode is unchanged.
        this.playMode = playMode;
        notifyPlayModeChanged();
    }

    /**
     * 设置播放速度
     */
    public void setPlaybackSpeed(float speed) {
        if (exoPlayer != null) {
            // Applied to the current player only, so a player rebuilt after release starts at its
            // default speed.
            exoPlayer.setPlaybackSpeed(speed);
        }
    }

    /**
     * 设置预下载配置
     */
    public void setRequirePreDownload(boolean requirePreDownload) {
        this.requirePreDownload = requirePreDownload;
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (exoPlayer == null) return;

        cancelLoadingTimeout();
        exoPlayer.stop();
        isPlaying = false;
        // Clearing isPrepared and the position makes the next play reload the current track from
        // its start.
        isPrepared = false;
        currentPosition = 0;
        notifyPlaybackStateChanged();
        // 停止时停止进度更新
        stopProgressUpdates();
    }

    /**
     * 切换播放模式
     */
    public void togglePlayMode() {
        switch (playMode) {
            case REPEAT_ALL:
                setPlayMode(PlayMode.REPEAT_ONE);
                break;
            case REPEAT_ONE:
                // 单曲循环切换为随机播放
                setPlayMode(PlayMode.SHUFFLE);
                break;
            case SHUFFLE:
                // 随机播放切换为循环
                setPlayMode(PlayMode.REPEAT_ALL);
                break;
        }
    }

    /**
     * 播放/暂停切换
     */
    public void togglePlayPause() {
        // The decision uses the cached isPlaying field, which ExoPlayer's callbacks and this
        // manager's own calls both update.
        if (exoPlayer == null) return;

        if (isPlaying) {
            pause();
        } else {
            play();
        }
    }

    /**
     * 取消加载超时检测
     */
    private void cancelLoadingTimeout() {
        // 清除超时检测标志，防止误触发
        isLoadingTimeoutActive = false;

        // The flag is cleared even when no runnable is pending, so a stale check can never fire.
        if (loadingTimeoutRunnable != null) {
            loadingTimeoutHandler.removeCallbacks(loadingTimeoutRunnable);
            loadingTimeoutRunnable = null;
            Log.d(TAG, "取消加载超时检测");
        }
    }

    /**
     * 释放音频焦点
     */
    private void abandonAudioFocus() {
        if (audioManager == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Releases the same request object that requestAudioFocus used on API 26 and higher.
            audioManager.abandonAudioFocusRequest(audioFocusRequest);
        } else {
            audioManager.abandonAudioFocus(this);
        }
    }
}
