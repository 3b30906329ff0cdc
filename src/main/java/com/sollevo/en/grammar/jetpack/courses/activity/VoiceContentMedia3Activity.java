/*
 * Shows a course lesson's text, either as timed LRC lines or as plain text, while its audio plays
 * through a bound AudioPlayerService. onCreate builds the view and reader styling, then binds the
 * service. onServiceConnected hands the service's AudioPlayerManager to the activity-scoped
 * AudioPlayerState, wires the player view and the LiveData observers, and only then starts
 * playback from saved progress. Every start of playback goes through a notification-guidance
 * dialog and an optional download of the chapter file first. The title bar and player panel can
 * slide out of view, and the content insets are recomputed around them.
 */
package com.sollevo.en.grammar.jetpack.courses.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.LineHeightSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.OptIn;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.util.UnstableApi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.ActivityVoiceContentMedia3Binding;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.base.BaseActivity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.ComRepository;
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.courses.model.CourseReaderTheme;
import com.sollevo.en.grammar.jetpack.courses.router.VoicePlayInitializer;
import com.sollevo.en.grammar.jetpack.courses.router.VoicePlayRouter;
import com.sollevo.en.grammar.jetpack.courses.utils.CourseContentReaderSettings;
import com.sollevo.en.grammar.jetpack.courses.viewmodel.CourseContentPlayViewModel;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerManager;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerService;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerState;
import com.sollevo.en.grammar.jetpack.media3.MediaPlayerView;
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy;
import com.sollevo.en.grammar.jetpack.utils.AppCheckUtils;
import com.sollevo.en.grammar.jetpack.utils.ClassDegreePlaybackGuard;
import com.sollevo.en.grammar.jetpack.utils.DownLoadDefin;
import com.sollevo.en.grammar.jetpack.utils.VipCheckUtils;
import com.sollevo.en.grammar.jetpack.utils.WhiteStatusBarHelper;
import com.sollevo.en.grammar.jetpack.widget.DraggableEdgeSnapHelper;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.sollevo.en.grammar.utils.lrc.LrcInfo;
import com.sollevo.en.grammar.utils.lrc.LrcView;
import com.sollevo.en.grammar.view.CourseContentReaderAdjustDialog;
import com.sollevo.en.grammar.view.PubDialog;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 音频内容播放Activity（Media3版本）
 */
@OptIn(markerClass = UnstableApi.class)
public class VoiceContentMedia3Activity extends BaseActivity {

    /**
     * Null until setContentView in onCreate, and it stays null when onCreate redirects a pure-MP3
     * course and finishes, which is why several helpers test it before use.
     */
    ActivityVoiceContentMedia3Binding binding;
    /**
     * Holds the course info, the chapter list and the LRC/TXT loading state; the observers in
     * observeLrcState and observeTxtState react to its LiveData.
     */
    CourseContentPlayViewModel viewModel;
    /**
     * First read from the intent extra, then replaced by the object VoicePlayInitializer passes to
     * onReady; its objectId keys the saved lesson index, and its class type is passed to content
     * loading.
     */
    ClassInfoEntity classInfoEntity;
    /**
     * Cached between clicks and rebuilt by textAdjust only when the content mode it was built for
     * no longer matches.
     */
    CourseContentReaderAdjustDialog readerAdjustDialog;

    /**
     * Activity-scoped ViewModel that mirrors the player manager as LiveData; it is usable only
     * after initAudioPlayerManager runs in onServiceConnected.
     */
    private AudioPlayerState audioPlayerState;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected, so every use checks it
     * and also checks its manager.
     */
    private AudioPlayerService audioPlayerService;

    /**
     * Records whether the cached readerAdjustDialog was built with text-spacing controls (true) or
     * for LRC mode (false).
     */
    private boolean readerAdjustForTxtContent;

    /**
     * Set from bindService's return value and again on connection; onDestroy unbinds only when it
     * is true, and startForegroundService requires it.
     */
    private boolean isServiceBound = false;

    /** 内容区底部额外间隔（dp） */
    private static final int CONTENT_BOTTOM_GAP_DP = 30;

    /**
     * Kept as a field because onDestroy must pass this same instance to unbindService.
     */
    private android.content.ServiceConnection serviceConnection;
    /**
     * Registered in onCreate and unregistered in onDestroy; it pushes the remaining sleep-timer
     * minutes into the player view.
     */
    private BroadcastReceiver sleepTickReceiver;
    /**
     * Stays null until registerExitReceiver runs; the null check there keeps the second call from
     * onServiceConnected from registering a second receiver.
     */
    private BroadcastReceiver exitReceiver;

    /** 阅读／音频操作区（标题栏 + 底部播放层）显隐状态 */
    private boolean chromeVisible = true;
    /**
     * True while the two chrome animations run; toggleChromeVisibility ignores clicks until both
     * end actions have fired.
     */
    private boolean chromeAnimating = false;
    /**
     * Duration in milliseconds shared by the title-bar and player slide/fade animations.
     */
    private static final long CHROME_ANIM_DURATION = 280L;

    /** 标题栏与播放层可见时的透明度 */
    private static final float CHROME_VISIBLE_ALPHA = 0.97f;

    /**
     * Minimum gap between LRC highlight updates: with position updates at 0, 100 and 260 ms, only
     * those at 0 and 260 move the highlight.
     */
    private static final long LRC_HIGHLIGHT_INTERVAL_MS = 250L;

    /** LrcView 固定高亮行位置 */
    private static final int LRC_FIX_INDEX = 4;

    /** 阅读行间距基准（dp），乘以行距系数后使用 */
    private static final int READER_LINE_ITEM_PADDING_DP = 5;

    /** 浅色/深色主题下的 LRC 高亮色 */
    private static final int LRC_SELECTED_COLOR_CUSTOM = 0xFF28BFA0;

    /**
     * Created in onCreate and handed to LrcView whenever new LRC info arrives; the LRC observer is
     * registered only in onServiceConnected, which the system delivers after onCreate has
     * returned, so the listener already exists by then.
     */
    private LrcView.LrcSelectedListener lrcSelectedListener;

    /**
     * Wall-clock time of the last highlight update, compared against LRC_HIGHLIGHT_INTERVAL_MS in
     * the position observer.
     */
    private long lastLrcHighlightMs = 0L;

    /**
     * Tapping an LRC line seeks the player to that line's timestamp and then tries to resume
     * playback through the same guarded path that the play button uses.
     */
    private void initLrcListener() {
        lrcSelectedListener = new LrcView.LrcSelectedListener() {
            @Override
            public void lrcSelected(int index, long time) {
                if (audioPlayerState != null) {
                    audioPlayerState.seekTo(time);
                }
                playIfPausedInLrcMode();
            }
        };
    }

    /**
     * Starts playback only in LRC mode, when not already playing and when the network is up;
     * otherwise it returns silently. It recomputes the pre-download flag for the current chapter,
     * then runs the notification check, and after that the optional download, before startPlay
     * finally plays.
     */
    private void playIfPausedInLrcMode() {
        if (!isLrcContentMode()
                || audioPlayerState == null
                || binding == null) {
            return;
        }
        // A null isPlaying value counts as not playing, so playback is attempted.
        Boolean playing = audioPlayerState.getIsPlaying().getValue();
        if (Boolean.TRUE.equals(playing)) {
            return;
        }
        if (!BaseUtils.networkConnected(this)) {
            return;
        }

        // Plays first, then saves the playback state; a failure while saving is swallowed so it
        // cannot undo the play call.
        final Runnable startPlay = new Runnable() {
            @Override
            public void run() {
                audioPlayerState.play();
                try {
                    audioPlayerState.savePlaybackState(VoiceContentMedia3Activity.this);
                } catch (Throwable ignored) {
                }
            }
        };

        // 按当前章节重新计算预下载开关
        Integer idx = audioPlayerState.getCurrentIndex().getValue();
        // A missing index counts as chapter 0, which computeAndSetPreDownloadFlagForCourse treats
        // as an early chapter, so no download is required.
        int curIndex = idx != null ? idx : 0;
        computeAndSetPreDownloadFlagForCourse(curIndex);

        // When the check returns true the play path runs at once; when it returns false the same
        // runnable is stored and posted after the guidance dialog closes, so only one of the two
        // paths runs it.
        if (checkAndRequestNotificationPermission(new Runnable() {
            @Override
            public void run() {
                runLrcPlayAfterPermissionCheck(startPlay);
            }
        })) {
            runLrcPlayAfterPermissionCheck(startPlay);
        }
    }

