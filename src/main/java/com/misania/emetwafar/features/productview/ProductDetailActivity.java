/*
 * Shows one product's details, fetched by the product id passed in the launching intent. Loads run
 * through the app controller, and replies come back to the @Subscribe handlers filtered by a type
 * string. Those handlers move the screen between loading, loaded and error states through
 * updateViews. Once details arrive, initProductView fills the price, stock, warranty,
 * specification and image slider views. It also wires the wish, add-to-cart and buy-now buttons,
 * which check the quantity field against available stock before sending requests whose replies
 * return through the same handlers. A timer auto-advances the image slider, an AsyncTask saves a
 * remote file locally and opens it as a PDF, and pressing back hands the wishlist flag and list
 * position to the caller.
 */
package com.misania.emetwafar.features.productview;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.activity.WebViewActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.databinding.ActivityProductDetailBinding;
import com.misania.emetwafar.features.checkout.CheckoutActivity;
import com.misania.emetwafar.features.mycart.MyCartActivity;
import com.misania.emetwafar.listener.ActivityConstants;
import com.misania.emetwafar.model.Product;
import com.misania.emetwafar.model.ProductSpec;
import com.misania.emetwafar.model.SliderImage;
import com.misania.emetwafar.model.Warranty;
import com.misania.emetwafar.responsemodel.CheckoutResponse;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.ProductDetailsResponse;
import com.misania.emetwafar.utils.FileUtils;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.utils.PermissionUtils;
import com.misania.emetwafar.view.RecyclerViewMarginDividerItemDecoration;
import com.sk.icode.errorview.ErrorView;
import com.squareup.otto.Subscribe;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the click listener for the two back buttons and the two quantity buttons registered in
 * initialize; onClick has no case for the share button, so its clicks only hide the keyboard.
 */
public class ProductDetailActivity extends BaseActivity<ActivityProductDetailBinding> implements View.OnClickListener {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * continue the download after the user answers.
     */
    private static final int PERMISSION_REQUEST_WRITE_STORAGE = 112;
    private final String TAG = "ProductDetailActivity";
    /**
     * The product id is read from the intent and sent with every detail request; downloadTDSUrl
     * starts empty and is filled only when the technical-sheet button is tapped.
     */
    private String SELECTED_PRODUCT_ID, downloadTDSUrl = "";
    /**
     * Position of this product in the caller's list, -1 when the extra is absent; it is returned
     * unchanged in onBackPressed.
     */
    private int SELECTED_POSITION;
    ViewGroup dataView;
    /**
     * Static reference to the most recently created instance, set in onCreate and handed out by
     * getInstance so other code can reach notifyDataSetChange.
     */
    private static ProductDetailActivity productDetailActivity;
    /**
     * Null until the first successful detail response; the wish click listener, the wish error
     * handlers, the quantity buttons and onBackPressed read it.
     */
    private ProductDetailsResponse.ProductDetail productDetail;
    /**
     * One indicator dot per slider page, rebuilt each time updateImageViewer runs; the page
     * listener indexes it by the selected position.
     */
    private ImageView[] dots;
    ImageButton imQtyDown, imQtyUp, ibWish;
    Button btnAddToCart, btnBuyNow, btnDownloadTDS;
    ViewGroup warrantyView;
    ViewPager viewPagerImage;
    LinearLayout sliderDotspanel;
    TextView tvPrice, tvOffer, tvDate, tvCategory, tvProductName, tvDescription,
            tvCode, tvSellerId, tvInStock, tvWeight, tvWarrantyDays, tvLocation, viewNotAvailable, viewOutOfStock;
    EditText etQuantity;
    AppCompatSpinner spinnerWarranty;
    RecyclerView rvSpecification;
    ErrorView errorView;
    /**
     * Index of the next page the auto-swipe moves to. Being static, its value carries over between
     * loads and instances; the swipe runnable wraps it back to 0 once it reaches the image count.
     */
    private static int currentImage = 0;
    CheckBox cbNeedWarranty;

