/*
 * Runs background lesson audio as a service that links the shared AudioPlayerManager to a
 * MediaSessionCompat session and an ongoing media notification. Notification buttons come back as
 * intents to onStartCommand, media keys reach the session callbacks, and manager events come back
 * through the AudioPlayerListener methods, which refresh the session at once and the notification
 * after a 500 ms debounce. Skips to the next or previous track are gated by a VIP check and, for
 * the next track, by an optional download-before-play step. The service enters the foreground only
 * when startForegroundIfNeeded is called, and notification refreshes are skipped until then. A
 * sleep timer broadcasts the minutes left and finally sends the app-wide exit broadcast, which
 * this service also receives: it saves playback state, releases the player and stops.
 */
package com.sollevo.en.grammar.jetpack.media3;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.compose.runtime.changelist.c_2;
import androidx.compose.ui.graphics.a0_2;
import androidx.compose.ui.graphics.b0;
import androidx.compose.ui.graphics.c0;
import androidx.compose.ui.graphics.g;
import androidx.media.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;
import androidx.media3.common.util.UnstableApi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.MainTabActivity;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.ComRepository;
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.courses.router.VoicePlayRouter;
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy;
import com.sollevo.en.grammar.jetpack.utils.DownLoadDefin;
import com.sollevo.en.grammar.jetpack.utils.VipCheckUtils;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.Logger;

import java.util.List;

/**
 * 音频播放前台服务
 * 负责后台音频播放和MediaSession管理
 */
@UnstableApi
public class AudioPlayerService extends Service implements AudioPlayerManager.AudioPlayerListener {

    
    /**
     * Tag used only by the android.util.Log calls; the Logger calls pass their own literal tag.
     */
    private static final String TAG = "AudioPlayerService";
    
    // 定时关闭相关常量
    public static final String ACTION_START_SLEEP_TIMER = "com.sollevo.en.grammar.action.START_SLEEP_TIMER";
    /**
     * ACTION_SLEEP_TIMER_TICK is broadcast by this service, limited to its own package.
     * EXTRA_SLEEP_REMAIN_MINUTES carries whole minutes left, with 0 meaning finished or cancelled.
     * EXTRA_SLEEP_MINUTES is read on start and defaults to 20 when absent.
     */
    public static final String ACTION_CANCEL_SLEEP_TIMER = "com.sollevo.en.grammar.action.CANCEL_SLEEP_TIMER";
    public static final String ACTION_SLEEP_TIMER_TICK = "com.sollevo.en.grammar.action.SLEEP_TIMER_TICK";
    public static final String EXTRA_SLEEP_MINUTES = "extra_sleep_minutes";
    public static final String EXTRA_SLEEP_REMAIN_MINUTES = "extra_sleep_remain_minutes";
    
    // 通知控制Action
    public static final String ACTION_PLAY = "com.sollevo.en.grammar.action.PLAY";
    /**
     * These actions are wrapped by createServiceAction, so a tap on a notification button comes
     * back into onStartCommand with the matching action.
     */
    public static final String ACTION_PAUSE = "com.sollevo.en.grammar.action.PAUSE";
    public static final String ACTION_NEXT = "com.sollevo.en.grammar.action.NEXT";
    public static final String ACTION_PREVIOUS = "com.sollevo.en.grammar.action.PREVIOUS";
    public static final String ACTION_TOGGLE_PLAY_PAUSE = "com.sollevo.en.grammar.action.TOGGLE_PLAY_PAUSE";
    
    /**
     * 防抖延迟常量，用于减少高频状态变化导致的通知更新，提高性能
     */
    private static final long UPDATE_DEBOUNCE_DELAY = 500;  // 防抖延迟500ms
    
    /**
     * 通知渠道ID
     */
    private static final String CHANNEL_ID = "audio_player_channel";
    
    /**
     * 通知ID
     */
    private static final int NOTIFICATION_ID = 1001;
    
    /**
     * 音频播放管理器
     */
    private AudioPlayerManager audioPlayerManager;
    
    /**
     * 仓库实例：用于下载函数（异步）
     */
    private ComRepository comRepository;
    
    /**
     * 媒体会话
     */
    private MediaSessionCompat mediaSession;
    
    /**
     * 通知管理器
     */
    private NotificationManager notificationManager;
    
    /**
     * 通过广播通知退出时使用的接收器
     */
    private android.content.BroadcastReceiver exitReceiver;
    
    /**
     * Service是否正在关闭（退出流程中），避免再触发播放/下载
     */
    private volatile boolean isShuttingDown = false;
    
    /**
     * 是否已启动前台服务
     */
    private boolean isForegroundStarted = false;
    
    /**
     * sleepTimer is null whenever no countdown runs. lastRemainMinutes is -1 in that state;
     * otherwise it holds the last minute count that was broadcast, so each minute value is sent
     * only once.
     */
    private CountDownTimer sleepTimer;
    private int lastRemainMinutes = -1;
    
    /**
     * 更新调度处理器，用于延迟更新通知
     */
    private Handler updateHandler = new Handler(Looper.getMainLooper());
    
    /**
     * 待执行的通知更新任务，用于防抖控制
     */
    private Runnable pendingUpdateRunnable = null;
    
    /**
     * 服务绑定器
     */
    public class AudioPlayerBinder extends Binder {
        
        /**
         * 获取服务实例
         * 
         * @return AudioPlayerService实例
         */
        public AudioPlayerService getService() {
            // Returns the outer instance, so a bound client in the same process calls the
            // service's public methods directly.
            return AudioPlayerService.this;
        }

        /**
         * Clamps the -1 "no timer" sentinel to 0 for callers.
         */
        public int getSleepTimerRemainMinutes() {
            return lastRemainMinutes > 0 ? lastRemainMinutes : 0;
        }
        
        /**
         * 按需启动前台服务（用于绑定后音频已播放但前台服务未启动的场景）
         */
        public void startForegroundIfNeeded() {
            // Lets a bound client move the service into the foreground once audio is already
            // playing, without starting the service through an intent.
            AudioPlayerService.this.startForegroundIfNeeded();
        }
    }
    
