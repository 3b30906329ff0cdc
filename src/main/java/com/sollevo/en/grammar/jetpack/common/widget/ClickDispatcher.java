/*
 * Routes clicks to one of two handlers chosen by kind. Kind 0 dismisses the BottomSheetDialog held
 * in target, and any other value calls the select-all handler with target as the
 * EbookUploadActivity. The target must match the type its kind expects, or the cast throws
 * ClassCastException.
 */
package com.sollevo.en.grammar.jetpack.common.widget;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sollevo.en.grammar.jetpack.main.ebook.ui.activity.EbookUploadActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TranslationBottomSheetHelper.dismissDialog((BottomSheetDialog) target, view);
                break;
            }
            default: {
                EbookUploadActivity.onSelectAllClicked((EbookUploadActivity) this.target, view);
            }
        }
    }
}
