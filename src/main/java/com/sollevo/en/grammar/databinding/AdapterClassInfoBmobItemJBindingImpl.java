/*
 * Implements the course item binding. It maps the layout's six tagged views once, then keeps a
 * bitmask of dirty inputs so executeBindings rewrites only what changed. setClick and setData
 * store the value, set a bit under the lock, notify property listeners and request a rebind.
 * executeBindings snapshots and clears the mask, reads the entity, builds the two count strings
 * and pushes the results to the views. In the mask, 0x1 means click, 0x2 means data, and 0x4 means
 * everything.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterClassInfoBmobItemJBindingImpl extends AdapterClassInfoBmobItemJBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no extra id lookup table,
        // so mapBindings finds the views by their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public AdapterClassInfoBmobItemJBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a six-slot array indexed by tag: slot 0 is the
        // CardView root, and slots 1 to 5 are the children passed to super below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterClassInfoBmobItemJBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked. Slot order: 1 courseImg, 2
        // isVideoImg, 4 lessonCount, 5 studyCount, 3 title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were used to locate each view, leaving the views' tags free.
        this.courseImg.setTag(null);
        this.isVideoImg.setTag(null);
        this.lessonCount.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.studyCount.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit: 0x4 alone passes both the 0x6 test and the 0x5
                // test in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, so a caller can tell that this layout lacks that
        // variable. An object of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 1: click, 2: data
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // The bit is ORed in so that other pending changes are kept; the lock keeps this from
            // racing with executeBindings, which swaps the mask out.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks for variable 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask together means that a setter running during the view
            // updates sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        java.lang.String dataLearnCountIsLearnLessonFree = null;
        java.lang.String dataLearnCountIsLearnLessonJavaLangStringValueOf = null;
        int dataLearnCount = 0;
        java.lang.String dataClassImgUrl = null;
        java.lang.String valueOf = null;
        com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity data = mData;
        java.lang.String dataClassTitle = null;
        java.lang.String dataClassNum = null;
        java.lang.String dataClassType = null;

        // Runs only when data changed or everything was invalidated (0x2 or 0x4); a click-only
        // change skips all entity reads and text work.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null entity, every value keeps its default: null strings and a learnCount
                // of 0.
                if (data != null) {
                    // read data.classTitle
                    dataClassTitle = data.getClassTitle();
                    // read data.learnCount
                    dataLearnCount = data.getLearnCount();
                    // read data.classImgUrl
                    dataClassImgUrl = data.getClassImgUrl();
                    // read data.classNum
                    dataClassNum = data.getClassNum();
                    // read data.classType
                    dataClassType = data.getClassType();
                }


                // read data.learnCount + 人已学
                valueOf = java.lang.String.valueOf(dataLearnCount);
                // A learnCount of 37 becomes "37" followed by the fixed suffix; a null entity
                // gives "0" plus the suffix.
                dataLearnCountIsLearnLessonJavaLangStringValueOf = (valueOf) + ("\u4eba\u5df2\u5b66");
            // read data.classNum == null
            boolean dataClassNumNull = (dataClassNum) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(dataClassNumNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read data.classNum == null ? "0" : data.classNum
                dataLearnCountIsLearnLessonFree = ((dataClassNumNull) ? ("0") : (dataClassNum));


                // read 共 + (data.classNum == null ? "0" : data.classNum)
                dataLearnCountIsLearnLessonFree = ("\u5171") + (dataLearnCountIsLearnLessonFree);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Loading the image and hiding the video marker by class type are handled by the app's
            // BindingAdapter methods, which receive the url and type read above, either of which
            // may be null.
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.bindImageFromUrlCourse(this.courseImg, dataClassImgUrl);
            com.sollevo.en.grammar.jetpack.common.BindingAdapter.isGoneImg(this.isVideoImg, dataClassType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lessonCount, dataLearnCountIsLearnLessonFree);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studyCount, dataLearnCountIsLearnLessonJavaLangStringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataClassTitle);
        }
        // Runs when click changed or everything was invalidated (0x1 or 0x4). The listener is set
        // on the CardView root, so the whole card responds; a null listener clears it.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): data.classNum != null
        flag 4 (0x10L): data.classNum == null
    flag mapping end*/
}
