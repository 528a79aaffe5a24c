/*
 * Shows the user's wish list, first filling the adapter from a JSON cache and then asking
 * AppController for a fresh copy when the network is up. Server replies come back as Otto events;
 * each @Subscribe handler acts only on its event.type strings and then updates the list, the
 * wished item count in SessionController and the visible mode. The fragment owns the list the
 * adapter displays and changes it in place before each notify. Row taps open the product detail
 * screen, and a Remove choice goes through a confirmation dialog before the removal call whose
 * reply later drops the row by position.
 */
package com.misania.emetwafar.features.wish;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.misania.emetwafar.features.productview.ProductDetailActivity;
import com.misania.emetwafar.fragment.BaseFragment;
import com.misania.emetwafar.model.WishItem;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.WishListResponse;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.view.EndlessScrollListener;
import com.sk.icode.errorview.ErrorView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WishListFragment extends BaseFragment<LayoutListBinding> implements SwipeRefreshLayout.OnRefreshListener,
        RvWishListAdapter.onRemoveWishListListener {
    /**
     * Modes for updateViews; each sets which of the list, error view, progress and swipe spinner
     * is showing.
     */
    private static final int MODE_PAGINATION_LOADING_SHOW = 1;
    private static final int MODE_SHOW_RECYCLER_VIEW = 2;
    private static final int MODE_ERROR_VIEW_SHOW = 3;
    private static final int MODE_SWIPE_LOADING_SHOW = 5;
    private final String TAG = WishListFragment.class.getSimpleName();
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private EndlessScrollListener mScrollListener;
    /**
     * Page limit checked by onLoadMore; next pages are requested only while mCurrentPage is below
     * it.
     */
    private final int mTotalPages = -1;
    private final String mPageCount = "15";
    private ErrorView errorView;
    private ArrayList<WishItem> wishList;
    private RvWishListAdapter wisListAdapter;
    /**
     * Page reached so far; 0 means the first page, which decides whether errors replace the whole
     * screen or only show a toast.
     */
    private int mCurrentPage = 0;

    public WishListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = getBinding().swipeRefreshLayoutLayoutList;
        recyclerView = getBinding().recyclerViewLayoutList;
        errorView = getBinding().getRoot().findViewById(R.id.errorView);
        getBinding().swipeRefreshLayoutLayoutList.setOnRefreshListener(this);
        // The list and adapter must exist before loadData, which clears and fills wishList and
        // notifies the adapter.
        setUpRecyclerView();
        loadData();
    }

    @Override
    protected LayoutListBinding bindingInflater(LayoutInflater inflater, ViewGroup container) {
        return LayoutListBinding.inflate(inflater, container, false);
    }

    private void setUpRecyclerView() {
        // This list instance is handed to the adapter, which keeps the reference; it must be
        // cleared and refilled, never reassigned, or the adapter keeps showing the old list.
        wishList = new ArrayList<>();
        wisListAdapter = new RvWishListAdapter(getContext(), wishList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(wisListAdapter);
        recyclerView.setNestedScrollingEnabled(true);
        mScrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                if (mCurrentPage < mTotalPages) {
                    // Shows the footer spinner before asking for the next page.
                    showRecyclerViewLoading(true);
                    getWishLists(mCurrentPage + 1);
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

    private void loadData() {
        // Clearing first drops stale rows; the cache then gives immediate content while the swipe
        // spinner shows.
        wishList.clear();
        updateViews(MODE_SWIPE_LOADING_SHOW);
        mCurrentPage = 0;
        wishList.addAll(readCache());
        wisListAdapter.notifyDataSetChanged();
        // When online the network reply replaces the cached rows in onHttpGetWishListSuccess;
        // offline, an empty cache gives the full-screen no-internet error, while cached rows stay
        // visible with just a toast.
        if (AppController.get().isNetworkAvailable()) {
            getWishLists(mCurrentPage + 1);
        } else {
            if (wishList.isEmpty()) {
                setErrorView(getString(R.string.no_internet), "", false, R.drawable.network_error);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                showToast(getString(R.string.no_internet));
            }
        }
    }

    private void showRecyclerViewLoading(final boolean status) {
        // Posted rather than called directly because onLoadMore runs inside a scroll callback and
        // setLoading notifies the adapter, which RecyclerView does not allow while it is scrolling
        // or laying out.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                wisListAdapter.setLoading(status);
            }
        });
    }

    private void getWishLists(int page) {
        // Results are handled by the @Subscribe methods below that check for type "getWishList".
        AppController.get().getWishList();
    }

    private void setErrorView(String errorText, String errorMsg, boolean showRetry, int image) {
        // Hides the list first, then configures the error view; its retry button reruns the full
        // loadData.
        updateViews(MODE_ERROR_VIEW_SHOW);
        errorView.setConfig(ErrorView.Config.create()
                .title(errorText)
                .subtitle(errorMsg)
                .retryVisible(showRetry)
                .image(image)
                .build());
        errorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }

    private void updateViews(int mode) {
        // MODE_SWIPE_LOADING_SHOW leaves list and error view visibility untouched, and
        // MODE_PAGINATION_LOADING_SHOW shows the blocking progress without hiding the list, which
        // is how a pending removal is shown.
        switch (mode) {
            case MODE_SHOW_RECYCLER_VIEW:
                dismissProgress();
                recyclerView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case MODE_PAGINATION_LOADING_SHOW:
                showProgress();
                errorView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case MODE_ERROR_VIEW_SHOW:
                dismissProgress();
                recyclerView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                break;
            case MODE_SWIPE_LOADING_SHOW:
                dismissProgress();
                swipeRefreshLayout.setRefreshing(true);
                break;
        }
    }

    /**
     * Response received from the server
     * getWishList response callback
     *
     * @param event ApiSuccessListener<WishListResponse>
     */
    @Subscribe
    public void onHttpGetWishListSuccess(ApiSuccessListener<WishListResponse> event) {
        try {
            // Ignores success events for other request types that share this event class.
            if (event.type.equalsIgnoreCase("getWishList")) {
                WishListResponse response = event.response.body();
                if (response != null && response.getStatus()) {
                    // On success the server list replaces everything, including cached rows, and
                    // the stored wish count follows the new size.
                    wishList.clear();
                    List<WishItem> itemList = response.getWishItemList();
                    if (itemList != null && itemList.size() > 0) {
                        wishList.addAll(itemList);
                    }
                    SessionController.setWishQuantity(wishList.size());
                    wisListAdapter.notifyDataSetChanged();
                    updateViews(MODE_SHOW_RECYCLER_VIEW);
                } else {
                    // When status is false or the body is null on the first page, the list is
                    // emptied and the server's text, or a generic error when there is no body,
                    // fills the error view.
                    if (mCurrentPage == 0) {
                        wishList.clear();
                        wisListAdapter.notifyDataSetChanged();
                        setErrorView(response != null ? response.getText() : getString(R.string.error_try_again),
                                "", false, R.drawable.no_product);
                    } else {
                        if (wishList.isEmpty() && response.getText() != null && TextUtils.isEmpty(response.getText())) {
                            setErrorView(response.getText(), "", false, R.drawable.no_product);
                        } else {
                            setErrorView("No Data found!", "", false, R.drawable.no_product);
                        }
                    }
                }
                // Stops the footer spinner whichever branch ran.
                showRecyclerViewLoading(false);

                // Save wish list to cache
                Gson gson = new Gson();
                // The cache is written after both branches, so a failed first page stores an empty
                // array and the next offline load shows the no-internet error.
                String json = gson.toJson(wishList);
                CacheStorage.getInstance().writeCache("key_cache_wish", json);
            }
        } catch (Exception e) {
            // Any exception, including a missing body, skips the remaining steps, so the cache is
            // not written.
            e.printStackTrace();
        }
    }

    /**
     * Response received from the server
     * call these method if the item successfully added to
     * the wish items list or the User removed the items from the wish items list
     *
     * @param listener ApiSuccessListener<JsonObject>
     */
    @Subscribe
    public void onHttpRemoveWishSuccess(ApiSuccessListener<JsonObject> listener) {
        // Add and remove replies are handled alike: status true drops the row at the position
        // carried by the event, false only shows the server's text.
        if (listener.type.equalsIgnoreCase("addToWish_wishList")) {
            updateViews(MODE_SHOW_RECYCLER_VIEW);
            try {
                JsonObject jsonObject = listener.response.body();
                boolean status = jsonObject.get("status").getAsBoolean();
                if (status) {
                    // remove(int) deletes by index, so listener.position must be the adapter
                    // position handed to the request.
                    wishList.remove(listener.position);
                    wisListAdapter.notifyDataSetChanged();
                    showToast(jsonObject.get("text").getAsString());
                    SessionController.setWishQuantity(wishList.size());
                    if (wishList.isEmpty()) {
                        // An emptied list triggers loadData so the screen is refreshed from cache
                        // and server instead of showing zero rows.
                        loadData();
                    }
                } else {
                    showToast(jsonObject.get("text").getAsString());
                }
            } catch (Exception e) {
                // A body without status or text lands here and is only logged; the progress was
                // already dismissed above.
                LogUtils.printLog(TAG, " onHttpAddWishSuccess Exception : " + e.getMessage());
            }
        } else if (listener.type.equalsIgnoreCase("removeFromWish_wishList")) {
            // Same handling as the add branch above.
            updateViews(MODE_SHOW_RECYCLER_VIEW);
            try {
                JsonObject jsonObject = listener.response.body();
                boolean status = jsonObject.get("status").getAsBoolean();
                if (status) {
                    wishList.remove(listener.position);
                    wisListAdapter.notifyDataSetChanged();
                    showToast(jsonObject.get("text").getAsString());
                    SessionController.setWishQuantity(wishList.size());
                    if (wishList.isEmpty()) {
                        loadData();
                    }
                } else {
                    showToast(jsonObject.get("text").getAsString());
                }
            } catch (Exception e) {
                LogUtils.printLog(TAG, " onHttpAddWishSuccess Exception : " + e.getMessage());
            }
        }
    }

    /**
     * Handle the response, if the server return error or wrong response from the API request
     *
     * @param event ApiFailureMessageListener<ErrorModel>
     */
    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> event) {
        if (event.type.equalsIgnoreCase("getWishList")) {
            // The footer spinner and the scroll listener's loading flag are reset before parsing
            // so later pages can be requested again.
            showRecyclerViewLoading(false);
            mScrollListener.setLoading(false);
            try {
                // The error body is parsed as ErrorModel; a first-page error replaces the screen
                // with its text and no retry, later pages only toast.
                String errorResponse = event.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(errorResponse, ErrorModel.class);
                if (mCurrentPage != 0) {
                    showToast(errorModel.getText());
                    updateViews(MODE_SHOW_RECYCLER_VIEW);
                } else {
                    setErrorView(errorModel.getText(), "", false, R.drawable.no_product);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An unreadable or missing error body falls back to a retryable generic error
                // screen.
                setErrorView(getResources().getString(R.string.error_try_again),
                        getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
            }
        } else if (event.type.equalsIgnoreCase("addToWish_wishList") ||
                event.type.equalsIgnoreCase("removeFromWish_wishList")) {
            try {
                // For add or remove errors the list stays visible and only the parsed message, or
                // a generic one, is shown.
                String errorResponse = event.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(errorResponse, ErrorModel.class);
                showToast(errorModel.getText());
                updateViews(MODE_SHOW_RECYCLER_VIEW);
            } catch (Exception e) {
                e.printStackTrace();
                showToast(getResources().getString(R.string.error_try_again));
            }
        }
    }

    /**
     * Handle the failure of the API request
     *
     * @param event ApiFailureListener
     */
    @Subscribe
    public void onHttpFailure(ApiFailureListener event) {
        if (event.type.equalsIgnoreCase("getWishList")) {
            // Transport failures with no server reply: on the first page a retryable error screen,
            // on later pages a toast over the existing rows.
            if (mCurrentPage != 0) {
                showToast(getResources().getString(R.string.error_try_again));
                updateViews(MODE_SHOW_RECYCLER_VIEW);
            } else {
                setErrorView(getResources().getString(R.string.error_try_again),
                        getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
            }
            showRecyclerViewLoading(false);
            mScrollListener.setLoading(false);
        } else if (event.type.equalsIgnoreCase("addToWish_wishList") ||
                event.type.equalsIgnoreCase("removeFromWish_wishList")) {
            // The list stays visible; the removal is simply not applied.
            updateViews(MODE_SHOW_RECYCLER_VIEW);
            showToast(getResources().getString(R.string.error_try_again));
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from the cache and the first page.
        loadData();
    }

    @Override
    public void onWishListClicked(WishItem wishItem, int position) {
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        // Only the product id is passed, under the "product_id_tag" key.
        intent.putExtra("product_id_tag", wishItem.getProductId());
        startActivity(intent);
    }

    @Override
    public void onRemovedWishList(WishItem wishItem, int position) {
        showDeleteAlert(wishItem, position);
    }

    private void showDeleteAlert(WishItem wishItem, int position) {
        // The network check happens on Yes, so going offline while the dialog is open gives a
        // toast and no request.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Do you  want to remove from the Wishlist?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (AppController.get().isNetworkAvailable()) {
                    Map<String, Object> body = new HashMap<>();
                    body.put("product_id", wishItem.getProductId());
                    // The wish id identifies the item for the request; the position is passed so
                    // the reply handler can drop that row from wishList.
                    AppController.get().removeFromWish(wishItem.getWishId(),
                            "wishList", position);
                    // Blocking progress stays up until an add/remove handler calls
                    // updateViews(MODE_SHOW_RECYCLER_VIEW).
                    updateViews(MODE_PAGINATION_LOADING_SHOW);

                } else {
                    showToast(getString(R.string.no_internet));
                }
            }
        });
        builder.setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss());
        builder.create().show();
    }

    /**
     * Reading wish items from the cache
     *
     * @return a list of items from the cache
     */
    private List<WishItem> readCache() {
        // Starts empty so a failed read still returns a usable list.
        List<WishItem> items = new ArrayList<>();
        try {
            Gson gson = new Gson();
            String cacheResponse = CacheStorage.getInstance().readCache("key_cache_wish");
            // A missing cache makes fromJson return null and Arrays.asList throw
            // NullPointerException, which is caught; the result is fixed-size, which is fine
            // because loadData only copies it with addAll.
            items = Arrays.asList(gson.fromJson(cacheResponse, WishItem[].class));
        } catch (NullPointerException e) {
            // nothing cached yet, keep the empty list
        }
        return items;
    }
}