    /**
     * 绑定器实例
     */
    private final IBinder binder = new AudioPlayerBinder();
    
    /**
     * Builds the player link and the session only; the foreground notification is deferred to
     * startForegroundIfNeeded. The exit receiver is then registered, and any failure while
     * registering is swallowed.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "AudioPlayerService onCreate");
        
        // 初始化组件
        initAudioPlayerManager();
        initMediaSession();
        
        // 此处不启动前台服务
        
        // 注册退出广播（通过BroadcastReceiver，确保退出流程执行）
        try {
            // The receiver sets isShuttingDown before anything else, so commands arriving later
            // are refused by onStartCommand and startForegroundIfNeeded. Each teardown step sits
            // in its own try, so one failing step does not skip the ones after it.
            exitReceiver = new android.content.BroadcastReceiver() {
                @Override
                public void onReceive(android.content.Context context, android.content.Intent intent) {
                    if (intent != null && "com.sollevo.en.grammar.ACTION_EXIT_APP".equals(intent.getAction())) {
                        // 标记退出，阻止后续播放/下载等操作
                        isShuttingDown = true;
                        try {
                            if (audioPlayerManager != null) {
                                // 保存当前播放状态后释放播放器
                                audioPlayerManager.savePlaybackStateExternal();
                                // State is saved before release so it is read while the player
                                // still exists.
                                audioPlayerManager.release();
                            }
                        } catch (Throwable e) {
                        }
                        try {
                            // 先退出前台并移除通知，再停止服务
                            stopForeground(true);
                        } catch (Throwable e) {
                        }
                        try {
                            // stopSelf leads to onDestroy, which saves state again and unregisters
                            // this receiver.
                            stopSelf();
                        } catch (Throwable e) {
                        }
                    }
                }
            };
            // The filter matches only the exit action, which is the same string that the sleep
            // timer's onFinish broadcasts.
            android.content.IntentFilter filter = new android.content.IntentFilter("com.sollevo.en.grammar.ACTION_EXIT_APP");
            // On API 33 and above, registration goes through a helper call; below that, the plain
            // registerReceiver is used, which is what the SuppressLint on onCreate covers.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                b0.c(this, exitReceiver, filter);
            } else {
                registerReceiver(exitReceiver, filter);
            }
        } catch (Throwable e) {
        }
    }
    
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind receives the same binder instance.
        return binder;
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Dispatches one command per intent, then re-posts the foreground notification if the
        // service is in the foreground, and always returns START_NOT_STICKY.
        Logger.d( "AudioPlayerService onStartCommand");
        // Once the exit flow has begun, every command is ignored.
        if (isShuttingDown) {
            return START_NOT_STICKY;
        }
        
        // A null intent carries no action, so nothing is done.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        
        String action = intent.getAction();
        if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            // Hands the key event to the session, which routes it to the callbacks set in
            // initMediaSession.
            MediaButtonReceiver.handleIntent(mediaSession, intent);
        } else if (ACTION_TOGGLE_PLAY_PAUSE.equals(action)) {
            // Toggles based on the live player state, then pushes the new state to both the
            // session and the notification right away, without the debounce.
            if (audioPlayerManager.isPlaying()) {
                audioPlayerManager.pause();
            } else {
                audioPlayerManager.play();
            }
            updateMediaSession();
            updateNotification();
        } else if (ACTION_PLAY.equals(action)) {
            audioPlayerManager.play();
            updateMediaSession();
            updateNotification();
        } else if (ACTION_PAUSE.equals(action)) {
            audioPlayerManager.pause();
            updateMediaSession();
            updateNotification();
        } else if (ACTION_NEXT.equals(action)) {
            // 通知栏点击下一首，添加详细日志
            Logger.i("AudioPlayerService", "========== 收到通知栏点击: 下一首 ==========");
            
            // 计算下一首索引
            int nextIndex = calculateNextIndex();
            // The notification's next path differs from the session's onSkipToNext: it adds the
            // download-before-play step and refreshes the UI itself.
            Logger.i("AudioPlayerService", "计算得到下一首索引: " + nextIndex);
            
            // 检查VIP权限
            Logger.i("AudioPlayerService", "开始执行 VIP 检查");
            // The VIP check is run on the index computed here, which in SHUFFLE mode is a random
            // pick.
            if (checkVipInService(nextIndex)) {
                // 需要先下载则先下载，下载完成后再播放
                try {
                    if (audioPlayerManager != null) {
                        // The pre-download flag is computed from the current index, not from
                        // nextIndex. For example, at current index 2 it resolves to false unless
                        // the course routing rule or the fixed setting requires a download.
                        computeAndSetPreDownloadFlagForCourse(audioPlayerManager.getCurrentIndex());
                        if (audioPlayerManager.isRequirePreDownload()) {
                            com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity nextChapter = getChapterByIndex(nextIndex);
                            // Only a chapter that exists and has no non-empty local file triggers
                            // the download. Returning here skips next(), because downLoadSuccess
                            // sets the index and plays once the file is on disk.
                            if (nextChapter != null && !isDownloadedByTitle(nextChapter.getTitle())) {
                                Logger.i("AudioPlayerService", "通知栏下一首: 需要先下载后播放: " + nextChapter.getTitle());
                                downloadAudioFileInService(nextChapter, nextIndex);
                                updateNotification();
                                Logger.i("AudioPlayerService", "已启动下载，等待完成");
                                Logger.i("AudioPlayerService", "========== 通知栏下一首处理完成 ==========");
                                return START_NOT_STICKY;
                            }
                        }
                    }
                } catch (Throwable t) {
                }
                // This point is also reached when the pre-download block throws, so an error there
                // falls back to a normal skip.
                Logger.i("AudioPlayerService", "VIP检查通过，播放下一首");
                audioPlayerManager.next();
                Logger.i("AudioPlayerService", "已调用 audioPlayerManager.next()");
                updateMediaSession();
                Logger.i("AudioPlayerService", "已更新 MediaSession");
                updateNotification();
                Logger.i("AudioPlayerService", "已更新 Notification，完成处理");
            } else {
                // A failed check pauses playback instead of leaving the current track running.
                Logger.i("AudioPlayerService", "VIP检查未通过，暂停播放");
                audioPlayerManager.pause();
                updateMediaSession();
                Logger.i("AudioPlayerService", "已更新 MediaSession");
                updateNotification();
                Logger.i("AudioPlayerService", "已更新 Notification，完成处理");
                Log.d(TAG, "通知栏-下一首: VIP检查失败，已暂停播放");
            }
            Logger.i("AudioPlayerService", "========== 通知栏下一首处理完成 ==========");
        } else if (ACTION_PREVIOUS.equals(action)) {
            // 检查VIP权限，使用通用方法
            if (checkVipInService(calculatePreviousIndex())) {
                // Unlike next, previous has no download step; the VIP check alone decides between
                // skipping and pausing.
                audioPlayerManager.previous();
                updateMediaSession();
                updateNotification();
            } else {
                audioPlayerManager.pause();
                updateMediaSession();
                updateNotification();
                Log.d(TAG, "通知栏-上一首: VIP检查失败，已暂停播放");
            }
        } else if (ACTION_START_SLEEP_TIMER.equals(action)) {
            // A missing extra gives a 20-minute countdown.
            int minutes = intent.getIntExtra(EXTRA_SLEEP_MINUTES, 20);
            startSleepTimer(minutes);
        } else if (ACTION_CANCEL_SLEEP_TIMER.equals(action)) {
            cancelSleepTimer();
        }
        
        // 完全禁用系统重启服务的机制
        // 服务被系统停止后，不再重新创建服务
        if (isForegroundStarted) {
            // When in the foreground, every handled command re-posts the notification through
            // startForeground so its buttons match the new state. Errors are swallowed because the
            // system may limit notification updates while the app is suspended.
            try {
                startForeground(NOTIFICATION_ID, createNotification());
            } catch (Throwable t2) {
                // 忽略；系统在挂起时可能限制通知更新
            }
        }
        // START_NOT_STICKY tells the system not to recreate the service after killing it.
        return START_NOT_STICKY;
    }

    /**
     * 按需启动前台服务：
     * 仅当音频已在播放但前台服务尚未启动时调用，避免后台启动限制
     */
    public void startForegroundIfNeeded() {
        // Calling this again has no effect once the service is in the foreground, and it is
        // refused after the exit flow begins.
        if (isForegroundStarted || isShuttingDown) return;
        try {
            // On API 26 and above the channel must exist before the foreground notification is
            // posted.
            initNotificationChannel();
            startForeground(NOTIFICATION_ID, createNotification());
            // The flag is set only after startForeground succeeds. A failure therefore keeps
            // updateNotification inactive and lets a later call try again.
            isForegroundStarted = true;
            Log.d(TAG, "前台服务已启动");
        } catch (Throwable t) {
            Log.e(TAG, "启动前台服务失败", t);
        }
    }
    
