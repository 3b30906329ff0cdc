/*
 * A confirmation dialog with a submit button and optional cancel and third buttons. Callers store
 * texts and visibility flags through the setters, then show the dialog. onCreate sizes the window,
 * binds the views in initView and copies the stored values onto them in initData. A tap on any of
 * the three buttons calls the matching listener method and then dismisses the dialog.
 */
package com.sollevo.en.grammar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sollevo.en.grammar.R;

public class PubDialog extends Dialog implements View.OnClickListener {
    /**
     * Must be non-null, because onClick calls it with no null check.
     */
    OnClickListener onClickListener;

    Context context;

    String message;
    String title;
    String submitStr;
    String cancelStr;
    String threeStr;
    /**
     * Both flags default to false, so unless a caller enables them only the submit button is
     * shown.
     */
    boolean isShowThree = false;
    boolean isShowCancel = false;
    View pub_dialog_header;
    TextView pub_dialog_title;
    TextView pub_dialog_message;
    TextView pub_submit_text;
    TextView pub_cancel_text;
    TextView pub_dialog_three_text;

    public PubDialog(@NonNull Context context, OnClickListener onClickListener) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    /**
     * Must run after setContentView, since findViewById only searches the inflated content view.
     */
    private void initView() {
        pub_dialog_header = findViewById(R.id.pub_dialog_header);
        pub_dialog_title = findViewById(R.id.pub_dialog_title);
        pub_dialog_message = findViewById(R.id.pub_dialog_message);
        pub_submit_text = findViewById(R.id.pub_submit_text);
        pub_cancel_text = findViewById(R.id.pub_cancel_text);
        pub_dialog_three_text = findViewById(R.id.pub_dialog_three_text);
        pub_submit_text.setOnClickListener(this);
        pub_cancel_text.setOnClickListener(this);
        pub_dialog_three_text.setOnClickListener(this);
    }

    /**
     * A null or empty string leaves that view's layout text unchanged. An empty title hides the
     * whole header rather than leaving a blank title. Requires initView to have run first.
     */
    public void initData() {
        if (!TextUtils.isEmpty(message)) {
            pub_dialog_message.setText(message);
        }
        if (!TextUtils.isEmpty(title)) {
            pub_dialog_title.setText(title);
            pub_dialog_header.setVisibility(View.VISIBLE);
        } else {
            pub_dialog_header.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(submitStr)) {
            pub_submit_text.setText(submitStr);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            pub_cancel_text.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(threeStr)) {
            pub_dialog_three_text.setText(threeStr);
        }

        pub_cancel_text.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
        pub_dialog_three_text.setVisibility(isShowThree ? View.VISIBLE : View.GONE);
        adjustButtonLayout();
    }

    /**
     * Every visible button gets weight 1, so the visible buttons split the row's width equally.
     * Cancel and the third button also get an 8dp end margin. For example, with both extra buttons
     * shown, buttonCount is 3 and each button takes about a third of the row.
     */
    private void adjustButtonLayout() {
        int buttonCount = 1;
        if (isShowCancel) buttonCount++;
        if (isShowThree) buttonCount++;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pub_submit_text.getLayoutParams();
        params.weight = 1;
        pub_submit_text.setLayoutParams(params);

        if (isShowCancel) {
            params = (LinearLayout.LayoutParams) pub_cancel_text.getLayoutParams();
            params.weight = 1;
            params.setMarginEnd(dpToPx(8));
            pub_cancel_text.setLayoutParams(params);
        }

        if (isShowThree) {
            params = (LinearLayout.LayoutParams) pub_dialog_three_text.getLayoutParams();
            params.weight = 1;
            params.setMarginEnd(dpToPx(8));
            pub_dialog_three_text.setLayoutParams(params);
        }

        // With only submit visible, new params replace the weighted ones, giving the button full
        // width and a fixed 44dp height.
        if (buttonCount == 1) {
            pub_submit_text.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(44)
            ));
        }
    }

    /**
     * Scales dp by the display density and truncates the result. At density 2.75, 8dp gives 22.0,
     * which becomes 22px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()
        );
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so its callback executes while the dialog is still
        // showing.
        int id = v.getId();
        if (id == R.id.pub_submit_text) {
            onClickListener.submit();
            dismiss();
        } else if (id == R.id.pub_cancel_text) {
            onClickListener.cancel();
            dismiss();
        } else if (id == R.id.pub_dialog_three_text) {
            onClickListener.threeClick();
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pub_layout_j);
        Window window = getWindow();
        if (window != null) {
            // Full width with wrapped height, and a 0.45 dim on the content behind the dialog.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.45f; // 遮罩深度可调

            window.setAttributes(params);
            // The horizontal padding on the decor view keeps a 28dp gap on each side, so the
            // full-width window does not touch the screen edges.
            int margin = dpToPx(28);
            window.getDecorView().setPadding(margin, 0, margin, 0);
        }
        // Order matters: initData writes to the fields that initView assigns.
        initView();
        initData();
    }

    /**
     * The setters only store values, and views change only when initData runs. After the dialog is
     * first created, a new value needs another call to the public initData.
     */
    public void setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
    }

    public void setIsShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
    }

    public void setIsShowThree(boolean showThree) {
        isShowThree = showThree;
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

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Exactly one of these methods is called per button tap, before the dialog is dismissed.
     */
    public interface OnClickListener {
        void cancel();

        void submit();

        void threeClick();
    }
}
