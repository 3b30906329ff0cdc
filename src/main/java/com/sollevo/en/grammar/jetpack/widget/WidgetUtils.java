/*
 * Static factories for loading indicators from the xui widget library: a styled LoadingDialog,
 * plain dialogs with or without a message, and a loader that is either a dialog or an inline
 * layout.
 */
package com.sollevo.en.grammar.jetpack.widget;

import android.content.Context;

import com.sollevo.en.grammar.R;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.progress.loading.IMessageLoader;
import com.xuexiang.xui.widget.progress.loading.LoadingViewLayout;

public final class WidgetUtils {
    /**
     * Returns a dialog styled with the loading drawable at 0.6 scale, red tint and speed 8. It has
     * no message, does not dim the screen behind it, and closes on a touch outside.
     */
    public static LoadingDialog getLoadingDialog(Context context){
        LoadingDialog loadingDialogInstance = new LoadingDialog(context)
                .setIconScale(0.6F)
                .setLoadingIcon(R.drawable.loading)
                .setLoadingColor(context.getResources().getColor(R.color.red))
                .setLoadingSpeed(8);
        loadingDialogInstance.updateMessage(null);
        loadingDialogInstance.setCanceledOnTouchOutside(true);
        loadingDialogInstance.getWindow().setDimAmount(0f);
        return loadingDialogInstance;
    }

    /**
     * 获取加载loading
     *
     * @return 返回loading实例
     */
    public static IMessageLoader getMessageLoader(boolean isDiag, Context context) {
        // true gives a dialog and false an inline LoadingViewLayout; both are used through
        // IMessageLoader.
        return isDiag ? new LoadingDialog(context) : new LoadingViewLayout(context);
    }

    public static MiniLoadingDialog getMiniLoadingDialog(Context context){
        return new MiniLoadingDialog(context);
    }

    /**
     * Pass the dialog from an earlier call to reuse it; null builds a new one with
     * getLoadingDialog. The dialog is shown on every call, so keep the return value to update or
     * dismiss it later.
     */
    public static LoadingDialog updateLoadingMessage(LoadingDialog dialog, Context context, String message){
        if(dialog==null)dialog=getLoadingDialog(context);
        dialog.updateMessage(message);
        dialog.show();
        return dialog;
    }

    public static MiniLoadingDialog getMiniLoadingDialog(Context context, String message){
        return new MiniLoadingDialog(context, message);
    }

    public static LoadingDialog getLoadingDialog(Context context, String message){
        return new LoadingDialog(context, message);
    }
}
