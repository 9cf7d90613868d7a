/*
 * Backs a pager with a given list of fragments, mapping each page position to the same list index
 * and the page count to the list size.
 */
package com.elbero.hta.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentIndexAdapter(fm: FragmentManager, mFragments: List<Fragment>) : FragmentPagerAdapter(fm) {
    var fragments: List<Fragment> = ArrayList()

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    init {
        fragments = mFragments
    }
}
