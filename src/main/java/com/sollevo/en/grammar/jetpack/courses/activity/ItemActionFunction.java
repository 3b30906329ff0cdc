/*
 * Adapts three item handlers to one Kotlin one-argument function, choosing among them by the kind
 * fixed at construction and casting the stored target and the argument to that handler's types.
 * Kind 0 sends a chapter entity to the audio player activity, kind 1 sends an annotation to the
 * EPUB reader fragment, and any other kind sends a resource to the download list activity.
 */
package com.sollevo.en.grammar.jetpack.courses.activity;

import com.sollevo.en.grammar.jetpack.courses.entity.AChapterJsonEntity;
import com.sollevo.en.grammar.jetpack.main.ebook.data.entity.AnnotationEntity;
import com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment.EpubReaderFragment;
import com.sollevo.en.grammar.jetpack.star.activity.DownResourceListKActivity;
import com.sollevo.en.grammar.jetpack.star.entity.ResourceEntity;

import kotlin.jvm.functions.Function1;

public final class ItemActionFunction implements Function1 {
    public final int kind;
    public final Object target;

    public ItemActionFunction(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return VoiceMp3PlayActivity.handleChapterItem((VoiceMp3PlayActivity) target, (AChapterJsonEntity) obj);
            case 1:
                return EpubReaderFragment.handleAnnotationAction((EpubReaderFragment) target, (AnnotationEntity) obj);
            default:
                return DownResourceListKActivity.handleResourceItem((DownResourceListKActivity) target, (ResourceEntity) obj);
        }
    }
}
