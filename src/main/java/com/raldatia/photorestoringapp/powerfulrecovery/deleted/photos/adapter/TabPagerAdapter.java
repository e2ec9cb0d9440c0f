/*
 * Provides the ViewPager's pages from a list of fragments and their titles from a second list,
 * matched by index: page i shows fragments.get(i) with titles.get(i). A null fragment list gives
 * zero pages, and a null title list gives null titles. The title list needs at least as many
 * entries as there are fragments.
 */
package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Adapter for viewpager
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        // With zero pages reported, getItem is never asked for a page, so its null case is not
        // reached through normal paging.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles.get(position);
    }
}
