/*
 * Wraps a media player control panel: it inflates its layout, binds the child views and wires
 * buttons and a seek bar to an AudioPlayerState. It also observes that state's LiveData to keep
 * the play icon, times, titles, mode icon and loading spinner current. Each click runs its gates
 * in a fixed order (offline download checks, the listener's permission hooks, class-degree trial
 * checks) before it acts on the state and then notifies the OnPlayerControlListener. Observers are
 * added only after setAudioPlayerState receives a non-null state and lifecycle owner, and only
 * once per view. The seek bar always works in percent of the track duration, and
 * classDegreeTrialBlocked is the one flag shared by the position observer, the track observer and
 * the play button.
 */
package com.sollevo.en.grammar.jetpack.media3;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.media3.common.util.UnstableApi;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.utils.DownLoadDefin;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.xuexiang.xutil.net.NetworkUtils;

import java.io.File;
import java.util.List;

/**
 * Until setAudioPlayerState is called, audioPlayerState is null and most actions here do nothing;
 * the view still inflates and answers clicks by notifying the listener.
 */
@UnstableApi
public class MediaPlayerView extends LinearLayout {

    private View titleLayout;
    private TextView tvMainTitle;
    private View lrcIconLayout;

    private TextView tvCourseTitle;
    private TextView tvCurrentTitle;
    private TextView tvCurrentTime;
    private TextView tvTotalTime;
    private SeekBar seekBar;
    private View btnPrevious;
    private View btnPlayPause;
    private View btnNext;
    private View btnRepeatShuffle;
    private View btnSleepTimer;
    private View btnDownload;
    private TextView downProgressText;
    private View loadingView;
    private TextView tvTimer;
    private View courseLayout;

    /**
     * Optional; every use is null-checked, so without a listener the buttons still act on the
     * player state directly.
     */
    private OnPlayerControlListener listener;

    /**
     * Mirrors the state's isPlaying LiveData or the last setPlaying call; it only decides which
     * play/pause icon is shown and is never read back from the player.
     */
    private boolean isPlaying = false;
    private boolean showDialog = false;

    private LifecycleOwner lifecycleOwner;
    /**
     * Keeps setupStateObservers from adding a second set of observers; a later setAudioPlayerState
     * call swaps the fields the click handlers use but adds no observers to the new state.
     */
    private boolean stateObserversRegistered = false;

    private AudioPlayerState audioPlayerState;
    private LinearLayout course_all_layout;

    /**
     * Mutable flag handed to ClassDegreePlaybackGuard.onPlaybackPosition, which may set it; it is
     * cleared on every track change, and while it is true the play button goes through the
     * trial-limit check instead of canStartLesson.
     */
    private final com.sollevo.en.grammar.jetpack.utils.ClassDegreePlaybackGuard.TrialBlockedHolder classDegreeTrialBlocked = new com.sollevo.en.grammar.jetpack.utils.ClassDegreePlaybackGuard.TrialBlockedHolder();

    /**
     * A hook that returns false from one of the onCheckPermission methods cancels that click
     * before the player state is touched.
     */
    public interface OnPlayerControlListener {
        // 基础控制事件（通知外部）
        void onPlayPauseClick();
        void onPreviousClick();
        void onNextClick();
        void onRepeatShuffleClick();
        void onSleepTimerClick();
        void onDownloadClick();

        // 课程区域事件
        void onCourseSummaryClick();
        void onCourseTitleClick();
        void onCourseLayoutClick();

        // 播放权限检查
        boolean onCheckPermissionBeforePlay();
        boolean onCheckPermissionBeforeNext();
        boolean onCheckPermissionBeforePrevious();

        // 进度变化
        void onSeekBarProgressChanged(int progress);

        // MainFragment's listener also answers these; this view does not call them.
        default void onPrevious() {}
        default void onPlay() {}
        default void onNext() {}
        default void onProgressChanged(int progress) {}
        default void onPlayModeChanged(int playMode) {}
        default void onDownload() {}
        default void onDownloadStateCheck(boolean isDialog) {}
        default void onDialogStateChanged(boolean showing) {}
    }

    public void setOnPlayerControlListener(OnPlayerControlListener listener) {
        this.listener = listener;
    }

