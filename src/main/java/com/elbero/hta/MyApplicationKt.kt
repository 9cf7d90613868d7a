/*
 * Top-level shortcuts that read the application's shared view models lazily on first access.
 */
package com.elbero.hta

import com.elbero.hta.base.AppViewModel
import com.elbero.hta.base.EventViewModel

val appViewModel: AppViewModel by lazy { MyApplication.appViewModelInstance }

val eventViewModel: EventViewModel by lazy { MyApplication.eventViewModelInstance }
