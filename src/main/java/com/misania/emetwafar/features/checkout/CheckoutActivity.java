/*
 * Runs the checkout screen: it shows a cart's items, billing address, totals and coupon state from
 * a CheckoutData passed in the intent, and it places the order. Per-item delivery address and
 * shipping option are chosen in bottom sheets. Those choices become updateCheckout requests, and
 * the returned snapshot replaces checkoutData and is redrawn by updateData. Placing an order
 * either starts an online card payment (initiatePayment, then PaymentUtils) or saves a
 * cash-on-delivery order straight away. Requests go through AppController, and results come back
 * as Otto bus events whose handlers act only on the type strings they recognise. onCreate must
 * read the intent before the views and adapters are built, because updateData reads checkoutData.
 */
package com.misania.emetwafar.features.checkout;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.databinding.ActivityCheckoutBinding;
import com.misania.emetwafar.features.address.AddNewAddressActivity;
import com.misania.emetwafar.features.address.EditBillingAddressActivity;
import com.misania.emetwafar.features.payments.PaymentUtils;
import com.misania.emetwafar.listener.ActivityConstants;
import com.misania.emetwafar.model.BillingAddress;
import com.misania.emetwafar.model.CartItem;
import com.misania.emetwafar.model.CheckoutData;
import com.misania.emetwafar.model.OrderPayment;
import com.misania.emetwafar.model.SavedAddress;
import com.misania.emetwafar.model.ShippingModel;
import com.misania.emetwafar.model.UserData;
import com.misania.emetwafar.responsemodel.AddressResponse;
import com.misania.emetwafar.responsemodel.CheckoutResponse;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.SaveOrderResponse;
import com.misania.emetwafar.responsemodel.ShippingOptionResponse;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.utils.SweetAlertHelper;
import com.misania.emetwafar.utils.UtilsFunctions;
import com.misania.emetwafar.utils.UtilsVariable;
import com.squareup.otto.Subscribe;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import taimoor.sultani.sweetalert2.Sweetalert;

