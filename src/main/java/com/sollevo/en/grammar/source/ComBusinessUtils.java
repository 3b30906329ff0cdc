/*
 * Coordinates the app's account state and remote data on the Bmob backend. It logs in with stored
 * credentials, refreshes the current user, and loads the settings parameters and course list into
 * lists held on App.app. Each load is guarded by a static state flag and a pending-listener queue,
 * so callers arriving during a fetch are queued and all notified once by the matching dispatch
 * method. loadCoreData chains settings first and courses second, and core data counts as ready
 * only when both cached lists are non-empty. Smaller helpers look up cached entries, check a
 * device ban, show a dialog and open URLs.
 */
package com.sollevo.en.grammar.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FetchUserInfoListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.LogInListener;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.WebviewLoadActivity;
import com.sollevo.en.grammar.entity.NewVoiceCourses;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.jetpack.common.BmobPageHelper;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.myspace.fragment.MyspaceFragment;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.DeviceIdUtil;
import com.sollevo.en.grammar.utils.Logger;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every instance shares the static state below, so creating several instances does not split the
 * load flags or queues.
 */
public class ComBusinessUtils {
    private static final String TAG = "ComBusinessUtils";

    /**
     * State codes for the three guarded operations. Settings and user sync have no ready code:
     * when they finish they go back to idle, and readiness is read from the cached lists instead.
     */
    private static final int CORE_DATA_IDLE = 0;
    private static final int CORE_DATA_LOADING = 1;
    private static final int CORE_DATA_READY = 2;
    private static final int SETT_PARAMS_IDLE = 0;
    private static final int SETT_PARAMS_LOADING = 1;
    private static final int USER_SYNC_IDLE = 0;
    private static final int USER_SYNC_LOADING = 1;

    /**
     * These are shared by all instances. Any value other than LOADING lets the next caller start a
     * new fetch.
     */
    private static int coreDataState = CORE_DATA_IDLE;
    private static int settParamsState = SETT_PARAMS_IDLE;
    private static int userSyncState = USER_SYNC_IDLE;

    /**
     * Holds listeners waiting on an in-flight operation. Each dispatch method copies and clears
     * its queue before calling them, so a listener that starts a new load from its callback joins
     * the new queue and is not called again by the same loop.
     */
    private static final List<ComListener.GetDataListener> pendingCoreDataListeners = new ArrayList<>();
    private static final List<ComListener.GetDataListener> pendingSettParamsListeners = new ArrayList<>();
    private static final List<ISyncUserListener> pendingSyncUserListeners = new ArrayList<>();

    private ComBusinessUtils() {
    }

    /**
     * Returns a new object on each call. Because all state is static, every returned object sees
     * the same flags and queues.
     */
    public static ComBusinessUtils getInstance() {
        return new ComBusinessUtils();
    }

    public interface IAutoLoginListener {

        void AutoLoginListener(UserEntity userEntity);

        void AutoLoginFailListener();
    }

    public interface ISyncUserListener {

        void onSyncComplete();
    }

    /**
     * Reads the saved name and password. If either is empty, the failure callback runs
     * synchronously. Otherwise the current session is logged out and a fresh account login runs.
     */
    public void autoLogin(final Context context, final IAutoLoginListener autoLoginListener) {
        final String userName = SharedPreferencesUtil.getString(context, "param_user_name_key", "");
        final String userPassword = SharedPreferencesUtil.getString(context, "param_user_password_key", "");
        if (TextUtils.isEmpty(userName) == false && TextUtils.isEmpty(userPassword) == false) {
            BmobUser.logOut();
            BmobUser.loginByAccount(userName, userPassword, new LogInListener<UserEntity>() {
                @Override
                public void done(UserEntity bmobUser, BmobException e) {
                    // The listener is notified first. Then the login flag is set and the
                    // credentials are stored again, along with the current time in milliseconds.
                    // runStartupUserSync later reads that time to decide whether the session is a
                    // day or more old.
                    if (e == null && bmobUser != null) {
                        autoLoginListener.AutoLoginListener(bmobUser);
                        MyspaceFragment.isUserLoginOrRegister = true;
                        SharedPreferencesUtil.putString(context, "param_user_name_key", userName);
                        SharedPreferencesUtil.putString(context, "param_user_password_key", userPassword);
                        SharedPreferencesUtil.putLong(context, "param_login_succ_date", System.currentTimeMillis());
                    } else {
                        autoLoginListener.AutoLoginFailListener();
                    }
                }
            });
        } else {
            autoLoginListener.AutoLoginFailListener();
        }
    }

