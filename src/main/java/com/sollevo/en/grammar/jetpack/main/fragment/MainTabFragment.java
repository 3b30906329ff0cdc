/*
 * Hosts a three-page ViewPager2 tied to a TabLayout, built in initView. Tab 0 shows its text
 * title, while tabs 1 and 2 use custom layouts whose icons switch between colored and gray
 * drawables as selection changes. Press feedback is removed twice: the ripple color is set to
 * transparent, and a DispatchRunnable posted after attach() clears tab backgrounds once the tab
 * views exist. The static ...For methods let DispatchRunnable and the anonymous listeners call the
 * private helpers. navigateToMainFragmentIfNeeded lets callers switch back to the first page.
 */
package com.sollevo.en.grammar.jetpack.main.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sollevo.en.grammar.R;
import com.sollevo.en.grammar.adapter.PubFragmentAdapter;
import com.sollevo.en.grammar.databinding.FragmentMainTabLayoutJBinding;
import com.sollevo.en.grammar.jetpack.base.BaseFragment;

public class MainTabFragment extends BaseFragment {

    /**
     * Set in getMyView; navigateToMainFragmentIfNeeded checks it for null, but the other methods
     * use it directly.
     */
    FragmentMainTabLayoutJBinding binding;
    /**
     * Loaded from R.array.main_tab_names; its length is the adapter's page count.
     */
    String[] tabTitles;
    PubFragmentAdapter fragmentAdapter;

