/*
 * Both constructors pass their host to FragmentStateAdapter, and both overrides forward to the one
 * factory. The caller therefore decides the page count and each position's fragment.
 */
package com.sollevo.en.grammar.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * A ViewPager2 adapter whose pages a factory makes, for an activity's or a fragment's pager.
 */
public class PubFragmentAdapter extends FragmentStateAdapter {

    public interface FragmentFactory {
        Fragment create(int position);

        int getCount();
    }

    private final FragmentFactory factory;

    public PubFragmentAdapter(@NonNull FragmentActivity activity, FragmentFactory factory) {
        super(activity);
        this.factory = factory;
    }

    public PubFragmentAdapter(@NonNull Fragment fragment, FragmentFactory factory) {
        super(fragment);
        this.factory = factory;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter calls this only for positions it holds no fragment for, and it
        // expects a new instance on each call.
        return factory.create(position);
    }

    @Override
    public int getItemCount() {
        return factory.getCount();
    }
}