    /** Set once the host has shown its pre-download dialog in this session. */
    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    /**
     * Lists the course's lessons with the playing one checked; picking one plays it, through the
     * same lesson gate as the next and previous buttons.
     */
    public void showCustomPlaylist(AudioPlayerService service, com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity course,
                                   List<AChapterJsonEntity> lessons, AudioPlayerState state, android.app.Activity activity) {
        // With no service, manager or lessons there is nothing to list, so no dialog is shown.
        if (service == null || service.getAudioPlayerManager() == null || lessons == null || lessons.isEmpty()) {
            return;
        }
        AudioPlayerManager manager = service.getAudioPlayerManager();
        String[] titles = new String[lessons.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = lessons.get(i).getTitle();
        }
        // The checked row comes from the shared state when one is passed, and from the manager's
        // own index otherwise.
        int current = state != null ? state.resolveCurrentIndex() : manager.getCurrentIndex();
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(course != null ? course.getClassTitle() : null)
                .setSingleChoiceItems(titles, current, (dialog, which) -> {
                    // The dialog closes before the gate runs, so a refused pick still dismisses
                    // the list.
                    dialog.dismiss();
                    boolean isFree = course != null && course.isClassFree();
                    // If the playback VIP check refuses the chosen index, the pick is handed to
                    // AppCheckUtils.checkVip with the same index and free flag, and nothing is
                    // played.
                    if (!com.sollevo.en.grammar.jetpack.utils.VipCheckUtils.checkVipForPlayback(which, isFree, activity)) {
                        com.sollevo.en.grammar.jetpack.utils.AppCheckUtils.getInstance().checkVip(activity, which, isFree);
                        return;
                    }
                    // The service list is replaced only when the manager's list is missing or not
                    // equal to these lessons, so picking within the queue already loaded keeps it
                    // as is.
                    if (manager.getPlayList() == null || !manager.getPlayList().equals(lessons)) {
                        service.setPlayListWithCourse(lessons, course);
                    }
                    // The index must be set before play so that play starts the picked lesson and
                    // not the previous one.
                    manager.setCurrentIndex(which);
                    manager.play();
                })
                .show();
    }

