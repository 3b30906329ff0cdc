/*
 * Captures an Animatable and a scope once at construction, then on each invoke hands both, with
 * the given target offset, to ReaderSheetsKt.launchSheetOffsetAnimation and returns its result.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.compose;

import androidx.compose.animation.core.Animatable;

import kotlin.jvm.functions.Function1;

// 接收目标偏移量并启动面板偏移动画
public final class ReaderSheetsAnimationLambda implements Function1 {
    public final Animatable animatable;
    public final kotlinx.coroutines.f0 scope;

    public ReaderSheetsAnimationLambda(Animatable animatable, kotlinx.coroutines.f0 scope) {
        this.scope = scope;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke(Object o) {
        // 将传入的参数转换为 float 类型
        float targetOffsetY = (float) o;

        // The cast above unboxes only a Float: a Double argument throws ClassCastException and
        // null throws NullPointerException.
        return ReaderSheetsKt.launchSheetOffsetAnimation(scope, animatable, targetOffsetY);
    }
}
