/*
 * Deletes the account through a chain of local checks and two asynchronous backend calls,
 * reporting one boolean through UserLogOffResult on every path. The trimmed name and password must
 * be non-empty, App.app.user must be set, and the name must equal that user's. Only then does the
 * progress dialog show while loginByAccount checks the password and the returned user is deleted.
 * On success the session, App.app.user and three saved preference keys are cleared.
 */
package com.sollevo.en.grammar.viewmodel.repertory;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.UpdateListener;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.sollevo.en.grammar.view.CustomProgressDialog;

/**
 * Deletes the logged-in user's account: the typed name must be that user's, and the password is
 * checked by logging in with it; then the user's row is deleted, the session ended and the saved
 * login forgotten.
 */
public class UserLogOffBusiness {

    /**
     * volatile, so the double-checked getInstance publishes a fully built object to other threads.
     */
    private static volatile UserLogOffBusiness instance;

    private UserLogOffBusiness() {
    }

    public static UserLogOffBusiness getInstance() {
        if (instance == null) {
            synchronized (UserLogOffBusiness.class) {
                if (instance == null) {
                    instance = new UserLogOffBusiness();
                }
            }
        }
        return instance;
    }

    public interface UserLogOffResult {
        /**
         * Called with false after any failed check or backend error, and with true only after
         * deletion and cleanup.
         */
        void UserLogOffResult(boolean logOffResult);
    }

    public void userLogOff(final Activity activity, final CustomProgressDialog progressDialog, LiveData<String> userNameData,
                           LiveData<String> passWordData, final UserLogOffResult result) {
        // A null LiveData value counts as empty, and surrounding spaces are dropped before both
        // the comparison and the login.
        String userName = userNameData.getValue() == null ? "" : userNameData.getValue().trim();
        String password = passWordData.getValue() == null ? "" : passWordData.getValue().trim();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            BaseUtils.toast(activity, R.string.username_password_empty);
            result.UserLogOffResult(false);
            return;
        }
        UserEntity current = App.app.user;
        if (current == null) {
            BaseUtils.toast(activity, R.string.log_off_no_login);
            result.UserLogOffResult(false);
            return;
        }
        // Exact, case-sensitive comparison of the trimmed name.
        if (!userName.equals(current.getUsername())) {
            BaseUtils.toast(activity, R.string.log_off_not_current_user);
            result.UserLogOffResult(false);
            return;
        }
        // The dialog is shown only after the local checks pass, so the early returns above need no
        // dismiss.
        progressDialog.show();
        BmobUser.loginByAccount(userName, password, new LogInListener<UserEntity>() {
            @Override
            public void done(UserEntity user, BmobException e) {
                // A null user is reported with the wrong-password message, whatever the exception
                // holds.
                if (user == null) {
                    dismiss(progressDialog);
                    BaseUtils.toast(activity, R.string.log_off_password_wrong);
                    result.UserLogOffResult(false);
                    return;
                }
                // Deletes the user object returned by this login, not App.app.user.
                user.delete(new UpdateListener() {
                    @Override
                    public void done(BmobException e) {
                        dismiss(progressDialog);
                        if (e != null) {
                            BaseUtils.toast(activity, activity.getString(R.string.log_off_failure) + e.getMessage());
                            result.UserLogOffResult(false);
                            return;
                        }
                        // Cleanup runs only after the backend confirms the deletion, so a failed
                        // delete leaves the login and saved credentials in place.
                        BmobUser.logOut();
                        App.app.user = null;
                        SharedPreferencesUtil.removeKey(activity, "param_user_name_key");
                        SharedPreferencesUtil.removeKey(activity, "param_user_password_key");
                        SharedPreferencesUtil.removeKey(activity, "param_login_succ_date");
                        BaseUtils.toast(activity, R.string.log_off_success);
                        result.UserLogOffResult(true);
                    }
                });
            }
        });
    }

    /**
     * Accepts a null dialog or one that is already closed.
     */
    private static void dismiss(CustomProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
