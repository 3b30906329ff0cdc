/*
 * Binds one word-category row by pushing a click listener and a WordClassifyEntity into six views,
 * held in mboundView0 through mboundView5. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock
 * and updates only the view groups whose inputs changed. The entity's selected flag goes to four
 * views through BindingAdapter calls. Its title, description and total count go to the three text
 * views, and the click listener goes to the outer LinearLayout.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.jetpack.common.BindingAdapter;

public class AdapterWordClassifyItemBindingImpl extends AdapterWordClassifyItemBinding  {

    /**
     * Both statics stay null, so mapBindings gets no included layouts and no extra id-to-slot
     * mapping for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public AdapterWordClassifyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array, and the private constructor casts each index 0 to
        // 5 to a fixed view type, so changing the layout's views means changing both places.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterWordClassifyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each captured view has its tag reset to null before setRootTag records this binding on
        // the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // invalidateAll sets flag 0x4, which is inside both masks used in executeBindings (0x6 and
        // 0x5), so the first pass writes every view even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough because 0x4 alone matches every mask in
            // executeBindings and forces a full rebind.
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
        // Ids 1 and 2 are the same ids that setClick and setData pass to notifyPropertyChanged.
        // Any other id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setData((com.sollevo.en.grammar.jetpack.words.entity.WordClassifyEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x5, so a new listener does not cause the entity to be
            // re-read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.words.entity.WordClassifyEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: after only setData the flags are 0x2. Since 0x2 & 0x6 = 0x2, the view
            // updates run, and since 0x2 & 0x5 = 0, setOnClickListener is skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so there are no observed fields to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        com.sollevo.en.grammar.jetpack.words.entity.WordClassifyEntity data = mData;

        boolean dataStatus = false;
        int dataIsWordsClassifyTotalNum = 0;
        java.lang.String dataWordClassifyTitle = null;
        java.lang.String dataWordClassifyDes = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null entity the defaults remain: false for selected, 0 for the count and
                // null for both texts. These defaults are still pushed to all six views below.
                if (data != null) {
                    // read data.isWordClassifySelected
                    dataStatus = data.isWordClassifySelected();
                    // read data.wordsClassifyTotalNum
                    dataIsWordsClassifyTotalNum = data.getWordsClassifyTotalNum();
                    // read data.wordClassifyTitle
                    dataWordClassifyTitle = data.getWordClassifyTitle();
                    // read data.wordClassifyDes
                    dataWordClassifyDes = data.getWordClassifyDes();
                }


                // read BindingAdapter.isWordClassifySelected(mboundView0, data.isWordClassifySelected)
                BindingAdapter.isWordClassifySelected(this.mboundView0, dataStatus);
                // read BindingAdapter.isWordClassifyTitleSelected(mboundView1, data.isWordClassifySelected)
                BindingAdapter.isWordClassifyTitleSelected(this.mboundView1, dataStatus);
                // read TextViewBindingAdapter.setText(mboundView1, data.wordClassifyTitle)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataWordClassifyTitle);
                // read BindingAdapter.isVisibleFromBoolean(mboundView2, data.isWordClassifySelected)
                BindingAdapter.isVisibleFromBoolean(this.mboundView2, dataStatus);
                // read BindingAdapter.isGoneFromBoolean(mboundView3, data.isWordClassifySelected)
                BindingAdapter.isGoneFromBoolean(this.mboundView3, dataStatus);
                // read TextViewBindingAdapter.setText(mboundView4, data.wordClassifyDes)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataWordClassifyDes);
                // read BindingAdapter.wordClassifyCountText(mboundView5, data.wordsClassifyTotalNum)
                BindingAdapter.wordClassifyCountText(this.mboundView5, dataIsWordsClassifyTotalNum);
        }
        // A null click still reaches setOnClickListener, so it replaces any earlier listener on
        // the row.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
