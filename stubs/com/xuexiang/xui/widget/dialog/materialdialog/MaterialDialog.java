/*
 * Stand-in for XUI (com.xuexiang.xui, not served by any registry): a message dialog with title,
 * content and up to two buttons, shown as a platform AlertDialog.
 */
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Unlike the XUI class, which is itself a Dialog, this stub only wraps a platform AlertDialog and
 * passes isShowing and dismiss through to it. The builder offers no neutral button, so a callback
 * is only ever given DialogAction.POSITIVE or DialogAction.NEGATIVE.
 */
public class MaterialDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private final AlertDialog dialog;

    private MaterialDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private GravityEnum contentGravity;
        private boolean canceledOnTouchOutside = true;
        private boolean autoDismiss = true;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentGravity(GravityEnum gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceled) {
            this.canceledOnTouchOutside = canceled;
            return this;
        }

        public Builder positiveText(int textRes) {
            this.positiveText = context.getText(textRes);
            return this;
        }

        public Builder negativeText(int textRes) {
            this.negativeText = context.getText(textRes);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        /** true (the default): a button press closes the dialog after its callback; false: only the callback decides. */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public MaterialDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content);
            // Listeners are attached to the buttons after show() so that autoDismiss(false) can keep it open.
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, null);
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, null);
            }
            AlertDialog alert = builder.create();
            alert.setCanceledOnTouchOutside(canceledOnTouchOutside);
            MaterialDialog result = new MaterialDialog(alert);
            alert.show();
            hook(result, DialogInterface.BUTTON_POSITIVE, DialogAction.POSITIVE, onPositive);
            hook(result, DialogInterface.BUTTON_NEGATIVE, DialogAction.NEGATIVE, onNegative);
            if (contentGravity != null) {
                TextView message = alert.findViewById(android.R.id.message);
                if (message != null) {
                    message.setGravity(contentGravity == GravityEnum.CENTER ? Gravity.CENTER_HORIZONTAL
                            : contentGravity == GravityEnum.END ? Gravity.END : Gravity.START);
                }
            }
            return result;
        }

        private void hook(final MaterialDialog result, int which, final DialogAction action,
                          final SingleButtonCallback callback) {
            Button button = result.dialog.getButton(which);
            if (button == null) {
                return;
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onClick(result, action);
                    }
                    if (autoDismiss) {
                        result.dismiss();
                    }
                }
            });
        }
    }
}
