/*
 * Counterpart to Observer7Success: calls setnotifyposition on adapter_pl at mPosition_pl with
 * "false" instead of "true".
 */
package com.elbero.hta.ui.player

import com.elbero.hta.bean.fanhuiBean.SucBean

internal class PlayerActivityCreateObserver8Success (private val owner: PlayerActivityCreateObserver8<*>) : Function1<SucBean, Unit> {
    override fun invoke(it: SucBean) {
        owner.activity.adapter_pl?.setnotifyposition(owner.activity.mPosition_pl,"false")
    }
}
