/*
 * Hosts the star screen's tabbed pager and its write button. initView builds a ViewPager2 of up to
 * four child fragments and titles them from a string array chosen by the recommend_switch
 * preference. It then wires a TabLayout to the pager. The write button opens a WritingInfoDialog
 * that either publishes a WritingEntity through Bmob or saves it as a draft in shared preferences.
 * After a publish, a login, selection of the third tab or a resume, the fragment searches the
 * activity's fragment tree for a MyWritingFrament and asks it to refresh. getMyView must run
 * before initView, because initView reads the binding that getMyView sets.
 */
package com.sollevo.en.grammar.jetpack.star.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.widget.ViewPager2;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.adapter.PubFragmentAdapter;
import com.sollevo.en.grammar.databinding.FragmentStarTabLayoutJBinding;
import com.sollevo.en.grammar.entity.WritingEntity;
import com.sollevo.en.grammar.jetpack.base.BaseFragment;
import com.sollevo.en.grammar.jetpack.common.ComListener;
import com.sollevo.en.grammar.jetpack.common.ComStaticDefin;
import com.sollevo.en.grammar.jetpack.star.viewmodel.StarTabViewModel;
import com.sollevo.en.grammar.utils.BaseUtils;
import com.sollevo.en.grammar.utils.SharedPreferencesUtil;
import com.sollevo.en.grammar.view.WritingInfoDialog;

import java.util.List;

public class StarTabFragment extends BaseFragment {

    StarTabViewModel viewModel;
    FragmentStarTabLayoutJBinding binding;
    WritingInfoDialog writingInfoDialog;
    /**
     * Filled in initTabFragment, and its length is the pager's page count.
     */
    String[] tabTitles;

    PubFragmentAdapter fragmentAdapter;

    /**
     * A new dialog is built on every click and kept in writingInfoDialog, which the callbacks
     * below use to report results and to dismiss it.
     */
    private void clickWriteBtn() {
        writingInfoDialog = new WritingInfoDialog(getActivity(), new WritingInfoDialog.WritingInfoListener() {
            @Override
            public void SendWritingInfoListener(WritingEntity writingEntity) {
                writingEntity.save(new SaveListener<String>() {
                    @Override
                    public void done(String objectId, BmobException e) {
                        // Bmob answers asynchronously, so if the fragment was detached in the
                        // meantime nothing is touched.
                        if (getActivity() == null) {
                            return;
                        }
                        if (e != null) {
                            // Clearing the shared refresh flag on failure stops the dismiss
                            // listener from refreshing the list.
                            ComStaticDefin.needRefreshWritingList = false;
                            writingInfoDialog.onPublishFailed();
                            BaseUtils.toast(getActivity(), R.string.toast_request_exception);
                            return;
                        }
                        writingInfoDialog.onPublishSucceeded();
                        // 发布成功
                        SharedPreferencesUtil.removeKey(getActivity(), "shared_per_save_writing_content");
                        StarTabFragment.this.notifyMyWritingListRefreshIfNeeded();
                        // Dismissing also fires the dismiss listener set below, which calls
                        // notifyMyWritingListRefreshIfNeeded a second time.
                        writingInfoDialog.dismiss();
                        BaseUtils.toast(getActivity(), R.string.btn_write_send_success);
                    }
                });
            }

            @Override
            public void SaveDraftListener(WritingEntity writingEntity) {
                try {
                    // The whole entity is stored under the same key that a successful publish
                    // removes.
                    SharedPreferencesUtil.putObject(getActivity(), "shared_per_save_writing_content", writingEntity);

                    BaseUtils.toast(getActivity().getString(R.string.toast_save_success));

                    writingInfoDialog.dismiss();
                } catch (Exception e) {
                    // Any failure is rethrown unchecked, and the dismiss above is then skipped, so
                    // the dialog stays open.
                    throw new RuntimeException(e);
                }
            }
        }, new ComListener.LoginRegisterListener() {
            @Override
            public void loginRegisterSucc() {
                // After a login started from the dialog, the writing tab checks whether its
                // content still matches the new login state.
                StarTabFragment.this.refreshMyWritingListAfterLogin();
            }

            @Override
            public void loginRegisterFail() {
            }
        });

        // Any dismissal, including the user closing the dialog, can refresh the writing list, but
        // only while the shared flag is set.
        writingInfoDialog.setOnDismissListener(dialog -> notifyMyWritingListRefreshIfNeeded());

        writingInfoDialog.show();
    }

    /**
     * Acts only when ComStaticDefin.needRefreshWritingList is true and an activity is attached.
     * The flag is read here but never reset.
     */
    private void notifyMyWritingListRefreshIfNeeded() {
        if (!ComStaticDefin.needRefreshWritingList || getActivity() == null) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        MyWritingFrament myWritingFrament = findMyWritingFragment(fragments);
        if (myWritingFrament != null) {
            myWritingFrament.refreshWritingListFromPublish();
        }
    }

