/*
 * Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: running a request in a
 * ViewModel and handing its ResultState to a screen. Written from the app's calls: every request
 * block returns the bean itself (the app's beans have no BaseResponse wrapper).
 */
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.activity.BaseVmActivity
import me.hgj.jetpackmvvm.base.fragment.BaseVmFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.state.ResultState

/**
 * Runs block in the ViewModel's scope (main thread; suspend calls leave it while they wait) and
 * posts Success(bean) or Error(AppException) to resultState. With isShowDialog, Loading is posted
 * first, so parseState shows the screen's loading view.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> T,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job {
    return viewModelScope.launch {
        runCatching {
            if (isShowDialog) resultState.value = ResultState.Loading(loadingMessage)
            block()
        }.onSuccess {
            resultState.value = ResultState.Success(it)
        }.onFailure {
            resultState.value = ResultState.Error(it.toAppException())
        }
    }
}

/**
 * Runs block in the ViewModel's scope and calls success with its bean, or error with the failure.
 * Both are called on the main thread.
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
): Job {
    return viewModelScope.launch {
        runCatching {
            block()
        }.onSuccess {
            success(it)
        }.onFailure {
            error(it.toAppException())
        }
    }
}

private fun Throwable.toAppException(): AppException = this as? AppException ?: AppException(this)

/**
 * Hands a request's state to an activity: Loading shows its loading view, Success and Error close
 * it and call onSuccess with the bean or onError with the failure.
 */
fun <T> BaseVmActivity<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> {
            showLoading(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}

/**
 * The same for a fragment; onLoading gets the loading message.
 */
fun <T> BaseVmFragment<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: ((message: String) -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> {
            showLoading(resultState.loadingMessage)
            onLoading?.invoke(resultState.loadingMessage)
        }
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}
