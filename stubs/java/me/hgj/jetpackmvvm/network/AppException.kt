/*
 * Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: the one error type a
 * failed request reaches the screen as.
 */
package me.hgj.jetpackmvvm.network

class AppException(val errorMsg: String, val throwable: Throwable? = null) : Exception(errorMsg, throwable) {

    constructor(throwable: Throwable) : this(throwable.message ?: throwable.javaClass.name, throwable)
}
