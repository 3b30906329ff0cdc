/*
 * Factory for a centered progress dialog with a custom style and layout. createProDialog builds a
 * new dialog, stores it in a static field and returns it. Both setMessage overloads write into the
 * message view of that stored dialog, so they must follow a createProDialog call.
 */
package com.sollevo.en.grammar.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sollevo.en.grammar.R;

@SuppressLint("InflateParams")
public class CustomProgressDialog extends Dialog {

    /**
     * Holds the dialog most recently built by either createProDialog overload, together with the
     * Context it was built with.
     */
    private static CustomProgressDialog customProgressDialog = null;

    public CustomProgressDialog(Context context) {
        super(context);
    }

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static CustomProgressDialog createProDialog(Context context) {
        customProgressDialog = new CustomProgressDialog(context,
                R.style.CustomProgressDialog);
        View dialogView = LayoutInflater.from(context).inflate(
                R.layout.custom_dialog_j, null);
        customProgressDialog.setContentView(dialogView);
        // Gravity is set in place on the window's attributes object to center the dialog.
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return customProgressDialog;
    }

    public CustomProgressDialog setMessage(int ms) {
        // Acts on the dialog held in the static field rather than on the instance it is invoked
        // on; the null check skips layouts without a message view.
        TextView tv = customProgressDialog.findViewById(R.id.pro_dialog_message_text);
        if (tv != null)
            tv.setText(ms);
        return customProgressDialog;
    }

    public static CustomProgressDialog setMessage(String str) {
        TextView tv = customProgressDialog.findViewById(R.id.pro_dialog_message_text);
        if (tv != null)
            tv.setText(str);
        return customProgressDialog;
    }

    public static CustomProgressDialog createProDialog(Context context, String ms) {
        customProgressDialog = new CustomProgressDialog(context,
                R.style.CustomProgressDialog);
        View dialogView = LayoutInflater.from(context).inflate(
                R.layout.custom_dialog_j, null);
        customProgressDialog.setContentView(dialogView);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // Runs after setContentView, so the message view can already be found.
        setMessage(ms);
        return customProgressDialog;
    }
}
