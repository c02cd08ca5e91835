/*
 * Pages a ViewPager through a caller-supplied list of result fragments. The page count, titles and
 * items all read that one list by index.
 */
package com.calnovo.baseapplication.search.presentation.view.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calnovo.baseapplication.search.presentation.view.fragment.results.SearchResultsFragment;

import java.util.List;

public class SearchPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The constructor stores the caller's list reference as given. A later change to that list
     * changes what the pager sees after notifyDataSetChanged.
     */
    List<SearchResultsFragment> fragmentList;

    public SearchPagerAdapter(FragmentManager fragmentManager, List<SearchResultsFragment> fragmentList){
        super(fragmentManager);
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each title comes from the fragment at that index. An index past the list's end throws
        // IndexOutOfBoundsException from List.get.
        return fragmentList.get(position).getFragmentTitle();
    }

    @Override
    public SearchResultsFragment getItem(int position) {
        // Returns the existing fragment instance from the list rather than creating a new one.
        return fragmentList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter.POSITION_NONE: pages are always recreated
        return -2;
    }
}
