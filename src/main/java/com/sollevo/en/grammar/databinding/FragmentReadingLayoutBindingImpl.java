/*
 * Binds the reading layout to a ReadingViewModel: it maps the layout's views into the parent's
 * fields, records changed inputs in a bitmask, and copies fields of the current ReadingEntity into
 * six views. setData and LiveData change callbacks set bits in mDirtyFlags and then request a
 * rebind. executeBindings takes and clears the mask under the object's lock, then walks the chain
 * model → LiveData → entity → question entity, checking each step for null. The callbacks set
 * their bit before asking for a rebind, so the pass that follows sees the change.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class FragmentReadingLayoutBindingImpl extends FragmentReadingLayoutBinding  {

    /**
     * No included layouts take part in binding here, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have no binding expression to their slot in the bindings
     * array, slots 7 to 28. Slots 0 to 6 belong to the root and the six views with expressions,
     * which mapBindings finds another way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.reading_content_scroll, 8);
        sViewsWithIds.put(R.id.date_layout, 9);
        sViewsWithIds.put(R.id.reading_class_text, 10);
        sViewsWithIds.put(R.id.date_view, 11);
        sViewsWithIds.put(R.id.operation_bar, 12);
        sViewsWithIds.put(R.id.seekBar, 13);
        sViewsWithIds.put(R.id.play_content_img, 14);
        sViewsWithIds.put(R.id.content_zh_gone_view, 15);
        sViewsWithIds.put(R.id.text_sett_img, 16);
        sViewsWithIds.put(R.id.reading_class_img, 17);
        sViewsWithIds.put(R.id.speaking_hint_view, 18);
        sViewsWithIds.put(R.id.contents_recycleview, 19);
        sViewsWithIds.put(R.id.textView38, 20);
        sViewsWithIds.put(R.id.textView39, 21);
        sViewsWithIds.put(R.id.textView40, 22);
        sViewsWithIds.put(R.id.answer_show_view, 23);
        sViewsWithIds.put(R.id.textView37, 24);
        sViewsWithIds.put(R.id.words_recycleview, 25);
        sViewsWithIds.put(R.id.grammars_recycleview, 26);
        sViewsWithIds.put(R.id.textView22, 27);
        sViewsWithIds.put(R.id.reading_empty_text, 28);
    }

    public FragmentReadingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots cover indices 0 to 28. Each slot's index decides which parent field it fills;
        // for example, slot 23 becomes answerShowView. Adding a view means changing this count,
        // the id map and the constructor arguments together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentReadingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the readingEntity LiveData, which executeBindings registers under local
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (com.sollevo.en.grammar.jetpack.widget.Mp3ContentPlayView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            );
        // The seven views in slots 0 to 6 get their tags reset to null once they have been
        // located.
        this.answerText.setTag(null);
        this.answerZhText.setTag(null);
        this.homeBannerGrammarPointImg.setTag(null);
        this.readingLayout.setTag(null);
        this.questionTitle.setTag(null);
        this.textView41.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // that root returns this object.
        setRootTag(root);
        // Schedules the first pass at once, so the text views are set, to null values, even before
        // setData is called.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4. That bit falls inside the 0x7 mask in executeBindings, so the next pass
     * rereads everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 is the data variable; any other id is ignored and reported with false. A value
     * of another type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.star.viewmodel.ReadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is set before the rebind request, and listeners for property 2 are told first. The
     * LiveData observer moves to the new model's readingEntity only on the next pass, when it is
     * registered again.
     */
    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.star.viewmodel.ReadingViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Local field 0 is the readingEntity LiveData registered in executeBindings; any other id
     * changes nothing and returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataReadingEntity((androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.jetpack.star.entity.ReadingEntity>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind. Any other id leaves
     * the flags as they are.
     */
    private boolean onChangeDataReadingEntity(androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.jetpack.star.entity.ReadingEntity> DataReadingEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshotting and zeroing the flags under the lock means a change that arrives during the
     * pass sets a fresh bit. That bit triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataReadingEntityQuestionAnswer = null;
        com.sollevo.en.grammar.jetpack.star.viewmodel.ReadingViewModel data = mData;
        java.lang.String dataReadingEntityQuestionQuestionZh = null;
        com.sollevo.en.grammar.jetpack.star.entity.ReadingEntity dataReadingEntity = null;
        androidx.lifecycle.LiveData<com.sollevo.en.grammar.jetpack.star.entity.ReadingEntity> dataReadingEntityJavaLangObjectNull = null;
        java.lang.String dataReadingEntityTitle = null;
        java.lang.String dataReadingEntityQuestionQuestion = null;
        java.lang.String dataReadingEntityQuestionAnswerZh = null;
        com.sollevo.en.grammar.jetpack.star.entity.ReadingEntity.QuestionsEntity dataReadingEntityQuestion = null;
        com.sollevo.en.grammar.jetpack.common.adapter.ComImageEntity dataReadingEntityComImageEntity = null;

        // All three bits lead to the same full read. For example, after setData the mask is 0x2,
        // and 0x2 & 0x7 = 2, which is not zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.readingEntity
                    dataReadingEntityJavaLangObjectNull = data.getReadingEntity();
                }
                // Runs even when the LiveData is null, which clears slot 0. Otherwise, the current
                // model's readingEntity replaces any LiveData watched from an earlier model, and
                // its changes then reach onFieldChange.
                updateLiveDataRegistration(0, dataReadingEntityJavaLangObjectNull);


                // A null model, LiveData value, entity or question entity leaves the later locals
                // null, so the views below receive null for those fields.
                if (dataReadingEntityJavaLangObjectNull != null) {
                    // read data.readingEntity.getValue()
                    dataReadingEntity = dataReadingEntityJavaLangObjectNull.getValue();
                }


                if (dataReadingEntity != null) {
                    // read data.readingEntity.getValue().getQuestionsEntity()
                    dataReadingEntityQuestion = dataReadingEntity.getQuestionsEntity();
                    // read data.readingEntity.getValue().getComImageEntity()
                    dataReadingEntityComImageEntity = dataReadingEntity.getComImageEntity();
                    // read data.readingEntity.getValue().getTitle()
                    dataReadingEntityTitle = dataReadingEntity.getTitle();
                }


                if (dataReadingEntityQuestion != null) {
                    // read data.readingEntity.getValue().getQuestionsEntity().getQuestion()
                    dataReadingEntityQuestionQuestion = dataReadingEntityQuestion.getQuestion();
                    // read data.readingEntity.getValue().getQuestionsEntity().getAnswer()
                    dataReadingEntityQuestionAnswer = dataReadingEntityQuestion.getAnswer();
                    // read data.readingEntity.getValue().getQuestionsEntity().getQuestionZh()
                    dataReadingEntityQuestionQuestionZh = dataReadingEntityQuestion.getQuestionZh();
                    // read data.readingEntity.getValue().getQuestionsEntity().getAnswerZh()
                    dataReadingEntityQuestionAnswerZh = dataReadingEntityQuestion.getAnswerZh();
                }
        }
        // Uses the same mask as the read above, so every pass that reads the model also writes all
        // six views, including the null values.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerText, dataReadingEntityQuestionAnswer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerZhText, dataReadingEntityQuestionAnswerZh);
            // The image entity is handed to the app's BindingAdapter as is; it may be null when no
            // reading entity is present.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.imageFromUrlWhRadiusImageView(this.homeBannerGrammarPointImg, dataReadingEntityComImageEntity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTitle, dataReadingEntityQuestionQuestion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView41, dataReadingEntityQuestionQuestionZh);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataReadingEntityTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.readingEntity
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
