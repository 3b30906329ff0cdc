/*
 * Plays audio through one reused MediaPlayer, from a path or URL or from an app asset, and reports
 * events to one optional listener. play and playAssetsResource stop current playback, reset the
 * player, set the new source and call prepareAsync; onPrepared then starts playback by itself,
 * while onCompletion and onError forward to the listener. onDestroy stops and releases the player
 * and nulls the field; the getters, pause, seekTo and stop check for null, but play and
 * playAssetsResource use the player directly, so they must only be called before onDestroy.
 */
package com.sollevo.en.grammar.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

/**
 * 音频播放
 */
public class AudioPlayerUtil implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private Context context;                // 上下文，用于访问应用资源

    private MediaPlayer mediaPlayer;        // 媒体播放器对象
    /**
     * Becomes true in onPrepared and false again only in release; reset in play does not clear it.
     */
    private boolean isPrepared = false;     // 标识播放器是否准备就绪

    private OnPlayerEventListener listener; // 播放器事件监听器

    /**
     * 构造函数，初始化 MediaPlayer，并设置监听器
     *
     * @param context 上下文
     */
    public AudioPlayerUtil(Context context) {
        // Keeping the application context rather than the caller's avoids holding on to an
        // Activity; it is used only to reach the AssetManager.
        this.context = context.getApplicationContext();
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setOnPreparedListener(this);       // 设置数据源异步装载监听器
        this.mediaPlayer.setOnCompletionListener(this);     // 设置播放结束监听器
        this.mediaPlayer.setOnErrorListener(this);          // 设置播放中出现错误监听器
    }

    /**
     * 释放音频文件
     *
     * @param assetFileDescriptor 音频文件描述符
     */
    private void closeAssetFileDescriptor(AssetFileDescriptor assetFileDescriptor) {
        // The descriptor is null when openFd threw before assignment; a failure to close is only
        // logged.
        try {
            if (assetFileDescriptor != null) {
                assetFileDescriptor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理各类异常情况
     *
     * @param e 异常
     */
    private void handleException(Exception e) {
        e.printStackTrace();
        if (null != this.listener) {
            this.listener.onError(e);
        }
    }

    /**
     * 释放 MediaPlayer 对象
     */
    private void release() {
        // After this the field is null, so a second call does nothing.
        if (null != this.mediaPlayer) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.isPrepared = false;
        }
    }

    /**
     * 获取播放器当前播放的音频进度
     *
     * @return 获取播放器当前播放的音频进度
     */
    public int getCurrentPosition() {
        if (null != this.mediaPlayer) {
            return this.mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * 获取当前播放的音频总时长
     *
     * @return 获取当前播放的音频总时长
     */
    public int getDuration() {
        if (null != this.mediaPlayer) {
            return this.mediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * 获取 MediaPlayer 是否在播放状态
     *
     * @return 获取 mediaPlayer.isPlaying()
     */
    public boolean isPlaying() {
        return null != this.mediaPlayer && this.mediaPlayer.isPlaying();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (null != this.listener) {
            this.listener.onPlaybackCompleted();
        }
    }

    /**
     * 释放资源
     */
    public void onDestroy() {
        // Stopping before releasing, and only while the player exists, makes repeated onDestroy
        // calls do nothing.
        if (null != this.mediaPlayer) {
            stop();
            release();
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // The message carries the raw codes, so what 1 and extra -1004 give "MediaPlayer Error: 1,
        // -1004".
        RuntimeException e = new RuntimeException("MediaPlayer Error: " + what + ", " + extra);
        if (null != this.listener) {
            this.listener.onError(e);
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The listener sees onPrepared before start and onPlaybackStarted after it.
        this.isPrepared = true;
        if (null != this.listener) {
            this.listener.onPrepared();
        }
        this.mediaPlayer.start();   // 开始播放
        if (null != this.listener) {
            this.listener.onPlaybackStarted();
        }
    }

    /**
     * 暂停当前的播放
     */
    public void pause() {
        if (null != this.mediaPlayer && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
    }

    /**
     * 播放指定数据源
     *
     * @param URL 音频资源地址
     */
    public void play(String URL) {
        // The stop only runs while playing, but reset below returns the player to idle from any
        // state before the new source is set.
        if (null != this.mediaPlayer && this.mediaPlayer.isPlaying()) {
            stop();
        }
        try {
            this.mediaPlayer.reset();
            this.mediaPlayer.setDataSource(URL);
            this.mediaPlayer.prepareAsync(); // 准备播放
        } catch (Exception e) {
            // Only failures of reset, setDataSource or prepareAsync arrive here; errors during
            // asynchronous preparation come through onError instead.
            handleException(e);
        }
    }

    /**
     * 播放 Assets 资源
     *
     * @param sourseFile Asset 文件路径
     */
    public void playAssetsResource(String sourseFile) {
        AssetManager assetManager = this.context.getAssets();
        AssetFileDescriptor assetFileDescriptor = null;
        // 如果正在播放则停止播放
        if (null != this.mediaPlayer && this.mediaPlayer.isPlaying()) {
            stop();
        }
        try {
            // The finally block closes this descriptor as soon as setDataSource returns; the
            // player keeps its own duplicate, so the pending prepare is not affected.
            assetFileDescriptor = assetManager.openFd(sourseFile);
            this.mediaPlayer.reset();
            // Offset and length are passed because the asset descriptor may cover just a region of
            // a larger file.
            this.mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            this.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            handleException(e);
        } finally {
            // 无论如何，一定要关闭资源
            closeAssetFileDescriptor(assetFileDescriptor);
        }
    }

    /**
     * 从哪里开始播放
     *
     * @param position 播放进度
     */
    public void seekTo(int position) {
        if (null != this.mediaPlayer) {
            this.mediaPlayer.seekTo(position);
        }
    }

    /**
     * 设置播放事件监听器
     *
     * @param listener 监听器
     */
    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        // Only one listener is kept; a new call replaces it and null turns callbacks off.
        this.listener = listener;
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (null != this.mediaPlayer) {
            this.mediaPlayer.stop();
        }
    }

    /**
     * 播放事件监听器要实现的接口
     */
    public interface OnPlayerEventListener {
        /**
         * onPrepared and onPlaybackStarted fire in that order for each prepared source; onError
         * receives both setup exceptions and player error codes wrapped in a RuntimeException.
         */
        void onPrepared();

        void onPlaybackStarted();

        void onPlaybackCompleted();

        void onError(Exception e);
    }
}
