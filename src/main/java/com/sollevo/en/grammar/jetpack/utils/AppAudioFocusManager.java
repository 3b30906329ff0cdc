/*
 * Lets the app's own players coordinate playback: a request for focus goes out as a broadcast to
 * this package, and the players listening for it pause. One instance holds the application
 * context. Callers get it through getInstance, then call requestAudioFocus with one of the player
 * id constants. That id travels as the player_id extra, so a receiver can see which source asked.
 * isValidPlayerId checks an id against the seven predefined constants.
 */
package com.sollevo.en.grammar.jetpack.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * App 内音频焦点管理器：通过应用内广播通知其他播放器暂停。
 * <p>
 * 每个页面进入时通过 {@link #requestAudioFocus} 获取焦点，收到焦点请求的页面会暂停自己的播放。
 */
public class AppAudioFocusManager {

    private static final String TAG = "AppAudioFocusManager";
    /**
     * Created on the first getInstance call; the context passed on later calls is ignored because
     * the existing instance is returned.
     */
    private static AppAudioFocusManager instance;
    private Context context;

    /** App 内音频焦点请求 Action */
    public static final String ACTION_REQUEST_AUDIO_FOCUS = "com.sollevo.en.grammar.REQUEST_APP_AUDIO_FOCUS";
    
    /** 焦点请求者标识 */
    public static final String EXTRA_PLAYER_ID = "player_id";

    /** Media3 播放源 */
    public static final String PLAYER_ID_MEDIA3 = "media3";

    // 预定义的播放源标识
    /** 伴读播放源 */
    public static final String PLAYER_ID_READING = "reading";
    /** QiNiu 播放器 */
    public static final String PLAYER_ID_QINIU = "qiniu";
    /** 视频播放页 */
    public static final String PLAYER_ID_VIDEO = "video";
    /** 语法视频页 */
    public static final String PLAYER_ID_GRAMMAR_VIDEO = "grammar_video";
    /** 音标播放源 */
    public static final String PLAYER_ID_PHONETIC = "phonetic";
    /** WordPlayer 播放源 */
    public static final String PLAYER_ID_WORD_PLAYER = "word_player";

    private AppAudioFocusManager(Context context) {
        // 使用 ApplicationContext 避免内存泄漏
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads calling at once cannot each build an instance.
     */
    public static synchronized AppAudioFocusManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppAudioFocusManager(context);
        }
        return instance;
    }

    /**
     * 请求 App 内音频焦点，通知其他播放器暂停
     * @param playerId 请求焦点的播放源标识（使用预定义常量）
     */
    public void requestAudioFocus(String playerId) {
        if (context == null) {
            Log.w(TAG, "Context is null, cannot request audio focus");
            return;
        }
        
        Log.d(TAG, "Requesting audio focus for player: " + playerId);
        // The action string is the only filter; any receiver registered for it in this package
        // gets the request, including one belonging to the requesting player.
        Intent intent = new Intent(ACTION_REQUEST_AUDIO_FOCUS);
        // 限定只在本应用内广播
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_PLAYER_ID, playerId);
        // Delivery is asynchronous, so other players pause some time after this returns, not
        // before.
        context.sendBroadcast(intent);
    }

    /**
     * 验证播放源标识是否为预定义常量之一。
     */
    public static boolean isValidPlayerId(String playerId) {
        // Calling equals on the constant means a null playerId simply yields false instead of
        // throwing.
        return PLAYER_ID_MEDIA3.equals(playerId)
            || PLAYER_ID_READING.equals(playerId)
            || PLAYER_ID_QINIU.equals(playerId)
            || PLAYER_ID_VIDEO.equals(playerId)
            || PLAYER_ID_GRAMMAR_VIDEO.equals(playerId)
            || PLAYER_ID_PHONETIC.equals(playerId)
            || PLAYER_ID_WORD_PLAYER.equals(playerId);
    }
}
