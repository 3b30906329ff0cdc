/*
 * Helpers for the forgot-password support text, clipboard copying, and XUI loading and message
 * dialogs. buildForgotPwdInfoText builds the text from string resources. copyForgotPwdKefuContact
 * pulls the part between the colon and the next comma back out of such a text, copies it and
 * reports the outcome through BaseUtils toasts. The static helpers need no instance; the dialog
 * methods need one from getInstance, which returns a new object on each call.
 */
package com.sollevo.en.grammar.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.GravityEnum;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * 工具类
 */
public class ComUtils {



    private ComUtils() {
    }

    public static ComUtils getInstance() {
        return new ComUtils();
    }

    public static String buildForgotPwdInfoText(Context context, String kefuWechat) {
        // The prefix resource is formatted with kefuWechat as its argument, then a space and a
        // second resource string are appended. copyForgotPwdKefuContact can recover the id only if
        // the formatted text has it between a colon and a comma.
        return context.getString(R.string.forgot_pwd_info_prefix, kefuWechat) + " " + context.getString(R.string.ebook_annotation_copy);
    }

    public static void copyForgotPwdKefuContact(Context context, String infoText) {
        // An empty extraction and a clipboard failure both show the same failure toast.
        String wechat = extractBetweenColonAndComma(infoText);
        if (TextUtils.isEmpty(wechat)) {
            BaseUtils.toast(context, R.string.pay_copy_wx_failure);
            return;
        }
        if (copyText(context, wechat)) {
            BaseUtils.toast(context, R.string.pay_copy_wx_success);
        } else {
            BaseUtils.toast(context, R.string.pay_copy_wx_failure);
        }
    }

    public static String extractBetweenColonAndComma(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // The ASCII colon is used when present; the full-width one is searched only when there is
        // no ASCII colon. Example: in "WeChat: abc123, thanks" the colon is at 6 and the comma at
        // 14, so substring(7, 14) trimmed gives "abc123".
        int colonIndex = text.indexOf(':');
        if (colonIndex < 0) {
            colonIndex = text.indexOf('：');
        }
        if (colonIndex < 0) {
            return "";
        }
        // The earlier of a full-width comma and an ASCII comma is used. Both
        // searches start at the colon.
        int commaIndex = text.indexOf('，', colonIndex);
        int asciiCommaIndex = text.indexOf(',', colonIndex);
        if (commaIndex < 0 || (asciiCommaIndex >= 0 && asciiCommaIndex < commaIndex)) {
            commaIndex = asciiCommaIndex;
        }
        // This covers the no-comma case, where commaIndex is -1. A comma directly after the colon
        // passes this check and yields an empty string through substring.
        if (commaIndex <= colonIndex) {
            return "";
        }
        return text.substring(colonIndex + 1, commaIndex).trim();
    }

    /**
     * Behaves like BaseUtils.copyText: any exception becomes false.
     */
    public static boolean copyText(Context context, String content) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", content);
            cmb.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取设备的唯一标识：（需要申请权限）IMEI
     *
     * @param context
     * @return
     */
    public String getImei(Context context) {
        //获取TelephonyManager对象
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        //获取手机IMEI码
        return telephonyManager.getDeviceId();
    }

    /**
     * 加载进度条
     *
     * @return
     */
    public LoadingDialog getLoadingDialog(Context context) {
        LoadingDialog loadingDialog = WidgetUtils.getLoadingDialog(context)
                .setLoadingIcon(R.drawable.loading)
                .setIconScale(0.5f)
                .setLoadingSpeed(8);
        // Cancelable, so the back key can dismiss the dialog.
        loadingDialog.setCancelable(true);
        return loadingDialog;
    }

    /**
     * 对话框
     *
     * @param context 上下文组件
     * @param title   标题
     * @param contont 内容
     */
    public void getMaterialDialog(Context context, String title, String contont) {
        // autoDismiss(false) keeps the dialog open after a button press, so the positive callback
        // dismisses it itself. Touches outside the dialog do not close it either.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(title)
                .content(contont)
                .contentGravity(GravityEnum.START)
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveText(R.string.dialog_submit)
                .autoDismiss(false)
                .show();
    }

    /**
     * 对话框
     *
     * @param context 上下文组件
     * @param title   标题
     * @param contont 内容
     */
    public void getMaterialDialog(Context context, String title, String contont, ComListener.SubmitCancelListener mSubmitCancelListener) {
        // Each button dismisses the dialog before notifying the listener. submitMethod always
        // receives an empty string.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(title)
                .content(contont)
                .contentGravity(GravityEnum.START)
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        mSubmitCancelListener.submitMethod("");
                    }
                })
                .positiveText(R.string.dialog_submit)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        mSubmitCancelListener.cancelMethod();
                    }
                })
                .negativeText(R.string.dialog_cancel).autoDismiss(false)
                .show();
    }
}
