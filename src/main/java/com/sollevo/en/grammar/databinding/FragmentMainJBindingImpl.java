/*
 * Implements the main fragment binding by turning a table of view ids into a 28-slot array of
 * views. It then hands those views to the base constructor and wires seven click listeners. Each
 * listener carries a source id from 1 to 7. When one fires, _internalCallbackOnClick maps the id
 * to a method on the current ClickProxy. A long of dirty bits, guarded by synchronized(this),
 * records what needs rebinding: setClick sets 0x2 and invalidateAll sets 0x4. executeBindings
 * takes and clears those bits, but only the 0x4 bit makes it attach the listeners. The constructor
 * must end with invalidateAll so that the first executeBindings pass installs them.
 */
package com.sollevo.en.grammar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevo.en.grammar.BR;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.generated.callback.OnClickListener;

public class FragmentMainJBindingImpl extends FragmentMainJBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so the view mapping needs no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots 8 through 27 of the bindings array; slots 0 to 7 are absent here
     * and are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefresh, 8);
        sViewsWithIds.put(R.id.banner_layout, 9);
        sViewsWithIds.put(R.id.main_top_banner, 10);
        sViewsWithIds.put(R.id.vip_sales_content_text, 11);
        sViewsWithIds.put(R.id.mainGridRecycleView, 12);
        sViewsWithIds.put(R.id.usage_tutorial_layout, 13);
        sViewsWithIds.put(R.id.usage_tutorial_text, 14);
        sViewsWithIds.put(R.id.media_player_view, 15);
        sViewsWithIds.put(R.id.collection_recyclerview, 16);
        sViewsWithIds.put(R.id.collection_is_empty, 17);
        sViewsWithIds.put(R.id.collect_books_recyclerview, 18);
        sViewsWithIds.put(R.id.collect_books_is_empty, 19);
        sViewsWithIds.put(R.id.main_net_disk_layout, 20);
        sViewsWithIds.put(R.id.zeroLearnTitle, 21);
        sViewsWithIds.put(R.id.grammar_point_date_text, 22);
        sViewsWithIds.put(R.id.grammar_point_title_text, 23);
        sViewsWithIds.put(R.id.phoneticLayout, 24);
        sViewsWithIds.put(R.id.phoneticTitle, 25);
        sViewsWithIds.put(R.id.today_update_recyclerview, 26);
        sViewsWithIds.put(R.id.new_ver_development_layout, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 has no public field and is the view that starts the usage tutorial click (source id
     * 1).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 7 is the button that triggers clickNewVersion (source id 7).
     */
    @NonNull
    private final android.widget.Button mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;

    /**
     * 28 is the number of slots, 0 through 27, that mapBindings fills from the layout.
     */
    public FragmentMainJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentMainJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[5]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (com.sollevo.en.grammar.view.RadiusImageBanner) bindings[10]
            , (com.sollevo.en.grammar.jetpack.media3.MediaPlayerView) bindings[15]
            , (android.widget.LinearLayout) bindings[27]
            , (com.xuexiang.xui.widget.imageview.RadiusImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.sollevo.en.grammar.view.MarqueeTextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags that were present on slots 0 to 7 once the views have been found.
        this.homeBannerGrammarPointImg.setTag(null);
        this.learnImage.setTag(null);
        this.mainNetDiskImageview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.phoneticImage.setTag(null);
        this.usageTutorialCloseBtn.setTag(null);
        // Marks the root view so the binding can later be looked up from it.
        setRootTag(root);
        // listeners
        mCallback59 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 6);
        mCallback57 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 4);
        mCallback55 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 2);
        mCallback60 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 7);
        mCallback58 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 5);
        mCallback56 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 3);
        mCallback54 = new com.sollevo.en.grammar.generated.callback.OnClickListener(this, 1);
        // Sets the 0x4 bit and schedules a rebind; without it the listeners would never be
        // attached.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending 0x2 bit is dropped; 0x4 alone already makes
     * executeBindings do its whole job.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, that is, until executeBindings has taken the
     * flags.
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
     * Routes a variable by its BR id; an id that is neither data nor click returns false, which
     * tells the caller the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.sollevo.en.grammar.jetpack.main.viewmodel.MainViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.sollevo.en.grammar.jetpack.main.fragment.MainFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and requests a rebind, yet executeBindings acts only on 0x4. A new proxy still
     * takes effect at once, because each click reads mClick when it happens.
     */
    @Override
    public void setClick(@Nullable com.sollevo.en.grammar.jetpack.main.fragment.MainFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no dirty bit, no property notification and no rebind request.
     */
    @Override
    public void setData(@Nullable com.sollevo.en.grammar.jetpack.main.viewmodel.MainViewModel Data) {
        this.mData = Data;
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and zeroes them inside one lock, so a setter that runs at the same time
     * sets its bits for the next pass instead of losing them.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate-all bit installs listeners. For example, after setClick alone the
        // flags are 0x2, the test fails and nothing is rebound.
        if ((dirtyFlags & 0x4L) != 0) {
                this.homeBannerGrammarPointImg.setOnClickListener(mCallback58);
                this.learnImage.setOnClickListener(mCallback57);
                this.mainNetDiskImageview.setOnClickListener(mCallback56);
                this.mboundView1.setOnClickListener(mCallback54);
                this.mboundView7.setOnClickListener(mCallback60);
                this.phoneticImage.setOnClickListener(mCallback59);
                this.usageTutorialCloseBtn.setOnClickListener(mCallback55);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Phonetic image. Here and in each case below, a null mClick means the click is
            // ignored.
            case 6: {
                // localize variables for thread safety
                com.sollevo.en.grammar.jetpack.main.fragment.MainFragment.ClickProxy click = mClick;
                if ((click) != (null)) {
                    click.clickPhonetic();
                }
                break;
            }
            // Learn image.
            case 4: {
                // localize variables for thread safety
                com.sollevo.en.grammar.jetpack.main.fragment.MainFragment.ClickProxy click = mClick;
                if ((click) != (null)) {
                    click.clickLearn();
                }
                break;
            }
            // Close button of the usage tutorial.
            case 2: {
                // localize variables for thread safety
                com.sollevo.en.grammar.jetpack.main.fragment.MainFragment.ClickProxy click = mClick;
                if ((click) != (null)) {
                    click.clickCloseUsageTutorial();
                }
                break;
            }
            // Button in slot 7.
            case 7: {
                // localize variables for thread safety
                com.sollevo.en.grammar.jetpack.main.fragment.MainFragment.ClickProxy click = mClick;
                if ((click) != (null)) {
                    click.clickNewVersion();
                }
                break;
            }
            // Grammar point banner image.
            case 5: {
                // localize variables for thread safety
                com.sollevo.en.grammar.jetpack.main.fragment.MainFragment.ClickProxy click = mClick;
                if ((click) != (null)) {
                    click.clickGrammarPoint();
                }
                break;
            }
            // Net disk image.
            case 3: {
                // localize variables for thread safety
                com.sollevo.en.grammar.jetpack.main.fragment.MainFragment.ClickProxy click = mClick;
                if ((click) != (null)) {
                    click.clickEnNetDisk();
                }
                break;
            }
            // Layout in slot 1.
            case 1: {
                // localize variables for thread safety
                com.sollevo.en.grammar.jetpack.main.fragment.MainFragment.ClickProxy click = mClick;
                if ((click) != (null)) {
                    click.clickUsageTutorial();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): click
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
