/*
 * Observes unlike results for PlayerActivity. parseState sends a success to a new UnlikeSuccess
 * bound to this observer and a failure to UnlikeError. A null state throws.
 */
package com.elbero.hta.ui.player

import androidx.lifecycle.Observer
import com.elbero.hta.bean.fanhuiBean.SucBean
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

/**
 * @describe PlayerActivity  有监听的匿名类
 */
internal class UnlikeObserver(val activity: PlayerActivity) : Observer<ResultState<SucBean>> {
    override fun onChanged(it: ResultState<SucBean>?) {
        activity.parseState(it!!, UnlikeSuccess(this), UnlikeError)
    }
}
