/*
 * Builds and drives a login dialog that checks the input, requires the agreement checkbox, logs in
 * through BmobUser.loginByAccount, and on success stores the session, raises app-wide refresh
 * flags and notifies the caller. The caller builds a LoginDialog with a listener and calls
 * createDialog, which inflates the layout, wires the inner click listeners and returns a second,
 * themed LoginDialog that is the one actually shown. The views, the checkbox and forgot-password
 * toggles and the progress dialog all live on the first instance, so the listeners read and change
 * its fields. Any click works only after createDialog has filled those fields.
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

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.ComStaticDefin;
import com.sollevo.en.grammar.jetpack.myspace.fragment.MyspaceFragment;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.ComUtils;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;

/**
 * 登录弹框
 */
@SuppressLint("InflateParams")
public class LoginDialog extends Dialog {

    /**
     * These are filled only by createDialog on the instance that called it, and stay null on the
     * returned dialog.
     */
    private TextView    user_agreement, privacy_policy, privacy_policy_dec_text,
                        register_btn, login_btn, forgot_password_btn, forgot_password_info_text;
    private EditText    username_edittext, password_edittext;
    private ImageView   check_btn, back_btn;
    /**
     * Starts false on each instance, so the user must tick the agreement every time a new dialog
     * is created before login is allowed.
     */
    private boolean     isCheckBtn = false;
    /**
     * Drives the show and hide toggle of the forgot-password contact text. It is false while that
     * text is hidden.
     */
    private boolean     isClickForgotPwd = false;
    /**
     * This is the dialog created and returned by createDialog. The listeners dismiss this one, not
     * this, because this instance is never shown.
     */
    private LoginDialog loginDialog;
    private Context     context;
    private CustomProgressDialog progressDialog;
    private ComListener.LoginRegisterListener mLoginRegisterListener;

    /**
     * This is the caller's constructor. It keeps the success and failure listener that the login
     * and register flows report to.
     */
    public LoginDialog(Context context, ComListener.LoginRegisterListener loginRegisterListener) {
        super(context);
        this.context = context;
        this.mLoginRegisterListener = loginRegisterListener;
    }

    /**
     * This is used internally by createDialog to apply the custom theme. It sets no listener, so
     * the returned dialog itself holds none.
     */
    public LoginDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Converts with the display density and truncates the result. For example, 24dp at density 2.0
     * gives 48px, and at 1.5 it gives 36px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    private void setupDialogWindow(Dialog loginDialog) {
        Window window = loginDialog.getWindow();
        if (window == null) return;

        // The attributes are changed on the window's own object and written back with
        // setAttributes. Without that write-back the width, height and dim would not take effect.
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // 背景变暗
        lp.dimAmount = 0.45f;

        window.setAttributes(lp);

        // 左右留白
        int sidePadding =dpToPx(24);

        // 给 window 本身 padding
        window.getDecorView().setPadding(
                sidePadding,
                0,
                sidePadding,
                0
        );
    }


    // 刷新选择按钮状态
    private void updateCheckBtnState() {
        check_btn.setSelected(isCheckBtn);
    }

    public LoginDialog createDialog() {
        // The theme is applied by creating a new dialog instead of styling this one, which is why
        // the fields below belong to this instance while the new one is displayed.
        loginDialog = new LoginDialog(context, R.style.CustomProgressDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.login_view_j, null);

        user_agreement = contentView.findViewById(R.id.user_agreement);
        check_btn = contentView.findViewById(R.id.check_btn);
        back_btn = contentView.findViewById(R.id.back_btn);
        privacy_policy = contentView.findViewById(R.id.privacy_policy);
        privacy_policy_dec_text = contentView.findViewById(R.id.privacy_policy_dec_text);
        username_edittext = contentView.findViewById(R.id.username_edittext);
        password_edittext = contentView.findViewById(R.id.password_edittext);
        register_btn = contentView.findViewById(R.id.register_btn);
        login_btn = contentView.findViewById(R.id.login_btn);
        forgot_password_info_text =  contentView.findViewById(R.id.forgot_password_info_text);
        forgot_password_btn =  contentView.findViewById(R.id.forgot_password_btn);

        // 点击注册按钮监听事件
        register_btn.setOnClickListener( new LoginrListner());

        // 点击登录按钮监听事件
        login_btn.setOnClickListener( new LoginListner());

        // 点击忘记密码按钮监听事件
        forgot_password_btn.setOnClickListener(new ForgotPWDListner());
        // 复制忘记密码联系方式内容
        forgot_password_info_text.setOnClickListener(new ForgotPwdCopyListener());

        // 用户协议、隐私政策文本设置手势
        user_agreement.setOnClickListener(new ClickListener());
        // The agreement link, the policy link, the checkbox and the back button share one
        // ClickListener class, which dispatches on the clicked view's id.
        privacy_policy.setOnClickListener(new ClickListener());

        check_btn.setOnClickListener(new ClickListener());
        back_btn.setOnClickListener(new ClickListener());

        loginDialog.setContentView(contentView);
        loginDialog.setCanceledOnTouchOutside(false);  //设置点击空白区域弹窗不消失
        setupDialogWindow(loginDialog);
        return loginDialog;
    }


