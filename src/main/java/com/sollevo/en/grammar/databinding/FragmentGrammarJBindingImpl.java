/*
 * Connects the grammar outline layout to GraOutlineViewModel by showing the second entry of the
 * model's graLearnHistory list in graLearnHistoryText. setViewModel and changes to that observed
 * LiveData each set a bit in mDirtyFlags and request a rebind. executeBindings then copies and
 * clears the flags under the lock, moves the LiveData observer to local field 0 and writes the
 * text. mapBindings fills five slots: slot 0 is the root SmartRefreshLayout, slot 1 is
 * graLearnHistoryText, which has no entry in sViewsWithIds, and slots 2 to 4 come from the listed
 * ids.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.sollevo.en.grammar.R;

@SuppressWarnings("unchecked")
public class FragmentGrammarJBindingImpl extends FragmentGrammarJBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gra_question_collect_text, 2);
        sViewsWithIds.put(R.id.refresh_load_data_text, 3);
        sViewsWithIds.put(R.id.grammar_recyclerview, 4);
    }

    public FragmentGrammarJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGrammarJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Field 0 is the graLearnHistory LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the two views that aren't listed by id, before setRootTag stores the
        // binding on the root.
        this.graLearnHistoryText.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 9 is the variable id for the view model, the same id notifyPropertyChanged reports. Any
        // other id returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraOutlineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraOutlineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets flag 0x2, so the next executeBindings reads the history from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGraLearnHistory((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGraLearnHistory(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelGraLearnHistory, int fieldId) {
        // Only fieldId 0, a change to the LiveData's value, dirties the text. Other field ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.util.List<java.lang.String>> viewModelGraLearnHistory = null;
        com.sollevo.en.grammar.jetpack.grammar.viewmodel.GraOutlineViewModel viewModel = mViewModel;
        java.lang.String viewModelGraLearnHistoryListGet1 = null;
        java.util.List<java.lang.String> viewModelGraLearnHistoryListGet = null;

        // 0x7 covers all three flags, so any change re-reads the whole chain. For example, after
        // setViewModel alone, dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.graLearnHistory
                    viewModelGraLearnHistory = viewModel.getGraLearnHistory();
                }
                // Runs even when the model is null, so the observer at local field 0 follows the
                // current LiveData or is dropped when there is none.
                updateLiveDataRegistration(0, viewModelGraLearnHistory);

                if (viewModelGraLearnHistory != null) {
                    // read viewModel.graLearnHistory.getValue()
                    viewModelGraLearnHistoryListGet = viewModelGraLearnHistory.getValue();
                }

                // A non-null list must hold at least two entries, because get(1) throws
                // IndexOutOfBoundsException on a shorter one. For example, ["Nouns", "Verbs"]
                // shows "Verbs".
                if (viewModelGraLearnHistoryListGet != null) {
                    // read viewModel.graLearnHistory.getValue().get(1)
                    viewModelGraLearnHistoryListGet1 = viewModelGraLearnHistoryListGet.get(1);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model, LiveData, value or entry reaches here as null, and setText with null
            // clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.graLearnHistoryText, viewModelGraLearnHistoryListGet1);
        }
    }
    /**
     * Starts with every bit set, so everything counts as dirty until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.graLearnHistory
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all invalidated
    flag mapping end*/
}
