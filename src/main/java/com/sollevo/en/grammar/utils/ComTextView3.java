/*
 * TextView whose text color comes from the hex strings in the upColor and downColor attributes.
 * downColor is used while the view is pressed and enabled, and upColor otherwise; each defaults to
 * black. The constructor also replaces the background with an empty StateListDrawable.
 */
package com.sollevo.en.grammar.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sollevo.en.grammar.R;

/**
 * 自定义TextView，示例
 */
public class ComTextView3 extends TextView {


    public ComTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ComTextView);
        String upColor = a.getString(R.styleable.ComTextView_upColor);  //默认颜色
        String downColor = a.getString(R.styleable.ComTextView_downColor);  //点击时颜色
        a.recycle();
        // ColorStateList picks the first state set that matches. The pressed entry must therefore
        // come before the empty set, which matches every state.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, // pressed
                new int[]{}   // default
        };
        if (null==downColor)
            downColor="#000000";
        if (null==upColor)
            upColor="#000000";
        // Colors follow the order of states. Color.parseColor throws IllegalArgumentException for
        // a string it cannot parse.
        int[] colors = new int[]{Color.parseColor(downColor), Color.parseColor(upColor)};
        ColorStateList myColorList = new ColorStateList(states, colors);
        setTextColor(myColorList);
        StateListDrawable bg = new StateListDrawable();
        setBackgroundDrawable(bg);
    }
}
