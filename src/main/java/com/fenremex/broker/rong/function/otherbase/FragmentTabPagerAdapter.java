/*
 * Adds page titles to the fragment pager adapter, reading them by page index from the list given
 * at construction.
 */
package com.fenremex.broker.rong.function.otherbase;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 带页签标题的 Fragment 适配器（TabLayout.setupWithViewPager 读 getPageTitle）；标题与页按下标对应
 */
public class FragmentTabPagerAdapter extends FragmentViewPagerAdapter {

    private final List<String> mTitles;

    public FragmentTabPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list needs at least as many entries as there are pages, or this index lookup
        // throws.
        return mTitles.get(position);
    }
}
