/*
 * Confirmation dialog with up to three buttons plus description, link and hint texts. The caller
 * sets the strings and visibility flags through the setters, then shows the dialog. onCreate
 * inflates the layout, sizes the window and copies the stored values into the views once via
 * initData. Each button forwards to the matching OnClickListener callback and then dismisses.
 */
package com.sollevo.en.grammar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sollevo.en.grammar.R;

public class DownYunDialog extends Dialog implements View.OnClickListener {

    TextView pub_dialog_title, pub_dialog_message;
    TextView pub_dialog_three_text, pub_submit_text, pub_cancel_text, dialog_down_des_text, down_yunpan_content_text, down_hint_text;
    String message, title, submitStr, cancelStr, threeStr;
    /**
     * Both optional buttons stay hidden unless the caller turns them on before the dialog is
     * created.
     */
    boolean isShowThree = false, isShowCancel = false;
    OnClickListener onClickListener;
    String downDesText, downContentText, downHintText;
    Context context;

    /**
     * onClick calls the listener without a null check, so it must be non-null.
     */
    public DownYunDialog(@NonNull Context context, OnClickListener onClickListener) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    private void initView() {
        pub_dialog_title = findViewById(R.id.pub_dialog_title);
        pub_dialog_message = findViewById(R.id.pub_dialog_message);
        pub_submit_text = findViewById(R.id.pub_submit_text);
        pub_cancel_text = findViewById(R.id.pub_cancel_text);
        pub_dialog_three_text = findViewById(R.id.pub_dialog_three_text);
        dialog_down_des_text = findViewById(R.id.dialog_down_des_text);
        down_yunpan_content_text = findViewById(R.id.down_yunpan_content_text);
        down_hint_text = findViewById(R.id.down_hint_text);
        pub_submit_text.setOnClickListener(this);
        pub_cancel_text.setOnClickListener(this);
        pub_dialog_three_text.setOnClickListener(this);
    }


    /**
     * Null or empty strings leave the layout's default text in place. Because onCreate calls this
     * only once, setters used after the first show take effect only if initData is called again.
     */
    public void initData() {
        if (!TextUtils.isEmpty(message))
            pub_dialog_message.setText(message);
        if (!TextUtils.isEmpty(title))
            pub_dialog_title.setText(title);
        if (!TextUtils.isEmpty(submitStr))
            pub_submit_text.setText(submitStr);
        if (!TextUtils.isEmpty(cancelStr))
            pub_cancel_text.setText(cancelStr);
        if (!TextUtils.isEmpty(threeStr))
            pub_dialog_three_text.setText(threeStr);
        if (isShowCancel)
            pub_cancel_text.setVisibility(View.VISIBLE);
        else
            pub_cancel_text.setVisibility(View.GONE);
        if (isShowThree)
            pub_dialog_three_text.setVisibility(View.VISIBLE);
        else
            pub_dialog_three_text.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(downDesText)) {
            // Turns the literal four-character sequence backslash, n, backslash, n into two real
            // line breaks, for text whose escapes were stored as plain characters. A single
            // backslash-n is left unchanged.
            String desText = downDesText.replace("\\n\\n", "\n\n");
            dialog_down_des_text.setText(desText);
        }
        if (!TextUtils.isEmpty(downContentText)) {
            // Prefixes the content with the yun_link_des_str string resource.
            down_yunpan_content_text.setText(context.getString(R.string.yun_link_des_str) + downContentText);
        }
        if (!TextUtils.isEmpty(downHintText))
            down_hint_text.setText(downHintText);
    }

    @Override
    public void onClick(View view) {
        // Each callback runs before dismiss, so it sees the dialog still showing.
        if (view.getId() == R.id.pub_submit_text) {
            onClickListener.submit();
            dismiss();
        } else if (view.getId() == R.id.pub_cancel_text) {
            onClickListener.cancel();
            dismiss();
        } else if (view.getId() == R.id.pub_dialog_three_text) {
            onClickListener.threeClick();
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_down_yun_layout_j);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full width and content height. The 60px side padding on the decor view is in raw pixels,
        // not dp, and keeps the dialog off the screen edges.
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(60, 0, 60, 0);
        getWindow().setAttributes(params);
        initView();
        initData();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubmitStr(String submitStr) {
        this.submitStr = submitStr;
    }

    public void setThreeStr(String threeStr) {
        this.threeStr = threeStr;
    }

    /**
     * An overload of Dialog.setTitle, not an override: it only stores the text for
     * pub_dialog_title and leaves the window title alone.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
    }

    public void setIsShowCancel(boolean isShowCancel) {
        this.isShowCancel = isShowCancel;
    }

    public void setIsShowThree(boolean isShowThree) {
        this.isShowThree = isShowThree;
    }


    public void setDownDesText(String downDesText) {
        this.downDesText = downDesText;
    }

    public void setDownContentText(String downContentText) {
        this.downContentText = downContentText;
    }

    public void setDownHintText(String downHintText) {
        this.downHintText = downHintText;
    }

    /**
     * Callbacks for the submit, cancel and third buttons; the dialog dismisses itself after each
     * one.
     */
    public interface OnClickListener {
        void submit();

        void cancel();

        void threeClick();
    }
}
