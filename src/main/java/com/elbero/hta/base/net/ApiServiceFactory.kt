package com.elbero.hta.base.net

/** The app's own API (ApiService.BaseUrl), as a function. */
fun getApiService(): ApiService = apiService

/** The fuzzy-search service (ApiService.BaseUrl1, @GET("searchBook")). */
fun getApiService1(): ApiService = NetworkApi.INSTANCE.getApi(ApiService::class.java, ApiService.BaseUrl1)