    /**
     * Returns whole elapsed days, truncated toward zero at each integer division. For example,
     * 90,000,000 ms gives 90,000 s, 1,500 min, 25 h and 1 day. A currentTime earlier than
     * loginSuccTime yields zero or a negative number.
     */
    public int caculateTotalTime(long loginSuccTime, long currentTime) {
        long milliseconds = currentTime - loginSuccTime;
        long seconds = milliseconds / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        return (int) days;
    }

    /**
     * Acts only when logged in. A user whose vipType is 0 is refreshed from the server and is
     * logged out if the refresh fails. Any other vipType skips the network call and takes the
     * locally cached user as it is.
     */
    public void fetchUserInfo() {
        if (BmobUser.isLogin() == true) {
            if (BmobUser.getCurrentUser(UserEntity.class).getVipType() == 0) {
                BmobUser.fetchUserInfo(new FetchUserInfoListener<UserEntity>() {
                    @Override
                    public void done(UserEntity user, BmobException e) {
                        if (e == null) {
                            // The refreshed user is read back through getCurrentUser rather than
                            // taken from the callback argument.
                            App.app.user = BmobUser.getCurrentUser(UserEntity.class);
                            Logger.i("BmobUser.fetchUserInfo:success");
                        } else {
                            BmobUser.logOut();
                            Logger.i("BmobUser.fetchUserInfo:" + e.getMessage() + e.getErrorCode());
                        }
                    }
                });
            } else {
                App.app.user = BmobUser.getCurrentUser(UserEntity.class);
                Logger.i("No BmobUser.fetchUserInfo");
            }
        }
    }

    /**
     * Performs the same refresh as fetchUserInfo, but for every vipType. When no one is logged in,
     * it still calls logOut.
     */
    public void fetchUserInfo2() {
        if (BmobUser.isLogin() == true) {
            BmobUser.fetchUserInfo(new FetchUserInfoListener<UserEntity>() {
                @Override
                public void done(UserEntity user, BmobException e) {
                    if (e == null) {
                        App.app.user = BmobUser.getCurrentUser(UserEntity.class);
                        Logger.i("BmobUser.fetchUserInfo:success");
                    } else {
                        BmobUser.logOut();
                        Logger.i("BmobUser.fetchUserInfo:" + e.getMessage() + e.getErrorCode());
                    }
                }
            });
        } else {
            BmobUser.logOut();
        }
    }

