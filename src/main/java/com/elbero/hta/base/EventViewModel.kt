package com.elbero.hta.base

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * App-wide ViewModel for events between screens, one for the whole app, made in
 * MyApplication.onCreate.
 */
class EventViewModel : BaseViewModel()
