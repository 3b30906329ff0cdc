/*
 * Keeps the answered count text, remaining count text and progress bar of the answer-sorting
 * screen in step with three LiveData values on the view model. A new model, a LiveData update or a
 * full invalidation each sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes a snapshot of the bits and re-reads, re-registers and reapplies only the values whose
 * masks match. The registration slots 0 to 2 used in executeBindings must agree with the cases in
 * onFieldChange and the count of 3 passed to the parent.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class ActivityGraAnswerSortBindingImpl extends ActivityGraAnswerSortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions appear here, in slots 4 to 9. Slots 1 to 3
        // (answered text, remain text, progress bar) are found through their binding tags, and
        // slot 0 is the root, so mapBindings gets 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_container, 4);
        sViewsWithIds.put(R.id.pub_title_bar, 5);
        sViewsWithIds.put(R.id.gra_question_title, 6);
        sViewsWithIds.put(R.id.answer_sequence_layout, 7);
        sViewsWithIds.put(R.id.answer_random_layout, 8);
        sViewsWithIds.put(R.id.gra_answer_mark, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGraAnswerSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGraAnswerSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observable slots: 0 for answerProgress, 1 for remainStrText and 2 for
        // answeredStrText.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.sollevo.en.grammar.jetpack.widget.PubTitleBar) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        // These three views carried tags only so that mapping could find them; the tags are
        // cleared once the views are held.
        this.graAnswerAnswered.setTag(null);
        this.graAnswerProgress.setTag(null);
        this.graAnswerRemain.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask that executeBindings tests (0x19, 0x1a and 0x1c), so
                // a full invalidation refreshes the progress bar and both texts.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 9 is the same ID that setViewModel passes to notifyPropertyChanged. Other IDs return
        // false.
        if (9 == variableId) {
            setViewModel((com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraAnswerSortViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraAnswerSortViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new model, null included, re-reads all three
            // LiveData objects and moves the observers onto them.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of the Bindable property. requestRebind then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each case casts the object
        // to the LiveData type registered in that slot, and unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnswerProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelRemainStrText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAnsweredStrText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnswerProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAnswerProgress, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData update reports. Returning true lets
        // the base class schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRemainStrText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRemainStrText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAnsweredStrText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAnsweredStrText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAnswerProgress = null;
        int viewModelAnswerProgressGetValue = 0;
        java.lang.String viewModelAnsweredStrText = null;
        java.lang.Integer viewModelAnswerProgressValue = null;
        java.lang.String viewModelRemainStrText = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelRemainStrText = null;
        com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraAnswerSortViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAnsweredStrText1 = null;

        // 0x1f is the union of all five bits. With none set, no LiveData is read or re-registered.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is invalidation (0x10), a new model (0x8) and an answerProgress change (0x1)
            // combined. For example, if only remainStrText posts, the dirty word is 0x2, and both
            // this block and the answered block are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.answerProgress
                        viewModelAnswerProgress = viewModel.getAnswerProgress();
                    }
                    // Observes the current LiveData in slot 0, or drops that registration when the
                    // model or its LiveData is null, so a replaced model stops driving this view.
                    updateLiveDataRegistration(0, viewModelAnswerProgress);


                    // A null model, LiveData or value leaves viewModelAnswerProgressValue null.
                    // safeUnbox then turns null into 0, so the progress bar falls back to 0.
                    if (viewModelAnswerProgress != null) {
                        // read ViewModel.answerProgress.getValue()
                        viewModelAnswerProgressValue = viewModelAnswerProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.answerProgress.getValue())
                    viewModelAnswerProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAnswerProgressValue);
            }
            // 0x1a is invalidation, a new model and a remainStrText change (0x2) combined.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.remainStrText
                        ViewModelRemainStrText = viewModel.getRemainStrText();
                    }
                    updateLiveDataRegistration(1, ViewModelRemainStrText);


                    if (ViewModelRemainStrText != null) {
                        // read ViewModel.remainStrText.getValue()
                        viewModelRemainStrText = ViewModelRemainStrText.getValue();
                    }
            }
            // 0x1c is invalidation, a new model and an answeredStrText change (0x4) combined.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.answeredStrText
                        viewModelAnsweredStrText1 = viewModel.getAnsweredStrText();
                    }
                    updateLiveDataRegistration(2, viewModelAnsweredStrText1);


                    if (viewModelAnsweredStrText1 != null) {
                        // read ViewModel.answeredStrText.getValue()
                        viewModelAnsweredStrText = viewModelAnsweredStrText1.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Views are written only after every value has been read, each under the same mask
            // that read it, so a view whose mask is unset keeps its current content.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graAnswerAnswered, viewModelAnsweredStrText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives 0 whenever the progress value is missing.
            this.graAnswerProgress.setProgress(viewModelAnswerProgressGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graAnswerRemain, viewModelRemainStrText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.answerProgress
        flag 1 (0x2L): viewModel.remainStrText
        flag 2 (0x4L): viewModel.answeredStrText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
