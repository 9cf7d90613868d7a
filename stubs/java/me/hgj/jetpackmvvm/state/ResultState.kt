/*
 * Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: the state of a request
 * as a ViewModel posts it to its LiveData.
 */
package me.hgj.jetpackmvvm.state

import me.hgj.jetpackmvvm.network.AppException

sealed class ResultState<out T> {
    /** The request answered; data is the bean it returned. */
    data class Success<out T>(val data: T) : ResultState<T>()

    /** The request is running; the screen shows loadingMessage. */
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()

    /** The request failed. */
    data class Error(val error: AppException) : ResultState<Nothing>()
}
