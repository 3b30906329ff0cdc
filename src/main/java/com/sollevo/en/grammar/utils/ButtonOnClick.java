/*
 * Single-choice dialog listener that saves the tapped list position as the int preference playType
 * and then closes the dialog. BaseUtils.setPlayType installs it.
 */
package com.sollevo.en.grammar.utils;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public class ButtonOnClick implements DialogInterface.OnClickListener {
    private int index;
    private SharedPreferences.Editor editor;

    public ButtonOnClick(int index, SharedPreferences preferences) {
        this.index = index;
        editor=preferences.edit();
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        // List items report positions 0 and up, while dialog buttons report negative constants, so
        // only item taps are saved.
        if (whichButton >= 0) {
            this.index = whichButton;
            editor.putInt("playType",whichButton);
            editor.commit();
            dialog.dismiss();  //添加这句话无论点击的是哪个item都会直接关闭这个对话框
        }
    }
}