    @Override
    public View getMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, so the root is returned for the caller
        // to attach.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_tab_layout_j, container, false);
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        initTabFragment();
    }

    /**
     * A static entry so DispatchRunnable in mode 0 can reach the private method.
     */
    public static void disableTabPressEffectFor(MainTabFragment fragment) {
        fragment.disableTabPressEffect();
    }

    private void disableTabPressEffect() {
        // 禁用 TabLayout 的按压效果
        TabLayout tabLayout = binding.mainTablayout;

        // 方法1: 直接设置 Tab 的背景为透明
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        // The first child of the TabLayout is cast to ViewGroup and its children are treated as
        // the tab views; the background and foreground of each one are cleared.
        if (tabStrip != null) {
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);
                tabView.setBackground(null);
                tabView.setForeground(null);
            }
        }

        // 方法2: 遍历所有 Tab 并禁用它们的背景效果
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                tab.getCustomView().setBackground(null);
            }
        }
    }

    private void initTabFragment() {
        // getActivity() must be non-null here, or the resource lookup throws.
        tabTitles = getActivity().getResources().getStringArray(R.array.main_tab_names);
        fragmentAdapter = new PubFragmentAdapter(this, new PubFragmentAdapter.FragmentFactory() {
            @Override
            public Fragment create(int position) {
                // Only positions 0 to 2 have pages, so if the titles array held 4 entries,
                // creating position 3 would throw IllegalArgumentException.
                switch (position) {
                    case 0:
                        return new MainFragment();
                    case 1:
                        return new AllLevelCourseFragment();
                    case 2:
                        return new EnglishReadingFragment();
                    default:
                        throw new IllegalArgumentException("Unknown tab position: " + position);
                }
            }

            @Override
            public int getCount() {
                // The page count follows the titles array rather than the three cases above.
                return tabTitles.length;
            }
        });
        // 预加载相邻页面
        binding.mainViewpager2.setAdapter(fragmentAdapter);
        // Keeps one page on each side of the current page alive.
        binding.mainViewpager2.setOffscreenPageLimit(1);

        // 禁用 TabLayout 的涟漪效果
        binding.mainTablayout.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));

        // 关联 TabLayout 和 ViewPager2
        new TabLayoutMediator(binding.mainTablayout,
                binding.mainViewpager2,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                        // Tabs 1 and 2 get custom layouts, so only tabTitles[0] is shown as text
                        // under the current three-page setup.
                        if (position == 1) {
                            tab.setCustomView(R.layout.item_main_tab_xuehaoke);
                        } else if (position == 2) {
                            tab.setCustomView(R.layout.item_main_tab_ebook);
                        } else {
                            tab.setText(tabTitles[position]);
                        }
                    }
                }).attach();
        // Tab 附着完成后，禁用按压效果
        binding.mainTablayout.post(new DispatchRunnable(this, 0));

        // Both updaters run on every change, and each ignores tabs at other positions, so tab 0
        // changes no icon.
        binding.mainTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MainTabFragment.updateXuehaokeTabIconFor(MainTabFragment.this, tab, true);
                MainTabFragment.updateEbookTabIconFor(MainTabFragment.this, tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                MainTabFragment.updateXuehaokeTabIconFor(MainTabFragment.this, tab, false);
                MainTabFragment.updateEbookTabIconFor(MainTabFragment.this, tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Initialize initial Tab icon state
        TabLayout.Tab xuehaokeTab = this.binding.mainTablayout.getTabAt(1);
        // The listener was added after attach(), so the starting icon state is applied here by
        // hand.
        if (xuehaokeTab != null) {
            updateXuehaokeTabIcon(xuehaokeTab, xuehaokeTab.isSelected());
        }

        TabLayout.Tab ebookTab = this.binding.mainTablayout.getTabAt(2);
        if (ebookTab != null) {
            updateEbookTabIcon(ebookTab, ebookTab.isSelected());
        }
    }

    // Update the ebook Tab icon based on selection state
    private void updateEbookTabIcon(TabLayout.Tab tab, boolean isSelected) {
        if (tab == null) return;
        // Returning early for any other position keeps this method off tabs without the ebook
        // layout.
        if (tab.getPosition() != 2) return; // Only target third Tab

        View customView = tab.getCustomView();
        if (customView != null) {
            // A missing custom view or icon leaves the tab unchanged.
            ImageView iconView = customView.findViewById(R.id.tab_ebook_icon);
            if (iconView != null) {
                if (isSelected) {
                    iconView.setImageResource(R.drawable.main_ebook_icon);
                } else {
                    iconView.setImageResource(R.drawable.main_ebook_icon_gray);
                }
            }
        }
    }

    private void updateXuehaokeTabIcon(TabLayout.Tab tab, boolean isSelected) {
        if (tab == null) return;
        if (tab.getPosition() != 1) return; // Only target the second Tab

        View customView = tab.getCustomView();
        if (customView != null) {
            // The icon is looked up by id inside the custom layout set for position 1.
            ImageView iconView = customView.findViewById(R.id.tab_xuehaoke_icon);
            if (iconView != null) {
                // Control icon color change based on selection state
                if (isSelected) {
                    iconView.setImageResource(R.drawable.xuehaoke_icon2);
                } else {
                    iconView.setImageResource(R.drawable.xuehaoke_icon2_gray);
                }
            }
        }
    }

    /**
     * Static wrappers let the anonymous tab listener call the private updaters.
     */
    public static void updateXuehaokeTabIconFor(MainTabFragment fragment, TabLayout.Tab tab, boolean isSelected) {
        fragment.updateXuehaokeTabIcon(tab, isSelected);
    }

    public static void updateEbookTabIconFor(MainTabFragment fragment, TabLayout.Tab tab, boolean isSelected) {
        fragment.updateEbookTabIcon(tab, isSelected);
    }

    /**
     * 如果当前显示的不是 MainFragment，则跳转到 MainFragment
     *
     * @return true 如果执行了跳转, false 如果已经在 MainFragment 或不满足条件
     */
    public boolean navigateToMainFragmentIfNeeded() {
        // Returns false before the view is created or after the binding is gone.
        if (binding == null || binding.mainViewpager2 == null) {
            return false;
        }

        // 获取当前选中的 Tab 位置
        int currentTabPosition = binding.mainViewpager2.getCurrentItem();

        // 如果当前 ViewPager2 显示的不是第一个页面（MainFragment），则跳转到 MainFragment
        if (currentTabPosition != 0) {
            // Jumps to page 0 without animation; for example, from page 2 it returns true, while
            // from page 0 it returns false.
            binding.mainViewpager2.setCurrentItem(0, false);
            return true;
        }

        return false;
    }
}
