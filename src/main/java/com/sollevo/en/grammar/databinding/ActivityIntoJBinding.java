package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;

/**
 * A view binding for {@code activity_into_j.xml}.
 *<p>
 * This is generated to aid in binding code by creating a non-reflective binding class.
 *
 * @see #bind(View)
 * @see #inflate(LayoutInflater)
 *
 */
public final class ActivityIntoJBinding implements ViewBinding {

    /**
     * Same object as logoBg; both come from the view passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The UI element that displays the bottom image.
     * This is an ImageView.
     */
    @NonNull
    public final android.widget.ImageView intoBottomImg;

    /**
     * The UI element that displays the content.
     * This is an ImageView.
     */
    @NonNull
    public final android.widget.ImageView intoContentImg;

    /**
     * The layout that holds the content.
     * This is a RelativeLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout intoContentLayout;

    /**
     * The root layout; the same view as {@link #getRoot()}.
     */
    @NonNull
    public final android.widget.RelativeLayout logoBg;


    @NonNull
    public final android.widget.FrameLayout splashContainer;



    /**
     * Private, so instances are created only by bind, after every required child has been found.
     */
    private ActivityIntoJBinding(@NonNull RelativeLayout rootView,
                                    @NonNull ImageView intoBottomImg, @NonNull ImageView intoContentImg,
                                    @NonNull RelativeLayout intoContentLayout,
                                     @NonNull RelativeLayout logoBg, @NonNull FrameLayout splashContainer) {
        this.rootView = rootView;
        this.intoBottomImg = intoBottomImg;
        this.intoContentImg = intoContentImg;
        this.intoContentLayout = intoContentLayout;
        this.logoBg = logoBg;
        this.splashContainer = splashContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntoJBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntoJBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; attaching is done
        // separately. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_into_j, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntoJBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // Lookups run in field order, so only the first absent view is reported and the ones after
        // it are not checked.
        missingId: {
            id = R.id.into_bottom_img;
            ImageView intoBottomImg = ViewBindings.findChildViewById(rootView, id);
            if (intoBottomImg == null) {
                break missingId;
            }

            id = R.id.into_content_img;
            ImageView intoContentImg = ViewBindings.findChildViewById(rootView, id);
            if (intoContentImg == null) {
                break missingId;
            }

            id = R.id.into_content_layout;
            RelativeLayout intoContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (intoContentLayout == null) {
                break missingId;
            }

            // findChildViewById searches below the root only, so the root is taken by cast. A
            // layout whose root is not a RelativeLayout fails here with ClassCastException rather
            // than the missing-id error.
            RelativeLayout logoBg = (RelativeLayout) rootView;
            id = R.id.splash_container;
            FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
            if (splashContainer == null) {
                break missingId;
            }


            return new ActivityIntoJBinding((RelativeLayout) rootView, intoBottomImg,
                    intoContentImg, intoContentLayout, logoBg, splashContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, in the form package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
