/*
 * Draws a title bar from pub_title_layout_j, with text from the titleText XML attribute and a back
 * button that finishes an Activity. The Activity has to be passed in through setActivity; until
 * then the back button does nothing. Both constructors run initView, so the attribute is read
 * whichever one is used.
 */
package com.sollevo.en.grammar.jetpack.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollevo.en.grammar.R;

public class PubTitleBar extends LinearLayout {
    String title;
    TextView tx;
    private Activity activity;
    RelativeLayout pub_title_layout;


    /**
     * Null or empty titles are ignored, so the earlier text stays, starting with the XML title.
     */
    public void setTitle(String t){
        if(!TextUtils.isEmpty(t)){
            tx.setText(t);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public PubTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public void initView(@NonNull Context context, @Nullable AttributeSet attrs){
        TypedArray typedArray =context. obtainStyledAttributes(attrs, R.styleable.PubTitleBar);
        title=typedArray.getString(R.styleable.PubTitleBar_titleText);
        typedArray.recycle();
        View view = LayoutInflater.from(context).inflate(R.layout.pub_title_layout_j, null);
        pub_title_layout=view.findViewById(R.id.pub_title_layout);
        Button back=view.findViewById(R.id.pub_back_btn);
        tx=view.findViewById(R.id.pub_title_text);
        tx.setText(title);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips a missing Activity and one already finishing, so a second tap after finish
                // has begun does nothing.
                if(activity!=null&&!activity.isFinishing()){
                    activity.finish();
                }

            }
        });
        addView(view);
    }

    /**
     * Colors the inflated inner layout, not this LinearLayout, whose own background is left as it
     * was.
     */
    @Override
    public void setBackgroundColor(int color) {
        pub_title_layout.setBackgroundColor(color);

    }

    public PubTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }
}
