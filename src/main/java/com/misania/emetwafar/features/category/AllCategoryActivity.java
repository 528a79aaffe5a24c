/*
 * Lists product categories and opens ProductFilterActivity for the one tapped. The list is seeded
 * from the "category_tag" extra and is fetched from the network only when that extra yields
 * nothing or the user pulls to refresh. Results arrive through the Otto @Subscribe handlers, which
 * act only on events typed "getCategories". updateViews moves the screen between data, error and
 * refreshing states, and the error view's retry calls getCategories again.
 */
package com.misania.emetwafar.features.category;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.LayoutListActivityBinding;
import com.misania.emetwafar.features.productview.ProductFilterActivity;
import com.misania.emetwafar.listener.OnCategoryListener;
import com.misania.emetwafar.model.Category;
import com.misania.emetwafar.responsemodel.CategoryResponse;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.view.EndlessScrollListener;
import com.sk.icode.errorview.ErrorView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AllCategoryActivity extends BaseActivity<LayoutListActivityBinding> implements SwipeRefreshLayout.OnRefreshListener, OnCategoryListener {
    private final String TAG = "AllCategoryActivity";
    private RvCategoryAdapter categoryAdapter;
    private ArrayList<Category> categoryList;
    ErrorView errorView;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    private EndlessScrollListener mScrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        errorView = getBinding().getRoot().findViewById(R.id.errorView);
        recyclerView = getBinding().getRoot().findViewById(R.id.recyclerView_layout_list);
        swipeRefreshLayout = getBinding().getRoot().findViewById(R.id.swipeRefreshLayout_layout_list);
        swipeRefreshLayout.setOnRefreshListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        categoryList = new ArrayList<>();
        try {
            // With no extra, addAll receives null and throws NullPointerException; it is caught
            // and logged, and the list stays empty, so the fetch below runs.
            categoryList.addAll((ArrayList) getIntent().getSerializableExtra("category_tag"));
        } catch (NullPointerException e) {
            LogUtils.printLog(TAG, "intent data Exception : " + e.getMessage());
        }
        setUpRecyclerView();
        // A non-empty extra skips the first network call entirely; fresh data then comes only from
        // pull-to-refresh.
        if (categoryList.isEmpty())
            loadData();
    }

    @Override
    protected LayoutListActivityBinding bindingInflater(LayoutInflater inflater) {
        return LayoutListActivityBinding.inflate(inflater);
    }

    private void setUpRecyclerView() {
        categoryAdapter = new RvCategoryAdapter(this, categoryList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(categoryAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Shared by the first load and pull-to-refresh. When offline, it shows a full error only if
     * nothing is listed; with rows present, it stops the spinner and toasts so the old rows
     * remain.
     */
    private void loadData() {
        categoryAdapter.notifyDataSetChanged();
        if (AppController.get().isNetworkAvailable()) {
            getCategories();
        } else {
            if (categoryList.isEmpty()) {
                setErrorView(getString(R.string.no_internet), "", false, R.drawable.network_error);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                showToast(getResources().getString(R.string.no_internet));
            }
        }
    }

    /**
     * Posting defers the adapter's loading-flag change to the view's message queue instead of
     * applying it during the current call.
     */
    private void showRecyclerViewLoading(boolean loading) {
        recyclerView.post(() -> categoryAdapter.setLoading(loading));
    }

    /**
     * Shows the pull-to-refresh spinner as the loading indicator, rather than the progress dialog,
     * while the request is out.
     */
    private void getCategories() {
        if (AppController.get().isNetworkAvailable()) {
            updateViews(5);
            AppController.get().getCategories();
        } else {
            showToast(getResources().getString(R.string.no_internet));
        }
    }

    /**
     * The retry listener calls getCategories, which re-checks the network and only toasts if still
     * offline.
     */
    private void setErrorView(String title, String content, boolean isRetry, int icon) {
        updateViews(3);
        errorView.setConfig(ErrorView.Config.create()
                .title(title)
                .subtitle(content)
                .retryVisible(isRetry)
                .image(icon)
                .build());
        errorView.setOnRetryListener(this::getCategories);
    }

    // 2: data, 3: error, 5: refreshing
    private void updateViews(int screenNumber) {
        switch (screenNumber) {
            case 2:
                dismissProgress();
                recyclerView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 3:
                dismissProgress();
                recyclerView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 5:
                dismissProgress();
                swipeRefreshLayout.setRefreshing(true);
                break;
        }
    }

    /**
     * A successful reply always replaces the list, even with an empty result, and shows the data
     * state. A failed reply shows its text or "No Category found!" only when the list is empty;
     * otherwise it just stops the spinner and keeps the existing categories.
     */
    @Subscribe
    public void onHttpGetCategoriesSuccess(ApiSuccessListener<CategoryResponse> successListener) {
        if (successListener.type.equalsIgnoreCase("getCategories")) {
            dismissProgress();
            CategoryResponse categoryResponse = successListener.response.body();
            if (categoryResponse != null && categoryResponse.getStatus()) {
                LogUtils.printLog(TAG, "onHttpGetCategoriesSuccess  : " + new Gson().toJson(categoryResponse));
                categoryList.clear();
                List<Category> items = categoryResponse.getCategories();
                if (items != null && items.size() > 0) {
                    categoryList.addAll(items);
                }
                categoryAdapter.notifyDataSetChanged();
                updateViews(2);
            } else if (categoryList.isEmpty() && categoryResponse != null && categoryResponse.getText() != null && !TextUtils.isEmpty(categoryResponse.getText())) {
                setErrorView(categoryResponse.getText(), "", false, R.drawable.no_product);
            } else if (categoryList.isEmpty()) {
                setErrorView("No Category found!", "", false, R.drawable.no_product);
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
            showRecyclerViewLoading(false);
        }
    }

    /**
     * Unlike the success path, any error response replaces the list with the error screen, even
     * when categories are already shown. The server's ErrorModel text is used when the body
     * parses; otherwise the generic message with retry is shown.
     */
    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> successListener) {
        if (successListener.type.equalsIgnoreCase("getCategories")) {
            showRecyclerViewLoading(false);
            if (mScrollListener != null)
                mScrollListener.setLoading(false);
            try {
                String data = successListener.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(data, ErrorModel.class);
                setErrorView(errorModel.getText(), "", false, R.drawable.bad_gateway);
            } catch (Exception e) {
                e.printStackTrace();
                setErrorView(getResources().getString(R.string.error_try_again), getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);

            }
        }
    }

    /**
     * A transport failure always shows the generic error screen with retry enabled.
     */
    @Subscribe
    public void onHttpFailure(ApiFailureListener successListener) {
        if (successListener.type.equalsIgnoreCase("getCategories")) {
            setErrorView(getResources().getString(R.string.error_try_again), getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
            showRecyclerViewLoading(false);
            if (mScrollListener != null)
                mScrollListener.setLoading(false);
        }
    }

    /**
     * Pull-to-refresh goes through loadData, so the offline handling there also applies to
     * refreshes.
     */
    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onCategoryClicked(Category category, int pos) {
        Intent intent = new Intent(this, ProductFilterActivity.class);
        intent.putExtra("category_tag", category);
        startActivity(intent);
    }
}