    /**
     * 跳转到注册页面
     */
    public class LoginrListner implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The login dialog is closed before the register dialog opens, so only one is on
            // screen. The same caller listener is passed on so a later registration still reports
            // back.
            if(loginDialog != null && loginDialog.isShowing()){
                loginDialog.dismiss();
            }
            RegisterDialog registerDialog=new RegisterDialog(context , mLoginRegisterListener);
            registerDialog.createDialog().show();
        }
    }

    /**
     * 登录
     */
    public class LoginListner implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Both values are trimmed, so input of only spaces counts as empty, and the trimmed
            // password is the one sent and stored.
            String username = username_edittext.getEditableText().toString().trim();
            String password = password_edittext.getEditableText().toString().trim();
            if(TextUtils.isEmpty(username) || TextUtils.isEmpty(password)){
                BaseUtils.toast(context, context.getResources().getString(R.string.username_password_empty));
                return;
            }
            ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow( password_edittext.getWindowToken(), 0 );
            // The agreement is checked after the empty check and after the keyboard is hidden. A
            // blank form therefore shows only the empty-field toast, and the agreement hint
            // appears only for filled-in input.
            if(!isCheckBtn){
                privacy_policy_dec_text.setVisibility(View.VISIBLE);
                BaseUtils.toast(context, context.getResources().getString(R.string.privacy_policy_unchecked));
                return;
            }
            progressDialog = CustomProgressDialog.createProDialog(context);
            progressDialog.show();
            BmobUser.loginByAccount(username, password, new LogInListener<UserEntity>() {
                @Override
                public void done(UserEntity user, BmobException e) {
                    // The callback can arrive after the progress dialog is gone, so it is
                    // dismissed only while it is still showing.
                    if(progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    if(user != null){
                        loginDialog.dismiss();
                        BaseUtils.toast(context, context.getResources().getString(R.string.login_success_toast));
                        App.app.user = user;
                        // These static flags let other screens reload user-dependent data the next
                        // time they check them.
                        MyspaceFragment.isUserLoginOrRegister = true;
                        ComStaticDefin.needRefreshWritingAfterLogin = true;

                        // 通知更新写作列表
                        Intent intent = new Intent("broadcast_update_write_list");
                        // Setting the package limits the update broadcast to receivers inside this
                        // app.
                        intent.setPackage(context.getPackageName());
                        context.sendBroadcast(intent);

                        // The saved name, password and login time are written only after the
                        // server accepts the login, so failed attempts leave the stored values
                        // unchanged.
                        SharedPreferencesUtil.putString(context, "param_user_name_key", username);
                        SharedPreferencesUtil.putString(context, "param_user_password_key", password);
                        SharedPreferencesUtil.putLong(context, "param_login_succ_date", System.currentTimeMillis());
                        SharedPreferencesUtil.putBoolean(context, "param_user_agreement", true);
                        // Only a positive VIP type sets the reload flag. A type of zero or a
                        // negative type leaves it as it was.
                        if(user.getVipType() > 0) ComStaticDefin.isReloadClassifyData = true;

                        if(mLoginRegisterListener != null) mLoginRegisterListener.loginRegisterSucc();
                    }else {
                        // The failure toast shows the exception's text directly, and the caller is
                        // told through loginRegisterFail.
                        BaseUtils.toast(context, e.toString());
                        if(mLoginRegisterListener != null) mLoginRegisterListener.loginRegisterFail();
                    }
                }
            });

        }
    }

    /**
     * 忘记密码
     */
    public class ForgotPWDListner implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (!isClickForgotPwd) {
                // The fallback contact is used when no setting is returned. Otherwise the
                // setting's third value replaces it.
                SettParam settParam = ComBusinessUtils.getInstance().getSettParam("iL5V888U");
                String forgetContact = "1234567890";
                if(settParam != null) forgetContact = settParam.getSettThree();
                forgot_password_info_text.setText(ComUtils.buildForgotPwdInfoText(context,forgetContact));
                forgot_password_info_text.setVisibility(View.VISIBLE);
            } else {
                forgot_password_info_text.setVisibility(View.GONE);
            }
            // The flag flips after every click, so the first click shows the text, the second
            // hides it, and so on.
            isClickForgotPwd = !isClickForgotPwd;

        }
    }

    /**
     * 复制忘记密码联系方式内容
     */
    public class ForgotPwdCopyListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
           // This copies whatever the info text currently displays, which is the string built on
           // the most recent show.
           ComUtils.copyForgotPwdKefuContact(context, forgot_password_info_text.getText().toString());
        }
    }

    public class ClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            if(user_agreement.getId() == v.getId()){
                ComBusinessUtils.getInstance().loadViewView(context, context.getResources().getString(R.string.user_agreement_agree3), "http://www.vendor.example/yyyfjj_yhxy");
            }else if (privacy_policy.getId() == v.getId()){
                ComBusinessUtils.getInstance().loadViewView(context, context.getResources().getString(R.string.user_agreement_agree5), "http://www.vendor.example/yyyfjj_yszc");
            }else if(check_btn.getId() == v.getId()){
                // Ticking the box hides the agreement hint. Unticking does not show it again until
                // the next login attempt without the tick.
                isCheckBtn = !isCheckBtn;
                updateCheckBtnState();
                if(isCheckBtn){
                    privacy_policy_dec_text.setVisibility(View.GONE);
                }
            }else if (back_btn.getId() == v.getId()){
                // Only the displayed dialog is dismissed. The field values stay on the creating
                // instance.
                loginDialog.dismiss();
            }
        }
    }
}
