/*
 * Gives the fragment a paged product flow from the repository, cached in viewModelScope so loaded
 * pages are shared across collectors and survive configuration changes.
 */
package com.misania.emetwafar.features.productview.product2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.misania.emetwafar.model.Product
import kotlinx.coroutines.flow.Flow
import kotlin.random.Random

class ProductListViewModel(
    private val repository: Repository
) : ViewModel() {
    private var currentResult: Flow<PagingData<Product>>? = null

    fun getProducts(): Flow<PagingData<Product>> {
        val option = listOf("latest", "oldest", "popular").random(Random)
        // Each call builds a new Pager flow, so calling again starts loading from the first page.
        val newResult: Flow<PagingData<Product>> =
            repository.getProducts()
            .cachedIn(viewModelScope)
        currentResult = newResult
        return newResult
    }
}
