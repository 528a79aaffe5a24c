/*
 * Creates a ProductListViewModel holding the given repository whenever ViewModelProvider asks this
 * factory for one.
 */
package com.misania.emetwafar.features.productview.product2.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.misania.emetwafar.features.productview.product2.ProductListViewModel
import com.misania.emetwafar.features.productview.product2.Repository

/**
 * Builds ProductListViewModel with its repository, which the default factory cannot pass.
 */
class ProductListViewModelFactory(private val repository: Repository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of ProductListViewModel; any
        // other class throws below.
        if (modelClass.isAssignableFrom(ProductListViewModel::class.java)) {
            return ProductListViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
