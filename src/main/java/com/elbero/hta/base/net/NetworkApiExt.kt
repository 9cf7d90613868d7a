package com.elbero.hta.base.net

/**
 * The API services the view models call: the app's own API (ApiService.BaseUrl) and WeChat's
 * sign-in API (ApiService.BaseUrl3).
 */
val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, ApiService.BaseUrl)
}

val apiService3: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, ApiService.BaseUrl3)
}
