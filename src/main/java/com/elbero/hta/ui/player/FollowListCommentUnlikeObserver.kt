/*
 * Observes a ResultState<SucBean>. On success it passes mPosition_pl and the string "false" to
 * adapter_pl's setnotifyposition; its error branch is empty.
 */
package com.elbero.hta.ui.player

import androidx.lifecycle.Observer
import com.elbero.hta.bean.fanhuiBean.SucBean
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

class FollowListCommentUnlikeObserver<T>(private val fragment: FollowListFragment) : Observer<ResultState<SucBean>> {
    override fun onChanged(it: ResultState<SucBean>) {
        fragment.parseState(it, {
            // Runs only on success; if adapter_pl is null, nothing happens.
            fragment.adapter_pl?.setnotifyposition(fragment.mPosition_pl,"false")
        }, {

        })
    }


}
