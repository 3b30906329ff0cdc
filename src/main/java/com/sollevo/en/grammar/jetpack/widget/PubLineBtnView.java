/*
 * Builds a one-row button from pub_line_btn_layout_j, taking its icon and label from the
 * lineBtnIcon and lineBtnText XML attributes, with setters to change the icon, label and a
 * right-hand text later. Both constructors run initView, so the attributes are applied whichever
 * one is used.
 */
package com.sollevo.en.grammar.jetpack.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sollevo.en.grammar.R;

public class PubLineBtnView extends RelativeLayout {
    ImageView line_btn_img;
    TextView line_btn_right_text;
    TextView line_btn_text;
    int iconID;
    String btnText;

    public PubLineBtnView(Context context, AttributeSet attrs) {
        super(context, attrs );
        initView(context, attrs);
    }

    public void initView(Context context, @Nullable AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PubLineBtnView);
        btnText =typedArray.getString(R.styleable.PubLineBtnView_lineBtnText);
        // Without lineBtnIcon the row shows vip_icon. Without lineBtnText, btnText is null and the
        // label gets null text.
        iconID =typedArray.getResourceId(R.styleable.PubLineBtnView_lineBtnIcon,R.drawable.vip_icon);
        typedArray.recycle();
        // Inflated with no parent, so the layout_ attributes on that file's root are not applied,
        // and addView gives it this layout's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.pub_line_btn_layout_j, null);
        line_btn_img =view.findViewById(R.id.line_btn_img);
        line_btn_text=view.findViewById(R.id.line_btn_text);
        line_btn_right_text=view.findViewById(R.id.line_btn_right_text);
        line_btn_text.setText(btnText);
        line_btn_img.setImageResource(iconID);
        addView(view);
    }

    public void setLineBtnImg(int icon){
        line_btn_img.setImageResource(icon);
    }

    /**
     * Takes a string resource ID, not literal text.
     */
    public void setLineBtnText(int id){
        line_btn_text.setText(id);
    }

    /**
     * Takes a string resource ID and makes the right text visible; nothing in this class hides it
     * again.
     */
    public void setLineBtnRightText(int id){
        line_btn_right_text.setText(id);
        line_btn_right_text.setVisibility(VISIBLE);
    }

    public PubLineBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr );
        initView(context, attrs);
    }
}
