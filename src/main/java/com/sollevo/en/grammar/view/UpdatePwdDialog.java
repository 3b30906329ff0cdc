/*
 * Lets a signed-in user change their Bmob account password from a dialog whose layout is set in
 * onCreate. The submit listener checks the three trimmed fields, hides the keyboard, shows a
 * loading dialog and calls updatePassword, whose callback reports the result in a confirm dialog.
 * Confirming after a success closes this dialog and logs in again with the new password,
 * refreshing App.app.user and the saved credentials, or opens LoginDialog if that login fails. A
 * separate toggle shows or hides a support-contact hint, and tapping the hint copies its text.
 */
package com.sollevo.en.grammar.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.UpdateListener;

import com.sollevo.en.grammar.App;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.entity.SettParam;
import com.sollevo.en.grammar.entity.UserEntity;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.myspace.fragment.MyspaceFragment;
import com.sollevo.en.grammar.source.ComBusinessUtils;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.ComUtils;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

/**
 * @description: 修改密码
 */
@SuppressLint("InflateParams")
public class UpdatePwdDialog extends Dialog {

	private Context context;
	private EditText pwd_original_edittext; //旧密码
	private EditText password_edittext; //新密码
	private EditText password_re_edittext; //重复密码
	private TextView forgot_password_info_text; //忘记密码提示
	private  ImageView back_btn;//退出
	private TextView update_submit_btn;//提交按钮
	private TextView update_pwd_forgot; //忘记密码
	ComListener.LoginRegisterListener mLoginRegisterListener;
	/**
	 * Tracks whether the support hint is showing; it flips on every tap of the forgot-password
	 * link.
	 */
	boolean isShowForgotPwdInfo = false;
	/**
	 * Set when the password update succeeds and read when the result dialog is confirmed.
	 */
	boolean isSuccess = false;
	private LoadingDialog mLoadingDialog; //进度圈
	/**
	 * @param context 上下文
	 * @param loginRegisterListener 登录监听
	 */
	public UpdatePwdDialog(Context context, ComListener.LoginRegisterListener loginRegisterListener){
		super(context, R.style.CustomProgressDialog);
		this.context = context;
		this.mLoginRegisterListener = loginRegisterListener;
	}


