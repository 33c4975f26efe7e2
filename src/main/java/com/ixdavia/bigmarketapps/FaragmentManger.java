/*
 * Holds the pages as two parallel lists that addFragment fills together, so position i pairs the
 * i-th fragment with the i-th title. The pager reads these through getItem, getPageTitle and
 * getCount.
 */
package com.ixdavia.bigmarketapps;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The home screen's ViewPager adapter: pages are shown in the order addFragment was called.
 */
public class FaragmentManger extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public FaragmentManger(FragmentManager fm) {
        super(fm);
    }

    /**
     * Adding to both lists in one call keeps them the same length, which getPageTitle relies on
     * for every position that getItem accepts.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
