/*
 * Looks up nine child views of a form layout by id and keeps each in a public final field, so
 * callers skip their own lookups. The form has a text input, a submit TextView, a radio group with
 * three radio buttons, an ad container, and a title bar with its container. inflate builds the
 * tree from the layout resource and passes it to bind. bind checks the children in a fixed order,
 * then either wraps the root as a LinearLayout or throws naming the first id it could not find.
 */
package com.sollevo.en.grammar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.jetpack.widget.PubTitleBar;

/**
 * A view binding for {@code activity_jubao.xml}.
 *<p>
 * This is generated to aid in binding code by creating a non-reflective binding class.
 *
 * @see #bind(View)
 * @see #inflate(LayoutInflater)
 *
 */
public final class ActivityJubaoBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the given view to LinearLayout only after all lookups
     * succeed, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The submit button, a {@link TextView}.
     */
    @NonNull
    public final android.widget.TextView addClassSubmitBtn;

    /**
     * The text input field.
     */
    @NonNull
    public final android.widget.EditText addClassText;

    /**
     * The container for an advertisement.
     */
    @NonNull
    public final android.widget.FrameLayout containerAd;

    /**
     * bind finds this button by id anywhere under the root and does not check that it sits inside
     * jubaoTypeGroup.
     */
    @NonNull
    public final android.widget.RadioButton jubaoTypeContentViolation;

    @NonNull
    public final android.widget.RadioButton jubaoTypeFunctionalBug;

    /**
     * The group holding the type radio buttons.
     */
    @NonNull
    public final android.widget.RadioGroup jubaoTypeGroup;

    @NonNull
    public final android.widget.RadioButton jubaoTypeProductSuggestion;

    @NonNull
    public final PubTitleBar pubTitleBar;

    @NonNull
    public final android.widget.LinearLayout titleBarContainer;



    /**
     * Private, so instances come only from bind, which has already checked that each view argument
     * is non-null.
     */
    private ActivityJubaoBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView addClassSubmitBtn,
                                      @NonNull EditText addClassText,
                                     @NonNull FrameLayout containerAd,
                                   @NonNull RadioButton jubaoTypeContentViolation,
                                    @NonNull RadioButton jubaoTypeFunctionalBug,
                                    @NonNull RadioGroup jubaoTypeGroup,
                                   @NonNull RadioButton jubaoTypeProductSuggestion,
                                    @NonNull PubTitleBar pubTitleBar,
                                    @NonNull LinearLayout titleBarContainer ) {
        this.rootView = rootView;
        this.addClassSubmitBtn = addClassSubmitBtn;
        this.addClassText = addClassText;
        this.containerAd = containerAd;
        this.jubaoTypeContentViolation = jubaoTypeContentViolation;
        this.jubaoTypeFunctionalBug = jubaoTypeFunctionalBug;
        this.jubaoTypeGroup = jubaoTypeGroup;
        this.jubaoTypeProductSuggestion = jubaoTypeProductSuggestion;
        this.pubTitleBar = pubTitleBar;
        this.titleBarContainer = titleBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJubaoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no LayoutParams from the XML's layout attributes;
        // the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJubaoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent's type shape the root's LayoutParams while the
        // add itself waits for the next step; when attachToParent is true, parent must be non-null
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_jubao, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJubaoBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // Each lookup first stores its id, so the first null result breaks out with id naming that
        // view. For example, if add_class_submit_btn is found but add_class_text is not, the loop
        // stops there and the error names add_class_text.
        missingId: {
            id = R.id.add_class_submit_btn;
            TextView addClassSubmitBtn = ViewBindings.findChildViewById(rootView, id);
            if (addClassSubmitBtn == null) {
                break missingId;
            }

            id = R.id.add_class_text;
            EditText addClassText = ViewBindings.findChildViewById(rootView, id);
            if (addClassText == null) {
                break missingId;
            }

            id = R.id.containerAd;
           FrameLayout  containerAd = ViewBindings.findChildViewById(rootView, id);
            if (containerAd == null) {
                break missingId;
            }

            id = R.id.jubao_type_content_violation;
            RadioButton  jubaoTypeContentViolation = ViewBindings.findChildViewById(rootView, id);
            if (jubaoTypeContentViolation == null) {
                break missingId;
            }

            id = R.id.jubao_type_functional_bug;
            RadioButton jubaoTypeFunctionalBug = ViewBindings.findChildViewById(rootView, id);
            if (jubaoTypeFunctionalBug == null) {
                break missingId;
            }

            id = R.id.jubao_type_group;
            RadioGroup  jubaoTypeGroup = ViewBindings.findChildViewById(rootView, id);
            if (jubaoTypeGroup == null) {
                break missingId;
            }

            id = R.id.jubao_type_product_suggestion;
            RadioButton  jubaoTypeProductSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (jubaoTypeProductSuggestion == null) {
                break missingId;
            }

            id = R.id.pub_title_bar;
            PubTitleBar  pubTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (pubTitleBar == null) {
                break missingId;
            }

            id = R.id.title_bar_container;
            LinearLayout  titleBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleBarContainer == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null.
            return new ActivityJubaoBinding((LinearLayout) rootView,
                    addClassSubmitBtn,
                    addClassText,
                    containerAd,
                    jubaoTypeContentViolation,
                    jubaoTypeFunctionalBug,
                    jubaoTypeGroup,
                    jubaoTypeProductSuggestion,
                    pubTitleBar,
                    titleBarContainer);
        }
        // getResourceName returns the full package:type/entry form, so the message ends with
        // something like id/add_class_text; it throws Resources.NotFoundException instead if the
        // id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
