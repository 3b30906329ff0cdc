package com.sollevo.en.grammar;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.r;
import com.sollevo.en.grammar.entity.NewVoiceCourses;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.xuexiang.xutil.XUtil;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.Bmob;

/**
 * The application: the App.app singleton holds the session's shared state (the user, the remote
 * settings and course lists, the screen size, the playing lesson). The backend and the ad SDK are
 * initialised only once the user has agreed to the user agreement.
 */
public class App extends Application {
    private static final String TAG = "App";
    /** The backend application key; the backend stand-in takes any. */
    private static final String BMOB_APP_KEY = "YOUR_BMOB_APP_KEY";

    public static App app;
    private boolean bmobInitialised = false;

    public UserEntity user;
    public List<SettParam> settParams = new ArrayList<>();
    public SettParam appVerUpdate;
    public List<NewVoiceCourses> newVoiceCoursesList = new ArrayList<>();
    public List<ClassInfoEntity> allClassInfoEntityList = new ArrayList<>();
    /** The home player's course, as MainFragment hands it on. */
    public androidx.lifecycle.LiveData<ClassInfoEntity> audioCourseData;
    public int width, height;
    public int mNowPlayIndex;
    public String mNowPlayObjectId;
    /** This launch's number, counted by AdVipPolicy. */
    public int into_app_number;
    /** The launch grace of the remote settings; 0 leaves AdVipPolicy's default. */
    public int intoAppNumberShowAdAndCheckCourse;
    public String phonetic_word_audio_play_url;
    public boolean isInitCsjSuccess;
    /** A newly registered user inside the new-user grace, as AdVipPolicy counts it. */
    public boolean isNewUser;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        XUtil.init(this);
        if (SharedPreferencesUtil.getBoolean(this, "param_user_agreement", false)) {
            initBmobIfNeeded(this);
        }
    }

    /** Initialises the backend and the ad SDK once; IntoActivity calls it when the user agrees. */
    public static void initBmobIfNeeded(Context context) {
        if (app.bmobInitialised) {
            return;
        }
        app.bmobInitialised = true;
        Bmob.initialize(context, BMOB_APP_KEY);
        r.b_2.a.init(context);
        app.isInitCsjSuccess = r.b_2.a.st();
        Logger.i(TAG, "initBmobIfNeeded: ad SDK ready=" + app.isInitCsjSuccess);
    }
}
