/*
 * Builds a Paging Pager that loads products through ProductDataSource in pages of 25 without
 * placeholders, and exposes the result as a flow of PagingData.
 */
package com.misania.emetwafar.features.productview.product2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.misania.emetwafar.controller.AppController
import com.misania.emetwafar.model.Product
import kotlinx.coroutines.flow.Flow

class Repository() {
    fun getProducts(): Flow<PagingData<Product>> {
        return Pager(
            config = PagingConfig(
                pageSize = 25,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                val unSplashService = AppController.get().unSplashService()
                ProductDataSource(
                    unSplashService
                )
            }
        ).flow
    }
}
