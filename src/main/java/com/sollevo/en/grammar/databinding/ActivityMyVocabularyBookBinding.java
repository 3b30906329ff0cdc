/*
 * Finds the views of a word-list screen: an add button, a back button, a title TextView, a
 * TabLayout and a ViewPager2. Each is kept in a public final field so callers reach them without
 * their own lookups. inflate builds the tree from the layout resource and passes it to bind. bind
 * looks up all five children in order and wraps the root as a LinearLayout, or throws on the first
 * missing id. Pairing the tabs with the pager's pages is not done here and falls to the caller.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sollevo.en.grammar.R;

/**
 * A view binding for {@code activity_my_vocabulary_book.xml}.
 *<p>
 * This is generated to aid in binding code by creating a non-reflective binding class.
 *
 * @see #bind(View)
 * @see #inflate(LayoutInflater)
 *
 */
public final class ActivityMyVocabularyBookBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts to LinearLayout only after all five lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The button on the page.
     */
    @NonNull
    public final android.widget.ImageButton addWordButton;

    /**
     * The back navigation button.
     */
    @NonNull
    public final android.widget.ImageButton backButton;

    /**
     * The status tab layout.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout statusTabLayout;

    /**
     * The ViewPager2 for the status.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 statusViewPager;

    /**
     * The title text view.
     */
    @NonNull
    public final android.widget.TextView titleText;


    /**
     * Private, so instances come only from bind, which has checked each view is non-null.
     */
    private ActivityMyVocabularyBookBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageButton addWordButton,
                                            @NonNull ImageButton backButton,
                                           @NonNull TabLayout statusTabLayout,
                                          @NonNull ViewPager2 statusViewPager,
                                             @NonNull TextView titleText
           ) {
        this.rootView = rootView;
        this.addWordButton = addWordButton;
        this.backButton = backButton;
        this.statusTabLayout = statusTabLayout;
        this.statusViewPager = statusViewPager;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyVocabularyBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root's layout attributes without LayoutParams until the
        // caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyVocabularyBookBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then adding separately lets the parent shape LayoutParams
        // either way; attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_my_vocabulary_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyVocabularyBookBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the missing view.
        // For example, if addWordButton and backButton exist but statusTabLayout does not, the
        // block exits with that id, and statusViewPager and titleText are never looked up.
        missingId: {
            id = R.id.addWordButton;
            ImageButton addWordButton = ViewBindings.findChildViewById(rootView, id);
            if (addWordButton == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.statusTabLayout;
            TabLayout statusTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusTabLayout == null) {
                break missingId;
            }

            id = R.id.statusViewPager;
            ViewPager2 statusViewPager = ViewBindings.findChildViewById(rootView, id);
            if (statusViewPager == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null.
            return new ActivityMyVocabularyBookBinding((LinearLayout) rootView, addWordButton,
                    backButton, statusTabLayout, statusViewPager, titleText);
        }
        // getResourceName gives the full package:type/entry name, so the message ends with
        // something like id/statusTabLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
