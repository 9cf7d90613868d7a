/*
 * Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: the base of the app's
 * ViewModels. Requests run in its viewModelScope (see ext/BaseViewModelExt.kt).
 */
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