    // 构造函数
    public MediaPlayerView(Context context) {
        // Passes no attributes, so initView takes the branch that only binds views.
        super(context);
        initView(context);
    }
    public MediaPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }
    public MediaPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context) {
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.media_player_view, this, true);

        // 读取自定义属性
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MediaPlayerView);
            try {
                // Binding the child views must come before the setters below, because those
                // setters do nothing while their fields are null.
                initViews();

                // Each text attribute is applied only when present in XML, so a missing attribute
                // keeps the layout's own text.
                String mainTitle = typedArray.getString(R.styleable.MediaPlayerView_mainTitle);
                if (mainTitle != null) setMainTitle(mainTitle);

                String courseTitle = typedArray.getString(R.styleable.MediaPlayerView_courseTitle);
                if (courseTitle != null) setCourseTitle(courseTitle);

                String currentTitle = typedArray.getString(R.styleable.MediaPlayerView_currentTitle);
                if (currentTitle != null) setCurrentTitle(currentTitle);

                String currentTime = typedArray.getString(R.styleable.MediaPlayerView_currentTime);
                if (currentTime != null) setCurrentTime(currentTime);

                String totalTime = typedArray.getString(R.styleable.MediaPlayerView_totalTime);
                if (totalTime != null) setTotalTime(totalTime);

                boolean isPlaying = typedArray.getBoolean(R.styleable.MediaPlayerView_isPlaying, false);
                setPlaying(isPlaying);

                // Progress is applied before the maximum, so SeekBar clamps it against whatever
                // maximum the inflated bar has at that moment.
                int progress = typedArray.getInteger(R.styleable.MediaPlayerView_progress, 0);
                setProgress(progress);

                int maxProgress = typedArray.getInteger(R.styleable.MediaPlayerView_maxProgress, 100);
                setMaxProgress(maxProgress);

                // Both layouts stay visible unless XML sets these attributes to false.
                boolean showTitleLayout = typedArray.getBoolean(R.styleable.MediaPlayerView_showTitleLayout, true);
                boolean showLrcIconLayout = typedArray.getBoolean(R.styleable.MediaPlayerView_showLrcIconLayout, true);

                // 应用布局可见性
                setTitleLayoutVisibility(showTitleLayout);
                setLrcIconLayoutVisibility(showLrcIconLayout);

            } finally {
                // Recycling in finally returns the TypedArray even when a setter throws.
                typedArray.recycle();
            }
        } else {
            initViews();
        }

        // Runs after the views are bound in either branch; it dereferences each button directly,
        // so a layout without one of these ids fails here with a NullPointerException.
        setupClickListeners();
    }

    private void initViews() {
        titleLayout = findViewById(R.id.title_layout);
        lrcIconLayout = findViewById(R.id.lrc_icon_layout);

        tvMainTitle = findViewById(R.id.tv_main_title);

        course_all_layout = findViewById(R.id.course_all_layout);
        tvCourseTitle = findViewById(R.id.tv_course_title);

        tvCurrentTitle = findViewById(R.id.tv_current_title);

        tvCurrentTime = findViewById(R.id.tv_current_time);
        tvTotalTime = findViewById(R.id.tv_total_time);

        seekBar = findViewById(R.id.seek_bar);

        btnPrevious = findViewById(R.id.btn_previous);
        btnPlayPause = findViewById(R.id.btn_play_pause);
        btnNext = findViewById(R.id.btn_next);
        btnRepeatShuffle = findViewById(R.id.btn_repeat_shuffle);
        btnSleepTimer = findViewById(R.id.btn_sleep_timer);
        btnDownload = findViewById(R.id.btn_download);
        downProgressText = findViewById(R.id.down_progress_text);
        loadingView = findViewById(R.id.loading);
        tvTimer = findViewById(R.id.tv_timer);
        courseLayout = findViewById(R.id.course_layout);
    }

    private void setupClickListeners() {
        // Order matters: the listener's permission hook, then the trial gate, then the toggle,
        // then saving, and last the listener notification, so a refused check leaves both the
        // state and the listener untouched.
        btnPlayPause.setOnClickListener(v -> {
            if (listener != null && !listener.onCheckPermissionBeforePlay()) {
                return;
            }

            if (!guardClassDegreeBeforePlay()) {
                return;
            }

            togglePlayPause();

            // 保存播放状态
            try {
                if (audioPlayerState != null) {
                    audioPlayerState.savePlaybackState(getContext());
                }
            } catch (Throwable ignored) {}

            if (listener != null) {
                listener.onPlayPauseClick();
            }
        });

        // The offline check runs before the listener's permission hook, so with no network and an
        // undownloaded target the user sees the network toast and the hook is never asked.
        btnPrevious.setOnClickListener(v -> {
            if (!canSkipToTrackOffline(false)) {
                return;
            }
            if (listener != null && !listener.onCheckPermissionBeforePrevious()) {
                return;
            }

            previous();

            if (listener != null) {
                listener.onPreviousClick();
            }
        });

        btnNext.setOnClickListener(v -> {
            if (!canSkipToTrackOffline(true)) {
                return;
            }
            if (listener != null && !listener.onCheckPermissionBeforeNext()) {
                return;
            }

            next();

            if (listener != null) {
                listener.onNextClick();
            }
        });

        // The mode is read back from LiveData after toggling; only the three known modes map to a
        // tip, and any other value gives 0 and shows no toast.
        btnRepeatShuffle.setOnClickListener(v -> {
            // 直接切换模式
            if (audioPlayerState != null) {
                audioPlayerState.togglePlayMode();
                // 显示模式变化提示
                AudioPlayerManager.PlayMode mode = audioPlayerState.getPlayMode().getValue();
                if (mode != null) {
                    int tipRes = switch (mode) {
                        case REPEAT_ALL -> R.string.media3_play_mode_repeat_all;
                        case REPEAT_ONE -> R.string.media3_play_mode_repeat_one;
                        case SHUFFLE -> R.string.media3_play_mode_shuffle;
                        default -> 0;
                    };

                    if (tipRes != 0) {
                        BaseUtils.toast(getContext(), getContext().getString(tipRes));
                    }
                }
            }

            // The listener hears the click even when no state is attached and the mode did not
            // change.
            if (listener != null) {
                listener.onRepeatShuffleClick();
            }
        });

        // SleepTimerDialog needs a FragmentActivity's fragment manager; when none is found, or
        // showing it throws anything, the plain AlertDialog fallback is used instead.
        btnSleepTimer.setOnClickListener(v -> {
            try {
                androidx.fragment.app.FragmentActivity activity = findFragmentActivity();
                if (activity != null) {
                    SleepTimerDialog dialog = new SleepTimerDialog();
                    dialog.show(activity.getSupportFragmentManager(), "SleepTimerDialog");
                } else {
                    showSleepTimerFallbackDialog();
                }
            } catch (Throwable t) {
                showSleepTimerFallbackDialog();
            }

            if (listener != null) {
                listener.onSleepTimerClick();
            }
        });

        btnDownload.setOnClickListener(v -> {
            // When offline the click is dropped silently and the listener is not told.
            if (!BaseUtils.networkConnected(getContext())) {
                return;
            }
            if (listener != null) {
                listener.onDownloadClick();
            }
        });

        // 课程概述区域点击事件
        course_all_layout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCourseSummaryClick();
            }
        });

        // 课程标题点击事件（可选）
        tvCourseTitle.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCourseTitleClick();
            }
        });

        // 整个课程布局点击事件
        courseLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCourseLayoutClick();
            }
        });

        // SeekBar拖动监听
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 只响应用户拖动，不响应程序设置进度
                if (fromUser && audioPlayerState != null) {
                    Long duration = audioPlayerState.getDuration().getValue();
                    if (duration != null && duration > 0) {
                        // Multiplying before dividing keeps precision in long math; for example, a
                        // duration of 180000 ms at 25 gives 45000 ms, which clampSeekMs may then
                        // cut down for trial-limited lessons before the seek.
                        long seekPos = duration * progress / 100;
                        long clamped = com.sollevo.en.grammar.jetpack.utils.ClassDegreePlaybackGuard.clampSeekMs(
                                audioPlayerState.resolveCurrentCourse(),
                                audioPlayerState.resolveCurrentIndex(),
                                seekPos,
                                duration,
                                getContext()
                        );
                        seekTo(clamped);
                    }
                }

                // 通知外部进度已更改
                if (fromUser && listener != null) {
                    listener.onSeekBarProgressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * A view's context is often a ContextWrapper, such as a theme wrapper, around the activity, so
     * the loop unwraps base contexts until it reaches a FragmentActivity, and returns null if the
     * chain ends first.
     */
    private FragmentActivity findFragmentActivity() {
        Context ctx = getContext();
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof FragmentActivity) {
                return (FragmentActivity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    private void showSleepTimerFallbackDialog() {
        try {
            android.view.View view = android.view.LayoutInflater.from(getContext()).inflate(R.layout.dialog_sleep_timer, null, false);
            android.widget.NumberPicker picker = view.findViewById(R.id.number_picker_minutes);
            // The picker allows 1 to 60 minutes and starts at 20.
            picker.setMinValue(1);
            picker.setMaxValue(60);
            picker.setValue(20);

            // The dialog is built before the button handlers are set so that both handlers can
            // dismiss it.
            final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(getContext())
                    .setTitle(R.string.media3_play_timer_title_str)
                    .setView(view)
                    .create();

            view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
                int minutes = picker.getValue();
                // The timer is started by an explicit intent to AudioPlayerService carrying the
                // action and the chosen minutes; cancel sends the matching cancel action with no
                // extra.
                android.content.Intent i = new android.content.Intent(getContext(), com.sollevo.en.grammar.jetpack.media3.AudioPlayerService.class);
                i.setAction("com.sollevo.en.grammar.action.START_SLEEP_TIMER");
                i.putExtra("extra_sleep_minutes", minutes);
                getContext().startService(i);
                dialog.dismiss();
            });
            view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
                android.content.Intent i = new android.content.Intent(getContext(), com.sollevo.en.grammar.jetpack.media3.AudioPlayerService.class);
                i.setAction("com.sollevo.en.grammar.action.CANCEL_SLEEP_TIMER");
                getContext().startService(i);
                dialog.dismiss();
            });

            dialog.show();
        } catch (Throwable t) {
            // Any failure while inflating or showing the fallback ends in this toast instead of a
            // crash.
            BaseUtils.toast(getContext(), "无法打开定时器");
        }
    }

    // ==================== UIModel 集成方法 ====================

    /**
     * 设置 UIModel 和生命周期感知
     */
    public void setAudioPlayerState(com.sollevo.en.grammar.jetpack.media3.AudioPlayerState audioPlayerState, LifecycleOwner lifecycleOwner) {
        this.audioPlayerState = audioPlayerState;
        this.lifecycleOwner = lifecycleOwner;

        // Passing a null state or owner leaves the flag false, so a later call with both set still
        // registers the observers.
        if (audioPlayerState != null && lifecycleOwner != null && !stateObserversRegistered) {
            setupStateObservers();
            stateObserversRegistered = true;
        }
    }

    /**
     * 设置状态观察器
     */
    private void setupStateObservers() {
        // Each observer is tied to lifecycleOwner, so LiveData pauses delivery while the owner is
        // inactive and removes the observers once it is destroyed.
        if (audioPlayerState == null || lifecycleOwner == null) return;

        // 观察播放状态
        audioPlayerState.getIsPlaying().observe(lifecycleOwner, new Observer<>() {
            @Override
            public void onChanged(Boolean isPlaying) {
                MediaPlayerView.this.isPlaying = isPlaying;
                updatePlayPauseButton();
            }
        });

        // 观察进度
        audioPlayerState.getCurrentPosition().observe(lifecycleOwner, new Observer<>() {
            @Override
            public void onChanged(Long position) {
                // 安全更新进度条
                if (seekBar != null) {
                    // The percent is computed only for a known positive duration, which avoids
                    // dividing by zero; until then the bar keeps its last value while the time
                    // text still updates.
                    if (audioPlayerState.getDuration().getValue() != null) {
                        Long duration = audioPlayerState.getDuration().getValue();
                        if (duration > 0) {
                            // For example, a position of 45000 ms in a 180000 ms track gives
                            // progress 25.
                            int progress = (int) (position * 100 / duration);
                            seekBar.setProgress(progress);
                        }
                    }
                }

                if (tvCurrentTime != null) {
                    tvCurrentTime.setText(audioPlayerState.formatTime(position));
                }

                // class_degree 试听限制：时间跳转/跳过也必须生效
                checkClassDegreeTrialOnPosition(position);
            }
        });

        // 观察总时长
        audioPlayerState.getDuration().observe(lifecycleOwner, new Observer<>() {
            @Override
            public void onChanged(Long duration) {
                if (tvTotalTime != null) {
                    tvTotalTime.setText(audioPlayerState.formatTime(duration));
                }
                if (seekBar != null) {
                    // The maximum is forced back to 100 on every duration change, replacing any
                    // value from XML or setMaxProgress, because the position observer and the seek
                    // listener both treat progress as a percent.
                    seekBar.setMax(100);
                }
            }
        });

        // 观察当前曲目
        audioPlayerState.getCurrentTrack().observe(lifecycleOwner, new Observer<>() {
            @Override
            public void onChanged(com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity track) {
                // A new track clears the trial block, so the play button goes back to the normal
                // canStartLesson gate for the new lesson.
                classDegreeTrialBlocked.value = false;
                if (track != null && tvCurrentTitle != null) {
                    tvCurrentTitle.setText(track.getTitle());
                }
            }
        });

        // 观察播放模式
        audioPlayerState.getPlayMode().observe(lifecycleOwner, new Observer<>() {
            @Override
            public void onChanged(AudioPlayerManager.PlayMode mode) {
                // A mode other than the three known ones leaves the current icon in place.
                updateRepeatShuffleButton(mode);
            }
        });

        audioPlayerState.getIsLoading().observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // A null loading value counts as not loading.
                updateLoading(loading != null && loading);
            }
        });

        audioPlayerState.getErrorMessage().observe(lifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String message) {
            }
        });
    }

    /**
     * While loading, each 900 ms full turn calls this method again from its end action as long as
     * the view is still visible, which gives a continuous spin; stopping cancels the animation and
     * resets the rotation so the next spin starts upright.
     */
    private void updateLoading(boolean loading) {
        if (loadingView == null) return;
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        if (loading) {
            loadingView.animate().rotationBy(360f).setDuration(900).withEndAction(new Runnable() {
                @Override public void run() {
                    if (loadingView.getVisibility() == VISIBLE) {
                        updateLoading(true);
                    }
                }
            }).start();
        } else {
            loadingView.animate().cancel();
            loadingView.setRotation(0f);
        }
    }

    /**
     * 更新播放/暂停按钮
     */
    private void updatePlayPauseButton() {
        if (btnPlayPause != null) {
            // The icon shows the action a tap would take: pause while playing, play while paused.
            if (isPlaying) {
                btnPlayPause.setBackgroundResource(R.drawable.media3_pause_circle);  // 播放时显示暂停图标
            } else {
                btnPlayPause.setBackgroundResource(R.drawable.media3_play_circle);   // 暂停时显示播放图标
            }
        }
    }

    /**
     * 更新重复/随机按钮
     */
    private void updateRepeatShuffleButton(AudioPlayerManager.PlayMode mode) {
        if (btnRepeatShuffle != null) {
            if (mode == AudioPlayerManager.PlayMode.REPEAT_ALL) {
                btnRepeatShuffle.setBackgroundResource(R.drawable.media3_singlecycle_all);
            } else if (mode == AudioPlayerManager.PlayMode.REPEAT_ONE) {
                btnRepeatShuffle.setBackgroundResource(R.drawable.media3_singlecycle_one);
            } else if (mode == AudioPlayerManager.PlayMode.SHUFFLE) {
                btnRepeatShuffle.setBackgroundResource(R.drawable.media3_singlecycle_random);
            }
        }
    }

    // ==================== 公共方法（辅助使用）====================

    /**
     * 设置主标题
     */
    public void setMainTitle(String title) {
        // This and the other text and visibility setters do nothing when their view is not in the
        // layout, so they are safe to call before or without the matching ids.
        if (tvMainTitle != null) {
            tvMainTitle.setText(title);
        }
    }

    /**
     * 设置课程标题
     */
    public void setCourseTitle(String title) {
        if (tvCourseTitle != null) {
            tvCourseTitle.setText(title);
        }
    }

    /**
     * 设置当前曲目标题
     */
    public void setCurrentTitle(String title) {
        if (tvCurrentTitle != null) {
            tvCurrentTitle.setText(title);
        }
    }

    /**
     * 设置当前播放时间
     */
    public void setCurrentTime(String time) {
        if (tvCurrentTime != null) {
            tvCurrentTime.setText(time);
        }
    }

    /**
     * 设置总时间
     */
    public void setTotalTime(String time) {
        if (tvTotalTime != null) {
            tvTotalTime.setText(time);
        }
    }

    /**
     * 设置播放状态
     */
    public void setPlaying(boolean playing) {
        this.isPlaying = playing;
        updatePlayPauseButton();
    }

    /**
     * 检查是否正在播放
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * 设置进度条进度
     */
    public void setProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    /**
     * 获取当前进度
     */
    public int getCurrentProgress() {
        // Gives 0 when the layout has no seek bar.
        return seekBar != null ? seekBar.getProgress() : 0;
    }

    /**
     * 设置进度条最大值
     */
    public void setMaxProgress(int max) {
        if (seekBar != null) {
            seekBar.setMax(max);
        }
    }

    /**
     * 显示下载状态
     */
    public void setDownloadButtonState(boolean isDownloaded) {
        if (btnDownload != null) {
            if (isDownloaded) {
                // A downloaded lesson shows the delete1 drawable; otherwise it shows the download
                // drawable.
                btnDownload.setBackgroundResource(R.drawable.delete1);
            } else {
                btnDownload.setBackgroundResource(R.drawable.media3_download);
            }
        }
    }

    public void updateTimerMinutes(int minutesLeft) {
        if (tvTimer == null) return;
        // Zero or negative minutes clear and hide the label; for example, 15 shows the
        // audio_timer_left_minutes text formatted with 15.
        if (minutesLeft <= 0) {
            tvTimer.setText("");
            tvTimer.setVisibility(GONE);
        } else {
            tvTimer.setVisibility(VISIBLE);
            tvTimer.setText(getContext().getString(R.string.audio_timer_left_minutes, minutesLeft));
        }
    }

    /**
     * 显示下载进度
     */
    public void showDownloadProgress(int progress) {
        // The percent text takes the download button's place, so 42 shows "42%";
        // hideDownloadProgress reverses this and sets the button's icon again.
        if (btnDownload != null) {
            btnDownload.setVisibility(GONE);
        }
        if (downProgressText != null) {
            downProgressText.setVisibility(VISIBLE);
            downProgressText.setText(progress + "%");
        }
    }

    /**
     * 隐藏下载进度，恢复下载按钮
     */
    public void hideDownloadProgress(boolean isDownloaded) {
        if (downProgressText != null) {
            downProgressText.setVisibility(GONE);
        }
        if (btnDownload != null) {
            btnDownload.setVisibility(VISIBLE);
            setDownloadButtonState(isDownloaded);
        }
    }

    /**
     * 设置标题布局可见性
     */
    public void setTitleLayoutVisibility(boolean visible) {
        if (titleLayout != null) {
            titleLayout.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 检查标题布局是否可见
     */
    public boolean isTitleLayoutVisible() {
        // Reports false when the layout has no title view.
        return titleLayout != null && titleLayout.getVisibility() == VISIBLE;
    }

    /**
     * 设置歌词图标布局可见性
     */
    public void setLrcIconLayoutVisibility(boolean visible) {
        if (lrcIconLayout != null) {
            lrcIconLayout.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 检查歌词图标布局是否可见
     */
    public boolean isLrcIconLayoutVisible() {
        return lrcIconLayout != null && lrcIconLayout.getVisibility() == VISIBLE;
    }

    // ==================== 方法调用（通过 UIModel）====================

    @OptIn(markerClass = UnstableApi.class)
    private boolean canSkipToTrackOffline(boolean isNext) {
        // Online, skipping is always allowed; offline, it is allowed only when the target lesson's
        // audio file is already downloaded.
        if (NetworkUtils.isNetworkAvailable()) {
            return true;
        }
        if (audioPlayerState == null) {
            BaseUtils.toast(getContext(), getContext().getString(R.string.toast_error_net));
            return false;
        }

        AudioPlayerManager.PlayMode mode = audioPlayerState.resolvePlayMode();
        // In shuffle mode the next lesson cannot be known in advance, so every lesson in the list
        // must be downloaded.
        if (mode == AudioPlayerManager.PlayMode.SHUFFLE) {
            if (areAllTracksDownloaded()) {
                return true;
            }
            BaseUtils.toast(getContext(), getContext().getString(R.string.toast_error_net));
            return false;
        }

        // For example, offline in REPEAT_ALL with five lessons at index 4, next targets index 0,
        // and that lesson's file must exist.
        AChapterJsonEntity target = getTargetTrackForSkip(isNext);
        if (target == null || !isTrackDownloaded(target.getTitle())) {
            BaseUtils.toast(getContext(), getContext().getString(R.string.toast_error_net));
            return false;
        }
        return true;
    }

    private boolean areAllTracksDownloaded() {
        if (audioPlayerState == null) {
            return false;
        }
        List<AChapterJsonEntity> list = audioPlayerState.resolvePlayList();
        // An empty or missing list counts as not downloaded, so offline shuffle skips are refused.
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (AChapterJsonEntity track : list) {
            if (track == null || !isTrackDownloaded(track.getTitle())) {
                return false;
            }
        }
        return true;
    }

    private AChapterJsonEntity getTargetTrackForSkip(boolean isNext) {
        if (audioPlayerState == null) {
            return null;
        }
        List<AChapterJsonEntity> list = audioPlayerState.resolvePlayList();
        int currentIndex = audioPlayerState.resolveCurrentIndex();
        AudioPlayerManager.PlayMode mode = audioPlayerState.resolvePlayMode();

        if (list == null || list.isEmpty()) {
            return null;
        }

        int targetIndex = isNext
                ? calculateNextIndex(currentIndex, list, mode)
                : calculatePreviousIndex(currentIndex, list, mode);

        // A resolved index outside the list, such as -1 kept by REPEAT_ONE, gives null, and the
        // skip is then refused.
        if (targetIndex < 0 || targetIndex >= list.size()) {
            return null;
        }
        return list.get(targetIndex);
    }

    private int calculateNextIndex(
            int currentIndex, List<AChapterJsonEntity> list, AudioPlayerManager.PlayMode playMode) {
        switch (playMode) {
            case SHUFFLE:
                return (int) (Math.random() * list.size());
            case REPEAT_ONE:
                return currentIndex;
            case REPEAT_ALL:
            default:
                // REPEAT_ALL wraps past the end: with five lessons, index 4 gives 0.
                return (currentIndex + 1) % list.size();
        }
    }

    private int calculatePreviousIndex(
            int currentIndex, List<AChapterJsonEntity> list, AudioPlayerManager.PlayMode playMode) {
        switch (playMode) {
            case SHUFFLE:
                return (int) (Math.random() * list.size());
            case REPEAT_ONE:
                return currentIndex;
            case REPEAT_ALL:
            default:
                // Adding the size before the modulo keeps the result non-negative: with five
                // lessons, index 0 gives (0 - 1 + 5) % 5 = 4.
                return (currentIndex - 1 + list.size()) % list.size();
        }
    }

    private boolean isTrackDownloaded(String audioName) {
        if (audioName == null || audioName.isEmpty()) {
            return false;
        }
        // A lesson counts as downloaded only if the voice directory holds a regular, non-empty
        // file named after its title with ".mp3" added.
        String path = DownLoadDefin.getVoiceDir(getContext()) + audioName + ".mp3";
        File file = new File(path);
        return file.exists() && file.isFile() && file.length() > 0;
    }

    /**
     * 设置播放列表
     */
    @OptIn(markerClass = UnstableApi.class)
    public void setPlayList(List<AChapterJsonEntity> playList) {
        // Like the other delegating methods below, this does nothing until a state is attached.
        if (audioPlayerState != null) {
            audioPlayerState.setPlayList(playList);
        }
    }

    /**
     * 设置播放速度
     */
    @OptIn(markerClass = UnstableApi.class)
    public void setPlaybackSpeed(float speed) {
        if (audioPlayerState != null) {
            audioPlayerState.setPlaybackSpeed(speed);
        }
    }

    /**
     * 切换播放/暂停
     */
    @OptIn(markerClass = UnstableApi.class)
    public void togglePlayPause() {
        if (audioPlayerState != null) {
            audioPlayerState.togglePlayPause();
        }
    }

    /**
     * 下一首
     */
    @OptIn(markerClass = UnstableApi.class)
    public void next() {
        if (audioPlayerState != null) {
            audioPlayerState.next();
        }
    }

    /**
     * 上一首
     */
    @OptIn(markerClass = UnstableApi.class)
    public void previous() {
        if (audioPlayerState != null) {
            audioPlayerState.previous();
        }
    }

    /**
     * 跳转到指定位置
     */
    @OptIn(markerClass = UnstableApi.class)
    public void seekTo(long positionMs) {
        if (audioPlayerState != null) {
            audioPlayerState.seekTo(positionMs);
        }
    }

    /**
     * 切换播放模式
     */
    @OptIn(markerClass = UnstableApi.class)
    public void togglePlayMode() {
        if (audioPlayerState != null) {
            audioPlayerState.togglePlayMode();
        }
    }

    // 播放前检查课程试听限制
    private boolean guardClassDegreeBeforePlay() {
        // With no state attached there is nothing to check, so play is allowed.
        if (audioPlayerState == null) {
            return true;
        }
        com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity course = audioPlayerState.resolveCurrentCourse();
        int currentIndex = audioPlayerState.resolveCurrentIndex();
        // Once the position guard has flagged this lesson, the play button must pass the
        // trial-limit check for this index, class degree and free flag before playing again.
        if (classDegreeTrialBlocked.value) {
            return com.sollevo.en.grammar.jetpack.utils.AppCheckUtils.getInstance().checkClassDegreeTrialLimit(
                    getContext(),
                    currentIndex,
                    course != null ? course.getClassDegree() : null,
                    course != null && course.isClassFree()
            );
        }
        return com.sollevo.en.grammar.jetpack.utils.ClassDegreePlaybackGuard.canStartLesson(course, currentIndex, getContext());
    }

    private void checkClassDegreeTrialOnPosition(long positionMs) {
        if (audioPlayerState == null) {
            return;
        }
        com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity course = audioPlayerState.resolveCurrentCourse();
        int currentIndex = audioPlayerState.resolveCurrentIndex();
        Long duration = audioPlayerState.getDuration().getValue();
        long totalMs = duration != null ? duration : 0;
        // A missing or zero duration gives the guard no total to measure against, so the check is
        // skipped until the duration is known.
        if (totalMs <= 0) {
            return;
        }
        // The guard gets a Runnable that pauses playback and the shared holder it may flag, which
        // is how reaching the trial limit both stops audio and changes the play button's gate.
        com.sollevo.en.grammar.jetpack.utils.ClassDegreePlaybackGuard.onPlaybackPosition(
                course,
                currentIndex,
                positionMs,
                totalMs,
                getContext(),
                new Runnable() {
                    @Override
                    public void run() {
                        if (audioPlayerState != null) {
                            audioPlayerState.pause();
                        }
                    }
                },
                classDegreeTrialBlocked
        );
    }
}
