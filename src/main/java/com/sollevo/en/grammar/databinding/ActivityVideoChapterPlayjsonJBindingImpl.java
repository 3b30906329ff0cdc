/*
 * Binds a VideoChapterViewModel and a click proxy to the chapter-play layout, updating only the
 * views whose inputs changed. Setters and LiveData change callbacks set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings then takes and clears those bits, rereads
 * the needed LiveData values, moves its observers to them, and pushes text, visibility and
 * listeners onto the views. Four click listeners, each carrying a source id, send taps through
 * _internalCallbackOnClick to whatever proxy is current. The constructor ends with invalidateAll
 * so the first pass binds everything, listeners included.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollevo.en.grammar.BR;
import com.sollevo.en.grammar.R;

public class ActivityVideoChapterPlayjsonJBindingImpl extends ActivityVideoChapterPlayjsonJBinding implements com.sollevo.en.grammar.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 10 to 16 in the bindings
        // array; the constructor casts those slots into the matching superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_container, 10);
        sViewsWithIds.put(R.id.pub_title_bar, 11);
        sViewsWithIds.put(R.id.vido_play_type_text, 12);
        sViewsWithIds.put(R.id.scrollview, 13);
        sViewsWithIds.put(R.id.containerAd, 14);
        sViewsWithIds.put(R.id.chapter_all_text, 15);
        sViewsWithIds.put(R.id.chapter_json_recyclerView, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    public ActivityVideoChapterPlayjsonJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 17-slot array: slots 0 to 9 hold views
        // carrying binding expressions, and slots 10 to 16 hold the id-only views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityVideoChapterPlayjsonJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching the LiveData ids 0 to 4 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.sollevo.en.grammar.jetpack.widget.PubTitleBar) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (com.tencent.smtt.sdk.WebView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        // Each view located through its layout tag has that tag reset to null once a field holds
        // it.
        this.chapterAllNumText.setTag(null);
        this.downBtn.setTag(null);
        this.learnedLastTimeCourseTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tencentWebview.setTag(null);
        this.tvLearnedLastTimeLayout.setTag(null);
        this.vchapterConllectionBtn.setTag(null);
        this.vchapterFullScreenBtn.setTag(null);
        this.vchapterWriteBtn.setTag(null);
        this.videoLayout.setTag(null);
        // Ties the root view to this binding so it can be fetched from the view later.
        setRootTag(root);
        // listeners
        mCallback64 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 4);
        // Each listener's second argument is the source id that _internalCallbackOnClick switches
        // on. Id 1 is download, 2 collect, 3 full screen and 4 write, matching the buttons they
        // are attached to in executeBindings.
        mCallback62 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 2);
        mCallback63 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 3);
        mCallback61 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 1);
        // Must run after the listeners exist, since the first executeBindings pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x80 appears in every mask checked in
                // executeBindings, so this bit alone forces every view update plus the one-time
                // listener setup.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData callback, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for ids this layout does not declare. An argument
     * of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.sollevo.en.grammar.BR.data == variableId) {
            setData((com.sollevo.en.grammar.jetpack.courses.viewmodel.VideoChapterViewModel) variable);
        }
        else if (com.sollevo.en.grammar.BR.click == variableId) {
            setClick((com.sollevo.en.grammar.jetpack.courses.activity.VideoChapterPlayJsonActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.sollevo.en.grammar.jetpack.courses.viewmodel.VideoChapterViewModel Data) {
        // Sets bit 5 (0x20). Every LiveData mask in executeBindings includes 0x20, so a new view
        // model rereads all five values and moves every observer registration to its LiveData.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setClick(@Nullable com.sollevo.en.grammar.jetpack.courses.activity.VideoChapterPlayJsonActivity.ClickProxy Click) {
        // Sets bit 6 (0x40), which no mask in executeBindings includes. The listeners read mClick
        // only when tapped, so no view update depends on this value.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and each slot n maps to
        // dirty bit 1 << n. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsDownContentAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDataLearnedLastTimeCourseTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataIsCollectioned((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataPlayerSelectType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataCourseTotalNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all. Any other id is ignored, and the false result
     * schedules no rebind. This marks bit 0 (0x1), which drives only downBtn visibility.
     */
    private boolean onChangeDataIsDownContentAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataIsDownContentAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 1 (0x2), so only the last-course title text and its layout are rebound.
     */
    private boolean onChangeDataLearnedLastTimeCourseTitle(androidx.lifecycle.MutableLiveData<java.lang.String> DataLearnedLastTimeCourseTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 2 (0x4), which drives only the collect button's text.
     */
    private boolean onChangeDataIsCollectioned(androidx.lifecycle.MutableLiveData<java.lang.String> DataIsCollectioned, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 3 (0x8), which drives visibility of the web view, the full-screen button and the
     * video layout.
     */
    private boolean onChangeDataPlayerSelectType(androidx.lifecycle.MutableLiveData<java.lang.String> DataPlayerSelectType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 4 (0x10), which drives only the chapter count text.
     */
    private boolean onChangeDataCourseTotalNum(androidx.lifecycle.MutableLiveData<java.lang.String> DataCourseTotalNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a change arriving mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null or false when mData is null or a LiveData is missing. Text views
        // then receive null, and downBtn becomes GONE.
        boolean androidxDatabindingViewDataBindingSafeUnboxDataIsDownContentAvailableGetValue = false;
        java.lang.Boolean dataIsDownContentAvailableGetValue = null;
        java.lang.String dataLearnedLastTimeCourseTitleGetValue = null;
        java.lang.String dataIsCollectionedGetValue = null;
        java.lang.String dataPlayerSelectTypeGetValue = null;
        java.lang.String dataCourseTotalNumGetValue = null;
        com.sollevo.en.grammar.jetpack.courses.viewmodel.VideoChapterViewModel data = mData;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataCourseTotalNum = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataLearnedLastTimeCourseTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataIsDownContentAvailable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataPlayerSelectType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataIsCollectioned = null;

        // 0xbf covers every bit except click (0x40); any of them requires reading the view model.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 combines this field's own bit 0x1, data 0x20 and full rebind 0x80. For example,
            // setData leaves 0x20, and 0x20 & 0xa1 is nonzero, so the value is read again.
            if ((dirtyFlags & 0xa1L) != 0) {

                if (data != null) {
                    // read data.isDownContentAvailable
                    dataIsDownContentAvailable = data.getIsDownContentAvailable();
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when null, so
                // later changes reach onFieldChange case 0.
                updateLiveDataRegistration(0, dataIsDownContentAvailable);


                if (dataIsDownContentAvailable != null) {
                    // read data.isDownContentAvailable.getValue()
                    dataIsDownContentAvailableGetValue = dataIsDownContentAvailable.getValue();
                }


                // safeUnbox turns a null Boolean into false, so an unset value hides the button.
                androidxDatabindingViewDataBindingSafeUnboxDataIsDownContentAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(dataIsDownContentAvailableGetValue);
                // Records the chosen visibility branch: bit 9 (0x200) when visible, bit 8 (0x100)
                // when gone.
                if ((dirtyFlags & 0xa1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDataIsDownContentAvailableGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0xa2 is bit 0x2 plus data and full rebind; observer slot 1.
            if ((dirtyFlags & 0xa2L) != 0) {

                if (data != null) {
                    // read data.learnedLastTimeCourseTitle
                    dataLearnedLastTimeCourseTitle = data.getLearnedLastTimeCourseTitle();
                }
                updateLiveDataRegistration(1, dataLearnedLastTimeCourseTitle);


                if (dataLearnedLastTimeCourseTitle != null) {
                    // read data.learnedLastTimeCourseTitle.getValue()
                    dataLearnedLastTimeCourseTitleGetValue = dataLearnedLastTimeCourseTitle.getValue();
                }
            }
            // 0xa4 is bit 0x4 plus data and full rebind; observer slot 2.
            if ((dirtyFlags & 0xa4L) != 0) {

                if (data != null) {
                    // read data.isCollectioned
                    dataIsCollectioned = data.getIsCollectioned();
                }
                updateLiveDataRegistration(2, dataIsCollectioned);


                if (dataIsCollectioned != null) {
                    // read data.isCollectioned.getValue()
                    dataIsCollectionedGetValue = dataIsCollectioned.getValue();
                }
            }
            // 0xa8 is bit 0x8 plus data and full rebind; observer slot 3.
            if ((dirtyFlags & 0xa8L) != 0) {

                if (data != null) {
                    // read data.playerSelectType
                    dataPlayerSelectType = data.getPlayerSelectType();
                }
                updateLiveDataRegistration(3, dataPlayerSelectType);


                if (dataPlayerSelectType != null) {
                    // read data.playerSelectType.getValue()
                    dataPlayerSelectTypeGetValue = dataPlayerSelectType.getValue();
                }
            }
            // 0xb0 is bit 0x10 plus data and full rebind; observer slot 4.
            if ((dirtyFlags & 0xb0L) != 0) {

                if (data != null) {
                    // read data.courseTotalNum
                    dataCourseTotalNum = data.getCourseTotalNum();
                }
                updateLiveDataRegistration(4, dataCourseTotalNum);


                if (dataCourseTotalNum != null) {
                    // read data.courseTotalNum.getValue()
                    dataCourseTotalNumGetValue = dataCourseTotalNum.getValue();
                }
            }
        }
        // Each view update below reuses the mask of the read that produced its value, so a view is
        // touched only when its source may have changed.
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterAllNumText, dataCourseTotalNumGetValue);
        }
        // Only a full invalidation attaches listeners, since they never change. setClick alone
        // does not reach this branch.
        if ((dirtyFlags & 0x80L) != 0) {

            this.downBtn.setOnClickListener(mCallback61);
            this.vchapterConllectionBtn.setOnClickListener(mCallback62);
            this.vchapterFullScreenBtn.setOnClickListener(mCallback63);
            this.vchapterWriteBtn.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // true gives VISIBLE; false or null gives GONE, which removes the button from layout.
            this.downBtn.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDataIsDownContentAvailableGetValue ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.learnedLastTimeCourseTitle, dataLearnedLastTimeCourseTitleGetValue);
            // The title text and its enclosing layout both follow the same string value.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.tvLearnedLastTimeLayout, dataLearnedLastTimeCourseTitleGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // All three views take their visibility from the same player-select-type string, each
            // through its own adapter.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneTXWebViewFromJumpType(this.tencentWebview, dataPlayerSelectTypeGetValue);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneButtonFromJumpType(this.vchapterFullScreenBtn, dataPlayerSelectTypeGetValue);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneLayoutFromJumpType(this.videoLayout, dataPlayerSelectTypeGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The collect button's label is the isCollectioned string itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vchapterConllectionBtn, dataIsCollectionedGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 4 match the listeners built in the constructor: downBtn,
        // vchapterConllectionBtn, vchapterFullScreenBtn and vchapterWriteBtn.
        if (sourceId == 1) {
            // localize variables for thread safety
            // click != null
            boolean clickJavaLangObjectNull = false;
            // click
            com.sollevo.en.grammar.jetpack.courses.activity.VideoChapterPlayJsonActivity.ClickProxy click = mClick;



            // With no proxy set, the tap does nothing.
            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {




                // Calls back into the proxy on the thread that delivered the click.
                click.downBtn();
            }
        }
        else if (sourceId == 2) {
            // localize variables for thread safety
            // click
            com.sollevo.en.grammar.jetpack.courses.activity.VideoChapterPlayJsonActivity.ClickProxy click = mClick;
            // click != null
            boolean clickJavaLangObjectNull = false;



            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {




                // Id 2 is the collect button.
                click.collectBtn();
            }
        }
        else if (sourceId == 3) {
            // localize variables for thread safety
            // click != null
            boolean clickJavaLangObjectNull = false;
            // click
            com.sollevo.en.grammar.jetpack.courses.activity.VideoChapterPlayJsonActivity.ClickProxy click = mClick;



            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {




                // Id 3 is the full-screen button.
                click.fullScreenBtn();
            }
        }
        else if (sourceId == 4) {
            // localize variables for thread safety
            // click != null
            boolean clickJavaLangObjectNull = false;
            // click
            com.sollevo.en.grammar.jetpack.courses.activity.VideoChapterPlayJsonActivity.ClickProxy click = mClick;



            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {




                // Id 4 is the write button.
                click.clickWriteBtn();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.isDownContentAvailable
        flag 1 (0x2L): data.learnedLastTimeCourseTitle
        flag 2 (0x4L): data.isCollectioned
        flag 3 (0x8L): data.playerSelectType
        flag 4 (0x10L): data.courseTotalNum
        flag 5 (0x20L): data
        flag 6 (0x40L): click
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(data.isDownContentAvailable.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(data.isDownContentAvailable.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
