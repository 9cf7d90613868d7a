/*
 * On success it sends empty message 14 to the fragment's handler and then calls loadData(). The
 * failure lambda is empty, so errors change nothing.
 */
package com.elbero.hta.ui.player

import androidx.lifecycle.Observer
import com.elbero.hta.bean.fanhuiBean.SucBean
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

class FollowListObserver6<T>(private val fragment: FollowListFragment) : Observer<ResultState<SucBean>> {
    override fun onChanged(it: ResultState<SucBean>) {
        fragment.parseState(it, {
            fragment.handler.sendEmptyMessage(14)
            // After success the list reloads.
            fragment.loadData()
        }, {

        })
    }


}
