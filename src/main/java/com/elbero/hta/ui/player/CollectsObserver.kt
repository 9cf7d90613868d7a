/*
 * Observes collects results for PlayerActivity. parseState sends a success to a new
 * CollectsSuccess bound to this observer and a failure to CollectsError. A null state throws.
 */
package com.elbero.hta.ui.player

import androidx.lifecycle.Observer
import com.elbero.hta.bean.fanhuiBean.FhTUIjAINBean
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

/**
 * @describe PlayerActivity  有监听的匿名类
 */
internal class CollectsObserver(val activity: PlayerActivity) : Observer<ResultState<FhTUIjAINBean>> {
    override fun onChanged(it: ResultState<FhTUIjAINBean>?) {
        activity.parseState(it!!, CollectsSuccess(this), CollectsError)
    }
}
