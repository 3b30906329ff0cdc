/*
 * Wraps a layout whose root is a ConstraintLayout and that holds one required title bar. inflate
 * builds the tree and passes it to bind. bind casts the root, finds the title bar by id, and
 * either builds the binding or throws a NullPointerException naming the missing id.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;

/**
 * A view binding for {@code activity_jubaoctivity.xml}.
 *<p>
 * This is generated to aid in binding code by creating a non-reflective binding class.
 *
 * @see #bind(View)
 * @see #inflate(LayoutInflater)
 *
 */
public final class ActivityJubaoctivityBinding implements ViewBinding {

    /**
     * Same object as main; both come from the one cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root layout; the same view as {@link #getRoot()}.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout main;

    @NonNull
    public final com.sollevo.en.grammar.jetpack.widget.PubTitleBar pubTitleBar;



    /**
     * Private, so instances come only from bind after its null check.
     */
    private ActivityJubaoctivityBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout main,
                                     @NonNull PubTitleBar pubTitleBar) {
        this.rootView = rootView;
        this.main = main;
        this.pubTitleBar = pubTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJubaoctivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJubaoctivityBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_jubaoctivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJubaoctivityBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        ConstraintLayout main = (ConstraintLayout) rootView;
        int id;
        // The only lookup; if pub_title_bar is absent, id still holds its value after the break,
        // so the message names it.
        missingId: {
            id = R.id.pub_title_bar;
            PubTitleBar pubTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (pubTitleBar == null) {
                break missingId;
            }

            // The root cast repeats the earlier one, so a root that is not a ConstraintLayout has
            // already thrown ClassCastException before any id was checked.
            return new ActivityJubaoctivityBinding((ConstraintLayout) rootView, main, pubTitleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