    /**
     * Set by notifyDataSetChange and consumed once in onRestart, so a flagged change triggers a
     * single reload.
     */
    private boolean isRefreshPage = false;
    /**
     * At most one slider timer is kept: updateImageViewer cancels the old one before scheduling a
     * new one, and onDestroy cancels the last.
     */
    private Timer swipeTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up before the first load, because loadProductDetail immediately toggles
        // errorView and dataView through updateViews.
        initialize();
        try {
            // A missing product id extra leaves the field null, and the detail request is then
            // sent with that null id.
            SELECTED_PRODUCT_ID = getIntent().getStringExtra("product_id_tag");
            SELECTED_POSITION = getIntent().getIntExtra("position_tag", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        productDetailActivity = this;
        // The instance is published before loading starts, so a caller of getInstance can flag a
        // refresh while the first request is still in flight.
        loadProductDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The session refresh flag is cleared right after reloading, so later resumes do not fetch
        // the product again until someone sets it anew.
        if (SessionController.getRefreshMode()) {
            loadProductDetail();
            SessionController.setRefreshMode(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the TimerTask from posting further swipes to a pager whose activity is being torn
        // down.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Looks up every view from the binding root; the two back buttons, the share button and both
     * quantity buttons send their clicks to onClick.
     */
    private void initialize() {
        imQtyDown = (ImageButton) getBinding().getRoot().findViewById(R.id.imageButton_productDetail_QtyDown);
        imQtyUp = (ImageButton) getBinding().getRoot().findViewById(R.id.imageButton_productDetail_QtyUp);
        getBinding().getRoot().findViewById(R.id.imageButton_productDetail_backBase).setOnClickListener(this);
        getBinding().getRoot().findViewById(R.id.imageButton_productDetail_back).setOnClickListener(this);
        getBinding().getRoot().findViewById(R.id.imageButton_productDetail_share).setOnClickListener(this);
        imQtyDown.setOnClickListener(this);
        imQtyUp.setOnClickListener(this);

        tvDate = (TextView) getBinding().getRoot().findViewById(R.id.textView_productDetail_date);
        tvCategory = (TextView) getBinding().getRoot().findViewById(R.id.textView_productDetail_category);
        tvProductName = (TextView) getBinding().getRoot().findViewById(R.id.textView_productDetail_name);
        tvDescription = (TextView) getBinding().getRoot().findViewById(R.id.textView_productDetail_description);
        tvCode = (TextView) getBinding().getRoot().findViewById(R.id.textView_productDetail_code);
        tvPrice = (TextView) getBinding().getRoot().findViewById(R.id.textView_productDetail_amount);
        tvOffer = (TextView) getBinding().getRoot().findViewById(R.id.textView_productDetail_offer);
        tvSellerId = (TextView) getBinding().getRoot().findViewById(R.id.textView_productDetail_sellerId);
        tvInStock = (TextView) getBinding().getRoot().findViewById(R.id.textView_productDetail_stock);
        tvWeight = (TextView) getBinding().getRoot().findViewById(R.id.textView_productDetail_weight);
        tvLocation = (TextView) getBinding().getRoot().findViewById(R.id.textView_productDetail_location);
        tvWarrantyDays = (TextView) getBinding().getRoot().findViewById(R.id.textView_productDetail_warrantyDays);
        viewNotAvailable = (TextView) getBinding().getRoot().findViewById(R.id.textView_productDetail_notAvailable);
        viewOutOfStock = (TextView) getBinding().getRoot().findViewById(R.id.textView_productDetail_out_of_stock);
        cbNeedWarranty = (CheckBox) getBinding().getRoot().findViewById(R.id.checkBox_productDetail_warrantyNeed);
        etQuantity = (EditText) getBinding().getRoot().findViewById(R.id.editText_productDetail_Qty);
        spinnerWarranty = (AppCompatSpinner) getBinding().getRoot().findViewById(R.id.spinner_productDetail_warranty);
        btnBuyNow = (Button) getBinding().getRoot().findViewById(R.id.button_productDetail_buyNow);
        btnAddToCart = (Button) getBinding().getRoot().findViewById(R.id.button_productDetail_addToCart);
        btnDownloadTDS = (Button) getBinding().getRoot().findViewById(R.id.button_productDetail_download);
        rvSpecification = (RecyclerView) getBinding().getRoot().findViewById(R.id.recyclerView_productDetail_specification);
        errorView = (ErrorView) getBinding().getRoot().findViewById(R.id.errorView);
        ibWish = (ImageButton) getBinding().getRoot().findViewById(R.id.imageButton_productDetail_wish);
        dataView = (ViewGroup) getBinding().getRoot().findViewById(R.id.view_productDetail);
        warrantyView = (ViewGroup) getBinding().getRoot().findViewById(R.id.view_productDetail_warrantyList);

        viewPagerImage = (ViewPager) getBinding().getRoot().findViewById(R.id.viewPager_productDetail_images);
        sliderDotspanel = (LinearLayout) getBinding().getRoot().findViewById(R.id.layout_sliderDots);
    }

    @Override
    protected ActivityProductDetailBinding bindingInflater(LayoutInflater inflater) {
        return ActivityProductDetailBinding.inflate(inflater);
    }

    /**
     * Switches to the loading state and requests details with the current session cart id; the
     * reply arrives under type "getProductDetail". Without a network connection it shows the
     * no-internet error view with retry hidden.
     */
    private void loadProductDetail() {
        if (AppController.get().isNetworkAvailable()) {
            updateViews(1);
            AppController.get().getProductDetail(SELECTED_PRODUCT_ID, SessionController.getCartId());
        } else {
            setErrorView(getString(R.string.no_internet), "", false, R.drawable.network_error);
        }
    }

    private void setErrorView(String title, String subTitle, boolean isRetryVisible, int imageResource) {
        // Content is hidden and the error view is shown first, so the configured title and image
        // appear in place of the product.
        updateViews(3);
        errorView.setConfig(ErrorView.Config.create()
                .title(title)
                .subtitle(subTitle)
                .retryVisible(isRetryVisible)
                .image(imageResource)
                .build());

        // The retry listener is set on every call; whether users can reach it depends only on
        // isRetryVisible, and it reruns the full detail load.
        errorView.setOnRetryListener(() -> {
            loadProductDetail();
        });
    }

    // 1 = loading, 4 = loaded, 3 = error
    private void updateViews(int flagStatus) {
        // Any value other than 1, 3 or 4 falls through the switch and leaves every view as it was.
        switch (flagStatus) {
            case 1:
                // The progress indicator is shown while both the content and the error view stay
                // hidden, so only the indicator is visible during a request.
                showProgress();
                errorView.setVisibility(View.GONE);
                dataView.setVisibility(View.GONE);
                break;
            case 4:
                dismissProgress();
                dataView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                break;
            case 3:
                dismissProgress();
                dataView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Subscribe
    public void onHttpGetProductDetailsSuccess(ApiSuccessListener<ProductDetailsResponse> arg) {
        // Every subscriber of this payload type receives each post, so the type string picks out
        // replies to the detail request alone.
        if (arg.type.equalsIgnoreCase("getProductDetail")) {
            ProductDetailsResponse detailsResponse = arg.response.body();
            if (detailsResponse != null && detailsResponse.getStatus()) {
                productDetail = detailsResponse.getProductDetail();
                // A missing or empty available quantity is replaced with "1", so the quantity
                // buttons and the cart checks treat the product as having one unit in stock.
                if (productDetail.getAvailableQuantity() == null || TextUtils.isEmpty(productDetail.getAvailableQuantity())) {
                    productDetail.setAvailableQuantity(String.valueOf(1));
                }
                initProductView(productDetail);
            } else if (detailsResponse != null && detailsResponse.getText() != null && !TextUtils.isEmpty(detailsResponse.getText())) {
                setErrorView(detailsResponse.getText(), "", false, R.drawable.bad_gateway);
            } else {
                setErrorView("No Detail found!", "", false, R.drawable.no_product);
            }
        }
    }

    @Subscribe
    public void onHttpWishChangeSuccess(ApiSuccessListener<JsonObject> arg) {
        // Wish and cart replies share this JsonObject payload type, so the type string selects the
        // branch.
        if (arg.type.equalsIgnoreCase("addToWish_detailPage")) {
            try {
                JsonObject jsonObject = arg.response.body();
                // Reads status, data and text from the body; a null body or a missing member
                // throws and is only logged, so the wish icon keeps the state set by the click
                // listener.
                if (jsonObject.get("status").getAsBoolean()) {
                    // The add branch takes the new wishlist total from data.wish_total and stores
                    // it in the session as is.
                    JsonObject objectProduct = jsonObject.get("data").getAsJsonObject().get("product").getAsJsonObject();
                    int wishTotal = jsonObject.get("data").getAsJsonObject().get("wish_total").getAsInt();

                    Gson gson = new Gson();
                    Product selectedProduct = gson.fromJson(objectProduct, Product.class);
                    // The flag returned by the server becomes the stored state, replacing the
                    // guess the click listener showed on the icon.
                    productDetail.setIsInWishlist(selectedProduct.getIsWishlist());
                    ibWish.setSelected(productDetail.getIsInWishlist() == 1);
                    SessionController.setWishQuantity(wishTotal);
                    showToast(jsonObject.get("text").getAsString());
                } else {
                    showToast(jsonObject.get("text").getAsString());
                }
            } catch (Exception e) {
                LogUtils.printLog(TAG, " onHttpWishChangeSuccess Exception : " + e.getMessage());
            }
        } else if (arg.type.equalsIgnoreCase("removeFromWish_detailPage")) {
            try {
                JsonObject jsonObject = arg.response.body();
                if (jsonObject.get("status").getAsBoolean()) {
                    JsonObject objectProduct = jsonObject.get("data").getAsJsonObject().get("product").getAsJsonObject();
                    Gson gson = new Gson();
                    Product selectedProduct = gson.fromJson(objectProduct, Product.class);
                    productDetail.setIsInWishlist(selectedProduct.getIsWishlist());
                    ibWish.setSelected(productDetail.getIsInWishlist() == 1);
                    // This reply carries no total, so the session count is adjusted by one
                    // according to the returned flag: count 5 with flag 0 becomes 4, and with flag
                    // 1 becomes 6.
                    SessionController.setWishQuantity(selectedProduct.getIsWishlist() == 1 ? (SessionController.getWishQuantity() + 1) : (SessionController.getWishQuantity() - 1));
                    showToast(jsonObject.get("text").getAsString());
                } else {
                    showToast(jsonObject.get("text").getAsString());
                }
            } catch (Exception e) {
                LogUtils.printLog(TAG, " onHttpWishChangeSuccess removeFromWish Exception : " + e.getMessage());
            }
        } else if (arg.type.equalsIgnoreCase("addToCart")) {
            // The loaded state is restored first, which clears the loading state addToCart set,
            // whatever the reply says.
            updateViews(4);
            try {
                JsonObject jsonObject = arg.response.body();
                if (jsonObject.get("status").getAsBoolean()) {
                    // Only this exact text, ignoring case, turns the button into "GO TO CART" and
                    // stores cart_total; any other successful text is only shown as a toast.
                    if (jsonObject.get("text").getAsString().equalsIgnoreCase("Successfully added to cart")) {
                        int cartTotal = jsonObject.get("data").getAsJsonObject().get("cart_total").getAsInt();
                        selectedCartButton(true);
                        showToast(jsonObject.get("text").getAsString());
                        SessionController.setCartQuantity(cartTotal);
                    } else {
                        showToast(jsonObject.get("text").getAsString());
                    }
                } else {
                    showToast(jsonObject.get("text").getAsString());
                }
            } catch (Exception e) {
                LogUtils.printLog(TAG, " onHttpWishChangeSuccess removeFromWish Exception : " + e.getMessage());
            }
        }
    }

    @Subscribe
    public void onHttpGetCheckoutListSuccess(ApiSuccessListener<CheckoutResponse> arg) {
        // Opens checkout only when the reply holds at least one cart item, passing the checkout
        // data, the buy-now caller constant and the reply's cart id.
        if (arg.type.equalsIgnoreCase("buyNow")) {
            CheckoutResponse checkoutResponse = arg.response.body();
            updateViews(4);
            if (checkoutResponse != null && checkoutResponse.getStatus()) {
                if (checkoutResponse.getCheckoutData().getCartItems() != null && checkoutResponse.getCheckoutData().getCartItems().size() > 0) {
                    Intent intent = new Intent(ProductDetailActivity.this, CheckoutActivity.class);
                    intent.putExtra("checkout_tag", checkoutResponse.getCheckoutData());
                    intent.putExtra("calling_activity", ActivityConstants.ACTIVITY_BUYNOW);
                    intent.putExtra("buy_now_tag", checkoutResponse.getCheckoutData().getCartId());
                    startActivity(intent);
                } else {
                    showToast(getResources().getString(R.string.error_try_again));
                }
            } else if (checkoutResponse != null && checkoutResponse.getText() != null && !TextUtils.isEmpty(checkoutResponse.getText())) {
                showToast(checkoutResponse.getText());
            } else {
                showToast(getResources().getString(R.string.error_try_again));
            }
        }
    }

    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> arg) {
        // Error bodies are parsed into ErrorModel; a failed detail load replaces the content with
        // an error view, while failed cart or buy-now calls keep the product visible and show a
        // toast.
        if (arg.type.equalsIgnoreCase("getProductDetail") || arg.type.equalsIgnoreCase("addToCart") || arg.type.equalsIgnoreCase("buyNow")) {
            try {
                String resp = arg.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(resp, ErrorModel.class);

                if (arg.type.equalsIgnoreCase("getProductDetail")) {
                    setErrorView(errorModel.getText(), "", false, R.drawable.bad_gateway);
                } else {
                    updateViews(4);
                    showToast(errorModel.getText());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If the error body cannot be read or parsed, the retry error view replaces the
                // content for all three request types, including cart and buy-now.
                setErrorView(getResources().getString(R.string.error_try_again), getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
            }
        } else if (arg.type.equalsIgnoreCase("addToWish_detailPage") || arg.type.equalsIgnoreCase("removeFromWish_detailPage")) {
            updateViews(4);
            try {
                String resp = arg.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(resp, ErrorModel.class);
                // Puts the wish icon back to the last confirmed state, undoing the immediate
                // toggle made in the click listener.
                ibWish.setSelected(productDetail.getIsInWishlist() == 1);
                showToast(errorModel.getText());
            } catch (Exception e) {
                e.printStackTrace();
                showToast(getResources().getString(R.string.error_try_again));
            }
        }
    }

    @Subscribe
    public void onHttpFailure(ApiFailureListener arg) {
        // Handles calls that got no HTTP response: a detail load shows the retry view, cart and
        // buy-now show a toast, and wish calls also restore the icon.
        if (arg.type.equalsIgnoreCase("getProductDetail")) {
            setErrorView(getResources().getString(R.string.error_try_again), getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
        } else if (arg.type.equalsIgnoreCase("addToCart") || arg.type.equalsIgnoreCase("buyNow")) {
            updateViews(4);
            showToast(getResources().getString(R.string.error_try_again));
        } else if (arg.type.equalsIgnoreCase("addToWish_detailPage") || arg.type.equalsIgnoreCase("removeFromWish_detailPage")) {
            updateViews(4);
            ibWish.setSelected(productDetail.getIsInWishlist() == 1);
            showToast(getResources().getString(R.string.error_try_again));
        }
    }

    /**
     * The button's selected state doubles as the in-cart flag that the add-to-cart click listener
     * reads to decide between adding and opening the cart.
     */
    private void selectedCartButton(boolean isSelected) {
        btnAddToCart.setSelected(isSelected);
        btnAddToCart.setText(isSelected ? "GO TO CART" : "ADD TO CART");
    }

    /**
     * The parameter shadows the field; the button listeners below capture this parameter, while
     * the wish listener reads the field through the outer instance. The whole body runs in one
     * try, so an exception part-way leaves the remaining views unset and is only printed.
     */
    private void initProductView(ProductDetailsResponse.ProductDetail productDetail) {
        try {
            updateViews(4);
            updateImageViewer(productDetail.getSliderImages());

            // The technical-sheet button is shown only when a URL is present, and its click opens
            // the URL in WebViewActivity rather than starting the local download.
            if (productDetail.getTechSpecUrl() != null && !TextUtils.isEmpty(productDetail.getTechSpecUrl())) {
                btnDownloadTDS.setVisibility(View.VISIBLE);
                btnDownloadTDS.setOnClickListener(view -> {
                    downloadTDSUrl = productDetail.getTechSpecUrl();
                    Intent intent = new Intent(ProductDetailActivity.this, WebViewActivity.class);
                    intent.putExtra("pdf_tag", downloadTDSUrl);
                    startActivity(intent);
                });
            }

            // Shows today's device date in month-day-year order, not a value taken from the
            // product.
            String dateStr = new SimpleDateFormat("MM-dd-yyyy").format(new Date());
            ibWish.setSelected(productDetail.getIsInWishlist() == 1);

            selectedCartButton(productDetail.getIsInCart() == 1);

            // Availability is applied first: 0 shows the not-available label and hides both
            // buttons, 1 shows them.
            if (productDetail.getIsAvailable() != null) {
                viewNotAvailable.setVisibility(productDetail.getIsAvailable() == 0 ? View.VISIBLE : View.GONE);
                btnBuyNow.setVisibility(productDetail.getIsAvailable() == 1 ? View.VISIBLE : View.GONE);
                btnAddToCart.setVisibility(productDetail.getIsAvailable() == 1 ? View.VISIBLE : View.GONE);
                viewOutOfStock.setVisibility(View.GONE);
            }

            // The stock flag runs second, so when both flags are present it decides button
            // visibility and always hides the not-available label. Example: available 0 and
            // out-of-stock 0 leaves both buttons visible.
            if (productDetail.getIsOutOfStock() != null) {
                viewNotAvailable.setVisibility(View.GONE);
                viewOutOfStock.setVisibility(productDetail.getIsOutOfStock() == 1 ? View.VISIBLE : View.GONE);
                imQtyDown.setEnabled(productDetail.getIsOutOfStock() != 1);
                imQtyUp.setEnabled(productDetail.getIsOutOfStock() != 1);

                btnBuyNow.setVisibility(productDetail.getIsOutOfStock() == 0 ? View.VISIBLE : View.GONE);
                btnAddToCart.setVisibility(productDetail.getIsOutOfStock() == 0 ? View.VISIBLE : View.GONE);
            }

            tvDate.setText(dateStr);
            tvCategory.setText(productDetail.getCategoryName());
            tvProductName.setText(productDetail.getProductName());
            tvDescription.setText(productDetail.getProductDesc());
            tvWarrantyDays.setText(productDetail.getNormalWarranty());

            // The warranty text turns red only for this literal, compared ignoring case; every
            // other text is green.
            if (productDetail.getNormalWarranty().equalsIgnoreCase("NO WARRANTY AVAILABLE")) {
                tvWarrantyDays.setTextColor(getResources().getColor(R.color.redColor));
            } else {
                tvWarrantyDays.setTextColor(getResources().getColor(R.color.greenColor));
            }
            tvCode.setText(convertCodeText(productDetail.getProductCode()));

            // A non-empty offer other than "0" becomes the displayed price, with the original
            // shown struck through next to the discount. Example: offer "80", price "100",
            // discount "20" gives "Price: 80 SAR" and "100 SAR   20% Offer".
            if (!TextUtils.isEmpty(productDetail.getOfferPrice()) && !productDetail.getOfferPrice().equalsIgnoreCase("0")) {
                tvPrice.setText(convertPriceText(productDetail.getOfferPrice()));
                tvOffer.setText(convertOfferText(productDetail.getProductPrice(), productDetail.getDiscount()));
                tvOffer.setVisibility(View.VISIBLE);
            } else {
                tvPrice.setText(convertPriceText(productDetail.getProductPrice()));
                tvOffer.setVisibility(View.GONE);
            }

            // Seller, stock and weight share one label-plus-bold-value formatter.
            tvSellerId.setText(convertSellerIdText("Seller ID :", productDetail.getSupplier()));
            tvInStock.setText(convertSellerIdText("In Stock :", productDetail.getAvailableQuantity()));
            tvWeight.setText(convertSellerIdText("Weight :", productDetail.getWeight()));
            tvLocation.setText(productDetail.getCountry());

            ibWish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppController.get().isNetworkAvailable()) {
                        // Flips the icon before the request is sent; the success or error handlers
                        // later set it from the server's flag or restore it.
                        ibWish.setSelected(ProductDetailActivity.this.productDetail.getIsInWishlist() == 1 ? false : true);
                        Map<String, String> map = new HashMap<>();
                        map.put("product_id", productDetail.getProductId());
                        AppController.get().addToWish(map, "detailPage", 0);
                    } else {
                        showToast(getString(R.string.no_internet));
                        ibWish.setSelected(ProductDetailActivity.this.productDetail.getIsInWishlist() == 1 ? true : false);
                    }
                }
            });

            // A selected button means the product is already in the cart, so the click opens the
            // cart screen instead of sending another add request.
            btnAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!btnAddToCart.isSelected()) {
                        addToCart(productDetail);
                    } else {
                        startActivity(new Intent(ProductDetailActivity.this, MyCartActivity.class));
                    }
                }
            });

            btnBuyNow.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    buyNow(productDetail);
                }
            });

            // Specifications and warranties are shown only when their lists are non-empty;
            // otherwise their views keep whatever visibility they already had.
            if (productDetail.getProductSpecs() != null && !productDetail.getProductSpecs().isEmpty()) {
                setDescriptionRecyclerView(productDetail.getProductSpecs());
            }

            if (productDetail.getWarranties() != null && !productDetail.getWarranties().isEmpty()) {
                setWarrantyList(productDetail.getWarranties());
            }

            // The spinner starts hidden and disabled unless the checkbox is already checked.
            spinnerWarranty.setEnabled(cbNeedWarranty.isChecked());
            spinnerWarranty.setVisibility(cbNeedWarranty.isChecked() ? View.VISIBLE : View.GONE);

            cbNeedWarranty.setOnCheckedChangeListener((compoundButton, b) -> {
                try {
                    spinnerWarranty.setVisibility(b ? View.VISIBLE : View.GONE);
                    // Each toggle resets the spinner to the placeholder at position 0, so
                    // addToCart and buyNow reject a checked box until a real warranty is picked.
                    spinnerWarranty.setSelection(0);
                    spinnerWarranty.setEnabled(b);
                    Warranty selectedWarranty = (Warranty) spinnerWarranty.getSelectedItem();
                } catch (Exception e) {
                    LogUtils.printLog(TAG, " Number exception : " + e.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no slider images the product's main image becomes the only slide; with neither, the
     * method returns and leaves the pager, dots and timer as they were.
     */
    private void updateImageViewer(List<SliderImage> images) {
        if (images == null || images.isEmpty()) {
            // Fall back to the product's main image when there are no slider images
            if (productDetail.getImageUrl() != null && !TextUtils.isEmpty(productDetail.getImageUrl())) {
                // The response list, when non-null but empty, is filled in place rather than
                // replaced.
                images = images == null ? new ArrayList<>() : images;
                SliderImage selectedImage = new SliderImage();
                selectedImage.setDefault("0");
                selectedImage.setImageId("0");
                selectedImage.setProductId(productDetail.getProductId());
                selectedImage.setImageUrl(productDetail.getImageUrl());
                images.add(selectedImage);
            } else {
                return;
            }
        }
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(ProductDetailActivity.this, images);
        viewPagerImage.setAdapter(imagePagerAdapter);

        // One dot per page; the list is non-empty by this point, so dots[0] exists and starts as
        // the active dot.
        final int dotCount = imagePagerAdapter.getCount();
        dots = new ImageView[dotCount];

        sliderDotspanel.removeAllViews();
        for (int i = 0; i < dotCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nonactive_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);

            sliderDotspanel.addView(dots[i], params);
        }

        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
        // Earlier listeners are removed so that repeated loads do not stack dot updaters that
        // point at old dot arrays.
        viewPagerImage.clearOnPageChangeListeners();
        viewPagerImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int i, float v, int i1) { }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset to inactive before the selected one is marked, so exactly one
                // dot shows as active.
                for (int i = 0; i < dotCount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.nonactive_dot));
                }
                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
            }

            @Override public void onPageScrollStateChanged(int i) { }
        });

        // The Handler binds to the looper of the thread running this method; the timer thread only
        // posts the runnable, and the pager is moved from that handler's thread.
        final Handler handler = new Handler();
        final List<SliderImage> finalImages = images;
        final Runnable Update = new Runnable() {
            public void run() {
                // Wraps the shared index: with 3 images it moves to 0, 1, 2, then resets to 0 on
                // the next tick.
                if (currentImage >= finalImages.size()) {
                    currentImage = 0;
                }
                viewPagerImage.setCurrentItem(currentImage++, true);
            }
        };
        // Cancelling the previous timer before replacing it keeps a reload from running two swipe
        // schedules at once.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        swipeTimer = new Timer();
        // The first swipe comes 5000 ms after scheduling and then every 3000 ms until the timer is
        // cancelled.
        swipeTimer.schedule(new TimerTask() {
            @Override public void run() {
                handler.post(Update);
            }
        }, 5000, 3000);
    }

    @Override
    public void onClick(View v) {
        // The soft keyboard is hidden before any button action, including the back buttons.
        hideSoftKeyboard();
        switch (v.getId()) {
            case R.id.imageButton_productDetail_back:
            case R.id.imageButton_productDetail_backBase:
                onBackPressed();
                break;
            case R.id.imageButton_productDetail_QtyUp:
                try {
                    String qtyString = etQuantity.getText().toString().trim();
                    // An empty field counts as 0 and an empty stock as 1. Example: field "2" with
                    // stock "5" becomes "3", while field "5" shows the maximum-stock toast. Text
                    // that is not a number is caught and changes nothing.
                    long qty = TextUtils.isEmpty(qtyString) ? 0 : Long.parseLong(qtyString);
                    long maxQty = TextUtils.isEmpty(productDetail.getAvailableQuantity()) ? 1 : Long.parseLong(productDetail.getAvailableQuantity());

                    if (qty < maxQty) {
                        // Clearing the field and then appending leaves the cursor after the new
                        // number.
                        etQuantity.setText("");
                        etQuantity.append(String.valueOf((qty + 1)));
                    } else {
                        showToast("Maximum stock is " + productDetail.getAvailableQuantity());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imageButton_productDetail_QtyDown:
                try {
                    String qtyString = etQuantity.getText().toString().trim();
                    long qty = TextUtils.isEmpty(qtyString) ? 0 : Long.parseLong(qtyString);

                    // The quantity never drops below 1; an empty field is left empty, since it
                    // counts as 0.
                    if (qty > 1) {
                        etQuantity.setText("");
                        etQuantity.append(String.valueOf((qty - 1)));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh adapter for each load; the divider is added only when none exists, so reloads
     * do not stack dividers.
     */
    private void setDescriptionRecyclerView(List<ProductSpec> specList) {
        rvSpecification.setVisibility(View.VISIBLE);
        RvProductSpecAdapter rvProductSpecAdapter = new RvProductSpecAdapter(specList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerViewMarginDividerItemDecoration dividerItemDecoration = new RecyclerViewMarginDividerItemDecoration(this);

        if (rvSpecification.getItemDecorationCount() == 0) {
            rvSpecification.addItemDecoration(dividerItemDecoration);
        }
        rvSpecification.setHasFixedSize(true);
        rvSpecification.setLayoutManager(layoutManager);
        rvSpecification.setAdapter(rvProductSpecAdapter);
        rvSpecification.setNestedScrollingEnabled(false);
    }

    /**
     * Inserts a placeholder at index 0 into the list passed in, changing that list. Its empty
     * warranty id is never sent, because position 0 is rejected when the checkbox is checked.
     */
    private void setWarrantyList(ArrayList<Warranty> warrantyList) {
        warrantyView.setVisibility(View.VISIBLE);
        Warranty firstWarranty = new Warranty();
        firstWarranty.setWarrantyPeriod("Add additional warranty");
        firstWarranty.setProductId("");
        firstWarranty.setStatus("");
        firstWarranty.setWarrantyId("");
        firstWarranty.setWarrantyPrice("");
        warrantyList.add(0, firstWarranty);

        WarrantyArrayAdapter arrayAdapter = new WarrantyArrayAdapter(this, warrantyList);
        spinnerWarranty.setAdapter(arrayAdapter);
        spinnerWarranty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                parentView.getItemAtPosition(position).toString();
            }
            @Override public void onNothingSelected(AdapterView<?> parentView) { }
        });
    }

    /**
     * Builds "Price: <amount> SAR", with the amount red and bold and the currency bold. A null
     * amount throws inside the try; the exception is swallowed and the partly built text is
     * returned.
     */
    private SpannableStringBuilder convertPriceText(String amount) {
        SpannableStringBuilder str = new SpannableStringBuilder("Price:");
        try {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.redColor));

            str.append(" ");
            str.append(amount);
            // Span offsets are counted back from the end: for "Price: 80", length 9 minus amount
            // length 2 gives the span 7 to 9.
            str.setSpan(foregroundColorSpan, str.length() - amount.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new StyleSpan(Typeface.BOLD), str.length() - amount.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            str.append(" ");
            str.append("SAR");
            // The 3 here is the length of the "SAR" suffix just appended, so the bold span covers
            // exactly those letters.
            str.setSpan(new StyleSpan(Typeface.BOLD), str.length() - 3, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return str;
    }

    /**
     * The original price with "SAR" is struck through and bold, and the "% Offer" suffix is green.
     * Example: "100" and "20" give "100 SAR   20% Offer", with the strike over the first 7
     * characters.
     */
    private SpannableStringBuilder convertOfferText(String totalAmount, String offer) {
        String amount = totalAmount + " SAR";
        SpannableStringBuilder str = new SpannableStringBuilder(amount);
        try {
            String offerPrice = offer + "% Offer";

            ForegroundColorSpan offerColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.greenColor));

            str.setSpan(new StrikethroughSpan(), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.append("   ");
            str.append(offerPrice);
            str.setSpan(offerColorSpan, str.length() - offerPrice.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return str;
    }

    /**
     * Appends a space and the value to the label, then makes only the value bold and colored; a
     * null value throws inside the try and the label with its space is returned.
     */
    private SpannableStringBuilder convertSellerIdText(String name, String id) throws NullPointerException{
        SpannableStringBuilder str = new SpannableStringBuilder(name);
        try {
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.primaryText));
            str.append(" ");
            str.append(id);
            str.setSpan(foregroundColorSpan, str.length() - id.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(boldSpan, str.length() - id.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return str;
    }

    /**
     * Same layout as the seller formatter, with a fixed "Code :" label.
     */
    private SpannableStringBuilder convertCodeText(String code) {
        SpannableStringBuilder str = new SpannableStringBuilder("Code :");
        try {
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.primaryText));
            str.append(" ");
            str.append(code);
            str.setSpan(foregroundColorSpan, str.length() - code.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(boldSpan, str.length() - code.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return str;
    }

    /**
     * Checks run in order: empty or zero quantity, quantity above stock, warranty checked but
     * placeholder still selected, then network. Example: field "3" with stock "2" shows "Maximum
     * stock is 2". The request carries the session cart id, and the reply arrives under type
     * "addToCart".
     */
    private void addToCart(ProductDetailsResponse.ProductDetail productDetail) {
        hideSoftKeyboard();
        String qtyStr = etQuantity.getText().toString().trim();
        long enteredQuantity = TextUtils.isEmpty(qtyStr) ? 0 : Long.parseLong(qtyStr);
        long availableQuantity = TextUtils.isEmpty(productDetail.getAvailableQuantity()) ? 1 : Long.parseLong(productDetail.getAvailableQuantity());

        if (enteredQuantity == 0) {
            showToast("Please enter a valid quantity");
        } else if (availableQuantity < enteredQuantity) {
            showToast("Maximum stock is " + productDetail.getAvailableQuantity());
        } else if (cbNeedWarranty.isChecked() && spinnerWarranty.getSelectedItemPosition() == 0) {
            showToast("Please add additional warranty");
        } else if (AppController.get().isNetworkAvailable()) {
            updateViews(1);
            Map<String, String> map = new HashMap<>();
            map.put("product_id", productDetail.getProductId());
            map.put("quantity", String.valueOf(enteredQuantity));
            map.put("cart_id", SessionController.getCartId());
            // A warranty id is sent only while the checkbox is checked; the check above has
            // already ensured a real row is selected.
            if (cbNeedWarranty.isChecked()) {
                Warranty selectedWarranty = (Warranty) spinnerWarranty.getSelectedItem();
                map.put("warranty_id", selectedWarranty.getWarrantyId());
            }
            AppController.get().addToCart(map, 0);
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * Runs the same checks as addToCart but sends no cart id and does not hide the keyboard; the
     * reply arrives in onHttpGetCheckoutListSuccess under type "buyNow".
     */
    private void buyNow(ProductDetailsResponse.ProductDetail productDetail) {
        String qtyStr = etQuantity.getText().toString().trim();
        long enteredQuantity = TextUtils.isEmpty(qtyStr) ? 0 : Long.parseLong(qtyStr);
        long availableQuantity = TextUtils.isEmpty(productDetail.getAvailableQuantity()) ? 1 : Long.parseLong(productDetail.getAvailableQuantity());

        if (enteredQuantity == 0) {
            showToast("Please enter a valid quantity");
        } else if (availableQuantity < enteredQuantity) {
            showToast("Maximum stock is " + productDetail.getAvailableQuantity());
        } else if (cbNeedWarranty.isChecked() && spinnerWarranty.getSelectedItemPosition() == 0) {
            showToast("Please add additional warranty");
        } else if (AppController.get().isNetworkAvailable()) {
            updateViews(1);
            Map<String, String> map = new HashMap<>();
            map.put("product_id", productDetail.getProductId());
            map.put("quantity", String.valueOf(enteredQuantity));

            if (cbNeedWarranty.isChecked()) {
                Warranty selectedWarranty = (Warranty) spinnerWarranty.getSelectedItem();
                map.put("warranty_id", selectedWarranty.getWarrantyId());
            }

            AppController.get().buyNow(map);
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    @Override
    public void onBackPressed() {
        // The wishlist flag is added only once details have loaded; the list position is always
        // returned, so the caller can update the row at that position.
        Intent intent = new Intent();
        if (productDetail != null) {
            intent.putExtra("wished_tag", productDetail.getIsInWishlist());
        }

        intent.putExtra("position_tag", SELECTED_POSITION);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Starts the download at once when storage write permission is held; otherwise the request's
     * answer arrives in onRequestPermissionsResult.
     */
    private void checkWritePermission() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionUtils.hasPermission(this, permissions)) {
            downloadFile();
        } else {
            PermissionUtils.requestPermissions(this, permissions, PERMISSION_REQUEST_WRITE_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_WRITE_STORAGE) {
            // Only the first grant result is checked, since exactly one permission is requested
            // under this code.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile();
            } else {
                showToast("Please enable all permissions from app settings.");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The button stays disabled until onPostExecute re-enables it; the URL used is the one stored
     * by the technical-sheet click listener.
     */
    private void downloadFile() {
        btnDownloadTDS.setEnabled(false);
        new DownloadFromURL().execute(downloadTDSUrl);
    }

    /**
     * Wraps the file in a FileProvider URI, whose authority is the package name plus ".provider",
     * and grants read access so an external viewer can open it. Any exception, such as no app
     * handling PDFs, shows a toast.
     */
    public void openPDF(String path) {
        File file = new File(path);
        if (file.exists()) {
            try {
                Uri uri = FileProvider.getUriForFile(ProductDetailActivity.this, getApplicationContext().getPackageName() + ".provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/pdf");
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

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only when notifyDataSetChange set the flag, then clears it so later restarts do
        // not reload.
        if (isRefreshPage) {
            loadProductDetail();
        }
        isRefreshPage = false;
    }

    /**
     * Returns the last instance created, or null before any onCreate has run.
     */
    public static ProductDetailActivity getInstance() {
        return productDetailActivity;
    }

    /**
     * Only marks the page for reload; the fetch itself happens in the next onRestart.
     */
    public void notifyDataSetChange() {
        isRefreshPage = true;
    }

    /**
     * Inflates one item view per image and loads its URL with Glide, center-cropped, using the
     * same placeholder while loading and on error.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        Context context;
        List<SliderImage> images;
        LayoutInflater layoutInflater;

        public ImagePagerAdapter(Context context, List<SliderImage> imageList) {
            this.context = context;
            this.images = imageList;
            layoutInflater = LayoutInflater.from(this.context);
        }

        @Override public int getCount() {
            return images != null ? images.size() : 0;
        }

        /**
         * instantiateItem returns the inflated view itself, so the pager matches pages by
         * identity.
         */
        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = layoutInflater.inflate(R.layout.item_image, container, false);

            ImageView iv = itemView.findViewById(R.id.imageView_itemSlider);

            Glide.with(context)
                    .load(images.get(position).getImageUrl())
                    .apply(new RequestOptions().centerCrop()
                            .placeholder(R.drawable.ic_upload_placeholder)
                            .error(R.drawable.ic_upload_placeholder))
                    .into(iv);

            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast means the root of the item_image layout must be a FrameLayout, or removing
            // a page throws.
            container.removeView((FrameLayout) object);
        }
    }

    /**
     * Draws rows from its own Warranty list instead of ArrayAdapter's text for each item; the
     * collapsed spinner shows only the period, and the drop-down also shows a price.
     */
    public class WarrantyArrayAdapter extends ArrayAdapter<String> {
        private final LayoutInflater mInflater;
        private final Context mContext;
        private final List<Warranty> items;

        public WarrantyArrayAdapter(@NonNull Context context, @NonNull List objects) {
            super(context, 0, objects);
            mContext = context;
            mInflater = LayoutInflater.from(context);
            items = objects;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            final View view;
            if (convertView == null) {
                view = mInflater.inflate(R.layout.warranty_spinner_item, parent, false);
            } else {
                view = convertView;
            }

            TextView tv = view.findViewById(R.id.textView_itemWarrant_day);
            TextView tvPrice = view.findViewById(R.id.textView_itemWarrant_price);
            Warranty warranty = items.get(position);

            tv.setText(warranty.getWarrantyPeriod());
            // Row 0 is the placeholder inserted by setWarrantyList with an empty price, so no
            // price text is drawn for it.
            if (position > 0) {
                tvPrice.setText(convertPriceText(warranty.getWarrantyPrice()));
            } else {
                tvPrice.setText("");
            }

            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View view;
            if (convertView == null) {
                view = mInflater.inflate(R.layout.warranty_view_item, parent, false);
            } else {
                view = convertView;
            }
            TextView tv = view.findViewById(R.id.textView_itemWarrant_day);
            // The collapsed view hides the price field, so the selected row shows only its period.
            view.findViewById(R.id.textView_itemWarrant_price).setVisibility(View.GONE);

            Warranty warranty = items.get(position);
            tv.setText(warranty.getWarrantyPeriod());
            return view;
        }

        /**
         * Produces "<amount> SAR" with only the currency red and bold; the amount itself stays
         * unstyled.
         */
        private SpannableStringBuilder convertPriceText(String amount) {
            SpannableStringBuilder str = new SpannableStringBuilder(amount);
            try {
                ForegroundColorSpan offerColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.redColor));
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();

                str.append(" ");
                str.append("SAR");
                str.setSpan(new StyleSpan(Typeface.BOLD), str.length() - 3, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(offerColorSpan, str.length() - 3, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.fillInStackTrace();
            }
            return str;
        }
    }

    /**
     * Shows a horizontal progress dialog, streams the URL into the "Pdf" directory under a name
     * taken from the URL, and opens the saved file. The background step returns the saved path on
     * success and an empty string on failure.
     */
    class DownloadFromURL extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ProductDetailActivity.this);
            progressDialog.setMessage("File is Downloading. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        public static final int progressType = 0;

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                // Only the first argument is used as the source URL.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // used to show a typical 0-100% progress bar
                int lengthOfFile = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(), 8192);

                String filePath = FileUtils.fileDirectoryGenerator("Pdf") + File.separator + FileUtils.getFileNameWithExtension(f_url[0]);

                // Output stream to write file
                output = new FileOutputStream(filePath);

                // Data is copied in 1024-byte chunks from an input stream buffered with 8192
                // bytes.
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lengthOfFile > 0) {
                        // The percent is computed on the long total before the int cast. Example:
                        // 512000 bytes read of 1024000 gives 50.
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    }

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                // The finally block closes both streams again; closing streams that are already
                // closed is harmless here.
                return filePath;
            } catch (Exception e) {
                LogUtils.printLog("Error: ", e.getMessage());
            } finally {
                try { if (output != null) output.close(); } catch (Exception ignored) { }
                try { if (input != null) input.close(); } catch (Exception ignored) { }
            }
            // The empty string tells onPostExecute the download failed.
            return "";
        }
        /**
         * Runs on the UI thread and parses the percent string published by the background loop.
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String filePath) {
            // The dialog is dismissed and the button re-enabled on success and failure alike, and
            // only a non-empty path is opened.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            btnDownloadTDS.setEnabled(true);
            if (!TextUtils.isEmpty(filePath)) {
                showToast("Download Successfully Completed");
                openPDF(filePath);
            } else {
                showToast("Download Failed!");
            }
        }
    }
}
