package com.elbero.hta.base

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * App-wide ViewModel, one for the whole app, made in MyApplication.onCreate.
 */
class AppViewModel : BaseViewModel()
