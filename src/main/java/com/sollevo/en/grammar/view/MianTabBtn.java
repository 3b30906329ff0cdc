/*
 * A tab-bar button whose icon and title colour follow its selected state. The constructor inflates
 * the layout into this view and reads both drawables, both colours and the title from the
 * MianTabBtn XML attributes. It then applies the up look, and each later setSelected call swaps
 * the icon and the colour together.
 */
package com.sollevo.en.grammar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.databinding.MainTabBtnJBinding;

/**
 * A button of the main tab bar: an icon over a title, each with an unselected (up) and a
 * selected (down) look.
 */
public class MianTabBtn extends LinearLayout {

    private final MainTabBtnJBinding binding;
    private final Drawable imageUp, imageDown;
    private final int upColor, downColor;

    public MianTabBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MainTabBtnJBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MianTabBtn);
        imageUp = a.getDrawable(R.styleable.MianTabBtn_imageViewUp);
        imageDown = a.getDrawable(R.styleable.MianTabBtn_imageViewDown);
        upColor = a.getColor(R.styleable.MianTabBtn_upColor, 0xFF888888);
        downColor = a.getColor(R.styleable.MianTabBtn_downColor, 0xFF2E7D32);
        binding.tabTextview.setText(a.getString(R.styleable.MianTabBtn_titleText));
        // Every attribute is read before recycle, because the TypedArray must not be used after
        // it.
        a.recycle();
        // Runs after all fields are assigned, since the override reads them; this shows the up
        // look before anything selects the button.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // A drawable attribute left out of the XML leaves its field null, so that state shows no
        // image.
        binding.tabBtn.setImageDrawable(selected ? imageDown : imageUp);
        binding.tabTextview.setTextColor(selected ? downColor : upColor);
    }
}
