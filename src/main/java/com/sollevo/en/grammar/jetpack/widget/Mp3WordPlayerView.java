/*
 * Shows a play button that switches between an idle icon, a progress spinner and a playing icon
 * while a word's audio loads and plays through the WordAudioPlayer from getInstance. Callers play
 * a URL with playMp3Listener, or use playEnglishTextWithFallback, which builds a URL from English
 * text and, if that URL fails and contains the dictionary host, retries once with
 * buildBaiduTTSEnUrl. The field currentPlayingUrl links the parts: playMp3Listener sets it, while
 * completion, reset and unretried errors clear it. The player's global start and stop
 * notifications read it to decide whether this view drops back to idle.
 */
package com.sollevo.en.grammar.jetpack.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.ComMethod;
import com.sollevo.en.grammar.jetpack.media3.WordAudioPlayer;
import com.sollevo.en.grammar.utils.Logger;

@UnstableApi
public class Mp3WordPlayerView extends FrameLayout implements WordAudioPlayer.GlobalPlaybackListener {
    private static final String TAG = "Mp3WordPlayerView";
    private ImageView imageView;
    private ProgressBar progressBar;
    private WordAudioPlayer wordPlayer;
    /**
     * Empty means idle. Any other value is the URL this view last asked to play, kept while
     * loading and playing so the notifications can tell this view's request from others.
     */
    private String currentPlayingUrl = "";

    public Mp3WordPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public Mp3WordPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Mp3WordPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化视图
        inflate(context, R.layout.mp3_example_play_layout, this);
        imageView = findViewById(R.id.image_view);
        progressBar = findViewById(R.id.progress_bar);

        // 初始化 WordAudioPlayer
        wordPlayer = WordAudioPlayer.getInstance(context);

