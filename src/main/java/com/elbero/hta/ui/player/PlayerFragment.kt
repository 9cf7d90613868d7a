/*
 * Hosts a two-page ViewPager2 with follow and recommend lists, a MagicIndicator tab bar and a
 * search button, and opens on the second page. It listens on the default EventBus for string
 * events that jump to the recommend page or turn swiping off and on. Registration in initView is
 * paired with unregistration in onDestroy. AutoSize scales the layout against a width of 1080 dp.
 */
package com.elbero.hta.ui.player

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.elbero.hta.R
import com.elbero.hta.base.bindViewPager2
import com.elbero.hta.base.fragment.BaseFragment
import com.elbero.hta.base.init
import com.elbero.hta.databinding.PlayerFragmentBinding
import com.elbero.hta.ui.home.SearchActivity
import com.elbero.hta.ui.player.viewmodel.PlayerFragmentViewModel
import me.jessyan.autosize.internal.CustomAdapt
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PlayerFragment : BaseFragment<PlayerFragmentViewModel, PlayerFragmentBinding>(), CustomAdapt {
    var index=0
    private var fragments: ArrayList<Fragment> = ArrayList()
    val nameList = ArrayList<String>()
    override fun layoutId(): Int {
        return R.layout.player_fragment
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // ViewPager2's first child is its internal RecyclerView, so this removes the overscroll
        // glow at both ends.
        val childView = requireView().findViewById<ViewPager2>(R.id.view_pager).getChildAt(0)
        childView.overScrollMode = View.OVER_SCROLL_NEVER
       // init gets the fragments list while it is still empty; the two fragments are added to that
       // same list below.
       requireView().findViewById<ViewPager2>(R.id.view_pager).init( this, fragments)
        // Titles and fragments share indices: 0 is follow and 1 is recommend.
        nameList.add("关注")
        nameList.add("推荐")

        val followListFragment = FollowListFragment()
        val recommendFragmentList = RecommendFragment()
        fragments.add(followListFragment)
        fragments.add(recommendFragmentList)
        // With only two pages, a limit of 1 keeps both fragments created.
        requireView().findViewById<ViewPager2>(R.id.view_pager).offscreenPageLimit=1
        requireView().findViewById<ImageView>(R.id.img_search)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val intent = Intent()
                    // The search screen opens with an empty query.
                    intent.putExtra("searchContent", "")
                    intent.setClass(mActivity!!, SearchActivity::class.java)
                    startActivity(intent)
                }
            })
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator)
            .bindViewPager2(requireView().findViewById<ViewPager2>(R.id.view_pager), nameList)
        // The pager starts on index 1, the recommend page.
        requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1

    }
    override fun getSizeInDp(): Float {
        return 1080f
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * Without a threadMode, EventBus delivers on the poster's thread, whatever the method name
     * says.
     */
    @Subscribe
    fun onEventMainThread(event: String) {
        // Only these three exact strings act, and any other event is ignored; requireView throws
        // if the view no longer exists.
        if (event == "gototuijian") {
            requireView().findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1)
        }else if(event == "biehuadong"){
            requireView().findViewById<ViewPager2>(R.id.view_pager).setUserInputEnabled(false)
        }else if(event == "huadong"){
            requireView().findViewById<ViewPager2>(R.id.view_pager).setUserInputEnabled(true)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
