/*
 * Observes detail results for PlayerActivity. parseState sends a success to a new DetailSuccess,
 * which reaches the activity through this observer, and a failure to DetailError. A null state
 * throws.
 */
package com.elbero.hta.ui.player

import androidx.lifecycle.Observer
import com.elbero.hta.bean.fanhuiBean.ZuoPinTongjiBean
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

/**
 * @describe PlayerActivity  有监听的匿名类
 */
internal class DetailObserver(val activity: PlayerActivity) : Observer<ResultState<ZuoPinTongjiBean>> {
    override fun onChanged(it: ResultState<ZuoPinTongjiBean>?) {
        activity.parseState(it!!, DetailSuccess(this), DetailError)
    }
}
