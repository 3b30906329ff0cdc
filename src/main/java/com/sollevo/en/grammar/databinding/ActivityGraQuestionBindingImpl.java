/*
 * Binds the question screen's views to a GraQuestionViewModel. The constructor maps the inflated
 * views into an array, hands most of them to the superclass, keeps three root-level views itself,
 * and calls invalidateAll to schedule the first pass. Setting the view model, or a change in any
 * of its four observed LiveData values, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads only the sources whose bits
 * are set, re-registers their observers, and writes the text and images into the matching views.
 * Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class ActivityGraQuestionBindingImpl extends ActivityGraQuestionBinding  {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array that mapBindings fills.
        // Slots 12 to 20 hold views found only by id. Slots 0 to 11 hold the views whose tags the
        // constructor clears below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_container, 12);
        sViewsWithIds.put(R.id.pub_title_bar, 13);
        sViewsWithIds.put(R.id.view_layout, 14);
        sViewsWithIds.put(R.id.options_group, 15);
        sViewsWithIds.put(R.id.answer_layout, 16);
        sViewsWithIds.put(R.id.mp3PlayImageView, 17);
        sViewsWithIds.put(R.id.answer_btn_layout, 18);
        sViewsWithIds.put(R.id.previous_button, 19);
        sViewsWithIds.put(R.id.next_button, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ActivityGraQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 21 covers slots 0 through 20, and 20 is the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityGraQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, which are the slots 0 to 3 handled in
        // onFieldChange. The casts must follow the superclass constructor's parameter order and
        // match the view types in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (com.sollevo.en.grammar.jetpack.widget.Mp3WordPlayerView) bindings[17]
            , (android.widget.Button) bindings[20]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.Button) bindings[19]
            , (com.sollevo.en.grammar.jetpack.widget.PubTitleBar) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Clearing the tag that mapBindings used to find each bound view leaves the view's tag
        // free for other uses.
        this.answerResultImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.option1.setTag(null);
        this.option2.setTag(null);
        this.option3.setTag(null);
        this.option4.setTag(null);
        this.questionAnalysisText.setTag(null);
        this.questionAnswerText.setTag(null);
        this.questionText.setTag(null);
        this.questionTranslateText.setTag(null);
        // Storing this binding on the root lets later binding lookups on that view return this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and it is part of each mask tested in executeBindings (0x31,
                // 0x32, 0x34, 0x38), so this single bit runs all four branches. The value is
                // assigned, not OR-ed, because it already covers every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a change that has not yet been bound, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9: id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraQuestionViewModel ViewModel) {
        // The field is assigned before the flag is set, so the next executeBindings reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is flag 4, and it is part of every branch mask. A new view model therefore
            // re-reads all four LiveData sources and moves their observers off the old ones.
            mDirtyFlags |= 0x10L;
        }
        // Notifies anything observing the binding's own viewModel property; 9 is the same id
        // checked in setVariable.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings
        // (0 to 3). A true result tells the base class to schedule a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentQuestion((androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelAnswerResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCollected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentQusetStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentQuestion(androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionEntity> ViewModelCurrentQuestion, int fieldId) {
        // Only fieldId 0 sets the flag; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls inside mask 0x31, so only the question text and option views
                    // are refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnswerResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAnswerResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls inside mask 0x32, which drives only answerResultImg.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCollected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCollected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls inside mask 0x34, which drives only the collected icon in
                    // mboundView2.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentQusetStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentQusetStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 falls inside mask 0x38, which drives only the text in mboundView1.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing together under the lock means that a change arriving during
        // the pass sets fresh bits and triggers another pass, rather than being erased by a late
        // reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once so the whole pass uses one instance even if setViewModel runs at
        // the same time.
        com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraQuestionViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionEntity> viewModelCurrentQuestion = null;
        com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionEntity viewModelCurrentQuestionValue = null;
        com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionEntity.Answer viewModelCurrentQuestionAnswer = null;
        com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionEntity.Option viewModelCurrentQuestionOption1 = null;
        com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionEntity.Option viewModelCurrentQuestionOption2 = null;
        com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionEntity.Option viewModelCurrentQuestionOption3 = null;
        com.sollevo.en.grammar.jetpack.grammar.entity.GraQuestionEntity.Option viewModelCurrentQuestionOption4 = null;
        java.lang.String viewModelCurrentQuestionTitle = null;
        java.lang.String viewModelCurrentQuestionTranslate = null;
        java.lang.String viewModelCurrentQuestionAnalysis = null;
        java.lang.String viewModelCurrentQuestionAnswerContent = null;
        java.lang.String viewModelCurrentQuestionOption1Content = null;
        java.lang.String viewModelCurrentQuestionOption2Content = null;
        java.lang.String viewModelCurrentQuestionOption3Content = null;
        java.lang.String viewModelCurrentQuestionOption4Content = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAnswerResult = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAnswerResultGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCollected = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCollectedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentQusetStr = null;
        java.lang.String viewModelCurrentQusetStrGetValue = null;

        // 0x3f covers all six flags, so a pass with no bits set skips every read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is bits 0, 4 and 5: the question changed, the view model was replaced, or
            // everything was invalidated. For example, after setViewModel the flags are 0x10, and
            // 0x10 & 0x31 = 0x10, which is non-zero, so this branch runs.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentQuestion
                    viewModelCurrentQuestion = viewModel.getCurrentQuestion();
                }
                // Moves observer slot 0 to the current LiveData. With a null view model this
                // passes null, so nothing is observed in that slot.
                updateLiveDataRegistration(0, viewModelCurrentQuestion);

                if (viewModelCurrentQuestion != null) {
                    // read viewModel.currentQuestion.getValue()
                    viewModelCurrentQuestionValue = viewModelCurrentQuestion.getValue();
                }

                // A null question leaves every string null, so the setText calls below clear the
                // views instead of keeping old text.
                if (viewModelCurrentQuestionValue != null) {
                    // read viewModel.currentQuestion.getValue().translate
                    viewModelCurrentQuestionTranslate = viewModelCurrentQuestionValue.getTranslate();
                    // read viewModel.currentQuestion.getValue().analysis
                    viewModelCurrentQuestionAnalysis = viewModelCurrentQuestionValue.getAnalysis();
                    // read viewModel.currentQuestion.getValue().answer
                    viewModelCurrentQuestionAnswer = viewModelCurrentQuestionValue.getAnswer();
                    // read viewModel.currentQuestion.getValue().option4
                    viewModelCurrentQuestionOption4 = viewModelCurrentQuestionValue.getOption4();
                    // read viewModel.currentQuestion.getValue().option3
                    viewModelCurrentQuestionOption3 = viewModelCurrentQuestionValue.getOption3();
                    // read viewModel.currentQuestion.getValue().option2
                    viewModelCurrentQuestionOption2 = viewModelCurrentQuestionValue.getOption2();
                    // read viewModel.currentQuestion.getValue().option1
                    viewModelCurrentQuestionOption1 = viewModelCurrentQuestionValue.getOption1();
                    // read viewModel.currentQuestion.getValue().title
                    viewModelCurrentQuestionTitle = viewModelCurrentQuestionValue.getTitle();
                }

                // read (viewModel.currentQuestion.getValue().answer != null) ? (viewModel.currentQuestion.getValue().answer.content) : (null)
                viewModelCurrentQuestionAnswerContent = ((viewModelCurrentQuestionAnswer) != (null)) ? (viewModelCurrentQuestionAnswer.getContent()) : (null);
                // read (viewModel.currentQuestion.getValue().option4 != null) ? (viewModel.currentQuestion.getValue().option4.content) : (null)
                viewModelCurrentQuestionOption4Content = ((viewModelCurrentQuestionOption4) != (null)) ? (viewModelCurrentQuestionOption4.getContent()) : (null);
                // read (viewModel.currentQuestion.getValue().option3 != null) ? (viewModel.currentQuestion.getValue().option3.content) : (null)
                viewModelCurrentQuestionOption3Content = ((viewModelCurrentQuestionOption3) != (null)) ? (viewModelCurrentQuestionOption3.getContent()) : (null);
                // read (viewModel.currentQuestion.getValue().option2 != null) ? (viewModel.currentQuestion.getValue().option2.content) : (null)
                viewModelCurrentQuestionOption2Content = ((viewModelCurrentQuestionOption2) != (null)) ? (viewModelCurrentQuestionOption2.getContent()) : (null);
                // read (viewModel.currentQuestion.getValue().option1 != null) ? (viewModel.currentQuestion.getValue().option1.content) : (null)
                viewModelCurrentQuestionOption1Content = ((viewModelCurrentQuestionOption1) != (null)) ? (viewModelCurrentQuestionOption1.getContent()) : (null);
            }
            // 0x32 is bits 1, 4 and 5.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.answerResult
                    viewModelAnswerResult = viewModel.getAnswerResult();
                }
                // Re-registers slot 1. safeUnbox on the next line turns a null LiveData or a null
                // value into false before it is passed to the image adapter.
                updateLiveDataRegistration(1, viewModelAnswerResult);

                // read viewModel.answerResult.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelAnswerResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelAnswerResult) != (null)) ? (viewModelAnswerResult.getValue()) : (null));
            }
            // 0x34 is bits 2, 4 and 5.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isCollected
                    viewModelIsCollected = viewModel.getIsCollected();
                }
                // Re-registers slot 2. As with answerResult, a missing value is unboxed to false.
                updateLiveDataRegistration(2, viewModelIsCollected);

                // read viewModel.isCollected.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsCollectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelIsCollected) != (null)) ? (viewModelIsCollected.getValue()) : (null));
            }
            // 0x38 is bits 3, 4 and 5.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentQusetStr
                    viewModelCurrentQusetStr = viewModel.getCurrentQusetStr();
                }
                // Re-registers slot 3. The string stays null when the LiveData is null, which
                // clears mboundView1 below.
                updateLiveDataRegistration(3, viewModelCurrentQusetStr);

                if (viewModelCurrentQusetStr != null) {
                    // read viewModel.currentQusetStr.getValue()
                    viewModelCurrentQusetStrGetValue = viewModelCurrentQusetStr.getValue();
                }
            }
        }

        // Each view write uses the same mask as its read, so a view changes only when its source
        // was re-read. For example, flags of 0x4 run only the isQuestionCollected call.
        if ((dirtyFlags & 0x32L) != 0) {
            // Passes the unboxed result to the app's isAnswerResult adapter for answerResultImg.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isAnswerResult(this.answerResultImg, androidxDatabindingViewDataBindingSafeUnboxViewModelAnswerResultGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCurrentQusetStrGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isQuestionCollected(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelIsCollectedGetValue);
        }
        // All eight question views are written together, because any change to currentQuestion can
        // change every field read from it.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.option1, viewModelCurrentQuestionOption1Content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.option2, viewModelCurrentQuestionOption2Content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.option3, viewModelCurrentQuestionOption3Content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.option4, viewModelCurrentQuestionOption4Content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionAnalysisText, viewModelCurrentQuestionAnalysis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionAnswerText, viewModelCurrentQuestionAnswerContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, viewModelCurrentQuestionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTranslateText, viewModelCurrentQuestionTranslate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentQuestion
        flag 1 (0x2L): viewModel.answerResult
        flag 2 (0x4L): viewModel.isCollected
        flag 3 (0x8L): viewModel.currentQusetStr
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
