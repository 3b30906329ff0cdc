/*
 * Plays a list of video chapters full screen in an embedded AgentWeb browser, starting at the
 * intent's position and letting the user jump to another chapter through a popup playlist.
 * Choosing a chapter or advancing to the next one passes an access check, records the position in
 * shared preferences under a key built from the course object id, and reloads the browser through
 * loadUrl. For Bilibili player pages a JavaScript bridge receives progress from page listeners and
 * from a one-second polling loop, and a single end-of-video report triggers the move to the next
 * chapter. postion and hasAutoPlayedNext are the state these paths share, and pause and resume
 * stop and restart the polling.
 */
package com.sollevo.en.grammar.jetpack.courses.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.AgentWeb;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.courses.adapter.PWindowVideoChaptersCsvAdapter;
import com.sollevo.en.grammar.jetpack.courses.entity.VChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.utils.AdVipPolicy;
import com.sollevo.en.grammar.jetpack.utils.AppCheckUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.sollevo.en.grammar.R;
import com.xuexiang.xui.widget.popupwindow.popup.XUIPopup;

import java.util.ArrayList;

public class WebFullVideoChaptersActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Intent extra keys read by getIntents; the caller puts the lesson list as a Parcelable
     * ArrayList under intent_lessons and the starting index under intent_postion.
     */
    public static final String intent_lessons = "intent_lessons";
    public static final String intent_objectId = "intent_objectId";
    public static final String intent_class_isFree = "intent_class_isFree";
    public static final String intent_class_degree = "intent_class_degree";
    public static final String intent_postion = "intent_postion";
    Button back;
    Button btn_video_next;
    LinearLayout video_layout;
    PWindowVideoChaptersCsvAdapter adapter;
    /**
     * Index into entities of the chapter being played; playlist taps and playNextVideo update it.
     */
    int postion = 0;
    String degree;
    /**
     * Chapter list from the intent; if it is null or empty, loadData shows a retry toast instead
     * of loading.
     */
    ArrayList<VChapterJsonEntity> entities;
    AgentWeb mAgentWeb;
    String objectId;
    /**
     * Handler on the creating thread that runs the delayed centre tap, the delayed move to the
     * next chapter and the progress polling; onPause clears all of its pending work.
     */
    private Handler progressHandler = new Handler();
    private Runnable progressRunnable;
    /**
     * loadUrl sets this from the current URL. It decides whether the bridge and the polling are
     * installed and whether onResume restarts polling.
     */
    private boolean isBilibiliVideo = false;
    /**
     * Guards the automatic advance so repeated 100% progress reports schedule playNextVideo once
     * per chapter; it is reset whenever a chapter is chosen and when the activity pauses.
     */
    private boolean hasAutoPlayedNext = false;


    /**
     * Strips the popup's default look after it is shown: transparent background, no elevation, no
     * background on the content or its box view, and both arrow views hidden. Each lookup that
     * returns null is skipped.
     */
    private void applyVideoPlaylistPopupStyle(XUIPopup popup) {
        if (popup == null) {
            return;
        }

        PopupWindow popupWindow = popup.getPopupWindow();
        if (popupWindow != null) {
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setElevation(0f);
            View contentView = popupWindow.getContentView();
            if (contentView != null) {
                contentView.setBackground(null);
                View arrowTop = contentView.findViewById(com.xuexiang.xui.R.id.arrow_up);
                View arrowBottom = contentView.findViewById(com.xuexiang.xui.R.id.arrow_down);
                if (arrowTop != null) {
                    arrowTop.setVisibility(View.GONE);
                }
                if (arrowBottom != null) {
                    arrowBottom.setVisibility(View.GONE);
                }
                View box = contentView.findViewById(com.xuexiang.xui.R.id.box);
                if (box != null) {
                    box.setBackground(null);
                }
            }
        }
    }

    /**
     * Returns false for a null list or an index out of range. Otherwise, a course with a class
     * degree is checked by index, lesson title and degree, and any other course by the VIP check
     * at that index.
     */
    private boolean canPlayVideoAt(Context context, int position) {
        if (entities == null || position < 0 || position >= entities.size()) {
            return false;
        }
        String itemTitle = entities.get(position).getTitle();
        if (AdVipPolicy.isClassDegreeCourse(degree)) {
            return AppCheckUtils.getInstance().checkVideoClassDegreeLessonAccess(context, position, itemTitle, degree, false);
        }
        return AppCheckUtils.getInstance().checkVip(context, position, false);
    }

    /**
     * 获取传入的数据
     */
    private void getIntents() {
        // Starts at the first chapter when the extra is absent; degree, objectId and entities stay
        // null if their extras are missing.
        postion = getIntent().getIntExtra(intent_postion, 0);
        degree = getIntent().getStringExtra(intent_class_degree);
        objectId = getIntent().getStringExtra(intent_objectId);
        entities = getIntent().getParcelableArrayListExtra(intent_lessons);
    }

    /**
     * 初始化视频播放界面
     */
    private void initPlayer() {
        // Attaches the browser to video_layout so that it fills it in both directions (-1 is
        // MATCH_PARENT); initView must run first so that video_layout is set.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(video_layout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .get();
    }

    private void initView() {
        video_layout = findViewById(com.sollevo.en.grammar.R.id.video_layout);
        back = findViewById(com.sollevo.en.grammar.R.id.back);
        btn_video_next = findViewById(com.sollevo.en.grammar.R.id.btn_video_next);
        back.setOnClickListener(this);
        btn_video_next.setOnClickListener(this);
    }

    private void loadData() {
        if (entities != null && entities.size() > 0) {
            String url = entities.get(postion).getUrl();
            loadUrl(url);
        } else {
            BaseUtils.toast(this, getResources().getString(com.sollevo.en.grammar.R.string.toast_back_retry));
        }
    }

    /**
     * Points the browser at a chapter URL and replaces its WebViewClient on each call, so the
     * page-finished hook belongs to the newest load. Example: a URL containing player.bilibili.com
     * sets isBilibiliVideo, installs the bridge before and after loading, and starts polling; any
     * other URL gets only the delayed centre tap.
     */
    private void loadUrl(String url) {
        // 检查是否是Bilibili视频
        isBilibiliVideo = url.contains("player.bilibili.com");

        if (mAgentWeb != null && mAgentWeb.getWebCreator() != null && mAgentWeb.getWebCreator().getWebView() != null) {
            // 设置WebView客户端监听页面加载完成事件
            mAgentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // WebView exposes an added interface to pages only from the next load on, so
                    // the earlier call makes BilibiliPlayer available to this page, and this call
                    // injects the listener script into the page that has now finished loading.
                    if (isBilibiliVideo) {
                        setupBilibiliJavaScriptInterface();
                    }
                    // 页面加载完成后延迟1秒，模拟点击WebView中心
                    progressHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            simulateClickOnAgentWeb();
                        }
                    }, 1000);
                }
            });

            // 如果是Bilibili视频，设置JavaScript接口
            if (isBilibiliVideo) {
                setupBilibiliJavaScriptInterface();
            }

            mAgentWeb.getUrlLoader().loadUrl(url);

            // 如果是Bilibili视频，启动进度监听
            if (isBilibiliVideo) {
                // Polling starts right after the load request, and its first check runs two
                // seconds later.
                startBilibiliProgressListener();
            }
        } else {
            Logger.e("AgentWeb 未正确初始化，无法加载视频");
        }
    }


    /**
     * Builds the chapter playlist popup, shows it anchored to the next button, and sizes it to two
     * thirds of the screen width and four fifths of its height. Example: on a 1080 by 1920 screen,
     * the content gets 720 by 1536 pixels.
     */
    private void videoNextPWindow() {
        XUIPopup popup = new XUIPopup(this);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        View contentView = LayoutInflater.from(this).inflate(com.sollevo.en.grammar.R.layout.popwindow_vedio_recyclerview_j, null, false);

        // 手动生成LayoutParams
        final ViewGroup.LayoutParams layoutParams = popup.generateLayoutParam(
                (int) (screenWidth * 2 / 3f),
                (int) (screenHeight * 4 / 5f)
        );
        contentView.setLayoutParams(layoutParams);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setContentView(contentView);
        popup.setAnimStyle(3);
        popup.setPreferredDirection(0);
        TextView playlistCountText = contentView.findViewById(com.sollevo.en.grammar.R.id.playlist_count_text);
        if (entities != null) {
            // The header shows the chapter count through a format string and is left unset when
            // the list is null.
            playlistCountText.setText(getString(com.sollevo.en.grammar.R.string.video_playlist_count_format, entities.size()));
        }
        RecyclerView recyclerView = contentView.findViewById(com.sollevo.en.grammar.R.id.vedio_play_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A tap first closes the popup, so when the access check fails the current chapter keeps
        // playing and no state changes.
        adapter = new PWindowVideoChaptersCsvAdapter(this, new ComListener.ClickListener() {
            @Override
            public void onClick(int postions) {
                popup.dismiss();
                if (!canPlayVideoAt(WebFullVideoChaptersActivity.this, postions)) {
                    return;
                }
                // In this path the position is saved only after access is granted; then postion,
                // the guard and the highlighted row change before the new URL loads.
                SharedPreferencesUtil.putInt(WebFullVideoChaptersActivity.this, "learnedLastTime" + objectId, postions);
                postion = postions;
                hasAutoPlayedNext = false;
                adapter.setCurrentPlayingPosition(postion);
                loadUrl(entities.get(postion).getUrl());
            }
        }, postion);
        recyclerView.setAdapter(adapter);
        if (entities != null) {
            // A copy of the list is submitted, and the scroll to the current chapter waits for the
            // submit callback, which runs after the list has been applied.
            adapter.submitList(new ArrayList<>(entities), () -> scrollToPlaylistPosition(recyclerView));
        }
        popup.show(btn_video_next);
        applyVideoPlaylistPopupStyle(popup);
    }

    /**
     * Scrolls only when postion lies inside the list.
     */
    private void scrollToPlaylistPosition(RecyclerView recyclerView) {
        if (postion >= 0 && postion < entities.size()) {
            recyclerView.scrollToPosition(postion);
        }
    }

    /**
     * Registers the bridge under the JavaScript name BilibiliPlayer and injects a script that,
     * after two seconds, adds timeupdate, ended, play and pause listeners to the page's first
     * video element. If no video element exists at that moment, no listener is added and only the
     * polling loop reports progress.
     */
    private void setupBilibiliJavaScriptInterface() {
        if (mAgentWeb != null && mAgentWeb.getWebCreator().getWebView() != null) {
            WebView webView = mAgentWeb.getWebCreator().getWebView();

            // 添加JavaScript接口
            webView.addJavascriptInterface(new BilibiliJavaScriptInterface(), "BilibiliPlayer");

            // 注入监听脚本
            String script = "function setupBilibiliListeners() {" +
                    "    var video = document.querySelector('video');" +
                    "    if (video) {" +
                    "        video.addEventListener('timeupdate', function() {" +
                    "            BilibiliPlayer.onProgress(video.currentTime, video.duration);" +
                    "        });" +
                    "        video.addEventListener('ended', function() {" +
                    "            BilibiliPlayer.onVideoEnded();" +
                    "        });" +
                    "        video.addEventListener('play', function() {" +
                    "            BilibiliPlayer.onVideoPlay();" +
                    "        });" +
                    "        video.addEventListener('pause', function() {" +
                    "            BilibiliPlayer.onVideoPause();" +
                    "        });" +
                    "    }" +
                    "}" +
                    "setTimeout(setupBilibiliListeners, 2000);";

            webView.evaluateJavascript(script, null);
        }
    }

    private void simulateClickOnAgentWeb() {
        if (mAgentWeb != null && mAgentWeb.getWebCreator().getWebView() != null) {
            View webView = mAgentWeb.getWebCreator().getWebView();
            simulateClickOnWebView(webView);
        }
    }


    /**
     * Builds a 100 ms tap at the view's centre from a down event and an up event with no meta
     * state. Example: a 1080 by 720 view receives both events at (540, 360). The events are
     * recycled in the finally block.
     */
    private void simulateClickOnWebView(View view) {
        if (view == null) {
            return;
        }

        int centerX = view.getWidth() / 2;
        int centerY = view.getHeight() / 2;

        long downTime = System.currentTimeMillis();
        final MotionEvent downEvent = MotionEvent.obtain(
                downTime,
                downTime,
                MotionEvent.ACTION_DOWN,
                centerX,
                centerY,
                0
        );

        long upTime = downTime + 100;
        final MotionEvent upEvent = MotionEvent.obtain(
                upTime,
                upTime,
                MotionEvent.ACTION_UP,
                centerX,
                centerY,
                0
        );

        try {
            // 在UI线程上执行
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.dispatchTouchEvent(downEvent);
                    view.dispatchTouchEvent(upEvent);
                }
            });
        } catch (Exception e) {
            // 忽略
        } finally {
            // 释放事件对象
            downEvent.recycle();
            upEvent.recycle();
        }
    }

    /**
     * Methods called from JavaScript run on a WebView background thread, so each one moves to the
     * UI thread before it touches activity state or shows a toast.
     */
    public class BilibiliJavaScriptInterface {
        @JavascriptInterface
        public void onProgress(final double currentTime, final double duration) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Progress is the percentage of the duration played, or 0 when the duration is
                    // not positive. Example: 59.5 of 60 seconds gives about 99.2, so nothing
                    // happens. 60 of 60 gives 100, and if the guard is clear this sets the guard,
                    // shows a toast and plays the next chapter one second later.
                    double progress = duration > 0 ? (currentTime / duration * 100) : 0;
                    if (progress >= 100 && !hasAutoPlayedNext) {
                        hasAutoPlayedNext = true;
                        BaseUtils.toast(WebFullVideoChaptersActivity.this, getString(com.sollevo.en.grammar.R.string.v_play_next_str));
                        progressHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playNextVideo();
                            }
                        }, 1000);
                    }
                }
            });
        }

        @JavascriptInterface
        public void onVideoEnded() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseUtils.toast(WebFullVideoChaptersActivity.this, "视频播放完毕！");

                    // The ended event stops the polling loop; the move to the next chapter comes
                    // from onProgress.
                    if (progressRunnable != null) {
                        progressHandler.removeCallbacks(progressRunnable);
                    }
                }
            });
        }

        @JavascriptInterface
        public void onVideoPlay() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseUtils.toast(WebFullVideoChaptersActivity.this, "视频开始播放");
                }
            });
        }

        @JavascriptInterface
        public void onVideoPause() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseUtils.toast(WebFullVideoChaptersActivity.this, "视频暂停播放");
                }
            });
        }
    }

    /**
     * Moves to the chapter after postion; on the last chapter it shows a long completion toast and
     * stays where it is.
     */
    private void playNextVideo() {
        if (entities == null || entities.isEmpty()) {
            return;
        }

        int nextPosition = postion + 1;
        if (nextPosition < entities.size()) {
            playVideoAtPosition(nextPosition);
        } else {
            // 已经是最后一个视频
            BaseUtils.toastLong(this, "恭喜！您已完成所有课程的学习！");
        }
    }

    /**
     * Ignores an index out of range. Otherwise, postion, the guard and the saved learnedLastTime
     * position change before the access check, and only a chapter that passes it updates the
     * playlist highlight and loads.
     */
    private void playVideoAtPosition(int position) {
        if (entities == null || position < 0 || position >= entities.size()) {
            return;
        }

        postion = position;

        hasAutoPlayedNext = false;

        // 保存播放记录
        SharedPreferencesUtil.putInt(this, "learnedLastTime" + objectId, postion);

        if (!canPlayVideoAt(this, position)) {
            return;
        }

        // 更新适配器的位置
        if (adapter != null) {
            // adapter is set only once the playlist popup has been opened.
            adapter.setCurrentPlayingPosition(postion);
        }

        String url = entities.get(postion).getUrl();
        loadUrl(url);
    }

    /**
     * Replaces any running poll with a loop that asks the page for the first video's time and
     * duration every second and passes them to onProgress, with the first check two seconds after
     * the call. The loop reposts itself until onVideoEnded, onDestroy, onPause or a later restart
     * removes it.
     */
    private void startBilibiliProgressListener() {
        if (progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }

        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (mAgentWeb != null && mAgentWeb.getWebCreator().getWebView() != null) {
                    // 检查进度
                    String script = "var video = document.querySelector('video');" +
                            "if (video) {" +
                            "    BilibiliPlayer.onProgress(video.currentTime, video.duration);" +
                            "}";

                    mAgentWeb.getWebCreator().getWebView().evaluateJavascript(script, null);
                }

                progressHandler.postDelayed(this, 1000);
            }
        };

        progressHandler.postDelayed(progressRunnable, 2000);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Back closes the activity; the next button opens the chapter playlist popup.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == com.sollevo.en.grammar.R.id.back) {
            finish();
        } else if (v.getId() == com.sollevo.en.grammar.R.id.btn_video_next) {
            videoNextPWindow();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on and hides the status bar during playback; onDestroy clears the
        // keep-screen-on flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(com.sollevo.en.grammar.R.layout.activity_web_view_video_j);
        // Order matters: the intent supplies entities and postion, initView finds the layout that
        // initPlayer attaches to, and loadData needs the browser that initPlayer creates.
        getIntents();
        initView();
        initPlayer();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Clears the browser cache and ends the browser's lifecycle, then stops the polling loop.
        if (mAgentWeb != null) {
            mAgentWeb.clearWebCache();
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (progressHandler != null) {
            // Drops every pending callback on the handler, including polling, delayed taps and a
            // scheduled advance. It resets the guard so the chapter can advance on its own again
            // after resume.
            progressHandler.removeCallbacksAndMessages(null);
            hasAutoPlayedNext = false;
        }
        if (mAgentWeb != null && mAgentWeb.getWebCreator() != null && mAgentWeb.getWebCreator().getWebView() != null) {
            // Pauses the view and the WebView timers, which are shared by all WebViews in the
            // process, while the activity is hidden.
            mAgentWeb.getWebCreator().getWebView().onPause();
            mAgentWeb.getWebCreator().getWebView().pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAgentWeb != null && mAgentWeb.getWebCreator() != null && mAgentWeb.getWebCreator().getWebView() != null) {
            mAgentWeb.getWebCreator().getWebView().onResume();
            mAgentWeb.getWebCreator().getWebView().resumeTimers();
        }
        // onPause removed the poll, so it is restarted here for Bilibili chapters. On first start
        // this also runs after loadUrl has already begun polling, and the restart replaces that
        // loop.
        if (isBilibiliVideo) {
            startBilibiliProgressListener();
        }
    }

}
