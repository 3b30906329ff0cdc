/*
 * Builds the app's home screen and hosts its audio player panel. getMyView sets up the data
 * binding, the player and two broadcast receivers, initView attaches the adapters and LiveData
 * observers, and loadData asks MainViewModel to check settings and courses before each home
 * section is filled, mostly through those observers. The player panel talks to AudioPlayerService,
 * either borrowed from MainTabActivity or bound here as a fallback, and shares playback state with
 * the activity-scoped AudioPlayerState. Track changes pass VIP, offline and pre-download checks,
 * and a chapter's mp3 can be downloaded or deleted from the voice directory. A
 * notification-permission dialog may sit in front of the first play.
 */
package com.sollevo.en.grammar.jetpack.main.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.util.UnstableApi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.MainTabActivity;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.WebviewLoadActivity;
import com.sollevo.en.grammar.databinding.FragmentMainJBinding;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.jetpack.base.BaseFragment;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.ComRepository;
import com.sollevo.en.grammar.jetpack.courses.activity.ClassifyBmobActivity;
import com.sollevo.en.grammar.jetpack.courses.activity.CourseListActivity;
import com.sollevo.en.grammar.jetpack.courses.activity.VideoChapterPlayJsonActivity;
import com.sollevo.en.grammar.jetpack.courses.activity.VoiceChapterJsonActivity;
import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.main.activity.EnNetDiskActivity;
import com.sollevo.en.grammar.jetpack.main.activity.GraPointActivity;
import com.sollevo.en.grammar.jetpack.main.activity.GraPointListActivity;
import com.sollevo.en.grammar.jetpack.main.activity.MyVocabularyBookActivity;
import com.sollevo.en.grammar.jetpack.main.activity.PhoneticActivity;
import com.sollevo.en.grammar.jetpack.main.activity.ReadDetailActivity;
import com.sollevo.en.grammar.jetpack.main.activity.ZeroLearnActivity;
import com.sollevo.en.grammar.jetpack.main.adapter.EnglishReadingListAdapter;
import com.sollevo.en.grammar.jetpack.main.adapter.MainCollectionCourseAdapter;
import com.sollevo.en.grammar.jetpack.main.adapter.MainGridAdapter;
import com.sollevo.en.grammar.jetpack.main.adapter.TodayUpdateAdapter;
import com.sollevo.en.grammar.jetpack.main.entity.GrammarPointEntity;
import com.sollevo.en.grammar.jetpack.main.entity.MainGridEntity;
import com.sollevo.en.grammar.jetpack.main.entity.TodayUpdateEntity;
import com.sollevo.en.grammar.jetpack.main.viewmodel.MainViewModel;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerManager;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerService;
import com.sollevo.en.grammar.jetpack.media3.AudioPlayerState;
import com.sollevo.en.grammar.jetpack.media3.MediaPlayerView;
import com.sollevo.en.grammar.jetpack.star.activity.DownResourceListKActivity;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceCollectDbEntity;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;
import com.sollevo.en.grammar.jetpack.star.repository.ResourceCollectRepository;
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy;
import com.sollevo.en.grammar.jetpack.utils.AppCheckUtils;
import com.sollevo.en.grammar.jetpack.utils.DownLoadDefin;
import com.sollevo.en.grammar.jetpack.utils.GlideUtils;
import com.sollevo.en.grammar.jetpack.utils.VipCheckUtils;
import com.sollevo.en.grammar.jetpack.words.activity.WordsClassfyActivity;
import com.sollevo.en.grammar.jetpack.words.activity.WordsInfoActivity;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.sollevo.en.grammar.view.ListDividerItemDecoration;
import com.sollevo.en.grammar.view.PubDialog;
import com.sollevo.en.grammar.view.RadiusImageBanner;
import com.sollevo.en.grammar.jetpack.common.ComDefinConstant;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;
import com.xuexiang.xutil.net.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Opts the whole fragment into the androidx.media3 UnstableApi marker, so the app's media3 player
 * classes it calls need no opt-in on each method.
 */
@OptIn(markerClass = UnstableApi.class)
public class MainFragment extends BaseFragment {

    /**
     * Created in getMyView and read by almost every UI method; download and broadcast callbacks
     * can run after the view is gone, which is why several of them null-check it.
     */
    FragmentMainJBinding binding;
    /**
     * Scoped to the activity rather than to this fragment, so the same instance and its LiveData
     * outlive a recreated fragment view and are shared with other fragments of that activity.
     */
    MainViewModel viewModel;
    /**
     * The adapter fields are created once in setupAdapters; the observers in registerObservers
     * fill them through submitList.
     */
    MainGridAdapter mainGridAdapter;
    TodayUpdateAdapter todayUpdateAdapter;
    MainCollectionCourseAdapter collectionAdapter;
    //收藏书籍（电子书）
    EnglishReadingListAdapter collectBooksAdapter;
    /**
     * Singleton obtained in initDownload; every chapter mp3 download, manual or pre-download, goes
     * through its downLoadFile.
     */
    private ComRepository comRepository;
    /**
     * Set only in onAudioPlayerServiceConnected and cleared on disconnect; playback calls can
     * arrive before the connection or after it drops, so each use checks it for null first.
     */
    private AudioPlayerService audioPlayerService;
    /**
     * Activity-scoped player state that receives the service's AudioPlayerManager on connection
     * and is observed for the current track and course.
     */
    private AudioPlayerState audioPlayerState;
    /**
     * Chapter the download button refers to; the restore logic and the current-track observer set
     * it, and handleDownloadClick and updateDownloadButtonState read it.
     */
    private AChapterJsonEntity currentChapter; // 当前章节
    /**
     * Stays true until the first loadData call; onResume and ensureScreenWidthAndReloadBanners
     * skip their work while it is true, so the first resume does not duplicate the initial load.
     */
    private boolean isInitLoadData = true;
    /**
     * Set from the bindService result in the fallback path, and set again on every connection;
     * startForegroundService does nothing while it is false.
     */
    private boolean isServiceBound = false; // 是否绑定服务
    /**
     * onDestroy unbinds only when this is true, so a service borrowed from MainTabActivity is
     * never unbound by this fragment.
     */
    private boolean ownsServiceBinding = false; // 本Fragment是否负责解绑（仅在使用独立绑定时置true）
    /**
     * Used only by the fallback binding in initAudioPlayer; both binding paths end in
     * onAudioPlayerServiceConnected.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() { // 服务连接对象
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast assumes the binder is the one AudioPlayerService hands out for this intent.
            AudioPlayerService.AudioPlayerBinder audioPlayerBinder = (AudioPlayerService.AudioPlayerBinder) binder;
            onAudioPlayerServiceConnected(audioPlayerBinder.getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the reference is dropped; isServiceBound keeps its value, and the null checks
            // on audioPlayerService are what keep later playback calls from running.
            audioPlayerService = null;
        }
    };
    /**
     * Grammar point of the day picked by the grammar-point observer; clickGrammarPoint sends it as
     * a Parcelable extra, and it is still null if the list has not arrived.
     */
    GrammarPointEntity grammarPointEntity;
    /**
     * The two receivers are registered on the activity in getMyView and unregistered in onDestroy.
     */
    private BroadcastReceiver exitReceiver;
    private BroadcastReceiver sleepTickReceiver;
    /**
     * Once true, checkAndRequestNotificationPermission returns true without showing its dialog for
     * the rest of this fragment instance; either dialog button sets it, and so does
     * onDownloadStateCheck.
     */
    private boolean hasShownDialogInCurrentSession = false; // 标记本次会话是否已显示过 dialog
    /**
     * Holds the deferred performPlay while the permission dialog is open; either dialog button
     * posts it to mainHandler and clears it, and onDestroyView drops it.
     */
    private Runnable pendingPlayAction; // 保存待执行的播放操作（在用户取消时使用）
    /**
     * Main-looper handler for the delayed playback restore and the deferred play action;
     * onDestroyView clears all of its callbacks.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stops setupMediaPlayerView from observing AudioPlayerState twice on the same view;
     * onDestroyView resets it because those observers die with the view lifecycle.
     */
    private boolean playbackObserversRegistered = false;

    @Override
    public View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        // Inflated with attachToRoot false; the root is returned at the end of this method for the
        // caller to attach.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_j, container, false);
        binding.setData(viewModel);
        binding.setClick(new ClickProxy());
        // Tying the binding to the view lifecycle makes LiveData used directly in the layout stop
        // updating once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // 初始化权限申请器
        initNotificationPermissionLauncher();

        //初始化播放器
        initAudioPlayer();
        //初始化下载
        initDownload();
        // Both receivers are registered on getActivity(), so this step needs the fragment to be
        // attached when the view is created.
        registerExitReceiver();
        registerSleepTickReceiver();