    /**
     * 通知权限已就绪后继续播放：需要预下载且本地无文件时先下载再播。
     */
    private void runLrcPlayAfterPermissionCheck(final Runnable startPlay) {
        // Continues once the notification step is done: if the manager requires pre-download and
        // the current chapter's file is not on disk, it downloads to the voice directory, named by
        // title, and plays only on success. On failure the progress bar is hidden and nothing
        // plays; in every other case, including an exception during the check, it plays
        // immediately.
        if (audioPlayerState == null || binding == null || startPlay == null) {
            return;
        }
        try {
            if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
                AudioPlayerManager manager = audioPlayerService.getAudioPlayerManager();
                if (manager.isRequirePreDownload()) {
                    AChapterJsonEntity currentTrack = audioPlayerState.getCurrentTrack().getValue();
                    if (currentTrack != null && !isDownloadedByTitle(currentTrack.getTitle())) {
                        // This path is built the same way as in isDownloadedByTitle, so after a
                        // successful download the check sees the file and the next play skips the
                        // download.
                        String savePath = DownLoadDefin.getVoiceDir(this) + currentTrack.getTitle() + "";
                        final String voiceUrl = currentTrack.getVoiceUrl();
                        binding.mediaPlayerView.showDownloadProgress(0);
                        comRepository.downLoadFile(VoiceContentMedia3Activity.this, voiceUrl, savePath,
                                new ComListener.DownLoadFileListener() {
                                    @Override
                                    public void DownLoadProgress(long current, long total) {
                                        // Percentage computed in long arithmetic before the cast:
                                        // current 512 and total 2048 give 51200 / 2048 = 25.
                                        final int progress = (int) (current * 100 / total);
                                        // Progress callbacks are moved onto the UI thread with
                                        // runOnUiThread, which runs at once when already on it,
                                        // before touching the player view.
                                        runOnUiThread(() -> binding.mediaPlayerView.showDownloadProgress(progress));
                                    }

                                    @Override
                                    public void downLoadPending() {
                                    }

                                    @Override
                                    public void downLoadSuccess() {
                                        runOnUiThread(() -> {
                                            binding.mediaPlayerView.hideDownloadProgress(true);
                                            // Refreshes the download icon before playing so the
                                            // button shows the file as present.
                                            updateDownloadButtonState();
                                            startPlay.run();
                                        });
                                    }

                                    @Override
                                    public void downLoadFailure(String m) {
                                        runOnUiThread(() -> binding.mediaPlayerView.hideDownloadProgress(false));
                                    }
                                });
                        // Skips the immediate startPlay.run below; in this case playback starts
                        // only from downLoadSuccess.
                        return;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        startPlay.run();
    }

    /** 记录当前选中的章节 - 用于下载功能和按钮状态更新 */
    private AChapterJsonEntity currentChapter;

    /** 标记本次会话是否已经通过引导dialog启动过服务 */
    private boolean hasShownDialogInCurrentSession = false;

    /** 待启动的播放逻辑（通知权限检查完成后执行） */
    private Runnable pendingPlayAction = null;

    /**
     * VIP 播放校验监听器
     * 在下一首/上一首时触发，判断权限并决定是否拦截
     */
    private AudioPlayerManager.AudioPlayerListener vipCheckListener;

    /**
     * 轻量下载仓库
     */
    private ComRepository comRepository;

    /**
     * The order matters: the redirect check comes before any view exists, the binding and
     * ViewModel come before getIntents writes into the ViewModel, and reader styling comes before
     * the service binding. Everything that needs the service runs later, in onServiceConnected.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.i("VoiceContentMedia3Activity onCreate 开始");
        super.onCreate(savedInstanceState);
        classInfoEntity = (ClassInfoEntity) getIntent().getSerializableExtra("VoiceContentMedia3Activity_ClassInfoEntity");
        // Pure-MP3 courses go to a different player screen; this activity finishes and returns
        // before creating a binding or binding the service.
        if (VoicePlayRouter.isPureMp3Course(classInfoEntity)) {
            startActivity(VoicePlayRouter.createPlayIntent(this, classInfoEntity));
            finish();
            return;
        }
        Logger.i("设置ContentView");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voice_content_media3);
        Logger.i("创建ViewModel");
        // The ViewModel comes from an AndroidViewModelFactory built with the Application, so it
        // survives configuration changes together with this activity.
        viewModel = new ViewModelProvider(this,
            new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(CourseContentPlayViewModel.class);
        Logger.i("");
        binding.setData(viewModel);
        // Makes the LiveData expressions in the layout update for as long as this activity is
        // active.
        binding.setLifecycleOwner(this);
        binding.pubTitleBar.setActivity(this);
        Logger.i("调用getIntents");
        getIntents();
        Logger.i("调用initView");
        initView();
        // Applies theme colours and system-bar styling now; text and LRC styling are applied again
        // whenever content arrives, because they depend on the views holding content.
        applyReaderSettings();
        Logger.i("");
        initNotificationPermissionLauncher();
        Logger.i("");
        // bindService returns at once; the connection callback later completes the setup that
        // needs the service.
        initAudioPlayer();
        Logger.i("初始化下载相关");
        initDownload();
        Logger.i("");
        // Builds the LRC tap listener before the service connection registers the observer that
        // passes it to LrcView.
        initLrcListener();
        Logger.i("注册睡眠定时广播");
        registerSleepTickReceiver();
        Logger.i("注册退出广播");
        registerExitReceiver();
        Logger.i("VoiceContentMedia3Activity onCreate 结束");
    }

    /**
     * Takes the shared ComRepository instance used by every download path in this activity.
     */
    private void initDownload() {
        comRepository = ComRepository.getInstance();
    }

    /**
     * Does nothing except log; the notification handling happens through the guidance dialog and
     * the foreground-service start.
     */
    private void initNotificationPermissionLauncher() {
        // 权限结果通过前台服务自动触发
        Log.d("VoiceContentMedia3Activity", "通知权限将通过前台服务自动触发");
    }

    /**
     * 通过 VoicePlayInitializer 按学习进度初始化播放
     */
    private void initPlaybackFromProgress() {
        // Hands course setup to VoicePlayInitializer. onReady adopts the returned course, syncs
        // the title and adjust button, recomputes the pre-download flag and loads the current
        // chapter's content. It auto-plays only when the service was not already playing this
        // course, so reopening the screen keeps the current position.
        VoicePlayInitializer.initializePlayback(this, classInfoEntity, audioPlayerService, audioPlayerState,
                new VoicePlayInitializer.Callback() {
                    @Override
                    public void onError(String message) {
                        BaseUtils.toast(VoiceContentMedia3Activity.this, message);
                    }

                    @Override
                    public void onReady(ClassInfoEntity classInfo, List<AChapterJsonEntity> entityList, int curIndex,
                            boolean serviceAlreadyPlaying) {
                        classInfoEntity = classInfo;
                        if (viewModel != null) {
                            viewModel.getClassInfoEntity().setValue(classInfoEntity);
                        }
                        syncCourseTitle();
                        updateTextAdjustButtonVisibility();
                        computeAndSetPreDownloadFlagForCourse(curIndex);
                        loadCurrentTrackContentByType();
                        if (serviceAlreadyPlaying) {
                            Log.d("VoiceContentMedia3Activity", "当前课程已在播放，保持进度不重新开播");
                        } else {
                            autoPlayAfterInit(curIndex);
                        }
                    }
                });
    }

    /**
     * Returns without playing when offline, when the state is missing, or when the manager is
     * already playing media prepared for this course. Otherwise it follows the same
     * notification-then-download path as the play button, with an extra check by
     * ClassDegreePlaybackGuard on the current lesson index.
     */
    private void autoPlayAfterInit(int curIndex) {
        if (!BaseUtils.networkConnected(this)) {
            return;
        }
        if (audioPlayerState == null) {
            return;
        }
        final AudioPlayerService service = audioPlayerService;
        final AudioPlayerManager manager = service != null ? service.getAudioPlayerManager() : null;
        if (manager != null && manager.isPlaying() && manager.isMediaPreparedForCurrentCourse()) {
            return;
        }

        computeAndSetPreDownloadFlagForCourse(curIndex);

        final Runnable startPlay = new Runnable() {
            @Override
            public void run() {
                if (audioPlayerState != null) {
                    Integer idx = audioPlayerState.getCurrentIndex().getValue();
                    // Reads the index when the runnable runs rather than when it was created,
                    // because a dialog or a download can come between the two.
                    int i = idx != null ? idx : 0;
                    if (!ClassDegreePlaybackGuard.canStartLesson(classInfoEntity, i, VoiceContentMedia3Activity.this)) {
                        return;
                    }
                    audioPlayerState.play();
                    try {
                        audioPlayerState.savePlaybackState(VoiceContentMedia3Activity.this);
                    } catch (Throwable ignored) {
                    }
                }
            }
        };

        if (checkAndRequestNotificationPermission(new Runnable() {
            @Override
            public void run() {
                runLrcPlayAfterPermissionCheck(startPlay);
            }
        })) {
            runLrcPlayAfterPermissionCheck(startPlay);
        }
    }

    /**
     * 按播放模式计算下一首的索引
     */
    private int calcNextIndex(int index) {
        // Chooses the next index by play mode. REPEAT_ONE keeps the index, SHUFFLE picks a uniform
        // index in [0, size) that may equal the current one, and REPEAT_ALL wraps around: with 5
        // tracks, index 4 gives (4 + 1) % 5 = 0. With no service or an empty list it returns 0.
        List<AChapterJsonEntity> playList = null;
        if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
            playList = audioPlayerService.getAudioPlayerManager().getPlayList();
        }
        if (playList == null || playList.isEmpty()) {
            return 0;
        }
        AudioPlayerManager.PlayMode playMode = audioPlayerService.getAudioPlayerManager().getPlayMode();
        switch (playMode) {
            case REPEAT_ONE:
                return index;
            case SHUFFLE:
                return (int) (Math.random() * playList.size());
            case REPEAT_ALL:
            default:
                return (index + 1) % playList.size();
        }
    }

    /**
     * Prefers the ViewModel flag and falls back to the scroll view's visibility only while the
     * LiveData has no value yet.
     */
    private boolean isTxtContentMode() {
        if (viewModel != null && viewModel.getTxtVisible().getValue() != null) {
            return Boolean.TRUE.equals(viewModel.getTxtVisible().getValue());
        }
        return binding.contentTxtScrollview != null && binding.contentTxtScrollview.getVisibility() == View.VISIBLE;
    }

    /**
     * Same fallback as isTxtContentMode, applied to the LRC view; playIfPausedInLrcMode depends on
     * this to decide whether to act.
     */
    private boolean isLrcContentMode() {
        if (viewModel != null && viewModel.getLrcVisible().getValue() != null) {
            return Boolean.TRUE.equals(viewModel.getLrcVisible().getValue());
        }
        return binding.lrcView != null && binding.lrcView.getVisibility() == View.VISIBLE;
    }

    /**
     * Also called from onNewIntent after setIntent, so it reads the newest intent's course and
     * pushes it into the ViewModel; a missing extra leaves the previous course in place.
     */
    private void getIntents() {
        classInfoEntity = (ClassInfoEntity) getIntent().getSerializableExtra("VoiceContentMedia3Activity_ClassInfoEntity");
        if (classInfoEntity != null) {
            viewModel.getClassInfoEntity().setValue(classInfoEntity);
            updateTextAdjustButtonVisibility();
        }
    }

    /**
     * 初始化视图和交互
     */
    private void initView() {
        // The window is made edge-to-edge first, so the paddings set below are what keep content
        // clear of the status bar and player.
        ensureOpaqueStatusBarWindow();
        binding.txtAdjustImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textAdjust();
            }
        });
        initImmersiveToggle();

        LrcView lrcView = binding.lrcView;
        if (lrcView != null) {
            // Keeps the highlighted LRC line at the fixed list position LRC_FIX_INDEX while the
            // lines scroll.
            lrcView.setFixIndex(LRC_FIX_INDEX);
        }

