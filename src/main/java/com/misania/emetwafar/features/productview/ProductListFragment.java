/*
 * Shows a two-column, pull-to-refresh grid of products fetched from the server one page at a time,
 * first filled from a cached JSON copy of the last list. loadData resets paging and asks for page
 * 1, and the endless scroll listener asks for the next page while the last reported page is below
 * mTotalPages. The @Subscribe handlers receive results and keep only those whose type string is
 * built from responseTag. They then update productList, the adapter and the cache. mCurrentPage
 * also marks whether any page has loaded yet, which decides between a full-screen error view and a
 * toast.
 */
package com.misania.emetwafar.features.productview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.cache.CacheStorage;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.databinding.LayoutListBinding;
import com.misania.emetwafar.fragment.BaseFragment;
import com.misania.emetwafar.listener.OnProductClickListener;
import com.misania.emetwafar.model.Product;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.ProductResponse;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.view.EndlessScrollListener;
import com.sk.icode.errorview.ErrorView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListFragment extends BaseFragment<LayoutListBinding> implements SwipeRefreshLayout.OnRefreshListener, OnProductClickListener {

    private final String TAG = ProductListFragment.class.getSimpleName();
    private RvProductAdapter productAdapter;
    private ArrayList<Product> productList;
    /**
     * Page size sent as the "count" parameter of every product request.
     */
    private final String mPageCount = "14";
    private EndlessScrollListener mScrollListener;
    /**
     * Suffix of every request and response type string here; the handlers compare against
     * "getProducts/all_products" and "addToWish_all_products", so bus events with other tags are
     * ignored.
     */
    String responseTag = "all_products";
    /**
     * mCurrentPage is the last page number the server confirmed, with 0 meaning none yet;
     * mTotalPages starts at -1, so onLoadMore requests nothing until a successful response sets
     * it.
     */
    private int mCurrentPage = 0, mTotalPages = -1;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ErrorView errorView;

    @Override
    protected LayoutListBinding bindingInflater(LayoutInflater inflater, ViewGroup container) {
        return LayoutListBinding.inflate(inflater, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = getBinding().swipeRefreshLayoutLayoutList;
        recyclerView = getBinding().recyclerViewLayoutList;
        errorView = getBinding().getRoot().findViewById(R.id.errorView);
        swipeRefreshLayout.setOnRefreshListener(this);
        productList = new ArrayList<>();
        // The adapter holds this same list instance, so every clear, add or set on productList
        // must be followed by a notify call before the grid shows it.
        productAdapter = new RvProductAdapter(getContext(), productList, this);
        Log.d("test", "estimate");
        setUpRecyclerView();
        loadData();
    }

    private void setUpRecyclerView() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(productAdapter);
        // The listener's own page count is ignored; the next page is always mCurrentPage + 1 from
        // the last response. Example: after page 3 with mTotalPages 5 it asks for page 4, and once
        // mCurrentPage reaches 5 nothing more is requested.
        mScrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                Log.d("productFilter234", "mCurrentPage: " + mCurrentPage + " mTotalPages: " + mTotalPages);
                if (mCurrentPage < mTotalPages) {
                    showRecyclerViewLoading(true);
                    //you have to fetch More data from server
                    getProducts((mCurrentPage + 1));
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        };
        recyclerView.addOnScrollListener(mScrollListener);
    }

    /**
     * Restarts the list: clears it, shows the pull-to-refresh spinner, sets mCurrentPage back to 0
     * and shows cached items while page 1 loads. Offline, an empty list gets the no-internet error
     * view and a cached list just stops the spinner. Called on start, on pull-to-refresh and on
     * error retry.
     */
    private void loadData() {
        productList.clear();
        updateViews(5);
        mCurrentPage = 0;
        productList.addAll(readCache());
        productAdapter.notifyDataSetChanged();
        if (AppController.get().isNetworkAvailable()){
            getProducts((mCurrentPage + 1));
        }else {
            if (productList.isEmpty()){
                setErrorView(getString(R.string.no_internet), "", false, R.drawable.network_error);
            }else {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Posts the footer change to the RecyclerView's queue because it can run from onLoadMore
     * inside a scroll callback, where RecyclerView rejects data-change notifications; setLoading
     * notifies the whole adapter.
     */
    private void showRecyclerViewLoading(final boolean isLoading){
        recyclerView.post(new Runnable() {
            public void run() {
                productAdapter.setLoading(isLoading);
            }
        });
    }

    /**
     * The parameter is the page number to request and shadows the field, which only a successful
     * response updates. Offline, it shows a toast, then after 2500 ms hides the footer and resets
     * the scroll listener's loading state.
     */
    private void getProducts(int mCurrentPage) {
        if (AppController.get().isNetworkAvailable()) {
            Map<String, String> mGetAllProductMap = new HashMap<>();
            mGetAllProductMap.put("count", mPageCount);
            mGetAllProductMap.put("page_no", String.valueOf(mCurrentPage));
            AppController.get().getProducts(mGetAllProductMap, responseTag);
        } else {
            showToast(getString(R.string.no_internet));
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    showRecyclerViewLoading(false);
                    mScrollListener.setLoading(false);
                }
            }, 2500);
        }
    }

    /**
     * The position travels with the request so the success handler can replace that row. Offline,
     * the full notify rebinds every row from product data, which undoes the heart state the
     * adapter flipped on tap.
     */
    private void postWishList(Product product,int position) {
        if (AppController.get().isNetworkAvailable()) {
            Map<String, String> mAddToWishListMap = new HashMap<>();
            mAddToWishListMap.put("product_id", product.getProductId());
            AppController.get().addToWish(mAddToWishListMap, responseTag,position);
        } else {
            showToast(getString(R.string.no_internet));
            productAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Retry reruns loadData, so the whole list restarts from page 1 rather than retrying the
     * failed page.
     */
    private void setErrorView(String title, String subtitle, boolean canRetry, int resId) {
        updateViews(3);
        errorView.setConfig(ErrorView.Config.create()
                .title(title)
                .subtitle(subtitle)
                .retryVisible(canRetry).image(resId)
                .build());
        errorView.setOnRetryListener(() -> {
            loadData();
        });
    }


    /**
     * Type codes: 1 centre progress, 5 pull-to-refresh spinner, 2 list, 3 error view; other values
     * do nothing. Only 2 and 3 change the RecyclerView's visibility, so 5 leaves whatever is
     * currently shown.
     */
    private void updateViews(int type) {
        switch (type) {
            case 1:  //progressBar
                showProgress();
                errorView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 5: //swipeRefreshLayout
                dismissProgress();
                swipeRefreshLayout.setRefreshing(true);
                errorView.setVisibility(View.GONE);
                break;
            case 2:  //recyclerView
                dismissProgress();
                recyclerView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 3: //errorView
                dismissProgress();
                recyclerView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onHttpGetProductListSuccess(ApiSuccessListener<ProductResponse> response) {
        if (response.type.equalsIgnoreCase("getProducts" + "/" + responseTag)) {
            ProductResponse responseProduct = response.response.body();
            // Only a non-null body with status true updates paging; the server's page number and
            // total replace both fields.
            if (responseProduct != null && responseProduct.getStatus()) {
                mCurrentPage = Integer.parseInt(responseProduct.getResponseResult().getCurrentPage());
                mTotalPages = responseProduct.getResponseResult().getTotalCount();
                // Page 1 clears the list so cached or earlier items are replaced rather than
                // duplicated on refresh or retry.
                if (mCurrentPage==1 ){
                    productList.clear();
                }
                List<Product> products = responseProduct.getResponseResult().getProducts();
                if (products != null && products.size() > 0) {
                    productList.addAll(products);
                }
                productAdapter.notifyDataSetChanged();
                updateViews(2);
            } else {
                // mCurrentPage is not updated on this path, so it still tells whether any page
                // loaded before: at 0 the grid is emptied and the server text or a fallback is
                // shown; later, the list stays unless it is already empty.
                if (mCurrentPage == 0) {
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    setErrorView(responseProduct != null ? responseProduct.getText() : "No Products found!", "", false, R.drawable.no_product);
                } else {
                    if (productList.isEmpty() && responseProduct != null && responseProduct.getText() != null && !TextUtils.isEmpty(responseProduct.getText())) {
                        setErrorView(responseProduct.getText(), "", false,  R.drawable.no_product);
                    } else if (productList.isEmpty()) {
                        setErrorView("No Products found!", "", false,  R.drawable.no_product);
                    }
                }
            }
            // Runs for every matching response: hides the footer and rewrites the cache with the
            // current list, so the next loadData starts from it even when it is empty.
            showRecyclerViewLoading(false);
            String cachItems = new Gson().toJson(productList);
            CacheStorage.getInstance().writeCache("key_cache_products", cachItems);
        }
    }

    @Subscribe
    public void onHttpAddWishSuccess(ApiSuccessListener<JsonObject> response) {
        // Expects a body with status, text, data.product and data.wish_total; a null body or any
        // missing field throws and is only logged.
        if (response.type.equalsIgnoreCase("addToWish_" + responseTag)) {
            try {
                JsonObject jsonObject = response.response.body();
                if (jsonObject.get("status").getAsBoolean()) {
                    JsonObject productJsonObject = jsonObject.get("data").getAsJsonObject().get("product").getAsJsonObject();
                    int wishListTotal = jsonObject.get("data").getAsJsonObject().get("wish_total").getAsInt();
                    // The bound check covers a list reloaded and shortened since the tap; the
                    // server's copy of the product then replaces that row.
                    if (productList.size() > response.position){
                        Product mProduct = new Gson().fromJson(productJsonObject, Product.class);
                        productList.set(response.position, mProduct);
                        productAdapter.notifyDataSetChanged();
                    }
                    SessionController.setWishQuantity(wishListTotal);
                    showToast(jsonObject.get("text").getAsString());
                }else{
                    showToast(jsonObject.get("text").getAsString());
                }

            }catch (Exception e){
                LogUtils.printLog(TAG," onHttpAddWishSuccess Exception : " + e.getMessage());
            }
        }
    }

    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> response){
        if (response.type.equalsIgnoreCase("getProducts" + "/" + responseTag)) {
            showRecyclerViewLoading(false);
            // Both indicators are reset before parsing, so they are cleared even when reading the
            // error body fails.
            mScrollListener.setLoading(false);
            try {
                String jsonError = response.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(jsonError, ErrorModel.class);
                // Once a page is shown, an error keeps the list; only a first load shows the
                // server's error text full-screen.
                if (mCurrentPage != 0){
                    updateViews(2);
                }else {
                    setErrorView(errorModel.getText(), "", false, R.drawable.no_product);
                }
            }catch (Exception e){
                e.printStackTrace();
                // An unreadable error body leads to a retryable generic error view, even when
                // pages were already shown.
                setErrorView(getResources().getString(R.string.error_try_again), getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
            }
        }else if (response.type.equalsIgnoreCase("addToWish_" + responseTag)){
            updateViews(2);
            try {
                String jsonError = response.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(jsonError, ErrorModel.class);
                showToast(errorModel.getText());
                // Rebinding every row sets each heart back to the product's stored wish flag after
                // the failed toggle.
                productAdapter.notifyDataSetChanged();
            }catch (Exception e){
                showToast(getResources().getString(R.string.error_try_again));
            }
        }
    }

    @Subscribe
    public void onHttpFailure(ApiFailureListener response){
        if (response.type.equalsIgnoreCase("getProducts" + "/" + responseTag)) {
            // Same split as the error path: with pages shown only a toast appears, otherwise a
            // retryable full-screen error.
            if (mCurrentPage != 0) {
                showToast(getResources().getString(R.string.error_try_again));
                updateViews(2);
            }else {
                setErrorView(getResources().getString(R.string.error_try_again), getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
            }
            showRecyclerViewLoading(false);
            mScrollListener.setLoading(false);
        }else if (response.type.equalsIgnoreCase("addToWish_" + responseTag)) {
            showToast(getResources().getString(R.string.error_try_again));
            updateViews(2);
            // Rebinding restores the heart that the adapter flipped on tap, since the stored
            // product was not changed.
            productAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onProductClicked(Product product, int position) {
        Intent mProductDetailIntent = new Intent(getActivity(), ProductDetailActivity.class);
        mProductDetailIntent.putExtra("product_id_tag", product.getProductId());
        mProductDetailIntent.putExtra("position_tag", position);
        // Request code 111 pairs this launch with onActivityResult; the position is sent so the
        // detail screen can return it and that row can be patched.
        startActivityForResult(mProductDetailIntent, 111);
    }

    @Override
    public void onAddToWishClicked(Product product,int position) {
        postWishList(product, position);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            if (data != null) {
                try {
                    // Both extras default to -1 when absent, and either one missing skips the
                    // update.
                    int absoluteAdapterPos = data.getIntExtra("position_tag", -1);
                    int wished = data.getIntExtra("wished_tag", -1);
                    if (absoluteAdapterPos != -1 && wished != -1) {
                        // A position no longer in the list after a reload throws
                        // IndexOutOfBoundsException, which the catch absorbs.
                        Product product = productList.get(absoluteAdapterPos);
                        product.setIsWishlist(wished);
                        productList.set(absoluteAdapterPos, product);
                        productAdapter.notifyItemChanged(absoluteAdapterPos);
                    }
                }catch (IndexOutOfBoundsException e){
                    e.getLocalizedMessage();
                }
            }
        }
    }

    /**
     * Parses the JSON stored under key_cache_products. If the read gives null, Gson returns null
     * and Arrays.asList throws NullPointerException, which yields an empty list. The result of
     * Arrays.asList is fixed-size; loadData only copies it with addAll.
     */
    private List<Product> readCache() {
        ArrayList<Product> productList = new ArrayList<>();
        List<Product> locations;

        try {
            locations = Arrays.asList(new Gson().fromJson(CacheStorage.getInstance().readCache("key_cache_products"), Product[].class));
        } catch (NullPointerException e) {
            locations = new ArrayList<>();
        }
        return locations;
    }
}
