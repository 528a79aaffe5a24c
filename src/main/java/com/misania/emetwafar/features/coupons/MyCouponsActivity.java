/*
 * Lists the user's coupons in a RecyclerView with swipe-to-refresh and an ErrorView, and lets a
 * coupon be removed after a confirmation dialog. Requests go out through AppController. Their
 * results come back as Otto bus events, which the @Subscribe methods filter by the type string
 * "getCouponList", "removeCoupon" or "clearAllCoupon". The couponList ArrayList is shared with
 * RvMyCouponsAdapter, so each change to it here is followed by notifyDataSetChanged. updateViews
 * switches between the loading, normal, error and swipe-loading states, and setErrorView always
 * enters the error state before filling the ErrorView.
 */
package com.misania.emetwafar.features.coupons;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.LayoutListActivityBinding;
import com.misania.emetwafar.model.CouponItem;
import com.misania.emetwafar.responsemodel.CouponListResponse;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.view.EndlessScrollListener;
import com.sk.icode.errorview.ErrorView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MyCouponsActivity extends BaseActivity<LayoutListActivityBinding> implements SwipeRefreshLayout.OnRefreshListener,
        RvMyCouponsAdapter.onRemoveCouponListener{

    private final String TAG = "MyCouponsActivity";

    /** Pagination */
    private EndlessScrollListener mScrollListener;
    /**
     * With this at -1 and mCurrentPage at 0, the onLoadMore check 0 < -1 is false, so no next page
     * is requested.
     */
    private final int mTotalPages = -1; // -1 for remove next page call
    private final String mPageCount = "15";
    /**
     * loadData resets this to 0, and the getCouponList success handler treats 0 as the first-page
     * case when it picks which error view to show.
     */
    private int mCurrentPage = 0;

    ErrorView errorView;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * This is the same list instance the adapter renders, so it is changed only here, and each
     * change is followed by a notify call.
     */
    private ArrayList<CouponItem> couponList;
    private RvMyCouponsAdapter couponsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /** Set toolbar */
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        /** back button on click enable */
        getSupportActionBar().setHomeButtonEnabled(true);

        View v = getBinding().getRoot();
        errorView = v.findViewById(R.id.errorView);
        recyclerView = v.findViewById(R.id.recyclerView_layout_list);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout_layout_list);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The adapter has to exist before loadData runs, because loadData calls
        // couponsAdapter.notifyDataSetChanged.
        setUpRecyclerView();
        loadData();
    }

    @Override
    protected LayoutListActivityBinding bindingInflater(LayoutInflater inflater) {
        return LayoutListActivityBinding.inflate(inflater);
    }

    private void setUpRecyclerView() {
        couponList = new ArrayList<>();
        // The activity is passed both as the context and as the remove listener, so remove taps on
        // a row reach onCouponRemoveClicked.
        couponsAdapter = new RvMyCouponsAdapter(this, couponList, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(couponsAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        mScrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int totalItemCount) {
                if (mCurrentPage < mTotalPages) {
                    // The footer spinner is turned on before the request; the success, error and
                    // failure handlers for getCouponList turn it off again.
                    showRecyclerViewLoading(true);
                    getCouponList(mCurrentPage + 1);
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
    }

    /**
     * Reloads from the first page: it shows the swipe spinner, resets mCurrentPage and starts the
     * request. When offline, it shows the no-internet error only if nothing is listed yet;
     * otherwise it keeps the existing rows and just stops the spinner. It is called from onCreate,
     * onRefresh and the error view's retry button.
     */
    private void loadData() {
        updateViews(5);
        mCurrentPage = 0;
        couponsAdapter.notifyDataSetChanged();
        if (AppController.get().isNetworkAvailable()) {
            getCouponList(mCurrentPage + 1);
        } else {
            if (couponList.isEmpty())
            setErrorView(getString(R.string.no_internet), "",
                    false, R.drawable.network_error);
            else
                swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The adapter's setLoading calls notifyDataSetChanged, so it is posted to the RecyclerView's
     * queue to run after the current scroll or layout pass. RecyclerView throws if it is notified
     * during one of these.
     */
    private void showRecyclerViewLoading(boolean showProgress) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                couponsAdapter.setLoading(showProgress);
            }
        });
    }

    private void getCouponList(int currentPage) {
        AppController.get().getCouponList();
    }

    /**
     * Enters the error state first so the list is hidden and the spinners stop, then configures
     * the ErrorView. The retry listener reruns loadData, but the retry button is visible only when
     * isCallRetry is true.
     */
    private void setErrorView(String strTitle, String strMessage, boolean isCallRetry, int iconId) {
        updateViews(3);
        errorView.setConfig(ErrorView.Config.create()
                .title(strTitle)
                .subtitle(strMessage)
                .retryVisible(isCallRetry)
                .image(iconId)
                .build());
        errorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }

    /**
     * The values 1, 2, 3 and 5 are the states named in the case comments; any other value changes
     * nothing.
     */
    private void updateViews(int viewState) {
        switch (viewState) {
            case 1: // STATE_LOADING
                // The swipe spinner is stopped so only the showProgress indicator is visible;
                // onCouponRemoveClicked enters this state while a removal runs.
                showProgress();
                errorView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 2: // STATE_NORMAL
                dismissProgress();
                recyclerView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 3: // STATE_ERROR
                dismissProgress();
                recyclerView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            // This state leaves the visibility of the list and of the error view as it was.
            case 5: // STATE_SWIPE_LOADING
                dismissProgress();
                swipeRefreshLayout.setRefreshing(true);
                break;
        }
    }

    /**
     * Receives every success event on the bus but acts only on type "getCouponList". A body with
     * status true replaces the whole list with the returned items. A null or empty item list still
     * ends in the normal state, just with zero rows.
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onHttpGetWishListSuccess(ApiSuccessListener<CouponListResponse> apiSuccessListener) {
        if (apiSuccessListener.type.equalsIgnoreCase("getCouponList")) {
            CouponListResponse couponListResponse = apiSuccessListener.response.body();
            if (couponListResponse!=null && couponListResponse.getStatus()) {
                couponList.clear();
                List<CouponItem> couponItemList = couponListResponse.getCouponItems();
                if (couponItemList != null && couponItemList.size() > 0){
                    couponList.addAll(couponItemList);
                }
                couponsAdapter.notifyDataSetChanged();
                updateViews(2);
            } else {
                // Reached when the body is null or its status is false. On the first page the list
                // is cleared and the server text is shown, or "No Data found!" for a null body. On
                // later pages an error view appears only when nothing is listed.
                if (mCurrentPage == 0) {
                    couponList.clear();
                    couponsAdapter.notifyDataSetChanged();
                    setErrorView(couponListResponse != null ? couponListResponse.getText() : "No Data found!",
                            "", false, R.drawable.no_coupons);
                } else if (couponList.isEmpty() && couponListResponse.getText()!=null &&
                        TextUtils.isEmpty(couponListResponse.getText())) {
                    setErrorView(couponListResponse.getText(), "", false, R.drawable.no_coupons);
                } else if (couponList.isEmpty()) {
                    setErrorView("No Data found!", "", false, R.drawable.no_coupons);
                }
            }
            // Runs after every getCouponList outcome so the footer spinner started for a page
            // request is hidden.
            showRecyclerViewLoading(false);
        }
    }

    /**
     * Both removal events carry a JsonObject: the "status" field decides success and the "text"
     * field is the message. Any exception while reading it, such as a null body or a missing
     * field, is only logged.
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onHttpRemoveSuccess(ApiSuccessListener<JsonObject> apiSuccessListener) {
        if (apiSuccessListener.type.equalsIgnoreCase("removeCoupon")) {
            // Leaves the loading state that onCouponRemoveClicked entered, before the body is
            // read.
            updateViews(2);
            try {
                JsonObject addToCartResponse = apiSuccessListener.response.body();
                if (addToCartResponse.get("status").getAsBoolean()) {
                    // The event's position is used directly as the index into couponList;
                    // onCouponRemoveClicked passed the tapped row's position to removeCoupon.
                    couponList.remove(apiSuccessListener.position);
                    couponsAdapter.notifyDataSetChanged();
                    String text = addToCartResponse.get("text").getAsString();
                    showToast(text);
                    if (couponList.isEmpty()) {
                        // After the last coupon is removed, an empty-state view with retry
                        // appears, and retry reloads through loadData.
                        setErrorView("Your coupons empty!", "", true, R.drawable.no_coupons);
                    }
                } else {
                    showToast(addToCartResponse.get("text").getAsString());
                }
            } catch (Exception e) {
                LogUtils.printLog(TAG, " onHttpRemoveCartSuccess Exception : " + e.getMessage());
            }
        } else if (apiSuccessListener.type.equalsIgnoreCase("clearAllCoupon")) {
            updateViews(2);
            try {
                JsonObject addToCartResponse = apiSuccessListener.response.body();
                if (addToCartResponse.get("status").getAsBoolean()) {
                    // Clearing everything shows an empty-state view with no retry button.
                    couponList.clear();
                    couponsAdapter.notifyDataSetChanged();
                    setErrorView("Your coupon empty!", "", false, R.drawable.no_coupons);
                } else {
                    showToast(addToCartResponse.get("text").getAsString());
                }
            } catch (Exception e) {
                LogUtils.printLog(TAG, " onHttpRemoveSuccess Exception : " + e.getMessage());
            }
        }
    }

    /**
     * Handles server error responses. The error body is parsed with Gson into ErrorModel, and its
     * text is shown as an error view for a list load or as a toast for a removal. If reading or
     * parsing throws, a generic message is used instead, retryable for list loads.
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onHttpError(ApiFailureMessageListener<ErrorModel> apiFailureMessageListener) {
        if (apiFailureMessageListener.type.equalsIgnoreCase("getCouponList")) {
            updateViews(2);
            showRecyclerViewLoading(false);
            mScrollListener.setLoading(false);
            try {
                String json = apiFailureMessageListener.response.errorBody().string();
                Gson gson = new Gson();
                ErrorModel errorModel = gson.fromJson(json, ErrorModel.class);
                setErrorView(errorModel.getText(), "", false, R.drawable.no_coupons);
            } catch (Exception e) {
                e.printStackTrace();
                setErrorView(this.getResources().getString(R.string.error_try_again),
                        getString(R.string.error_subtitle_failed_one_more_time),
                        true, R.drawable.bad_gateway);
            }
        } else if (apiFailureMessageListener.type.equalsIgnoreCase("removeCoupon") ||
                apiFailureMessageListener.type.equalsIgnoreCase("clearAllCoupon")) {
            updateViews(2);
            try {
                String json = apiFailureMessageListener.response.errorBody().string();
                Gson gson = new Gson();
                ErrorModel errorModel = gson.fromJson(json, ErrorModel.class);
                showToast(errorModel.getText());
            } catch (Exception e) {
                e.printStackTrace();
                showToast(this.getResources().getString(R.string.error_try_again));
            }
        }
    }

    /**
     * Handles requests that failed without a server response. A list load always shows a retryable
     * error view, even when rows are already listed; removals show a toast and return to the
     * normal state.
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onHttpFailure(ApiFailureListener apiFailureListener) {
        if (apiFailureListener.type.equalsIgnoreCase("getCouponList")) {
            setErrorView(this.getResources().getString(R.string.error_try_again),
                    getString(R.string.error_subtitle_failed_one_more_time),
                    true, R.drawable.bad_gateway);
            showRecyclerViewLoading(false);
            mScrollListener.setLoading(false);
        } else if (apiFailureListener.type.equalsIgnoreCase("removeCoupon") ||
                apiFailureListener.type.equalsIgnoreCase("clearAllCoupon")) {
            showToast(this.getResources().getString(R.string.error_try_again));
            updateViews(2);
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /** Remove coupon */
    @Override
    public void onCouponRemoveClicked(CouponItem couponItem, int position) {
        // Asks for confirmation first. On Yes with a network, it enters the loading state and
        // sends removeCoupon with the coupon id and the row position. The outcome arrives in
        // onHttpRemoveSuccess, onHttpError or onHttpFailure. Without a network it only shows a
        // toast, and No just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("Are you sure?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (AppController.get().isNetworkAvailable()) {
                            updateViews(1);
                            AppController.get().removeCoupon(couponItem.getCouponId(), position);
                        } else {
                            showToast(getString(R.string.no_internet));
                        }
                    }})
                .setNegativeButton("No", (dialog, which) -> dialog.cancel()).show();
    }
}
