/*
 * Shows the user's subscription history as a list with pull-to-refresh, a loading footer and
 * full-screen error states. loadData resets to the first page and asks AppController to fetch it.
 * The @Subscribe handlers react only to events typed "getSubscriptionHistory". The success handler
 * replaces the contents of the list that the adapter shares and notifies it. The error and failure
 * handlers either show a toast over an existing list or replace the list with the error view.
 * updateViews switches by numeric code among progress, list, error and refreshing states.
 */
package com.misania.emetwafar.features.subscription;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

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
import com.misania.emetwafar.databinding.LayoutErrorviewBinding;
import com.misania.emetwafar.databinding.LayoutListActivityBinding;
import com.misania.emetwafar.databinding.LayoutToolbarBinding;
import com.misania.emetwafar.model.SubscriptionHistoryItem;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.SubscriptionHistoryResponse;
import com.misania.emetwafar.view.EndlessScrollListener;
import com.sk.icode.errorview.ErrorView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscriptionHistoryActivity extends BaseActivity<LayoutListActivityBinding> implements SwipeRefreshLayout.OnRefreshListener {

    private LayoutToolbarBinding toolbarBinding;
    private LayoutErrorviewBinding errorviewBinding;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    private RvSubscriptionHistoryAdapter subscriptionHistoryAdapter;
    private ArrayList<SubscriptionHistoryItem> subscriptionHistoryItems;
    ErrorView errorView;
    private EndlessScrollListener mScrollListener;
    private final String TAG = SubscriptionHistoryActivity.class.getSimpleName();
    /**
     * Page bound for endless scrolling: onLoadMore asks for another page only while mCurrentPage
     * is below this value.
     */
    private final int mTotalPages = -1;
    /**
     * Sent as the "count" parameter, the number of entries asked for per page; it is a string
     * because the request map holds strings.
     */
    private final String mPageCount = "15";
    /**
     * Zero marks the first page; loadData resets it, and the success handler treats 0 as the
     * first-page case.
     */
    private int mCurrentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView= getBinding().layoutNotification.recyclerViewLayoutList;
        swipeRefreshLayout= getBinding().layoutNotification.swipeRefreshLayoutLayoutList;
        // errorviewBinding and toolbarBinding are set in bindingInflater and read here after
        // super.onCreate returns, so they must exist by then.
        errorView = errorviewBinding.errorView;
        setSupportActionBar(toolbarBinding.toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter and its list must exist before loadData runs, because loadData notifies the
        // adapter.
        setUpRecyclerView();

        loadData();
    }

    @Override
    protected LayoutListActivityBinding bindingInflater(LayoutInflater inflater) {
        LayoutListActivityBinding binding = LayoutListActivityBinding.inflate(inflater);
        toolbarBinding = LayoutToolbarBinding.bind(binding.getRoot());
        // The error view sits inside the same included layout as the list, so its binding is taken
        // from that layout's root.
        errorviewBinding = LayoutErrorviewBinding.bind(binding.layoutNotification.getRoot());
        return binding;

    }

    private void setUpRecyclerView() {
        subscriptionHistoryItems = new ArrayList<>();
        // The adapter keeps this same list object, so the handlers below change the adapter's data
        // by editing subscriptionHistoryItems and then notifying it.
        subscriptionHistoryAdapter = new RvSubscriptionHistoryAdapter(this, subscriptionHistoryItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(subscriptionHistoryAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        mScrollListener = new EndlessScrollListener(layoutManager, 7) {
            @Override
            public void onLoadMore(int page) {
                // Asks for the page after the current one only while below mTotalPages, and turns
                // the footer spinner on first; the handlers turn it off again.
                if (mCurrentPage < mTotalPages) {
                    showRecyclerViewLoading(true);
                    int nextPage = mCurrentPage + 1;
                    getSubscriptionHistory(nextPage);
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

    //region [Data Loading Methods]
    private void loadData() {
        // Restarting from page 0 lets the success handler treat the reply as the first page.
        mCurrentPage = 0;
        subscriptionHistoryAdapter.notifyDataSetChanged();
        if (AppController.get().isNetworkAvailable()) {
            // Shows the pull-to-refresh spinner, not the full progress view, while page 1 loads.
            updateViews(5);
            getSubscriptionHistory(mCurrentPage + 1);
        } else {
            // Offline, no request is made and the error view appears with no retry button.
            setErrorView(getString(R.string.no_internet), "", false, R.drawable.network_error);
        }
    }

    private void showRecyclerViewLoading(final boolean show) {
        // Deferred with post because setLoading calls notifyDataSetChanged, which RecyclerView
        // rejects while it is computing layout or scrolling, as it may be when onLoadMore runs.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                subscriptionHistoryAdapter.setLoading(show);
            }
        });
    }

    private void getSubscriptionHistory(int page_no) {
        if (AppController.get().isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            map.put("count", mPageCount);
            map.put("page_no", String.valueOf(page_no));
            // Nothing is returned here; the result is handled by the @Subscribe methods below.
            AppController.get().getSubscriptionHistory(map);
        } else {
            showToast(getResources().getString(R.string.no_internet));
        }
    }
    //endregion


    //region [Error Views setting Methods]
    private void setErrorView(String title, String message, boolean btnVisibility, int errorType) {
        updateViews(3);
        errorView.setConfig(ErrorView.Config.create()
                .title(title)
                .subtitle(message)
                .retryVisible(btnVisibility)
                .image(errorType)
                .build());
        updateViews(3);
        // Retry reloads from the first page; the button shows only when btnVisibility is true.
        errorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }

    // 1: loading, 2: content, 3: error, 5: refreshing
    private void updateViews(int id) {
        switch (id) {
            case 1:
                showProgress();
                errorView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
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
            // Refreshing only starts the swipe spinner and leaves the visibility of the list and
            // the error view as it was.
            case 5:
                dismissProgress();
                swipeRefreshLayout.setRefreshing(true);
                break;
        }
    }
    //endregion

    @SuppressWarnings("unused")
    @Subscribe
    public void onHttpGetOrdersSuccess(ApiSuccessListener<SubscriptionHistoryResponse> apiSuccessListener) {
        if (apiSuccessListener.type.equalsIgnoreCase("getSubscriptionHistory")) {
            dismissProgress();
            // A null body or a false status falls through to the error branches below.
            SubscriptionHistoryResponse response = apiSuccessListener.response.body();
            if (response != null && response.getStatus()) {
                // Replaces rather than appends: the list is cleared before the new page's items
                // are added. An empty or null item list leaves it empty, with only the footer
                // showing.
                subscriptionHistoryItems.clear();
                List<SubscriptionHistoryItem> subscriptionHistoryItemList = response.getItems();
                if (subscriptionHistoryItemList != null && subscriptionHistoryItemList.size() > 0) {
                    subscriptionHistoryItems.addAll(subscriptionHistoryItemList);
                }
                subscriptionHistoryAdapter.notifyDataSetChanged();
                updateViews(2);

            } else if (mCurrentPage == 0) {

                // On the first page, the old rows are cleared and the error view shows the server
                // text, or "No History found!" when there is no body.
                subscriptionHistoryItems.clear();
                subscriptionHistoryAdapter.notifyDataSetChanged();
                setErrorView(response != null ? response.getText() : "No History found!", "", false, R.drawable.no_product);
            } else if (subscriptionHistoryItems.isEmpty() && response.getText() != null && TextUtils.isEmpty(response.getText())) {
                setErrorView(response.getText(), "", false, R.drawable.no_product);
            } else if (subscriptionHistoryItems.isEmpty()) {
                setErrorView("No History found!", "", false, R.drawable.no_product);
            }
            // Runs for every matching reply, so the footer spinner is switched off whichever
            // branch ran.
            showRecyclerViewLoading(false);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> errorListener) {
        if (errorListener.type.equalsIgnoreCase("getSubscriptionHistory")) {
            // Both the adapter footer and the scroll listener's loading flag are reset before the
            // message is worked out.
            showRecyclerViewLoading(false);
            mScrollListener.setLoading(false);
            updateViews(2);
            String errorMessage;
            try {
                // Any failure here falls back to the generic try-again message, whether the error
                // body is missing, the JSON does not parse or the parsed ErrorModel is null.
                String errorJson = errorListener.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(errorJson, ErrorModel.class);
                errorMessage = errorModel.getText();
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = getResources().getString(R.string.error_try_again);
            }
            // If rows are already shown, the error is only shown as a toast and the list stays.
            // Otherwise the list is replaced by the error view, with no retry button.
            if (!subscriptionHistoryItems.isEmpty()) {
                showToast(errorMessage);
            } else {
                setErrorView(errorMessage, "", false, R.drawable.bad_gateway);
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onHttpFailure(ApiFailureListener failureListener) {
        if (failureListener.type.equalsIgnoreCase("getSubscriptionHistory")) {
            // Same split as onHttpError, except that the empty-list error view offers a retry
            // button that calls loadData.
            if (!subscriptionHistoryItems.isEmpty()) {
                showToast(getResources().getString(R.string.error_try_again));
                updateViews(2);
            } else
                setErrorView(getResources().getString(R.string.error_try_again), getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
            showRecyclerViewLoading(false);
            mScrollListener.setLoading(false);
        }
    }



    @Override
    public void onRefresh() {
        // A pull gesture reloads from the first page, and the current rows are replaced when the
        // reply arrives.
        loadData();
    }
}
