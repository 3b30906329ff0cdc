/*
 * Shows an account sign-up form and drives registration through the Bmob user API. The instance
 * built by the constructor acts as a builder: createDialog makes a second RegisterDialog with a
 * custom style, inflates the form into it and wires the click listeners. The inner listener
 * classes then read the builder's fields: the input views, the agreement flag and the built
 * dialog. A sign-up checks the inputs and requires the agreement box. On success it saves the
 * credentials and flags in shared preferences, sets static refresh flags and tells the listener,
 * then logs in with the same credentials. createDialog must be called to obtain a dialog with
 * content; showing the builder itself displays nothing of the form.
 */
package com.sollevo.en.grammar.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.ComStaticDefin;
import com.sollevo.en.grammar.jetpack.myspace.fragment.MyspaceFragment;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.DeviceIdUtil;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.sollevo.en.grammar.utils.SignUtil;
import com.xuexiang.xutil.app.AppUtils;

@SuppressLint("InflateParams")
public class RegisterDialog extends Dialog {

    /**
     * Notified of sign-up success or failure and passed on to any LoginDialog opened from here. It
     * is null-checked before every call made in this class.
     */
    ComListener.LoginRegisterListener mLoginRegisterListener;
    /**
     * State of the agreement checkbox. It starts false, check_btn toggles it, and registration is
     * refused while it is false.
     */
    private boolean isCheckBtn = false;

    private CustomProgressDialog progressDialog;
    private EditText username_edittext;
    private EditText password_edittext;
    private TextView privacy_policy_dec_text;
    private TextView user_agreement, privacy_policy;
    private EditText password_re_edittext;
    private TextView register_btn;
    private TextView login_btn;
    private ImageView check_btn;
    private ImageView back_btn;
    private Context context;
    /**
     * The dialog actually displayed. Every dismiss in the listeners targets this instance, not the
     * builder.
     */
    private RegisterDialog registerDialog;

    /**
     * Converts density-independent pixels to pixels using the screen metrics, truncated to an int.
     * For example, at density 2.0, 24 dp gives 48 px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * 统一设置dialog宽高与间距。
     */
    private void setupDialogWindow(Dialog dialog) {
        // Without a window there is nothing to size, so the dialog keeps its default layout.
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width with height fitted to content; dimAmount 0.45 darkens the screen behind the
        // dialog.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.45f;
        window.setAttributes(lp);

        // Padding on the decor view, rather than a width change, leaves a 24 dp gap on each side
        // of the full-width window.
        int horizontalPadding = dpToPx(24);
        window.getDecorView().setPadding(horizontalPadding, 0, horizontalPadding, 0);
    }

    public RegisterDialog(final Context context, ComListener.LoginRegisterListener mLoginRegisterListener) {
        super(context);
        this.context = context;
        this.mLoginRegisterListener = mLoginRegisterListener;
    }

    /**
     * Used only by createDialog to build the displayed dialog. mLoginRegisterListener stays null
     * here; the listeners read the builder's field instead.
     */
    public RegisterDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public RegisterDialog createDialog() {
        registerDialog = new RegisterDialog(context, R.style.CustomProgressDialog);
        // Views are found on the inflated view because the dialog's content is not set until later
        // in this method.
        View view = LayoutInflater.from(context).inflate(R.layout.register_view_j, null);
        username_edittext = view.findViewById(R.id.username_edittext);
        password_edittext = view.findViewById(R.id.password_edittext);

        privacy_policy_dec_text = view.findViewById(R.id.privacy_policy_dec_text);
        user_agreement = view.findViewById(R.id.user_agreement);
        privacy_policy = view.findViewById(R.id.privacy_policy);

        password_re_edittext = view.findViewById(R.id.password_re_edittext);
        register_btn = view.findViewById(R.id.register_btn);
        login_btn = view.findViewById(R.id.login_btn);
        check_btn = view.findViewById(R.id.check_btn);
        back_btn = view.findViewById(R.id.back_btn);

        // Each view gets its own listener instance, but all of them read and write the same outer
        // fields, such as isCheckBtn.
        register_btn.setOnClickListener(new RegisterListner());
        login_btn.setOnClickListener(new LoginrListner());
        check_btn.setOnClickListener(new RegisterListner());
        back_btn.setOnClickListener(new RegisterListner());

        user_agreement.setOnClickListener(new RegisterListner());
        privacy_policy.setOnClickListener(new RegisterListner());

        registerDialog.setContentView(view);
        // Blocks dismissal by an outside tap, so only the back button, a successful sign-up or the
        // login switch closes the form.
        registerDialog.setCanceledOnTouchOutside(false);
        setupDialogWindow(registerDialog);
        return registerDialog;
    }

