package com.elbero.hta.ui.player

import me.hgj.jetpackmvvm.network.AppException

class RecommendListError (private var observer: RecommendListObserver) : (AppException) -> Unit {

    override fun invoke(it: AppException) {


        // Every failure calls loadData again, re-requesting the list.
        observer.fragment.loadData()


    }
}