public class CheckoutActivity extends BaseActivity<ActivityCheckoutBinding> implements
        RvCheckoutProductAdapter.OnCheckoutProductClickListener,
        RvPaymentTypeAdapter.OnPaymentTypeClickListener, View.OnClickListener {

    /**
     * Set in onCreate to the most recently created instance and returned by getInstance. Nothing
     * in this class ever clears it.
     */
    private static CheckoutActivity checkoutActivity;
    RecyclerView rvProduct, rvPayment;
    ConstraintLayout deliveryView;
    Button btnDeliveryYes, btnDeliveryNo, btnProceed;
    ImageView ivDeliveryYes, ivDeliveryNo;
    TextView tvDeliveryHint, tvBillingAddressName, tvBillingAddressDescription,
            tvBillingAddressStatus, tvSubTotal, tvVat, tvDiscount, tvTotalAmount,tvVerificationAmount;
    MaterialButton btnChangeBillingAddress;

    CheckBox cbProductVerification ;

    TextView  tvWarrantyAmount  ;

    private final String TAG = CheckoutActivity.class.getSimpleName();
    /**
     * Copied once from the intent's CheckoutData and sent with every checkout, coupon and order
     * request. It is not refreshed when a server response replaces checkoutData.
     */
    private String CART_ID;
    /**
     * The current checkout snapshot that updateData renders. Checkout responses replace it whole,
     * while coupon results and billing-address edits change single fields in place.
     */
    private CheckoutData checkoutData;
    /**
     * Defaults to ACTIVITY_CHECKOUT and is passed on to the order-success screen, the new-address
     * screen and the pending payment record. A successful order clears the saved cart only when it
     * equals ACTIVITY_CHECKOUT.
     */
    private int callingActivity;
    /**
     * The same instance is handed to cartAdapter in initiate, so updateData refills it in place
     * instead of reassigning it. The positions that adapter callbacks report index into this list.
     */
    private ArrayList<CartItem> productList;
    private RvCheckoutProductAdapter cartAdapter;
    /**
     * Order matters: onClick treats only the entry at index 0 as the card-payment path, and any
     * other selected label takes the cash-on-delivery path.
     */
    String[] paymentList = new String[]{
            "Credit / Debit",
            "Cash on Delivery"
    };
    /**
     * Starts as the card label, so placing an order without tapping a payment type goes through
     * paymentInitiate. onPaymentTypeSelected overwrites it with whatever label the adapter
     * reports.
     */
    private String paymentType = paymentList[0];
    /**
     * Holds the option tapped in the shipping sheet until Done is pressed. An empty value means no
     * new option was picked, and the field is reset both when a sheet opens and after Done.
     */
    private String selectedShippingID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        checkoutActivity = this;
        productList = new ArrayList<>();

        // Drops any pending order-payment record held by AppController; onStart does the same each
        // time the screen becomes visible.
        AppController.get().setCheckoutData(null);

        // If the checkout extra is missing, checkoutData is null and getCartId throws the
        // NullPointerException caught here. CART_ID then stays null, and later rendering failures
        // are swallowed by updateData's own catch.
        try {
            callingActivity = getIntent().getIntExtra("calling_activity", ActivityConstants.ACTIVITY_CHECKOUT);
            checkoutData = (CheckoutData) getIntent().getSerializableExtra("checkout_tag");
            CART_ID = checkoutData.getCartId();
        } catch (NullPointerException ex) {
            LogUtils.printLog(TAG, "intent data Exception : " + ex.getMessage());
        }

        // Views must be bound first, because initiate builds the adapters and calls updateData,
        // which writes into those views.
        initiateViews();
        initiate();

    }

    @Override
    protected ActivityCheckoutBinding bindingInflater(LayoutInflater layoutInflater) {
        return ActivityCheckoutBinding.inflate(layoutInflater);
    }

    /**
     * Caches the binding's views in fields and routes the four buttons to this activity's
     * onClick(View).
     */
    private void initiateViews() {

        rvProduct = getBinding().recyclerViewCheckoutProductList;
        rvPayment = getBinding().recyclerViewCheckoutPayment;

        btnDeliveryYes = getBinding().buttonCheckoutDeliveryYes;
        ivDeliveryYes = getBinding().imageViewCheckoutDeliveryYes;
        ivDeliveryNo = getBinding().imageViewCheckoutDeliveryNo;
        deliveryView = getBinding().viewCheckoutNeedDelivery;
        btnChangeBillingAddress = getBinding().buttonCheckoutChangeBillingAddress;
        btnDeliveryNo = getBinding().buttonCheckoutDeliveryNo;
        btnProceed = getBinding().buttonCheckoutPlaceOrder;

        tvBillingAddressName = getBinding().textViewCheckoutBillingAddressName;
        tvBillingAddressDescription = getBinding().textViewCheckoutBillingAddressDesc;
        tvBillingAddressStatus = getBinding().textViewCheckoutBillingAddressStatus;
        tvDeliveryHint = getBinding().textViewCheckoutDeliveryHint;
        tvSubTotal = getBinding().textViewCheckoutSubTotal;
        tvVat = getBinding().textViewCheckoutVat;
        tvDiscount = getBinding().textViewCheckoutDiscount;

        tvVerificationAmount=getBinding().textViewCheckoutVerificationAmount ;
        tvWarrantyAmount=getBinding().textViewCheckoutWarrantyAmount ;
        tvTotalAmount = getBinding().textViewCheckoutTotalAmount;
        cbProductVerification = getBinding().checkBoxCheckoutVerification ;

        btnChangeBillingAddress.setOnClickListener(this);
        btnDeliveryYes.setOnClickListener(this);
        btnDeliveryNo.setOnClickListener(this);
        btnProceed.setOnClickListener(this);
    }

    private void initiate() {
        // The adapter shares productList, so later in-place changes plus notifyDataSetChanged are
        // enough to refresh it.
        cartAdapter = new RvCheckoutProductAdapter(this, productList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvProduct.setHasFixedSize(true);
        rvProduct.setLayoutManager(layoutManager);
        rvProduct.setAdapter(cartAdapter);
        rvProduct.setNestedScrollingEnabled(false);

        RvPaymentTypeAdapter rvPaymentTypeAdapter = new RvPaymentTypeAdapter(this,paymentList,this);

        // A span count of 1 lays the payment types out as a single column.
        GridLayoutManager layoutManagerForPayment = new GridLayoutManager(this,1);
        rvPayment.setHasFixedSize(true);
        rvPayment.setLayoutManager(layoutManagerForPayment);
        rvPayment.setAdapter(rvPaymentTypeAdapter);
        rvPayment.setNestedScrollingEnabled(false);

        // Only the button selection is preset here; the tick images and hint text keep their
        // layout defaults until a delivery button is tapped.
        btnDeliveryYes.setSelected(true);
        btnDeliveryNo.setSelected(false);

        updateData();
    }

    /**
     * Redraws every section from checkoutData. The whole body is one try block, so the first null
     * field stops rendering at that point: views after it keep their old text, and the only trace
     * is a printed stack trace.
     */
    private void updateData() {

        try {
            // The list is cleared rather than replaced because cartAdapter holds this exact
            // instance.
            if (productList != null) {
                productList.clear();
            } else {
                productList = new ArrayList<>();
            }
            productList.addAll(checkoutData.getCartItems());
            cartAdapter.notifyDataSetChanged();

            BillingAddress billingAddress = checkoutData.getBillingAddress();
            // The address heading shows the billing address's company field.
            tvBillingAddressName.setText(checkoutData.getBillingAddress().getCompany());
            StringBuilder addressBuilder = new StringBuilder();
            // Each part is appended only when non-empty, and each part after the first gets a
            // newline prefix. Country is the exception: it joins the previous line after a comma.
            // Example: address "A St", city "B", zip "111" and country "C", with no address2,
            // state, email or mobile, give "A St\nB\nZip Code 111, C".
            addressBuilder.append(billingAddress.getAddress() != null && !TextUtils.isEmpty(billingAddress.getAddress()) ? billingAddress.getAddress() : "");
            addressBuilder.append(billingAddress.getAddress2() != null && !TextUtils.isEmpty(billingAddress.getAddress2()) ? "\n" + billingAddress.getAddress2() : "");
            addressBuilder.append(billingAddress.getCity() != null && !TextUtils.isEmpty(billingAddress.getCity()) ? "\n" + billingAddress.getCity() : "");
            addressBuilder.append(billingAddress.getZipcode() != null && !TextUtils.isEmpty(billingAddress.getZipcode()) ? "\nZip Code " + billingAddress.getZipcode() : "");
            addressBuilder.append(billingAddress.getState() != null && !TextUtils.isEmpty(billingAddress.getState()) ? "\n" + billingAddress.getState() : "");
            addressBuilder.append(billingAddress.getCountry() != null && !TextUtils.isEmpty(billingAddress.getCountry()) ? ", " + billingAddress.getCountry() : "");
            addressBuilder.append(billingAddress.getEmail() != null && !TextUtils.isEmpty(billingAddress.getEmail()) ? "\n" + billingAddress.getEmail() : "");
            addressBuilder.append(billingAddress.getMobile() != null && !TextUtils.isEmpty(billingAddress.getMobile()) ? "\n" + billingAddress.getMobile() : "");
            // trim removes the leading newline left when the street line is empty, so a city-only
            // address "\nB" shows as "B".
            tvBillingAddressDescription.setText(addressBuilder.toString().trim());
            tvBillingAddressStatus.setText("Billing Address");

            tvSubTotal.setText(UtilsFunctions.convertSubPriceText(checkoutData.getSubtotal()));
            tvVat.setText(UtilsFunctions.convertSubPriceText(checkoutData.getVat()));

            // The label falls back to 15% when the server sends no VAT percent. With a vat_percent
            // of 5 it reads "VAT (5%)".
            String VatPercentage = "15%" ;

            if(checkoutData.getVat_percent()!=null)
            {
                VatPercentage = checkoutData.getVat_percent()+"%" ;
            }
            getBinding().tvVatPercent.setText(String.format("VAT (%s)",VatPercentage));

            // A discount of "0" shows "Not Applied". Any other value is shown raw, without the
            // price formatting the neighbouring amounts get.
            tvDiscount.setText(checkoutData.getDiscount().equalsIgnoreCase("0") ? "Not Applied" : checkoutData.getDiscount());
            tvVerificationAmount.setText(UtilsFunctions.convertSubPriceText(checkoutData.getVerifyCostTotal()));
            getBinding().textViewCheckoutServiceFee.setText(UtilsFunctions.convertSubPriceText(checkoutData.getServiceFeeTotal()));
            getBinding().textViewCheckoutShippingCost.setText(UtilsFunctions.convertSubPriceText(checkoutData.getShippingTotal()));
            tvWarrantyAmount.setText(UtilsFunctions.convertSubPriceText(checkoutData.getWarrantyAmount()));


            // The coupon row state is picked from strings. The sentinel text "Not Applied any
            // Coupon" (case-insensitive) gives APPLY. Any other coupon code with a non-zero
            // discount percent, e.g. "10", gives SUCCUSS with "10". A percent of "0" gives FAILED
            // with "Date expired".
            if (checkoutData.getCouponCode().equalsIgnoreCase("Not Applied any Coupon")) {
                cartAdapter.changeCouponViewType(UtilsVariable.CouponViewType.APPLY, "");
            } else {
                if (!checkoutData.getDiscountPercent().equalsIgnoreCase("0") ) {
                    cartAdapter.changeCouponViewType(UtilsVariable.CouponViewType.SUCCUSS, checkoutData.getDiscountPercent());
                } else {
                    cartAdapter.changeCouponViewType(UtilsVariable.CouponViewType.FAILED, "Date expired");
                }
            }
            // Only the grand total uses convertPriceText; the other amounts use the plain
            // UtilsFunctions format.
            tvTotalAmount.setText(convertPriceText(checkoutData.getGrandTotal()));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_checkout_changeBillingAddress:
                Intent intentAddress = new Intent(this, EditBillingAddressActivity.class);
                intentAddress.putExtra("billing_address_tag", checkoutData.getBillingAddress());
                // Request code 108 is the one onActivityResult matches to take back the edited
                // billing address. This class's startActivityForResult override adds the slide
                // transition.
                startActivityForResult(intentAddress, 108);
                break;
            // The Yes/No delivery buttons only change selection, tick images and hint text. None
            // of the requests built in this class carries the choice.
            case R.id.button_checkout_deliveryYes:
                btnDeliveryYes.setSelected(true);
                btnDeliveryNo.setSelected(false);
                ivDeliveryYes.setVisibility(View.VISIBLE);
                ivDeliveryNo.setVisibility(View.GONE);
                tvDeliveryHint.setText("Our company delivery boy will deliver the product you ordered");
                break;
            case R.id.button_checkout_deliveryNo:
                btnDeliveryYes.setSelected(false);
                btnDeliveryNo.setSelected(true);
                ivDeliveryYes.setVisibility(View.GONE);
                ivDeliveryNo.setVisibility(View.VISIBLE);
                tvDeliveryHint.setText("Representatives of your company should come directly and pick up the products");
                break;
            // Validation runs first. The card label goes to paymentInitiate, which asks the server
            // for an order reference before opening the payment gateway. Any other label saves a
            // cash-on-delivery order at once through checkoutProceed.
            case R.id.button_checkout_placeOrder:
                if (isValidateShipping()) {
                    if (paymentType.equalsIgnoreCase(paymentList[0])) {
                        if (isValidateShipping()) {
                            paymentInitiate();
                        }
                    } else {
                        Log.d("test", "cashon delivery");
                        checkoutProceed();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The position travels with the request, and the success handler reads it back as
     * result.position to know which cart item's address is being changed.
     */
    private void getAddressLists(int position) {
        if (AppController.get().isNetworkAvailable()) {
            showProgress();
            AppController.get().getAddresses(position);
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * As with addresses, the position comes back in result.position and selects the cart item the
     * shipping sheet edits.
     */
    private void getShippingOptions(String productId, int position) {
        if (AppController.get().isNetworkAvailable()) {
            showProgress();
            AppController.get().getShippingOptions(productId, position);
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    @Override
    public void onChangeAddressClicked(CartItem cartItem, int position) {
        getAddressLists(position);
    }

    @Override
    public void onChangeDeliveryOptionClicked(CartItem deliveryItem, int position) {
        getShippingOptions(deliveryItem.getProductId(), position);
    }

    /**
     * The position is not sent. The outcome arrives in onHttpSuccess under type "applyCoupon", or
     * in onHttpError, which shows the failure on the coupon row.
     */
    @Override
    public void onApplyCouponClicked(String couponCode, int position) {
        if (AppController.get().isNetworkAvailable()) {
            hideSoftKeyboard();
            showProgress();
            Map<String, String> options = new HashMap<>();
            options.put("cart_id", CART_ID);
            options.put("coupon_code", couponCode);
            AppController.get().applyCoupon(options);
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * Removal goes through a Yes/No dialog before any request is sent.
     */
    @Override
    public void onRemoveCouponClicked(int position) {
       removeCouponConfirmation();
    }

    /**
     * Sends an updateCheckout request for one product. The response arrives in
     * onHttpGetCheckoutListSuccess, which replaces checkoutData and redraws; the position argument
     * is not used.
     */
    public void updateAddress(CartItem cartItem, String addressID, int position) {
        if (AppController.get().isNetworkAvailable()) {
            hideSoftKeyboard();
            showProgress();
            Map<String, String> options = new HashMap<>();
            options.put("cart_id", CART_ID);
            options.put("product_id", cartItem.getProductId());
            options.put("address_id", addressID);
            AppController.get().updateCheckout(options);
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * VerifyRequest is "1" or "0". shipping_opt_id is left out when shippingID is empty, so a
     * change to only the verification flag sends no option id.
     */
    public void updateShippingOption(CartItem cartItem, String shippingID, int position ,String VerifyRequest) {
        if (AppController.get().isNetworkAvailable()) {
            hideSoftKeyboard();
            showProgress();
            Map<String, String> options = new HashMap<>();
            options.put("cart_id", CART_ID);
            options.put("product_id", cartItem.getProductId());
            if(!shippingID.isEmpty()){
              options.put("shipping_opt_id", shippingID);
            }
            options.put("verify_request", VerifyRequest);
            AppController.get().updateCheckout(options);
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * Two passes. The first requires every item to have a delivery address and a non-empty
     * shipping option id, and it stops at the first item that fails, naming that product in a
     * toast. The second stops at the first item flagged out of stock (value 1). Its alert's Ok
     * sets refresh mode and closes this screen. An empty cart passes both passes and returns true.
     */
    private Boolean isValidateShipping() {

        for(CartItem cartItem : productList) {
            if (cartItem.getDeliveryAddress() == null) {
                showToast(String.format("Please add your delivery address option for the product %s", cartItem.getProductName()));
                return false;
            } else if (cartItem.getShippingModel().getShippingOptId().isEmpty()) {
                showToast(String.format("Please add your shipping option for the product %s", cartItem.getProductName()));
                return false;
            }
        }

        for (CartItem cartItem : productList) {
            if (cartItem.getIsOutOfStock()!=null && cartItem.getIsOutOfStock()==1) {
                SweetAlertHelper.showAlertDialog(CheckoutActivity.this,
                        Sweetalert.WARNING_TYPE,
                        "Alert!",
                        String.format("%s product is out of stock. Please remove it from your cart to proceed.", cartItem.getProductName()),
                        "Ok",
                        (sweetalert) -> {
                            SessionController.setRefreshMode(true);
                            sweetalert.dismissWithAnimation();
                            finish();
                        });
                return false;
            }
        }

        return true;
    }

    /**
     * The result is handled in onHttpSuccess under "initiatePayment". order_ref is the cart id
     * joined to a timestamp, e.g. cart "42" gives "42_" followed by the timestamp. The
     * verification flag comes from the main-screen checkbox, not from the per-item sheet.
     */
    public void paymentInitiate() {
        if (AppController.get().isNetworkAvailable()) {
            hideSoftKeyboard();
            showProgress();
            Map options = new HashMap<>();
            options.put("version_info", "android " + UtilsFunctions.getAppVersion());
            options.put("checkout_id", checkoutData.getCheckoutId());
            options.put("order_ref", CART_ID+"_"+UtilsFunctions.getTimeStamp());
            options.put("cart_id", CART_ID);
            options.put("verify_request", cbProductVerification.isChecked()?"1":"0");
            options.put("payment_type", "telr");
            LogUtils.printLog(TAG, "paymentInitiate : " + options);
            AppController.get().initiatePayment(options);
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * Cash-on-delivery orders skip the gateway, so order_ref and transaction_no are sent empty.
     * The result arrives in onHttpSaveOrderSuccess.
     */
    public void checkoutProceed() {
        if (AppController.get().isNetworkAvailable()) {
            hideSoftKeyboard();
            showProgress();
            Map options = new HashMap<>();
            options.put("version_info", "android " + UtilsFunctions.getAppVersion());
            options.put("cart_id", CART_ID);
            options.put("checkout_id", checkoutData.getCheckoutId());
            options.put("verify_request", cbProductVerification.isChecked()?"1":"0");
            options.put("payment_type", "cashondelivery");
            options.put("order_ref", "");
            options.put("transaction_no", "");
            AppController.get().saveOrder(options);
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * Turns a price into "<price> SAR". For example, "120.00" becomes "120.00 SAR". Red covers
     * indices 0–6, the number only, because that span is set before the suffix is appended and is
     * exclusive at both ends. A bold style is attached to the last 3 characters, the currency
     * code. If anything throws, the text built so far is returned, possibly without the suffix.
     */
    private SpannableStringBuilder convertPriceText(String price) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(price);
        try {
            stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.redColor)), 0, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(" ").append("SAR");
            stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), stringBuilder.length() - 3, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
        return stringBuilder;
    }

    /**
     * With Otto, generic parameters are erased, so every ApiSuccessListener event reaches each
     * success handler here; the type string is what picks this handler's payload.
     */
    @Subscribe
    public void onHttpGetAddressListSuccess(ApiSuccessListener<AddressResponse> result) {
        if (result.type.equalsIgnoreCase("getAddresses")) {
            AddressResponse addressResponse = result.response.body();
            // The progress indicator is dismissed on every path. A successful but empty list is
            // treated the same as no addresses.
            if (addressResponse != null && addressResponse.getStatus()) {
                dismissProgress();
                ArrayList<SavedAddress> addressList = addressResponse.getSavedAddressList();
                if (addressList != null && !addressList.isEmpty()) {
                    showBottomAddressDialog(addressList, result.position);
                } else {
                    showToast("Your Addresses is empty!");
                }
            } else {
                dismissProgress();
                if (addressResponse != null && addressResponse.getText() != null && !TextUtils.isEmpty(addressResponse.getText())) {
                    showToast(addressResponse.getText());
                } else {
                    showToast("Your Addresses is empty!");
                }
            }
        }
    }

    @Subscribe
    public void onHttpGetShippingOptionsListSuccess(ApiSuccessListener<ShippingOptionResponse> result) {
        if (result.type.equalsIgnoreCase("getShippingOptions")) {
            ShippingOptionResponse shippingOptionResponse = result.response.body();
            if (shippingOptionResponse != null && shippingOptionResponse.getStatus()) {
                dismissProgress();
                // The whole DataDTO is passed on because the sheet also shows its pickup location,
                // not only the options.
                ShippingOptionResponse.DataDTO dataDTO = shippingOptionResponse.getData();
                ArrayList<ShippingOptionResponse.DataDTO.ShippingoptionsDTO> shippingOptions =
                        shippingOptionResponse.getData().getShippingoptions();
                if (shippingOptions != null && !shippingOptions.isEmpty()) {
                    showBottomShippingOptionDialog(dataDTO, result.position);
                } else {
                    showToast("No delivery option available!");
                }
            } else {
                dismissProgress();
                if (shippingOptionResponse != null && shippingOptionResponse.getText() != null && !TextUtils.isEmpty(shippingOptionResponse.getText())) {
                    showToast(shippingOptionResponse.getText());
                } else {
                    showToast("Your delivery option is empty!");
                }
            }
        }
    }

    /**
     * "checkout" and "updateCheckout" both replace the snapshot. "removeSelectedCoupon" does the
     * same and then confirms with a toast; if removal fails, the coupon row is reset to APPLY.
     */
    @Subscribe
    public void onHttpGetCheckoutListSuccess(ApiSuccessListener<CheckoutResponse> result) {
        if (result.type.equalsIgnoreCase("checkout") || result.type.equalsIgnoreCase("updateCheckout")) {
            dismissProgress();
            CheckoutResponse checkoutResponse = result.response.body();
            if (checkoutResponse != null && checkoutResponse.getStatus()) {
                checkoutData = checkoutResponse.getCheckoutData();
                updateData();
            } else {
                // A null body falls back to the generic retry message.
                showToast(checkoutResponse != null ? checkoutResponse.getText() : getResources().getString(R.string.error_try_again));
            }
        } else if (result.type.equalsIgnoreCase("removeSelectedCoupon")) {
            dismissProgress();
            CheckoutResponse checkoutResponse = result.response.body();
            if (checkoutResponse != null && checkoutResponse.getStatus()) {
                checkoutData = checkoutResponse.getCheckoutData();
                updateData();
                showToast("Coupon Removed");
            } else {
                showToast(checkoutResponse != null ? checkoutResponse.getText() : getResources().getString(R.string.error_try_again));
                cartAdapter.changeCouponViewType(UtilsVariable.CouponViewType.APPLY, "");
            }
        }
    }

    /**
     * Success requires both a true status and a non-empty order list. The cart session is cleared
     * only for the plain checkout flow. FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result
     * target to OrderSuccessActivity before this screen finishes.
     */
    @Subscribe
    public void onHttpSaveOrderSuccess(ApiSuccessListener<SaveOrderResponse> result) {
        if (result.type.equalsIgnoreCase("saveOrder")) {
            SaveOrderResponse orderResponse = result.response.body();
            if (orderResponse != null && orderResponse.getStatus()) {
                if (orderResponse.getOrders() != null && !orderResponse.getOrders().isEmpty()) {
                    if (callingActivity == ActivityConstants.ACTIVITY_CHECKOUT) {
                        SessionController.setCartId("");
                        SessionController.setCartQuantity(0);
                    }
                    showToast(orderResponse.getText());
                    dismissProgress();
                    Intent intent = new Intent(this, OrderSuccessActivity.class);
                    intent.putExtra("checkout_tag", orderResponse.getOrders());
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    intent.putExtra("calling_activity", callingActivity);
                    startActivity(intent);
                    finish();
                } else {
                    dismissProgress();
                    showToast(getResources().getString(R.string.error_try_again));
                }
            } else {
                dismissProgress();
                showToast(getResources().getString(R.string.error_try_again));
            }
        }
    }

    /**
     * The JsonObject body is read by key. A missing key or null body throws, and that is only
     * logged, with no toast.
     */
    @Subscribe
    public void onHttpSuccess(ApiSuccessListener<JsonObject> result) {
        if (result.type.equalsIgnoreCase("applyCoupon")) {
            dismissProgress();
            try {
                JsonObject jsonResponse = result.response.body();
                // Only discount, discount percent, grand total and coupon code are taken from the
                // coupon response. VAT and the other totals keep their previous values when
                // updateData redraws.
                if (jsonResponse.get("status").getAsBoolean()) {
                    JsonObject jsonData = jsonResponse.get("data").getAsJsonObject();
                    checkoutData.setDiscount(jsonData.get("discount").getAsString());
                    checkoutData.setDiscountPercent(jsonData.get("discount_percent").getAsString());
                    checkoutData.setGrandTotal(jsonData.get("grand_total").getAsString());
                    checkoutData.setCouponCode(jsonData.get("coupon_code").getAsString());
                    updateData();
                    showToast("Coupon Applied");
                } else {
                    showToast(jsonResponse.get("text").getAsString());
                }
            } catch (Exception ex) {
                LogUtils.printLog(TAG, " onHttpSuccess Exception : " + ex.getMessage());
            }
        } else  if (result.type.equalsIgnoreCase("initiatePayment")) {
            dismissProgress();
            try {
                JsonObject jsonResponse = result.response.body();
                if (jsonResponse.get("status").getAsBoolean()) {
                    JsonObject jsonData = jsonResponse.get("data").getAsJsonObject();

                    // An is_outofstock value of "0" lets payment start. The options saved in the
                    // OrderPayment hold what is needed to save the order after the gateway, using
                    // the server's order_ref rather than the locally built one. Any other value
                    // shows the server text, and its Ok closes the screen.
                    if(jsonData.get("is_outofstock").getAsString().equals("0")){

                        Map<String, String> options = new HashMap<>();
                        options.put("cart_id", CART_ID);
                        options.put("checkout_id", checkoutData.getCheckoutId());
                        options.put("verify_request", cbProductVerification.isChecked()?"1":"0");
                        options.put("payment_type", "telr");
                        options.put("order_ref", jsonData.get("order_ref").getAsString());

                        OrderPayment orderPayment = new OrderPayment();
                        orderPayment.setCallingActivity(callingActivity);
                        orderPayment.setOptions(options);
                        AppController.get().setCheckoutData(orderPayment);

                        // The server's order_ref is also passed to the gateway as the transaction
                        // id.
                        setPayment(jsonData.get("order_ref").getAsString());
                    }

                    else
                        {
                            SweetAlertHelper.showAlertDialog(CheckoutActivity.this,
                                    Sweetalert.WARNING_TYPE,
                                    "Alert!",
                                    jsonResponse.get("text").getAsString(),
                                    "Ok",
                                    (sweetalert) -> {
                                        SessionController.setRefreshMode(true);
                                        sweetalert.dismissWithAnimation();
                                        finish();
                            });
                        }
                } else {
                    showToast(jsonResponse.get("text").getAsString());
                }
            } catch (Exception ex) {
                LogUtils.printLog(TAG, " onHttpSuccess Exception : " + ex.getMessage());
            }
        }
    }

    /**
     * Clears the pending payment record every time the screen becomes visible, including on return
     * from another activity.
     */
    @Override
    protected void onStart() {
        AppController.get().setCheckoutData(null);
        super.onStart();
    }

    /**
     * Handles HTTP error responses by parsing the error body as an ErrorModel. Coupon errors go to
     * the coupon row as FAILED with the server text; the other types show a toast. If parsing
     * fails, the generic retry message is shown.
     */
    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> result) {
        if (result.type.equalsIgnoreCase("getAddresses") || result.type.equalsIgnoreCase("checkout")
                || result.type.equalsIgnoreCase("updateCheckout") || result.type.equalsIgnoreCase("saveOrder")
                || result.type.equalsIgnoreCase("getShippingOptions")) {
            dismissProgress();
            try {
                String response = result.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(response, ErrorModel.class);
                showToast(errorModel.getText());
            } catch (Exception ex) {
                showToast(getResources().getString(R.string.error_try_again));
            }
        } else if (result.type.equalsIgnoreCase("applyCoupon")) {
            dismissProgress();
            try {
                String response = result.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(response, ErrorModel.class);
                cartAdapter.changeCouponViewType(UtilsVariable.CouponViewType.FAILED, errorModel.getText());
            } catch (Exception ex) {
                showToast(getResources().getString(R.string.error_try_again));
            }
        } else if (result.type.equalsIgnoreCase("removeSelectedCoupon")) {
            dismissProgress();
            try {
                String response = result.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(response, ErrorModel.class);
                showToast(errorModel.getText());
            } catch (Exception ex) {
                showToast(getResources().getString(R.string.error_try_again));
            }
        } else if (result.type.equalsIgnoreCase("initiatePayment")) {
            dismissProgress();
            try {
                String response = result.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(response, ErrorModel.class);
                showToast(errorModel.getText());
            } catch (Exception ex) {
                showToast(getResources().getString(R.string.error_try_again));

            }
        }
    }

    /**
     * Transport failures for every request type this screen sends end in the same generic retry
     * toast.
     */
    @Subscribe
    public void onHttpFailure(ApiFailureListener result) {
        if (result.type.equalsIgnoreCase("getAddresses") || result.type.equalsIgnoreCase("checkout")
                || result.type.equalsIgnoreCase("updateCheckout") || result.type.equalsIgnoreCase("applyCoupon")
                || result.type.equalsIgnoreCase("removeSelectedCoupon") || result.type.equalsIgnoreCase("saveOrder")||result.type.equalsIgnoreCase("initiatePayment")
                || result.type.equalsIgnoreCase("getShippingOptions")) {
            dismissProgress();
            showToast(getResources().getString(R.string.error_try_again));
        }
    }

    /**
     * The sheet preselects the item's current address id, or "" when there is none. Picking an
     * address sends updateAddress for that cart item and closes the sheet; the size check skips
     * the update if the list has since become shorter. "Add address" opens AddNewAddressActivity
     * and closes the sheet without awaiting a result.
     */
    private void showBottomAddressDialog(ArrayList<SavedAddress> addressLists, int position) {
        View bottomSheetDialog = getLayoutInflater().inflate(R.layout.bottom_dialog_delivery_address, null);
        RecyclerView rvBottomDialogAddress = bottomSheetDialog.findViewById(R.id.recyclerView_checkoutBottom_addresses);
        Button buttonAddAddress = bottomSheetDialog.findViewById(R.id.button_checkoutBottom_addAddress);

        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(bottomSheetDialog);
        dialog.show();

        SavedAddress currentAddress = productList.get(position).getDeliveryAddress();
        String addressID = (currentAddress != null) ? currentAddress.getAddressId() != null ? currentAddress.getAddressId() : "" : "";
        RvBottomAddressAdapter rvAdapter = new RvBottomAddressAdapter(this, addressID, addressLists, (addressModel, pos) -> {
            if (productList.size() > position) {
                CartItem cartItem = productList.get(position);
                updateAddress(cartItem, addressModel.getAddressId(), position);
                dialog.dismiss();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvBottomDialogAddress.setHasFixedSize(true);
        rvBottomDialogAddress.setLayoutManager(layoutManager);
        rvBottomDialogAddress.setAdapter(rvAdapter);
        rvAdapter.notifyDataSetChanged();

        buttonAddAddress.setOnClickListener(v -> {
            Intent addressIntent = new Intent(this, AddNewAddressActivity.class);
            addressIntent.putExtra("calling_activity", callingActivity);
            startActivity(addressIntent);
            dialog.dismiss();
        });
    }

    /**
     * Builds the per-item shipping sheet. A tapped option is only remembered in
     * selectedShippingID, and the verification checkbox is set from saved state and the item's
     * flags. Nothing is sent until Done, which sends one updateShippingOption when something
     * changed.
     */
    private void showBottomShippingOptionDialog(ShippingOptionResponse.DataDTO dataDTO, int pos) {
        View bottomSheetDialog = getLayoutInflater().inflate(R.layout.bottom_dialog_ship_option, null);
        RecyclerView rvBottomShippingOption = bottomSheetDialog.findViewById(R.id.recyclerView_checkoutBottom_shipping_option);
        CheckBox rvBottomInspectionFeeCheckbox = bottomSheetDialog.findViewById(R.id.checkBox_checkout_verification);
        TextView  doneBtn = bottomSheetDialog.findViewById(R.id.tv_done_btn);

        TextView  tvPickuplocation = bottomSheetDialog.findViewById(R.id.textview_pickup_location);
        ImageView  infoPhysicalInspection = bottomSheetDialog.findViewById(R.id.info_physical_inspection);
        LinearLayout view_checkout_productVerification = bottomSheetDialog.findViewById(R.id.view_checkout_productVerification);


        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(bottomSheetDialog);
        dialog.show();

        final CartItem item = productList.get(pos);
        ShippingModel shippingModel = item.getShippingModel() ;
        // Reset so a tap left over from an earlier sheet does not carry into this one.
        selectedShippingID = "";


        if(shippingModel!=null){
            // Seeds the checkbox from the saved verify request. Values other than "0" or "1" leave
            // the layout default.
            if(shippingModel.getVerifyRequest().equals("0")){
                rvBottomInspectionFeeCheckbox.setChecked(false);
            }else if(shippingModel.getVerifyRequest().equals("1")){
                rvBottomInspectionFeeCheckbox.setChecked(true);
            }
        }

        Log.d("testSet","getShowPhysicalCheck: "+item.getShowPhysicalCheck()+
                "getPhysicalCheckIsMandatory: "+item.getPhysicalCheckIsMandatory());

        // A show flag of 0 hides the whole verification row, and 1 makes the checkbox visible.
        // Null leaves the layout as inflated.
        if(item.getShowPhysicalCheck()!=null){
            if(item.getShowPhysicalCheck()==0){
                view_checkout_productVerification.setVisibility(View.GONE);
            }else if(item.getShowPhysicalCheck()==1){
                rvBottomInspectionFeeCheckbox.setVisibility(View.VISIBLE);
            }
        }

        // The mandatory flag wins over the saved choice. A value of 1 forces the box on and locks
        // it. A value of 0 unlocks it and keeps the saved verify request. Null leaves the saved
        // state alone.
        if(item.getPhysicalCheckIsMandatory()!=null){
            if(item.getPhysicalCheckIsMandatory()==0){
                rvBottomInspectionFeeCheckbox.setEnabled(true);
                rvBottomInspectionFeeCheckbox.setChecked(shippingModel != null && "1".equals(shippingModel.getVerifyRequest()));
            }else if(item.getPhysicalCheckIsMandatory()==1){
                rvBottomInspectionFeeCheckbox.setEnabled(false);
                rvBottomInspectionFeeCheckbox.setChecked(true);
            }
        }

        // A null model or null option id gives "", so no option is preselected.
        String shippingID = (shippingModel!=null) ? shippingModel.getShippingOptId()!=null ?
                shippingModel.getShippingOptId() : "" : "";

        // The callback only records the chosen id; the request waits for Done.
        RvBottomShippingOptionAdapter rvAdapter = new RvBottomShippingOptionAdapter(this, shippingID,
                dataDTO.getShippingoptions(), (shippingModel1, pos1) -> {
            if (productList.size() > pos) {
                CartItem cartItem = productList.get(pos);
                selectedShippingID = shippingModel1.getId();
            }
        });

        infoPhysicalInspection.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                new SimpleTooltip.Builder(CheckoutActivity.this)
                        .anchorView(v)
                        .text("Verification is chargeable for buyers and the verification cost is not refundable. even if the buyer doesn't need the product . ")
                        .gravity(Gravity.TOP)
                        .animated(false)
                        .transparentOverlay(true)
                        .backgroundColor(getResources().getColor(R.color.darkGray))
                        .cornerRadius(getResources().getDimension(R.dimen.simpletooltip_corner_radius))
                        .margin( getResources().getDimension(R.dimen.simpletooltip_margin))
                        .modal(true)
                        .textColor(getResources().getColor(R.color.whiteColor))
                        .arrowColor(getResources().getColor(R.color.darkGray))
                        .build()
                        .show();
            }
        });

        // This listener is attached after the checkbox has been seeded, so the seeding does not
        // open the popup. Only a change to checked opens it, so the popup's own unchecking does
        // not reopen it.
        rvBottomInspectionFeeCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                showConfirmationPopup(rvBottomInspectionFeeCheckbox);
            }
        });

        tvPickuplocation.setText(dataDTO.getPickupLocation());


        doneBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                CartItem cartItem = productList.get(pos);

                // The checkbox state maps to "1" when ticked and "0" otherwise, matching the saved
                // model's string form.
                String verifyRequest="0";
                if(rvBottomInspectionFeeCheckbox.isChecked()){
                    verifyRequest = "1";
                }else{
                    verifyRequest="0";
                }

                // Only update when the verification choice or the chosen shipping option changed
                if(!verifyRequest.equals(cartItem.getShippingModel().getVerifyRequest()) ||
                        (!selectedShippingID.isEmpty() &&
                                !Objects.equals(selectedShippingID, cartItem.getShippingModel().getShippingOptId()))){

                    // Example: saved verify "0" and option "7", the user ticks the box and picks
                    // no option. "1" differs from "0", so the update is sent with an empty id,
                    // which means no shipping_opt_id is included.
                    updateShippingOption(cartItem, selectedShippingID, pos , verifyRequest);
                }
                selectedShippingID="";
                dialog.dismiss();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvBottomShippingOption.setHasFixedSize(true);
        rvBottomShippingOption.setLayoutManager(layoutManager);
        rvBottomShippingOption.setAdapter(rvAdapter);
        rvAdapter.notifyDataSetChanged();

    }

    /**
     * Only the cancel action has a handler here: it unticks the box and dismisses the alert.
     */
    private void showConfirmationPopup(CheckBox rvBottomInspectionFeeCheckbox) {

        SweetAlertHelper.showAlertDialogWithCancel(CheckoutActivity.this,
                Sweetalert.WARNING_TYPE,
                "Info!",
                "Before proceeding, please note that a physical inspection of the product may incur an additional charge. The exact amount varies for each product. The verification amount is non-refundable even if you reject or cancel the order later. This is because it's a premium service",
                "Ok",
                "Cancel",
                null,
                (sweetalert) -> {
                    rvBottomInspectionFeeCheckbox.setChecked(false);
                    sweetalert.dismissWithAnimation();
                });

    }

    /**
     * Only request 108 with RESULT_OK and data is handled. The returned billing address replaces
     * the one in checkoutData and the screen is redrawn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 108) {
            if (data != null) {
                try {
                    BillingAddress billingAddress = (BillingAddress) data.getSerializableExtra("billing_address_tag");
                    checkoutData.setBillingAddress(billingAddress);
                    updateData();
                } catch (IndexOutOfBoundsException ex) {
                    ex.getLocalizedMessage();
                }
            }
        }
    }

    /**
     * Yes sends removeSelectedCoupon if the network is available, and its result is handled in
     * onHttpGetCheckoutListSuccess; No just cancels the dialog.
     */
    private void removeCouponConfirmation(){
        new AlertDialog.Builder(this)
                .setMessage("Are you sure?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        if (AppController.get().isNetworkAvailable()) {
                            showProgress();
                            AppController.get().removeSelectedCoupon(CART_ID);
                        } else {
                            showToast(getString(R.string.no_internet));
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                }).show();
    }

    /**
     * Needs a logged-in user. Without one nothing happens, and since the progress was already
     * dismissed the screen simply stays as it is. The grand total and billing address parts go to
     * the gateway request together with the user's id and company.
     */
    private void setPayment(String transactionID){
        UserData userData = SessionController.getUser();
        if(userData!=null){

            showToast("Please wait...");

            PaymentUtils.sendOrderPaymentRequest(this, transactionID, checkoutData.getGrandTotal(), userData.getUserId(),
                    "purchase product", checkoutData.getBillingAddress().getCity(), checkoutData.getBillingAddress().getState(),
                    checkoutData.getBillingAddress().getAddress(), checkoutData.getBillingAddress().getAddress2(),
                    checkoutData.getBillingAddress().getZipcode(), userData.getCompany(),"",
                    checkoutData.getBillingAddress().getEmail(), checkoutData.getBillingAddress().getMobile());
        }
    }

    /**
     * Every startActivityForResult call from this screen gets the slide-in transition.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Returns null before the first onCreate, and afterwards whichever instance was created last,
     * even if it has finished.
     */
    public static CheckoutActivity getInstance(){
        return checkoutActivity;
    }

    /**
     * The position is ignored. The stored label is compared case-insensitively with paymentList[0]
     * when the order is placed.
     */
    @Override
    public void onPaymentTypeSelected(String type, int pos) {
         paymentType = type;
    }
}