    @Override
    public void onDestroy() {
        // Teardown order: timer, state save, listener removal, session release, receiver, pending
        // refresh, notification.
        super.onDestroy();
        Log.d(TAG, "AudioPlayerService onDestroy");
        // Cancelling also broadcasts 0 minutes, so any listening UI clears its countdown even when
        // no timer was running.
        cancelSleepTimer();
        
        // 保存当前播放状态
        try {
            if (audioPlayerManager != null) {
                // Saves playback state before the listener is detached.
                audioPlayerManager.savePlaybackStateExternal();
            }
        } catch (Throwable ignore) {}

        // 释放资源
        if (audioPlayerManager != null) {
            // The manager is a singleton that outlives this service. Removing the listener stops
            // callbacks into a destroyed service; the player itself is not released here.
            audioPlayerManager.removeListener(this);
        }
        
        if (mediaSession != null) {
            // The session is deactivated before it is released, so media keys stop routing to it
            // first.
            mediaSession.setActive(false);
            mediaSession.release();
        }
        
        // 注销退出广播接收器
        try {
            if (exitReceiver != null) {
                // unregisterReceiver throws if the receiver was never registered, for example when
                // registration failed in onCreate; the try absorbs that.
                unregisterReceiver(exitReceiver);
            }
        } catch (Throwable e) {
        }

        // 清理防抖调度资源
        if (updateHandler != null && pendingUpdateRunnable != null) {
            // Drops a pending debounced refresh, so it cannot run against the released session
            // after destroy.
            updateHandler.removeCallbacks(pendingUpdateRunnable);
        }

        try { stopForeground(true); } catch (Throwable ignore) {}
        try {
            // The manager field is set only by initNotificationChannel, so it is fetched here if
            // that never ran, which ensures the notification is always cancelled.
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            if (notificationManager != null) {
                notificationManager.cancel(NOTIFICATION_ID);
            }
        } catch (Throwable ignore) {}
        
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the task from recents only saves state; playback and the service keep running.
        super.onTaskRemoved(rootIntent);
        try {
            if (audioPlayerManager != null) {
                audioPlayerManager.savePlaybackStateExternal();
            }
        } catch (Throwable ignore) {}
    }
    
    /**
     * 初始化音频播放管理器
     */
    private void initAudioPlayerManager() {
        // Gets the process-wide manager shared with the UI and registers this service as one of
        // its listeners.
        audioPlayerManager = AudioPlayerManager.getInstance(this);
        if (audioPlayerManager != null) {
            audioPlayerManager.addListener(this);
        }
        // 初始化仓库，用于在Service中发起下载请求
        comRepository = ComRepository.getInstance();
    }
    
    /**
     * 初始化媒体会话
     */
    private void initMediaSession() {
        // Creates the session that the notification's MediaStyle and the system media controls
        // attach to.
        mediaSession = new MediaSessionCompat(this, "AudioPlayerService");
        mediaSession.setFlags(
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
            MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
        );
        
        // These callbacks call the manager and do not refresh the session or notification
        // themselves, unlike the notification actions in onStartCommand.
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                audioPlayerManager.play();
            }
            
            @Override
            public void onPause() {
                audioPlayerManager.pause();
            }
            
