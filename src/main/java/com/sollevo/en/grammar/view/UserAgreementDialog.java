/*
 * Builds a consent dialog that cannot be cancelled, with links to the user agreement and privacy
 * policy plus agree and disagree buttons, and forwards each tap to a UserAgreementListener
 * supplied by the caller. Callers use the listener constructor and then show the dialog returned
 * by createDialog. That call inflates the layout into a second instance created with the themed
 * constructor.
 */
package com.sollevo.en.grammar.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.utils.BaseUtils;

/**
 * @Description 用户协议
 */
@SuppressLint("InflateParams")
public class UserAgreementDialog extends Dialog {

	private TextView user_agreement_info_text; //协议文案
	private TextView user_agreement; //用户协议
	private TextView privacy_policy; //隐私政策
	private TextView user_agreement_btn; //我已阅读并同意
	private TextView user_agreement_dont_agree_btn; //我不同意

	private Context context;
	/**
	 * Holds the themed instance that createDialog builds and returns.
	 */
	private UserAgreementDialog userAgreementDialog;

	private UserAgreementListener userAgreementListener;

	public UserAgreementDialog(Context context, UserAgreementListener userAgreementListener) {
		super(context);
		this.context = context;
		this.userAgreementListener = userAgreementListener;
	}

	/**
	 * Leaves userAgreementListener unset; an instance made this way only hosts the content view,
	 * while its click listeners belong to the creating instance.
	 */
	public UserAgreementDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public UserAgreementDialog createDialog() {
		userAgreementDialog = new UserAgreementDialog(context, R.style.CustomProgressDialog);
		View dialogView = LayoutInflater.from(context).inflate(R.layout.user_agreement_view_j, null);
		user_agreement_info_text = dialogView.findViewById(R.id.user_agreement_info_text);
		user_agreement = dialogView.findViewById(R.id.user_agreement);
		privacy_policy = dialogView.findViewById(R.id.privacy_policy);
		user_agreement_btn = dialogView.findViewById(R.id.user_agreement_btn);
		user_agreement_dont_agree_btn = dialogView.findViewById(R.id.user_agreement_dont_agree_btn);

		// The intro text is the two string resources with the current app name between them.
		user_agreement_info_text.setText(context.getResources().getString(R.string.user_agreement_info1) +
		BaseUtils.getCurrentAppName(context) + context.getResources().getString(R.string.user_agreement_info2));
		user_agreement.setOnClickListener(new UserAgreementClicklistener());
		privacy_policy.setOnClickListener(new UserPrivacyPolicyLickListener());
		user_agreement_btn.setOnClickListener(new UserAgreementAgreeListener());
		user_agreement_dont_agree_btn.setOnClickListener(new UserAgreementDontAgreeListener());

		userAgreementDialog.setContentView(dialogView);
		// Neither the back key nor a tap outside closes it, and the button handlers here do not
		// dismiss it themselves.
		userAgreementDialog.setCancelable(false);
		userAgreementDialog.setCanceledOnTouchOutside(false);
		return userAgreementDialog;
	}

	/**
	 * 用户协议
	 */
	public class UserAgreementClicklistener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Inner classes resolve userAgreementListener on the instance that ran createDialog,
			// which holds the listener passed to the constructor.
			userAgreementListener.UserAgreementClicklistener();
		}
	}

	/**
	 * 隐私政策
	 */
	public class UserPrivacyPolicyLickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			userAgreementListener.UserPrivacyPolicyLickListener();
		}
	}

	/**
	 * 我已阅读并同意
	 */
	public class UserAgreementAgreeListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			userAgreementListener.UserAgreementAgreeListener();
		}
	}

	/**
	 * 我不同意
	 */
	public class UserAgreementDontAgreeListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			userAgreementListener.UserAgreementDontAgreeListener();
		}
	}

	/**
	 * Each method matches one clickable view and is called on the main thread when that view is
	 * clicked.
	 */
	public interface UserAgreementListener{

		/**
		 * 用户协议
		 */
		void UserAgreementClicklistener();

		/**
		 * 隐私政策
		 */
		void UserPrivacyPolicyLickListener();

		/**
		 * 我已阅读并同意
		 */
		void UserAgreementAgreeListener();

		/**
		 * 我不同意
		 */
		void UserAgreementDontAgreeListener();
	}
}
