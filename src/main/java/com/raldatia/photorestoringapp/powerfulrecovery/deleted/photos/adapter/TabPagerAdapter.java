package com.raldatia.photorestoringapp.powerfulrecovery.deleted.photos.adapter;

import android.support.v4.a.h;
import android.support.v4.a.m;
import android.support.v4.a.r;

import java.util.List;

/**
 * Adapter for viewpager
 */
public class TabPagerAdapter extends r {
    private List<h> fragments;
    private List<String> titles;

    /**
     * Fragments and titles are paired by index, so titles needs at least as many entries as
     * fragments.
     */
    public TabPagerAdapter(m fm, List<h> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public h a(int position) {
        // A null list yields no page and a count of 0; otherwise the position must lie within the
        // list.
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int b() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence b(int position) {
        return titles == null ? null : titles.get(position);
    }
}
