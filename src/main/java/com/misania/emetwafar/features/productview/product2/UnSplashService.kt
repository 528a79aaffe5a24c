/*
 * Retrofit API for the products endpoint; each map entry becomes a query parameter, and Response
 * exposes HTTP errors without throwing.
 */
package com.misania.emetwafar.features.productview.product2

import com.misania.emetwafar.responsemodel.ProductResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface UnSplashService {
    @GET("products/")
    suspend fun getProducts(
        @QueryMap options: Map<String, String>
    ): Response<ProductResponse>
}
