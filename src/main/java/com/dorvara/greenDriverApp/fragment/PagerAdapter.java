/*
 * Feeds a caller-supplied list of fragments to a ViewPager: page n is element n, and the page
 * count is the list size. The list is kept as given, not copied.
 */
package com.dorvara.greenDriverApp.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through the given fragments in their order.
 */
public class PagerAdapter extends FragmentPagerAdapter
{
	private final List<Fragment> fragments;

	public PagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments)
	{
		super(fragmentManager);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position)
	{
		return fragments.get(position);
	}

	@Override
	public int getCount()
	{
		return fragments.size();
	}
}
