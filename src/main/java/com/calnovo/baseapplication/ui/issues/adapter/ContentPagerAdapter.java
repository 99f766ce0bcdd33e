/*
 * Feeds a pager from a list of BaseSearchFragment pages; count, titles and items all index the
 * same list, so the tab title at position p is the getFragmentTitle of fragment p.
 */
package com.calnovo.baseapplication.ui.issues.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calnovo.baseapplication.search.BaseSearchFragment;

import java.util.List;

public class ContentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, not copied, so changes to the list reach the pager only after
     * notifyDataSetChanged.
     */
    List<BaseSearchFragment> fragmentList;

    public ContentPagerAdapter(FragmentManager fm, List<BaseSearchFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentList.get(position).getFragmentTitle();
    }

    @Override
    public BaseSearchFragment getItem(int position) {
        // Returns the list's own instance; a position outside the list throws
        // IndexOutOfBoundsException.
        return fragmentList.get(position);
    }

    // POSITION_NONE: every page counts as changed when the data set changes
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }
}
