package com.sollevo.en.grammar.jetpack.words.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sollevo.en.grammar.R;

/**
 * The accent colour of a word list, chosen by its type: orange for the review list, green for the
 * mastered list, blue for the notebook (and any other type).
 */
public final class WordsListTheme {

    private final int accentColor;
    private final float density;

    private WordsListTheme(int accentColor, float density) {
        this.accentColor = accentColor;
        this.density = density;
    }

    public static WordsListTheme fromWordsType(Context context, String wordsType) {
        int colorRes;
        if ("word_review".equals(wordsType)) {
            colorRes = R.color.vocabulary_book_review_color;
        } else if ("word_mastered".equals(wordsType)) {
            colorRes = R.color.vocabulary_book_mastered_color;
        } else {
            colorRes = R.color.words_notebook_accent_color;
        }
        return new WordsListTheme(ContextCompat.getColor(context, colorRes),
                context.getResources().getDisplayMetrics().density);
    }

    public void applyAccentBar(View bar) {
        bar.setBackgroundColor(accentColor);
    }

    /**
     * The part-of-speech label: accent-coloured text on a light rounded chip of the same colour.
     */
    public void applyPosChip(View chip) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(0x22, Color.red(accentColor), Color.green(accentColor), Color.blue(accentColor)));
        background.setCornerRadius(4 * density);
        chip.setBackground(background);
        if (chip instanceof TextView) {
            ((TextView) chip).setTextColor(accentColor);
        }
    }

    public void applyArrow(View arrow) {
        if (arrow instanceof ImageView) {
            ((ImageView) arrow).setImageTintList(ColorStateList.valueOf(accentColor));
        }
    }
}
