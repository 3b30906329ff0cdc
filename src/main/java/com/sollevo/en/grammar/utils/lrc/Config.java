package com.sollevo.en.grammar.utils.lrc;

import android.graphics.Color;

import com.sollevo.en.grammar.jetpack.common.ComDefinConstant;

/**
 * Default colours of the lyric lines: the plain line and the line being played.
 */
public final class Config {
    public static final int LRC_DEF_COLOR = Color.parseColor(ComDefinConstant.lrc_def_color);
    public static final int LRC_SELECTED_COLOR = Color.parseColor(ComDefinConstant.lrc_skyblue_color);

    private Config() {
    }
}