    /**
     * Performs a linear search of the cached courses by objectId. It returns null for a null id, a
     * missing App.app or list, or no match, and it skips null entries.
     */
    public NewVoiceCourses getNewVoiceCourses(String objectId) {
        if (objectId != null && App.app != null && App.app.newVoiceCoursesList != null) {
            for (NewVoiceCourses course : App.app.newVoiceCoursesList) {
                if (course != null && objectId.equals(course.getObjectId())) {
                    return course;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first cached parameter whose objectId equals type, or null when the list is
     * empty or has no match. App.app must be non-null, and type must be non-null once the list has
     * entries.
     */
    public SettParam getSettParam(String type) {
        if (App.app.settParams != null && App.app.settParams.size() > 0) {
            for (int i = 0; i < App.app.settParams.size(); i++) {
                SettParam settParam = App.app.settParams.get(i);
                if (type.equals(settParam.getObjectId())) {
                    return settParam;
                }
            }
        }
        return null;
    }

    /**
     * Fetches every page of courses through BmobPageHelper. The helper calls the lambda with skip
     * and limit for each page, then reports either the combined list or a failure. The cache is
     * replaced only when at least one course arrives. An empty result leaves it unchanged and is
     * reported as a failure, and the listener always receives an empty string.
     */
    public void getNewVoiceCoursesList(final ComListener.GetDataListener listener) {
        BmobPageHelper.fetchAllPages(
                (skip, limit, callback) -> {
                    BmobQuery<NewVoiceCourses> query = new BmobQuery<>();
                    query.setLimit(limit);
                    query.setSkip(skip);
                    query.findObjects(new FindListener<NewVoiceCourses>() {
                        @Override
                        public void done(List<NewVoiceCourses> list, BmobException e) {
                            callback.onPageDone(list, e);
                        }
                    });
                },
                new BmobPageHelper.PageResultListener<NewVoiceCourses>() {
                    @Override
                    public void onSuccess(List<NewVoiceCourses> all) {
                        if (all != null && !all.isEmpty()) {
                            if (App.app.newVoiceCoursesList != null) {
                                // The list is cleared before adding, so the cache holds exactly
                                // the latest full fetch rather than old and new entries together.
                                App.app.newVoiceCoursesList.clear();
                            }
                            App.app.newVoiceCoursesList.addAll(all);
                            if (listener != null) {
                                listener.getDataSuccess("");
                            }
                        } else if (listener != null) {
                            listener.getDataFail("");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if (listener != null) {
                            listener.getDataFail("");
                        }
                    }
                });
    }

    /**
     * Uses the same all-pages pattern for settings parameters, with fetchSettParamPage serving
     * each page. The App.app list must already exist, and it is replaced only by a non-empty
     * result.
     */
    public void getSettParam(final ComListener.GetDataListener listener) {
        BmobPageHelper.fetchAllPages(
                (skip, limit, callback) -> fetchSettParamPage(skip, limit, callback),
                new BmobPageHelper.PageResultListener<SettParam>() {
                    @Override
                    public void onSuccess(List<SettParam> all) {
                        if (all != null && !all.isEmpty()) {
                            App.app.settParams.clear();
                            App.app.settParams.addAll(all);
                            if (listener != null) {
                                listener.getDataSuccess("");
                            }
                        } else if (listener != null) {
                            listener.getDataFail("");
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if (listener != null) {
                            listener.getDataFail("");
                        }
                    }
                });
    }

    /**
     * Selects one entry from the cached parameters by its fixed objectId as the version update
     * record. The record becomes null when that entry is absent or the list is empty.
     */
    private void applyAppVerUpdateFromSettParams() {
        if (App.app != null) {
            App.app.appVerUpdate = getSettParam("efc83bc6c8");
        }
    }

    /**
     * Callers set coreDataState before calling this, so a listener that checks readiness or starts
     * another load sees the finished state. Success passes null as the data object.
     */
    private void dispatchCoreDataSuccess() {
        ArrayList<ComListener.GetDataListener> callbacks = new ArrayList<>(pendingCoreDataListeners);
        pendingCoreDataListeners.clear();
        for (ComListener.GetDataListener item : callbacks) {
            if (item != null) {
                item.getDataSuccess(null);
            }
        }
    }

    /**
     * Passes the message through unchanged. The caller has already reset coreDataState to IDLE, so
     * a listener may retry at once.
     */
    private void dispatchCoreDataFail(String msg) {
        ArrayList<ComListener.GetDataListener> callbacks = new ArrayList<>(pendingCoreDataListeners);
        pendingCoreDataListeners.clear();
        for (ComListener.GetDataListener item : callbacks) {
            if (item != null) {
                item.getDataFail(msg);
            }
        }
    }

    /**
     * The settings state is reset to IDLE by the caller just before this runs, in the same way as
     * the core-data dispatchers.
     */
    private void dispatchSettParamsSuccess() {
        ArrayList<ComListener.GetDataListener> callbacks = new ArrayList<>(pendingSettParamsListeners);
        pendingSettParamsListeners.clear();
        for (ComListener.GetDataListener item : callbacks) {
            if (item != null) {
                item.getDataSuccess(null);
            }
        }
    }

    private void dispatchSettParamsFail(String msg) {
        ArrayList<ComListener.GetDataListener> callbacks = new ArrayList<>(pendingSettParamsListeners);
        pendingSettParamsListeners.clear();
        for (ComListener.GetDataListener item : callbacks) {
            if (item != null) {
                item.getDataFail(msg);
            }
        }
    }

    /**
     * Unlike the other dispatchers, this one resets its own state. That way each exit path of
     * runStartupUserSync needs only this single call.
     */
    private void dispatchUserSyncComplete() {
        userSyncState = USER_SYNC_IDLE;
        ArrayList<ISyncUserListener> callbacks = new ArrayList<>(pendingSyncUserListeners);
        pendingSyncUserListeners.clear();
        for (ISyncUserListener item : callbacks) {
            if (item != null) {
                item.onSyncComplete();
            }
        }
    }

    /**
     * Second stage of a core load. The course fetch result sets the final core state, READY on
     * success and IDLE on failure, and releases the queued core listeners.
     */
    private void loadNewVoiceCoursesForCoreData() {
        getNewVoiceCoursesList(new ComListener.GetDataListener() {
            @Override
            public void getDataFail(String msg) {
                coreDataState = CORE_DATA_IDLE;
                dispatchCoreDataFail(msg);
            }

            @Override
            public void getDataSuccess(Object obj) {
                coreDataState = CORE_DATA_READY;
                dispatchCoreDataSuccess();
            }
        });
    }

    /**
     * Runs a single page query for settings parameters and forwards the page list and any error
     * unchanged to BmobPageHelper.
     */
    private void fetchSettParamPage(int skip, int limit, final BmobPageHelper.PageDoneCallback<SettParam> callback) {
        BmobQuery<SettParam> query = new BmobQuery<>();
        query.setLimit(limit);
        query.setSkip(skip);
        query.findObjects(new FindListener<SettParam>() {
            @Override
            public void done(List<SettParam> list, BmobException e) {
                callback.onPageDone(list, e);
            }
        });
    }

    /**
     * Has three paths, each ending in exactly one dispatchUserSyncComplete. A logged-in session
     * that is a day or more old is replaced by a fresh autoLogin. A newer session is refreshed
     * with fetchUserInfo. With no session, accounts tied to the device id are searched for one
     * with a non-zero vipType.
     */
    private void runStartupUserSync(Context ctx) {
        if (BmobUser.isLogin()) {
            Logger.i(TAG, "syncUserOnStartup: BmobUser already logged in");
            long loginSuccDate = SharedPreferencesUtil.getLong(ctx, "param_login_succ_date", 0L);
            int days = caculateTotalTime(loginSuccDate, System.currentTimeMillis());
            // A loginSuccDate of 0 means no successful login was recorded, so such sessions are
            // only refreshed. For example, a time saved 30 hours ago gives days = 1 and triggers a
            // relogin, while 20 hours gives 0.
            if (days >= 1 && loginSuccDate != 0) {
                BmobUser.logOut();
                Logger.i(TAG, "syncUserOnStartup: session stale, autoLogin");
                // If the saved credentials are missing, autoLogin reports failure synchronously.
                // The user then stays logged out, and completion is still dispatched.
                autoLogin(ctx, new IAutoLoginListener() {
                    @Override
                    public void AutoLoginListener(UserEntity userEntity) {
                        App.app.user = userEntity;
                        dispatchUserSyncComplete();
                    }

                    @Override
                    public void AutoLoginFailListener() {
                        BmobUser.logOut();
                        dispatchUserSyncComplete();
                    }
                });
                return;
            }
            BmobUser.fetchUserInfo(new FetchUserInfoListener<UserEntity>() {
                @Override
                public void done(UserEntity user, BmobException e) {
                    if (e == null) {
                        App.app.user = BmobUser.getCurrentUser(UserEntity.class);
                        Logger.i(TAG, "syncUserOnStartup: fetchUserInfo success");
                    } else {
                        BmobUser.logOut();
                        Logger.i(TAG, "syncUserOnStartup: fetchUserInfo fail " + e.getMessage());
                    }
                    dispatchUserSyncComplete();
                }
            });
            return;
        }
        // An empty device id ends the sync with no user lookup and App.app.user unchanged.
        String deviceId = DeviceIdUtil.getDeviceId(ctx);
        if (TextUtils.isEmpty(deviceId)) {
            dispatchUserSyncComplete();
            return;
        }
        // Matches accounts on their userKey field against this device id. Errors and empty results
        // fall through to completion without changing App.app.user.
        BmobQuery<UserEntity> userQuery = new BmobQuery<>();
        userQuery.addWhereEqualTo("userKey", deviceId);
        userQuery.findObjects(new FindListener<UserEntity>() {
            @Override
            public void done(List<UserEntity> list, BmobException e) {
                if (e == null && list != null && list.size() > 0) {
                    for (UserEntity one : list) {
                        // Only a non-zero vipType is adopted, and the first such account in the
                        // result wins.
                        if (one.getVipType() != 0) {
                            Logger.i(TAG, "syncUserOnStartup: device VIP user found");
                            App.app.user = one;
                            break;
                        }
                    }
                }
                dispatchUserSyncComplete();
            }
        });
    }

    /**
     * 仅加载远端参数；已就绪时不重新拉取。
     */
    public void loadSettParamsForLaunch(final ComListener.GetDataListener listener) {
        loadSettParamsOnly(false, listener);
    }

    /**
     * Handles three cases. Cached and not forced gives an immediate synchronous success after
     * refreshing the version record. A load already running just queues the listener. Otherwise
     * the state becomes LOADING, the listener is queued, and a fetch begins.
     */
    public void loadSettParamsOnly(boolean forceRefresh, final ComListener.GetDataListener listener) {
        if (forceRefresh == false && isSettParamsReady()) {
            applyAppVerUpdateFromSettParams();
            if (listener != null) {
                listener.getDataSuccess(null);
            }
            return;
        }

        // A forced request that arrives during a running load is also only queued. It does not
        // start a second fetch or clear the cache.
        if (settParamsState == SETT_PARAMS_LOADING) {
            if (listener != null) {
                pendingSettParamsListeners.add(listener);
            }
            return;
        }

        settParamsState = SETT_PARAMS_LOADING;
        if (listener != null) {
            pendingSettParamsListeners.add(listener);
        }

        // Clearing first makes isSettParamsReady report false until the new fetch succeeds. If
        // that fetch fails, the cache stays empty.
        if (forceRefresh && App.app != null && App.app.settParams != null) {
            App.app.settParams.clear();
        }

        // The version record is set before dispatch, so queued listeners already see it. Both
        // branches return the state to IDLE.
        getSettParam(new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object obj) {
                applyAppVerUpdateFromSettParams();
                settParamsState = SETT_PARAMS_IDLE;
                dispatchSettParamsSuccess();
            }

            @Override
            public void getDataFail(String msg) {
                settParamsState = SETT_PARAMS_IDLE;
                dispatchSettParamsFail(msg);
            }
        });
    }

    public void loadCoreData(final ComListener.GetDataListener listener) {
        loadCoreData(false, listener);
    }

    /**
     * Uses the same gating as loadSettParamsOnly, but for settings and courses together, and the
     * final state is set in loadNewVoiceCoursesForCoreData. For example, with settings cached,
     * courses empty and no force, it skips the settings fetch and goes straight to the course
     * fetch.
     */
    public void loadCoreData(boolean forceRefresh, final ComListener.GetDataListener listener) {
        if (forceRefresh == false && isCoreDataReady()) {
            if (listener != null) {
                listener.getDataSuccess(null);
            }
            return;
        }

        if (coreDataState == CORE_DATA_LOADING) {
            if (listener != null) {
                pendingCoreDataListeners.add(listener);
            }
            return;
        }

        coreDataState = CORE_DATA_LOADING;
        if (listener != null) {
            pendingCoreDataListeners.add(listener);
        }

        // A forced refresh clears only the courses here. The settings cache is replaced only if
        // the new settings fetch succeeds.
        if (forceRefresh && App.app != null && App.app.newVoiceCoursesList != null) {
            App.app.newVoiceCoursesList.clear();
        }

        if (forceRefresh == false && isSettParamsReady()) {
            applyAppVerUpdateFromSettParams();
            loadNewVoiceCoursesForCoreData();
            return;
        }

        // This settings fetch neither touches settParamsState nor notifies its queue, so it can
        // run alongside a fetch started by loadSettParamsOnly.
        getSettParam(new ComListener.GetDataListener() {
            @Override
            public void getDataSuccess(Object obj) {
                applyAppVerUpdateFromSettParams();
                loadNewVoiceCoursesForCoreData();
            }

            @Override
            public void getDataFail(String msg) {
                // A settings failure ends the whole core load without fetching courses.
                coreDataState = CORE_DATA_IDLE;
                dispatchCoreDataFail(msg);
            }
        });
    }

    /**
     * A null context completes at once without touching the shared state. Otherwise the
     * application context is passed on, and the same queue-or-start pattern as the loads keeps a
     * single sync running at a time.
     */
    public void syncUserOnStartup(Context context, final ISyncUserListener listener) {
        if (context == null) {
            if (listener != null) {
                listener.onSyncComplete();
            }
            return;
        }

        Context ctx = context.getApplicationContext();

        if (userSyncState == USER_SYNC_LOADING) {
            if (listener != null) {
                pendingSyncUserListeners.add(listener);
            }
            return;
        }

        userSyncState = USER_SYNC_LOADING;
        if (listener != null) {
            pendingSyncUserListeners.add(listener);
        }

        runStartupUserSync(ctx);
    }

    /**
     * Readiness depends only on a non-empty cached list. An empty fetch result, which is reported
     * as a failure, therefore never marks data ready.
     */
    public boolean isSettParamsReady() {
        return App.app != null && App.app.settParams != null && App.app.settParams.isEmpty() == false;
    }

    public boolean isNewVoiceCoursesReady() {
        return App.app != null && App.app.newVoiceCoursesList != null && App.app.newVoiceCoursesList.isEmpty() == false;
    }

    /**
     * Requires both lists to be non-empty. coreDataState is not consulted.
     */
    public boolean isCoreDataReady() {
        return isSettParamsReady() && isNewVoiceCoursesReady();
    }

    /**
     * 若套课尚未缓存则拉取；已就绪则立即回调。
     */
    public void ensureNewVoiceCoursesReady(final ComListener.GetDataListener listener) {
        // This fetch is neither tracked by coreDataState nor queued, so repeated calls each start
        // their own fetch.
        if (isNewVoiceCoursesReady()) {
            if (listener != null) {
                listener.getDataSuccess(null);
            }
            return;
        }
        getNewVoiceCoursesList(listener);
    }

    /**
     * Searches for accounts with this userKey and finishes the activity and its affinity stack if
     * any match is banned. Query errors or no matches leave the activity running.
     */
    public void judgeDeviceBanned(final Activity mActivity, String userKey) {
        BmobQuery<UserEntity> query = new BmobQuery<>();
        query.addWhereEqualTo("userKey", userKey);
        query.findObjects(new FindListener<UserEntity>() {
            @Override
            public void done(List<UserEntity> list, BmobException e) {
                if (e == null) {
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isBanned()) {
                                Logger.i("list.get(i).isBanned()" + list.get(i).isBanned());
                                mActivity.finish();
                                mActivity.finishAffinity();
                            }
                        }
                    }
                }
            }
        });
    }

    public void showMessageDialog(Context mContext, String title, String content) {

        // The only button sits on the negative slot with the dialog_submit label, and it just
        // dismisses the dialog.
        new MaterialDialog.Builder(mContext).title(title)
                .content(content)
                .negativeText(R.string.dialog_submit)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (dialog != null && dialog.isShowing() == true) {
                            dialog.dismiss();
                        }
                    }
                })
                .show();
    }

    /**
     * Opens the URL with ACTION_VIEW in an external app. The intent is pinned to one browser
     * package's main activity when BaseUtils.checkPackage reports that package installed.
     */
    public void webviewUrl(Context mContext, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (BaseUtils.checkPackage(mContext, "com.tencent.mtt") == true) {
            intent.setClassName("com.tencent.mtt", "com.tencent.mtt.MainActivity");
        }
        // NEW_TASK is needed because the start goes through ActivityUtils rather than an Activity
        // passed in by the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Opens the in-app web view screen, passing the title and URL under the intent_title and
     * intent_url extras that the screen reads.
     */
    public void loadViewView(Context mContext, String title, String url) {
        Intent intent = new Intent(mContext, WebviewLoadActivity.class);
        intent.putExtra("intent_title", title);
        intent.putExtra("intent_url", url);
        mContext.startActivity(intent);
    }
}
