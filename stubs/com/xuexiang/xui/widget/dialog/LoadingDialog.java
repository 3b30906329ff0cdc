/*
 * Stand-in for XUI (com.xuexiang.xui, not served by any registry): a borderless loading dialog built
 * in code, a spinner (the platform ProgressBar, or a rotating icon once one is set) over a message.
 */
package com.xuexiang.xui.widget.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xuexiang.xui.widget.progress.loading.IMessageLoader;

/**
 * Builds in code a dark rounded panel on a transparent, title-less window, holding an
 * indeterminate ProgressBar, a hidden ImageView and a message TextView. setLoadingIcon hides the
 * bar and shows the icon, which an endless linear rotation turns once per 8000 ms divided by the
 * speed (speed 4: one turn per 2000 ms). The rotation runs from onStart to onStop. A null or empty
 * message hides the text view.
 */
public class LoadingDialog extends Dialog implements IMessageLoader {
    /** One turn of the icon takes this long at speed 1; speed n makes it n times faster. */
    private static final long TURN_MS_AT_SPEED_1 = 8000;

    private final ProgressBar progressBar;
    private final ImageView iconView;
    private final TextView messageView;
    private final ObjectAnimator rotation;

    public LoadingDialog(Context context) {
        this(context, null);
    }

    public LoadingDialog(Context context, String message) {
        this(context, message, 48);
    }

    /** sizeDp: edge of the spinner in dp. */
    LoadingDialog(Context context, String message, int sizeDp) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (sizeDp * density);
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth(size + 2 * pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iconView.setVisibility(View.GONE);
        root.addView(iconView, new LinearLayout.LayoutParams(size, size));

        messageView = new TextView(context);
        messageView.setTextColor(0xFFFFFFFF);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad / 2, 0, 0);
        root.addView(messageView);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        rotation = ObjectAnimator.ofFloat(iconView, View.ROTATION, 0f, 360f);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setDuration(TURN_MS_AT_SPEED_1);
        updateMessage(message);
    }

    /** Replaces the platform spinner with the drawable iconRes, turning round. */
    public LoadingDialog setLoadingIcon(int iconRes) {
        iconView.setImageResource(iconRes);
        iconView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        return this;
    }

    public LoadingDialog setIconScale(float scale) {
        iconView.setScaleX(scale);
        iconView.setScaleY(scale);
        progressBar.setScaleX(scale);
        progressBar.setScaleY(scale);
        return this;
    }

    /** Turns per 8 seconds; at least 1. */
    public LoadingDialog setLoadingSpeed(int speed) {
        rotation.setDuration(TURN_MS_AT_SPEED_1 / Math.max(1, speed));
        return this;
    }

    public LoadingDialog setLoadingColor(int color) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return this;
    }

    @Override
    public void updateMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        rotation.start();
    }

    @Override
    protected void onStop() {
        rotation.cancel();
        super.onStop();
    }
}
