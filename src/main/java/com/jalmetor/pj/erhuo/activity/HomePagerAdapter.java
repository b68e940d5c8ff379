/*
 * Gives a view pager a list of fragments through a state-saving pager adapter, with one page per
 * list entry in list order.
 */
package com.jalmetor.pj.erhuo.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

class HomePagerAdapter extends FragmentStatePagerAdapter {
    final HomeFragment homeFragment;
    /**
     * Raw list from the constructor; getCount and getItem read it directly.
     */
    List<Fragment> fragments;

    public HomePagerAdapter(HomeFragment homeFragment, FragmentManager fm, List fragments) {
		super(fm);
        this.homeFragment = homeFragment;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every existing page as changed, so
        // notifyDataSetChanged rebuilds all pages instead of keeping the old ones.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        return fragment;
    }
  
  }
