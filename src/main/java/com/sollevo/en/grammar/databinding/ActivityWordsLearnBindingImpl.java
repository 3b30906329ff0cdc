/*
 * Binds the word-learning screen's layout to a WordsLearnModel and a
 * WordsLearnActivity.ClickProxy. The constructor looks up every view from the inflated root,
 * creates thirteen click callbacks and marks the whole binding dirty. setData, setClick and the
 * five LiveData change hooks each set one bit in mDirtyFlags. executeBindings later takes and
 * clears those bits under the lock and rewrites only the views whose inputs changed,
 * re-registering the model's LiveData fields so that their later changes come back in through
 * onFieldChange. Clicks enter through _internalCallbackOnClick, which dispatches on the callback's
 * id to whatever ClickProxy is current at that moment.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.changelist.c_2;

/**
 * Implements the callback Listener so that each OnClickListener built in the constructor with this
 * as its target reports back here with its own numeric id.
 */
public class ActivityWordsLearnBindingImpl extends ActivityWordsLearnBinding implements com.sollevo.en.grammar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound here, so null is what mapBindings receives for them.
        sIncludes = null;
        // Views that have an id but no binding of their own are mapped to fixed slots 34 to 41 of
        // the bindings array so the constructor can pass them to the base class by index. None of
        // these slots is read again in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sollevo.en.grammar.R.id.title_bar_container, 34);
        sViewsWithIds.put(com.sollevo.en.grammar.R.id.player_select_img, 35);
        sViewsWithIds.put(com.sollevo.en.grammar.R.id.linearLayout2, 36);
        sViewsWithIds.put(com.sollevo.en.grammar.R.id.textView45, 37);
        sViewsWithIds.put(com.sollevo.en.grammar.R.id.imageView22, 38);
        sViewsWithIds.put(com.sollevo.en.grammar.R.id.words_paraphrase_layout, 39);
        sViewsWithIds.put(com.sollevo.en.grammar.R.id.textView48, 40);
        sViewsWithIds.put(com.sollevo.en.grammar.R.id.word_options_recyclerview, 41);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views with no id but with a binding or a click listener are held here, each named by its
     * slot in the bindings array; for example mboundView10 is bindings[10] and mboundView0 is the
     * root RelativeLayout in slot 0.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    @NonNull
    private final android.widget.LinearLayout mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Thirteen click listeners, each created once in the constructor with a fixed id from 1 to 13
     * (mCallback41 has id 1, mCallback53 has id 13); that id, not the field name, is what
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    /**
     * mapBindings walks the view tree under root and fills a 42-entry array, indices 0 to 41, with
     * the views it finds; the private constructor then reads them back by index.
     */
    public ActivityWordsLearnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityWordsLearnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, matching the local field ids 0 to 4 used
        // by updateLiveDataRegistration and onFieldChange. The cast views must follow the order of
        // the base constructor's parameters, since they are matched by position, not by name.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (com.sollevo.en.grammar.jetpack.widget.Mp3WordPlayerView) bindings[7]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.sollevo.en.grammar.jetpack.widget.Mp3WordPlayerView) bindings[11]
            , (com.sollevo.en.grammar.jetpack.widget.Mp3WordPlayerView) bindings[14]
            , (com.sollevo.en.grammar.jetpack.widget.Mp3WordPlayerView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[39]
            );
        // Each bound view's tag is cleared once mapBindings has used it to put the view in its
        // slot, so the view no longer carries that lookup marker.
        this.imageView17.setTag(null);
        this.imageView18.setTag(null);
        this.imageView19.setTag(null);
        // Slot 0 is the layout root, which is also passed as root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mp3PlayImageView.setTag(null);
        this.textView36.setTag(null);
        this.textView43.setTag(null);
        this.wordDetailScroll.setTag(null);
        this.wordExamplePlay1.setTag(null);
        this.wordExamplePlay2.setTag(null);
        this.wordExamplePlay3.setTag(null);
        this.wordExampleTranslate.setTag(null);
        this.wordMorpheme.setTag(null);
        this.wordNextBtn.setTag(null);
        this.wordPhoneticText.setTag(null);
        this.wordPhrase.setTag(null);
        this.wordPhrase2.setTag(null);
        this.wordPhrasePronunciation.setTag(null);
        this.wordPhrasePronunciation2.setTag(null);
        this.wordPhraseTranslate.setTag(null);
        this.wordPhraseTranslate2.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback47 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 7);
        mCallback43 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 2);
        mCallback50 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 10);
        mCallback48 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 8);
        mCallback44 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 4);
        mCallback51 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 11);
        mCallback49 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 9);
        mCallback45 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 5);
        mCallback52 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 12);
        mCallback46 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 6);
        mCallback41 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 13);
        // Must stay last: it requests the first bind, and executeBindings reads every view field
        // and listener assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x80 is the full-refresh bit. Every mask tested in executeBindings includes it (0xbf,
        // 0xa1, 0xa2, 0xa4, 0xa8, 0xb0 and 0x80), so one pass rereads all data, rewrites all views
        // and attaches the listeners. Plain assignment is enough because those masks cover any
        // bits already pending.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit set by a setter, a LiveData hook or invalidateAll has not yet been
        // taken by executeBindings, which resets the flags to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 2 is the model and 1 the click proxy, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value of the
        // wrong type fails in the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.words.model.WordsLearnModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.words.model.WordsLearnModel Data) {
        // Bit 0x20 appears in all five LiveData masks in executeBindings, so a new model makes the
        // next pass read and register each LiveData of that model again. With a null model, every
        // registration gets null, texts become null and flags false.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity.ClickProxy Click) {
        // Bit 0x40 is left out of 0xbf and tested nowhere else, so a new proxy triggers no view
        // work. The listeners read mClick only when a click happens, so the new proxy still takes
        // effect for the next click.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings: 0
        // wordCurrentTotal, 1 isSeeAnswer, 2 wordEntity, 3 isShowWordDetail, 4 isShowNextWordBar.
        // A true result signals that a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataWordCurrentTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataIsSeeAnswer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataWordEntity((androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.jetpack.words.entity.WordEntity>) object, fieldId);
            case 3 :
                return onChangeDataIsShowWordDetail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDataIsShowNextWordBar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * These five hooks each set one bit in slot order (0x1, 0x2, 0x4, 0x8, 0x10). They react only
     * when fieldId is 0; any other fieldId is reported as no change and leaves the flags alone.
     */
    private boolean onChangeDataWordCurrentTotal(androidx.lifecycle.MutableLiveData<java.lang.String> DataWordCurrentTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsSeeAnswer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataIsSeeAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the largest block in executeBindings: every example, phrase, morpheme and
     * word text comes from the WordEntity.
     */
    private boolean onChangeDataWordEntity(androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.jetpack.words.entity.WordEntity> DataWordEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsShowWordDetail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataIsShowWordDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsShowNextWordBar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataIsShowNextWordBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives while this
        // pass runs sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start at null or false. That is what the views receive when the model, a
        // LiveData or its value is missing.
        java.lang.String dataWordMorphemeDataWordEntityWordPhrasesE2UnusedWordPhrasesE2DataWordEntityWordPhrasesE1DataWordEntityWordPhrasesT1 = null;
        java.lang.String dataWordEntityExample3 = null;
        java.lang.String dataWordCurrentTotal = null;
        java.lang.String dataWordPhrases1 = null;
        java.lang.String dataWordEntityWordPhrasesE1 = null;
        java.lang.String dataWordEntityExample2 = null;
        java.lang.String dataWordMorpheme = null;
        java.lang.String dataWordEntityWordStr = null;
        boolean dataIsShowWordDetail = false;
        java.lang.String dataWordEntityWordPhrasesT2 = null;
        java.lang.String dataWordEntityWordPhrasesT1 = null;
        java.lang.String dataWordEntityExampleT3 = null;
        // The model is read once into a local, so every branch below works on the same object even
        // if setData runs meanwhile.
        com.sollevo.en.grammar.jetpack.words.model.WordsLearnModel data = mData;
        java.lang.String dataWordEntityExample1 = null;
        java.lang.String dataWordPhrases2 = null;
        boolean dataIsShowNextWordBar = false;
        java.lang.String dataWordEntityExampleT1 = null;
        java.lang.String dataWordEntityExampleT2 = null;
        java.lang.String dataWordEntityWordPhrasesE2 = null;
        boolean dataIsSeeAnswer = false;

        // 0xbf is every bit except 0x40, so the reads below are skipped when only the click proxy
        // changed. Example: after setData alone the flags are 0x20, 0x20 & 0xbf is non-zero, and
        // all five reads below run.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 is full refresh 0x80, plus new model 0x20, plus a wordCurrentTotal change 0x1.
            // The other four reads use the same pattern with 0x2, 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0xa1L) != 0) {
                    // read data.wordCurrentTotal
                    androidx.lifecycle.LiveData dataWordCurrentTotalLiveData = null;
                    if (data != null) {
                        dataWordCurrentTotalLiveData = data.getWordCurrentTotal();
                    }
                    // Called even when the LiveData is null, so slot 0 always follows the current
                    // model's LiveData and never keeps the previous one.
                    updateLiveDataRegistration(0, dataWordCurrentTotalLiveData);
                    if (dataWordCurrentTotalLiveData != null) {
                        dataWordCurrentTotal = (java.lang.String) dataWordCurrentTotalLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                    // read data.isSeeAnswer
                    androidx.lifecycle.LiveData dataIsSeeAnswerLiveData = null;
                    if (data != null) {
                        dataIsSeeAnswerLiveData = data.getIsSeeAnswer();
                    }
                    updateLiveDataRegistration(1, dataIsSeeAnswerLiveData);
                    // safeUnbox turns a null Boolean, from a missing model or an unset value, into
                    // false.
                    dataIsSeeAnswer = safeUnbox(dataIsSeeAnswerLiveData != null ? (java.lang.Boolean) dataIsSeeAnswerLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                    // read data.wordEntity
                    androidx.lifecycle.LiveData dataWordEntityLiveData = null;
                    if (data != null) {
                        dataWordEntityLiveData = data.getWordEntity();
                    }
                    updateLiveDataRegistration(2, dataWordEntityLiveData);
                    com.sollevo.en.grammar.jetpack.words.entity.WordEntity dataWordEntity = null;
                    if (dataWordEntityLiveData != null) {
                        dataWordEntity = (com.sollevo.en.grammar.jetpack.words.entity.WordEntity) dataWordEntityLiveData.getValue();
                    }


                    // With no current word, every string stays null, and the setText and
                    // visibility calls below receive null.
                    if (dataWordEntity != null) {
                        // read data.wordEntity.wordMorpheme
                        dataWordMorpheme = dataWordEntity.getWordMorpheme();
                        // read data.wordEntity.wordPhrasesT2
                        dataWordEntityWordPhrasesT2 = dataWordEntity.getWordPhrasesT2();
                        // read data.wordEntity.wordPhrasesT1
                        dataWordEntityWordPhrasesT1 = dataWordEntity.getWordPhrasesT1();
                        // read data.wordEntity.exampleT1
                        dataWordEntityExampleT1 = dataWordEntity.getExampleT1();
                        // read data.wordEntity.exampleT3
                        dataWordEntityExampleT3 = dataWordEntity.getExampleT3();
                        // read data.wordEntity.wordStr
                        dataWordEntityWordStr = dataWordEntity.getWordStr();
                        // read data.wordEntity.wordPhrases2
                        dataWordPhrases2 = dataWordEntity.getWordPhrases2();
                        // read data.wordEntity.wordPhrasesE2
                        dataWordEntityWordPhrasesE2 = dataWordEntity.getWordPhrasesE2();
                        // read data.wordEntity.wordPhrases1
                        dataWordPhrases1 = dataWordEntity.getWordPhrases1();
                        // read data.wordEntity.wordPhrasesE1
                        dataWordEntityWordPhrasesE1 = dataWordEntity.getWordPhrasesE1();
                        // read data.wordEntity.example3
                        dataWordEntityExample3 = dataWordEntity.getExample3();
                        // read data.wordEntity.example1
                        dataWordEntityExample1 = dataWordEntity.getExample1();
                        // read data.wordEntity.example2
                        dataWordEntityExample2 = dataWordEntity.getExample2();
                        // read data.wordEntity.exampleT2
                        dataWordEntityExampleT2 = dataWordEntity.getExampleT2();
                    }


                    // Computed only in this branch, from wordPhrases1, wordPhrasesE1 and
                    // wordPhrasesT1, passed through two nested c_2.a calls. The result is used
                    // only for mboundView21's visibility.
                    dataWordMorphemeDataWordEntityWordPhrasesE2UnusedWordPhrasesE2DataWordEntityWordPhrasesE1DataWordEntityWordPhrasesT1 = c_2.a(c_2.a(dataWordPhrases1, dataWordEntityWordPhrasesE1),dataWordEntityWordPhrasesT1);
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                    // read data.isShowWordDetail
                    androidx.lifecycle.LiveData dataIsShowWordDetailLiveData = null;
                    if (data != null) {
                        dataIsShowWordDetailLiveData = data.getIsShowWordDetail();
                    }
                    updateLiveDataRegistration(3, dataIsShowWordDetailLiveData);
                    dataIsShowWordDetail = safeUnbox(dataIsShowWordDetailLiveData != null ? (java.lang.Boolean) dataIsShowWordDetailLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                    // read data.isShowNextWordBar
                    androidx.lifecycle.LiveData dataIsShowNextWordBarLiveData = null;
                    if (data != null) {
                        dataIsShowNextWordBarLiveData = data.getIsShowNextWordBar();
                    }
                    updateLiveDataRegistration(4, dataIsShowNextWordBarLiveData);
                    dataIsShowNextWordBar = safeUnbox(dataIsShowNextWordBarLiveData != null ? (java.lang.Boolean) dataIsShowNextWordBarLiveData.getValue() : null);
            }
        }
        // Listeners are attached only on a full refresh. They need no rebinding later because each
        // callback reads mClick when clicked. Note the pairing: imageView18 gets id 3 and
        // imageView19 id 2.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imageView17.setOnClickListener(mCallback41);
            this.imageView18.setOnClickListener(mCallback43);
            this.imageView19.setOnClickListener(mCallback42);
            this.mboundView28.setOnClickListener(mCallback50);
            this.mboundView32.setOnClickListener(mCallback52);
            this.mboundView33.setOnClickListener(mCallback53);
            this.mboundView9.setOnClickListener(mCallback46);
            this.mp3PlayImageView.setOnClickListener(mCallback45);
            this.wordExamplePlay1.setOnClickListener(mCallback47);
            this.wordExamplePlay2.setOnClickListener(mCallback48);
            this.wordExamplePlay3.setOnClickListener(mCallback49);
            this.wordNextBtn.setOnClickListener(mCallback51);
            this.wordPhoneticText.setOnClickListener(mCallback44);
        }
        // Runs whenever the word entity, the model or everything changed. Each view that gets both
        // a visibility call and a text takes the same string for both, with the visibility call
        // first.
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, dataWordEntityExample1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, dataWordEntityExampleT1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, dataWordEntityExample2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, dataWordEntityExample3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, dataWordEntityExampleT3);
            // mboundView19 gets no text here; only its visibility follows wordMorpheme, through
            // the same adapter and input as the wordMorpheme view at the next call, so both always
            // end in the same state.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.mboundView19, dataWordMorpheme);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isVisibleFromStrEmpty(this.mboundView21, dataWordMorphemeDataWordEntityWordPhrasesE2UnusedWordPhrasesE2DataWordEntityWordPhrasesE1DataWordEntityWordPhrasesT1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView43, dataWordEntityWordStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordExampleTranslate, dataWordEntityExampleT2);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.wordMorpheme, dataWordMorpheme);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordMorpheme, dataWordMorpheme);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.wordPhrase, dataWordPhrases1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordPhrase, dataWordPhrases1);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.wordPhrase2, dataWordPhrases2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordPhrase2, dataWordPhrases2);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.wordPhrasePronunciation, dataWordEntityWordPhrasesE1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordPhrasePronunciation, dataWordEntityWordPhrasesE1);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.wordPhrasePronunciation2, dataWordEntityWordPhrasesE2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordPhrasePronunciation2, dataWordEntityWordPhrasesE2);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.wordPhraseTranslate, dataWordEntityWordPhrasesT1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordPhraseTranslate, dataWordEntityWordPhrasesT1);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.wordPhraseTranslate2, dataWordEntityWordPhrasesT2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordPhraseTranslate2, dataWordEntityWordPhrasesT2);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // mboundView29 depends only on isShowNextWordBar, which is false when there is no
            // model or value.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isVisibleFromBoolean(this.mboundView29, dataIsShowNextWordBar);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // One flag drives two views through opposite-named adapters, isGoneFromBoolean for
            // mboundView31 and isVisibleFromBoolean for wordDetailScroll, so both update in the
            // same pass.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromBoolean(this.mboundView31, dataIsShowWordDetail);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isVisibleFromBoolean(this.wordDetailScroll, dataIsShowWordDetail);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // Same pairing on isSeeAnswer: mboundView32, whose click is id 12 (clickSeeAnswer),
            // and mboundView33, whose click is id 13 (clickContinueShowWordDetail).
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromBoolean(this.mboundView32, dataIsSeeAnswer);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isVisibleFromBoolean(this.mboundView33, dataIsSeeAnswer);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // textView36 shows the wordCurrentTotal string as it is; it is null when there is no
            // model or no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView36, dataWordCurrentTotal);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener got in the constructor; an id with no case does
        // nothing. Ids 6 (mboundView9) and 10 (mboundView28) both end in clickWordDetail.
        switch(sourceId) {
            case 12: {
                // localize variables for thread safety
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // The check runs on the local copy. When no proxy is set, or setClick(null) has
                // run, the click is dropped without error.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Id 12, attached to mboundView32.
                    click.clickSeeAnswer();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Id 13, attached to mboundView33.
                    click.clickContinueShowWordDetail();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Id 1, attached to imageView17.
                    click.clickBack();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Ids 7, 8 and 9 come from wordExamplePlay1, wordExamplePlay2 and
                    // wordExamplePlay3, and call clickPlaySentence1, clickPlaySentence2 and
                    // clickPlaySentence3 in that order.
                    click.clickPlaySentence1();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Id 10, attached to mboundView28.
                    click.clickWordDetail();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Id 2, attached to imageView19.
                    click.clickMastered();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickPlaySentence2();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Id 11, attached to wordNextBtn.
                    click.clickNextWord();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickPlaySentence3();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Id 5, attached to mp3PlayImageView.
                    click.clickPlayWord();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Id 3, attached to imageView18.
                    click.clickAddNoteBook();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Id 4, attached to wordPhoneticText.
                    click.clickPlayPhonetic();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click
                com.sollevo.en.grammar.jetpack.words.activity.WordsLearnActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Id 6, attached to mboundView9; it calls the same method as id 10.
                    click.clickWordDetail();
                }
                break;
            }
        }
        return;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
