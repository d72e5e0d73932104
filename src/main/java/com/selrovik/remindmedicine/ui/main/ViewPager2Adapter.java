/*
 * Feeds a fixed list of prebuilt fragments to a ViewPager2: getItemCount is the list size, or zero
 * for a null list.
 */
package com.selrovik.remindmedicine.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selrovik.cymvvm.base.BaseFragment;

import java.util.List;

public class ViewPager2Adapter extends FragmentStateAdapter {

    private List<BaseFragment> mFragments;

    private boolean isFullDeviceFrag;

    public ViewPager2Adapter(FragmentActivity fragmentActivity, List<BaseFragment> fragmentList) {
        super(fragmentActivity);
        mFragments = fragmentList;
    }

    @Override
    public Fragment createFragment(int position) {
        if (null == mFragments){
            return null;
        } else {
            // Hands back the same prebuilt instance for a position each time, so list order
            // decides which page shows which fragment.
            return mFragments.get(position);
        }
    }

    @Override
    public int getItemCount() {
        return null == mFragments ? 0 : mFragments.size();
    }

}