            @Override
            public void onSkipToNext() {
                Logger.i("AudioPlayerService", "MediaSession回调: onSkipToNext");
                
                // 计算下一首索引
                int nextIndex = calculateNextIndex();
                // onSkipToNext has no download-before-play step; only the VIP check decides
                // between skipping and pausing.
                Logger.i("AudioPlayerService", "计算得到下一首索引: " + nextIndex);
                
                // 检查VIP权限
                Logger.i("AudioPlayerService", "开始执行 VIP 检查");
                if (checkVipInService(nextIndex)) {
                    Logger.i("AudioPlayerService", "VIP检查通过，播放下一首");
                    audioPlayerManager.next();
                } else {
                    Logger.i("AudioPlayerService", "VIP检查未通过，暂停播放");
                    audioPlayerManager.pause();
                }
            }
            
            @Override
            public void onSkipToPrevious() {
                Logger.i("AudioPlayerService", "MediaSession回调: onSkipToPrevious");
                
                // 计算上一首索引
                int prevIndex = calculatePreviousIndex();
                Logger.i("AudioPlayerService", "计算得到上一首索引: " + prevIndex);
                
                // 检查VIP权限，使用通用方法
                Logger.i("AudioPlayerService", "开始执行 VIP 检查");
                // A failed check on the previous index pauses instead of moving back.
                if (checkVipInService(prevIndex)) {
                    Logger.i("AudioPlayerService", "VIP检查通过，播放上一首");
                    audioPlayerManager.previous();
                } else {
                    Logger.i("AudioPlayerService", "VIP检查未通过，暂停播放");
                    audioPlayerManager.pause();
                }
            }
            
            @Override
            public void onSeekTo(long pos) {
                // Passes the session's seek position straight to the manager.
                audioPlayerManager.seekTo(pos);
            }
            
