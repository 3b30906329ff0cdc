/*
 * Binds a chapter-list screen's views to a VoiceChaptersViewModel and a click proxy, and tracks
 * what has changed in the bit set mDirtyFlags. Setters and LiveData observers only set bits and
 * request a rebind. executeBindings later snapshots and clears those bits, then re-reads only the
 * LiveData whose own bit, the data bit or the full-refresh bit is set. It re-registers observers
 * for them and pushes the values into text views, an image and a layout. The two buttons get their
 * listeners on a full refresh, and clicks route by source id through _internalCallbackOnClick to
 * whichever click proxy is current at click time.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollevo.en.grammar.R;

public class ActivityVoiceChaptersJsonBindingImpl extends ActivityVoiceChaptersJsonBinding implements com.sollevo.en.grammar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots 11 to 19 of the array that mapBindings fills. These views
        // take no bound values and are only exposed as fields; slots 0 to 10 are found through the
        // layout's binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_container, 11);
        sViewsWithIds.put(R.id.pub_title_bar, 12);
        sViewsWithIds.put(R.id.smartRefresh, 13);
        sViewsWithIds.put(R.id.nested_scroll_view, 14);
        sViewsWithIds.put(R.id.activity_main, 15);
        sViewsWithIds.put(R.id.containerAd, 16);
        sViewsWithIds.put(R.id.chapter_all_layout, 17);
        sViewsWithIds.put(R.id.chapter_all_text, 18);
        sViewsWithIds.put(R.id.chapters_recyclerView, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public ActivityVoiceChaptersJsonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 passed to mapBindings is the array size, so it must cover the highest slot used,
        // 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceChaptersJsonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching observer indices 0 to 3 used by
        // updateLiveDataRegistration and handled in onFieldChange. Each cast must match the view
        // type at that slot in the layout.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (com.sollevo.en.grammar.jetpack.widget.PubTitleBar) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find slots 0 to 10, so these views no
        // longer carry them.
        this.chapterAllNumText.setTag(null);
        this.chapterConllectionBtn.setTag(null);
        this.chapterDesText.setTag(null);
        this.chapterPlayallBtn.setTag(null);
        this.chapterTitleText.setTag(null);
        this.chapterTopImageview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLearnedLastTimeLayout.setTag(null);
        this.tvLearnedLastTimeTitle.setTag(null);
        this.voiceCourseTypeText.setTag(null);
        this.voiceVTypeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 2);
        // Sets only flag 6, which every mask in executeBindings includes, so the first pass reads
        // all four LiveData and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 6 alone already selects every branch of
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass of executeBindings is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 2 and 1 are the binding variable ids for data and click; any other id returns false. A
     * value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.courses.viewmodel.VoiceChaptersViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((com.sollevo.en.grammar.jetpack.courses.activity.VoiceChapterJsonActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.sollevo.en.grammar.jetpack.courses.viewmodel.VoiceChaptersViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 4 is part of masks 0x51, 0x52, 0x54 and 0x58, so a new model makes the next
            // pass re-read and re-observe all four LiveData. It does not reattach the click
            // listeners, which need flag 6.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setClick(@Nullable com.sollevo.en.grammar.jetpack.courses.activity.VoiceChapterJsonActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 5 is in no mask of executeBindings, so a new proxy updates no view. The
            // listeners read mClick when clicked, so the new proxy still takes effect on the next
            // click.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was passed to updateLiveDataRegistration for that
        // LiveData. Returning true tells the base class that a rebind is needed; an unknown index
        // returns false and the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDataClassInfoData((androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity>) object, fieldId);
            case 1 :
                return onChangeDataLearnedLastTimeCourseTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataIsCollectioned((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataCourseTotalNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataClassInfoData(androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity> DataClassInfoData, int fieldId) {
        // fieldId 0 means the LiveData's whole value changed. Setting only bit 0 makes the next
        // pass redo just the class-info views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLearnedLastTimeCourseTitle(androidx.lifecycle.MutableLiveData<java.lang.String> DataLearnedLastTimeCourseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsCollectioned(androidx.lifecycle.MutableLiveData<java.lang.String> DataIsCollectioned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataCourseTotalNum(androidx.lifecycle.MutableLiveData<java.lang.String> DataCourseTotalNum, int fieldId) {
        // Bit 3 is matched only by mask 0x58, so a new total count updates chapterAllNumText
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving while this pass runs
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataClassInfoDataClassTitleLong = null;
        java.lang.String dataIsCollectionedGet = null;
        com.sollevo.en.grammar.jetpack.courses.viewmodel.VoiceChaptersViewModel data = mData;
        androidx.lifecycle.LiveData<com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity> dataClassInfoData = null;
        androidx.lifecycle.LiveData<java.lang.String> dataCourseTotalNum = null;
        java.lang.String dataClassInfoDataClassType = null;
        java.lang.String dataClassInfoDataClassImgUrl = null;
        java.lang.String dataCourseTotalNumGet = null;
        java.lang.String dataLearnedLastTimeCourseTitleGet = null;
        java.lang.String dataClassInfoDataClassLevel = null;
        com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity dataClassInfoDataGet = null;
        java.lang.String dataClassInfoDataClassDes = null;
        androidx.lifecycle.LiveData<java.lang.String> dataLearnedLastTimeCourseTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> dataIsCollectioned = null;

        // 0x5f is the union of the four read masks: bits 0 to 4 and bit 6, without bit 5 (click).
        // For example, a new value posted to courseTotalNum sets 0x8; both 0x5f and 0x58 match it,
        // so only courseTotalNum is read and only chapterAllNumText is set below.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                if (data != null) {
                    // read data.classInfoData
                    dataClassInfoData = data.getClassInfoData();
                }
                // Runs even when data is null and then passes null, which drops any observer on
                // the previous model's LiveData; the dependent views then receive null values.
                updateLiveDataRegistration(0, dataClassInfoData);


                if (dataClassInfoData != null) {
                    // read data.classInfoData.getValue()
                    dataClassInfoDataGet = dataClassInfoData.getValue();
                }


                // A missing model, LiveData or value leaves all five strings null, and the
                // class-info views are then set from those nulls.
                if (dataClassInfoDataGet != null) {
                    // read data.classInfoData.getValue().getClassTitleLong()
                    dataClassInfoDataClassTitleLong = dataClassInfoDataGet.getClassTitleLong();
                    // read data.classInfoData.getValue().getClassType()
                    dataClassInfoDataClassType = dataClassInfoDataGet.getClassType();
                    // read data.classInfoData.getValue().getClassImgUrl()
                    dataClassInfoDataClassImgUrl = dataClassInfoDataGet.getClassImgUrl();
                    // read data.classInfoData.getValue().getClassLevel()
                    dataClassInfoDataClassLevel = dataClassInfoDataGet.getClassLevel();
                    // read data.classInfoData.getValue().getClassDes()
                    dataClassInfoDataClassDes = dataClassInfoDataGet.getClassDes();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    if (data != null) {
                        // read data.learnedLastTimeCourseTitle
                        dataLearnedLastTimeCourseTitle = data.getLearnedLastTimeCourseTitle();
                    }
                    updateLiveDataRegistration(1, dataLearnedLastTimeCourseTitle);


                    if (dataLearnedLastTimeCourseTitle != null) {
                        // read data.learnedLastTimeCourseTitle.getValue()
                        dataLearnedLastTimeCourseTitleGet = dataLearnedLastTimeCourseTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (data != null) {
                        // read data.isCollectioned
                        dataIsCollectioned = data.getIsCollectioned();
                    }
                    updateLiveDataRegistration(2, dataIsCollectioned);


                    if (dataIsCollectioned != null) {
                        // read data.isCollectioned.getValue()
                        dataIsCollectionedGet = dataIsCollectioned.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                    if (data != null) {
                        // read data.courseTotalNum
                        dataCourseTotalNum = data.getCourseTotalNum();
                    }
                    updateLiveDataRegistration(3, dataCourseTotalNum);


                    if (dataCourseTotalNum != null) {
                        // read data.courseTotalNum.getValue()
                        dataCourseTotalNumGet = dataCourseTotalNum.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterAllNumText, dataCourseTotalNumGet);
        }
        // Only a full refresh attaches the listeners. They stay attached afterwards because they
        // look up mClick at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.chapterConllectionBtn.setOnClickListener(mCallback39);
            this.chapterPlayallBtn.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterConllectionBtn, dataIsCollectionedGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterDesText, dataClassInfoDataClassDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterTitleText, dataClassInfoDataClassTitleLong);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.bindImageFromUrl(this.chapterTopImageview, dataClassInfoDataClassImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceCourseTypeText, dataClassInfoDataClassLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceVTypeText, dataClassInfoDataClassType);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The same last-time title drives both the layout, through isGoneFromStrEmpty, and the
            // title text, so both use mask 0x52.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.tvLearnedLastTimeLayout, dataLearnedLastTimeCourseTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLearnedLastTimeTitle, dataLearnedLastTimeCourseTitleGet);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.sollevo.en.grammar.jetpack.courses.activity.VoiceChapterJsonActivity.ClickProxy clickListener = mClick;



        // Id 1 comes from mCallback39 on the collect button and id 2 from mCallback40 on the
        // play-all button. A null proxy or any other id does nothing.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // clickListener.clickCollect()
                    clickListener.clickCollect();
                }
                break;
            }
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // clickListener.clickPaly()
                    clickListener.clickPaly();
                }
                break;
            }
        }
    }
    /**
     * Bits follow the mapping below, and bit 6 stands for a full refresh. The all-ones start value
     * is replaced by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.classInfoData
        flag 1 (0x2L): data.learnedLastTimeCourseTitle
        flag 2 (0x4L): data.isCollectioned
        flag 3 (0x8L): data.courseTotalNum
        flag 4 (0x10L): data
        flag 5 (0x20L): click
        flag 6 (0x40L): null
    flag mapping end*/
}
