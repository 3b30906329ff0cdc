/*
 * Keeps the views of the voice-chapters screen in step with a VoiceChaptersViewModel. Either
 * setData or a change in one of the model's four observed LiveData values sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later reads the flags, clears them, re-reads
 * only the affected LiveData and pushes the values into the views. The flag word is the state
 * shared by the setters, the LiveData callbacks in onFieldChange and executeBindings, and each
 * access to it is made under the object's lock. The constructor ends with invalidateAll so the
 * first executeBindings fills every view.
 */
package com.sollevo.en.grammar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.R;

public class ActivityVoiceChaptersJBindingImpl extends ActivityVoiceChaptersJBinding  {

    /**
     * No included layouts are bound, so mapBindings gets a null include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 10 to 18 of the bindings array that mapBindings fills; slots 0
     * to 9 are the other views the constructor reads by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pub_title_bar, 10);
        sViewsWithIds.put(R.id.voise_playint_icon, 11);
        sViewsWithIds.put(R.id.smartRefresh, 12);
        sViewsWithIds.put(R.id.activity_main, 13);
        sViewsWithIds.put(R.id.containerAd, 14);
        sViewsWithIds.put(R.id.chapter_all_layout, 15);
        sViewsWithIds.put(R.id.chapter_all_text, 16);
        sViewsWithIds.put(R.id.chapter_playall_btn, 17);
        sViewsWithIds.put(R.id.chapters_recyclerView, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView8 and mboundView9 are kept only here and are not passed to the superclass, because
     * executeBindings drives them from the last-learned course title.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks root and returns an array of 19 views, indexed as in sViewsWithIds, which
     * the private constructor then unpacks.
     */
    public ActivityVoiceChaptersJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceChaptersJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots, numbered 0 to 3 as used by onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.FrameLayout) bindings[14]
            , (com.sollevo.en.grammar.jetpack.widget.PubTitleBar) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.sollevo.en.grammar.view.VoisePlayingIcon) bindings[11]
            );
        // Clears each bound view's tag, which mapBindings used to find that view, so the tag is
        // free once the view is held in a field.
        this.chapterAllNumText.setTag(null);
        this.chapterConllectionBtn.setTag(null);
        this.chapterDesText.setTag(null);
        this.chapterTitleText.setTag(null);
        this.chapterTopImageview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.voiceCourseTypeText.setTag(null);
        this.voiceVTypeText.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 rather than ORing it in. Every mask tested in executeBindings
     * includes 0x20, so the next pass rereads all four LiveData and refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any flag is set, that is, between a change or a setData call and the
     * executeBindings that clears the flags.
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
     * Only variable id 2, the data variable, is accepted. For it the object is cast to
     * VoiceChaptersViewModel, so a value of another type throws ClassCastException. For any other
     * id nothing is stored and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.courses.viewmodel.VoiceChaptersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting flag 0x10, so executeBindings, which reads mData, sees the
     * new model. 0x10 is part of all four masks (e.g. 0x31 = 0x20 | 0x10 | 0x1), so the next pass
     * re-registers all four LiveData on the new model and updates every view. With null, every
     * slot is registered with null and every bound text is set to null.
     */
    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.courses.viewmodel.VoiceChaptersViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration, 0 to 3, and picks which flag to set; any other slot returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Each of the four handlers sets its own bit (0x1, 0x2, 0x4 or 0x8) only when fieldId is 0,
     * the id for a change of the whole value, and then returns true.
     */
    private boolean onChangeDataClassInfoData(androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity> DataClassInfoData, int fieldId) {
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots mDirtyFlags and clears it inside one lock, so a change that arrives while views
     * are updated sets fresh bits for another pass instead of being lost. Example: if only
     * courseTotalNum changed, the flags are 0x8, only the 0x38 tests pass, and only
     * chapterAllNumText is set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null. A null model, a null LiveData or a null value all end with the
        // views receiving null.
        java.lang.String courseTotalNumLiveDataGetValue = null;
        java.lang.String dataClassInfoDataClassTitleLong = null;
        java.lang.String dataClassInfoDataClassType = null;
        java.lang.String dataClassInfoDataClassImgUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> courseTotalNumLiveData = null;
        com.sollevo.en.grammar.jetpack.courses.viewmodel.VoiceChaptersViewModel data = mData;
        androidx.lifecycle.MutableLiveData<com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity> dataClassInfoData1 = null;
        java.lang.String learnedLastTimeCourseTitleLiveDataGetValue = null;
        java.lang.String dataClassInfoDataClassDes = null;
        java.lang.String isCollectionedLiveDataGetValue = null;
        com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity dataClassInfoDataGetValue = null;
        java.lang.String dataClassInfoDataClassLevel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> isCollectionedLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> learnedLastTimeCourseTitleLiveData = null;

        // 0x3f covers all six flags. Each inner mask is one LiveData bit plus 0x10 and 0x20, so a
        // new model or invalidateAll reaches every branch.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (data != null) {
                        // read Data.classInfoData
                        dataClassInfoData1 = data.getClassInfoData();
                    }
                    // Registration runs even when dataClassInfoData1 is null, which drops the
                    // observer left on slot 0 by an older model. Otherwise slot 0 now observes
                    // this LiveData, and its changes come back through onFieldChange.
                    updateLiveDataRegistration(0, dataClassInfoData1);


                    if (dataClassInfoData1 != null) {
                        // read Data.classInfoData.getValue()
                        dataClassInfoDataGetValue = dataClassInfoData1.getValue();
                    }


                    // All five fields come from one ClassInfoEntity snapshot, so the texts and
                    // image set below agree with each other; a null entity leaves all five null.
                    if (dataClassInfoDataGetValue != null) {
                        // read Data.classInfoData.getValue().classTitleLong
                        dataClassInfoDataClassTitleLong = dataClassInfoDataGetValue.getClassTitleLong();
                        // read Data.classInfoData.getValue().classType
                        dataClassInfoDataClassType = dataClassInfoDataGetValue.getClassType();
                        // read Data.classInfoData.getValue().classImgUrl
                        dataClassInfoDataClassImgUrl = dataClassInfoDataGetValue.getClassImgUrl();
                        // read Data.classInfoData.getValue().classLevel
                        dataClassInfoDataClassLevel = dataClassInfoDataGetValue.getClassLevel();
                        // read Data.classInfoData.getValue().classDes
                        dataClassInfoDataClassDes = dataClassInfoDataGetValue.getClassDes();
                    }
            }
            // Same pattern for slot 1, the last-learned course title.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (data != null) {
                        // read Data.learnedLastTimeCourseTitle
                        learnedLastTimeCourseTitleLiveData = data.getLearnedLastTimeCourseTitle();
                    }
                    updateLiveDataRegistration(1, learnedLastTimeCourseTitleLiveData);


                    if (learnedLastTimeCourseTitleLiveData != null) {
                        // read Data.learnedLastTimeCourseTitle.getValue()
                        learnedLastTimeCourseTitleLiveDataGetValue = learnedLastTimeCourseTitleLiveData.getValue();
                    }
            }
            // Same pattern for slot 2, whose string value becomes the text of
            // chapterConllectionBtn.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (data != null) {
                        // read Data.isCollectioned
                        isCollectionedLiveData = data.getIsCollectioned();
                    }
                    updateLiveDataRegistration(2, isCollectionedLiveData);


                    if (isCollectionedLiveData != null) {
                        // read Data.isCollectioned.getValue()
                        isCollectionedLiveDataGetValue = isCollectionedLiveData.getValue();
                    }
            }
            // Same pattern for slot 3, the course total.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (data != null) {
                        // read Data.courseTotalNum
                        courseTotalNumLiveData = data.getCourseTotalNum();
                    }
                    updateLiveDataRegistration(3, courseTotalNumLiveData);


                    if (courseTotalNumLiveData != null) {
                        // read Data.courseTotalNum.getValue()
                        courseTotalNumLiveDataGetValue = courseTotalNumLiveData.getValue();
                    }
            }
        }
        // View updates run after all reads and use the same masks, so a view is touched only when
        // its source or the model changed.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterAllNumText, courseTotalNumLiveDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterConllectionBtn, isCollectionedLiveDataGetValue);
        }
        // voiceCourseTypeText shows classLevel and voiceVTypeText shows classType. The image view
        // receives only the URL string, and loading it is left to bindImageFromUrl.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterDesText, dataClassInfoDataClassDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterTitleText, dataClassInfoDataClassTitleLong);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.bindImageFromUrl(this.chapterTopImageview, dataClassInfoDataClassImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceCourseTypeText, dataClassInfoDataClassLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceVTypeText, dataClassInfoDataClassType);
        }
        // The last-learned title drives both mboundView8, through isGoneFromStrEmpty, and the text
        // of mboundView9, so the container and its label are updated in the same pass.
        if ((dirtyFlags & 0x32L) != 0) {

            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneFromStrEmpty(this.mboundView8, learnedLastTimeCourseTitleLiveDataGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, learnedLastTimeCourseTitleLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data.classInfoData
        flag 1 (0x2L): Data.learnedLastTimeCourseTitle
        flag 2 (0x4L): Data.isCollectioned
        flag 3 (0x8L): Data.courseTotalNum
        flag 4 (0x10L): data
        flag 5 (0x20L): null
    flag mapping end*/
}