            @Override
            public void onStop() {
                audioPlayerManager.stop();
            }
        });
        
        // 设置点击会话时打开的Activity
        Intent sessionIntent = new Intent(this, getMainActivityClass());
        // CLEAR_TOP with SINGLE_TOP reuses a running main activity instead of stacking a new one.
        sessionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Uses request code 0 with the same intent as the notification's content intent, so both
        // resolve to one PendingIntent.
        PendingIntent sessionPendingIntent = PendingIntent.getActivity(
            this, 0, sessionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mediaSession.setSessionActivity(sessionPendingIntent);
        
        // 添加媒体按钮接收器，用于接收媒体按键事件
        PendingIntent mediaButtonPendingIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY_PAUSE);
        // Registers the session's media-button PendingIntent, built for the play/pause action,
        // with the session.
        mediaSession.setMediaButtonReceiver(mediaButtonPendingIntent);
        
        // Activating the session lets it receive media keys and transport controls.
        mediaSession.setActive(true);
    }
    
    /**
     * 初始化通知渠道
     */
    private void initNotificationChannel() {
        // Channels exist only from API 26. The notificationManager field is assigned only inside
        // this branch, so below API 26 updateNotification always skips and refreshes happen only
        // through startForeground in onStartCommand.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = c0.b();
            a0_2.c(channel);
            g.e(channel);
            
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
    
    /**
     * 创建通知 - 减少更新频率，提高性能
     */
    private Notification createNotification() {
        // Rebuilds the whole notification from the manager's current track and play state on each
        // call.
        Logger.i("AudioPlayerService", ">>> createNotification() 开始创建通知");
        
        // 获取当前播放的歌曲信息
        String songTitle = "未知歌曲";
        
        // With no current track, the fixed placeholder title is shown instead.
        AChapterJsonEntity currentTrack = audioPlayerManager.getCurrentTrack();
        if (currentTrack != null) {
            songTitle = currentTrack.getTitle();
        }
        
        Logger.i("AudioPlayerService", "当前播放: " + songTitle);
        
        getResources().getString(R.string.app_name);
        
        // 创建通知点击意图
        Intent notificationIntent = new Intent(this, getMainActivityClass());
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Tapping the notification body opens the main activity with the same flags as the session
        // activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(
            this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        
        // 不设置通知删除意图
        PendingIntent deleteIntent = null;
        
        // 根据播放状态选择播放/暂停按钮
        int playPauseIcon = audioPlayerManager.isPlaying() ? 
            R.drawable.ic_pause : R.drawable.ic_play;
        // The icon and label come from two separate isPlaying reads; the action still toggles
        // based on the state at the time of the tap.
        String playPauseTitle = audioPlayerManager.isPlaying() ? 
            "暂停" : "播放";
        
        // 创建控制按钮意图
        PendingIntent playPauseIntent = createServiceAction(ACTION_TOGGLE_PLAY_PAUSE, 100);
        PendingIntent prevIntent = createServiceAction(ACTION_PREVIOUS, 101);
        PendingIntent nextIntent = createServiceAction(ACTION_NEXT, 102);
        
        Logger.i("AudioPlayerService", "创建通知栏按钮: 上一首和下一首的 PendingIntent");
        
        // 构建通知
        return new androidx.core.app.NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentText(songTitle)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(deleteIntent)
                .setVisibility(androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setCategory(androidx.core.app.NotificationCompat.CATEGORY_TRANSPORT)
                .setShowWhen(false)
                .setOngoing(true)
                .setStyle(new NotificationCompat.MediaStyle()
                    .setMediaSession(mediaSession.getSessionToken())
                    .setShowActionsInCompactView(0, 1, 2))
                // 按钮顺序：上一首、播放/暂停、下一首
                .addAction(R.drawable.ic_skip_previous, "上一首", prevIntent)
                .addAction(playPauseIcon, playPauseTitle, playPauseIntent)
                .addAction(R.drawable.ic_skip_next, "下一首", nextIntent)
                .build();
    }

    /**
     * 创建用于后台触发的服务PendingIntent
     */
    private PendingIntent createServiceAction(String action, int requestCode) {
        // The explicit intent targets this service, so the tap is delivered to onStartCommand with
        // the given action.
        Intent intent = new Intent(this, AudioPlayerService.class);
        intent.setAction(action);
        return PendingIntent.getService(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
    
    /**
     * 更新媒体会话 - 优化Notification更新频率
     */
    private void updateMediaSession() {
        // Publishes the play state and the title and duration metadata to the session, which the
        // media-style notification and system controls read.
        Logger.i("AudioPlayerService", ">>> updateMediaSession() 开始");
        
        if (mediaSession == null) {
            Logger.i("AudioPlayerService", "mediaSession 为 null，返回");
            return;
        }
        
        // 更新播放状态（包括加载中状态）
        int state;
        // Loading takes precedence, so a track that is loading but flagged as playing shows as
        // buffering.
        if (audioPlayerManager.isLoading()) {
            state = PlaybackStateCompat.STATE_BUFFERING;  // 加载中
        } else if (audioPlayerManager.isPlaying()) {
            state = PlaybackStateCompat.STATE_PLAYING;
        } else {
            state = PlaybackStateCompat.STATE_PAUSED;
        }
        
        // The advertised actions match the callbacks set in initMediaSession. Speed 1.0 lets
        // controllers extrapolate the position from the time of this update.
        PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY |
                PlaybackStateCompat.ACTION_PAUSE |
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                PlaybackStateCompat.ACTION_SEEK_TO
            )
            .setState(state, audioPlayerManager.getCurrentPosition(), 1.0f)
            .build();
        
        mediaSession.setPlaybackState(playbackState);
        Logger.i("AudioPlayerService", "已设置 PlaybackState: " + 
            (audioPlayerManager.isPlaying() ? "播放中" : "暂停"));
        
        // 简化元数据更新
        String songTitle = "未知歌曲";
        AChapterJsonEntity currentTrack = audioPlayerManager.getCurrentTrack();
        if (currentTrack != null) {
            songTitle = currentTrack.getTitle();
        }
        
        // The duration is passed through as the manager reports it, with no check for an unknown
        // or negative value.
        long duration = audioPlayerManager.getDuration();
        
        MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, songTitle)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
            .build();
        
        mediaSession.setMetadata(metadata);
        Logger.i("AudioPlayerService", "已设置 Metadata: " + songTitle);
        Logger.i("AudioPlayerService", "<<< updateMediaSession() 完成");
    }
    
    /**
     * 更新通知 - 防抖版本，延迟更新避免抖动
     * 用通知栏状态变化等场景下的频繁调用
     */
    private void updateNotificationDebounced() {
        // 取消之前的待处理任务（防抖）
        if (pendingUpdateRunnable != null) {
            // Each call cancels the previous pending refresh. For example, three calls at 0, 200
            // and 400 ms lead to a single refresh at 900 ms.
            updateHandler.removeCallbacks(pendingUpdateRunnable);
        }
        
        // 创建新的待执行任务
        pendingUpdateRunnable = new Runnable() {
            @Override
            public void run() {
                updateNotification();
                // Clearing the field marks that no refresh is pending.
                pendingUpdateRunnable = null;
            }
        };
        
        // 延迟执行更新（防抖）：多次调用只更新一次，减少闪动
        updateHandler.postDelayed(pendingUpdateRunnable, UPDATE_DEBOUNCE_DELAY);
    }
    
    /**
     * 更新通知
     */
    @SuppressLint("NotificationPermission")
    private void updateNotification() {
        Logger.i("AudioPlayerService", ">>> updateNotification() 开始");
        
        // Posts only after the service is in the foreground and the manager has been fetched;
        // earlier calls only log.
        if (isForegroundStarted && notificationManager != null) {
            // 直接重建完整的通知（包括正确的图标和文本）
            // 这样可以确保通知始终显示最新的播放状态
            notificationManager.notify(NOTIFICATION_ID, createNotification());
            Logger.i("AudioPlayerService", "通知已更新");
        } else {
            Logger.i("AudioPlayerService", "前台服务未启动或 notificationManager 为 null，跳过更新");
        }
        
        Logger.i("AudioPlayerService", "<<< updateNotification() 完成");
    }

    /**
     * Returns true only when a running process named exactly after the package has
     * IMPORTANCE_FOREGROUND. Returns false when the service or the process list is unavailable.
     */
    private boolean isAppInForeground() {
        android.app.ActivityManager am = (android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<android.app.ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        String packageName = getPackageName();
        for (android.app.ActivityManager.RunningAppProcessInfo p : processes) {
            if (p.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && p.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 跳转到APP首页，并带上通知栏VIP检查的标记
     */
    private void bringAppToFront() {
        // The extras tell the main activity that it was opened for a VIP check from the
        // notification, and pass the manager's current index rather than a next or previous index.
        try {
            Intent intent = new Intent(this, getMainActivityClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // 添加标记，表示这是从通知栏触发的VIP检查
            intent.putExtra("from_notification_vip_check", true);
            // 传递检查的索引位置
            intent.putExtra("check_index", audioPlayerManager.getCurrentIndex());
            startActivity(intent);
            
            Log.d(TAG, "从通知栏触发VIP检查，跳转回APP");
        } catch (Exception e) {
            Log.e(TAG, "跳转APP失败", e);
        }
    }
    
    /**
     * 计算下一首的索引
     * @return 下一首的索引
     */
    private int calculateNextIndex() {
        // REPEAT_ALL and the default case wrap around (current 4 in a list of 5 gives 0),
        // REPEAT_ONE keeps the current index, and SHUFFLE draws a fresh random index in [0, size).
        // A null manager or an empty list gives 0.
        Logger.i("AudioPlayerService", ">>> calculateNextIndex() 开始");
        
        if (audioPlayerManager == null) {
            Logger.i("AudioPlayerService", "audioPlayerManager 为 null，返回 0");
            return 0;
        }
        
        List<AChapterJsonEntity> playList = audioPlayerManager.getPlayList();
        
        if (playList.isEmpty()) {
            Logger.i("AudioPlayerService", "播放列表为空，返回 0");
            return 0;
        }
        
        int currentIndex = audioPlayerManager.getCurrentIndex();
        AudioPlayerManager.PlayMode playMode = audioPlayerManager.getPlayMode();
        
        Logger.i("AudioPlayerService", "当前索引: " + currentIndex + ", 播放模式: " + playMode + ", 列表大小: " + playList.size());
        
        int nextIndex;
        
        switch (playMode) {
            case REPEAT_ALL:
                nextIndex = (currentIndex + 1) % playList.size();
                Logger.i("AudioPlayerService", "循环播放模式，下一首索引: " + nextIndex);
                break;
                
            case REPEAT_ONE:
                nextIndex = currentIndex;
                Logger.i("AudioPlayerService", "单曲循环模式，下一首索引: " + nextIndex);
                break;
                
            case SHUFFLE:
                nextIndex = (int) (Math.random() * playList.size());
                Logger.i("AudioPlayerService", "随机播放模式，下一首索引: " + nextIndex);
                break;
                
            default:
                nextIndex = (currentIndex + 1) % playList.size();
                Logger.i("AudioPlayerService", "默认模式，下一首索引: " + nextIndex);
                break;
        }
        
        return nextIndex;
    }
    
    /**
     * 通用VIP检查方法（Service中使用）
     */
    private boolean checkVipInService(int checkIndex) {
        // Delegates the decision for the given index to VipCheckUtils.
        return VipCheckUtils.checkVipForPlayback(checkIndex);
    }
    
    /**
     * 在 Service 层基于课程信息计算并设置是否需要先下载后播放
     */
    private void computeAndSetPreDownloadFlagForCourse(int nextIndex) {
        // The rules are checked in order, and the first match sets the flag: the course routing
        // rule forces true, the new-install grace period forces false, index 2 or less forces
        // false, and otherwise the course's presence in the fixed setting list decides. Any
        // exception leaves the flag unchanged.
        try {
            if (audioPlayerManager == null) return;
            ClassInfoEntity course = audioPlayerManager.getCurrentCourse();
            if (course == null) return;
            // 路由规则要求先下载的课程优先
            if (VoicePlayRouter.requiresPreDownloadBeforePlay(course)) {
                audioPlayerManager.setRequirePreDownload(true);
                return;
            }
            // 新安装宽限期内：不需要预下载
            if (AdVipPolicy.isWithinNewInstallGrace()) {
                audioPlayerManager.setRequirePreDownload(false);
                return;
            }
            // 索引<=2：不需要预下载
            if (nextIndex <= 2) {
                // Indices 0, 1 and 2 are exempt, so at most the first three lessons play without a
                // prior download.
                audioPlayerManager.setRequirePreDownload(false);
                return;
            }
            // 读取课程配置参数（2xzpg99D）判断是否需要预下载
            boolean requirePreDownload = false;
            // The setting's first field is parsed by Gson as a JSON array of strings, and the flag
            // is true only when it contains this course's non-empty object id.
            SettParam param = ComBusinessUtils.getInstance().getSettParam("2xzpg99D");
            if (param != null && !TextUtils.isEmpty(param.getSettOne())) {
                List<String> objectIdList = new Gson().fromJson(param.getSettOne(), new TypeToken<List<String>>(){}.getType());
                if (objectIdList != null && !objectIdList.isEmpty()) {
                    String courseId = course.getObjectId();
                    if (!TextUtils.isEmpty(courseId) && objectIdList.contains(courseId)) {
                        com.sollevo.en.grammar.utils.Logger.i("AudioPlayerService", "检测到课程需要先下载后播放: " + courseId);
                        requirePreDownload = true;
                    }
                }
            }
            // The flag defaults to false when the setting is missing, empty or does not list the
            // course.
            audioPlayerManager.setRequirePreDownload(requirePreDownload);
        } catch (Throwable ignore) {}
    }
    
    /**
     * 在 Service 层下载音频文件
     */
    private void downloadAudioFileInService(AChapterJsonEntity chapter, int targetIndex) {
        // With no chapter or no URL, the manager skips to the next track instead of downloading.
        if (chapter == null || TextUtils.isEmpty(chapter.getVoiceUrl())) {
            com.sollevo.en.grammar.utils.Logger.e("AudioPlayerService", "下载失败: 章节信息或URL为空");
            // 如果下载失败，尝试播放下一首
            if (audioPlayerManager != null) {
                audioPlayerManager.next();
            }
            return;
        }
        
        // The target path is the voice directory plus the title plus ".mp3"; isDownloadedByTitle
        // builds its file name from the same title and extension.
        String voiceDir = DownLoadDefin.getVoiceDir(this) + chapter.getTitle() + ".mp3";
        com.sollevo.en.grammar.utils.Logger.i( "AudioPlayerService", "开始下载音频: " + chapter.getTitle());
        
        comRepository.downLoadFile(App.app, chapter.getVoiceUrl(), voiceDir, new ComListener.DownLoadFileListener() {
            @Override
            public void downLoadPending() {
                com.sollevo.en.grammar.utils.Logger.i("AudioPlayerService", "音频下载开始: " + chapter.getTitle());
            }
            
            @Override
            public void DownLoadProgress(long readLength, long contentLength) {
                // Percent of bytes read, computed in long before the cast; for example, 512 of
                // 2048 gives 25.
                int progress = (int) (readLength * 100 / contentLength);
                com.sollevo.en.grammar.utils.Logger.d("AudioPlayerService", "音频下载进度: " + progress + "% - " + chapter.getTitle());
            }
            
            @Override
            public void downLoadSuccess() {
                com.sollevo.en.grammar.utils.Logger.i("AudioPlayerService", "音频下载成功: " + chapter.getTitle());
                if (audioPlayerManager != null) {
                    // 设置播放索引并播放音频
                    audioPlayerManager.setCurrentIndex(targetIndex);
                    audioPlayerManager.play();
                    com.sollevo.en.grammar.utils.Logger.i("AudioPlayerService", "已设置索引并开始播放: index=" + targetIndex);
                    updateMediaSession();
                    updateNotificationDebounced();
                }
            }
            
            @Override
            public void downLoadFailure(String msg) {
                com.sollevo.en.grammar.utils.Logger.e("AudioPlayerService", "音频下载失败: " + chapter.getTitle() + ", 错误: " + msg);
                if (audioPlayerManager != null) {
                    com.sollevo.en.grammar.utils.Logger.i("AudioPlayerService", "下载失败，自动切换到下一课");
                    // A failed download skips ahead with next() rather than retrying the same
                    // chapter.
                    audioPlayerManager.next();
                    updateMediaSession();
                    updateNotificationDebounced();
                }
            }
        });
    }
    
    /**
     * 获取指定索引的章节
     */
    private AChapterJsonEntity getChapterByIndex(int index) {
        if (audioPlayerManager == null) {
            return null;
        }
        List<AChapterJsonEntity> playList = audioPlayerManager.getPlayList();
        // Returns null for a null manager, a null or empty list, or any index outside [0, size).
        if (playList == null || playList.isEmpty() || index < 0 || index >= playList.size()) {
            return null;
        }
        return playList.get(index);
    }
    
    /**
     * 根据音频标题判断是否已下载
     */
    private boolean isDownloadedByTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return false;
        }
        
        String fileName = c_2.a(title, ".mp3");
        String targetFilePath = DownLoadDefin.getVoiceDir(this) + fileName;
        java.io.File targetFile = new java.io.File(targetFilePath);
        
        // A file that exists but is empty counts as not downloaded, so it will be fetched again.
        boolean exists = targetFile.exists() && targetFile.isFile();
        if (exists && targetFile.length() <= 0) {
            exists = false;
        }
        return exists;
    }
    
    /**
     * 计算上一首的索引
     * @return 上一首的索引
     */
    private int calculatePreviousIndex() {
        Logger.i("AudioPlayerService", ">>> calculatePreviousIndex() 开始");
        
        if (audioPlayerManager == null) {
            Logger.i("AudioPlayerService", "audioPlayerManager 为 null，返回 0");
            return 0;
        }
        
        List<AChapterJsonEntity> playList = audioPlayerManager.getPlayList();
        
        if (playList.isEmpty()) {
            Logger.i("AudioPlayerService", "播放列表为空，返回 0");
            return 0;
        }
        
        int currentIndex = audioPlayerManager.getCurrentIndex();
        AudioPlayerManager.PlayMode playMode = audioPlayerManager.getPlayMode();
        
        Logger.i("AudioPlayerService", "当前索引: " + currentIndex + ", 播放模式: " + playMode + ", 列表大小: " + playList.size());
        
        int prevIndex;
        
        switch (playMode) {
            case REPEAT_ALL:
                // Adding the size before taking the modulo keeps the result non-negative; current
                // 0 in a list of 5 gives 4. The other modes mirror calculateNextIndex.
                prevIndex = (currentIndex - 1 + playList.size()) % playList.size();
                Logger.i("AudioPlayerService", "循环播放模式，上一首索引: " + prevIndex);
                break;
                
            case REPEAT_ONE:
                prevIndex = currentIndex;
                Logger.i("AudioPlayerService", "单曲循环模式，上一首索引: " + prevIndex);
                break;
                
            case SHUFFLE:
                prevIndex = (int) (Math.random() * playList.size());
                Logger.i("AudioPlayerService", "随机播放模式，上一首索引: " + prevIndex);
                break;
                
            default:
                prevIndex = (currentIndex - 1 + playList.size()) % playList.size();
                Logger.i("AudioPlayerService", "默认模式，上一首索引: " + prevIndex);
                break;
        }
        
        return prevIndex;
    }
    
    /**
     * Any running timer is cancelled first, which also broadcasts 0, before the new countdown is
     * created.
     */
    private void startSleepTimer(int minutes) {
        cancelSleepTimer();
        // The duration is computed in long to avoid int overflow; onTick fires about once a
        // second.
        sleepTimer = new CountDownTimer(minutes * 60L * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 61,000 ms left reads 2 minutes and 60,000 ms reads 1. Only a
                // change in the minute value is broadcast.
                int remain = (int) Math.ceil(millisUntilFinished / 60000.0);
                if (remain != lastRemainMinutes) {
                    lastRemainMinutes = remain;
                    Intent tick = new Intent(ACTION_SLEEP_TIMER_TICK);
                    tick.setPackage(getPackageName());
                    tick.putExtra(EXTRA_SLEEP_REMAIN_MINUTES, remain);
                    sendBroadcast(tick);
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends it pauses, announces 0 minutes, leaves the foreground
                // and stops, then broadcasts the exit action, which this service's own receiver
                // also handles while it is still registered.
                try {
                    // 先暂停播放，保证不再继续播放
                    audioPlayerManager.pause();
                } catch (Exception ignore) {}
                Intent finish = new Intent(ACTION_SLEEP_TIMER_TICK);
                finish.setPackage(getPackageName());
                finish.putExtra(EXTRA_SLEEP_REMAIN_MINUTES, 0);
                sendBroadcast(finish);
                // 退出程序：停止前台并自停
                stopForeground(true);
                stopSelf();
                Intent exitApp = new Intent("com.sollevo.en.grammar.ACTION_EXIT_APP");
                exitApp.setPackage(getPackageName());
                sendBroadcast(exitApp);
            }
        }.start();
        // Set after start, so the first onTick computes the same value (for example 20 minutes of
        // milliseconds rounds up to 20) and does not repeat the broadcast sent just below.
        lastRemainMinutes = minutes;
        Intent tick = new Intent(ACTION_SLEEP_TIMER_TICK);
        tick.setPackage(getPackageName());
        tick.putExtra(EXTRA_SLEEP_REMAIN_MINUTES, minutes);
        sendBroadcast(tick);
    }

    /**
     * Broadcasts 0 even when no timer existed, as happens on every onDestroy.
     */
    private void cancelSleepTimer() {
        if (sleepTimer != null) {
            sleepTimer.cancel();
            sleepTimer = null;
        }
        lastRemainMinutes = -1;
        Intent tick = new Intent(ACTION_SLEEP_TIMER_TICK);
        tick.setPackage(getPackageName());
        tick.putExtra(EXTRA_SLEEP_REMAIN_MINUTES, 0);
        sendBroadcast(tick);
    }

    /**
     * Same clamping as the binder method, offered for callers that hold the service itself.
     */
    public int getSleepTimerRemainMinutes() {
        return lastRemainMinutes > 0 ? lastRemainMinutes : 0;
    }
    
    /**
     * These wrappers call the manager only; session and notification updates arrive through the
     * listener callbacks below.
     */
    public void play() {
        if (audioPlayerManager != null) {
            audioPlayerManager.play();
        }
    }
    
    public void pause() {
        if (audioPlayerManager != null) {
            audioPlayerManager.pause();
        }
    }
    
    public void stop() {
        if (audioPlayerManager != null) {
            audioPlayerManager.stop();
        }
    }
    
    public void next() {
        if (audioPlayerManager != null) {
            audioPlayerManager.next();
        }
    }
    
    public void previous() {
        if (audioPlayerManager != null) {
            audioPlayerManager.previous();
        }
    }
    
    public void seekTo(long position) {
        if (audioPlayerManager != null) {
            audioPlayerManager.seekTo(position);
        }
    }
    
    /**
     * setPlayListWithCourse also passes the course, which computeAndSetPreDownloadFlagForCourse
     * later reads back from the manager.
     */
    public void setPlayList(List<AChapterJsonEntity> playList) {
        if (audioPlayerManager != null) {
            audioPlayerManager.setPlayList(playList);
        }
    }

    public void setPlayListWithCourse(List<AChapterJsonEntity> playList, ClassInfoEntity course) {
        if (audioPlayerManager != null) {
            audioPlayerManager.setPlayList(playList, course);
        }
    }
    
    public void togglePlayMode() {
        if (audioPlayerManager != null) {
            audioPlayerManager.togglePlayMode();
        }
    }
    
    /**
     * Exposes the shared manager to bound clients.
     */
    public AudioPlayerManager getAudioPlayerManager() { return audioPlayerManager; }

    /** The handler of the player's thread: the manager builds its player on the main looper. */
    public Handler getPlayerHandler() { return updateHandler; }
    
    // AudioPlayerListener接口实现
    @Override
    public void onPlaybackStateChanged(boolean isPlaying) {
        updateMediaSession();
        updateNotificationDebounced();
    }
    
    @Override
    public void onCurrentTrackChanged(AChapterJsonEntity currentTrack, int currentIndex) {
        updateMediaSession();
        updateNotificationDebounced();
    }
    
    /**
     * Position ticks are frequent, so no notification or session refresh is done for them.
     */
    @Override
    public void onCurrentPositionChanged(long position) {
        // 为了节省资源，不在播放位置变化时更新通知
    }
    
    @Override
    public void onDurationChanged(long duration) {
        // Duration and play mode changes touch only the session, not the notification.
        updateMediaSession();
    }
    
    @Override
    public void onPlayModeChanged(AudioPlayerManager.PlayMode playMode) {
        updateMediaSession();
    }
    
    @Override
    public void onCurrentCourseChanged(ClassInfoEntity currentCourse) {
        updateMediaSession();
        updateNotificationDebounced();
    }
    
    /**
     * Only the notification is scheduled here; the session picks up the buffering state on the
     * next call to updateMediaSession.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        // 加载中状态变化时，更新通知
        updateNotificationDebounced();
    }
    
    @Override
    public void onError(String error) {
        // Errors are only logged; playback and UI are left as they are.
        Log.e(TAG, "AudioPlayer error: " + error);
    }

    /**
     * The return value tells the manager whether it may advance on its own. In the foreground it
     * always allows, leaving checks to the UI. In the background it refuses on a failed VIP check,
     * or while a required download runs, in which case downLoadSuccess starts the track later.
     */
    @Override
    public boolean onRequestNextTrack(int nextIndex) {
        Logger.i("AudioPlayerService", "=== 收到播放下一首请求 === nextIndex=" + nextIndex);
        boolean inForeground = isAppInForeground();
        Logger.i("AudioPlayerService", "APP 是否在前台: " + inForeground);
        if (inForeground) {
            Logger.i("AudioPlayerService", "APP在前台，跳过Service层检查，交由UI层处理");
            return true; // 交由UI层检查与跳转
        }
        Logger.i("AudioPlayerService", "APP在后台，执行Service层VIP检查");
        if (!checkVipInService(nextIndex)) {
            Logger.i("AudioPlayerService", "自动播放下一首: VIP检查未通过，拒绝播放");
            return false;
        }
        // VIP检查通过后，处理预下载逻辑
        try {
            if (audioPlayerManager != null) {
                computeAndSetPreDownloadFlagForCourse(audioPlayerManager.getCurrentIndex());
                boolean requirePre = audioPlayerManager.isRequirePreDownload();
                if (requirePre) {
                    AChapterJsonEntity nextChapter = getChapterByIndex(nextIndex);
                    if (nextChapter != null && !isDownloadedByTitle(nextChapter.getTitle())) {
                        Logger.i("AudioPlayerService", "需要先下载后播放: " + nextChapter.getTitle());
                        downloadAudioFileInService(nextChapter, nextIndex);
                        return false; // 阻止本次自动播放，等待下载完成
                    }
                }
            }
        } catch (Throwable e) { /* ignore */ }

        Logger.i("AudioPlayerService", "自动播放下一首: VIP检查通过，允许播放");
        return true;
    }

    /**
     * Same foreground and background split as onRequestNextTrack, but without the download step.
     */
    @Override
    public boolean onRequestPreviousTrack(int previousIndex) {
        Logger.i("AudioPlayerService", "=== 收到播放上一首请求 === previousIndex=" + previousIndex);
        boolean inForeground = isAppInForeground();
        Logger.i("AudioPlayerService", "APP 是否在前台: " + inForeground);
        if (inForeground) {
            Logger.i("AudioPlayerService", "APP在前台，跳过Service层VIP检查，交由UI层处理");
            return true; // 交由UI层检查与跳转
        }
        Logger.i("AudioPlayerService", "APP在后台，执行Service层VIP检查");
        boolean allow = checkVipInService(previousIndex);
        if (!allow) {
            Logger.i("AudioPlayerService", "自动播放上一首: VIP检查未通过，拒绝播放");
            return false;
        }
        Logger.i("AudioPlayerService", "自动播放上一首: VIP检查通过，允许播放");
        return true;
    }
    
    /**
     * 获取MainActivity的Class对象
     */
    private Class<?> getMainActivityClass() {
      
            // Every PendingIntent and launch intent in this service targets this activity.
            return MainTabActivity.class;
     
    }
}
