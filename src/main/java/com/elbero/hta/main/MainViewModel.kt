/*
 * Empty BaseViewModel subclass used as the view-model type by MainActivity and MainFragment.
 */
package com.elbero.hta.main

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel() {

}
