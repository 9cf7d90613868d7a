/*
 * Shows the home screen as category tabs. initView asks the view model to load the categories, and
 * createObserver handles the result by building one page fragment and one title per category, then
 * wiring both lists into the view pager and its indicator. On error, the load is requested again.
 */
package com.elbero.hta.ui.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.elbero.hta.R
import com.elbero.hta.base.fragment.BaseFragment
import com.elbero.hta.base.bindViewPager
import com.elbero.hta.base.init2
import com.elbero.hta.databinding.LayoutHomefragmentBinding
import com.elbero.hta.ui.home.viewmodel.HomeViewModel
import kotlinx.android.synthetic.main.layout_homefragment.*
import me.hgj.jetpackmvvm.ext.parseState
import me.jessyan.autosize.internal.CustomAdapt

class HomeFragment : BaseFragment<HomeViewModel, LayoutHomefragmentBinding>(), CustomAdapt {
    /**
     * Filled in category order, so each page lines up with the title at the same position in
     * nameList.
     */
    private var fragments = ArrayList<Fragment>()


    var index = 0
    val nameList = ArrayList<String>()

    override fun layoutId(): Int = R.layout.layout_homefragment

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.getListData()
    }

    override fun createObserver() {
        mViewModel.result.observe(this,
            Observer { resultState ->
                parseState(resultState, {

                    // One tab per category; the "推荐" category gets the recommend page
                    for (i in 0 until it.data?.classifyarray!!.size) {
                        // Built in step with fragments. Concatenating with an empty string turns a
                        // null title into the text "null".
                        nameList.add("" + it.data!!.classifyarray!![i].title)

                        if (it.data?.classifyarray!![i].title.equals("推荐")) {
                            val recommendFragment = RecommendFragment()
                            fragments.add(recommendFragment)
                        } else {
                            fragments.add(HomeOtherFragment().newInstance("" + it.data!!.classifyarray!![i].classifyid)!!)
                        }

                    }

                    // Runs after the loop so the pager receives every page at once.
                    view_pager.init2(mActivity.supportFragmentManager, fragments)
                    magic_indicator.bindViewPager(view_pager, nameList)
                    view_pager.offscreenPageLimit = 1


                }, {
                    // Retry loading the categories on error
                    mViewModel.getListData()
                })
            })


    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Because isBaseOnWidth returns true, layouts are scaled as if the screen were 1080 units
     * wide.
     */
    override fun getSizeInDp(): Float = 1080F


    override fun isBaseOnWidth(): Boolean = true
}
