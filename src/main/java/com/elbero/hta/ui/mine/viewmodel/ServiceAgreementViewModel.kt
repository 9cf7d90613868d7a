/*
 * Holds no state and makes no calls; it only inherits base view model behaviour.
 */
package com.elbero.hta.ui.mine.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ServiceAgreementViewModel : BaseViewModel() {}
