package com.elbero.hta.ui.player

import androidx.lifecycle.Observer
import com.elbero.hta.bean.fanhuiBean.FhTUIjAINBean
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

class RecommendListObserver(var fragment: RecommendFragment) : Observer<ResultState<FhTUIjAINBean>?> {

    /**
     * A null state throws here; otherwise success appends the page and an error is shown.
     */
    override fun onChanged(resultState: ResultState<FhTUIjAINBean>?) {
        fragment.parseState(
            resultState!!,
            RecommendListSuccess(this),
            RecommendListError
        )
    }


}
