/*
 * Holds the views of a tabbed screen: four tab buttons of one custom type, an image and a
 * ViewPager2, each found by id and kept in a public final field. inflate builds the tree from the
 * layout resource and hands it to bind. bind checks the six children in the order the fields are
 * declared, then wraps the root as a LinearLayout, or throws a NullPointerException naming the
 * first missing id. The binding adds no listeners or state, so linking tab buttons to pager pages
 * is left to the caller.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.view.MianTabBtn;

/**
 * A view binding for {@code activity_main_tab_j.xml}.
 *<p>
 * This is generated to aid in binding code by creating a non-reflective binding class.
 *
 * @see #bind(View)
 * @see #inflate(LayoutInflater)
 *
 */
public final class ActivityMainTabJBinding implements ViewBinding {

    /**
     * Returned by getRoot; the cast in bind runs only after every lookup succeeds.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The four tab buttons share a type and differ only in the id bind finds them by.
     */
    @NonNull
    public final com.sollevo.en.grammar.view.MianTabBtn mainTabLessonBtn;

    @NonNull
    public final com.sollevo.en.grammar.view.MianTabBtn mainTabMusicBtn;

    @NonNull
    public final com.sollevo.en.grammar.view.MianTabBtn mainTabMyspaceBtn;

    @NonNull
    public final com.sollevo.en.grammar.view.MianTabBtn mainTabVedioBtn;

    @NonNull
    public final android.widget.ImageView mainTabWritinghotImg;

    /**
     * A ViewPager2 that lets the user swipe between pages.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 mainViewpager2;



    /**
     * Private, so each instance comes from bind with all six views already checked as non-null.
     */
    private ActivityMainTabJBinding(@NonNull LinearLayout rootView,
                                             @NonNull MianTabBtn mainTabLessonBtn,
                                             @NonNull MianTabBtn mainTabMusicBtn,
                                   @NonNull MianTabBtn mainTabMyspaceBtn,
                                    @NonNull MianTabBtn mainTabVedioBtn,
                                    @NonNull ImageView mainTabWritinghotImg,
                                   @NonNull ViewPager2 mainViewpager2) {
        this.rootView = rootView;
        this.mainTabLessonBtn = mainTabLessonBtn;
        this.mainTabMusicBtn = mainTabMusicBtn;
        this.mainTabMyspaceBtn = mainTabMyspaceBtn;
        this.mainTabVedioBtn = mainTabVedioBtn;
        this.mainTabWritinghotImg = mainTabWritinghotImg;
        this.mainViewpager2 = mainViewpager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainTabJBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes produce no LayoutParams until
        // the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainTabJBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_main_tab_j, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainTabJBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // The lookups run in a fixed order and stop at the first null. For example, if the lesson
        // and music buttons exist but main_tab_myspace_btn does not, id holds that id when the
        // block exits and the later three views are never looked up.
        missingId: {
            id = R.id.main_tab_lesson_btn;
            MianTabBtn mainTabLessonBtn = ViewBindings.findChildViewById(rootView, id);
            if (mainTabLessonBtn == null) {
                break missingId;
            }

            id = R.id.main_tab_music_btn;
            MianTabBtn mainTabMusicBtn = ViewBindings.findChildViewById(rootView, id);
            if (mainTabMusicBtn == null) {
                break missingId;
            }

            id = R.id.main_tab_myspace_btn;
            MianTabBtn mainTabMyspaceBtn = ViewBindings.findChildViewById(rootView, id);
            if (mainTabMyspaceBtn == null) {
                break missingId;
            }

            id = R.id.main_tab_vedio_btn;
            MianTabBtn mainTabVedioBtn = ViewBindings.findChildViewById(rootView, id);
            if (mainTabVedioBtn == null) {
                break missingId;
            }

            id = R.id.main_tab_writinghot_img;
            ImageView mainTabWritinghotImg = ViewBindings.findChildViewById(rootView, id);
            if (mainTabWritinghotImg == null) {
                break missingId;
            }

            id = R.id.main_viewpager2;
            ViewPager2 mainViewpager2 = ViewBindings.findChildViewById(rootView, id);
            if (mainViewpager2 == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; a root of another type than LinearLayout
            // throws ClassCastException here.
            return new ActivityMainTabJBinding((LinearLayout) rootView, mainTabLessonBtn,
                    mainTabMusicBtn, mainTabMyspaceBtn, mainTabVedioBtn, mainTabWritinghotImg,
                    mainViewpager2);
        }
        // The message carries the full resource name of the id that broke out of the block, such
        // as one ending in id/main_viewpager2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
