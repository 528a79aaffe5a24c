/*
 * Shows one order's details fetched from the server and drives the actions that depend on its
 * status: cancel, refund, return and pickup web flows, shipment tracking, inspection details and
 * invoice download. onCreate reads the order id and list position from the intent, wires the views
 * and asks AppController for the detail. The reply arrives later on the @Subscribe event methods,
 * which filter on the request type string and render through setProductView(Order). That render
 * stores the order in SELECTED_ORDER, refills the shared cartItems list behind the product
 * adapter, and rebinds every button listener to the new order. Cancel and refund replies change
 * SELECTED_ORDER locally and render it again, and onBackPressed returns IS_UPDATE, the order and
 * the position to the caller.
 */
package com.misania.emetwafar.features.order;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.ActivityOrderDetailsBinding;
import com.misania.emetwafar.model.CartItem;
import com.misania.emetwafar.model.Order;
import com.misania.emetwafar.model.TimeLineMessage;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.OrderDetailsResponse;
import com.misania.emetwafar.utils.FileUtils;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.utils.PermissionUtils;
import com.misania.emetwafar.utils.UtilsFunctions;
import com.sk.icode.errorview.ErrorView;
import com.squareup.otto.Subscribe;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the click listener for the help button and, through init, the cancel button;
 * setProductView later replaces the cancel button's listener with a lambda, so onClick only has to
 * handle the help button's id.
 */
public class OrderDetailsActivity extends BaseActivity<ActivityOrderDetailsBinding> implements View.OnClickListener {

