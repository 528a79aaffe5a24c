/*
 * Shows a paged list of orders, lets the user cancel one through a bottom sheet, and opens an
 * order's details. loadData resets paging and asks for page 1, and getMyOrders sends the page size
 * and page number. The scroll listener asks for further pages while mCurrentPage is below
 * mTotalPages. Replies arrive as Otto events in the @Subscribe handlers, which pick theirs by type
 * string, merge pages into orderList and switch the screen among progress, list, error and refresh
 * states through updateViews. The handlers edit orderList and then call notifyDataSetChanged so
 * the adapter shows the change.
 */
package com.misania.emetwafar.features.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.LayoutErrorviewBinding;
import com.misania.emetwafar.databinding.LayoutListActivityBinding;
import com.misania.emetwafar.databinding.LayoutToolbarBinding;
import com.misania.emetwafar.model.Order;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.OrdersResponse;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.view.EndlessScrollListener;
import com.sk.icode.errorview.ErrorView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrdersActivity extends BaseActivity<LayoutListActivityBinding> implements
        SwipeRefreshLayout.OnRefreshListener,
        RvOrderAdapter.OnOrderClickListener
{

    private final String TAG = MyOrdersActivity.class.getSimpleName();
    /**
     * Page size sent as the count parameter of each orders request; it is kept as a string because
     * the request map holds only strings.
     */
    private final String mPageCount = "15";
    /**
     * Number of the last page the server reported as loaded; 0 means nothing has loaded since the
     * last loadData, and the error branch uses that to decide between clearing the list and
     * keeping it.
     */
    private int mCurrentPage = 0;
    /**
     * Page count from the last successful reply; starting at -1 makes the onLoadMore check (0 <
     * -1) false, so no further page is requested before the first reply arrives.
     */
    private int mTotalPages = -1;
    private LayoutErrorviewBinding errorviewBinding;
    private LayoutToolbarBinding toolbarBinding;

    ErrorView errorView;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    private RvOrderAdapter orderAdapter;
    private ArrayList<Order> orderList;
    private EndlessScrollListener mScrollListener;

    @Override
    protected void onCreate( Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // toolbarBinding and errorviewBinding are assigned in bindingInflater, so these lines rely
        // on that having run before this point.
        setSupportActionBar(toolbarBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        errorView = errorviewBinding.errorView;
        recyclerView = getBinding().layoutNotification.recyclerViewLayoutList;
        swipeRefreshLayout = getBinding().layoutNotification.swipeRefreshLayoutLayoutList;
        // Pull-to-refresh calls onRefresh, which reloads from page 1.
        swipeRefreshLayout.setOnRefreshListener(this);

        // The adapter and scroll listener must exist before loadData, which notifies the adapter
        // and whose replies fill orderList.
        setUpRecyclerView();


        loadData();
    }

    @Override
    protected LayoutListActivityBinding bindingInflater( LayoutInflater inflater) {
        LayoutListActivityBinding binding = LayoutListActivityBinding.inflate(inflater);
        // Both helper bindings are bound onto views inside the inflated layout rather than
        // inflated separately, so they refer to the views this activity actually shows.
        toolbarBinding = LayoutToolbarBinding.bind(binding.getRoot());
        errorviewBinding = LayoutErrorviewBinding.bind(binding.layoutNotification.getRoot());
        return binding;
    }


    private void setUpRecyclerView()
    {

        orderList = new ArrayList<>();
        orderAdapter = new RvOrderAdapter(this, orderList, this, true);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);


        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(orderAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        // The page argument is ignored; the next page is mCurrentPage + 1 as reported by the
        // server. Example: after page 2 of 3 has loaded, 2 < 3 requests page 3; after page 3, 3 <
        // 3 is false and scrolling requests nothing more.
        mScrollListener = new EndlessScrollListener(layoutManager, 7) {
            @Override
            public void onLoadMore(int page) {
                if (mCurrentPage < mTotalPages)
                {
                    showRecyclerViewLoading(true);
                    getMyOrders(mCurrentPage + 1);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged( RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        };


        recyclerView.addOnScrollListener(mScrollListener);
    }


    private void loadData() {

        // Resetting to 0 marks that no page is loaded, so a failed first reply is treated as an
        // empty list; the list itself is cleared only when page 1 arrives.
        mCurrentPage = 0;
        orderAdapter.notifyDataSetChanged();

        if (AppController.get().isNetworkAvailable()) {
            // Status 5 shows the swipe-refresh spinner instead of the full-screen progress.
            updateViews(5);
            getMyOrders(mCurrentPage + 1);
        } else {
            setErrorView(getString(R.string.no_internet), "", false, R.drawable.network_error);
        }
    }


    private void showRecyclerViewLoading( final boolean showLoading)
    {
        // Posting defers the adapter change to a later pass of the UI thread, so it does not run
        // inside the scroll callback that triggered onLoadMore.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                orderAdapter.setLoading(showLoading);
            }
        });
    }


    private void getMyOrders( int pageNo)
    {
        // Network is checked again here because onLoadMore calls this method directly.
        if (AppController.get().isNetworkAvailable())
        {
            Map<String, String> map = new HashMap<>();
            map.put("count", mPageCount);
            map.put("page_no", String.valueOf(pageNo));
            AppController.get().getOrders(map);
        }
        else
        {
            showToast(getResources().getString(R.string.no_internet));
            // Both loading indicators are cleared when offline, so the list stops showing a
            // pending load that was never sent.
            showRecyclerViewLoading(false);
            mScrollListener.setLoading(false);
        }
    }




    /**
     * searchText becomes the subtitle; the retry button appears only when isRetryAvailable is
     * true, and retry reruns loadData from page 1.
     */
    private void setErrorView( String errorText, String searchText,
                               boolean isRetryAvailable, int imageId)
    {
        updateViews(3);

        errorView.setConfig(ErrorView.Config.create()
                .title(errorText)
                .subtitle(searchText)
                .retryVisible(isRetryAvailable)
                .image(imageId)
                .build());

        errorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }


    /**
     * Codes: 1 full-screen progress, 2 list, 3 error view, 5 swipe refresh; any other value
     * changes nothing. Codes 1 and 5 leave the list's visibility as it was.
     */
    private void updateViews( int status)
    {
        switch (status)
        {
            case 1: // show progress
                showProgress();
                errorView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;

            case 2: // show recycler view
                dismissProgress();
                recyclerView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                break;

            case 3: // show error layout
                dismissProgress();
                recyclerView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                break;

            case 5: // show swipe refresh
                dismissProgress();
                swipeRefreshLayout.setRefreshing(true);
                break;
        }
    }


    @Subscribe
    public void onHttpGetOrdersSuccess( ApiSuccessListener<OrdersResponse> response_) {
        // Otto delivers every ApiSuccessListener event to this method, so the type string picks
        // out order-list replies.
        if (response_.type.equalsIgnoreCase("getOrders"))
        {
            dismissProgress();
            OrdersResponse response = response_.response.body();

            if (response!= null && response.getStatus())
            {
                // The server's page number drives paging: page 1 replaces the list, and any later
                // page is appended. Example: a reply with current page "1" and 4 pages clears
                // orderList and sets mTotalPages to 4.
                mCurrentPage = Integer.parseInt(response.getResponseResult().getCurrentPage());
                mTotalPages = response.getResponseResult().getPageCount();

                if (mCurrentPage == 1)
                {
                    orderList.clear();
                }

                List<Order> orders = response.getResponseResult().getOrders();
                if (orders != null && orders.size() > 0)
                {
                    orderList.addAll(orders);
                }

                orderAdapter.notifyDataSetChanged();
                updateViews(2);
            }
            else
            {
                // A failed reply right after loadData (mCurrentPage still 0) empties the list and
                // shows the server's text, or a generic message when there is no body.
                if (mCurrentPage == 0)
                {
                    orderList.clear();
                    orderAdapter.notifyDataSetChanged();
                    setErrorView(response != null ? response.getText() : getString(R.string.error_try_again), "", false, R.drawable.no_product);
                }
                else
                {
                    // For a failed later page, the error view appears only if nothing is listed;
                    // otherwise the loaded orders stay.
                    if (orderList.isEmpty()) {
                        if (response.getText() != null && !TextUtils.isEmpty(response.getText())) {
                            setErrorView(response.getText(), "", false, R.drawable.no_product);
                        } else {
                            setErrorView("No Order found!", "", false, R.drawable.no_product);
                        }
                    }
                }
            }

            // Runs on each getOrders reply, success or not, to take the adapter out of its loading
            // state.
            showRecyclerViewLoading(false);
        }
    }



    @Subscribe
    public void onHttpRemoveOrderSuccess( ApiSuccessListener<JsonObject> response_) {
        // response_.position is the list index passed to cancelOrder from the cancel sheet.
        if (response_.type.equalsIgnoreCase("cancelOrder"))
        {
            // Hides the full-screen progress shown when the cancel was submitted.
            updateViews(2);
            try
            {
                JsonObject orderObject = response_.response.body();
                // On success the order is marked cancelled in place rather than reloading the
                // list; a missing status or text field, a null body or an out-of-range position
                // ends in the catch below and is only logged.
                if (orderObject.get("status").getAsBoolean())
                {
                    Order order = orderList.get(response_.position);
                    order.setOrderStatus("CANCELLED");
                    orderList.set(response_.position, order);
                    orderAdapter.notifyDataSetChanged();

                    orderAdapter.notifyDataSetChanged();

                    showToast(orderObject.get("text").getAsString());
                    if (orderList.isEmpty())
                        loadData();
                }
                else
                {
                    showToast(orderObject.get("text").getAsString());
                }
            }
            catch (Exception e)
            {
                LogUtils.printLog(TAG, " onHttpAddWishSuccess Exception : " + e.getMessage());
            }
        }
    }


    @Subscribe
    public void onHttpError( ApiFailureMessageListener<ErrorModel> response) {
        // Order-list and cancel requests share this handler, so a failed cancel also clears the
        // list's loading state.
        if (response.type.equalsIgnoreCase("getOrders") ||
                response.type.equalsIgnoreCase("cancelOrder"))
        {
            showRecyclerViewLoading(false);
            mScrollListener.setLoading(false);

            // The list is shown first; setErrorView below switches to the error view when there is
            // nothing to show.
            updateViews(2);

            String errorMsg ;
            try
            {
                // The error body is read as JSON into ErrorModel; any failure reading or parsing
                // it, including a null body, falls back to the generic message.
                String error = response.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(error, ErrorModel.class);
                errorMsg = errorModel.getText();
            }
            catch (Exception e) {
                e.printStackTrace();
                errorMsg = getResources().getString(R.string.error_try_again);
            }
            if (!orderList.isEmpty())
            {
                showToast(errorMsg);
            }
            else
            {
                setErrorView(errorMsg, "", false, R.drawable.no_product);
            }
        }


    }



    @Subscribe
    public void onHttpFailure( ApiFailureListener failure) {
        if (failure.type.equalsIgnoreCase("getOrders") ||
                failure.type.equalsIgnoreCase("cancelOrder"))
        {
            // A network-level failure keeps the existing orders and shows a toast; with an empty
            // list it shows the only error view here that offers retry.
            if (!orderList.isEmpty())
            {
                showToast(getResources().getString(R.string.error_try_again));
                updateViews(2);
            }
            else
            {
                setErrorView(getResources().getString(R.string.error_try_again), getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
            }

            showRecyclerViewLoading(false);
            mScrollListener.setLoading(false);
        }


    }





    @Override
    public void onRefresh() {
        // Reloads from page 1.
        loadData();
    }


    @Override
    public void onClickOrderCancel( Order order_, int position_) {
        // Opens the cancel sheet for this order; its position travels with the request so the
        // reply can update the right row.
        showBottomAddressDialog(order_, position_);
    }

    @Override
    public void onClickViewAll( Order order_, int position_) {
        Intent orderIntent = new Intent(this, OrderDetailsActivity.class);
        orderIntent.putExtra("order_id_tag", order_.getOrderId());
        orderIntent.putExtra("position_tag", position_);
        // Request code 109 is matched in onActivityResult; the position is sent so the details
        // screen can return it with the updated order.
        startActivityForResult(orderIntent, 109);
    }



    @Override
    protected void onActivityResult( int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the details screen started with code 109 are handled.
        if (resultCode == RESULT_OK && requestCode == 109 && data != null)
        {
            try
            {
                try
                {
                    Order order = (Order) data.getSerializableExtra("order_tag");
                    int position = data.getIntExtra("position_tag", -1);
                    boolean isUpdate = data.getBooleanExtra("is_update_tag", false);
                    // The order is replaced in place only when the details screen flags an update
                    // and returns a position; any exception while reading or setting it, such as a
                    // position past the end of the list, reloads the whole list instead.
                    if (isUpdate && position != -1)
                    {
                        orderList.set(position, order);
                        orderAdapter.notifyDataSetChanged();
                    }
                }
                catch (Exception e)
                {
                    loadData();
                }
            } catch (IndexOutOfBoundsException e) {
                e.getLocalizedMessage();
            }
        }
    }


    private void showBottomAddressDialog( Order order_, int position_)
    {
        View view = getLayoutInflater().inflate(R.layout.bottom_dialog_order_cancel, null);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_orderCancelDialog_reason);
        TextView etComment = view.findViewById(R.id.editText_orderCancelDialog_comment);
        TextView tvHint = view.findViewById(R.id.textView_orderCancelDialog_deliveryHint);
        Button btnCancel = view.findViewById(R.id.button_orderCancelDialog_cancel);
        Button btnAdd = view.findViewById(R.id.button_orderCancelDialog_submit);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        // Two spaces are appended and the image span covers only the last one, so the info icon
        // replaces it and a space remains between text and icon. Example: a 20-character message
        // gives length 22, and the span covers index 21 to 22.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getString(R.string.order_cancel_info));
        ssb.append("  ");

        ssb.setSpan(
                new ImageSpan(this, R.drawable.ic_info_white),
                ssb.length() -1,
                ssb.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvHint.setText(ssb);

        // The chosen reason is sent as its text, taken from this list at the adapter's selected
        // index.
        ArrayList<String> reasonList = new ArrayList<>();
        reasonList.add("Not interested");
        reasonList.add("Don't Like product quality");
        reasonList.add("Changed my mind");
        reasonList.add("Other");

        RvCancelReasonAdapter rvCancelReasonAdapter = new RvCancelReasonAdapter(reasonList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(rvCancelReasonAdapter);
        rvCancelReasonAdapter.notifyDataSetChanged();


        btnAdd.setOnClickListener(v -> {
            String comments = etComment.getText().toString().trim();

            // A negative selection index means no reason is chosen; a reason and a non-blank
            // comment are both required before anything is sent.
            if (rvCancelReasonAdapter.getSelectedSelection() < 0) {
                showToast("Please select a reason");
            } else if (TextUtils.isEmpty(comments)) {
                showToast("Comment cannot be blank.");
            } else if (AppController.get().isNetworkAvailable()) {
                // Full-screen progress stays until a cancelOrder reply, error or failure reaches
                // one of the handlers.
                updateViews(1);
                Map<String, String> map = new HashMap<>();
                map.put("order_id", order_.getOrderId());
                map.put("cancel_reason", reasonList.get(rvCancelReasonAdapter.getSelectedSelection()));
                map.put("cancel_comments", comments);
                AppController.get().cancelOrder(map, position_);
                // The sheet closes only when the request was sent; on a validation error or with
                // no network it stays open with its input.
                bottomSheetDialog.dismiss();
            } else {
                showToast(getString(R.string.no_internet));
            }
        });


        btnCancel.setOnClickListener(v -> bottomSheetDialog.dismiss());

    }

}