    /**
     * Unlike the method above, this ignores the refresh flag and asks the writing list to reload
     * only when its login state is out of date.
     */
    private void notifyMyWritingRefreshIfNeeded() {
        if (getActivity() == null) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        MyWritingFrament myWritingFrament = findMyWritingFragment(fragments);
        if (myWritingFrament != null) {
            myWritingFrament.refreshIfLoginStateMismatch();
        }
    }

    private void refreshMyWritingListAfterLogin() {
        notifyMyWritingRefreshIfNeeded();
    }

    /**
     * Depth-first search: each fragment is tested before its children, so the first match in list
     * order wins. A null list yields null.
     */
    private MyWritingFrament findMyWritingFragment(List<Fragment> fragments) {
        if (fragments == null) {
            return null;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof MyWritingFrament) {
                return (MyWritingFrament) fragment;
            }
            // Recurses into child managers, because fragments hosted inside another fragment do
            // not appear in the activity's own list.
            MyWritingFrament nestedFragment = findMyWritingFragment(fragment.getChildFragmentManager().getFragments());
            if (nestedFragment != null) {
                return nestedFragment;
            }
        }
        return null;
    }

    private void initTabFragment() {
        // A missing preference counts as true, which selects the recommend title array.
        boolean isShowRecommend = SharedPreferencesUtil.getBoolean(getActivity(),
                "recommend_switch", true);

        tabTitles = getActivity().getResources().getStringArray(isShowRecommend ? R.array.star_tab_names_recommend : R.array.star_tab_names);
        fragmentAdapter = new PubFragmentAdapter(this, new PubFragmentAdapter.FragmentFactory() {
            @Override
            public Fragment create(int position) {
                // A fresh fragment is created each time the adapter asks. Position 2 is the
                // writing list that the page callback below refreshes.
                switch (position) {
                    case 0:
                        return new ReadingFragment();
                    case 1:
                        return new DownResourceListFragment();
                    case 2:
                        return new MyWritingFrament();
                    case 3:
                        return new PopularizeFragment();
                    default:
                        // Positions past 3 throw, so the title arrays must hold at most four entries.
                        throw new IllegalArgumentException("Unknown tab position: " + position);
                }
            }

            @Override
            public int getCount() {
                // The page count follows the chosen title array, so a shorter array leaves out the
                // later tabs.
                return tabTitles.length;
            }
        });

        binding.starViewpager2.setAdapter(fragmentAdapter);

        // One page on each side of the current one is kept alive, so the writing list may already
        // exist before its tab is selected.
        binding.starViewpager2.setOffscreenPageLimit(1);

        binding.starViewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Position 2 is the MyWritingFrament page that the factory above creates.
                if (position == 2) {
                    StarTabFragment.this.notifyMyWritingRefreshIfNeeded();
                }
            }
        });

        binding.writeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickWriteBtn();
            }
        });

        // A transparent ripple color, together with disableTabPressEffect, removes the visible
        // press feedback on the tabs.
        binding.starTablayout.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.starTablayout, binding.starViewpager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);
            }
        });

        // attach installs one tab per page and sets each tab's title from tabTitles by position.
        tabLayoutMediator.attach();

        // Posting defers the clearing until the tab views created by attach exist.
        binding.starTablayout.post(new Runnable() {
            @Override
            public void run() {
                // 禁阅读，收藏，写作的选择
                disableTabPressEffect();
            }
        });
    }


    private void disableTabPressEffect() {
        // The TabLayout's first child holds one view per tab. The null check covers the case where
        // that child is absent.
        ViewGroup layout = (ViewGroup) binding.starTablayout.getChildAt(0);
        if (layout != null) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                    View tabView = layout.getChildAt(i);
                    tabView.setBackground(null);
                    tabView.setForeground(null);
            }
        }
        // Custom tab views, if any were set, have their own backgrounds, so they are cleared
        // separately.
        for (int i = 0; i < binding.starTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.starTablayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                tab.getCustomView().setBackground(null);
            }
        }
    }

    /**
     * Left empty, because all setup happens in initView.
     */
    @Override
    public void loadData() {

    }

    @Override
    public View getMyView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        ViewModelStoreOwner viewModelStoreOwner = this;

        // NewInstanceFactory builds StarTabViewModel through its no-argument constructor. Scoping
        // it to this fragment keeps one instance across configuration changes.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();

        viewModel = new ViewModelProvider(viewModelStoreOwner, factory).get(StarTabViewModel.class);

        // The layout is inflated without attaching it to viewGroup; the caller attaches the
        // returned root.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_star_tab_layout_j, viewGroup, false);

        binding.setData(viewModel);

        // The binding's LiveData observers follow this fragment's view lifecycle.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        binding.setLifecycleOwner(lifecycleOwner);

        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Relies on the binding that getMyView has already set.
        initTabFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume checks the writing list against the current login state again.
        notifyMyWritingRefreshIfNeeded();
    }
}
