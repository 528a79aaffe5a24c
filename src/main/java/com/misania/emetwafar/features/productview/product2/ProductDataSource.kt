/*
 * Loads products page by page from UnSplashService for Paging, with 1-based page numbers as keys.
 * Each load asks for LOAD_SIZE items of one page and offers the neighboring page numbers as keys.
 * An empty page ends paging.
 */
package com.misania.emetwafar.features.productview.product2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.misania.emetwafar.model.Product
import java.io.IOException

const val LOAD_SIZE = 25
const val STARTING_PAGE = 1

class ProductDataSource(private val unSplashService: UnSplashService) :
    PagingSource<Int, Product>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        return try {
            val pageNo = params.key ?: STARTING_PAGE
            val body: HashMap<String, String> = HashMap()
            body["count"] = LOAD_SIZE.toString()
            body["page_no"] = pageNo.toString()
            val response = unSplashService.getProducts(body).body()
            // A missing body or a null at any level counts as an empty page, which stops further
            // loads.
            val products = response?.responseResult?.products?.toList() ?: emptyList()
            val nextKey = if (products.isEmpty()) null else pageNo + 1
            // Page 3 gives prevKey 2 and nextKey 4, while page 1 has no prevKey.
            LoadResult.Page(
                data = products,
                prevKey = if (pageNo == STARTING_PAGE) null else pageNo.minus(1),
                nextKey = nextKey
            )
        } catch (error: Throwable) {
            // Network failures become an IOException with a readable message, and other errors
            // pass through unchanged.
            LoadResult.Error(
                if (error is IOException) IOException("Please check internet connection") else error
            )
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        // On refresh, this reloads the page nearest the anchor, and its prevKey plus one or
        // nextKey minus one gives that page's own number.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }
}
