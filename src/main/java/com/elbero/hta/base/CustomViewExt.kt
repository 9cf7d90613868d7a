package com.elbero.hta.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.elbero.hta.ui.home.HomeFragment
import com.elbero.hta.ui.mine.MineFragment
import com.elbero.hta.ui.player.PlayerFragment
import com.elbero.hta.util.CacheUtil
import com.elbero.hta.util.FragmentIndexAdapter
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * One tab per title; tapping a tab shows that page, and a page change (swipe or code) moves the
 * highlight.
 */
fun MagicIndicator.bindViewPager(viewPager: ViewPager, mStringList: List<String>) {
    setTitles(mStringList)
    setOnTabClickListener { index -> viewPager.currentItem = index }
    onPageSelected(viewPager.currentItem)
    viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            this@bindViewPager.onPageSelected(position)
        }
    })
}

/**
 * The ViewPager2 form of bindViewPager. Several indicators may be bound to one pager; each follows
 * it.
 */
fun MagicIndicator.bindViewPager2(viewPager: ViewPager2, mStringList: List<String>) {
    setTitles(mStringList)
    setOnTabClickListener { index -> viewPager.currentItem = index }
    onPageSelected(viewPager.currentItem)
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            this@bindViewPager2.onPageSelected(position)
        }
    })
}

/**
 * Pages are the fragment's children. The list is read when pages are laid out, so fragments may
 * be added after this call.
 */
fun ViewPager2.init(
    fragment: Fragment,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
    return this
}

/**
 * Pages belong to the activity; the list is read when pages are laid out.
 */
fun ViewPager2.init3(activity: FragmentActivity, fragments: ArrayList<Fragment>): ViewPager2 {
    adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int) = fragments[position]
        override fun getItemCount() = fragments.size
    }
    return this
}

/**
 * ViewPager (v1) pages through FragmentIndexAdapter, which keeps the list by reference.
 */
fun ViewPager.init2(fm: FragmentManager, fragments: ArrayList<Fragment>): ViewPager {
    adapter = FragmentIndexAdapter(fm, fragments)
    return this
}

fun RecyclerView.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>
): RecyclerView {
    layoutManager = layoutManger
    adapter = bindAdapter
    return this
}

/**
 * The main pager: 0 home, 1 player, 2 mine. A page is built when it is first shown; the mine
 * page's id follows the signed-in user, so after "login_state" it is made again for them.
 */
fun initMain(vp: ViewPager2, activity: AppCompatActivity): ViewPager2 {
    vp.adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HomeFragment()
                1 -> PlayerFragment()
                else -> MineFragment()
            }
        }

        override fun getItemCount() = 3
        override fun getItemId(position: Int) = if (position == 2) CacheUtil.user.hashCode() * 4L + 2 else position.toLong()
        override fun containsItem(itemId: Long) = itemId == 0L || itemId == 1L || itemId == getItemId(2)
    }
    return vp
}
