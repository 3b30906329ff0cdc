/*
 * Binds a WordsInfoModel and a click proxy to the word-details layout: four LiveData fields of the
 * model feed text views and a progress bar, and nine clickable rows forward taps to the proxy.
 * Every change sets a bit in mDirtyFlags, whether it comes from setData, from setClick, or from an
 * observed LiveData through onFieldChange. requestRebind later runs executeBindings, which takes
 * and clears those bits and refreshes only the views tied to them. LiveData observers are
 * registered inside executeBindings under local ids 0 to 3, so value changes are only seen after a
 * model has been bound and executed. Each click listener carries an id that
 * _internalCallbackOnClick maps to exactly one ClickProxy method.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollevo.en.grammar.R;

public class ActivityWordsInfoBindingImpl extends ActivityWordsInfoBinding implements com.sollevo.en.grammar.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array for views that carry an id but no binding
     * expression. For example, R.id.pub_title_bar lands in slot 23 and is passed to the base class
     * as pubTitleBar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_container, 22);
        sViewsWithIds.put(R.id.pub_title_bar, 23);
        sViewsWithIds.put(R.id.textView35, 24);
        sViewsWithIds.put(R.id.learn_model_layout, 25);
        sViewsWithIds.put(R.id.learn_num_layout, 26);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * These views are bound only here and stay private. The number in each name is its slot, so
     * mboundView10 is bindings[10].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * There is one listener per clickable row. Each is built in the constructor with an id from 1
     * to 9, and that id comes back as sourceId in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    /**
     * mapBindings walks root and fills a 27-entry array, slots 0 to 26. The slots are indexed by
     * the numbers in the layout's binding tags and by sViewsWithIds.
     */
    public ActivityWordsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the base class the twelve shared views and a local field count of 4, which matches
     * the four LiveData ids handled in onFieldChange.
     */
    private ActivityWordsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.sollevo.en.grammar.jetpack.widget.PubTitleBar) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the binding tag each bound view carried from the layout, now that mapBindings has
        // located it.
        this.learnModelText.setTag(null);
        this.learnNumText.setTag(null);
        this.learnProgressBar.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.wordLearnNewLayout.setTag(null);
        this.wordReviewLayout.setTag(null);
        this.wordsInfoFooter.setTag(null);
        // Links root to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback37 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 8);
        // The second argument is the sourceId handed to _internalCallbackOnClick. For example,
        // mCallback37 above uses 8, so a tap on mboundView19 calls clickWordWarning.
        mCallback35 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 6);
        mCallback33 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 1);
        mCallback38 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 9);
        mCallback36 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 7);
        mCallback34 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 5);
        mCallback32 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 2);
        // Sets only the 0x40 flag. Every mask in executeBindings includes 0x40, so the first pass
        // binds all texts, the progress bar and all listeners.
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x40 rather than OR-ing them in. That is enough because each
     * block in executeBindings tests a mask containing 0x40.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    /**
     * Routes a variable by its id. It returns false for ids this layout does not declare, so a
     * caller can tell the value was ignored. A value of the wrong type for data or click fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.sollevo.en.grammar.BR.data == variableId) {
            setData((com.sollevo.en.grammar.jetpack.words.model.WordsInfoModel) variable);
        }
        else if (com.sollevo.en.grammar.BR.click == variableId) {
            setClick((com.sollevo.en.grammar.jetpack.words.activity.WordsInfoActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x10 and schedules a rebind. Bit 0x10 is in all four data masks
     * (0x51, 0x52, 0x54, 0x58), so a new model re-reads and re-registers every LiveData but leaves
     * the listeners alone. A null model drops all four registrations, passes null text to the text
     * views and shows every counter as "0".
     */
    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.words.model.WordsInfoModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.sollevo.en.grammar.BR.data);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in no executeBindings mask, so no view is rebound. The handlers read mClick at
     * tap time, so a new proxy takes effect from the next click.
     */
    @Override
    public void setClick(@Nullable com.sollevo.en.grammar.jetpack.words.activity.WordsInfoActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.sollevo.en.grammar.BR.click);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the id given to
     * updateLiveDataRegistration: 0 is learnModel, 1 is WordInfoEntity, 2 is learnNumStr and 3 is
     * date. Returning true tells the base class a rebind is needed, while unknown ids return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataLearnModel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataWordInfoEntity((androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.jetpack.words.entity.WordInfoEntity>) object, fieldId);
            case 2 :
                return onChangeDataLearnNumStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive as BR._all, so this sets bit 0x1, and only the learnModelText block
     * (mask 0x51) reruns. The three helpers below work the same way with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeDataLearnModel(androidx.lifecycle.MutableLiveData<java.lang.String> DataLearnModel, int fieldId) {
        if (fieldId == com.sollevo.en.grammar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataWordInfoEntity(androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.jetpack.words.entity.WordInfoEntity> DataWordInfoEntity, int fieldId) {
        if (fieldId == com.sollevo.en.grammar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLearnNumStr(androidx.lifecycle.MutableLiveData<java.lang.String> DataLearnNumStr, int fieldId) {
        if (fieldId == com.sollevo.en.grammar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDate(androidx.lifecycle.MutableLiveData<java.lang.String> DataDate, int fieldId) {
        if (fieldId == com.sollevo.en.grammar.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after learnNumStr gets a new value, the flags are 0x4. 0x4 & 0x54 is nonzero, but
     * 0x4 & 0x51, 0x52, 0x58 and 0x40 are all zero, so only learnNumText is updated.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the setters use. A change that arrives
        // while views are being updated therefore sets fresh bits for the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLearnModelGetValue = null;
        java.lang.String dataLearnNumStrGetValue = null;
        java.lang.String dataDateGetValue = null;
        int dataWordInfoEntityLearnNum = 0;
        int dataWordInfoEntityTotal = 0;
        int dataWordInfoEntityReview = 0;
        int dataWordInfoEntityIntegrated = 0;
        int dataWordInfoEntityNoteBookNum = 0;
        int dataWordInfoEntityIntegratedDataWordInfoEntityReview = 0;
        java.lang.String dataWordInfoEntityLexiconDes = null;
        java.lang.String dataWordInfoEntityWordClassify = null;
        java.lang.String dataWordInfoEntityWordClassifyDes = null;
        java.lang.String stringValueOfDataWordInfoEntityLearnNum = null;
        java.lang.String stringValueOfDataWordInfoEntityTotal = null;
        java.lang.String stringValueOfDataWordInfoEntityIntegrated = null;
        java.lang.String stringValueOfDataWordInfoEntityReview = null;
        java.lang.String stringValueOfDataWordInfoEntityNoteBookNum = null;
        // Read once into a local, so every block below uses the same model even if setData runs in
        // the meantime.
        com.sollevo.en.grammar.jetpack.words.model.WordsInfoModel data = mData;
        com.sollevo.en.grammar.jetpack.words.entity.WordInfoEntity dataWordInfoEntity = null;

        // Runs when the model, learnModel or everything is marked dirty.
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> dataLearnModel = null;

                if (data != null) {
                    // read Data.learnModel
                    dataLearnModel = data.getLearnModel();
                }
                // Points local field 0 at the current LiveData. Passing null drops the previous
                // observer, so an old model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, dataLearnModel);


                if (dataLearnModel != null) {
                    // read Data.learnModel.getValue()
                    dataLearnModelGetValue = dataLearnModel.getValue();
                }
        }
        // Any change to the WordInfoEntity LiveData recomputes all of its derived values together,
        // because they share one bit.
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.jetpack.words.entity.WordInfoEntity> dataWordInfoEntity1 = null;

                if (data != null) {
                    // read Data.WordInfoEntity
                    dataWordInfoEntity1 = data.getWordInfoEntity();
                }
                updateLiveDataRegistration(1, dataWordInfoEntity1);


                if (dataWordInfoEntity1 != null) {
                    // read Data.WordInfoEntity.getValue()
                    dataWordInfoEntity = dataWordInfoEntity1.getValue();
                }


                // The mastered count comes from getWordMasteredNum, even though it is stored in
                // the variables named Integrated.
                if (dataWordInfoEntity != null) {
                    dataWordInfoEntityLearnNum = dataWordInfoEntity.getWordLearnedNum();
                    dataWordInfoEntityLexiconDes = dataWordInfoEntity.getLexiconDes();
                    dataWordInfoEntityReview = dataWordInfoEntity.getWordReviewNum();
                    dataWordInfoEntityWordClassify = dataWordInfoEntity.getWordClassify();
                    dataWordInfoEntityTotal = dataWordInfoEntity.getWordTotalNum();
                    dataWordInfoEntityWordClassifyDes = dataWordInfoEntity.getWordClassifyDes();
                    dataWordInfoEntityNoteBookNum = dataWordInfoEntity.getWordNoteBookNum();
                    dataWordInfoEntityIntegrated = dataWordInfoEntity.getWordMasteredNum();
                }
                // without an entity the counters stay 0 and are shown as "0"
                stringValueOfDataWordInfoEntityLearnNum = String.valueOf(dataWordInfoEntityLearnNum);
                stringValueOfDataWordInfoEntityReview = String.valueOf(dataWordInfoEntityReview);
                stringValueOfDataWordInfoEntityTotal = String.valueOf(dataWordInfoEntityTotal);
                stringValueOfDataWordInfoEntityNoteBookNum = String.valueOf(dataWordInfoEntityNoteBookNum);
                // mastered + review, used as the secondary progress
                dataWordInfoEntityIntegratedDataWordInfoEntityReview = dataWordInfoEntityIntegrated + dataWordInfoEntityReview;
                stringValueOfDataWordInfoEntityIntegrated = String.valueOf(dataWordInfoEntityIntegrated);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> dataLearnNumStr = null;

                if (data != null) {
                    // read Data.learnNumStr
                    dataLearnNumStr = data.getLearnNumStr();
                }
                // Local field 2 watches learnNumStr. Its value only reaches learnNumText further
                // down.
                updateLiveDataRegistration(2, dataLearnNumStr);


                if (dataLearnNumStr != null) {
                    // read Data.learnNumStr.getValue()
                    dataLearnNumStrGetValue = dataLearnNumStr.getValue();
                }
        }
        // Local field 3 watches date. Its value goes only to mboundView12, which is set at the end
        // of this method.
        if ((dirtyFlags & 0x58L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.String> dataDate = null;

                if (data != null) {
                    // read Data.date
                    dataDate = data.getDate();
                }
                updateLiveDataRegistration(3, dataDate);


                if (dataDate != null) {
                    // read Data.date.getValue()
                    dataDateGetValue = dataDate.getValue();
                }
        }

        // The view updates below reuse the same masks as the read blocks above, so each view is
        // written only when its source was re-read.
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.learnModelText, dataLearnModelGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.learnNumText, dataLearnNumStrGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // Example: a total of 100, 30 mastered and 20 in review gives max 100, progress 30 and
            // secondary progress 50.
            this.learnProgressBar.setMax(dataWordInfoEntityTotal);
            this.learnProgressBar.setProgress(dataWordInfoEntityIntegrated);
            this.learnProgressBar.setSecondaryProgress(dataWordInfoEntityIntegratedDataWordInfoEntityReview);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataWordInfoEntityWordClassify);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stringValueOfDataWordInfoEntityNoteBookNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataWordInfoEntityWordClassifyDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfDataWordInfoEntityLearnNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfDataWordInfoEntityTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringValueOfDataWordInfoEntityIntegrated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringValueOfDataWordInfoEntityReview);
            // The footer receives the lexicon description twice: the shared isGoneFromStrEmpty
            // adapter gets it first, then setText writes it.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.wordsInfoFooter, dataWordInfoEntityLexiconDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordsInfoFooter, dataWordInfoEntityLexiconDes);
        }
        // Listeners are attached only on a full invalidate, because the mCallback objects are
        // final and never change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView10.setOnClickListener(mCallback32);
            this.mboundView17.setOnClickListener(mCallback35);
            this.mboundView18.setOnClickListener(mCallback36);
            this.mboundView19.setOnClickListener(mCallback37);
            this.mboundView20.setOnClickListener(mCallback38);
            this.mboundView6.setOnClickListener(mCallback30);
            this.mboundView8.setOnClickListener(mCallback31);
            this.wordLearnNewLayout.setOnClickListener(mCallback34);
            this.wordReviewLayout.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, dataDateGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id the row's listener was built with, and an unknown id does nothing.
        // Each case copies mClick into a local before the null check, so a concurrent
        // setClick(null) cannot null it between the check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsInfoActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                // With no proxy set, the tap is silently ignored, and the same holds in every case
                // below.
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView6, which has id 1.
                    click.clickWordMasterList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsInfoActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView8, which has id 2.
                    click.clickWordReviewList();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsInfoActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView10, which has id 3.
                    click.clickWordNoteList();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsInfoActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from wordReviewLayout, which has id 4.
                    click.clickReview();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsInfoActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from wordLearnNewLayout, which has id 5.
                    click.clickLearnNew();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsInfoActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView17, which has id 6.
                    click.clickWordBingSearch();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsInfoActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView18, which has id 7.
                    click.clickWordLexiconToggle();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsInfoActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView19, which has id 8.
                    click.clickWordWarning();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsInfoActivity.ClickProxy click = mClick;


                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Reached from mboundView20, which has id 9.
                    click.clickDelWordLearnData();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.learnModel
        flag 1 (0x2L): com.sollevo.en.grammar.jetpack.words.entity.WordInfoEntity
        flag 2 (0x4L): data.learnNumStr
        flag 3 (0x8L): data.date
        flag 4 (0x10L): data
        flag 5 (0x20L): click
        flag 6 (0x40L): null
    flag mapping end*/
}
