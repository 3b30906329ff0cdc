/*
 * Lets the user pick a sleep-timer length of 1 to 60 minutes, and sends a start or cancel action
 * to AudioPlayerService through startService. onCreateDialog inflates the layout, sets up and
 * styles the picker, and wires three buttons before returning an AlertDialog. onStart then makes
 * that dialog's window transparent, full width and dimmed, with side insets. The picker is styled
 * twice: once right away, and again from a Runnable posted to the picker.
 */
package com.sollevo.en.grammar.jetpack.media3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.media3.common.util.UnstableApi;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.utils.BaseUtils;

public class SleepTimerDialog extends DialogFragment {
    public static final String TAG = "SleepTimerDialog";

    // 兜底：在下一次 layout/draw 后再把样式刷到子 EditText 上
    public static void stylePickerDeferred(SleepTimerDialog dlg, NumberPicker picker) {
        // Runs from the Runnable posted in onCreateDialog, so this second styling pass happens
        // after the picker has handled its queued work rather than during dialog creation.
        dlg.styleNumberPicker(picker);
    }

    // 统一样式：把每个子 EditText 的颜色、字号、字体、对齐、去 padding 全改掉
    private void styleNumberPicker(NumberPicker picker) {
        // Any failure is swallowed, so styling is best-effort. This includes requireContext
        // throwing IllegalStateException when the posted pass runs after the fragment has
        // detached.
        try {
            int color = ContextCompat.getColor(requireContext(), R.color.public_mian_btn_press_color);
            Typeface font = ResourcesCompat.getFont(requireContext(), R.font.ali_shuheiti_bold);

            int count = picker.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = picker.getChildAt(i);
                // Only EditText children get the styling; the picker's other children are left as
                // they are.
                if (child instanceof EditText) {
                    EditText et = (EditText) child;

                    // 启用居中
                    et.setGravity(Gravity.CENTER);
                    // 启用文本对齐居中
                    et.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    // 去掉行高里的多余 padding，避免字形上下偏移
                    et.setIncludeFontPadding(false);
                    // Keeps the vertical padding but zeroes the horizontal padding, so the
                    // centered digits are not pushed off center.
                    et.setPadding(0, et.getPaddingTop(), 0, et.getPaddingBottom());

                    // 样式
                    et.setTextColor(color);
                    // SP units make the digits scale with the user's font-size setting.
                    et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28); // 你可按设计稿调
                    // getFont can return null; the EditText then keeps its default typeface.
                    if (font != null) et.setTypeface(font);
                }
            }
        } catch (Throwable ignore) {
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Context ctx = requireContext();
        // Inflated with no parent because the AlertDialog takes the view through setView below.
        View dialogView = LayoutInflater.from(ctx).inflate(R.layout.dialog_sleep_timer, null, false);

        // 找控件
        NumberPicker picker = dialogView.findViewById(R.id.number_picker_minutes);
        TextView btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
        TextView btnCancelTimer = dialogView.findViewById(R.id.btn_cancel_timer);

        // 配置 NumberPicker
        picker.setMinValue(1);
        picker.setMaxValue(60);
        picker.setValue(20);                        // 默认 20 分钟
        picker.setWrapSelectorWheel(false);         // 不循环
        // Blocks focus on the inner EditText, so the value changes only by scrolling the wheel and
        // no keyboard opens for typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // 先刷一遍
        styleNumberPicker(picker);
        // 再在下一帧兜底一次
        picker.post(() -> stylePickerDeferred(this, picker));
        // 创建 AlertDialog
        AlertDialog alertDialog = new AlertDialog.Builder(ctx, R.style.CustomProgressDialog)
                .setView(dialogView)
                .create();

        // 设置按钮逻辑
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @OptIn(markerClass = UnstableApi.class)
            @Override
            public void onClick(View v) {
                // Always within the 1..60 range set above, so the service never gets zero or a
                // negative duration.
                int minutes = picker.getValue();
                // 启动睡眠定时服务
                Intent intent = new Intent(ctx, AudioPlayerService.class);
                // The action string and the extra key are what the service has to match; minutes
                // is sent as an int.
                intent.setAction("com.sollevo.en.grammar.action.START_SLEEP_TIMER");
                intent.putExtra("extra_sleep_minutes", minutes);
                ctx.startService(intent);

                BaseUtils.toastLong(ctx, "您已成功设置"+minutes+"分钟后停止播放");
                dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnCancelTimer.setOnClickListener(new View.OnClickListener() {
            @OptIn(markerClass = UnstableApi.class)
            @Override
            public void onClick(View v) {
                // 取消服务里的定时
                Intent intent = new Intent(ctx, AudioPlayerService.class);
                intent.setAction("com.sollevo.en.grammar.action.CANCEL_SLEEP_TIMER");
                ctx.startService(intent);

                BaseUtils.toast(ctx, "已取消已有计时");
                dismiss();
            }
        });

        // The three buttons belong to the custom view, not to the AlertDialog, so each handler
        // calls dismiss itself.
        return alertDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            Window w = d.getWindow();
            if (w != null) {
                // A transparent window background lets the layout's own background and shape show.
                w.setBackgroundDrawableResource(android.R.color.transparent);
                // 使用固定的 window 背景稍微调低遮罩不透明度
                WindowManager.LayoutParams lp = w.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.dimAmount = 0.45f;
                // Width and dim changes take effect only once the modified attributes are set back
                // on the window.
                w.setAttributes(lp);
                // 关键：给 window 的 decorView 设置左右 padding（28dp）
                int edgeDp = 28;
                // Converts 28dp to pixels for the current screen; at density 3.0 this gives 84px
                // per side.
                int edgePx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, edgeDp, getResources().getDisplayMetrics());

                // 这里用 window 的 decorView 来设置 padding，这样最终 attached view 的布局
                // 的左右边距会体现为与屏幕边缘的间距（效果等同于用 margin）
                w.getDecorView().setPadding(edgePx, 0, edgePx, 0);
            }
        }
    }
}
