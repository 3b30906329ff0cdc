/*
 * Wraps a deferred action as a Kotlin no-argument function. The constructor stores a target object
 * and an integer kind, and invoke() later casts the target according to that kind. Kind 0
 * refreshes a DownResourceListKActivity and returns Unit. Any other kind builds and returns an
 * R2CbzPageFragment for an ImageNavigatorFragment.
 */
package com.sollevo.en.grammar.jetpack.star.activity;

import kotlin.jvm.functions.Function0;

import org.readium.r2.navigator.image.ImageNavigatorFragment;
import org.readium.r2.navigator.pager.R2CbzPageFragment;
import org.readium.r2.shared.publication.Publication;

/** 按 kind 分派：0 交给 DownResourceListKActivity，其余创建 CBZ 页面 Fragment */
public final class DeferredCreator implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredCreator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The caller must pair kind with a matching target type. A mismatch shows up as a
        // ClassCastException only when invoke runs, not at construction.
        switch (this.kind) {
            case 0:
                DownResourceListKActivity.refreshData((DownResourceListKActivity) this.target);
                return kotlin.Unit.INSTANCE;
            default:
                ImageNavigatorFragment imageNavigatorFragment = (ImageNavigatorFragment) this.target;
                org.readium.r2.navigator.image.a_2 pageListener = new org.readium.r2.navigator.image.a_2(imageNavigatorFragment);
                Publication publication = imageNavigatorFragment.a;
                return new R2CbzPageFragment(publication, pageListener);
        }
    }
}