    String TAG = "OrderDetailsActivity";
    /**
     * Launches the return and pickup web screens from showReturnPopup. When that screen finishes
     * with RESULT_OK and a "refresh" extra set to true, the detail is fetched again so the status,
     * buttons and timeline match the server. It is registered as a field initializer because the
     * Activity Result API needs launchers registered before the activity is started.
     */
    ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // The default of false means a result without the extra never triggers
                            // a reload.
                            boolean responseData = data.getBooleanExtra("refresh", false);
                            if (responseData) {
                                Log.d("responseData", responseData + " : responseData");
                                loadOrderDetail();
                            }
                        }
                    }
                }
            });
    //Data holder
    private Order SELECTED_ORDER;
    /**
     * Backing list shared with rvAdapter: it is created once in onCreate and refilled in place by
     * setProductView(Order), so the adapter keeps the same list reference across reloads and only
     * needs a notify.
     */
    private ArrayList<CartItem> cartItems;
    private RvOrderDetailItemAdapter rvAdapter;
    /**
     * Order id from the "order_id_tag" extra, sent with the detail, cancel and refund requests; it
     * stays null if the extra is absent.
     */
    private String SELECTED_ORDER_ID;
    /**
     * Set to true after a successful cancel or refund and handed back to the caller on back, so
     * the caller knows the order changed.
     */
    private boolean IS_UPDATE = false;
    /**
     * Position of this order in the caller's list, -1 when not supplied; it is passed to the
     * cancel and refund requests and returned unchanged on back.
     */
    private int SELECTED_POSITION = -1;
    //UI widget
    TextView tvShippingStatus, tvOrderNumber, tvSubTotal, tvVatTotal, tvVerificationAmount, tvGrandTotal, tvPaymentType, tvReferenceNumber;
    RecyclerView rvProducts, rvTimeLine;
    ViewGroup dataView, bottomView;
    ErrorView errorView;
    Button btnCancel, btnDownload;
    /**
     * Request codes that let onRequestPermissionsResult tell the invoice storage request apart
     * from the web-view permission request.
     */
    private final static int PERMISSION_REQUEST_WRITE_STORAGE = 112;
    private static final int PERMISSION_ACCESS_FILES = 113;
    /**
     * Invoice URL chosen on the download click. It is kept in a field because the download can be
     * deferred until the permission callback calls downloadFile.
     */
    private String downloadInvoiceSUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);
        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Must exist before setProductView() builds the adapter on it.
        cartItems = new ArrayList<>();
        // If reading the extras throws, the id stays null and the position stays at -1 instead of
        // onCreate failing.
        try {
            SELECTED_ORDER_ID = getIntent().getStringExtra("order_id_tag");
            SELECTED_POSITION = getIntent().getIntExtra("position_tag", -1);
        } catch (Exception e) {
        }
        // init must run first because setProductView and loadOrderDetail use the views it assigns;
        // loadOrderDetail immediately switches errorView and dataView to the progress state.
        init();
        //show product details on recyclerView
        setProductView();
        loadOrderDetail();
    }

    /**
     * Caches the binding's views in fields and routes the cancel and help buttons to onClick.
     * errorView is looked up by id under the binding root instead of through a binding property.
     */
    private void init() {
        tvShippingStatus = getBinding().textViewOrderDetailShippingStatus;
        tvOrderNumber = getBinding().textViewOrderDetailOrderNo;
        tvSubTotal = getBinding().textViewOrderDetailSubTotal;
        tvVatTotal = getBinding().textViewOrderDetailVatTotal;
        tvVerificationAmount = getBinding().textViewOrderDetailVerificationAmount;
        tvGrandTotal = getBinding().textViewOrderDetailGrandTotal;
        tvPaymentType = getBinding().textViewOrderDetailPaymentType;
        tvReferenceNumber = getBinding().textViewOrderDetailReferenceNumber;
        btnDownload = getBinding().buttonOrderDetailDownload;
        btnCancel = getBinding().buttonOrderDetailCancel;
        errorView = getBinding().getRoot().findViewById(R.id.errorView);
        rvProducts = getBinding().recyclerViewOrderDetailProductList;
        rvTimeLine = getBinding().recyclerViewOrderDetailTimeLine;
        dataView = getBinding().viewOrderDetail;
        bottomView = getBinding().viewOrderDetailBottom;
        btnCancel.setOnClickListener(this);
        getBinding().buttonOrderDetailHelp.setOnClickListener(this);
    }

    @Override
    protected ActivityOrderDetailsBinding bindingInflater(LayoutInflater inflater) {
        return ActivityOrderDetailsBinding.inflate(inflater);
    }

    /**
     * Attaches the product adapter once; later loads only change cartItems and notify it. Nested
     * scrolling is disabled, as it is for the timeline list.
     */
    private void setProductView() {
        rvAdapter = new RvOrderDetailItemAdapter(cartItems, this);
        rvProducts.setHasFixedSize(true);
        rvProducts.setLayoutManager(new LinearLayoutManager(this));
        rvProducts.setAdapter(rvAdapter);
        rvProducts.setNestedScrollingEnabled(false);
    }

    /**
     * Builds a new timeline adapter on every call and makes the list visible. It is only called
     * when the order carries at least one tracking message, so an order without messages leaves
     * the timeline as it was.
     */
    private void setTimeLineStatus(List<TimeLineMessage> mTimeLineMessage) {
        RvTimeLineAdapter rvAdapteradapter = new RvTimeLineAdapter(mTimeLineMessage, this);
        rvTimeLine.setHasFixedSize(true);
        rvTimeLine.setLayoutManager(new LinearLayoutManager(this));
        rvTimeLine.setAdapter(rvAdapteradapter);
        rvTimeLine.setNestedScrollingEnabled(false);
        rvTimeLine.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the detail request. The answer comes back asynchronously at
     * onHttpGetOrderDetailsSuccess, onHttpError or onHttpFailure with type "getOrderDetail". When
     * offline it shows the no-internet error with the retry button hidden.
     */
    private void loadOrderDetail() {
        if (AppController.get().isNetworkAvailable()) {
            // Progress state first, so stale data and any earlier error are hidden while the
            // request runs.
            updateViews(1);
            AppController.get().getOrderDetail(SELECTED_ORDER_ID);
        } else setErrorView(getString(R.string.no_internet), "", false, R.drawable.network_error);
    }

    /**
     * Switches to the error state and configures the error view. The retry listener always reloads
     * the detail, but the retry button is visible only when isRetry is true; among the callers
     * here that happens only for the network failure in onHttpFailure.
     */
    private void setErrorView(String errorText, String errorTextSubTitle, boolean isRetry, int drawable) {
        updateViews(3);
        errorView.setConfig(ErrorView.Config.create().title(errorText).subtitle(errorTextSubTitle).retryVisible(isRetry).image(drawable).build());
        errorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                loadOrderDetail();
            }
        });
    }

    /**
     * Small view-state switch. There is no case 2, and any value other than 1, 3 or 4 leaves the
     * views unchanged.
     */
    private void updateViews(int type) {
        //Status types - 1:show progress; 3:show error view; 4:show data view.
        switch (type) {
            case 1:
                showProgress();
                errorView.setVisibility(View.GONE);
                dataView.setVisibility(View.GONE);
                break;
            case 3:
                dismissProgress();
                dataView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                break;
            case 4:
                dismissProgress();
                dataView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Renders an order and rebinds every action to it. It is called both with a fresh server
     * response and after a local cancel or refund change, so each listener captures the latest
     * mOrder. The whole body sits in one try: a null field that throws stops rendering at that
     * point, and the exception is only logged, so the views further down keep their previous
     * state.
     */
    private void setProductView(Order mOrder) {
        try {
            this.SELECTED_ORDER = mOrder;
            // Cleared and refilled in place; a null or empty item list leaves the product list
            // empty.
            cartItems.clear();
            if (mOrder.getCartItems() != null && !mOrder.getCartItems().isEmpty()) {
                cartItems.addAll(mOrder.getCartItems());
            }
            rvAdapter.notifyDataSetChanged();
            // The data view is shown before the fields are filled, so an exception further down
            // still leaves a partly filled data view visible rather than the progress state.
            updateViews(4);
            tvShippingStatus.setText(mOrder.getShippingStatus() != null ? mOrder.getShippingStatus() : "");
            tvOrderNumber.setText("#" + mOrder.getOrderNo());
            tvSubTotal.setText(UtilsFunctions.convertSubPriceText(mOrder.getSubtotal()));
            tvVatTotal.setText(UtilsFunctions.convertSubPriceText(mOrder.getVat()));
            getBinding().textViewOrderDetailServiceCharge.setText(UtilsFunctions.convertSubPriceText(mOrder.getServiceCharge()));
            // Falls back to a 15% label when the server sends no percentage; for example a value
            // of "5" is shown as "VAT (5%)".
            String vat_percent = mOrder.getVat_percent() != null ? mOrder.getVat_percent() + "%" : "15%";
            getBinding().textViewOrderDetailVatPercent.setText(String.format("VAT (%s)", vat_percent));
            tvVerificationAmount.setText(UtilsFunctions.convertSubPriceText(mOrder.getVerifyCost()));
            getBinding().textViewOrderDetailShippingCost.setText(UtilsFunctions.convertSubPriceText(mOrder.getShippingCost()));
            tvGrandTotal.setText(UtilsFunctions.convertPriceText(mOrder.getOrderTotal()));
            tvPaymentType.setText(mOrder.getPaymentStatus());
            // The pickup location row appears only for a non-empty value, with the title on one
            // line and the bold value on the next.
            if (mOrder.getPickupLocation() != null && !mOrder.getPickupLocation().isEmpty()) {
                getBinding().textViewOrderDetailPickupLocation.setText(convertPickupText("Pickup location", mOrder.getPickupLocation()));
                getBinding().textViewOrderDetailPickupLocation.setVisibility(View.VISIBLE);
            } else {
                getBinding().textViewOrderDetailPickupLocation.setVisibility(View.GONE);
            }

            // The refund reference takes priority over the transaction reference, and with both
            // empty the row is hidden. For example a refund ref "R1" shows "Refund Reference"
            // above "#R1".
            if (mOrder.getRefundTransRef() != null && !TextUtils.isEmpty(mOrder.getRefundTransRef())) {
                tvReferenceNumber.setText(convertReferenceText("Refund Reference", mOrder.getRefundTransRef()));
                tvReferenceNumber.setVisibility(View.VISIBLE);
            } else if (mOrder.getTransactionNo() != null && !TextUtils.isEmpty(mOrder.getTransactionNo())) {
                tvReferenceNumber.setText(convertReferenceText("Transaction Reference", mOrder.getTransactionNo()));
                tvReferenceNumber.setVisibility(View.VISIBLE);
            } else {
                tvReferenceNumber.setVisibility(View.GONE);
            }
            // An empty count or "0" hides the badge, and any other count shows as the raw string;
            // a null count leaves the badge untouched.
            if (mOrder.getCommentCount() != null) {
                if (mOrder.getCommentCount().isEmpty() || mOrder.getCommentCount().equalsIgnoreCase("0")) {
                    getBinding().verificationMessageBadge.setVisibility(View.GONE);
                } else {
                    getBinding().verificationMessageBadge.setVisibility(View.VISIBLE);
                    getBinding().verificationMessageBadge.setText(mOrder.getCommentCount());
                }
            }

            // The inspection button appears only when a verification status exists and the
            // verification URL is non-empty.
            if (mOrder.getProductVerifyStatus() != null && !mOrder.getVerificationUrl().isEmpty()) {
                getBinding().llOrderVerifyStatusBtn.setVisibility(View.VISIBLE);
            } else {
                getBinding().llOrderVerifyStatusBtn.setVisibility(View.GONE);
            }
            // "PAID", compared ignoring case, gets the green tick; every other payment status gets
            // the gray one.
            if (mOrder.getPaymentStatus().equalsIgnoreCase("PAID")) {
                tvPaymentType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_tick, 0, 0, 0);
            } else {
                tvPaymentType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gray_tick, 0, 0, 0);
            }
            // The tracking button appears only when there is a tracking URL.
            if (!mOrder.getTrackingUrl().isEmpty()) {
                getBinding().fabTracking.setVisibility(View.VISIBLE);
            } else {
                getBinding().fabTracking.setVisibility(View.GONE);
            }
            // The delivery date takes priority. A shipping date is shown only while the shipping
            // status is SHIPPED, and otherwise the row is hidden.
            if (!mOrder.getDeliveryDate().isEmpty()) {
                getBinding().deliveryDate.setVisibility(View.VISIBLE);
                getBinding().deliveryDate.setText(String.format("Deliverd on : %s", mOrder.getDeliveryDate()));
            } else if (mOrder.getShippingStatus().equalsIgnoreCase("SHIPPED") && !mOrder.getShipping_date().isEmpty()) {
                getBinding().deliveryDate.setVisibility(View.VISIBLE);
                getBinding().deliveryDate.setText(String.format("Shipped on : %s", mOrder.getShipping_date()));
            } else {
                getBinding().deliveryDate.setVisibility(View.GONE);
            }

            // Sets the bottom action bar, the button label and the expected delivery row for the
            // order status.
            getButtonVisibility(mOrder);

            // Opens the tracking URL in the floating web view; offline it only shows a toast.
            getBinding().fabTracking.setOnClickListener(v -> {
                if (AppController.get().isNetworkAvailable()) {
                    Log.d("testurl1", mOrder.getTrackingUrl());
                    Intent intent = new Intent(OrderDetailsActivity.this, WebViewFloatingActivity.class);
                    intent.putExtra("url", mOrder.getTrackingUrl());
                    intent.putExtra("title", "Track your shipment");
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.no_internet));
                }
            });
            // The download button is visible only for DELIVERED orders that carry a non-empty
            // invoice URL.
            btnDownload.setVisibility(mOrder.getOrderStatus().equalsIgnoreCase("DELIVERED") && mOrder.getInvoice() != null && !TextUtils.isEmpty(mOrder.getInvoice().getInvoiceUrl()) ? View.VISIBLE : View.GONE);
            // Inspection details need the web-view permissions first. Without them the permissions
            // are requested, and onRequestPermissionsResult only toasts on denial for that code,
            // so after granting the user has to tap again.
            getBinding().llOrderVerifyStatusBtn.setOnClickListener(v -> {
                Log.d("testurl1", mOrder.getReturnUrl());
                if (PermissionUtils.hasPermission(this, PermissionUtils.getWebViewPermissions())) {
                    if (AppController.get().isNetworkAvailable()) {
                        Log.d("testurl1", mOrder.getReturnUrl());
                        Intent intent = new Intent(OrderDetailsActivity.this, WebViewFloatingActivity.class);
                        intent.putExtra("url", mOrder.getVerificationUrl());
                        intent.putExtra("title", "Physical Inspection Details");
                        startActivity(intent);
                    } else {
                        showToast(getString(R.string.no_internet));
                    }
                } else {
                    Log.d("testurl1", "no permission");
                    PermissionUtils.requestPermissions(this, PermissionUtils.getWebViewPermissions(), PERMISSION_ACCESS_FILES);
                }

            });
            // Replaces the onClick routing set in init; setCancelButtonClickListener picks the
            // action from the order status at the time of the click.
            btnCancel.setOnClickListener(v -> {
                setCancelButtonClickListener(mOrder);
            });

            // The URL is stored before the permission check so downloadFile can read it whether it
            // runs directly or from the permission callback.
            btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOrder.getInvoice() != null && !TextUtils.isEmpty(mOrder.getInvoice().getInvoiceUrl())) {
                        downloadInvoiceSUrl = mOrder.getInvoice().getInvoiceUrl();
                        checkWritePermission();
                    } else {
                        showToast("No invoice Exist");
                    }
                }
            });

            // The timeline is only rebuilt when the order has tracking messages.
            if (mOrder.getTrackingObject() != null && mOrder.getTrackingObject().getMessages() != null && !mOrder.getTrackingObject().getMessages().isEmpty()) {
                setTimeLineStatus(mOrder.getTrackingObject().getMessages());
            }

        } catch (Exception e) {
            // Only logs; nothing here resets the views that were already updated.
            LogUtils.printLog(TAG, e.getMessage());
        }

    }

    /**
     * Maps the order status to the action behind the shared bottom button, using the same status
     * values getButtonVisibility uses for its labels. DELIVERED opens the return form. RETURN
     * REQUESTED routes on the return status: requested, rejected or verified open the return URL,
     * while pickup, received or accepted open the pickup URL, and any other return status does
     * nothing. NOT PLACED asks to confirm a refund, and every other status, such as CONFIRMED,
     * opens the cancel sheet. The String switch matches exactly and is case-sensitive.
     */
    private void setCancelButtonClickListener(Order mOrder) {
        switch (mOrder.getOrderStatus()) {
            case "DELIVERED":
                showReturnPopup("Return Order", mOrder.getReturnUrl());
                break;

            case "RETURN REQUESTED":
                if (mOrder != null) {
                    switch (mOrder.getReturnStatus()) {
                        case "RETURN REQUESTED":
                        case "RETURN REJECTED":
                        case "VERIFIED":
                            showReturnPopup("Return status", mOrder.getReturnUrl());
                            break;
                        case "PICKUP":
                        case "RECEIVED":
                        case "RETURN ACCEPTED":
                            showReturnPopup("Return & Pickup", mOrder.getPickupUrl());
                            break;
                    }
                }
                break;
            case "RETURN RECEIVED":
                showReturnPopup("Return & Pickup", mOrder.getPickupUrl());
                break;
            case "NOT PLACED":
                refundConfirmDialog(mOrder);
                break;
            default:
                showBottomOrderCancelDialog();
                break;
        }
    }

    /**
     * Uses mStartForResult rather than startActivity so that a return screen finishing with
     * "refresh" reloads this order.
     */
    private void showReturnPopup(String title, String url) {
        if (AppController.get().isNetworkAvailable()) {
            Log.d("testurl1", url);
            Intent intent = new Intent(OrderDetailsActivity.this, ReturnWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            mStartForResult.launch(intent);
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * Decides the bottom action bar for each order status. One button is reused with different
     * backgrounds and labels, and its click is routed by setCancelButtonClickListener. Only
     * CONFIRMED and SHIPPED touch the expected delivery row, and statuses that are not listed hide
     * the bar.
     */
    private void getButtonVisibility(Order mOrder) {
        switch (mOrder.getOrderStatus()) {
            case "CONFIRMED":
                // Cancel is offered only while the shipping status is "NOT SHIPPED" and the
                // server's cancel flag equals 1.
                if (mOrder.getShippingStatus().equals("NOT SHIPPED") & mOrder.getIsShowCancel() == 1) {
                    getBinding().viewOrderDetailBottom.setVisibility(View.VISIBLE);
                    btnCancel.setBackground(getResources().getDrawable(R.drawable.curved_rect_red));
                    btnCancel.setText("Cancel order");
                    btnCancel.setEnabled(true);
                } else getBinding().viewOrderDetailBottom.setVisibility(View.GONE);
                if (!mOrder.getExpDeliveryDate().isEmpty()) {
                    getBinding().deliveryDetailLl.setVisibility(View.VISIBLE);
                    getBinding().expectedDeliveryDate.setText(mOrder.getExpDeliveryDate());
                } else {
                    getBinding().deliveryDetailLl.setVisibility(View.GONE);
                }
                break;
            case "NOT PLACED":
                // Refund is offered only when the payment status equals "PAID" exactly; this check
                // is case-sensitive, unlike the tick icon check.
                if (mOrder.getPaymentStatus().equals("PAID")) {
                    getBinding().viewOrderDetailBottom.setVisibility(View.VISIBLE);
                    btnCancel.setBackground(getResources().getDrawable(R.drawable.black_curved_bg));
                    btnCancel.setText("Refund");
                } else {
                    getBinding().viewOrderDetailBottom.setVisibility(View.GONE);
                }

                break;
            case "SHIPPED":
                if (!mOrder.getExpDeliveryDate().isEmpty()) {
                    getBinding().deliveryDetailLl.setVisibility(View.VISIBLE);
                    getBinding().expectedDeliveryDate.setText(mOrder.getExpDeliveryDate());
                } else {
                    getBinding().deliveryDetailLl.setVisibility(View.GONE);
                }
                break;

            case "DELIVERED":
                getBinding().viewOrderDetailBottom.setVisibility(View.VISIBLE);
                btnCancel.setBackground(getResources().getDrawable(R.drawable.primary_curved_bg));
                btnCancel.setText("Return Order");
                // With the return flag set to "1" the return-window note is shown, so 7 days reads
                // "... for 7 working days from the date of Delivery."; otherwise the bar shown
                // just above is hidden again.
                if (mOrder.getIsShowReturn().equalsIgnoreCase("1")) {
                    getBinding().tvReturnDays.setVisibility(View.VISIBLE);
                    getBinding().tvReturnDays.setText("Return Request should be available for " + mOrder.getReturnDays()+ " working days from the date of Delivery.");
                } else getBinding().viewOrderDetailBottom.setVisibility(View.GONE);

                break;

            case "RETURN REQUESTED":
                if (mOrder.getOrderStatus().equalsIgnoreCase("RETURN REQUESTED")) {
                    getBinding().tvReturnDays.setVisibility(View.VISIBLE);
                    getBinding().tvReturnDays.setText(String.format("Return Ref Id : %s", mOrder.getReturnRefNo()));
                } else
                    getBinding().viewOrderDetailBottom.setVisibility(View.GONE);
                // The labels here match the routes in setCancelButtonClickListener: requested,
                // verified and rejected view the return, accepted raises a pickup request, and
                // pickup or received view both.
                switch (mOrder.getReturnStatus()) {
                    case "RETURN REQUESTED":
                    case "VERIFIED":
                        getBinding().viewOrderDetailBottom.setVisibility(View.VISIBLE);
                        btnCancel.setBackground(getResources().getDrawable(R.drawable.primary_curved_bg));
                        btnCancel.setText("View Return");
                        btnCancel.setEnabled(true);
                        break;

                    case "RETURN REJECTED":
                        getBinding().viewOrderDetailBottom.setVisibility(View.VISIBLE);
                        btnCancel.setBackground(getResources().getDrawable(R.drawable.curved_rect_red));
                        btnCancel.setText("View Return");
                        btnCancel.setEnabled(true);
                        break;

                    case "RETURN ACCEPTED":
                        getBinding().viewOrderDetailBottom.setVisibility(View.VISIBLE);
                        btnCancel.setBackground(getResources().getDrawable(R.drawable.curved_rect_red));
                        btnCancel.setText("Pickup Request");
                        btnCancel.setEnabled(true);
                        break;

                    case "PICKUP":
                    case "RECEIVED":
                        getBinding().viewOrderDetailBottom.setVisibility(View.VISIBLE);
                        btnCancel.setBackground(getResources().getDrawable(R.drawable.curved_rect_red));
                        btnCancel.setText("View Return & Pickup");
                        btnCancel.setEnabled(true);
                        break;
                    default:

                        // An unknown return status hides the bar, which matches the click router
                        // doing nothing for it.
                        getBinding().viewOrderDetailBottom.setVisibility(View.GONE);
                        break;
                }
                break;
            case "RETURN RECEIVED":
                // Same label as the pickup stages; the click router opens the pickup URL for this
                // status.
                getBinding().viewOrderDetailBottom.setVisibility(View.VISIBLE);
                btnCancel.setBackground(getResources().getDrawable(R.drawable.curved_rect_red));
                btnCancel.setText("View Return & Pickup");
                btnCancel.setEnabled(true);
                break;
            case "CANCELLED":
            case "RETURNED":
                // Final states have no action.
                getBinding().viewOrderDetailBottom.setVisibility(View.GONE);
                break;
            default:
                getBinding().viewOrderDetailBottom.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        // Opens the help screen with the loaded order; until the detail arrives SELECTED_ORDER is
        // null and the tap is ignored.
        if (view.getId() == R.id.button_orderDetail_help) {
            if (this.SELECTED_ORDER != null) {
                Intent intent = new Intent(this, NeedHelpActivity.class);
                intent.putExtra("order_tag", this.SELECTED_ORDER);
                startActivity(intent);
            }
        }
    }

    private void refundConfirmDialog(Order mOrder) {
        // Confirmation step before a refund request. Its reply is handled under type
        // "refundRequest" in onHttpSuccess, onHttpError or onHttpFailure, and each of these
        // dismisses the progress shown here.
        new AlertDialog.Builder(this)
                .setMessage("Are you sure?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (AppController.get().isNetworkAvailable()) {
                            showProgress();
                            Map<String, String> param = new HashMap<>();
                            // Only the order id goes in the request parameters; the list position
                            // is passed alongside to AppController.
                            param.put("order_id", SELECTED_ORDER_ID);
                            AppController.get().refundRequest(param, SELECTED_POSITION);
                        } else {
                            showToast(getString(R.string.no_internet));
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Bottom sheet that collects a reason and a comment before cancelling. Both are required:
     * tapping submit with no reason selected, or with a comment that is blank after trimming, only
     * shows a toast.
     */
    private void showBottomOrderCancelDialog() {
        View sheetView = this.getLayoutInflater().inflate(R.layout.bottom_dialog_order_cancel, null);
        RecyclerView rv = sheetView.findViewById(R.id.recyclerView_orderCancelDialog_reason);
        TextView delivery_hint = sheetView.findViewById(R.id.textView_orderCancelDialog_deliveryHint);
        TextView comment = sheetView.findViewById(R.id.editText_orderCancelDialog_comment);
        Button btnCancel = sheetView.findViewById(R.id.button_orderCancelDialog_cancel);
        Button btnSubmit = sheetView.findViewById(R.id.button_orderCancelDialog_submit);

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Two spaces are appended so that, once the icon takes the last one, one space is left as
        // a gap between the text and the icon.
        builder.append(getString(R.string.order_cancel_info)).append("  ");
        // info icon replaces the last appended space
        builder.setSpan(new ImageSpan(this, R.drawable.ic_info_white), builder.length() - 1, builder.length(), 0);
        delivery_hint.setText(builder);

        // The label itself, looked up by the selected index, is what gets sent as cancel_reason.
        ArrayList<String> mItems = new ArrayList<>();
        mItems.add("Not interested");
        mItems.add("Don't Like product quality");
        mItems.add("Changed my mind");
        mItems.add("Other");
        RvCancelReasonAdapter adapterItem = new RvCancelReasonAdapter(mItems);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapterItem);
        adapterItem.notifyDataSetChanged();

        btnSubmit.setOnClickListener(v -> {
            final String msg = comment.getText().toString().trim();
            // A negative selection means no reason has been picked yet.
            if (adapterItem.getSelectedSelection() < 0) {
                showToast("Please select a reason");
            } else if (TextUtils.isEmpty(msg)) {
                showToast("Comment cannot be blank.");
            } else {
                if (AppController.get().isNetworkAvailable()) {
                    showProgress();
                    Map<String, String> param = new HashMap<>();
                    param.put("order_id", SELECTED_ORDER_ID);
                    param.put("cancel_reason", mItems.get(adapterItem.getSelectedSelection()));
                    param.put("cancel_comments", msg);
                    AppController.get().cancelOrder(param, SELECTED_POSITION);
                    // The sheet closes only once the request is sent; offline it stays open so the
                    // typed comment is kept.
                    mBottomSheetDialog.dismiss();
                } else {
                    showToast(getString(R.string.no_internet));
                }
            }
        });

        btnCancel.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
        });
    }

    /**
     * Otto dispatches on the event's runtime class, and generic arguments are erased, so this
     * method and onHttpSuccess both receive every ApiSuccessListener event. The type string check
     * keeps only the detail reply, whose body is an OrderDetailsResponse.
     */
    @Subscribe
    public void onHttpGetOrderDetailsSuccess(ApiSuccessListener<OrderDetailsResponse> obj) {
        if (obj.type.equalsIgnoreCase("getOrderDetail")) {
            OrderDetailsResponse mResponse = obj.response.body();
            // No explicit dismissProgress is needed: setProductView reaches updateViews(4) and
            // setErrorView reaches updateViews(3), and both dismiss it. A false status or a null
            // body shows the server's text or a fallback, with no retry.
            if (mResponse != null && mResponse.getStatus()) {
                setProductView(mResponse.getOrderDetail());
            } else {
                if (mResponse != null && mResponse.getText() != null && !TextUtils.isEmpty(mResponse.getText())) {
                    setErrorView(mResponse.getText(), "", false, R.drawable.no_product);
                } else {
                    setErrorView("No Order Detail found!", "", false, R.drawable.no_product);
                }
            }
        }
    }

    /**
     * Handles cancel and refund replies. When the status is true, the cached order is changed
     * locally rather than reloaded, IS_UPDATE is set for the caller, and the order is rendered
     * again. The server text is toasted either way, and a missing field throws and is only logged.
     */
    @Subscribe
    public void onHttpSuccess(ApiSuccessListener<JsonObject> obj) {
        if (obj.type.equalsIgnoreCase("cancelOrder")) {
            dismissProgress();
            try {
                JsonObject m = obj.response.body();
                if (m.get("status").getAsBoolean()) {
                    showToast(m.get("text").getAsString());
                    if (this.SELECTED_ORDER != null) {
                        // When rendered again, CANCELLED falls into getButtonVisibility's
                        // final-state branch, which hides the bottom bar.
                        this.SELECTED_ORDER.setOrderStatus("CANCELLED");
                    }
                    IS_UPDATE = true;
                    // Nothing in this class sets the button visible again, so it stays hidden for
                    // the rest of this screen, even after a reload.
                    btnCancel.setVisibility(View.GONE);
                    setProductView(this.SELECTED_ORDER);
                } else {
                    showToast(m.get("text").getAsString());
                }
            } catch (Exception e) {
                LogUtils.printLog(TAG, " onHttpAddWishSuccess Exception : " + e.getMessage());
            }
        } else if (obj.type.equalsIgnoreCase("refundRequest")) {
            dismissProgress();
            try {
                JsonObject m = obj.response.body();
                if (m.get("status").getAsBoolean()) {
                    showToast(m.get("text").getAsString());
                    if (this.SELECTED_ORDER != null) {
                        // The order status stays NOT PLACED, but the payment is no longer "PAID",
                        // so the new render hides the refund bar and switches the payment tick to
                        // gray.
                        this.SELECTED_ORDER.setPaymentStatus("REFUND REQUEST");
                    }
                    IS_UPDATE = true;
                    btnCancel.setVisibility(View.GONE);
                    setProductView(this.SELECTED_ORDER);
                } else {
                    showToast(m.get("text").getAsString());
                }
            } catch (Exception e) {
                LogUtils.printLog(TAG, " onHttpAddWishSuccess Exception : " + e.getMessage());
            }
        }
    }

    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> obj) {
        if (obj.type.equalsIgnoreCase("getOrderDetail")) {
            dismissProgress();
            try {
                String errorResponse = obj.response.errorBody().string();
                ErrorModel response = new Gson().fromJson(errorResponse, ErrorModel.class);
                setErrorView(response.getText(), "", false, R.drawable.no_product);
            } catch (Exception e) {
                e.printStackTrace();
                showToast(getResources().getString(R.string.error_try_again));
            }

        } else if (obj.type.equalsIgnoreCase("cancelOrder")) {
            dismissProgress();
            try {
                String errorResponse = obj.response.errorBody().string();
                ErrorModel response = new Gson().fromJson(errorResponse, ErrorModel.class);
                showToast(response.getText());
            } catch (Exception e) {
                e.printStackTrace();
                showToast(getResources().getString(R.string.error_try_again));
            }
        } else if (obj.type.equalsIgnoreCase("refundRequest")) {
            dismissProgress();
            try {
                String errorResponse = obj.response.errorBody().string();
                ErrorModel response = new Gson().fromJson(errorResponse, ErrorModel.class);
                showToast(response.getText());
            } catch (Exception e) {
                e.printStackTrace();
                showToast(getResources().getString(R.string.error_try_again));
            }
        }
    }

    @Subscribe
    public void onHttpFailure(ApiFailureListener obj) {
        if (obj.type.equalsIgnoreCase("getOrderDetail")) {
            dismissProgress();
            setErrorView(getResources().getString(R.string.error_try_again), getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
        } else if (obj.type.equalsIgnoreCase("cancelOrder")) {
            dismissProgress();
            showToast(getResources().getString(R.string.error_try_again));
        } else if (obj.type.equalsIgnoreCase("refundRequest")) {
            dismissProgress();
            showToast(getResources().getString(R.string.error_try_again));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed so the result intent is set the same
        // way.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("is_update_tag", IS_UPDATE);
        if (this.SELECTED_ORDER != null) {
            intent.putExtra("order_tag", this.SELECTED_ORDER);
        }
        intent.putExtra("position_tag", SELECTED_POSITION);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Builds "title", a newline, then "#value", with only the value coloured and bold. For example
     * "Transaction Reference" (21 chars) plus newline, "#" and "T9" gives a length of 25, so both
     * spans cover indices 23 to 25 and leave the '#' plain.
     */
    private SpannableStringBuilder convertReferenceText(String title, String value) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(title);
        try {
            StyleSpan boldSpanItem = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.primaryText));
            ssb.append("\n");
            ssb.append("#");
            ssb.append(value);
            ssb.setSpan(foregroundColorSpan, ssb.length() - value.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(boldSpanItem, ssb.length() - value.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            // On failure the text built so far is returned unchanged.
            e.fillInStackTrace();
        }
        return ssb;
    }

    /**
     * Same layout as convertReferenceText but without the '#'. For example "Pickup location" (15
     * chars) with value "Gate 3" gives a length of 22, so the spans cover indices 16 to 22.
     */
    private SpannableStringBuilder convertPickupText(String title, String value) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(title);
        try {
            StyleSpan boldSpanItem = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.primaryText));
            ssb.append("\n");
            ssb.append(value);
            ssb.setSpan(foregroundColorSpan, ssb.length() - value.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(boldSpanItem, ssb.length() - value.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return ssb;
    }

    //WebView
    private void checkWebViewPermissions() {
    }

    /**
     * On older versions without the storage permission the download waits:
     * onRequestPermissionsResult calls downloadFile when the permission is granted.
     */
    private void checkWritePermission() {
        // Android 13 and higher: no storage permission requested
        if (Build.VERSION.SDK_INT >= 33) {
            downloadFile();
        } else {//Old Android Version
            if (PermissionUtils.hasPermission(OrderDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                downloadFile();
            } else {
                PermissionUtils.requestPermissions(OrderDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_WRITE_STORAGE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_WRITE_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile();
            } else {
                showToast("Please enable all permissions from app settings.");
            }
        }
        if (requestCode == PERMISSION_ACCESS_FILES) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("Please enable all permissions from app settings.");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void downloadFile() {
        // An empty URL is reported instead of starting a task.
        if (!TextUtils.isEmpty(downloadInvoiceSUrl)) {
            // Disabled until onPostExecute enables it again, so a second download cannot start
            // while one is running.
            btnDownload.setEnabled(false);
            DownloadFromURL downloadFromURL = new DownloadFromURL();
            downloadFromURL.execute(downloadInvoiceSUrl);
        } else {
            showToast("Invoice URL Failed!");
        }
    }

    //Download async task
    class DownloadFromURL extends AsyncTask<String, String, String> {
        /**
         * Progress Dialog for Download Progress
         */
        private ProgressDialog progressDialog;
        /**
         * Progress  Type
         */
        public static final int progressType = 0;

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground; the horizontal 0 to 100 bar is filled
            // by onProgressUpdate.
            progressDialog = new ProgressDialog(OrderDetailsActivity.this);
            progressDialog.setMessage("File is Downloading. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Cancelling only dismisses the dialog; nothing cancels the task, so the download
            // continues and onPostExecute still runs.
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                // Uses only the first URL. The connection gives the content length, and
                // url.openStream opens the stream the bytes are read from.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // getting file length
                int lengthOfFile = connection.getContentLength();
                // input stream to read file - with 8k buffer
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192)) {
                    // Output stream to write file
                    String path = FileUtils.fileDirectoryGenerator("Pdf") + File.separator + FileUtils.getFileNameWithExtension(f_url[0]);
                    // FileOutputStream truncates any existing file at this path, so downloading
                    // the same invoice again replaces it.
                    try (OutputStream output = new FileOutputStream(path)) {
                        byte[] data = new byte[1024];

                        long total = 0;

                        // The percentage is total * 100 / length, computed in long arithmetic; for
                        // example, 524288 bytes read of 1048576 publishes "50", which
                        // onProgressUpdate parses back to an int.
                        while ((count = input.read(data)) != -1) {
                            total += count;
                            // publishing the progress....
                            // After this onProgressUpdate will be called
                            publishProgress("" + (int) ((total * 100) / lengthOfFile));

                            // writing data to file
                            output.write(data, 0, count);
                        }

                        // flushing output
                        output.flush();

                        // closing streams
                        output.close();
                        input.close();

                        // Returning the path signals success to onPostExecute.
                        return path;
                    }
                }
            } catch (Exception e) {
                // Any exception falls through to the empty string below, which onPostExecute
                // reports as a failed download.
                LogUtils.printLog("Error: ", e.getMessage());
            }

            return "";
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         **/
        @Override
        protected void onPostExecute(String path) {
            // dismiss the dialog after the file was downloaded
            if (progressDialog != null) progressDialog.dismiss();
            // Enabled again on both outcomes so the user can retry.
            btnDownload.setEnabled(true);
            if (!TextUtils.isEmpty(path)) {
                showToast("Download Successfully Completed");
                openPDF(path);
            } else {
                showToast("Download Failed!");
            }
        }

    }

    /**
     * Shares the file through the FileProvider registered under the package name plus ".provider"
     * so an external PDF viewer can read it. If getUriForFile or startActivity throws, for example
     * when no viewer is installed, only the toast is shown; a missing file is reported without
     * launching anything.
     */
    public void openPDF(String path) {
        File file = new File(path);
        if (file.exists()) {
            try {
                Uri path2 = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(path2, "application/pdf");
                // setFlags replaces all flags, so it must run before addFlags; the other order
                // would wipe the read grant.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } catch (Exception e) {
                showToast("No Application available to view pdf");
            }
        } else {
            showToast("File not found!");

        }
    }
}
