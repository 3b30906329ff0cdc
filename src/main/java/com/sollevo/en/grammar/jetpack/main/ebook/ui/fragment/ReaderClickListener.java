/*
 * One click listener serving two screens, chosen by kind fixed at construction: 0 forwards a
 * Dialog target to PdfReaderFragment.onDialogDismissClick, any other kind forwards to
 * ResourceDetailActivity.onWatchButtonClickOf.
 */
package com.sollevo.en.grammar.jetpack.main.ebook.ui.fragment;

import android.app.Dialog;
import android.view.View;

import com.sollevo.en.grammar.jetpack.star.activity.ResourceDetailActivity;

public final class ReaderClickListener implements View.OnClickListener {
    
    public final int kind;
    public final Object target;
    
    public ReaderClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> PdfReaderFragment.onDialogDismissClick((Dialog) target, view);
            // target must then be a ResourceDetailActivity; for example kind 1 with a Dialog
            // throws ClassCastException.
            default -> ResourceDetailActivity.onWatchButtonClickOf((ResourceDetailActivity) target, view);
        }
    }
}
