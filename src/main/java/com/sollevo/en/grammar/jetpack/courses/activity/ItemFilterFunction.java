/*
 * Adapts two item handlers to one Kotlin one-argument function: kind 0 passes a class info entity
 * to the audio player activity, and every other kind passes an annotation to the EPUB reader
 * fragment. The target and the argument are cast to match, so a kind paired with the wrong target
 * type throws ClassCastException when invoked.
 */
package com.sollevo.en.grammar.jetpack.courses.activity;

import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity;
import com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment.EpubReaderFragment;

import kotlin.jvm.functions.Function1;

public final class ItemFilterFunction implements Function1 {
    public final int kind;
    public final Object target;

    public ItemFilterFunction(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return VoiceMp3PlayActivity.handleClassInfoItem((VoiceMp3PlayActivity) target, (ClassInfoEntity) obj);
            default:
                return EpubReaderFragment.handleAnnotationItem((EpubReaderFragment) target, (AnnotationEntity) obj);
        }
    }
}