        return binding.getRoot();
    }

    @Override
    public void initView() {
        // 设置下拉刷新
        binding.smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        // Only pull-to-refresh is enabled; a pull reloads everything through loadData(true), the
        // same path as the first load but with the refresh flag set.
        binding.smartRefresh.setEnableLoadMore(false);
        binding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        // 初始化适配器
        setupAdapters();

        // 注册数据观察者
        registerObservers();
        // Wired in code instead of the layout, but routed through the same ClickProxy instance the
        // binding holds, so the behaviour matches the other click handlers.
        binding.getRoot().findViewById(R.id.grammar_point_list_text).setOnClickListener(v -> binding.getClick().clickGrammarPointList());
    }

    @Override
    public void loadData() {
        // The BaseFragment entry point always loads without the refresh flag; only the pull
        // gesture passes true.
        loadData(false);
    }

    @Override
    public void onDestroy() {
        // Tear-down mirrors the setup: the VIP listener comes off the manager, the service is
        // unbound only if this fragment bound it, and both receivers are unregistered.
        super.onDestroy();
        // 在Fragment销毁时清除监听器
        if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null && vipCheckListener != null) {
            audioPlayerService.getAudioPlayerManager().removeListener(vipCheckListener);
        }

        // 仅当本Fragment负责bindService时才unbindService
        if (ownsServiceBinding && isServiceBound && getActivity() != null) {
            try {
                // Unbind and unregister failures are swallowed, because the service or receiver
                // may already be gone by the time the fragment is destroyed.
                getActivity().unbindService(serviceConnection);
            } catch (Exception e) {
                // 服务可能已经被解绑，忽略异常
            }
            isServiceBound = false;
        }

        // 注销广播接收器
        if (exitReceiver != null && getActivity() != null) {
            try {
                getActivity().unregisterReceiver(exitReceiver);
            } catch (Exception e) {
                // 忽略异常
            }
        }
        if (sleepTickReceiver != null && getActivity() != null) {
            try {
                getActivity().unregisterReceiver(sleepTickReceiver);
            } catch (Exception e) {
                // 忽略异常
            }
        }
    }

    @Override
    public void onDestroyView() {
        // 移除所有延迟 Runnable，避免访问已销毁 View
        mainHandler.removeCallbacksAndMessages(null);
        // Cleared together with the handler callbacks, so no deferred play or delayed restore can
        // touch the destroyed view.
        pendingPlayAction = null;
        // Lets setupMediaPlayerView register the AudioPlayerState observers again against a new
        // view lifecycle owner.
        playbackObserversRegistered = false;
        super.onDestroyView();
    }

    /**
     * Cached by loadUsageTutorialData so clickUsageTutorial can open the URL from settThree
     * without reading the settings again.
     */
    private SettParam usageTutorialSett;

    @Override
    public void onPause() {
        super.onPause();
        // Fragment进入后台时移除监听器
        if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null && vipCheckListener != null) {
            // The VIP and pre-download listener is attached to the manager only while the fragment
            // is resumed or has just connected, so its track-change checks do not run from the
            // background.
            audioPlayerService.getAudioPlayerManager().removeListener(vipCheckListener);
            android.util.Log.d("MainFragment", "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fragment回到前台时重新注册监听器
        ensureScreenWidthAndReloadBanners();
        if (!isInitLoadData) {
            // Later resumes reload the course collection only if the stored collection JSON has
            // changed since the last snapshot.
            refreshCollectionIfNeeded();
        }

        if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null && vipCheckListener != null) {
            // Re-attaches the same listener instance removed in onPause; if the service has not
            // connected yet, setupMediaPlayerView attaches it when it does.
            audioPlayerService.getAudioPlayerManager().addListener(vipCheckListener);
            android.util.Log.d("MainFragment", "");
        } else {
            android.util.Log.d("MainFragment", "");
        }
    }

    private void loadData(boolean isRefresh) {
        // Cleared before the request, so resumes that happen during the request already take the
        // later-resume path.
        isInitLoadData = false;
        // The loading dialog is dismissed on failure and on a verified success; on an unverified
        // success the activities are finished instead.
        showLoadDialog();
        // The isRefresh flag is handed to the ViewModel unchanged; the callbacks below run the
        // same checks for both kinds of load.
        viewModel.checkSettAndCourselist(isRefresh, new ComListener.GetDataListener() {
            @Override
            public void getDataFail(String msg) {
                // 检查Fragment是否已分离
                if (isAdded() && getActivity() != null) {
                    dismissLoadDialog();
                    // finishRefresh is needed only when a pull started this load; a first load has
                    // no refresh indicator to stop.
                    if (binding.smartRefresh.isRefreshing())
                        binding.smartRefresh.finishRefresh();
                    BaseUtils.toast(getActivity(), msg);
                }
            }

            @Override
            public void getDataSuccess(Object obj) {
                // 检查Fragment是否已分离
                if (!isAdded() || getContext() == null) {
                    return;
                }

                // 检查用户登录/UUID 同步状态（优先级最高）
                boolean isUserVerified = AppCheckUtils.getInstance().checkUserVerify(getContext());
                if (!isUserVerified) {
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        // 使用 finishAffinity 立即终止应用的所有 Activity
                        activity.finishAffinity();
                    }
                    return;
                }

                dismissLoadDialog();
                if (binding.smartRefresh.isRefreshing())
                    binding.smartRefresh.finishRefresh();
                // Called before the section loaders, several of which read settings through
                // ComBusinessUtils.getSettParam.
                viewModel.syncMainDataAllSettParam();
                //页面数据
                loadTopBannerData();
                loadGridData();
                loadGrammarPoint();
                loadLearnData();
                loadZeroPhoneticData();
                loadEnNetDiskData();
                loadTodayUpdate();
                loadCollection();
                loadCollectBooks();
                loadAudioCourseData();
                //新版本地址
                loadNewVerDevSett();
                loadUsageTutorialData();
            }
        });
    }

    //加载Banner数据
    private void loadTopBannerData() {
        // With the switch off, neither the banner layout's visibility nor its data is touched, so
        // the banner keeps whatever visibility the layout declares.
        boolean isSwitch = SharedPreferencesUtil.getBoolean(getActivity(), "recommend_switch", true);
        if (isSwitch) {
            binding.bannerLayout.setVisibility(View.VISIBLE);
            viewModel.getTopBannerData();
        }
    }

    //加载Grid数据
    private void loadGridData() {
        viewModel.getMainGridData();
    }

    //加载语法要点
    private void loadGrammarPoint() {
        viewModel.getGrammarPointData();
    }

    //加载零起点学习
    private void loadLearnData() {
        // settThree becomes the title, and settFour and settFive go to GlideUtils with the image
        // view; when no setting object is found the section keeps its layout defaults.
        SettParam settParam = ComBusinessUtils.getInstance().getSettParam("");
        if (settParam != null) {
            binding.zeroLearnTitle.setText(settParam.getSettThree());
            GlideUtils.getInstance().glideImgWhStr(getActivity(), binding.learnImage, settParam.getSettFour(), settParam.getSettFive());
        }
    }

    //加载零基础音标
    private void loadZeroPhoneticData() {
        SettParam settParam = ComBusinessUtils.getInstance().getSettParam("");
        if (settParam != null) {
            // Same pattern as loadLearnData with other fields: settOne is the title, and settTwo
            // and settThree go to GlideUtils.
            binding.phoneticTitle.setText(settParam.getSettOne());
            GlideUtils.getInstance().glideImgWhStr(getActivity(), binding.phoneticImage, settParam.getSettTwo(), settParam.getSettThree());
        }
    }

    //加载网盘数据
    private void loadEnNetDiskData() {
        // The net-disk section is shown only when AdVipPolicy allows the promotion; when it does
        // not, visibility is not changed here.
        if (AdVipPolicy.shouldShowNetDiskPromo()) {
            binding.mainNetDiskLayout.setVisibility(View.VISIBLE);
            SettParam settParam = ComBusinessUtils.getInstance().getSettParam("");
            if (settParam != null) {
                GlideUtils.getInstance().glideImgAutoHeight(getActivity(), binding.mainNetDiskImageview, settParam.getSettTwo(), settParam.getSettThree());
            }
        }
    }

    //加载今日更新
    private void loadTodayUpdate() {
        viewModel.getTodayUpdateData();
    }

    //加载课程数据（用于初始化播放器）
    private void loadAudioCourseData() {
        viewModel.loadAudioCourseData();
    }

    //加载新版本通知数据
    private void loadNewVerDevSett(){
        SettParam settParam = ComBusinessUtils.getInstance().getSettParam("");
        // Only the exact string "true" in settOne shows the section; null or any other value
        // leaves it hidden and the LiveData untouched.
        if (settParam != null && "true".equals(settParam.getSettOne())){
            binding.newVerDevelopmentLayout.setVisibility(View.VISIBLE);
            // Stores the whole setting object so clickNewVersion can read the page title from
            // settTwo and the URL from settThree.
            viewModel.getNewVerDevSett().setValue(settParam);
        }
    }

    private int getUsageTutorialCloseCount() {
        // Without an activity the count reads as 0, which leaves the tutorial eligible to be
        // shown.
        if (getActivity() == null) return 0;
        return SharedPreferencesUtil.getInt(getActivity(), "main_usage_tutorial_close_count", 0);
    }

    private boolean isUsageTutorialPermanentlyClosed() {
        if (getActivity() == null) return false;
        // Permanently closed once the stored close count reaches the shared constant; if that
        // constant were N, the Nth tap on close would hide the tutorial for good.
        return SharedPreferencesUtil.getInt(getActivity(), "main_usage_tutorial_close_count", 0) >= ComDefinConstant.main_usage_tutorial_close_permanent_count;
    }

    private void loadUsageTutorialData() {
        // Returns early when detached or before the binding exists, since both the preferences and
        // the layout need them.
        if (getActivity() == null || binding == null) return;

        if (isUsageTutorialPermanentlyClosed()) {
            binding.usageTutorialLayout.setVisibility(View.GONE);
            return;
        }

        // Kept in a field even when the checks below fail, so clickUsageTutorial sees exactly the
        // object this method judged.
        usageTutorialSett = ComBusinessUtils.getInstance().getSettParam("");
        // Showing the tutorial needs settOne equal to "true" and a non-empty settTwo for the text;
        // any other case hides the layout.
        if (usageTutorialSett != null &&
                "true".equals(usageTutorialSett.getSettOne()) &&
                !TextUtils.isEmpty(usageTutorialSett.getSettTwo())) {
            binding.usageTutorialText.setText(usageTutorialSett.getSettTwo());
            binding.usageTutorialLayout.setVisibility(View.VISIBLE);
        } else {
            binding.usageTutorialLayout.setVisibility(View.GONE);
        }
    }

    //加载收藏数据
    private void loadCollection() {
        // The course collection is fetched on every full load; the false argument is passed on to
        // the ViewModel unchanged.
        viewModel.getCollectionDataFromBmob(getActivity(), false);
        //首次加载时保存收藏快照
        String oldCollectJson = SharedPreferencesUtil.getString(getActivity(), "pub_all_course_collect_objectid_json_old", "");
        // A baseline snapshot is written only when none exists, so shouldRefreshCollection has a
        // value to compare against on later resumes.
        if (TextUtils.isEmpty(oldCollectJson)) {
            String collectionJson = SharedPreferencesUtil.getString(getActivity(), "pub_all_course_collect_objectid_json", "");
            SharedPreferencesUtil.putString(getActivity(), "pub_all_course_collect_objectid_json_old", collectionJson);
            Logger.i("" + collectionJson);
        }
    }

    //加载收藏书籍（电子书）
    private void loadCollectBooks(){}

    /**
     * 初始化适配器
     */
    private void setupAdapters() {
        //图标Grid
        WidgetUtils.initGridRecyclerView(binding.mainGridRecycleView, 4, 0);
        mainGridAdapter = new MainGridAdapter(getActivity(), new ComListener.ClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes the grid LiveData list, which is also the list the observer
                // submits to the adapter, so adapter positions and list entries line up.
                if (viewModel.getGridList().getValue() != null) {
                    // The item's type string picks the screen; a type not in this switch makes the
                    // click do nothing.
                    switch (viewModel.getGridList().getValue().get(position).getType()) {
                        case "mall": //课程分类：更多课程
                            Intent intent = new Intent(getActivity(), ClassifyBmobActivity.class);
                            intent.putExtra("ClassifyBmobActivity_fromType", "video");
                            startActivity(intent);
                            break;
                        case "words"://课程分类：我的单词
                            // A stored word level opens the word list directly; without one the
                            // user is first sent to pick a category.
                            if (!TextUtils.isEmpty(SharedPreferencesUtil.getString(getActivity(), "word_class_level",""))){
                                startActivity(new Intent(getActivity(), WordsInfoActivity.class));
                            }else{
                                startActivity(new Intent(getActivity(), WordsClassfyActivity.class));
                            }
                            break;
                        case "wordsbook"://课程分类：我的词表
                            getActivity().startActivity(new Intent(getActivity(), MyVocabularyBookActivity.class));
                            break;
                        case "down_resource": //课程分类：下载资源
                            startActivity(new Intent(getActivity(), DownResourceListKActivity.class));
                            break;
                        case "chapters": //课程分类：课本课程章节
                            Intent bookCourseChapterIntent = new Intent(getActivity(), CourseListActivity.class);
                            // Passes the grid item's objectId as the extra CourseListActivity
                            // reads, so each "chapters" tile can open a different course.
                            bookCourseChapterIntent.putExtra("CourseListActivity_sett", viewModel.getGridList().getValue().get(position).getObjectId());
                            startActivity(bookCourseChapterIntent);
                            break;
                        case "phonetic"://课程分类：语音|音标
                            startActivity(new Intent(getActivity(), PhoneticActivity.class));
                            break;
                        case "zero"://课程分类：零起点学习
                            getActivity().startActivity(new Intent(getActivity(), ZeroLearnActivity.class));
                            break;
                        default:
                    }
                }
            }
        });
        binding.mainGridRecycleView.setAdapter(mainGridAdapter);

        //今日更新
        WidgetUtils.initGridRecyclerView(binding.todayUpdateRecyclerview, 3, 0);
        // Items read from the same LiveData list the adapter was given, so clicks and rows share
        // positions.
        todayUpdateAdapter = new TodayUpdateAdapter(getActivity(), new ComListener.ClickListener() {
            @Override
            public void onClick(int position) {
                if (viewModel.getTodayUpdateList().getValue() == null) return;
                String classtype = viewModel.getTodayUpdateList().getValue().get(position).getClassType();
                String classinfoObjectId = viewModel.getTodayUpdateList().getValue().get(position).getObjectId();
                Intent intent;
                // Only the exact class type "video" opens the video chapter screen; any other
                // value, null included, opens the voice chapter screen.
                if ("video".equals(classtype)) {
                    //视频选集
                    intent = new Intent(getActivity(), VideoChapterPlayJsonActivity.class);
                    intent.putExtra("VideoChapterPlayJsonActivity_classinfo_objectId", classinfoObjectId);
                } else {
                    //视听选集
                    intent = new Intent(getActivity(), VoiceChapterJsonActivity.class);
                    intent.putExtra("VoiceChapterJsonActivity_classinfo_objectId", classinfoObjectId);
                }
                startActivity(intent);
            }
        });
        binding.todayUpdateRecyclerview.setAdapter(todayUpdateAdapter);

        //收藏的课程
        collectionAdapter = new MainCollectionCourseAdapter(getActivity());
        // The divider decoration is added only here, during setup, so each list gets it once.
        binding.collectionRecyclerview.setAdapter(collectionAdapter);
        binding.collectionRecyclerview.addItemDecoration(new ListDividerItemDecoration(getActivity()));

        //收藏的书籍（电子书）
        collectBooksAdapter = new EnglishReadingListAdapter(new EnglishReadingListAdapter.OnResourceClickListener() {
            @Override
            public void onResourceClick(ResourceEntity entity) {
                Intent intent = new Intent(getActivity(), ReadDetailActivity.class);
                // The whole ResourceEntity is passed as an extra; toResourceEntity builds it from
                // the collection database row.
                intent.putExtra("ReadDetailActivity_entity", entity);
                startActivity(intent);
            }
        });
        binding.collectBooksRecyclerview.setAdapter(collectBooksAdapter);
        binding.collectBooksRecyclerview.addItemDecoration(new ListDividerItemDecoration(getActivity()));
    }

    private void refreshCollectionIfNeeded() {
        // Called only from onResume after the first load, and refreshes only when the collection
        // JSON differs from the stored snapshot.
        if (shouldRefreshCollection()) {
            Logger.i("");
            viewModel.getCollectionDataFromBmob(getActivity(), false);
            // The snapshot is updated right after the reload starts, so the next resume skips the
            // reload unless the collection changes again.
            updateCollectionSnapshot();
        } else {
            Logger.i("收藏无变化，跳过加载");
        }
    }

    private boolean shouldRefreshCollection() {
        // Compares the raw JSON strings: an empty snapshot counts as changed, otherwise any
        // difference in text triggers a reload. For example a current "[a,b]" against an old "[a]"
        // returns true, and equal strings return false.
        String currentCollectJson = SharedPreferencesUtil.getString(getActivity(), "pub_all_course_collect_objectid_json", "");
        String oldCollectJson = SharedPreferencesUtil.getString(getActivity(), "pub_all_course_collect_objectid_json_old", "");
        boolean isDifferent = TextUtils.isEmpty(oldCollectJson) || !currentCollectJson.equals(oldCollectJson);
        Logger.i("收藏列表检查: 当前=" + currentCollectJson + "" + oldCollectJson + "" + isDifferent);
        return isDifferent;
    }

    private void updateCollectionSnapshot() {
        // Copies the current collection JSON over the snapshot key that shouldRefreshCollection
        // compares against.
        String newJson = SharedPreferencesUtil.getString(getActivity(), "pub_all_course_collect_objectid_json", "");
        SharedPreferencesUtil.putString(getActivity(), "pub_all_course_collect_objectid_json_old", newJson);
        Logger.i("" + newJson);
    }

    private void registerObservers() {
        //轮播数据
        viewModel.getBannerItemList().observe(getViewLifecycleOwner(), new Observer<List<BannerItem>>() {
            @Override
            public void onChanged(List<BannerItem> bannerItems) {
                // Both lists are needed because the click handler below finds an item's target by
                // looking up the raw banner list at the same position as the BannerItem list.
                if (bannerItems != null && viewModel.getTopBannerList().getValue() != null) {
                    // setSource returns the banner itself; the cast lets the click listener and
                    // scroll settings be chained onto it.
                    RadiusImageBanner radiusImageBanner = (RadiusImageBanner) binding.mainTopBanner.setSource(bannerItems);
                    // 设置监听
                    radiusImageBanner.setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
                        @Override
                        public void onItemClick(View view, BannerItem bannerItem, int position) {
                            Intent intent;
                            // The click type decides the screen; types other than "video" and
                            // "voice" are ignored.
                            switch (viewModel.getTopBannerList().getValue().get(position).getClickType()) {
                                case "video": //视频选集
                                    intent = new Intent(getActivity(), VideoChapterPlayJsonActivity.class);
                                    intent.putExtra("VideoChapterPlayJsonActivity_classinfo_objectId",
                                            viewModel.getTopBannerList().getValue().get(position).getClassInfoEntity().getObjectId());
                                    startActivity(intent);
                                    break;
                                case "voice": //声乐选集
                                    intent = new Intent(getActivity(), VoiceChapterJsonActivity.class);
                                    intent.putExtra("VoiceChapterJsonActivity_classinfo_objectId",
                                            viewModel.getTopBannerList().getValue().get(position).getClassInfoEntity().getObjectId());
                                    startActivity(intent);
                                    break;
                                default:
                            }
                        }
                    })
                            .setIsOnePageLoop(true)//滚动结束后是否无缝衔接
                            .startScroll();//开始轮播
                }
            }
        });
        //Grid数据
        viewModel.getGridList().observe(getViewLifecycleOwner(), new Observer<List<MainGridEntity>>() {
            @Override
            public void onChanged(List<MainGridEntity> list) {
                // Replaces the adapter's list with each new value; the grid click handler reads
                // the same LiveData value.
                mainGridAdapter.submitList(list);
            }
        });
        //语法要点
        viewModel.getGrammarPointList().observe(getViewLifecycleOwner(), new Observer<List<GrammarPointEntity>>() {
            @Override
            public void onChanged(List<GrammarPointEntity> list) {
                // Moves one step through the list per calendar day. With position 2 saved
                // yesterday and a list of 5, today it becomes 3; position 4 wraps to 0, and the
                // default -1 gives 0 on the first day.
                if (list != null && list.size() > 0) {
                    int mCurrentPosition = SharedPreferencesUtil.getInt(getActivity(), "gra_point_list_position", -1);
                    String today = SharedPreferencesUtil.getString(getActivity(), "gra_point_today_date", "");
                    String Today = BaseUtils.getCurrentDate();
                    // A new day is detected by comparing the stored date string with
                    // BaseUtils.getCurrentDate(); on the same day the saved position is reused
                    // unchanged.
                    if (TextUtils.isEmpty(today) || !today.equals(Today)) {
                        if (mCurrentPosition < list.size() - 1) mCurrentPosition++;
                        else mCurrentPosition = 0;
                        SharedPreferencesUtil.putString(getActivity(), "gra_point_today_date", Today);
                        SharedPreferencesUtil.putInt(getActivity(), "gra_point_list_position", mCurrentPosition);
                    }
                    // The picked entity is kept in a field so clickGrammarPoint can send it to the
                    // detail screen.
                    grammarPointEntity = list.get(mCurrentPosition);
                    binding.grammarPointTitleText.setText(grammarPointEntity.getTitle());
                    // The date label is formatted with the date_format1 string resource.
                    binding.grammarPointDateText.setText(BaseUtils.getCurrentDate(getString(R.string.date_format1)));
                    binding.homeBannerGrammarPointImg.setImageResource(R.drawable.grammar_point);
                }
            }
        });
        // 今日更新
        viewModel.getTodayUpdateList().observe(getViewLifecycleOwner(), new Observer<List<TodayUpdateEntity>>() {
            @Override
            public void onChanged(List<TodayUpdateEntity> list) {
                //更新队列
                todayUpdateAdapter.submitList(list);
            }
        });

        // 监听收藏列表
        viewModel.getCollectionList().observe(getViewLifecycleOwner(), new Observer<List<ClassInfoEntity>>() {
            @Override
            public void onChanged(List<ClassInfoEntity> list) {
                // The list is submitted before the empty label is toggled; a null or empty list
                // shows the empty label.
                collectionAdapter.submitList(list);
                if (list != null && list.size() > 0) {
                    binding.collectionIsEmpty.setVisibility(View.GONE);
                } else {
                    binding.collectionIsEmpty.setVisibility(View.VISIBLE);
                }
            }
        });

        // 监听收藏书籍（电子书）
        // 从ResourceCollectRepository获取收藏列表
        ResourceCollectRepository.getInstance().queryCollectionList(getContext()).observe(getViewLifecycleOwner(), new Observer<List<ResourceCollectDbEntity>>() {
            @Override
            public void onChanged(List<ResourceCollectDbEntity> dbEntities) {
                // 将数据库Entity转换为ResourceEntity
                ArrayList<ResourceEntity> resourceList = new ArrayList<>();
                if (dbEntities != null) {
                    for (ResourceCollectDbEntity dbEntity : dbEntities) {
                        // 仅将分类包含 readbook 的资源显示到首页收藏电子书区域
                        if (isEbookResource(dbEntity)) {
                            resourceList.add(toResourceEntity(dbEntity));
                        }
                    }
                }
                // A fresh ArrayList is submitted on every change, so the empty label below follows
                // the filtered list, not the raw database rows.
                collectBooksAdapter.submitList(resourceList);
                // 更新空状态
                if (resourceList.isEmpty()) {
                    binding.collectBooksIsEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.collectBooksIsEmpty.setVisibility(View.GONE);
                }
            }
        });

        // 监听课程数据变化，设置播放器显示
        viewModel.getAudioCourseData().observe(getViewLifecycleOwner(), new Observer<ClassInfoEntity>() {
            @Override
            public void onChanged(ClassInfoEntity classInfoEntity) {
                // Publishes the ViewModel's LiveData object itself, not a copy of its value,
                // through the App singleton, so code outside this fragment reads the same live
                // course.
                if (classInfoEntity != null) {
                    App.app.audioCourseData = viewModel.getAudioCourseData();
                    // 更新播放器显示信息
                    MediaPlayerView mediaPlayerView = binding.mediaPlayerView;
                    if (mediaPlayerView != null) {
                        mediaPlayerView.setMainTitle("每日英语听力");
                        mediaPlayerView.setCourseTitle(classInfoEntity.getClassTitle());
                        // 重置播放进度并显示默认提示
                        mediaPlayerView.setCurrentTitle("点击播放开始学习");
                        mediaPlayerView.setCurrentTime("");  // 清空进度时间
                        mediaPlayerView.setTotalTime("");    // 清空总时长
                        mediaPlayerView.setPlaying(false);
                        mediaPlayerView.setProgress(0);      // 清空进度条
                    }
                }
            }
        });

        // 监听章节数据变化
        viewModel.getAudioChaptersList().observe(getViewLifecycleOwner(), new Observer<List<AChapterJsonEntity>>() {
            @Override
            public void onChanged(List<AChapterJsonEntity> chapterList) {
                // Chapters are first handed to the state and the service, then restored after a
                // delay; an empty or null list does neither.
                if (chapterList != null && chapterList.size() > 0) {
                    // 设置播放列表
                    setPlayList(chapterList);

                    // 延迟检查并恢复播放状态，确保播放服务已连接
                    mainHandler.postDelayed(() -> {
                        // If the service has still not connected after 500 ms, the restore only
                        // updates the panel and leaves the manager alone; onDestroyView cancels
                        // the delayed run.
                        checkAndRestorePlaybackState(chapterList);
                    }, 500); // 延迟500ms，确保服务连接
                }
            }
        });
    }

    /**
     * 是否为电子书资源（分类对象ID | 分隔，包含 readbook 即认为是电子书）
     */
    private boolean isEbookResource(ResourceCollectDbEntity dbEntity) {
        // 电子书阅读列表以 classify 为准
        String classifyValue = dbEntity.getClassify();
        // Empty or null classify means not an e-book. "readbook" and "novel|readbook" match, and "
        // novel | readbook " matches because each part is trimmed, while "readbooks" does not
        // match.
        if (TextUtils.isEmpty(classifyValue)) return false;

        String normalizedClassify = classifyValue.trim();
        if (normalizedClassify.contains("|")) {
            // The pipe is escaped because String.split takes a regular expression, where a bare
            // "|" would split between every character.
            String[] classifyParts = normalizedClassify.split("\\|");
            for (String part : classifyParts) {
                if ("readbook".equals(part.trim())) {
                    return true;
                }
            }
            return false;
        }
        // With no pipe present, the whole trimmed value has to equal "readbook".
        return "readbook".equals(normalizedClassify);
    }

    /**
     * 数据库Entity转换为ResourceEntity
     */
    private ResourceEntity toResourceEntity(ResourceCollectDbEntity dbEntity) {
        // Copies the stored row field by field into the entity type EnglishReadingListAdapter and
        // ReadDetailActivity take; a field added to both types has to be copied here too.
        ResourceEntity entity = new ResourceEntity();
        entity.setObjectId(dbEntity.getObjectId());
        entity.setTitle(dbEntity.getTitle());
        entity.setImgUrl(dbEntity.getImgUrl());
        entity.setVideoUrl(dbEntity.getVideoUrl());
        entity.setContent(dbEntity.getContent());
        entity.setAuthor(dbEntity.getAuthor());
        entity.setAuthorIcon(dbEntity.getAuthorIcon());
        entity.setSize(dbEntity.getSize());
        entity.setDownNum(dbEntity.getDownNum());
        entity.setBaiduContent(dbEntity.getBaiduContent());
        entity.setKuakeContent(dbEntity.getKuakeContent());
        entity.setVip(dbEntity.isVip());
        entity.setClassify(dbEntity.getClassify());
        entity.setGone(dbEntity.isGone());
        entity.setEbookFileUrl(dbEntity.getEbookFileUrl());
        entity.setEbookClassify(dbEntity.getEbookClassify());
        return entity;
    }

    /**
     * Set on the binding in getMyView, so the layout's click bindings call these methods; each one
     * only opens a screen or changes the tutorial state.
     */
    public class ClickProxy {
        //跳转零基础学习
        public void clickLearn() {
            startActivity(new Intent(getActivity(), ZeroLearnActivity.class));
        }

        //跳转音标
        public void clickPhonetic() {
            startActivity(new Intent(getActivity(), PhoneticActivity.class));
        }

        //跳转网盘课程
        public void clickEnNetDisk(){
            startActivity(new Intent(getActivity(), EnNetDiskActivity.class));
        }

        //跳转语法要点
        public void clickGrammarPoint(){
            Intent intent = new Intent(getActivity(), GraPointActivity.class);
            // The grammar point is cast to Parcelable for the extra; it is null until the
            // grammar-point observer has picked an entry.
            intent.putExtra("GrammarPointActivity_entity", (Parcelable) grammarPointEntity);
            startActivity(intent);
        }

        //跳转语法要点列表
        public void clickGrammarPointList(){
            Intent intent = new Intent(getActivity(), GraPointListActivity.class);
            startActivity(intent);
        }

        //跳转更新地址
        public void clickNewVersion(){
            Intent intent = new Intent(getActivity(), WebviewLoadActivity.class);
            // Title and URL come from settTwo and settThree of the object that loadNewVerDevSett
            // stored in the LiveData.
            intent.putExtra("intent_title", viewModel.getNewVerDevSett().getValue().getSettTwo());
            intent.putExtra("intent_url", viewModel.getNewVerDevSett().getValue().getSettThree());
            startActivity(intent);
        }

        public void clickUsageTutorial() {
            // Without a cached setting object or a URL in settThree, only a toast is shown and no
            // web page opens.
            if (usageTutorialSett == null || TextUtils.isEmpty(usageTutorialSett.getSettThree())) {
                BaseUtils.toast(getActivity(), "");
                return;
            }
            Intent intent = new Intent(getActivity(), WebviewLoadActivity.class);
            intent.putExtra("intent_title", getString(R.string.main_usage_tutorial_title));
            intent.putExtra("intent_url", usageTutorialSett.getSettThree());
            startActivity(intent);
        }

        public void clickCloseUsageTutorial() {
            if (getActivity() == null || binding == null) return;
            // Each close adds one to the stored count; if the count was 1 it becomes 2, and once
            // it reaches the permanent-close constant loadUsageTutorialData keeps the tutorial
            // hidden.
            int currentCount = getUsageTutorialCloseCount();
            int newCount = currentCount + 1;
            SharedPreferencesUtil.putInt(getActivity(), "main_usage_tutorial_close_count", newCount);
            binding.usageTutorialLayout.setVisibility(View.GONE);
        }

    }


    /**
     * 注册退出应用广播接收器
     */
    @SuppressLint("WrongConstant")
    private void registerExitReceiver() {
        // The exit broadcast saves playback state before closing everything, so the next start can
        // find the saved chapter, index and position.
        exitReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.sollevo.en.grammar.ACTION_EXIT_APP".equals(intent.getAction())) {
                    // 保存播放状态
                    if (audioPlayerState != null && getActivity() != null) {
                        audioPlayerState.savePlaybackState(getActivity());
                    }

                    // 结束所有Activity
                    if (getActivity() != null) {
                        // finishAffinity closes this activity and every activity below it in the
                        // task with the same affinity.
                        getActivity().finishAffinity();

                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter("com.sollevo.en.grammar.ACTION_EXIT_APP");

        // 根据Android版本选择合适的注册方式
        if (Build.VERSION.SDK_INT >= 33) { // Android 13
            // Both registration paths pass the not-exported flag, so broadcasts from other apps
            // are not delivered; API 33 and above pass it to the platform method directly, older
            // versions go through ContextCompat.
            getActivity().registerReceiver(exitReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(getActivity(), exitReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * 注册睡眠定时器 tick 广播接收器（更新播放器定时按钮文案）
     */
    @SuppressLint("WrongConstant")
    private void registerSleepTickReceiver() {
        sleepTickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.sollevo.en.grammar.action.SLEEP_TIMER_TICK".equals(intent.getAction())) {
                    // A missing extra reads as 0 minutes; the receiver lives until onDestroy,
                    // longer than the view, so the binding is checked first.
                    int remainMinutes = intent.getIntExtra("extra_sleep_remain_minutes", 0);
                    if (binding != null && binding.mediaPlayerView != null) {
                        binding.mediaPlayerView.updateTimerMinutes(remainMinutes);
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter("com.sollevo.en.grammar.action.SLEEP_TIMER_TICK");

        if (Build.VERSION.SDK_INT >= 33) { // Android 13
            getActivity().registerReceiver(sleepTickReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(getActivity(), sleepTickReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * 检查并恢复播放状态
     */
    private void checkAndRestorePlaybackState(List<AChapterJsonEntity> chapterList) {
        // Without an activity there are no preferences to read, and without chapters there is
        // nothing to restore, so both cases return early.
        if (getActivity() == null || chapterList == null || chapterList.isEmpty()) {
            return;
        }

        // 从SharedPreferences读取保存的播放状态
        String savedTitle = SharedPreferencesUtil.getString(getActivity(), "shared_audio_current_title", "");
        // Reads the saved chapter title, index, position, duration and playing flag; the exit
        // receiver is one writer of these values through savePlaybackState.
        int savedIndex = SharedPreferencesUtil.getInt(getActivity(), "shared_audio_current_index", -1);
        long savedPosition = SharedPreferencesUtil.getLong(getActivity(), "shared_audio_current_position", 0L);
        long savedDuration = SharedPreferencesUtil.getLong(getActivity(), "shared_audio_current_duration", 0L);
        boolean savedIsPlaying = SharedPreferencesUtil.getBoolean(getActivity(), "shared_audio_is_playing", false);
        String savedCourseId = SharedPreferencesUtil.getString(getActivity(), "shared_audio_current_course_objectid", "");

        Log.d("MainFragment", "" + savedTitle + "" + savedIndex + "" + savedPosition + "" + savedDuration);

        // 比较保存的课程ID与当前课程ID（结果未使用）
        if (savedCourseId != null && !savedCourseId.isEmpty()) {
            ClassInfoEntity currentCourse = viewModel.getAudioCourseData().getValue();
            String currentCourseId = currentCourse != null ? currentCourse.getObjectId() : null;

            if (currentCourseId != null) {
                savedCourseId.equals(currentCourseId);
            }
        }

        // 检查保存的标题是否匹配当前课程
        if (!savedTitle.isEmpty() && savedIndex >= 0 && savedIndex < chapterList.size()) {
            // 检查索引位置的章节标题是否匹配
            AChapterJsonEntity targetChapter = chapterList.get(savedIndex);
            // Restores only when the saved index is inside the list and the chapter there has the
            // saved title. For example index 3 in a list of 10 restores if chapter 3 still has
            // that title; a reordered list fails the title check and falls back to the first
            // chapter.
            if (savedTitle.equals(targetChapter.getTitle())) {
                // 恢复完整的播放状态
                currentChapter = targetChapter;
                
                // 更新UI显示
                MediaPlayerView mediaPlayerView = binding.mediaPlayerView;
                if (mediaPlayerView != null) {
                    mediaPlayerView.setCurrentTitle(currentChapter.getTitle());
                    
                    // 格式化并显示播放进度和时长
                    if (savedDuration > 0 && audioPlayerState != null) {
                        // The position and duration are formatted only when the saved duration is
                        // positive, which also keeps the progress division below from dividing by
                        // zero.
                        String currentTime = audioPlayerState.formatTime(savedPosition);
                        String totalTime = audioPlayerState.formatTime(savedDuration);
                        mediaPlayerView.setCurrentTime(currentTime);
                        mediaPlayerView.setTotalTime(totalTime);
                        // Multiplying before dividing keeps integer precision, and long arithmetic
                        // avoids overflow: position 90,000 with duration 360,000 gives (90,000 ×
                        // 100) / 360,000 = 25.
                        int progress = (int) ((savedPosition * 100) / savedDuration);
                        mediaPlayerView.setProgress(progress);
                    }
                    
                    // 更新下载按钮状态
                    updateDownloadButtonState();
                }
                
                // Repoints the manager at the saved index and position without calling play, so
                // the panel shows the resumed chapter and playback waits for the user.
                if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
                    // 设置播放列表
                    audioPlayerService.setPlayList(chapterList);
                    
                    // 恢复播放位置
                    audioPlayerService.getAudioPlayerManager().setCurrentIndex(savedIndex);
                    audioPlayerService.getAudioPlayerManager().setCurrentPosition(savedPosition);
                    
                    // 更新状态选择器
                    if (audioPlayerState != null) {
                        // The state is updated by hand because nothing is playing yet to report
                        // the duration and position.
                        audioPlayerState.getDuration().setValue(savedDuration);
                        audioPlayerState.getCurrentPosition().setValue(savedPosition);
                    }
                    
                    // 同步状态选择器
                    audioPlayerState.getCurrentTrack().setValue(targetChapter);
                    
                    // 注意：不自动播放，让用户手动控制
                    Log.d("MainFragment", "已恢复播放状态，等待用户手动播放");
                }

                Log.d("MainFragment", "成功恢复播放状态: " + savedTitle);
                return;
            }
        }

        // 如果没有找到匹配的播放状态，清除保存的状态并从头开始
        if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
            // A failed match clears the manager's stored playback state, and the panel falls back
            // to the first chapter.
            audioPlayerService.getAudioPlayerManager().clearPlaybackState();
        }

        // 设置当前章节为第一个章节
        if (!chapterList.isEmpty()) {
            // The first chapter becomes the download-button target, so a download tap works before
            // anything is played.
            currentChapter = chapterList.get(0);
            // 更新UI显示
            MediaPlayerView mediaPlayerView = binding.mediaPlayerView;
            if (mediaPlayerView != null) {
                mediaPlayerView.setCurrentTitle(currentChapter.getTitle());
                // 同步更新下载按钮状态
                updateDownloadButtonState();
            }
        }
    }

    /**
     * 设置播放列表
     */
    private void setPlayList(List<AChapterJsonEntity> chapterList) {
        // Both receivers of the list need the current course; if the service has not connected yet
        // its part is skipped here and covered later by the restore path.
        ClassInfoEntity currentCourse = viewModel.getAudioCourseData().getValue();

        // 设置状态选择器的播放列表
        if (audioPlayerState != null && currentCourse != null) {
            audioPlayerState.setPlayList(chapterList, currentCourse);
        }

        // 设置服务的播放列表
        if (audioPlayerService != null && currentCourse != null) {
            audioPlayerService.setPlayListWithCourse(chapterList, currentCourse);
        }
    }

    /**
     * 初始化音频播放器
     */
    private void initAudioPlayer() {
        // 初始化播放状态选择器
        audioPlayerState = new ViewModelProvider(getActivity()).get(AudioPlayerState.class);

        // 优先复用宿主Activity绑定的服务，避免重复绑定
        if (getActivity() instanceof MainTabActivity) {
            ((MainTabActivity) getActivity()).whenAudioPlayerServiceReady(
                this::onAudioPlayerServiceConnected
            );
            // The activity is given onAudioPlayerServiceConnected as the callback, and this
            // fragment does not bind, so ownsServiceBinding stays false.
            return;
        }

        // 回退：由本Fragment绑定并标记为负责人
        ownsServiceBinding = true;
        Intent intent = new Intent(getActivity(), AudioPlayerService.class);
        // bindService returns whether the binding was started; the fragment becomes usable only
        // when onServiceConnected delivers the service.
        isServiceBound = getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void onAudioPlayerServiceConnected(AudioPlayerService service) {
        // 检查Fragment是否仍然附加到Activity
        if (!isAdded() || getActivity() == null) {
            return; // Fragment已分离，不执行操作
        }

        this.audioPlayerService = service;
        // Set on both binding paths, because startForegroundService requires it even when the
        // service was borrowed from the activity.
        isServiceBound = true;

        // 将服务的AudioPlayerManager设置到状态选择器
        if (audioPlayerService != null) {
            AudioPlayerManager audioPlayerManager = audioPlayerService.getAudioPlayerManager();
            // Hands the service's manager to the shared state, so the state reads and drives the
            // same player as the service.
            audioPlayerState.initAudioPlayerManager(audioPlayerManager);
        }

        // 初始化播放器界面
        setupMediaPlayerView();
    }

    /**
     * 初始化下载功能
     */
    private void initDownload() {
        // Download state lives in the repository singleton; this fragment only keeps a reference
        // to it.
        comRepository = ComRepository.getInstance();
    }

    /**
     * 处理下载点击事件
     */
    private void handleDownloadClick() {
        // The download button toggles: an existing file for the current chapter is deleted, and
        // otherwise the chapter is downloaded. Tapping twice therefore downloads and then deletes.
        if (currentChapter == null) {
            BaseUtils.toast(getActivity(), "没有可下载的音频文件");
            return;
        }

        // Files are named by chapter title plus ".mp3" in the voice directory;
        // isAudioFileDownloaded and isDownloadedByTitle build the same path, so all three must
        // agree on the naming.
        String fileName = currentChapter.getTitle() + ".mp3";
        String filePath = DownLoadDefin.getVoiceDir(getActivity()) + fileName;

        // 检查文件是否已存在
        File audioFile = new File(filePath);
        if (audioFile.exists()) {
            // 文件已存在，直接删除文件
            deleteAudioFile(audioFile);
            return;
        }

        // 下载文件
        downloadAudioFile(currentChapter.getVoiceUrl(), filePath);
    }

    /**
     * 删除音频文件
     */
    private void deleteAudioFile(File audioFile) {
        // On success the button state is refreshed to show the chapter as not downloaded; on
        // failure the file and the button are left as they were.
        boolean deleted = audioFile.delete();
        if (deleted) {
            BaseUtils.toast(getActivity(), "");
            // 更新下载按钮状态
            updateDownloadButtonState();
            Log.d("MainFragment", "文件删除成功: " + audioFile.getAbsolutePath());
        } else {
            BaseUtils.toast(getActivity(), "");
            Log.e("MainFragment", "文件删除失败: " + audioFile.getAbsolutePath());
        }
    }

    /**
     * 下载音频文件
     */
    private void downloadAudioFile(String downloadUrl, String filePath) {
        // An empty URL stops the download before any progress is shown.
        if (TextUtils.isEmpty(downloadUrl)) {
            BaseUtils.toast(getActivity(), "下载链接为空");
            return;
        }

        // 显示下载进度
        binding.mediaPlayerView.showDownloadProgress(0);

        // The callbacks move UI work onto the main thread with runOnUiThread and skip it when the
        // fragment has no activity.
        comRepository.downLoadFile(getActivity(), downloadUrl, filePath, new ComListener.DownLoadFileListener() {
            @Override
            public void downLoadPending() {
                // 排队中
            }

            @Override
            public void DownLoadProgress(long current, long total) {
                // Integer percentage of bytes received, for example 512 of 2048 gives (512 × 100)
                // / 2048 = 25.
                int progress = (int) ((current * 100) / total);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        binding.mediaPlayerView.showDownloadProgress(progress);
                    });
                }
            }

            @Override
            public void downLoadSuccess() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // The boolean passed to hideDownloadProgress is true on success and false
                        // on failure, and only success refreshes the button state.
                        binding.mediaPlayerView.hideDownloadProgress(true);
                        BaseUtils.toast(getActivity(), "");
                        // 更新下载按钮状态
                        updateDownloadButtonState();
                    });
                }
            }

            @Override
            public void downLoadFailure(String msg) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        binding.mediaPlayerView.hideDownloadProgress(false);
                        BaseUtils.toast(getActivity(), "" + msg);
                    });
                }
            }
        });
    }

    /**
     * VIP会员检查监听器
     */
    private AudioPlayerManager.AudioPlayerListener vipCheckListener;

    /**
     * Only the next- and previous-track requests contain logic; in the cases where a move is
     * blocked or deferred they return false, and every other callback is empty.
     */
    private AudioPlayerManager.AudioPlayerListener createVipCheckListener() {
        return new AudioPlayerManager.AudioPlayerListener() {
            @Override
            public void onCurrentTrackChanged(AChapterJsonEntity track, int index) {
                // 不需要处理
            }

            @Override
            public void onCurrentCourseChanged(ClassInfoEntity course) {
                // 不需要处理
            }

            @Override
            public void onPlaybackStateChanged(boolean isPlaying) {
                // 不处理
            }

            @Override
            public boolean onRequestNextTrack(int nextIndex) {
                // A chapter that fails the VIP check triggers AppCheckUtils' VIP check for that
                // index, and the move is refused.
                if (!VipCheckUtils.checkVipForPlayback(nextIndex, false, getContext())) {
                    AppCheckUtils.getInstance().checkVip(getContext(), nextIndex, false);
                    return false;
                }
                try {
                    // 在切换下一课前，按当前课（播放中）动态决定是否需要预下载流程
                    if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
                        // The index currently playing decides the pre-download flag; without state
                        // it reads as 0, which is below the threshold in
                        // computeAndSetPreDownloadFlagForCourse.
                        int currentIndex = audioPlayerState != null ? audioPlayerState.getCurrentIndex().getValue() : 0;
                        computeAndSetPreDownloadFlagForCourse(currentIndex);
                        if (audioPlayerService.getAudioPlayerManager().isRequirePreDownload()) {
                            AChapterJsonEntity target = getChapterByIndex(nextIndex);
                            // 统一用 title-based 判断下载状态
                            if (target != null && !isDownloadedByTitle(target.getTitle())) {
                                // 离线但目标未下载：根据模式给出提示，并停留在当前
                                if (!canSkipToChapterOffline(target)) {
                                    // Offline and blocked, the toast has already been shown by
                                    // canSkipToChapterOffline and playback stays on the current
                                    // chapter.
                                    return false;
                                }
                                // The next chapter is downloaded first; on success the manager is
                                // moved to it and told to play, which replaces the automatic
                                // advance refused below.
                                String fileName = target.getTitle() + ".mp3";
                                String filePath = DownLoadDefin.getVoiceDir(getActivity()) + fileName;
                                if (getActivity() != null && binding != null && binding.mediaPlayerView != null) {
                                    getActivity().runOnUiThread(() -> binding.mediaPlayerView.showDownloadProgress(0));
                                }
                                comRepository.downLoadFile(getActivity(), target.getVoiceUrl(), filePath, new ComListener.DownLoadFileListener() {
                                    @Override
                                    public void downLoadPending() { }
                                    @Override
                                    public void DownLoadProgress(long current, long total) {
                                        int progress = (int) ((current * 100) / total);
                                        if (getActivity() != null && binding != null && binding.mediaPlayerView != null) {
                                            getActivity().runOnUiThread(() -> binding.mediaPlayerView.showDownloadProgress(progress));
                                        }
                                    }
                                    @Override
                                    public void downLoadSuccess() {
                                        if (getActivity() != null && binding != null) {
                                            getActivity().runOnUiThread(() -> {
                                                if (binding.mediaPlayerView != null) {
                                                    binding.mediaPlayerView.hideDownloadProgress(true);
                                                }
                                                updateDownloadButtonState();
                                                if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
                                                    AudioPlayerManager mgr = audioPlayerService.getAudioPlayerManager();
                                                    // The captured nextIndex is applied only after the
                                                    // file exists, so the manager never jumps to a
                                                    // chapter that still needs its download.
                                                    mgr.setCurrentIndex(nextIndex);
                                                    mgr.play();
                                                }
                                            });
                                        }
                                    }
                                    @Override
                                    public void downLoadFailure(String msg) {
                                        if (getActivity() != null && binding != null && binding.mediaPlayerView != null) {
                                            getActivity().runOnUiThread(() -> binding.mediaPlayerView.hideDownloadProgress(false));
                                        }
                                    }
                                });
                                return false; // 停止自动前进，改为下载完成后自动前进
                            }
                        }
                    }
                } catch (Throwable t) {
                    // Any exception in the download checks is logged and falls through to return
                    // true, letting the advance go ahead.
                    Log.e("MainFragment", "onRequestNextTrack 下载检查异常", t);
                }
                return true;
            }

            @Override
            public boolean onRequestPreviousTrack(int previousIndex) {
                // Going back only needs the VIP check; there is no download or offline check in
                // this direction.
                if (!VipCheckUtils.checkVipForPlayback(previousIndex, false, getContext())) {
                    AppCheckUtils.getInstance().checkVip(getContext(), previousIndex, false);
                    return false;
                }
                return true;
            }

            @Override
            public void onError(String msg) {
                // 不处理
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                // 不处理
            }

            @Override
            public void onDurationChanged(long duration) {
                // 不处理
            }

            @Override
            public void onCurrentPositionChanged(long position) {
                // 不处理
            }

            @Override
            public void onPlayModeChanged(AudioPlayerManager.PlayMode playMode) {
                // 不处理
            }
        };
    }

    /**
     * 获取指定索引的章节
     */
    private AChapterJsonEntity getChapterByIndex(int index) {
        // Reads from the manager's playlist, not the ViewModel, and returns null for a missing
        // service, an empty list or an index outside the list.
        if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
            List<AChapterJsonEntity> playList = audioPlayerService.getAudioPlayerManager().getPlayList();
            if (playList != null && !playList.isEmpty() && index >= 0 && index < playList.size()) {
                return playList.get(index);
            }
        }
        return null;
    }

    /**
     * 离线时，计算是否允许跳转到目标章节：
     * - 当播放模式=随机播放：要求整门课的所有章节在本地已下载
     * - 其它模式：仅当目标章节本地已下载
     * 返回 true 表示可跳转；false 表示不可跳转并已提示。
     */
    private boolean canSkipToChapterOffline(AChapterJsonEntity targetSong) {
        // Online, every jump is allowed. Offline in shuffle mode every chapter must be downloaded:
        // with 3 of 4 files present the jump is blocked even if the target is one of the 3. In
        // other modes only the target's file matters.
        if (NetworkUtils.isNetworkAvailable()) return true;
        try {
            if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
                AudioPlayerManager.PlayMode pm = audioPlayerService.getAudioPlayerManager().getPlayMode();
                if (pm == AudioPlayerManager.PlayMode.SHUFFLE) {
                    List<AChapterJsonEntity> list = audioPlayerService.getAudioPlayerManager().getPlayList();
                    if (list != null) {
                        boolean allDownloaded = true;
                        for (AChapterJsonEntity s : list) {
                            if (s == null || !isDownloadedByTitle(s.getTitle())) {
                                allDownloaded = false; break;
                            }
                        }
                        if (!allDownloaded) {
                            showOfflineSkipBlockedToast();
                            return false;
                        }
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) { }
        // Also reached in shuffle mode when the service or playlist is missing or an exception
        // occurred, which falls back to checking the target alone.
        if (targetSong == null || !isDownloadedByTitle(targetSong.getTitle())) {
            showOfflineSkipBlockedToast();
            return false;
        }
        return true;
    }

    /**
     * Pre-download is required only for courses whose objectId appears in the JSON list in
     * settOne, outside the new-install grace period, and from the fourth chapter on. Index 2 gives
     * false, and index 3 with a listed course gives true.
     */
    private void computeAndSetPreDownloadFlagForCourse(int index) {
        try {
            if (audioPlayerService == null || audioPlayerService.getAudioPlayerManager() == null) return;
            ClassInfoEntity course = viewModel.getAudioCourseData().getValue();
            if (course == null) return;
            boolean finalRequire = false;
            // 新安装宽限期内或前三课不需要预下载
            if (!AdVipPolicy.isWithinNewInstallGrace() && index > 2) {
                SettParam config = ComBusinessUtils.getInstance().getSettParam("");
                List<String> needDownloadList = null;
                if (config != null && !TextUtils.isEmpty(config.getSettOne())) {
                    java.lang.reflect.Type type = new TypeToken<List<String>>(){}.getType();
                    // settOne is parsed as a JSON array of course objectIds; a parse error is
                    // caught by the outer catch.
                    needDownloadList = new Gson().fromJson(config.getSettOne(), type);
                }
                if (needDownloadList != null && !needDownloadList.isEmpty()) {
                    String objectId = course.getObjectId();
                    if (!TextUtils.isEmpty(objectId) && needDownloadList.contains(objectId)) {
                        finalRequire = true;
                        // The notice about required downloads is shown per course until its submit
                        // button is pressed, which stores false under the course-specific key.
                        if (SharedPreferencesUtil.getBoolean(getActivity(), "is_show_down_dialog" + objectId, true)) {
                            PubDialog pubDialog = new PubDialog(getActivity(), new PubDialog.OnClickListener() {
                                @Override public void cancel() {}
                                @Override public void submit() { SharedPreferencesUtil.putBoolean(getActivity(), "is_show_down_dialog" + objectId, false); }
                                @Override public void threeClick() {}
                            });
                            pubDialog.setTitle(config.getSettTwo());
                            pubDialog.setMessage(config.getSettThree());
                            pubDialog.setSubmitStr(config.getSettFour());
                            // The cancel button is hidden, so submit, the only button, also stops
                            // the notice from being shown again for this course.
                            pubDialog.setIsShowCancel(false);
                            pubDialog.setIsShowThree(false);
                            pubDialog.show();
                        }
                    }
                }
            }
            // The flag is written only here at the end, so an exception earlier on leaves the
            // manager's previous value in place.
            audioPlayerService.getAudioPlayerManager().setRequirePreDownload(finalRequire);
        } catch (Throwable ignored) { }
    }

    /**
     * 更新下载按钮状态
     */
    private void updateDownloadButtonState() {
        // Does nothing until a current chapter is known; the button state comes from the same file
        // check handleDownloadClick relies on.
        if (currentChapter != null && binding.mediaPlayerView != null) {
            boolean isDownloaded = isAudioFileDownloaded(currentChapter.getTitle());
            binding.mediaPlayerView.setDownloadButtonState(isDownloaded);
            String status = isDownloaded ? "" : "";
            Log.d("MainFragment", "更新下载按钮状态: " + currentChapter.getTitle() + " - " + status);
        }
    }

    /**
     * 检查音频文件是否已下载
     */
    private boolean isAudioFileDownloaded(String chapterTitle) {
        if (chapterTitle == null || chapterTitle.isEmpty()) {
            return false;
        }

        // A file counts as downloaded only if it exists, is a regular file and is not empty, so a
        // zero-length file left behind by a failed download counts as missing.
        String fileName = chapterTitle + ".mp3";
        String filePath = DownLoadDefin.getVoiceDir(getActivity()) + fileName;
        File audioFile = new File(filePath);

        // 检查文件是否存在
        boolean exists = audioFile.exists() && audioFile.isFile() && audioFile.length() > 0;
        Log.d("MainFragment", "检查文件下载状态: " + chapterTitle + " - " + (exists ? "" : "") + "" + filePath + "");
        return exists;
    }

    /**
     * 基于章节标题判定下载状态（用于随机/列表模式）
     */
    private boolean isDownloadedByTitle(String title) {
        // Same test as isAudioFileDownloaded without the logging; the offline and pre-download
        // checks use this one.
        if (TextUtils.isEmpty(title)) return false;
        String fileName = title + ".mp3";
        String filePath = DownLoadDefin.getVoiceDir(getActivity()) + fileName;
        File audioFile = new File(filePath);
        return audioFile.exists() && audioFile.isFile() && audioFile.length() > 0;
    }

    // 确保屏幕宽度已设置，未设置时重算尺寸
    private void ensureScreenWidthAndReloadBanners() {
        // Runs from onResume only after the first load, and only when App.app.width is unset,
        // using the fragment's display metrics.
        if (getActivity() == null || binding == null) return;
        if (isInitLoadData) return;
        // 如果App的width尚未设置，则从当前Display计算并重载图片相关数据
        if (App.app.width <= 0) {
            // Width and height are filled in before the three image sections are reloaded, because
            // GlideUtils sizes those images.
            DisplayMetrics dm = getResources().getDisplayMetrics();
            App.app.width = dm.widthPixels;
            App.app.height = dm.heightPixels;
            // 重新加载依赖宽度的图片
            loadLearnData();
            loadZeroPhoneticData();
            loadEnNetDiskData();
        }
    }

    /**
     * Shows the network error string resource, and skips the toast when the fragment is detached.
     */
    private void showOfflineSkipBlockedToast() {
        if (getActivity() != null) {
            BaseUtils.toast(getActivity(), getString(R.string.toast_error_net));
        }
    }

    /**
     * The VIP listener is created only once and reused, so the remove and add calls in onPause,
     * onResume and onDestroy all act on the same instance.
     */
    private void setupMediaPlayerView() {
        // 初始化VIP检查监听器（如果尚未初始化）
        if (vipCheckListener == null) {
            vipCheckListener = createVipCheckListener();
        }

        // 设置播放器控制监听器
        MediaPlayerView mediaPlayerView = binding.mediaPlayerView;
        if (mediaPlayerView != null) {
            // The panel gets the shared AudioPlayerState and the activity, and the control
            // listener below handles its buttons.
            mediaPlayerView.setAudioPlayerState(audioPlayerState, getActivity());

            // 设置播放控制监听器
            mediaPlayerView.setOnPlayerControlListener(new MainPlayerControlListener(this) {
                // The VIP check runs against the current index; then the previous index is
                // computed with wraparound, the pre-download flag is cleared, and the offline
                // rules decide whether the jump is allowed.
                @Override
                public void onPrevious() {
                    // 检查上一首是否需要VIP会员
                    if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null && audioPlayerState != null) {
                        int currentIndex = audioPlayerState.getCurrentIndex().getValue();
                        if (!VipCheckUtils.checkVipForPlayback(currentIndex, false, getActivity())) {
                            AppCheckUtils.getInstance().checkVip(getActivity(), currentIndex, false);
                            return;
                        }
                    }

                    if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
                        List<AChapterJsonEntity> previousList = audioPlayerService.getAudioPlayerManager().getPlayList();
                        if (previousList != null && !previousList.isEmpty()) {
                            // Adding the list size before the modulo keeps the result
                            // non-negative: current 0 in a list of 5 gives (0 − 1 + 5) % 5 = 4.
                            int prevIndex = (audioPlayerState.getCurrentIndex().getValue() - 1 + previousList.size()) % previousList.size();
                            ClassInfoEntity currentCourseEntity = viewModel.getAudioCourseData().getValue();
                            if (currentCourseEntity != null) {
                                Log.d("MainFragment", "上一曲 - 设置预下载标志（离线跳过）(章节标题:" + previousList.get(prevIndex).getTitle() + "，总时长秒:" + previousList.get(prevIndex).getDuration() + "，章节索引:" + prevIndex + "，单词数:" + previousList.get(prevIndex).getWordsList().size() + ")");
                                audioPlayerService.getAudioPlayerManager().setRequirePreDownload(false);
                                // 离线但目标未下载：根据模式给出提示
                                AChapterJsonEntity target = previousList.get(prevIndex);
                                if (!canSkipToChapterOffline(target)) {
                                    return;
                                }
                            }
                        }
                        audioPlayerService.getAudioPlayerManager().previous();
                    }
                }

                @Override
                public void onPlay() {
                    // 先检查通知权限，未弹出对话框时直接播放
                    if (checkAndRequestNotificationPermission(() -> performPlay())) {
                        // When the permission check returns false, performPlay has been stored as
                        // the pending action and runs once a dialog button is pressed.
                        performPlay();
                    }
                }

                // Toggles between pause and play on the manager, and invalidates the panel so it
                // redraws after the change; errors are logged and not rethrown.
                @SuppressLint("MissingPermission")
                private void performPlay() {
                    if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
                        try {
                            AudioPlayerManager manager = audioPlayerService.getAudioPlayerManager();
                            // 播放/暂停切换
                            if (manager.isPlaying()) {
                                manager.pause();
                            } else {
                                manager.play();
                            }
                            mediaPlayerView.invalidate();//暂停后刷新
                        } catch (Throwable t) {
                            Log.e("MainFragment", "播放/暂停时出错", t);
                        }
                    }
                }

                // The next index comes from calcNextIndex and follows the play mode; the VIP
                // check, offline rules and a possible download then decide whether manager.next()
                // is reached.
                @Override
                public void onNext() {
                    // 检查下一首是否需要VIP会员
                    if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null && audioPlayerState != null) {
                        int currentIndex = audioPlayerState.getCurrentIndex().getValue();
                        int nextIndex = calcNextIndex(currentIndex);
                        if (!VipCheckUtils.checkVipForPlayback(nextIndex, false, getActivity())) {
                            AppCheckUtils.getInstance().checkVip(getActivity(), nextIndex, false);
                            return;
                        }

                        // 若下一首未下载则下载完成后自动播放
                        AudioPlayerManager mgr = audioPlayerService.getAudioPlayerManager();
                        List<AChapterJsonEntity> list = mgr.getPlayList();
                        if (list != null && !list.isEmpty()) {
                            // target is copied into a final local so the download callback below
                            // can capture it.
                            int target = nextIndex;
                            ClassInfoEntity course = viewModel.getAudioCourseData().getValue();
                            if (course != null) {
                                Log.d("MainFragment", "下一曲 - 设置预下载标志（离线跳过）(章节标题:" + list.get(target).getTitle() + "，总时长秒:" + list.get(target).getDuration() + "，章节索引:" + target + "，单词数:" + list.get(target).getWordsList().size() + ")");
                                mgr.setRequirePreDownload(false);
                                // 离线但下一首未下载：根据“随机播放/非随机”给出规则提示并直接阻断
                                AChapterJsonEntity targetSong = list.get(target);
                                if (!canSkipToChapterOffline(targetSong)) {
                                    return;
                                }
                            }
                            if (mgr.isRequirePreDownload()) {
                                AChapterJsonEntity nextSong = list.get(target);
                                String chapterTitle = nextSong.getTitle();
                                String voiceUrl = nextSong.getVoiceUrl();
                                String fileName = chapterTitle + ".mp3";
                                String filePath = DownLoadDefin.getVoiceDir(getActivity()) + fileName;
                                // A missing file for the next chapter starts a download; on
                                // success the manager moves to that chapter and starts playing
                                // only if it is paused.
                                boolean isDownloaded = isDownloadedByTitle(nextSong.getTitle());
                                if (!isDownloaded) {
                                    boolean hasShownDialogInCurrentSession = true;
                                    mediaPlayerView.setShowDialog(hasShownDialogInCurrentSession);
                                    if (getActivity() != null && binding != null && binding.mediaPlayerView != null) {
                                        getActivity().runOnUiThread(() -> binding.mediaPlayerView.showDownloadProgress(0));
                                    }
                                    comRepository.downLoadFile(getActivity(), voiceUrl, filePath, new ComListener.DownLoadFileListener() {
                                        @Override
                                        public void downLoadPending() { }
                                        @Override
                                        public void DownLoadProgress(long current, long total) {
                                            int progress = (int) ((current * 100) / total);
                                            if (getActivity() != null && binding != null && binding.mediaPlayerView != null) {
                                                getActivity().runOnUiThread(() -> {
                                                    binding.mediaPlayerView.showDownloadProgress(progress);
                                                });
                                            }
                                        }
                                        @Override
                                        public void downLoadFailure(String msg) {
                                            if (getActivity() != null && binding != null && binding.mediaPlayerView != null) {
                                                getActivity().runOnUiThread(() -> {
                                                    binding.mediaPlayerView.hideDownloadProgress(false);
                                                });
                                            }
                                        }
                                        @Override
                                        public void downLoadSuccess() {
                                            if (getActivity() != null && binding != null) {
                                                getActivity().runOnUiThread(() -> {
                                                    if (binding.mediaPlayerView != null) binding.mediaPlayerView.hideDownloadProgress(true);
                                                    updateDownloadButtonState();
                                                    mgr.setCurrentIndex(target);
                                                    if (!mgr.isPlaying()) mgr.play();
                                                });
                                            }
                                        }
                                    });
                                    return; // 停止自动播放，等待下载完成
                                }
                            }
                        }
                    }

                    // In the normal path the manager chooses and plays the next track itself.
                    if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) audioPlayerService.getAudioPlayerManager().next();
                }

                @Override
                public void onProgressChanged(int progress) {
                    if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
                        // The seek is posted to the service's player handler when there is one, so
                        // it runs on the player's thread; without a handler it runs on the calling
                        // thread.
                        android.os.Handler playerHandler = audioPlayerService.getPlayerHandler();
                        if (playerHandler != null) {
                            playerHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    audioPlayerService.getAudioPlayerManager().seekToProgress(progress);
                                }
                            });
                        } else {
                            audioPlayerService.getAudioPlayerManager().seekToProgress(progress);
                        }
                    }
                }

                @Override
                public void onPlayModeChanged(int playMode) {
                    if (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
                        // The int from the panel is used as an ordinal, so the values the view
                        // sends must follow the declaration order of PlayMode.
                        AudioPlayerManager.PlayMode mode = AudioPlayerManager.PlayMode.values()[playMode];
                        audioPlayerService.getAudioPlayerManager().setPlayMode(mode);
                    }
                }

                @Override
                public void onDownload() {
                    // 点击下载按钮的回调
                    handleDownloadClick();
                }

                @Override
                public void onDownloadStateCheck(boolean isDialog) {
                    // Also sets the session flag that checkAndRequestNotificationPermission reads,
                    // so the permission dialog stops appearing for this fragment instance.
                    hasShownDialogInCurrentSession = true; // 已显示对话框
                    mediaPlayerView.setShowDialog(true);
                }
                @Override
                public void onDialogStateChanged(boolean showing) {
                    // 不处理
                }
            });

            // 设置AudioPlayerState监听器
            if (audioPlayerState != null && !playbackObserversRegistered) {
                // Set before observing so a second setupMediaPlayerView on the same view does not
                // add the observers twice.
                playbackObserversRegistered = true;

                // 监听当前章节变化
                audioPlayerState.getCurrentTrack().observe(getViewLifecycleOwner(), new Observer<AChapterJsonEntity>() {
                    @Override
                    public void onChanged(AChapterJsonEntity track) {
                        if (track != null) {
                            // Every track change moves the download button's target, so the button
                            // always describes the chapter that is playing.
                            currentChapter = track;
                            // 更新下载按钮状态
                            updateDownloadButtonState();
                        }
                    }
                });

                // 监听当前课程变化
                audioPlayerState.getCurrentCourse().observe(getViewLifecycleOwner(), new Observer<ClassInfoEntity>() {
                    @Override
                    public void onChanged(ClassInfoEntity course) {
                        // A course change updates the title on the panel and publishes the state's
                        // course LiveData through the App singleton.
                        if (course != null && mediaPlayerView != null) {
                            mediaPlayerView.setCourseTitle(course.getClassTitle());
                            // 同步更新App中的音频课程数据
                            App.app.audioCourseData = audioPlayerState.getCurrentCourse();
                        }
                    }
                });
            }
        }

        // 添加VIP检查监听器到AudioPlayerManager
        if (vipCheckListener != null && audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null) {
            // Attached as soon as the service connects, so the checks apply even before the next
            // onResume.
            audioPlayerService.getAudioPlayerManager().addListener(vipCheckListener);
            Log.d("MainFragment", "");
        }
    }

    /**
     * 计算下一曲索引
     */
    private int calcNextIndex(int index) {
        // With a list of 5 and index 4: REPEAT_ONE returns 4, REPEAT_ALL and the default return 0,
        // and SHUFFLE returns a random index from 0 to 4. An empty or missing list returns 0.
        List<AChapterJsonEntity> list = (audioPlayerService != null && audioPlayerService.getAudioPlayerManager() != null)
                ? audioPlayerService.getAudioPlayerManager().getPlayList() : null;
        if (list == null || list.isEmpty()) return 0;
        AudioPlayerManager.PlayMode mode = audioPlayerService.getAudioPlayerManager().getPlayMode();
        switch (mode) {
            case REPEAT_ONE:
                return index;
            case REPEAT_ALL:
                return (index + 1) % list.size();
            case SHUFFLE:
                // Math.random() is below 1.0, so multiplying by the size and truncating always
                // gives a valid index, and it may repeat the current one.
                return (int) (Math.random() * list.size());
            default:
                return (index + 1) % list.size();
        }
    }

    /**
     * 检查Android通知权限
     *
     * @return true表示可以播放，false表示需要等待权限授权
     */
    private boolean checkAndRequestNotificationPermission(Runnable onPermissionGranted) {
        // Returns true when play may run now, and false after storing onPermissionGranted and
        // opening the dialog; in that case a dialog button runs the stored action.
        Log.d("MainFragment", "开始检查通知权限...");

        if (getActivity() == null) {
            Log.d("MainFragment", "Activity为空，直接播放");
            return true; // Activity为空，直接播放
        }

        // Only logs device details; apart from one branch, the decision below depends on the SDK
        // level and the stored flags.
        String androidBrandName = Build.VERSION.RELEASE;
        String brandName = Build.BOARD;
        String manufacturer = Build.MANUFACTURER;
        Log.d("MainFragment", "当前Android手机品牌: " + brandName);
        Log.d("MainFragment", "当前Android手机厂商: " + manufacturer);
        Log.d("MainFragment", "当前Android手机版本: " + androidBrandName);
        Log.d("MainFragment", "" + Build.VERSION.SDK_INT);

        // 检查Android版本，13以下版本不需要申请
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // 华为Android12
            if ("".equalsIgnoreCase(manufacturer) && Build.VERSION.SDK_INT == 31) {
                // 继续执行权限检查逻辑
                Log.d("MainFragment", "华为设备 Android 12，需要显示权限对话框");
            } else {
                // 不需要申请权限，直接启动前台服务
                Log.d("MainFragment", "Android版本 < 13 且非华为 Android 12，直接启动前台服务");
                // Below Android 13, except for the branch above, no runtime permission exists, so
                // the foreground service is started and play goes ahead.
                startForegroundService();
                return true;
            }
        }

        // 检查是否已经申请过权限
        boolean hasRequested = SharedPreferencesUtil.getBoolean(getActivity(), "notification_permission_requested", false);
        // A flag stored by an earlier submit or an earlier granted check skips every later check,
        // so each play tries to start the foreground service.
        if (hasRequested) {
            // 直接播放，并启动前台服务
            Log.d("MainFragment", "用户已授权过，直接启动前台服务");
            startForegroundService();
            return true;
        } else {
            // 检查权限状态
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // An already granted POST_NOTIFICATIONS permission is recorded in the persisted
                // flag, so the next call takes the shortcut above.
                boolean hasPermission = ContextCompat.checkSelfPermission(
                        getActivity(),
                        android.Manifest.permission.POST_NOTIFICATIONS
                ) == android.content.pm.PackageManager.PERMISSION_GRANTED;

                if (hasPermission) {
                    // 权限已授予，保存申请记录
                    SharedPreferencesUtil.putBoolean(getActivity(), "notification_permission_requested", true);
                    Log.d("MainFragment", "权限已授予，保存标记并启动前台服务");
                    // 启动前台服务
                    startForegroundService();
                    return true;
                }
            }

            // After a refusal in this session, play goes ahead without the foreground service, and
            // the dialog does not come back until a new fragment instance.
            if (hasShownDialogInCurrentSession) {
                // 本次会话已经显示过dialog，不再显示，直接播放
                Log.d("MainFragment", "本次会话已显示过 dialog，直接播放（不启动前台服务）");
                return true;
            }

            // 首次显示权限对话框，保存待播放操作，等待用户回应
            Log.d("MainFragment", "");
            // The action is kept in a field because the dialog's callbacks run later on the main
            // thread, after this method has already returned false.
            pendingPlayAction = onPermissionGranted;
            showNotificationPermissionDialog();
            return false;
        }
    }

    /**
     * 显示通知权限申请对话框
     */
    private void showNotificationPermissionDialog() {
        // The dialog needs an activity; without one the pending action stays stored and does not
        // run.
        if (getActivity() == null) {
            Log.e("MainFragment", "无法显示对话框：Activity为空");
            return;
        }

        Log.d("MainFragment", "正在创建并显示PubDialog...");

        PubDialog pubDialog = new PubDialog(getActivity(), new PubDialog.OnClickListener() {
            // Cancel still plays but skips the foreground service and leaves the persisted flag
            // unset, so a new fragment instance asks again.
            @Override
            public void cancel() {
                // 用户点击取消按钮 - 只记录用户选择并继续播放
                Log.d("MainFragment", "用户点击了【取消】按钮");
                hasShownDialogInCurrentSession = true; // 标记本次会话已显示过，避免重复显示

                Log.d("MainFragment", "用户取消，本次会话不再显示 dialog，直接播放（不启动前台服务）");

                // 继续执行待播放操作（不启动前台服务）
                if (pendingPlayAction != null) {
                    // The action is posted instead of run at once, so it executes after the dialog
                    // callback returns; it is then cleared so it runs only once.
                    mainHandler.post(pendingPlayAction);
                    pendingPlayAction = null;
                }
            }

            // Submit records the persisted flag before starting the foreground service, so later
            // plays skip the dialog even if the system permission request is declined.
            @Override
            public void submit() {
                // 用户点击确定按钮
                Log.d("MainFragment", "用户点击了【确定】按钮");

                // 标记本次会话已显示过
                hasShownDialogInCurrentSession = true;
                // 标记已申请权限
                SharedPreferencesUtil.putBoolean(getActivity(), "notification_permission_requested", true);
                Log.d("MainFragment", "");

                // 启动前台服务
                Log.d("MainFragment", "启动前台服务（可能触发系统权限请求）");
                startForegroundService();

                // 继续执行待播放操作
                if (pendingPlayAction != null) {
                    mainHandler.post(pendingPlayAction);
                    pendingPlayAction = null;
                }
            }

            @Override
            public void threeClick() {
                // 第三个按钮点击事件（未使用）
            }
        });

        pubDialog.setTitle(getString(R.string.dialog_voice_permission_title));
        pubDialog.setMessage(getString(R.string.dialog_voice_permission_des));
        pubDialog.setSubmitStr(getString(R.string.dialog_submit));
        pubDialog.setCancelStr(getString(R.string.dialog_cancel));
        // Both buttons are shown because this dialog has two outcomes, unlike the pre-download
        // notice that shows submit only.
        pubDialog.setIsShowCancel(true);
        pubDialog.setIsShowThree(false);
        pubDialog.show();
        Log.d("MainFragment", "");
    }

    /**
     * 启动前台服务
     */
    private void startForegroundService() {
        // Without a connected service, or with isServiceBound false, this does nothing, and play
        // can still go ahead without a foreground service.
        if (audioPlayerService != null && isServiceBound) {
            try {
                audioPlayerService.startForegroundIfNeeded();
                Log.d("MainFragment", "前台服务已启动");
            } catch (Throwable t) {
                Log.e("MainFragment", "启动前台服务失败", t);
            }
        }
    }

    // Accessors for the player panel's listener (MainPlayerControlListener and its download listener).
    static AudioPlayerState getAudioPlayerState(MainFragment fragment) {
        // Each forwarder reads the live field or calls the private method on the given instance,
        // so callers see a null service or state before connection just as the fragment does.
        return fragment.audioPlayerState;
    }

    static AudioPlayerService getPlaybackHost(MainFragment fragment) {
        return fragment.audioPlayerService;
    }

    static boolean checkPermissionThenRun(MainFragment fragment, Runnable action) {
        // Keeps the same contract as checkAndRequestNotificationPermission: true means run now,
        // false means the action has been stored until a dialog button is pressed.
        return fragment.checkAndRequestNotificationPermission(action);
    }

    static void computePreDownloadFlag(MainFragment fragment, int index) {
        // Has the same side effects as the private method, including the per-course dialog and the
        // manager's pre-download flag.
        fragment.computeAndSetPreDownloadFlagForCourse(index);
    }

    static int getNextIndex(MainFragment fragment, int index) {
        return fragment.calcNextIndex(index);
    }

    static AChapterJsonEntity getChapterAt(MainFragment fragment, int index) {
        return fragment.getChapterByIndex(index);
    }

    static boolean canPlayChapter(MainFragment fragment, AChapterJsonEntity chapter) {
        // Applies the offline rules, including the shuffle-mode check of every chapter, and shows
        // the blocking toast on refusal.
        return fragment.canSkipToChapterOffline(chapter);
    }

    static boolean isVoiceFileDownloaded(MainFragment fragment, String title) {
        return fragment.isDownloadedByTitle(title);
    }

    static ComRepository getFileDownloader(MainFragment fragment) {
        return fragment.comRepository;
    }

    static void handleDownloadClick(MainFragment fragment) {
        fragment.handleDownloadClick();
    }

    static void invokeUpdateDownloadButtonState(MainFragment fragment) {
        fragment.updateDownloadButtonState();
    }

    /**
     * 初始化通知权限申请器
     */
    private void initNotificationPermissionLauncher() {
        // 不需要权限申请器
        Log.d("MainFragment", "通知权限将通过前台服务自动触发");
    }

}
