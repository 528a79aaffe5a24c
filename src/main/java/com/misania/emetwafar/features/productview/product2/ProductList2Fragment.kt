/*
 * Shows products in a two-column paged grid. On the first view creation it collects the view
 * model's PagingData flow and submits each value to an adapter held as a field, so loaded items
 * survive view recreation. setAdapter must run before the load-state listener touches the binding.
 * onDestroyView removes that listener so it never reaches a destroyed binding.
 */
package com.misania.emetwafar.features.productview.product2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.misania.emetwafar.databinding.FragmentProductList2Binding
import com.misania.emetwafar.features.productview.product2.modules.ProductListViewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProductList2Fragment : Fragment() {
    private var job: Job? = null
    /**
     * Lives on the fragment instance, not the view, so rebuilding the view (for example when
     * returning from the back stack) does not start the request again, and the adapter keeps its
     * data.
     */
    private var hasInitiatedInitialCall: Boolean = false
    private lateinit var binding: FragmentProductList2Binding
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * Created once per fragment, so its loaded pages outlast each view; a click shows a short
     * toast with the product name.
     */
    val adapter = RvProductAdapter2{
        Toast.makeText(requireContext(), "product is  ${it.productName}", Toast.LENGTH_SHORT).show()
    }

    /**
     * The factory supplies a new Repository, and the view model itself survives configuration
     * changes.
     */
    private val viewModel by viewModels<ProductListViewModel> { ProductListViewModelFactory(Repository()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProductList2Binding.inflate(inflater, container, false )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("test", "hasInitiatedInitialCall $hasInitiatedInitialCall")
        setAdapter()

        if (!hasInitiatedInitialCall) {
            getImages()
            hasInitiatedInitialCall = true
        }

    }

    override fun onDestroyView() {
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }

    private fun getImages() {
        // Cancel previous job if any
        job?.cancel()
        // Runs in the fragment's lifecycleScope rather than the view's, so collection continues
        // while the view is gone and ends with the fragment; submitData suspends while a
        // generation is active.
        job = lifecycleScope.launch {
            viewModel.getProducts().collect {
                Log.d("test", "test $it")
                adapter.submitData(it)
            }
        }
    }

    private fun setAdapter() {
        val  gridLayoutManager = GridLayoutManager(context,2)
        binding.recyclerViewLayoutList.setHasFixedSize(true)
        binding.recyclerViewLayoutList.layoutManager = gridLayoutManager
        // Footer shows the paging load state and retries on click
        binding.recyclerViewLayoutList.adapter = adapter.withLoadStateFooter(LoadingStateAdapter { adapter.retry() })

        // The progress bar follows only the refresh state; append loading and append errors are
        // left to the footer.
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            binding.progress.isVisible = loadState.refresh is LoadState.Loading
            if (loadState.refresh is LoadState.Error) {
                requireContext().toast("There was a problem fetching data")
            }
        }
        // Kept so onDestroyView can remove this exact lambda; each new view adds a fresh one.
        loadStateListener = listener
        adapter.addLoadStateListener(listener)
    }
    private fun scrollUp(){
        binding.recyclerViewLayoutList.scrollToPosition(0)
    }
    private fun scrollDown(){
        binding.recyclerViewLayoutList.scrollToPosition(adapter.itemCount-1)
    }
}
