/*
 * Shows one graded reading passage with its word list, grammar notes and an MP3 player, and lets
 * the user change level, hide the Chinese lines, restyle the English text and ask for
 * translations. Loading goes through loadReadingData into the ReadingViewModel, and the
 * getReadingEntity observer is the only place that fills the three adapters and reveals the
 * content. The play button prepares the player on the first click and toggles pause and play
 * afterwards, while a one-second main-thread tick moves the SeekBar and stops playback past one
 * third for users without the reading VIP level. A receiver registered on the first loaded passage
 * pauses audio on request or when another screen asks for audio focus, and lifecycle callbacks
 * stop the tick, release the player and unregister the receiver.
 */
package com.sollevo.en.grammar.jetpack.star.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.compose.ui.graphics.c_2;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.util.UnstableApi;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.FragmentReadingLayoutBinding;
import com.sollevo.en.grammar.jetpack.base.BaseFragment;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.widget.TranslationBottomSheetHelper;
import com.sollevo.en.grammar.jetpack.star.adapter.ReadingContentsAdapter;
import com.sollevo.en.grammar.jetpack.star.adapter.ReadingGrammarAdapter;
import com.sollevo.en.grammar.jetpack.star.adapter.ReadingWordsAdapter;
import com.sollevo.en.grammar.jetpack.star.entity.ReadingContents;
import com.sollevo.en.grammar.jetpack.star.entity.ReadingEntity;
import com.sollevo.en.grammar.jetpack.star.utils.ReadingReaderSettings;
import com.sollevo.en.grammar.jetpack.star.viewmodel.ReadingViewModel;
import com.sollevo.en.grammar.jetpack.utils.AppAudioFocusManager;
import com.sollevo.en.grammar.jetpack.utils.AppCheckUtils;
import com.sollevo.en.grammar.jetpack.widget.Mp3ContentPlayView;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.sollevo.en.grammar.utils.SubtleKeywordBackgroundSpan;
import com.sollevo.en.grammar.view.LrcTextAdjustDialog;
import com.sollevo.en.grammar.view.PubDialog;
import com.sollevo.en.grammar.view.ReadingClassDialog;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ReadingFragment extends BaseFragment {
    /**
     * Set in getMyView and cleared in onDestroyView, which is why the progress tick, onDestroy and
     * the load callbacks' helpers check it for null before use.
     */
    FragmentReadingLayoutBinding binding;
    ReadingViewModel viewModel;

    /**
     * Created lazily by registerBroadcast when the first non-null passage arrives; a non-null
     * value is what stops a second registration, and onDestroyView unregisters it and sets it back
     * to null.
     */
    ReadingBroadcastReceiver readingBroadcastReceiver;

    /**
     * 阅读级别
     */
    String level;
    /**
     * Refreshed on every play click that passes the debounce and register checks; the progress
     * tick reads it to decide whether playback is cut at one third of the duration.
     */
    boolean checkReadingVipLevel;

    /**
     * Each of these dialogs is created on first use and then reused, so listeners and texts set at
     * creation stay in force for later shows.
     */
    PubDialog checkVipDialog;
    ReadingClassDialog readingClassDialog;
    LrcTextAdjustDialog lrcTextAdjustDialog;
    ReadingContentsAdapter readingContentsAdapter;
    ReadingWordsAdapter readingWordsAdapter;
    ReadingGrammarAdapter readingGrammarAdapter;

    // 防抖：避免快速连点导致重复触发
    private static final long PLAY_CLICK_DEBOUNCE_MS = 500L;
    /**
     * Only accepted clicks update this; with clicks at 1000 ms and 1300 ms the second is dropped
     * (300 < 500) and the value stays 1000, so a click at 1550 ms is accepted (550 >= 500).
     */
    private long lastPlayClickMs = 0L;

    /**
     * 本地音频进度更新，用于刷新 SeekBar 位置。
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept so stopProgressUpdates can remove exactly the callback that is posted; each
     * startProgressUpdates call replaces it with a new instance.
     */
    private Runnable progressUpdateRunnable;
    /**
     * Checked both before a tick does work and before it reposts itself, so a stop that happens
     * during a tick still prevents another one from being scheduled.
     */
    private boolean progressUpdatesActive = false;

    /**
     * Inner, non-static class so it can reach binding; it handles the two actions added in
     * registerBroadcast and ignores any other.
     */
    public class ReadingBroadcastReceiver extends BroadcastReceiver {

        @OptIn(markerClass = UnstableApi.class)
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "broadcast_reading_play_pause":
                    // Pauses only when audio is playing, so the broadcast has no effect on a
                    // stopped or not-yet-prepared player.
                    if (binding.playContentImg.isPlaying()) {
                        binding.playContentImg.pause();
                    }
                    break;
                case "com.sollevo.en.grammar.REQUEST_APP_AUDIO_FOCUS":
                    String requesterId = intent.getStringExtra("player_id");
                    // "reading" is the id this fragment passes to requestAudioFocus before
                    // playing, so its own request never pauses itself, while any other or missing
                    // id does.
                    if (!"reading".equals(requesterId)) {
                        // 其他界面来抢焦点时，暂停本地 MP3（避免双开）
                        binding.playContentImg.pause();
                    }
                    break;
                default:
            }
        }
    }

    // 播放完成标志
    boolean isPlayComplete = false;

    @Override
    public View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment, so it is kept across configuration changes;
        // the saved-state read below covers the case where the ViewModel is created anew.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ReadingViewModel.class);
        if (savedInstanceState != null) {
            // Reads the hide-Chinese flag that onSaveInstanceState writes under the same key; the
            // default false leaves Chinese lines visible.
            viewModel.setGoneContentZh(savedInstanceState.getBoolean(viewModel.getGoneContentZhStateKey(), false));
        }
        binding = FragmentReadingLayoutBinding.inflate(inflater, container, false);
        binding.setData(viewModel);
        binding.setLifecycleOwner(this);

        // Level comes from preferences under "reading_class_level", falling back to the
        // reading_class_chuji string when nothing is stored.
        level = SharedPreferencesUtil.getString(getActivity(), "reading_class_level", getActivity().getString(R.string.reading_class_chuji));
        return binding.getRoot();
    }

    @Override
    public void initView() {
        ReadingReaderSettings.ensureDefaults(getActivity());
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        materialHeader.setColorSchemeColors(getResources().getColor(R.color.public_mian_btn_press_color));
        binding.refreshLayout.setRefreshHeader(materialHeader);
        binding.refreshLayout.setEnableLoadMore(false);// 禁用加载更多
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Passes false because the refresh header already shows progress; both load
                // callbacks close that header through finishRefreshState.
                loadReadingData(false);
            }
        });

        binding.dateView.setText(BaseUtils.getCurrentDate(getString(R.string.yyyy_mm_dd)));
        binding.readingClassText.setText(level);
        // Run after the possible state restore in getMyView, so the chip matches the restored
        // flag.
        updateContentZhChipState();
        setupSpeakingHintView();

        // 点击图标来设置或切换播放状态
        binding.playContentImg.setOnClickListener(new View.OnClickListener() {
            @OptIn(markerClass = UnstableApi.class)
            @Override
            public void onClick(View v) {
                Logger.i("ReadingFragment: Play button clicked");
                
                long nowMs = System.currentTimeMillis();
                if (nowMs - lastPlayClickMs < PLAY_CLICK_DEBOUNCE_MS) {
                    return;
                }
                lastPlayClickMs = nowMs;

                Logger.i("ReadingFragment: Checking VIP register");
                // A failed register check still counts as an accepted click, because
                // lastPlayClickMs was already updated above.
                if (!AppCheckUtils.getInstance().checkReadingVipRegister(getActivity())) {
                    Logger.w("ReadingFragment: VIP register check failed");
                    return;
                }
                Logger.i("ReadingFragment: VIP register check passed");

                checkReadingVipLevel = AppCheckUtils.getInstance().checkReadingVipLevel(getActivity());
                Logger.i("ReadingFragment: VIP level check result = " + checkReadingVipLevel);

                boolean isPlayerNull = binding.playContentImg.isMediaPlayerNull();
                Logger.i("ReadingFragment: isMediaPlayerNull = " + isPlayerNull);

                // A null player means nothing was prepared yet, so the first path prepares from
                // the URL; otherwise the click only toggles pause and play.
                if (isPlayerNull) {
                    Logger.i("ReadingFragment: First time play, calling playMp3prepare");
                    ReadingEntity readingEntity = viewModel.getReadingEntity().getValue();
                    // With no passage or an empty URL the player stays null, so the next click
                    // tries to prepare again once data has loaded.
                    if (readingEntity == null || TextUtils.isEmpty(readingEntity.getAudioUrl())) {
                        BaseUtils.toast(getString(R.string.reading_audio_not_ready));
                        return;
                    }
                    String audioUrl = readingEntity.getAudioUrl();
                    Logger.i("ReadingFragment: Audio URL = " + audioUrl);
                    binding.playContentImg.playMp3prepare(getActivity(), audioUrl, new Mp3ContentPlayView.MP3PlayStateListener() {
                        @Override
                        public void onCompletion() {
                            Logger.i("ReadingFragment: Callback - onCompletion");
                            // Marks the end so the next play click rewinds both the player and the
                            // SeekBar to 0 before resuming.
                            isPlayComplete = true;
                        }

                        @Override
                        public void onPrepare() {
                            Logger.i("ReadingFragment: Callback - onPrepare");
                        }

                        @Override
                        public void onStart() {
                            Logger.i("ReadingFragment: Callback - onStart");
                            long duration = binding.playContentImg.getDuration();
                            Logger.i("ReadingFragment: Duration = " + duration);
                            // The SeekBar works in milliseconds: a 180000 ms track gives max
                            // 180000, and the tick later sets progress to the current position in
                            // the same unit.
                            binding.seekBar.setMax((int) duration);
                            Logger.i("ReadingFragment: Setting SeekBar max = " + duration);
                            // Ticks start only once playback has begun, which is also when the
                            // duration used above is read.
                            startProgressUpdates();
                        }
                    });
                } else {
                    Logger.i("ReadingFragment: Player already initialized");
                    boolean isPlaying = binding.playContentImg.isPlaying();
                    Logger.i("ReadingFragment: isPlaying = " + isPlaying);

                    if (isPlaying) {
                        Logger.i("ReadingFragment: Calling pause()");
                        binding.playContentImg.pause();
                    } else {
                        // 本地播放前先请求音频焦点
                        Logger.i("ReadingFragment: Requesting audio focus before play");
                        // Requested on every resume from pause, which makes other screens'
                        // receivers pause their own audio.
                        AppAudioFocusManager.getInstance(getActivity()).requestAudioFocus("reading");

                        Logger.i("ReadingFragment: Calling play()");
                        // Rewinds only after a completion or a level reset, so an ordinary pause
                        // resumes from where it stopped.
                        if (isPlayComplete) {
                            Logger.i("ReadingFragment: Resetting progress to 0");
                            binding.playContentImg.setSeekBarProgress(0);
                            binding.seekBar.setProgress(0);
                            isPlayComplete = false;
                        }
                        binding.playContentImg.play();
                    }
                }
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @OptIn(markerClass = UnstableApi.class)
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the user lets go, so dragging does not seek on every progress
                // change.
                binding.playContentImg.setSeekBarProgress(binding.seekBar.getProgress());
            }
        });

        // textSettImg
        binding.textSettImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lrcTextAdjustDialog == null) {
                    // The listener reapplies the stored reader settings to the current passage
                    // each time the dialog reports a change.
                    lrcTextAdjustDialog = new LrcTextAdjustDialog(getActivity(), "reading", new ComListener.ClickListener() {
                        @Override
                        public void onClick(int position) {
                            // 将新的阅读设置应用到正文
                            applyReaderSettingsToContents();
                        }
                    });
                    lrcTextAdjustDialog.show();
                } else {
                    lrcTextAdjustDialog.show();
                }
            }
        });

        binding.contentZhGoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no content loaded the click does nothing, and the flag in the ViewModel
                // stays unchanged.
                if (readingContentsAdapter.getCurrentList() == null || readingContentsAdapter.getCurrentList().size() <= 0) {
                    return;
                }
                // Order matters: the flag is flipped first, then the items are resubmitted with
                // it, then the chip reads the new value.
                boolean goneContentZh = viewModel.toggleGoneContentZh();
                submitReadingContentsWithGoneZh(goneContentZh);
                updateContentZhChipState();
            }
        });

        // 点击图标来设置级别
        binding.readingClassImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readingClassDialog == null) {
                    readingClassDialog = new ReadingClassDialog(getActivity(), new ComListener.SubmitListener() {
                        @Override
                        public void submitMethod(String level) {
                            //当前播放器重置
                            resetReadingPlayer();

                            binding.readingClassText.setText(level);
                            // Qualified with ReadingFragment.this because the callback parameter
                            // has the same name as the field.
                            ReadingFragment.this.level = level;
                            // true shows the load dialog, unlike the pull-to-refresh path.
                            loadReadingData(true);
                        }
                    });
                    readingClassDialog.show();
                } else {
                    readingClassDialog.show();
                }
            }
        });

        binding.answerShowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.answerText.setVisibility(View.VISIBLE);
                binding.answerZhText.setVisibility(View.VISIBLE);
                binding.answerShowView.setVisibility(View.GONE);
            }
        });

        // The adapters are created before registerReadingObserver runs at the end of initView,
        // because the observer submits lists to all three of them.
        readingContentsAdapter = new ReadingContentsAdapter(getActivity());
        readingContentsAdapter.setOnTranslateRequestListener(new ReadingContentsAdapter.OnTranslateRequestListener() {
            @Override
            public void onTranslateRequested(String englishText) {
                // Long press or tap handling lives in the adapter; this only forwards the English
                // text to the translation sheet.
                showTranslationBottomSheet(englishText);
            }
        });
        binding.contentsRecycleview.setAdapter(readingContentsAdapter);

        readingWordsAdapter = new ReadingWordsAdapter(getActivity(), 2);
        binding.wordsRecycleview.setAdapter(readingWordsAdapter);

        readingGrammarAdapter = new ReadingGrammarAdapter(getActivity(), 2);
        binding.grammarsRecycleview.setAdapter(readingGrammarAdapter);

        registerReadingObserver();
    }

    private void loadReadingData(boolean showDialog) {
        // Guards against an empty level, for example if initView or a dialog left it unset, by
        // rereading the stored value.
        if (TextUtils.isEmpty(level) && getActivity() != null) {
            level = SharedPreferencesUtil.getString(getActivity(), "reading_class_level", getActivity().getString(R.string.reading_class_chuji));
        }

        if (showDialog) {
            showLoadDialog();
        }
        // 请求接口数据
        viewModel.getReadingListAndSetReadingEntity(getActivity(), level, new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object data) {
                // The response can arrive after the fragment is detached; returning early avoids
                // touching a missing activity or view.
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                // Success only closes the loading UI; the passage itself reaches the screen
                // through the getReadingEntity observer.
                dismissLoadDialog();
                finishRefreshState();
            }

            @Override
            public void getDataFail(String message) {
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                dismissLoadDialog();
                finishRefreshState();
                // On failure the content area is hidden and the empty text shown, along with a
                // retry toast.
                showEmptyState();
                BaseUtils.toast(getActivity(), R.string.toast_back_retry);
            }
        });
    }

    @Override
    public void loadData() {
        Logger.i("Reading Fragment loadData is run...");
        loadReadingData(true);
    }

    @OptIn(markerClass = UnstableApi.class)
    private void resetReadingPlayer(){
        // The UI progress is zeroed before stop and release, and isPlayComplete is set so that a
        // later play click on a player still reported as initialized rewinds to 0.
        binding.playContentImg.setSeekBarProgress(0);//设置之前的进度条，防止进度条不会回归0的状态
        binding.seekBar.setProgress(0);
        isPlayComplete = true;
        binding.playContentImg.stop();
        binding.playContentImg.release();
    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void onPause() {
        if (getActivity() != null) {
            // The screen is kept on only while resumed: onResume adds the flag, and onPause and
            // onDestroyView clear it.
            getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onPause();
        Logger.i("Reading Fragment onPause is run...");
        // Ticks stop before pausing, so no tick runs against a paused player or shows the VIP
        // dialog while the screen is in the background.
        stopProgressUpdates();

        // Progress ticks stop first, then any playing or buffering audio is paused when the screen
        // leaves the foreground.
        if (binding != null && binding.playContentImg != null) {
            binding.playContentImg.pause();
        }
    }

    /**
     * 开始进度条更新（在 MP3 onStart 后调用）。
     */
    @OptIn(markerClass = UnstableApi.class)
    private void startProgressUpdates() {
        // Stopping first ensures two tick loops never run side by side when onStart fires again.
        stopProgressUpdates();
        progressUpdatesActive = true;

        progressUpdateRunnable = new Runnable() {
            @OptIn(markerClass = UnstableApi.class)
            @Override
            public void run() {
                // Returning here without reposting ends the loop when updates were stopped, the
                // view is gone or the fragment is detached.
                if (!progressUpdatesActive || binding == null || !isAdded()) {
                    return;
                }
                try {
                    if (binding.playContentImg.isPlaying()) {
                        long currentPosition = binding.playContentImg.getCurrentPosition();
                        long duration = binding.playContentImg.getDuration();
                        // Example: with a 300000 ms track, position 99000 gives 0.33, which is not
                        // above 0.33, so playback goes on; at 100000 the ratio is about 0.333, so
                        // audio pauses and the VIP dialog opens.
                        if (!checkReadingVipLevel && duration > 0) {                            // 内容进行剪切
                            double progress = (double) currentPosition / duration;
                            if (progress > 0.33) {
                                binding.playContentImg.pause();

                                if (getActivity() != null) {
                                    checkVipDialog(getActivity());
                                }
                                // Returns without reposting, so the tick loop ends until
                                // startProgressUpdates is called again.
                                return;
                            }
                        }
                        binding.seekBar.setProgress((int) currentPosition);
                    }
                } catch (Exception e) {
                    Logger.e("ReadingFragment: progress update error: " + e.getMessage());
                }
                if (progressUpdatesActive) {
                    // Ticks every 1000 ms on the main looper, so SeekBar updates stay on the UI
                    // thread.
                    progressHandler.postDelayed(this, 1000);
                }
            }
        };
        // The first tick runs right away, not after a one-second delay.
        progressHandler.post(progressUpdateRunnable);
    }

    /**
     * 停止进度条更新。
     */
    private void stopProgressUpdates() {
        progressUpdatesActive = false;
        if (progressUpdateRunnable != null) {
            progressHandler.removeCallbacks(progressUpdateRunnable);
            progressUpdateRunnable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        Logger.i("Reading Fragment onResume is run...");
    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void onDestroy() {
        // onDestroyView normally runs before this and has already set binding to null, in which
        // case the null check skips the release here.
        stopProgressUpdates();
        if (binding != null && binding.playContentImg != null) {
            binding.playContentImg.release();
        }

        super.onDestroy();
    }

    @OptIn(markerClass = UnstableApi.class)
    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        stopProgressUpdates();
        // Errors from unregisterReceiver are swallowed, and the field is cleared either way so a
        // new view can register again.
        if (readingBroadcastReceiver != null && getActivity() != null) {
            try {
                getActivity().unregisterReceiver(readingBroadcastReceiver);
            } catch (Exception ignored) {
            }
            readingBroadcastReceiver = null;
        }
        if (binding != null && binding.playContentImg != null) {
            binding.playContentImg.release();
        }
        binding = null; // 避免内存泄漏

        super.onDestroyView();
    }

    private void registerReadingObserver() {

        // Bound to the view lifecycle, so the observer ends with the view and is added again by
        // each initView call.
        viewModel.getReadingEntity().observe(getViewLifecycleOwner(), new Observer<ReadingEntity>() {
            @Override
            public void onChanged(ReadingEntity readingEntity) {
                // A null passage hides the content and shows the empty text, without touching the
                // adapters or the receiver.
                if (readingEntity == null) {
                    showEmptyState();
                    return;
                }

                // The receiver is registered only once a passage exists, which is when there can
                // be audio to pause.
                if (readingBroadcastReceiver == null) {
                    registerBroadcast();
                }

                readingContentsAdapter.submitList(readingEntity.getReadingContentsList());
                readingWordsAdapter.submitList(readingEntity.getReadingWordsList());
                readingGrammarAdapter.submitList(readingEntity.getReadingGrammarsList());
                binding.readingContentScroll.setVisibility(View.VISIBLE);
                binding.readingEmptyText.setVisibility(View.GONE);
            }
        });
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerBroadcast() {
        // 注册播放暂停与音频焦点请求广播
        readingBroadcastReceiver = new ReadingBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcast_reading_play_pause");
        intentFilter.addAction("com.sollevo.en.grammar.REQUEST_APP_AUDIO_FOCUS");
        // On Android 13 and later registration takes a separate path; older versions use the plain
        // Activity registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            c_2.d(getActivity(), readingBroadcastReceiver, intentFilter);
        } else {
            getActivity().registerReceiver(readingBroadcastReceiver, intentFilter);
        }
    }

    private void applyReaderSettingsToContents() {
        List<ReadingContents> current = readingContentsAdapter.getCurrentList();
        // Nothing is applied when no passage is loaded or the fragment has no activity; the stored
        // settings are still used on the next apply.
        if (current == null || current.isEmpty() || getActivity() == null) {
            return;
        }
        int textSizeSp = ReadingReaderSettings.loadTextSize(getActivity());
        int textColor = ReadingReaderSettings.loadTextColor(getActivity());
        int fontRes = ReadingReaderSettings.loadFont(getActivity()).fontRes;
        int lineSpacing = ReadingReaderSettings.loadLineSpacing(getActivity());
        // The current hide-Chinese flag is carried over, so restyling does not bring hidden
        // Chinese lines back.
        boolean goneContentZh = viewModel.isGoneContentZh();
        // A new list of copies is submitted rather than editing the current items in place, so the
        // adapter receives changed objects to compare with the old ones.
        List<ReadingContents> next = new ArrayList<>(current.size());
        for (ReadingContents item : current) {
            ReadingContents copy = item.copy();
            copy.setContentEnSize(textSizeSp);
            copy.setContentEnColor(textColor);
            copy.setContentEnFontRes(fontRes);
            copy.setContentEnLineSpacing(lineSpacing);
            copy.setGoneContentZh(goneContentZh);
            next.add(copy);
        }
        readingContentsAdapter.submitList(next);
    }

    public void checkVipDialog(Context context) {
        // The dialog is built with the context of the first call and reused afterwards; the cancel
        // and third buttons are hidden, leaving submit as the only button.
        if (checkVipDialog == null) {
            checkVipDialog = new PubDialog(context, new PubDialog.OnClickListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void submit() {
                    // Submit runs the reading VIP check against the current activity.
                    AppCheckUtils.getInstance().checkReadingVip(getActivity());//检查是否为VIP
                }

                @Override
                public void threeClick() {

                }
            });
            checkVipDialog.setTitle(context.getString(R.string.dialog_checkvip_title));
            checkVipDialog.setMessage(context.getString(R.string.dialog_checkvip_hint));
            checkVipDialog.setIsShowThree(false);
            checkVipDialog.setIsShowCancel(false);
            checkVipDialog.show();
        } else {
            checkVipDialog.show();
        }
    }

    private void updateContentZhChipState() {
        // Selected means the Chinese lines are shown, so the chip is the inverse of the hide flag.
        binding.contentZhGoneView.setSelected(!viewModel.isGoneContentZh());
    }

    private void submitReadingContentsWithGoneZh(boolean goneContentZh) {
        // Changes only the hide flag on copies of the items, leaving size, colour, font and
        // spacing as they are.
        List<ReadingContents> current = readingContentsAdapter.getCurrentList();
        if (current == null || current.isEmpty()) {
            return;
        }
        List<ReadingContents> next = new ArrayList<>(current.size());
        for (ReadingContents item : current) {
            ReadingContents copy = item.copy();
            copy.setGoneContentZh(goneContentZh);
            next.add(copy);
        }
        readingContentsAdapter.submitList(next);
    }

    private void showTranslationBottomSheet(String word) {
        if (getActivity() == null) {
            return;
        }
        // clearWordHighlight is handed to the helper as its callback, so the helper decides when
        // the adapter highlight is removed.
        TranslationBottomSheetHelper.show(getActivity(), word, this::clearWordHighlight);
    }

    private void clearWordHighlight() {
        if (readingContentsAdapter != null) {
            readingContentsAdapter.clearWordHighlight();
        }
    }

    /**
     * Package-level static entry point that lets other classes in this package call the private
     * clearWordHighlight on a given fragment.
     */
    static void invokeClearWordHighlight(ReadingFragment fragment) {
        fragment.clearWordHighlight();
    }

    private void finishRefreshState() {
        // Finishes only while a refresh is in progress, so calls after a dialog-driven load do
        // nothing.
        if (binding != null && binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
    }

    private void showEmptyState() {
        if (binding == null) {
            return;
        }
        binding.readingContentScroll.setVisibility(View.GONE);
        binding.readingEmptyText.setVisibility(View.VISIBLE);
    }

    private void setupSpeakingHintView() {
        String fullText = getString(R.string.speaking_hint_str);
        String emphasisText = getString(R.string.speaking_hint_keyword);
        SpannableString spannable = new SpannableString(fullText);
        // Only the first occurrence of the keyword gets the background span; if the keyword is
        // empty or not found, the plain text is shown.
        if (!TextUtils.isEmpty(emphasisText)) {
            int start = fullText.indexOf(emphasisText);
            if (start >= 0) {
                float density = getResources().getDisplayMetrics().density;
                int labelBgColor = ContextCompat.getColor(requireContext(), R.color.reading_label_bg);
                spannable.setSpan(
                        new SubtleKeywordBackgroundSpan(density, labelBgColor),
                        start,
                        start + emphasisText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }
        binding.speakingHintView.setText(spannable);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            // Saved under the same key that getMyView reads, so the hide-Chinese choice survives
            // the fragment being recreated.
            outState.putBoolean(viewModel.getGoneContentZhStateKey(), viewModel.isGoneContentZh());
        }
    }
}