    public class RegisterListner implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.register_btn) {
                // Inputs are trimmed, so "  abc  " is checked and registered as "abc", and a field
                // of spaces only counts as empty.
                String userName = username_edittext.getEditableText().toString().trim();
                String password = password_edittext.getEditableText().toString().trim();
                String reUserPassword = password_re_edittext.getEditableText().toString().trim();

                // Checks run in order: any empty field, then length, then match. Only the first
                // failing check shows a message.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password) || TextUtils.isEmpty(reUserPassword)) {
                    BaseUtils.toast(context, "账号或者密码不能为空");
                    return;
                } else if (password.length() < 6 || reUserPassword.length() < 6) {
                    BaseUtils.toast(context, "密码必须大于6位");
                    return;
                } else if (!password.equals(reUserPassword)) {
                    BaseUtils.toast(context, "两次输入的密码不一致");
                    return;
                }

                // The keyboard is hidden only after validation passes, before the agreement check.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(password_re_edittext.getWindowToken(), 0);

                // With the box unchecked, the agreement hint becomes visible. Checking the box
                // later hides it again.
                if (!isCheckBtn) {
                    BaseUtils.toast(context, context.getResources().getString(R.string.privacy_policy_unchecked));

                    privacy_policy_dec_text.setVisibility(View.VISIBLE);
                    return;
                }

                // Stays visible until the sign-up callback dismisses it.
                progressDialog = CustomProgressDialog.createProDialog(context);
                progressDialog.show();

                UserEntity user = new UserEntity();
                user.setUsername(userName);
                // Equal to password at this point, because the match check has already passed.
                user.setPassword(reUserPassword);
                // New accounts start with VIP type 0.
                user.setVipType(0);

                //设置额外信息
                user.setAppName(BaseUtils.getCurrentAppName(context));
                user.setAppVer(BaseUtils.getCurrentVersionName(context));
                user.setUserKey(DeviceIdUtil.getDeviceId(context));
                user.setSignMd5(SignUtil.getAppSignatureMD5(context, AppUtils.getPackageName()));

                user.signUp(new SaveListener<UserEntity>() {
                    @Override
                    public void done(UserEntity s, BmobException e) {
                        // The check avoids dismissing a progress dialog that is missing or already
                        // hidden.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        if (e == null) {
                            // Makes the new account the app-wide current user before anything else
                            // reads it.
                            App.app.user = s;

                            registerDialog.dismiss();
                            SharedPreferencesUtil.putInt(context, "new_user_number", 1);
                            BaseUtils.toast(context, "恭喜您，注册成功！");

                            // Saves the name, the password and the success time in milliseconds
                            // for later use.
                            SharedPreferencesUtil.putString(context, "param_user_name_key", userName);
                            SharedPreferencesUtil.putString(context, "param_user_password_key", password);
                            SharedPreferencesUtil.putLong(context, "param_login_succ_date", System.currentTimeMillis());
                            SharedPreferencesUtil.putBoolean(context, "param_user_agreement", true);

                            // Static flags that signal other screens to refresh after this login.
                            MyspaceFragment.isUserLoginOrRegister = true;
                            ComStaticDefin.needRefreshWritingAfterLogin = true;

                            if (mLoginRegisterListener != null) {
                                mLoginRegisterListener.loginRegisterSucc();
                            }

                            // Logs in with the just-registered credentials. On success it replaces
                            // the global user and sends the "broadcast_update_write_list"
                            // broadcast, limited by setPackage to this app. On failure it asks the
                            // user to log in and opens a LoginDialog.
                            BmobUser.loginByAccount(userName, password, new LogInListener<UserEntity>() {
                                @Override
                                public void done(UserEntity user, BmobException e) {
                                    if (user != null) {
                                        App.app.user = user;
                                        MyspaceFragment.isUserLoginOrRegister = true;
                                        ComStaticDefin.needRefreshWritingAfterLogin = true;

                                        Intent intent = new Intent("broadcast_update_write_list");
                                        intent.setPackage(context.getPackageName());
                                        context.sendBroadcast(intent);
                                    } else {
                                        BaseUtils.toast(context, "请登录账户");
                                        LoginDialog loginDialog = new LoginDialog(context, mLoginRegisterListener);
                                        loginDialog.createDialog().show();
                                    }
                                }
                            });
                        } else {
                            // Shows the Bmob error message and reports failure. The form stays
                            // open so the user can retry.
                            BaseUtils.toast(context, e.getMessage());

                            if (mLoginRegisterListener != null) {
                                mLoginRegisterListener.loginRegisterFail();
                            }
                        }
                    }

                });
            } else if (v.getId() == R.id.check_btn) {
                // Flips the flag, then mirrors it in the checkbox's selected state.
                isCheckBtn = !isCheckBtn;
                refreshCheckBtn();

                if (isCheckBtn) {
                    privacy_policy_dec_text.setVisibility(View.GONE);
                }
            } else if (v.getId() == R.id.back_btn) {
                // Closes without notifying the listener.
                registerDialog.dismiss();
            } else if (v.getId() == R.id.user_agreement) {
                // Opens the user agreement page, titled from a string resource.
                ComBusinessUtils.getInstance().loadViewView(context, context.getResources().getString(R.string.user_agreement_agree3), "http://www.company.example/app_user_agreement");
            } else if (v.getId() == R.id.privacy_policy) {
                ComBusinessUtils.getInstance().loadViewView(context, context.getResources().getString(R.string.user_agreement_agree5), "http://www.company.example/app_privacy_policy");
            }
        }
    }

    /**
     * Switches from registration to login: it closes the form if it is showing and opens a
     * LoginDialog with the same listener.
     */
    public class LoginrListner implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (registerDialog != null && registerDialog.isShowing()) {
                registerDialog.dismiss();
            }

            LoginDialog loginDialog = new LoginDialog(context, mLoginRegisterListener);
            loginDialog.createDialog().show();
        }
    }


    /**
     * Keeps the checkbox's selected state in step with isCheckBtn.
     */
    private void refreshCheckBtn() {
        check_btn.setSelected(isCheckBtn);
    }
}