        applyTitleBarStatusBarPadding();
        // Posted so the insets are computed after the title bar has been measured; before layout
        // its height is 0 and a fallback estimate would be used.
        binding.titleBarContainer.post(new Runnable() {
            @Override
            public void run() {
                applyContentInsets();
            }
        });

        if (binding.mediaPlayerView != null) {
            // Recomputes the insets only when the player view's height changes, so the content's
            // bottom inset follows the panel as it grows or shrinks, while same-size layouts cost
            // nothing.
            binding.mediaPlayerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if ((bottom - top) != (oldBottom - oldTop)) {
                        applyContentInsets();
                    }
                }
            });
        }
    }

    private DraggableEdgeSnapHelper immersiveFabHelper;

    /**
     * Attaches a draggable floating button inside rootContainer whose click toggles the chrome. If
     * either view is missing, the button gets no behaviour at all.
     */
    private void initImmersiveToggle() {
        if (binding.immersiveToggleBtn == null || binding.rootContainer == null) {
            return;
        }
        updateImmersiveToggleIcon();
        immersiveFabHelper = new DraggableEdgeSnapHelper(this);
        immersiveFabHelper.attach(binding.immersiveToggleBtn, binding.rootContainer,
                new DraggableEdgeSnapHelper.OnFabClickListener() {
                    @Override
                    public void onFabClick() {
                        toggleChromeVisibility();
                    }
                });

        // Posted so the initial chrome state and insets are set up after the first layout pass.
        binding.rootContainer.post(new Runnable() {
            @Override
            public void run() {
                prepareChromeForInitialState();
            }
        });
    }

    /**
     * Forces the chrome into its visible resting state (visible, near-opaque alpha, no offset) so
     * the later slide animations start from known values.
     */
    private void prepareChromeForInitialState() {
        if (binding.titleBarContainer == null || binding.mediaPlayerView == null) {
            return;
        }
        binding.titleBarContainer.setVisibility(View.VISIBLE);
        binding.titleBarContainer.setAlpha(CHROME_VISIBLE_ALPHA);
        binding.titleBarContainer.setTranslationY(0f);
        binding.mediaPlayerView.setVisibility(View.VISIBLE);
        binding.mediaPlayerView.setAlpha(CHROME_VISIBLE_ALPHA);
        binding.mediaPlayerView.setTranslationY(0f);
        applyContentInsets();
    }

    /**
     * Clicks during an animation are dropped rather than queued, so the chrome never reverses
     * halfway through a slide.
     */
    private void toggleChromeVisibility() {
        if (chromeAnimating) {
            return;
        }
        setChromeVisible(!chromeVisible, true);
    }

    /**
     * @param animate true 滑动过渡；false 直接到位
     */
    private void setChromeVisible(boolean visible, boolean animate) {
        // chromeVisible is updated before anything else so that the icon, the system-bar theme,
        // the end actions and applyContentInsets all read the new state. Hide offsets use the
        // measured size or a floor: at density 3, an unmeasured title bar gives -129 px, and a 400
        // px player gives 400 px because it exceeds the 360 px floor.
        if (binding.titleBarContainer == null || binding.mediaPlayerView == null) {
            return;
        }
        chromeVisible = visible;
        updateImmersiveToggleIcon();
        applyImmersiveSystemBarTheme(CourseContentReaderSettings.loadTheme(this));

        final View titleBar = binding.titleBarContainer;
        final View player = binding.mediaPlayerView;
        final float hideTitleY = -Math.max(titleBar.getHeight(), dpToPx(43));
        final float hidePlayerY = Math.max(player.getHeight(), dpToPx(120));

        // When showing, both views are moved to their hidden offsets with alpha 0 first, so the
        // animation slides them in instead of popping.
        if (visible) {
            titleBar.setVisibility(View.VISIBLE);
            player.setVisibility(View.VISIBLE);
            titleBar.setClickable(true);
            player.setClickable(true);
            titleBar.setTranslationY(hideTitleY);
            titleBar.setAlpha(0f);
            player.setTranslationY(hidePlayerY);
            player.setAlpha(0f);
        }

        // The non-animated path jumps straight to the end state, hiding with INVISIBLE so the
        // views keep their layout size for later measurements.
        if (!animate) {
            titleBar.setAlpha(visible ? CHROME_VISIBLE_ALPHA : 0f);
            titleBar.setTranslationY(visible ? 0f : hideTitleY);
            player.setAlpha(visible ? CHROME_VISIBLE_ALPHA : 0f);
            player.setTranslationY(visible ? 0f : hidePlayerY);
            if (!visible) {
                titleBar.setVisibility(View.INVISIBLE);
                player.setVisibility(View.INVISIBLE);
                titleBar.setClickable(false);
                player.setClickable(false);
            }
            applyContentInsets();
            return;
        }

        // Resets the completion counter and cancels any running animation before starting the
        // pair, so finishChromeAnimationIfReady counts only this run's two end actions.
        chromeAnimating = true;
        chromeAnimationDoneCount = 0;
        titleBar.animate().cancel();
        player.animate().cancel();

        titleBar.animate()
                .translationY(visible ? 0f : hideTitleY)
                .alpha(visible ? CHROME_VISIBLE_ALPHA : 0f)
                .setDuration(CHROME_ANIM_DURATION)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the field instead of the visible argument, so the end action
                        // follows the latest requested state.
                        if (!chromeVisible) {
                            titleBar.setVisibility(View.INVISIBLE);
                            titleBar.setClickable(false);
                        }
                        finishChromeAnimationIfReady(titleBar, player);
                    }
                })
                .start();

        player.animate()
                .translationY(visible ? 0f : hidePlayerY)
                .alpha(visible ? CHROME_VISIBLE_ALPHA : 0f)
                .setDuration(CHROME_ANIM_DURATION)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (!chromeVisible) {
                            player.setVisibility(View.INVISIBLE);
                            player.setClickable(false);
                        }
                        finishChromeAnimationIfReady(titleBar, player);
                    }
                })
                .start();
    }

    /**
     * Counts end actions of the current animation pair; it goes back to 0 when both have fired.
     */
    private int chromeAnimationDoneCount = 0;

    /**
     * The second end action clears chromeAnimating and reapplies the insets; the first one only
     * increments the count.
     */
    private void finishChromeAnimationIfReady(View titleBar, View player) {
        chromeAnimationDoneCount++;
        if (chromeAnimationDoneCount < 2) {
            return;
        }
        chromeAnimationDoneCount = 0;
        chromeAnimating = false;
        applyContentInsets();
    }

    /**
     * The icon shows the action the next click will take: hide while the chrome is visible, show
     * while it is hidden.
     */
    private void updateImmersiveToggleIcon() {
        if (binding.immersiveToggleBtn == null) {
            return;
        }
        binding.immersiveToggleBtn.setImageResource(chromeVisible
                ? R.drawable.ic_course_immersive_hide
                : R.drawable.ic_course_immersive_show);
    }

    /**
     * 按阅读主题设置状态栏与顶栏底色；操作区显示时统一为白色，隐藏时与主题背景一致。
     */
    private void applyImmersiveSystemBarTheme(CourseReaderTheme theme) {
        // With the chrome visible, the status bar, root and title bar are white with the
        // light-status-bar appearance, which Android draws with dark icons. With the chrome hidden
        // they take the reader theme's background, and only the DARK theme switches that
        // appearance off.
        ensureOpaqueStatusBarWindow();

        int bgColor;
        int barColor;
        boolean lightStatusIcons;
        if (chromeVisible) {
            bgColor = Color.WHITE;
            barColor = Color.WHITE;
            lightStatusIcons = true;
        } else {
            bgColor = theme.bgColor;
            barColor = bgColor;
            lightStatusIcons = theme != CourseReaderTheme.DARK;
        }

        setOpaqueStatusBarColor(barColor);

        if (binding.rootContainer != null) {
            binding.rootContainer.setBackgroundColor(bgColor);
        }
        if (binding.titleBarContainer != null) {
            binding.titleBarContainer.setBackgroundColor(barColor);
        }

        applyStatusBarIconMode(lightStatusIcons);
        applyContentInsets();
    }

    private void setOpaqueStatusBarColor(int color) {
        Window window = getWindow();
        if (window != null) {
            // ORing in 0xFF000000 forces full opacity, so a theme colour such as 0x80FFFFFF
            // becomes 0xFFFFFFFF and nothing behind the bar shows through.
            window.setStatusBarColor(color | 0xFF000000);
        }
    }

    private void applyStatusBarIconMode(boolean lightIcons) {
        // On API 30 and above the appearance goes through WindowInsetsController, with the mask
        // limited to the status-bar bit; older releases toggle SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on
        // the decor view instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller == null) {
                return;
            }
            if (lightIcons) {
                controller.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            } else {
                controller.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
            return;
        }
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (lightIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Lays the window out behind the system bars and enables FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
     * which setStatusBarColor needs to have any effect; clearing FLAG_TRANSLUCENT_STATUS stops the
     * system scrim. It is called again before each theme change.
     */
    private void ensureOpaqueStatusBarWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 顶部内边距 = 状态栏 + 标题栏；底部内边距 = 播放层总高 + 间隔（操作区隐藏时只留间隔）。
     */
    private void applyContentInsets() {
        // The top padding is the measured title container height when the chrome is visible,
        // falling back to status bar plus 43dp before measurement, and only the status bar when
        // hidden. The bottom inset is 30dp plus the player overlay: at density 3 with a 375 px
        // player and no margin, 90 + 375 = 465 px.
        if (binding == null || binding.contentContainer == null) {
            return;
        }

        int topPadding = getStatusBarHeight();
        if (chromeVisible && binding.titleBarContainer != null) {
            int titleHeight = binding.titleBarContainer.getHeight();
            if (titleHeight > 0) {
                topPadding = titleHeight;
            } else {
                topPadding += (int) dpToPx(43);
            }
        }

        // Only the top goes on the container; the bottom inset goes onto the scrolling children so
        // that content can scroll up from behind the player panel.
        binding.contentContainer.setPadding(0, topPadding, 0, 0);

        int bottomPadding = (int) dpToPx(CONTENT_BOTTOM_GAP_DP);
        if (chromeVisible) {
            bottomPadding += resolvePlayerOverlayHeight();
        }

        applyLrcListBottomInset(bottomPadding);
        applyTxtScrollBottomInset(bottomPadding);
    }

    /**
     * Returns the player view's height plus its bottom margin. Before the first layout, when the
     * height is 0, it returns a 125dp estimate and posts another applyContentInsets to correct the
     * value once the view has been measured.
     */
    private int resolvePlayerOverlayHeight() {
        if (binding == null || binding.mediaPlayerView == null) {
            return 0;
        }
        final View playerView = binding.mediaPlayerView;
        int height = playerView.getHeight();
        if (height > 0) {
            ViewGroup.LayoutParams lp = playerView.getLayoutParams();
            int margin = 0;
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                margin = ((ViewGroup.MarginLayoutParams) lp).bottomMargin;
            }
            return height + margin;
        }
        // 首次布局前按默认高度预估，post 后再修正
        playerView.post(new Runnable() {
            @Override
            public void run() {
                applyContentInsets();
            }
        });
        return (int) dpToPx(125);
    }

    private void applyLrcListBottomInset(int bottomPadding) {
        if (binding != null && binding.lrcView != null) {
            // LrcView applies this value itself, so the last lines can scroll above the player
            // panel.
            binding.lrcView.setContentBottomInset(bottomPadding);
        }
    }

    private void applyTxtScrollBottomInset(int bottomPadding) {
        if (binding != null && binding.contentTxtScrollview != null) {
            // With clipToPadding off, text is still drawn inside the bottom padding while
            // scrolling, so the padding only adds scroll room instead of leaving a blank band.
            binding.contentTxtScrollview.setClipToPadding(false);
            binding.contentTxtScrollview.setPadding(
                    binding.contentTxtScrollview.getPaddingLeft(),
                    binding.contentTxtScrollview.getPaddingTop(),
                    binding.contentTxtScrollview.getPaddingRight(),
                    bottomPadding);
        }
    }

    private int getStatusBarHeight() {
        return WhiteStatusBarHelper.getStatusBarHeight(this);
    }

    private void applyTitleBarStatusBarPadding() {
        // Delegates to WhiteStatusBarHelper to pad the title container for the status bar;
        // applyContentInsets then uses that container's full height as the top padding.
        WhiteStatusBarHelper.applyTitleBarInset(this, binding.titleBarContainer);
    }

    /**
     * Converts using the current display density, for example 43dp at density 3 gives 129 px.
     */
    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Reloads every reader preference on each call and restyles the background, system bars, plain
     * text and LRC adapter. It runs in onCreate, after each LRC or TXT content arrives, and after
     * any change in the adjust dialog, so it must stay safe to repeat.
     */
    private void applyReaderSettings() {
        if (binding == null) {
            return;
        }

        CourseReaderTheme readerTheme = CourseContentReaderSettings.loadTheme(this);
        int lrcTextSize = CourseContentReaderSettings.loadLrcTextSize(this);
        int txtTextSize = CourseContentReaderSettings.loadTxtTextSize(this);
        float lrcLineSpacingScale = CourseContentReaderSettings.lineSpacingToMultiplier(
                CourseContentReaderSettings.loadLrcLineSpacing(this));
        float txtLineSpacingScale = CourseContentReaderSettings.lineSpacingToMultiplier(
                CourseContentReaderSettings.loadTxtLineSpacing(this));
        Typeface typeface = CourseContentReaderSettings.getTypeface(this);
        // LRC and TXT keep separate line-spacing preferences, so each gets its own pixel value.
        int lrcLineItemPaddingPx = resolveReaderLineItemPaddingPx(lrcLineSpacingScale);
        int txtLineItemPaddingPx = resolveReaderLineItemPaddingPx(txtLineSpacingScale);

        if (binding.contentContainer != null) {
            binding.contentContainer.setBackgroundColor(readerTheme.bgColor);
        }
        applyImmersiveSystemBarTheme(readerTheme);

        if (binding.contentTxtView != null) {
            binding.contentTxtView.setTextColor(CourseContentReaderSettings.resolveTxtTextColor(this, readerTheme));
            binding.contentTxtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, txtTextSize);
            binding.contentTxtView.setTypeface(typeface);
            applyContentTxtLineSpacing(binding.contentTxtView, txtLineItemPaddingPx);
        }

        if (binding.lrcView != null && binding.lrcView.getLrcAdapter() != null) {
            binding.lrcView.getLrcAdapter().setInfo(
                    resolveLrcHighlightColor(readerTheme),
                    resolveLrcDefaultTextColor(readerTheme),
                    lrcTextSize,
                    16,
                    true);
            binding.lrcView.getLrcAdapter().setItemPaddingTopPx(lrcLineItemPaddingPx);
            binding.lrcView.getLrcAdapter().setTypeface(typeface);
        }
    }

    /**
     * 行间距像素值
     *
     * @param multiplier 由行距设置换算出的系数
     * @return 5dp 的像素值乘以 multiplier
     */
    private int resolveReaderLineItemPaddingPx(float multiplier) {
        // The dp value is truncated to an int before scaling and only the product is rounded: at
        // density 2.75, 5dp is 13.75, which truncates to 13, and 13 × 1.5 = 19.5 rounds to 20 px.
        return Math.round((int) dpToPx(READER_LINE_ITEM_PADDING_DP) * multiplier);
    }

    /**
     * 在段落换行处增加额外行高的 Span。
     */
    public static final class ReaderParagraphSpacingSpan implements LineHeightSpan {
        /**
         * Extra pixels added below each line the span touches; placed on a newline character, it
         * widens the gap after that paragraph line.
         */
        private final int extraPx;

        public ReaderParagraphSpacingSpan(int extraPx) {
            this.extraPx = extraPx;
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end,
                                 int spanstartv, int v, Paint.FontMetricsInt fm) {
            // Returns when there are no font metrics to adjust.
            if (fm == null) {
                return;
            }

            // Raising both descent and bottom moves the next line down by extraPx without changing
            // where the current line's text is drawn.
            fm.descent += extraPx;
            fm.bottom += extraPx;
        }
    }

    /**
     * 先把 TextView 行距重置为 1.0，再移除旧的段落间距 Span，并在每个 \n 处追加新的 Span。
     */
    private void applyContentTxtLineSpacing(TextView textView, int multiplier) {
        // The int argument is an extra pixel count (callers pass the TXT padding from
        // resolveReaderLineItemPaddingPx), not a ratio. Old spans are removed first so repeated
        // calls do not stack, then one span goes on every newline: "A\nB\nC" gets spans at offsets
        // 1 and 3. A value of 0 or less leaves no spans.
        CharSequence text = textView.getText();
        if (text == null) {
            return;
        }

        // Resets native line spacing so the paragraph spans are the only extra spacing.
        textView.setLineSpacing(0f, 1.0f);

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int length = builder.length();
        ReaderParagraphSpacingSpan[] old = builder.getSpans(0, length, ReaderParagraphSpacingSpan.class);
        for (ReaderParagraphSpacingSpan span : old) {
            builder.removeSpan(span);
        }

        if (multiplier > 0) {
            for (int i = 0; i < builder.length(); i++) {
                if (builder.charAt(i) == '\n') {
                    builder.setSpan(new ReaderParagraphSpacingSpan(multiplier),
                            i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        // The text view gets back a copy holding the new spans; callers must run this after
        // setText, because setting new text drops these spans.
        textView.setText(builder);
    }

    /**
     * LRC 普通行文字颜色：浅色与绿色主题用灰色，其余用主题文字色。
     */
    private int resolveLrcDefaultTextColor(CourseReaderTheme theme) {
        // LIGHT and GREEN themes use the gray9_color resource for normal lines; SEPIA, DARK and
        // any other theme use the theme's own text colour.
        switch (theme) {
            case LIGHT:
            case GREEN:
                return ContextCompat.getColor(this, R.color.gray9_color);
            case SEPIA:
            case DARK:
            default:
                return theme.textColor;
        }
    }

    /**
     * LRC 高亮行颜色：浅色、深色与绿色主题用固定高亮色，其余用主题高亮色。
     */
    private int resolveLrcHighlightColor(CourseReaderTheme theme) {
        // GREEN recurses with LIGHT, so it ends up with the same fixed colour as LIGHT and DARK;
        // SEPIA and any other theme use the theme's highlight colour.
        switch (theme) {
            case LIGHT:
            case DARK:
                return LRC_SELECTED_COLOR_CUSTOM;
            case GREEN:
                return resolveLrcHighlightColor(CourseReaderTheme.LIGHT);
            case SEPIA:
                return theme.highlightColor;
            default:
                return theme.highlightColor;
        }
    }

    /**
     * The adjust button is VISIBLE only when a current chapter with a non-empty LRC URL exists and
     * the class-type comparison below holds; otherwise it is GONE and takes no layout space.
     */
    private void updateTextAdjustButtonVisibility() {
        if (binding.txtAdjustImg == null) {
            return;
        }

        String classType = classInfoEntity != null ? classInfoEntity.getClassType() : null;
        boolean showAdjustButton = currentChapter != null
                && !TextUtils.isEmpty(currentChapter.getLrcUrl())
                && ("".equals(classType) || "".equals(classType));

        binding.txtAdjustImg.setVisibility(showAdjustButton ? View.VISIBLE : View.GONE);
        Log.d("VoiceContentMedia3Activity", "更新字体调节按钮可见性: classType=" + classType + "" + (currentChapter != null && !TextUtils.isEmpty(currentChapter.getLrcUrl())) + "" + showAdjustButton);
    }

    /**
     * Called once per service connection. It builds the VIP listener that can veto track changes,
     * gives the player view the shared state and the control callbacks, then registers the
     * listener with the manager; onPause and onResume remove and add it again.
     */
    private void setupMediaPlayerView() {
        // 创建VIP校验监听器
        vipCheckListener = new AudioPlayerManager.AudioPlayerListener() {
            @Override
            public void onPlaybackStateChanged(boolean isPlaying) {}
            
            @Override
            public void onCurrentTrackChanged(AChapterJsonEntity track, int index) {}
            
            @Override
            public void onCurrentCourseChanged(ClassInfoEntity courseInfo) {}
            
            @Override
            public void onPlayModeChanged(AudioPlayerManager.PlayMode newMode) {}
            
            @Override
            public void onCurrentPositionChanged(long positionMs) {}
            
            @Override
            public void onDurationChanged(long durationMs) {}
            
            @Override
            public void onLoadingChanged(boolean isLoading) {}
            
            @Override
            public void onError(String error) {}
            
            /**
             * 切到下一首前做VIP检查，需要预下载时先下载目标章节
             */
            @Override
            public boolean onRequestNextTrack(int nextIndex) {
                ClassInfoEntity currentClassInfo = viewModel.getClassInfoEntity().getValue();

                // 校验播放权限
                boolean hasPermission = VipCheckUtils.checkVipForPlayback(
                    nextIndex,
                    currentClassInfo.isClassFree(),
                    VoiceContentMedia3Activity.this,
                    currentClassInfo.getClassDegree()
                );

                // checkCourseLessonAccess is left to decide how to tell the user; this method only
                // reports the veto.
                if (!hasPermission) {
                    // 无权限，进行课程访问检查，返回false阻止切歌
                    AppCheckUtils.getInstance().checkCourseLessonAccess(
                        VoiceContentMedia3Activity.this,
                        nextIndex,
                        viewModel.getClassInfoEntity().getValue().getClassDegree(),
                        viewModel.getClassInfoEntity().getValue().isClassFree()
                    );
                    return false;
                }

                try {
                    if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
                        // 为当前课程确认预下载开关
                        int currentIndex = audioPlayerState != null ? audioPlayerState.getCurrentIndex().getValue() : 0;
                        computeAndSetPreDownloadFlagForCourse(currentIndex);

                        if (audioPlayerService.getAudioPlayerManager().isRequirePreDownload()) {
                            // Reads the next chapter from the manager's playlist; an index out of
                            // range gives null, and then no download is attempted.
                            AChapterJsonEntity nextTrack = getChapterByIndex(nextIndex);
                            if (nextTrack != null && !isDownloadedByTitle(nextTrack.getTitle())) {
                                String fileName = nextTrack.getTitle() + "";
                                String savePath = DownLoadDefin.getVoiceDir(VoiceContentMedia3Activity.this) + fileName;
                                final String voiceUrl = nextTrack.getVoiceUrl();

                                // 显示下载进度
                                runOnUiThread(() -> {
                                    if (binding != null && binding.mediaPlayerView != null) {
                                        binding.mediaPlayerView.showDownloadProgress(0);
                                    }
                                });

                                // 开始下载
                                comRepository.downLoadFile(
                                    VoiceContentMedia3Activity.this,
                                    voiceUrl,
                                    savePath,
                                    new ComListener.DownLoadFileListener() {
                                        @Override
                                        public void DownLoadProgress(long current, long total) {
                                            final int progress = (int) (current * 100 / total);
                                            runOnUiThread(() -> {
                                                if (binding != null && binding.mediaPlayerView != null) {
                                                    binding.mediaPlayerView.showDownloadProgress(progress);
                                                }
                                            });
                                        }

                                        @Override
                                        public void downLoadPending() {
                                        }

                                        @Override
                                        public void downLoadSuccess() {
                                            runOnUiThread(() -> {
                                                if (binding != null && binding.mediaPlayerView != null) {
                                                    binding.mediaPlayerView.hideDownloadProgress(true);
                                                }

                                                // 刷新下载按钮状态
                                                updateDownloadButtonState();

                                                // 下载完成后，切到目标章节并开始播放
                                                if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
                                                    AudioPlayerManager manager = audioPlayerService.getAudioPlayerManager();
                                                    // Once the file exists the index is set and playback
                                                    // started directly on the manager, completing the
                                                    // switch that was vetoed earlier.
                                                    manager.setCurrentIndex(nextIndex);
                                                    manager.play();
                                                }
                                            });
                                        }

                                        @Override
                                        public void downLoadFailure(String message) {
                                            runOnUiThread(() -> {
                                                if (binding != null && binding.mediaPlayerView != null) {
                                                    // A failed download hides the progress bar and
                                                    // leaves the previous track in place.
                                                    binding.mediaPlayerView.hideDownloadProgress(false);
                                                }
                                            });
                                        }
                                    }
                                );

                                // 取消自动切歌，等下载完成后再播放
                                return false;
                            }
                        }
                    }
                } catch (Throwable e) {
                    Log.e("VoiceContentMedia3Activity", "onRequestNextTrack 下载检查异常", e);
                }

                // 有权限，允许切歌
                return true;
            }
            
            @Override
            public boolean onRequestPreviousTrack(int prevIndex) {
                ClassInfoEntity currentClassInfo = viewModel.getClassInfoEntity().getValue();

                // 校验播放权限
                boolean hasPermission = VipCheckUtils.checkVipForPlayback(
                    prevIndex,
                    currentClassInfo.isClassFree(),
                    VoiceContentMedia3Activity.this,
                    currentClassInfo.getClassDegree()
                );

                if (!hasPermission) {
                    // 无权限，进行课程访问检查，返回false阻止切歌
                    AppCheckUtils.getInstance().checkCourseLessonAccess(
                        VoiceContentMedia3Activity.this,
                        prevIndex,
                        viewModel.getClassInfoEntity().getValue().getClassDegree(),
                        viewModel.getClassInfoEntity().getValue().isClassFree()
                    );
                    return false;
                }

                return true;
            }
        };
        
        // 配置MediaPlayerView
        if (binding.mediaPlayerView != null) {
            // The player view reads the play state, position and current track from the same
            // AudioPlayerState that this activity observes.
            binding.mediaPlayerView.setAudioPlayerState(audioPlayerState, this);

            // 监听播放控制事件
            binding.mediaPlayerView.setOnPlayerControlListener(new VoicePlayerControlListener(VoiceContentMedia3Activity.this) {
                public void onPlayClicked() {
                    // Play clicks take the same guarded path as LRC line taps; outside LRC mode
                    // that path returns without playing.
                    playIfPausedInLrcMode();
                }

                // The play-mode and playlist buttons open the same custom playlist panel, and only
                // while both a current track and a current course are known.
                public void onPlayModeClicked() {
                    // 显示自定义播放列表面板
                    if (audioPlayerService != null) {
                        AChapterJsonEntity currentTrack = audioPlayerState != null ? audioPlayerState.getCurrentTrack().getValue() : null;
                        ClassInfoEntity currentCourse = audioPlayerState != null ? audioPlayerState.getCurrentCourse().getValue() : null;

                        if (currentTrack != null && currentCourse != null && audioPlayerService.getAudioPlayerManager() != null) {
                            MediaPlayerView view = binding.mediaPlayerView;
                            view.showCustomPlaylist(audioPlayerService, classInfoEntity, viewModel.getDetailList().getValue(), audioPlayerState, VoiceContentMedia3Activity.this);
                        }
                    }
                }

                public void onPlaylistClicked() {
                    // 显示自定义播放列表面板
                    if (audioPlayerService != null) {
                        AChapterJsonEntity currentTrack = audioPlayerState != null ? audioPlayerState.getCurrentTrack().getValue() : null;
                        ClassInfoEntity currentCourse = audioPlayerState != null ? audioPlayerState.getCurrentCourse().getValue() : null;

                        if (currentTrack != null && currentCourse != null && audioPlayerService.getAudioPlayerManager() != null) {
                            MediaPlayerView view = binding.mediaPlayerView;
                            view.showCustomPlaylist(audioPlayerService, classInfoEntity, viewModel.getDetailList().getValue(), audioPlayerState, VoiceContentMedia3Activity.this);
                        }
                    }
                }

                public void onSpeedChanged(int idx, float speedValue) {
                    // 语速切换由mediaPlayerView自行管理，Activity无需额外操作
                }

                public void onTimerChanged(int minutes) {
                    // 睡眠定时由AudioPlayerService统一管理
                }

                public void onDownloadClicked() {
                    handleDownloadClick();
                }

                // Errors raised inside the player view are shown as a toast in this activity's
                // context.
                public void showErrorToast(String message) {
                    BaseUtils.toast(VoiceContentMedia3Activity.this, message);
                }
            });
        }
        
        // 注册VIP校验监听器
        if (vipCheckListener != null && audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
            // Registered only when the manager exists; onResume registers the same listener again
            // after onPause has removed it.
            audioPlayerService.getAudioPlayerManager().addListener(vipCheckListener);
            Log.d("VoiceContentMedia3Activity", "");
        }
    }

    /**
     * 观察当前曲目、播放位置、播放状态和当前索引
     */
    private void observePlaybackState() {
        // Registered from onServiceConnected once the state has a manager. It keeps the title,
        // download button and loaded content in step with the current track, throttles LRC
        // highlighting, keeps the screen on while playing, and saves the lesson index.
        if (audioPlayerState == null) {
            return;
        }

        audioPlayerState.getCurrentTrack().observe(this, new Observer<AChapterJsonEntity>() {
            @Override
            public void onChanged(AChapterJsonEntity entity) {
                // A new chapter becomes currentChapter first, so the download button and adjust
                // button read the right chapter. Its content loads when it has an LRC URL and is
                // cleared otherwise.
                if (entity != null) {
                    currentChapter = entity;
                    if (binding.pubTitleBar != null) {
                        binding.pubTitleBar.setTitle(entity.getTitle());
                    }
                    updateDownloadButtonState();
                    if (TextUtils.isEmpty(entity.getLrcUrl())) {
                        viewModel.clearLrcData();
                        viewModel.clearTxtData();
                    } else {
                        String classType = classInfoEntity != null ? classInfoEntity.getClassType() : null;
                        viewModel.loadContentForChapter(VoiceContentMedia3Activity.this, entity, classType);
                    }
                    updateTextAdjustButtonVisibility();
                    return;
                }
                // A null track clears both content kinds so no stale text stays on screen.
                viewModel.clearLrcData();
                viewModel.clearTxtData();
            }
        });

        audioPlayerState.getCurrentPosition().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long position) {
                if (binding.lrcView == null || position == null) {
                    return;
                }
                // Throttled by wall-clock time, so frequent position updates move the highlight at
                // most about four times a second.
                long now = System.currentTimeMillis();
                if (now - lastLrcHighlightMs < LRC_HIGHLIGHT_INTERVAL_MS) {
                    return;
                }
                lastLrcHighlightMs = now;
                // Highlights the line that matches the playback position; the second argument is
                // passed as false here.
                binding.lrcView.setItemSelected(position, false);
            }
        });

        audioPlayerState.getIsPlaying().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean playing) {
                // FLAG_KEEP_SCREEN_ON follows the play state; a null value counts as not playing.
                updateKeepScreenOn(playing);
            }
        });

        observeLrcState();
        observeTxtState();

        audioPlayerState.getCurrentIndex().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                if (index != null && classInfoEntity != null) {
                    String objectId = classInfoEntity.getObjectId();
                    if (objectId != null && !objectId.isEmpty()) {
                        // Saves the index under "learnedLastTime" plus the course objectId, the
                        // same key onDestroy writes. The App-wide now-playing fields are updated
                        // together with it.
                        SharedPreferencesUtil.putInt(VoiceContentMedia3Activity.this, "learnedLastTime" + objectId, index);
                        App.app.mNowPlayIndex = index;
                        App.app.mNowPlayObjectId = objectId;
                        Log.d("VoiceContentMedia3Activity", "保存学习记录: objectId=" + objectId + ", index=" + index);
                    }
                    // 播放序列变化时重新计算当前课程的预下载开关
                    computeAndSetPreDownloadFlagForCourse(index);
                }

            }
        });
    }

    private void observeLrcState() {
        // LRC loading and TXT loading drive the same contentLoading view, so whichever update
        // arrives last decides whether it shows.
        viewModel.getLrcLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (binding.contentLoading != null) {
                    binding.contentLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
                }
            }
        });
        viewModel.getLrcInfo().observe(this, new Observer<LrcInfo>() {
            @Override
            public void onChanged(LrcInfo info) {
                // Each new LrcInfo rebuilds the list with the current theme's highlight colour and
                // text size, then reapplies the full reader settings so the adapter picks up
                // padding and typeface.
                if (info != null && binding.lrcView != null) {
                    binding.lrcView.setVisibility(View.VISIBLE);
                    CourseReaderTheme readerTheme = CourseContentReaderSettings.loadTheme(VoiceContentMedia3Activity.this);
                    int lrcTextSize = CourseContentReaderSettings.loadLrcTextSize(VoiceContentMedia3Activity.this);
                    int highlightColor = resolveLrcHighlightColor(readerTheme);
                    binding.lrcView.initLrcListView(info, highlightColor, lrcTextSize, lrcSelectedListener);
                    applyReaderSettings();
                    Logger.i("LRC 显示成功，共 " + (info.getLrcList() != null ? info.getLrcList().size() : 0) + "");
                }
            }
        });
        viewModel.getLrcVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                if (binding.lrcView != null) {
                    // LRC and TXT views exclude each other: making LRC visible hides the text
                    // scroll view.
                    binding.lrcView.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
                if (binding.contentTxtScrollview != null && visible != null && visible) {
                    binding.contentTxtScrollview.setVisibility(View.GONE);
                }
            }
        });
        viewModel.getLrcError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                if (error != null && !error.isEmpty()) {
                    Logger.i("" + error);
                }
            }
        });
    }

    private void observeTxtState() {
        viewModel.getTxtLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (binding.contentLoading != null) {
                    binding.contentLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
                }
            }
        });
        viewModel.getTxtContent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String text) {
                // Showing text hides the LRC list; applyReaderSettings runs after setText because
                // the paragraph-spacing spans are built from the text just set.
                if (text != null && binding.contentTxtScrollview != null && binding.contentTxtView != null) {
                    if (binding.lrcView != null) {
                        binding.lrcView.setVisibility(View.GONE);
                    }
                    binding.contentTxtScrollview.setVisibility(View.VISIBLE);
                    binding.contentTxtView.setText(text);
                    applyReaderSettings();
                    Logger.i("TXT 显示成功，长度=" + text.length());
                }
            }
        });
        viewModel.getTxtVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                if (binding.contentTxtScrollview != null) {
                    // A null visibility value counts as hidden.
                    binding.contentTxtScrollview.setVisibility((visible != null && visible) ? View.VISIBLE : View.GONE);
                }
                if (visible != null && visible && binding.lrcView != null) {
                    binding.lrcView.setVisibility(View.GONE);
                }
            }
        });
        viewModel.getTxtError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                if (error != null && !error.isEmpty()) {
                    Logger.i("" + error);
                }
            }
        });
    }

    /**
     * The dialog is built with either text-spacing or LRC controls, so it is rebuilt whenever the
     * current mode differs from the cached one. Any change inside it reapplies every reader
     * setting.
     */
    public void textAdjust() {
        boolean showTxtSpacing = isTxtContentMode();
        if (readerAdjustDialog == null || readerAdjustForTxtContent != showTxtSpacing) {
            readerAdjustForTxtContent = showTxtSpacing;
            readerAdjustDialog = new CourseContentReaderAdjustDialog(this, new ComListener.ClickListener() {
                @Override
                public void onClick(int position) {
                    applyReaderSettings();
                }
            }, showTxtSpacing);
        }
        readerAdjustDialog.show();
    }

    /**
     * 根据索引获取章节信息
     *
     * @param index 章节索引
     * @return 章节信息
     */
    private AChapterJsonEntity getChapterByIndex(int index) {
        // Returns null without a manager, with an empty playlist, or when the index is outside [0,
        // size).
        if (audioPlayerService == null || audioPlayerService.getAudioPlayerManager() == null) {
            return null;
        }
        List<AChapterJsonEntity> playList = audioPlayerService.getAudioPlayerManager().getPlayList();
        if (playList != null && !playList.isEmpty() && index >= 0 && index < playList.size()) {
            return playList.get(index);
        }
        return null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getIntents();
        syncCourseTitle();
        updateTextAdjustButtonVisibility();
        if (isServiceBound && audioPlayerService != null) {
            initPlaybackFromProgress();
        }
    }

    @Override
    public void onPause() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();

        // 移除VIP校验监听器
        if (vipCheckListener != null && audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
            audioPlayerService.getAudioPlayerManager().removeListener(vipCheckListener);
            Log.d("VoiceContentMedia3Activity", "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateKeepScreenOn(audioPlayerState != null ? audioPlayerState.getIsPlaying().getValue() : null);

        // 重新注册VIP校验监听器
        if (vipCheckListener != null && audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
            audioPlayerService.getAudioPlayerManager().addListener(vipCheckListener);
            Log.d("VoiceContentMedia3Activity", "");
        } else {
            Log.d("VoiceContentMedia3Activity", "");
        }
    }

    /**
     * Only Boolean.TRUE keeps the screen on; false and null both let it sleep.
     */
    private void updateKeepScreenOn(Boolean isPlaying) {
        if (Boolean.TRUE.equals(isPlaying)) {
            // 播放中保持屏幕常亮
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            // 非播放状态，允许熄屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 根据链接获取本地歌词文件存储路径
     */
    private String getLocalLrcPath(String url) {
        // Builds the path under the LRC directory from the URL string and creates that directory
        // when it is missing; a null or empty URL gives null.
        if (url == null || url.isEmpty()) return null;
        String fileName = url + "";
        String dir = DownLoadDefin.getVoiceLrcDir(this);
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dir + fileName;
    }

    /**
     * 检查音频文件是否已下载
     * 用于播放器控制栏下载按钮状态判断
     *
     * @param voiceNextTitle 文件标题
     * @return true-已下载，false-未下载
     */
    private boolean isAudioFileDownloaded(String voiceNextTitle) {
        // Counts a file as downloaded only when it is a regular file with length above 0, so an
        // empty leftover file reads as not downloaded.
        if (voiceNextTitle == null || voiceNextTitle.isEmpty()) {
            return false;
        }
        String fileName = voiceNextTitle + "";
        String voiceDir = DownLoadDefin.getVoiceDir(this);
        String filePath = voiceDir + fileName;
        File file = new File(filePath);
        boolean exists = file.exists() && file.isFile() && file.length() > 0;
        Log.d("VoiceContentMedia3Activity", "检查文件下载状态: " + voiceNextTitle + " - " + (exists ? "" : "") + "" + filePath + "");
        return exists;
    }

    /**
     * 检查章节音频是否已下载
     *
     * @param title 章节标题
     * @return true-本地有非空音频文件，false-未下载
     */
    private boolean isDownloadedByTitle(String title) {
        // Same path and non-empty rule as isAudioFileDownloaded, without logging; the play and
        // next-track download checks use it.
        if (TextUtils.isEmpty(title)) {
            return false;
        }
        String fileName = title + "";
        String savePath = DownLoadDefin.getVoiceDir(this) + fileName;
        File file = new File(savePath);
        return file.exists() && file.isFile() && file.length() > 0;
    }

    /**
     * 为当前课程计算并设置 AudioPlayerManager.setRequirePreDownload
     * 规则：新安装宽限期内或章节索引 <= 2 时为 false；否则课程在配置列表中时为 true
     */
    private void computeAndSetPreDownloadFlagForCourse(int chapterIndex) {
        // Rules in order: inside the new-install grace period it is false; for chapter index 2 or
        // below it is false; otherwise it is true only when the course objectId is in the JSON id
        // list from the settings. For a listed course, index 5 gives true and index 2 gives false.
        // Any exception leaves the manager's previous flag unchanged.
        try {
            if (audioPlayerService == null || audioPlayerService.getAudioPlayerManager() == null
                    || classInfoEntity == null) {
                return;
            }

            // 1. 新安装宽限期内：不预下载
            if (AdVipPolicy.isWithinNewInstallGrace()) {
                audioPlayerService.getAudioPlayerManager().setRequirePreDownload(false);
                return;
            }

            // 2. 章节 <= 2：不预下载
            if (chapterIndex <= 2) {
                audioPlayerService.getAudioPlayerManager().setRequirePreDownload(false);
                return;
            }

            // 3. 章节 > 2：课程在配置列表中时需要预下载
            boolean shouldPreDownload = false;
            SettParam settParam = ComBusinessUtils.getInstance().getSettParam("");
            if (settParam != null && !TextUtils.isEmpty(settParam.getSettOne())) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<String>>() {
                }.getType();
                // The setting is parsed as a JSON array of course id strings.
                List<String> courseList = gson.fromJson(settParam.getSettOne(), type);
                if (courseList != null && !courseList.isEmpty() && classInfoEntity != null) {
                    String currentCourseId = classInfoEntity.getObjectId();
                    if (!TextUtils.isEmpty(currentCourseId) && courseList.contains(currentCourseId)) {
                        shouldPreDownload = true;
                        // 预下载提示，确认后该课程不再显示（按课程objectId存SP）
                        final String courseId = currentCourseId;
                        // The notice is shown on each computation for a listed course until its
                        // confirm button stores false for that course; the cancel button is
                        // hidden.
                        if (SharedPreferencesUtil.getBoolean(this, "is_show_down_dialog" + courseId, true)) {
                            PubDialog pubDialog = new PubDialog(this, new PubDialog.OnClickListener() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void submit() {
                                    SharedPreferencesUtil.putBoolean(VoiceContentMedia3Activity.this, "is_show_down_dialog" + courseId, false);
                                }

                                @Override
                                public void threeClick() {
                                }
                            });
                            pubDialog.setTitle(settParam.getSettTwo());
                            pubDialog.setMessage(settParam.getSettThree());
                            pubDialog.setSubmitStr(settParam.getSettFour());
                            pubDialog.setIsShowCancel(false);
                            pubDialog.setIsShowThree(false);
                            pubDialog.show();
                        }
                    }
                }
            }

            audioPlayerService.getAudioPlayerManager().setRequirePreDownload(shouldPreDownload);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 更新下载按钮状态
     * 根据当前章节的下载状态动态更新按钮UI
     */
    private void updateDownloadButtonState() {
        // Syncs the button with the file on disk; it does nothing until a current chapter is
        // known.
        if (currentChapter != null && binding.mediaPlayerView != null) {
            boolean isDownloaded = isAudioFileDownloaded(currentChapter.getTitle());
            binding.mediaPlayerView.setDownloadButtonState(isDownloaded);
            String status = isDownloaded ? "" : "";
            Log.d("VoiceContentMedia3Activity", "更新下载按钮状态: " + currentChapter.getTitle() + " - " + status);
        }
    }

    /**
     * 处理下载按钮点击事件
     * 如果已下载则删除，未下载则开始下载
     */
    private void handleDownloadClick() {
        // This check uses exists() alone, so even an empty file here counts as downloaded and a
        // click deletes it; a missing file starts a download of the current chapter's voice URL.
        if (currentChapter == null) {
            BaseUtils.toast(this, "没有可下载的音频文件");
            return;
        }

        String fileName = currentChapter.getTitle() + "";
        String savePath = DownLoadDefin.getVoiceDir(this) + fileName;
        File file = new File(savePath);

        boolean isDownloaded = file.exists();

        if (isDownloaded) {
            // 已下载：删除文件
            deleteAudioFile(file);
        } else {
            // 未下载：直接执行下载
            downloadAudioFile(currentChapter.getVoiceUrl(), savePath);
        }
    }

    /**
     * 删除音频文件
     * @param file 要删除的文件对象
     */
    private void deleteAudioFile(File file) {
        // The button is refreshed only after a successful delete; a failed delete leaves the
        // button unchanged and only logs.
        boolean deleted = file.delete();
        if (deleted) {
            BaseUtils.toast(this, "");
            // 更新按钮显示为下载图标
            updateDownloadButtonState();
            Log.d("VoiceContentMedia3Activity", "文件删除成功: " + file.getAbsolutePath());
        } else {
            BaseUtils.toast(this, "");
            Log.e("VoiceContentMedia3Activity", "文件删除失败: " + file.getAbsolutePath());
        }
    }

    /**
     * 下载音频文件
     * @param voiceUrl 音频URL
     * @param savePath 保存路径
     */
    private void downloadAudioFile(String voiceUrl, String savePath) {
        // An empty URL shows a toast and returns; no file or progress bar is touched.
        if (TextUtils.isEmpty(voiceUrl)) {
            BaseUtils.toast(this, "下载链接为空");
            return;
        }

        // 显示下载进度条
        binding.mediaPlayerView.showDownloadProgress(0);

        // 使用轻量下载仓库下载
        comRepository.downLoadFile(this, voiceUrl, savePath, new ComListener.DownLoadFileListener() {
            @Override
            public void DownLoadProgress(long current, long total) {
                final int progress = (int) (current * 100 / total);
                runOnUiThread(() -> binding.mediaPlayerView.showDownloadProgress(progress));
            }

            @Override
            public void downLoadPending() {
                // 下载等待
            }

            @Override
            public void downLoadSuccess() {
                // 下载完成
                runOnUiThread(() -> {
                    binding.mediaPlayerView.hideDownloadProgress(true);
                    // 更新按钮状态为已下载
                    updateDownloadButtonState();
                });
            }

            @Override
            public void downLoadFailure(String message) {
                // 下载失败
                runOnUiThread(() -> {
                    binding.mediaPlayerView.hideDownloadProgress(false);
                    BaseUtils.toast(VoiceContentMedia3Activity.this, "" + message);
                });
            }
        });
    }

    /**
     * 加载当前曲目的内容（根据内容类型决定加载 LRC 或 TXT）
     *
     * <p>在播放初始化完成后调用，加载当前曲目的内容。
     * 后续切换曲目由 {@link #observePlaybackState()} 中的当前曲目观察者加载。</p>
     */
    private void loadCurrentTrackContentByType() {
        // Called from onReady once initialization is done. It syncs currentChapter, the title and
        // the buttons, and loads content only when the track has an LRC URL that the track
        // observer has not already loaded; with no LRC URL or no track, both content kinds are
        // cleared.
        if (audioPlayerState == null) {
            return;
        }

        AChapterJsonEntity currentTrack = audioPlayerState.getCurrentTrack().getValue();
        if (currentTrack != null) {
            // The current-track observer has already loaded this track's content: a second load
            // would decode the file that the first one has just downloaded.
            boolean loadedByObserver = currentTrack == currentChapter;
            currentChapter = currentTrack;

            if (binding.pubTitleBar != null) {
                binding.pubTitleBar.setTitle(currentTrack.getTitle());
            }

            updateDownloadButtonState();

            String lrcUrl = currentTrack.getLrcUrl();
            if (TextUtils.isEmpty(lrcUrl)) {
                viewModel.clearLrcData();
                viewModel.clearTxtData();
            } else if (!loadedByObserver) {
                String classType = classInfoEntity != null ? classInfoEntity.getClassType() : null;
                viewModel.loadContentForChapter(this, currentTrack, classType);
            }

            updateTextAdjustButtonVisibility();

            Log.d("VoiceContentMedia3Activity", "初始化加载当前曲目内容: " + currentTrack.getTitle() + "" + lrcUrl);
        } else {
            Log.d("VoiceContentMedia3Activity", "当前没有播放曲目");
            viewModel.clearLrcData();
            viewModel.clearTxtData();
        }
    }

    /**
     * 检查并请求通知权限
     *
     * @param pendingActionWhenGranted 需要显示对话框时保存，用户关闭对话框后执行
     * @return true 表示可直接执行后续逻辑；false 表示正在显示权限对话框，等用户确认后执行
     */
    private boolean checkAndRequestNotificationPermission(Runnable pendingActionWhenGranted) {
        // Returns true and starts the foreground service straight away below API 33, or once
        // guidance has been acknowledged, or when POST_NOTIFICATIONS is already granted on API
        // 33+, or after the dialog has already been shown this session. Otherwise it stores the
        // action, shows the guidance dialog and returns false. The dialog only informs; no runtime
        // permission request is made here.
        Log.d("VoiceContentMedia3Activity", "开始检查通知权限...");

        // 输出Android手机版本信息
        String androidVersion = Build.VERSION.RELEASE;
        int sdkInt = Build.VERSION.SDK_INT;
        Log.d("VoiceContentMedia3Activity", "当前Android手机版本: " + androidVersion);
        Log.d("VoiceContentMedia3Activity", "" + sdkInt);

        // 低于Android 13版本，直接启动前台服务（特定厂商 Android 12 除外）
        if (sdkInt < Build.VERSION_CODES.TIRAMISU) {
            if ("".equalsIgnoreCase(Build.MANUFACTURER) && sdkInt == 31) {
                Log.d("VoiceContentMedia3Activity", "华为设备 Android 12，需要显示权限对话框");
            } else {
                Log.d("VoiceContentMedia3Activity", "Android版本 < 13 且非华为 Android 12，直接启动前台服务");
                startForegroundService();
                return true;
            }
        }

        // 检查用户是否已经确认过引导（使用持久化存储）
        if (SharedPreferencesUtil.getBoolean(this, "notification_permission_requested", false)) {
            Log.d("VoiceContentMedia3Activity", "用户已确认过引导，直接启动前台服务");
            startForegroundService();
            return true;
        }

        // 检查通知权限（Android 13+）
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，保存标记并启动前台服务
                SharedPreferencesUtil.putBoolean(this, "notification_permission_requested", true);
                Log.d("VoiceContentMedia3Activity", "权限已授予，保存标记并启动前台服务");
                startForegroundService();
                return true;
            }
        }

        // 使用会话级别的标志，避免同一次会话多次弹出dialog
        if (hasShownDialogInCurrentSession) {
            Log.d("VoiceContentMedia3Activity", "本次会话已显示过 dialog，直接启动前台服务并继续");
            startForegroundService();
            return true;
        }

        Log.d("VoiceContentMedia3Activity", "");

        // 保存待执行的逻辑
        this.pendingPlayAction = pendingActionWhenGranted;

        // 显示通知权限引导对话框
        showNotificationPermissionDialog();

        return false;
    }

    /**
     * 显示通知权限引导对话框，确认或取消都按已读处理
     */
    private void showNotificationPermissionDialog() {
        // Cancel and confirm both count as acknowledgement: either one starts the foreground
        // service and continues the stored action.
        Log.d("VoiceContentMedia3Activity", "正在创建并显示PubDialog...");

        PubDialog pubDialog = new PubDialog(this,
                new PubDialog.OnClickListener() {
                    @Override
                    public void cancel() {
                        onNotificationPermissionDialogDismissed("");
                    }

                    @Override
                    public void submit() {
                        onNotificationPermissionDialogDismissed("");
                    }

                    @Override
                    public void threeClick() {

                    }
                });
        pubDialog.setTitle(getString(R.string.dialog_voice_permission_title));
        pubDialog.setMessage(getString(R.string.dialog_voice_permission_des));
        pubDialog.setSubmitStr(getString(R.string.dialog_submit));
        pubDialog.setCancelStr(getString(R.string.dialog_cancel));
        pubDialog.setIsShowCancel(true);
        pubDialog.setIsShowThree(false);
        pubDialog.show();
        Log.d("VoiceContentMedia3Activity", "");
    }

    /**
     * 通知权限对话框关闭后公共处理方法
     * @param source 事件来源（用于日志）
     */
    private void onNotificationPermissionDialogDismissed(String source) {
        // Sets the session and persisted flags first, then starts the service, then posts the
        // stored action to the main looper so it runs after the dialog callback returns; the
        // action is cleared so it runs only once.
        Log.d("VoiceContentMedia3Activity", "用户点击了【" + source + "");

        // 记录本次会话已显示过dialog
        hasShownDialogInCurrentSession = true;

        // 保存标记，下次不再显示dialog
        SharedPreferencesUtil.putBoolean(this, "notification_permission_requested", true);
        Log.d("VoiceContentMedia3Activity", "保存引导已读标记，下次不再显示 dialog");

        startForegroundService();

        if (pendingPlayAction != null) {
            new Handler(Looper.getMainLooper()).post(pendingPlayAction);
            pendingPlayAction = null;
        }
    }

    /**
     * AudioPlayerState comes from the activity's default ViewModelProvider. The service is bound
     * with BIND_AUTO_CREATE, which creates it if needed. On connection the manager goes into the
     * state before the player view and observers are set up, so they see live data, and
     * initPlaybackFromProgress runs last.
     */
    private void initAudioPlayer() {

        Logger.i("initAudioPlayer 开始");
        // 获取或创建AudioPlayerState
        audioPlayerState = new ViewModelProvider(this).get(AudioPlayerState.class);
        Logger.i("AudioPlayerState 创建完成");

        // 绑定服务
        Intent intent = new Intent(this, AudioPlayerService.class);
        Logger.i("准备绑定AudioPlayerService");
        serviceConnection = new android.content.ServiceConnection() {
            @Override
            public void onServiceConnected(android.content.ComponentName name, IBinder service) {
                Logger.i("AudioPlayerService onServiceConnected");
                // The binder is cast to AudioPlayerService's local binder type, so the service
                // must run in this process.
                AudioPlayerService.AudioPlayerBinder binder = (AudioPlayerService.AudioPlayerBinder) service;
                audioPlayerService = binder.getService();
                isServiceBound = true;

                Logger.i("AudioPlayerService 获取成功");

                if (audioPlayerService != null) {
                    Logger.i("获取AudioPlayerManager");
                    AudioPlayerManager manager = audioPlayerService.getAudioPlayerManager();

                    // 初始化AudioPlayerState
                    Logger.i("初始化AudioPlayerManager到AudioPlayerState");
                    audioPlayerState.initAudioPlayerManager(manager);
                }
                
                Logger.i("调用setupMediaPlayerView");
                setupMediaPlayerView();
                Logger.i("调用observePlaybackState");
                observePlaybackState();
                Logger.i("调用syncSleepTimerState");
                syncSleepTimerState();
                Logger.i("调用registerExitReceiver");
                // Safe to call again after onCreate, because registerExitReceiver returns when its
                // receiver already exists.
                registerExitReceiver();
                Logger.i("调用syncCourseTitle");
                syncCourseTitle();
                Logger.i("调用initPlaybackFromProgress");
                initPlaybackFromProgress();
                Logger.i("onServiceConnected 完成");
            }

            @Override
            public void onServiceDisconnected(android.content.ComponentName name) {
                Logger.i("AudioPlayerService onServiceDisconnected");
                // Only the service reference is cleared; isServiceBound stays true so onDestroy
                // still unbinds the connection.
                audioPlayerService = null;
            }
        };

        isServiceBound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        Logger.i("initAudioPlayer bindService 已调用");
    }
    
    /**
     * 服务已绑定时启动前台服务
     */
    private void startForegroundService() {
        // Does nothing until the service is connected; an exception while starting foreground mode
        // is logged, and playback logic carries on.
        if (audioPlayerService != null && isServiceBound) {
            try {
                audioPlayerService.startForegroundIfNeeded();
                Log.d("VoiceContentMedia3Activity", "前台服务已启动");
            } catch (Throwable e) {
                Log.e("VoiceContentMedia3Activity", "启动前台服务失败", e);
            }
        }
    }
    
    /**
     * 同步课程标题到 MediaPlayerView
     */
    private void syncCourseTitle() {
        // Pushes the course title into the player view; it runs on connection, after onReady and
        // on a new intent.
        if (classInfoEntity != null && binding != null && binding.mediaPlayerView != null) {
            try {
                binding.mediaPlayerView.setCourseTitle(classInfoEntity.getClassTitle());
                Log.d("VoiceContentMedia3Activity", "同步课程标题: " + classInfoEntity.getClassTitle());
            } catch (Exception e) {
                Log.e("VoiceContentMedia3Activity", "同步课程标题失败", e);
            }
        }
    }

    /**
     * Seeds the timer display from the service on connection; the tick receiver keeps it updated
     * afterwards.
     */
    private void syncSleepTimerState() {
        if (audioPlayerService != null && binding != null && binding.mediaPlayerView != null) {
            try {
                int remainMinutes = audioPlayerService.getSleepTimerRemainMinutes();
                Log.d("VoiceContentMedia3Activity", "同步睡眠定时器状态: " + remainMinutes + "");
                binding.mediaPlayerView.updateTimerMinutes(remainMinutes);
            } catch (Exception e) {
                Log.e("VoiceContentMedia3Activity", "同步睡眠定时器状态失败", e);
            }
        }
    }
    
    /**
     * 注册睡眠定时器广播接收器，接收剩余分钟数并更新 MediaPlayerView
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerSleepTickReceiver() {
        // Registered as not exported, so only broadcasts sent from within the app reach it. A tick
        // without the minutes extra shows 0.
        sleepTickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.sollevo.en.grammar.action.SLEEP_TIMER_TICK".equals(intent.getAction())) {
                    int remainMinutes = intent.getIntExtra("extra_sleep_remain_minutes", 0);
                    if (binding != null && binding.mediaPlayerView != null) {
                        binding.mediaPlayerView.updateTimerMinutes(remainMinutes);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.sollevo.en.grammar.action.SLEEP_TIMER_TICK");
        ContextCompat.registerReceiver(this, sleepTickReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerExitReceiver() {
        // Idempotent, since both onCreate and onServiceConnected call it.
        if (exitReceiver != null) {
            return;
        }
        exitReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // On the app-exit broadcast it saves the playback state and then finishes every
                // activity in this task's affinity; failures in either step are swallowed.
                if (!"com.sollevo.en.grammar.ACTION_EXIT_APP".equals(intent.getAction())) {
                    return;
                }
                // 保存播放状态
                try {
                    if (audioPlayerState != null) {
                        audioPlayerState.savePlaybackState(VoiceContentMedia3Activity.this);
                    }
                } catch (Throwable ignored) {
                }
                // 关闭所有 Activity
                try {
                    finishAffinity();
                } catch (Throwable ignored) {
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.sollevo.en.grammar.ACTION_EXIT_APP");
        ContextCompat.registerReceiver(this, exitReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        if (immersiveFabHelper != null) {
            immersiveFabHelper.detach();
            immersiveFabHelper = null;
        }

        // 移除VIP校验监听器
        if (vipCheckListener != null && audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
            audioPlayerService.getAudioPlayerManager().removeListener(vipCheckListener);
        }
        
        if (isServiceBound) {
            unbindService(serviceConnection);
            isServiceBound = false;
        }
        // 保存播放状态
        try {
            if (audioPlayerState != null) {
                audioPlayerState.savePlaybackState(this);
            }
        } catch (Throwable ignored) {
        }

        // 保存学习记录
        try {
            if (audioPlayerState != null && classInfoEntity != null) {
                Integer currentIdx = audioPlayerState.getCurrentIndex().getValue();
                String objectId = classInfoEntity.getObjectId();
                if (currentIdx != null && objectId != null && !objectId.isEmpty()) {
                    // Uses the same "learnedLastTime" plus objectId key as the index observer, so
                    // the last index is kept even if no index change was observed.
                    SharedPreferencesUtil.putInt(this, "learnedLastTime" + objectId, currentIdx);
                    Log.d("VoiceContentMedia3Activity", "onDestroy 保存学习记录: objectId=" + objectId + ", index=" + currentIdx);
                }
            }
        } catch (Throwable ignored) {
        }
        
        // 取消注册睡眠定时器广播接收器
        if (sleepTickReceiver != null) {
            try {
                unregisterReceiver(sleepTickReceiver);
            } catch (Exception ignored) {}
        }

        if (exitReceiver != null) {
            try {
                unregisterReceiver(exitReceiver);
            } catch (Exception ignored) {}
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    // Accessors for the player-view listener VoicePlayerControlListener.
    static AudioPlayerState getAudioPlayerState(VoiceContentMedia3Activity activity) {
        return activity.audioPlayerState;
    }

    static AudioPlayerService getAudioPlayerService(VoiceContentMedia3Activity activity) {
        return activity.audioPlayerService;
    }

    static ComRepository getComRepository(VoiceContentMedia3Activity activity) {
        return activity.comRepository;
    }

    static void callHandleDownloadClick(VoiceContentMedia3Activity activity) {
        activity.handleDownloadClick();
    }

    static void callUpdateDownloadButtonState(VoiceContentMedia3Activity activity) {
        activity.updateDownloadButtonState();
    }

    static boolean callCheckAndRequestNotificationPermission(VoiceContentMedia3Activity activity, Runnable pendingActionWhenGranted) {
        return activity.checkAndRequestNotificationPermission(pendingActionWhenGranted);
    }

    static void callComputeAndSetPreDownloadFlagForCourse(VoiceContentMedia3Activity activity, int chapterIndex) {
        activity.computeAndSetPreDownloadFlagForCourse(chapterIndex);
    }

    static boolean callIsDownloadedByTitle(VoiceContentMedia3Activity activity, String title) {
        return activity.isDownloadedByTitle(title);
    }

    static int callCalcNextIndex(VoiceContentMedia3Activity activity, int index) {
        // Exposes calcNextIndex, including its empty-playlist result of 0, to the control
        // listener.
        return activity.calcNextIndex(index);
    }

    static AChapterJsonEntity callGetChapterByIndex(VoiceContentMedia3Activity activity, int index) {
        // Exposes the bounds-checked playlist lookup; callers must handle null for out-of-range
        // indexes.
        return activity.getChapterByIndex(index);
    }
}