	/**
	 * Converts dp to pixels for the current screen density, e.g. 24 dp at density 2.0 gives 48 px;
	 * the int cast drops any fraction.
	 */
	private int dp(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	/**
	 *  UI设置
	 */
	private void setupDialogWindow() {
		Window window = getWindow();
		if (window == null) return;

		// 关键：让 Dialog 占满宽度，但两侧留边距（用 decorView 内边距控制）
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width  = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		lp.dimAmount = 0.45f; // 背景蒙层暗度
		window.setAttributes(lp);

		// Because the window is forced to MATCH_PARENT width, padding the decor view is what
		// leaves the 24 dp gap on each side.
		int h = dp(24); // 左右各 24dp 边距
		window.getDecorView().setPadding(h, 0, h, 0);
	}

	// 初始化view
	public void initView() {
		back_btn = findViewById(R.id.back_btn);
		pwd_original_edittext = findViewById(R.id.pwd_original_edittext); //旧密码
		password_edittext = findViewById(R.id.password_edittext); //新密码
		password_re_edittext = findViewById(R.id.password_re_edittext); //重复密码
		forgot_password_info_text = findViewById(R.id.forgot_password_info_text); //忘记密码提示
		update_submit_btn = findViewById(R.id.update_submit_btn); //提交按钮
		update_pwd_forgot = findViewById(R.id.update_pwd_forgot); //忘记密码
		back_btn.setOnClickListener(new BackListener());
		update_submit_btn.setOnClickListener(new RegisterListner());
		update_pwd_forgot.setOnClickListener(new UpdateForgotListener());
		forgot_password_info_text.setOnClickListener(new ForgotPwdCopyListener());
	}

	/**
	 * 退出
	 */
	public class BackListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			dismiss();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_pwd_view_j);
		// Taps outside the dialog do not close it; the back key and the back button still do.
		setCanceledOnTouchOutside(false);
		setupDialogWindow();
		// This must come after setContentView, because findViewById only searches the content that
		// has already been set.
		initView();
	}

	/**
	 * 修改密码
	 */
	public class RegisterListner implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Values are trimmed before every check, so surrounding spaces never count: "12345 "
			// trims to 5 characters and fails the 6-character rule below.
			String pwd_original_edittext_str = pwd_original_edittext.getEditableText().toString().trim(); //旧密码
			String password_edittext_str = password_edittext.getEditableText().toString().trim(); //新密码
			String password_re_edittext_str = password_re_edittext.getEditableText().toString().trim(); //重复密码

			if ((TextUtils.isEmpty(pwd_original_edittext_str))) {
				BaseUtils.toast(context, R.string.update_pwd_original_empty);
				return;
			}
			if ((TextUtils.isEmpty(password_edittext_str)) || (TextUtils.isEmpty(password_re_edittext_str))) {
				BaseUtils.toast(context, R.string.update_pwd_new_empty);
				return;
			}

			// Checks run in order and stop at the first failure, so a pair that is both short and
			// mismatched gets the length message, not the mismatch message.
			if ((password_edittext_str.length() < 6) || (password_re_edittext_str.length() < 6)) {
				BaseUtils.toast(context, R.string.pwd_num_6);
				return;
			}

			if (!(password_edittext_str.equals(password_re_edittext_str))) {
				BaseUtils.toast(context, R.string.pwd_re_error);
				return;
			}

			//隐藏输入键盘
			InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(password_re_edittext.getWindowToken(), 0);
			mLoadingDialog = ComUtils.getInstance().getLoadingDialog(context);
			mLoadingDialog.show();
			// The repeated value equals the new password, as the check above guarantees; the
			// loading dialog shown just before is closed in the update callback.
			updatePassword(pwd_original_edittext_str, password_re_edittext_str);
		}
	}

	private void updatePassword(String oldPwd, String newPwd){
		BmobUser.updateCurrentUserPassword(oldPwd, newPwd, new UpdateListener() {
			@Override
			public void done(BmobException e) {
				if ((mLoadingDialog != null) && (mLoadingDialog.isShowing())) {
					mLoadingDialog.dismiss();
				}

				// Start from the failure text and switch to the success text only when the
				// callback passed no exception.
				String mess = context.getString(R.string.update_pwd_fial);
				if(e == null){
					isSuccess = true;
					mess = context.getString(R.string.update_pwd_success);
				}

				ComUtils.getInstance().getMaterialDialog(context, context.getString(R.string.dialg_title_hint), mess, new ComListener.SubmitCancelListener() {

					@Override
					public void submitMethod(String str) {
						// After a failure, confirming does nothing more and this dialog stays open
						// for another try; cancel closes it in both cases.
						if(isSuccess){
							dismiss();
							//修改成功-自动登陆
							BmobUser.loginByAccount(App.app.user.getUsername(), newPwd, new LogInListener<UserEntity>() {
								@Override
								public void done(UserEntity userEntity, BmobException e) {
									// A non-null user means the login worked: it replaces
									// App.app.user, the fragment flag is set, and the username,
									// new password and login time are saved under fixed preference
									// keys. Otherwise the login dialog opens with the listener
									// given to this dialog's constructor.
									if (userEntity != null) {
										App.app.user = userEntity;
										MyspaceFragment.isUserLoginOrRegister = true;
										SharedPreferencesUtil.putString(context, "param_user_name_key", App.app.user.getUsername());
										SharedPreferencesUtil.putString(context, "param_user_password_key", newPwd);
										SharedPreferencesUtil.putLong(context, "param_login_succ_date", System.currentTimeMillis());
										BaseUtils.toast(context, R.string.update_pwd_auto_login_success);
									} else {
										//登陆失败
										LoginDialog loginDialog = new LoginDialog(context, mLoginRegisterListener);
										loginDialog.createDialog().show();
									}
								}
							});
						}
					}

					@Override
					public void cancelMethod() {
						dismiss();
					}
				});
			}
		});
	}


	/**
	 *  忘记密码点击
	 */
	public class UpdateForgotListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if(!isShowForgotPwdInfo){
				SettParam settParam = ComBusinessUtils.getInstance().getSettParam("iL5V888U");
				// Fallback contact, used only when no SettParam is found for the lookup key.
				String kefuContact = "1234567890";
				if(settParam != null){
					kefuContact = settParam.getSettThree();
				}
				forgot_password_info_text.setText(ComUtils.buildForgotPwdInfoText(context, kefuContact));
				forgot_password_info_text.setVisibility(View.VISIBLE);
			}else {
				forgot_password_info_text.setVisibility(View.GONE);
			}
			// Flipped after the branch, so the next tap takes the other path.
			isShowForgotPwdInfo = !isShowForgotPwdInfo;
		}
	}


	/**
	 * 复制客服联系方式
	 */
	public class ForgotPwdCopyListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Copies the whole hint text built in UpdateForgotListener, not just the contact
			// value.
			ComUtils.copyForgotPwdKefuContact(context, forgot_password_info_text.getText().toString());
		}
	}



}