        // 注册全局播放监听器
        wordPlayer.addGlobalListener(this);
    }

    /**
     * stop takes no URL, so this halts whatever that player is playing. It does not unregister the
     * listener; detaching does that.
     */
    public void onDestroy() {
        if (wordPlayer != null) {
            wordPlayer.stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 重新注册全局监听器
        if (wordPlayer != null) {
            // Removing first means attaching after the constructor's registration, or after a
            // detach, leaves this view registered once rather than twice.
            wordPlayer.removeGlobalListener(this);
            wordPlayer.addGlobalListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 移除全局监听器
        if (wordPlayer != null) {
            wordPlayer.removeGlobalListener(this);
        }
    }

    // 实现 GlobalPlaybackListener 接口
    @Override
    public void onPlaybackStarted(String url) {
        // 当其他播放器开始播放时，重置当前播放器显示
        if (!url.equals(currentPlayingUrl)) {
            // Example: this view requested u1 and playback of u2 starts, so they differ and this
            // view returns to the idle icon. When u1 itself starts, the spinner or playing icon
            // stays.
            Logger.d(TAG, "onPlaybackStarted (other view) - viewId=" + getId() + 
                       ", currentUrl=" + currentPlayingUrl + ", startedUrl=" + url);
            // 使用post确保在主线程中执行UI更新
            post(new Runnable() {
                @Override
                public void run() {
                    resetToDefaultState();
                }
            });
        }
    }

    /**
     * A non-empty currentPlayingUrl means this view has a request loading or playing, so a stop
     * reported in that window leaves its state alone.
     */
    @Override
    public void onPlaybackStopped() {
        // 播放停止时重置UI，但只有在没有正在请求播放的URL时才重置
        Logger.d(TAG, "onPlaybackStopped - viewId=" + getId() + ", currentUrl=" + currentPlayingUrl);
        
        // 如果有正在请求播放的URL，不重置UI
        if (currentPlayingUrl != null && !currentPlayingUrl.isEmpty()) {
            Logger.d(TAG, "onPlaybackStopped - 有正在请求播放的URL，不重置UI - url=" + currentPlayingUrl);
            return;
        }
        
        // 使用post确保在主线程中执行UI更新
        post(new Runnable() {
            @Override
            public void run() {
                resetToDefaultState();
            }
        });
    }

    /**
     * Runs directly from the input checks below, and through post when a notification triggers it.
     */
    private void resetToDefaultState() {
        imageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        imageView.setImageResource(R.drawable.audio_play_gray0);
        Logger.d(TAG, "resetToDefaultState - viewId=" + getId() + ", oldUrl=" + currentPlayingUrl);
        currentPlayingUrl = "";
    }

    public void playContentZhFromBaidu(Context context, String text, String keyTxt, ComListener.PlayListener playListener){
        playMp3Listener(keyTxt, playListener);
    }

    public void playEnglishTextWithFallback(String contentEn, ComListener.PlayListener listener){
        playEnglishTextWithFallback(contentEn, 2, listener);
    }

    public void playEnglishTextWithFallback(String contentEn, int type, ComListener.PlayListener listener){
        Logger.i(TAG, "playEnglishTextWithFallback called - viewId=" + getId() + ", text=" + contentEn + ", type=" + type);
        
        // 检查英文文本是否为空
        if (TextUtils.isEmpty(contentEn)) {
            Logger.e(TAG, "英文文本为空 - viewId=" + getId());
            resetToDefaultState();
            if (listener != null) {
                listener.onError("英文文本为空");
            }
            return;
        }
        
        // An empty URL is handled like empty text: the view resets and the caller gets onError
        // with no playback attempt.
        String youdaoUrl = ComMethod.getInstance().getYouDaoUrl(contentEn, type);
        Logger.i(TAG, "播放URL（有道）: " + youdaoUrl);

        if (TextUtils.isEmpty(youdaoUrl)) {
            Logger.e(TAG, "有道URL构建失败 - viewId=" + getId());
            resetToDefaultState();
            if (listener != null) {
                listener.onError("有道URL构建失败");
            }
            return;
        }
        
        // The wrapper passes success straight to the caller but intercepts the first failure, so
        // one fallback can run before the caller hears of it.
        playMp3Listener(youdaoUrl, new ComListener.PlayListener() {
            @Override
            public void onComplete() {
                Logger.d(TAG, "有道链接播放成功 - viewId=" + getId());
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void onError(String message) {
                // Only a URL containing the dictionary host gets a fallback. Any other URL reports
                // the failure unchanged.
                Logger.e(TAG, "有道链接播放失败: " + message + " - viewId=" + getId());
                
                // 判断是否是有道链接失败，有道链接失败才进行回退
                if(youdaoUrl.contains("dict.youdao.com")){
                    Logger.i(TAG, "有道链接失败，切换到百度TTS播放 - viewId=" + getId());
                    
                    // 使用百度TTS进行回退
                    String baiduUrl = ComMethod.buildBaiduTTSEnUrl(contentEn);
                    Logger.i(TAG, "播放URL（百度）: " + baiduUrl);
                    
                    // 显示加载状态
                    showLoadingState();
                    
                    // The caller's own listener is passed, so if the fallback fails the error goes
                    // to the caller and no third attempt follows. This runs inside the player's
                    // onError, so currentPlayingUrl becomes the fallback URL before the 100 ms
                    // check in playMp3Listener runs. That check then sees a different URL and
                    // keeps the spinner.
                    playMp3Listener(baiduUrl, listener);
                } else {
                    // 不是有道链接，直接报告错误，不进行回退
                    Logger.e(TAG, "非有道链接失败，不进行回退 - viewId=" + getId());
                    if(listener != null){
                        listener.onError(message);
                    }
                }
            }
        });
    }

    /**
     * 显示加载状态
     */
    public void showLoadingState() {
        Logger.d(TAG, "showLoadingState - viewId=" + getId());
        // 显示加载状态
        imageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void playMp3Listener(String url, ComListener.PlayListener listener){
        Logger.i(TAG, "playMp3Listener called - viewId=" + getId() + ", url=" + url);

        // 检查URL是否为空
        if(url == null || url.length() == 0){
            Logger.e(TAG, "播放URL为空 - viewId=" + getId());
            resetToDefaultState();
            if(listener != null){
                listener.onError("播放URL为空");
            }
            return;
        }

        Logger.d(TAG, "设置当前播放URL - old=" + currentPlayingUrl + ", new=" + url);
        // Set before playAudio, so a start or stop notification raised during playAudio already
        // treats this request as this view's own.
        currentPlayingUrl = url; // 记录当前正在请求播放的URL

        // 使用WordAudioPlayer播放音频
        Logger.d(TAG, "显示加载状态 - viewId=" + getId());
        imageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // The callbacks read the field, not the url argument, so after a newer request from this
        // view they log and compare the newer URL.
        wordPlayer.playAudio(url, new WordAudioPlayer.PlayCallback() {
            @Override
            public void onStart() {
                Logger.d(TAG, "onStart - viewId=" + getId() + ", url=" + currentPlayingUrl);
                // 切换到播放状态，隐藏加载进度
                imageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // 设置播放中图标
                imageView.setImageResource(R.drawable.audio_play_gray3);
            }

            @Override
            public void onCompletion() {
                // 播放完成，恢复默认图标并清空当前URL
                imageView.setImageResource(R.drawable.audio_play_gray0);
                // Cleared before listener.onComplete so that a playMp3Listener call made inside
                // that callback keeps its new URL instead of having it wiped afterwards. Only the
                // icon changes here because onStart already made the image visible.
                final String url = currentPlayingUrl;
                currentPlayingUrl = "";
                if(listener != null){
                    listener.onComplete();
                }
                Logger.d(TAG, "onCompletion - viewId=" + getId() + ", url=" + url);
            }

            @Override
            public void onError(String message) {
                Logger.e(TAG, "onError - viewId=" + getId() + ", url=" + currentPlayingUrl + ", msg=" + message);
                // Copied before the listener runs, because a retrying listener calls
                // playMp3Listener and overwrites the field. The later comparison depends on this
                // copy.
                final String errorUrl = currentPlayingUrl;
                // 播放失败，先通知 listener，listener.onError 可能会触发重试
                if(listener != null){
                    listener.onError(message);
                }
                // 延迟一小段时间再重置 UI 状态，确保 listener 有足够时间处理
                // After 100 ms, the view resets only if currentPlayingUrl still equals errorUrl.
                // Any other value means a newer request owns the view.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 检查是否已经重置过（URL是否变化）
                        // 如果URL已经变化，说明发生了重试，不应该无条件重置
                        if (errorUrl.equals(currentPlayingUrl)) {
                            // 如果成功重试，URL会变化；如果没有重试，URL保持不变
                            // 恢复默认状态
                            currentPlayingUrl = ""; // 清空当前请求的URL记录
                            imageView.setImageResource(R.drawable.audio_play_gray0);
                            imageView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            Logger.d(TAG, "onError - 没有重试，恢复UI状态 - url=" + errorUrl);
                        } else {
                            // URL已经变化，说明成功重新请求了，应该保持加载状态
                            Logger.d(TAG, "onError - 已重试，不恢复UI状态 - oldUrl=" + errorUrl + ", newUrl=" + currentPlayingUrl);
                        }
                    }
                }, 100); // 延迟100ms再重置UI，确保 listener 有足够时间处理
            }

            @Override
            public void onPrepare() {
                Logger.d(TAG, "onPrepare - viewId=" + getId() + ", url=" + currentPlayingUrl);
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Does not touch this view's state; the icon changes only through the player's callbacks
        // and notifications.
        if (wordPlayer != null) {
            wordPlayer.stop();
        }
    }
}
