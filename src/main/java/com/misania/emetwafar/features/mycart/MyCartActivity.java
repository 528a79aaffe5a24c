/*
 * The screen keeps one list object, cartList, that the adapter shares, and replies from the server
 * refill it in place. Each user action shows progress, sends one AppController request tagged with
 * a type string, and waits for an Otto event carrying that string. Success events go to one of
 * three handlers by type. Error and failure events pass through isMyType, so replies meant for
 * other screens are ignored. updateViews switches between blocking progress, the list, the error
 * view and the swipe spinner, and rebuilds the options menu after each switch.
 */
package com.misania.emetwafar.features.mycart;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.databinding.ActivityMyCartBinding;
import com.misania.emetwafar.databinding.DialogEditQtyBinding;
import com.misania.emetwafar.features.checkout.CheckoutActivity;
import com.misania.emetwafar.features.productview.ProductDetailActivity;
import com.misania.emetwafar.listener.ActivityConstants;
import com.misania.emetwafar.model.CartItem;
import com.misania.emetwafar.responsemodel.CartListResponse;
import com.misania.emetwafar.responsemodel.CheckoutResponse;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.utils.LogUtils;
import com.sk.icode.errorview.ErrorView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Otto subscriber screen for the session cart: lists it, changes a line's quantity, removes a line,
 * clears the cart and proceeds to checkout. Replies are told apart by their type string. The cart
 * badge count in SessionController follows every change.
 */
public class MyCartActivity extends BaseActivity<ActivityMyCartBinding> implements SwipeRefreshLayout.OnRefreshListener,
        RvCartAdapter.OnCartClickListener {

    private final String TAG = "MyCartActivity";

    /** Holds the most recently created instance for getInstance (OrderSuccessActivity closes it). */
    static MyCartActivity myCartActivity;

    /**
     * Found by ID rather than through the binding. It is visible only in state 3, and its retry
     * button always reloads the list.
     */
    private ErrorView errorView;
    /**
     * Shared with the adapter. Its size also feeds the badge count, the Clear menu item and the
     * checkout bar.
     */
    private ArrayList<CartItem> cartList;
    private RvCartAdapter cartAdapter;
    /**
     * Read from the session on every loadData and replaced by the server's id when a list reply
     * carries a non-empty one. It is sent with every change, clear and checkout request.
     */
    private String cartId = "";
    /** Set while this screen waits for its own "checkout" reply; CheckoutActivity uses the same type. */
    private boolean isCheckoutRequested = false;

    @Override
    protected ActivityMyCartBinding bindingInflater(LayoutInflater inflater) {
        return ActivityMyCartBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwritten on every create, so getInstance returns the newest instance, which is not
        // always the visible one.
        myCartActivity = this;

        // The layout might not contain a toolbar, so the action bar is set up only when one is
        // found.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        errorView = findViewById(R.id.errorView);

        getBinding().swipeRefreshLayoutMyCart.setOnRefreshListener(this);
        getBinding().buttonMyCartProceed.setOnClickListener(v -> proceedToCheckout());

        setUpRecyclerView();
        // setUpRecyclerView has to run first, because loadData and showEmptyCart both use cartList
        // and the adapter.
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checkout sets refresh mode when it finds an out-of-stock line and closes, so the cart is
        // reloaded to show the current stock.
        if (SessionController.getRefreshMode()) {
            SessionController.setRefreshMode(false);
            loadData();
        }
    }

    public static MyCartActivity getInstance() {
        return myCartActivity;
    }

    private void setUpRecyclerView() {
        // The adapter keeps this list object, so it is only cleared and refilled in place.
        cartList = new ArrayList<>();
        cartAdapter = new RvCartAdapter(this, cartList, this);
        getBinding().recyclerViewMyCart.setHasFixedSize(true);
        getBinding().recyclerViewMyCart.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerViewMyCart.setAdapter(cartAdapter);
        getBinding().recyclerViewMyCart.setNestedScrollingEnabled(false);
    }

    /**
     * Full reload of the session cart. Without a cart id there is nothing to ask for, so the empty
     * state is shown.
     */
    private void loadData() {
        // A null cart id becomes an empty string, so the single isEmpty test below covers both
        // cases.
        cartId = SessionController.getCartId() == null ? "" : SessionController.getCartId();
        if (!AppController.get().isNetworkAvailable()) {
            // Offline with no lines, the full-screen error with retry is shown. Offline with lines
            // already shown, the old list stays, the spinner stops and a toast appears.
            if (cartList.isEmpty()) {
                setErrorView(getString(R.string.no_internet), "", true, R.drawable.network_error);
            } else {
                getBinding().swipeRefreshLayoutMyCart.setRefreshing(false);
                showToast(getString(R.string.no_internet));
            }
            return;
        }
        // This runs after the network test, so going offline without a cart id shows the
        // no-internet screen, not the empty-cart message.
        if (TextUtils.isEmpty(cartId)) {
            showEmptyCart();
            return;
        }
        // State 5 only starts the spinner. The current list stays on screen until the getMyCart
        // reply replaces it.
        updateViews(5);
        AppController.get().getMyCart(cartId);
    }

    private void showEmptyCart() {
        cartList.clear();
        cartAdapter.notifyDataSetChanged();
        // An empty cart resets the badge count to zero.
        SessionController.setCartQuantity(0);
        setErrorView("Your cart is empty!", "", false, R.drawable.no_product);
    }

    private void setErrorView(String strTitle, String strMessage, boolean isCallRetry, int iconId) {
        // Switching to state 3 hides the list and the checkout bar before the error view is set
        // up.
        updateViews(3);
        errorView.setConfig(ErrorView.Config.create()
                .title(strTitle)
                .subtitle(strMessage)
                .retryVisible(isCallRetry)
                .image(iconId)
                .build());
        // The listener is replaced on every call. Retry always runs a full reload, whatever caused
        // the error.
        errorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }

    /**
     * States: 1 is blocking progress, 2 is the list, 3 is the error screen and 5 is the swipe
     * spinner. The checkout bar is shown only with the list.
     */
    private void updateViews(int viewState) {
        // Values other than 1, 2, 3 and 5 change no view, but the menu is still rebuilt below.
        switch (viewState) {
            case 1:
                showProgress();
                getBinding().swipeRefreshLayoutMyCart.setRefreshing(false);
                break;
            case 2:
                dismissProgress();
                getBinding().recyclerViewMyCart.setVisibility(View.VISIBLE);
                // The checkout bar stays hidden in the list state while the cart has no lines.
                getBinding().viewBottom.setVisibility(cartList.isEmpty() ? View.GONE : View.VISIBLE);
                errorView.setVisibility(View.GONE);
                getBinding().swipeRefreshLayoutMyCart.setRefreshing(false);
                break;
            case 3:
                dismissProgress();
                getBinding().recyclerViewMyCart.setVisibility(View.GONE);
                getBinding().viewBottom.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                getBinding().swipeRefreshLayoutMyCart.setRefreshing(false);
                break;
            case 5:
                dismissProgress();
                getBinding().swipeRefreshLayoutMyCart.setRefreshing(true);
                break;
        }
        // Makes onCreateOptionsMenu run again, so the Clear item follows the current size of
        // cartList.
        invalidateOptionsMenu();
    }

    private void proceedToCheckout() {
        // Checks the local list only; no request is sent for an empty cart.
        if (cartList.isEmpty()) {
            showToast("Your cart is empty!");
            return;
        }
        if (AppController.get().isNetworkAvailable()) {
            updateViews(1);
            // Set before the request goes out, so the checkout handlers and isMyType accept the
            // next "checkout" event.
            isCheckoutRequested = true;
            Map<String, String> map = new HashMap<>();
            map.put("cart_id", cartId);
            AppController.get().checkout(map);
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // "Clear" empties the whole cart; it is offered only while the cart has lines.
        getMenuInflater().inflate(R.menu.menu_clear, menu);
        MenuItem clearItem = menu.findItem(R.id.action_clear);
        if (clearItem != null) {
            // cartList is null until setUpRecyclerView runs, and the item stays hidden then.
            clearItem.setVisible(cartList != null && !cartList.isEmpty());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_clear) {
            new AlertDialog.Builder(this)
                    .setMessage("Remove all products from your cart?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (AppController.get().isNetworkAvailable()) {
                                updateViews(1);
                                // The reply goes to onHttpCartChangeSuccess, which empties the
                                // list locally instead of reloading it.
                                AppController.get().clearMyCart(cartId);
                            } else {
                                showToast(getString(R.string.no_internet));
                            }
                        }
                    })
                    .setNegativeButton("No", (dialog, which) -> dialog.cancel()).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onRemoveClicked(CartItem cartItem, int position) {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (AppController.get().isNetworkAvailable()) {
                            updateViews(1);
                            // The line is removed by product id; the adapter position is not sent.
                            AppController.get().removeFromMyCart(cartId, cartItem.getProductId());
                        } else {
                            showToast(getString(R.string.no_internet));
                        }
                    }
                })
                .setNegativeButton("No", (dialog, which) -> dialog.cancel()).show();
    }

    @Override
    public void onCartClicked(CartItem cartItem, int position) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // Opens the product by its id with the key "product_id_tag".
        intent.putExtra("product_id_tag", cartItem.getProductId());
        startActivity(intent);
    }

    /**
     * Quantity dialog: the value stays between 1 and the available quantity (when the server
     * gives one). Submitting an unchanged value only closes the dialog.
     */
    @Override
    public void onQuantityClicked(CartItem cartItem, int position) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogEditQtyBinding dialogBinding = DialogEditQtyBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(true);

        // A missing or non-numeric available quantity gives Integer.MAX_VALUE, which removes the
        // upper limit. For example, "3" caps the dialog at 3.
        final int maxQuantity = parseInt(cartItem.getAvailableQuantity(), Integer.MAX_VALUE);
        dialogBinding.editTextEditCartDialogQty.setText(cartItem.getQuantity());
        dialogBinding.imageButtonEditCartDialogClose.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.imageButtonEditCartDialogQtyUp.setOnClickListener(v -> {
            // Empty or non-numeric text counts as 0, so pressing up on a cleared field gives 1.
            int quantity = parseInt(dialogBinding.editTextEditCartDialogQty.getText().toString(), 0);
            if (quantity < maxQuantity) {
                dialogBinding.editTextEditCartDialogQty.setText(String.valueOf(quantity + 1));
            } else {
                showToast("Only " + maxQuantity + " available");
            }
        });
        dialogBinding.imageButtonEditCartDialogQtyDown.setOnClickListener(v -> {
            int quantity = parseInt(dialogBinding.editTextEditCartDialogQty.getText().toString(), 0);
            // Down never goes below 1. From 1, or from text that does not parse, it does nothing.
            if (quantity > 1) {
                dialogBinding.editTextEditCartDialogQty.setText(String.valueOf(quantity - 1));
            }
        });
        dialogBinding.buttonEditCartDialogSubmit.setOnClickListener(v -> {
            hideSoftKeyboard();
            int quantity = parseInt(dialogBinding.editTextEditCartDialogQty.getText().toString(), 0);
            // The field can be typed into directly, so submit checks both limits again. For
            // example, "0" or "abc" is rejected, and 7 is rejected when the maximum is 5.
            if (quantity < 1) {
                showToast("Please enter a valid quantity");
                return;
            }
            if (quantity > maxQuantity) {
                showToast("Only " + maxQuantity + " available");
                return;
            }
            dialog.dismiss();
            // Compares the value as text with the stored quantity. For example, stored "3" and an
            // entry of 3 close the dialog without sending a request.
            if (String.valueOf(quantity).equals(cartItem.getQuantity())) {
                return;
            }
            if (AppController.get().isNetworkAvailable()) {
                updateViews(1);
                Map<String, String> map = new HashMap<>();
                map.put("cart_id", cartId);
                map.put("product_id", cartItem.getProductId());
                map.put("quantity", String.valueOf(quantity));
                AppController.get().updateCart(map);
            } else {
                showToast(getString(R.string.no_internet));
            }
        });
        dialog.show();
    }

    /**
     * Surrounding spaces are trimmed, so " 4 " gives 4. Empty, null or non-numeric input returns
     * defaultValue, because the exception is caught.
     */
    private int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** Stores the badge count from data.cart_total, or from the list when the reply has none. */
    private void storeCartCount(JsonObject response) {
        try {
            // Reads data.cart_total from the reply. If any part is missing or is not a number, the
            // exception falls back to the current list size. That size still reflects the list
            // before this change, and it is set again from the new list when the reload's reply
            // arrives.
            SessionController.setCartQuantity(response.getAsJsonObject("data").get("cart_total").getAsInt());
        } catch (Exception e) {
            SessionController.setCartQuantity(cartList.size());
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onHttpGetCartSuccess(ApiSuccessListener<CartListResponse> apiSuccessListener) {
        // Otto dispatches by the event's runtime class, and the generic type is erased, so every
        // ApiSuccessListener event reaches all three success handlers. The type string is what
        // picks the list reply.
        if (apiSuccessListener.type.equalsIgnoreCase("getMyCart")) {
            CartListResponse cartListResponse = apiSuccessListener.response.body();
            // The list is cleared before the status is checked, so a failed or empty reply leaves
            // no lines.
            cartList.clear();
            if (cartListResponse != null && cartListResponse.getStatus() != null && cartListResponse.getStatus()
                    && cartListResponse.getCartData() != null) {
                CartListResponse.CartData cartData = cartListResponse.getCartData();
                // The server's cart id replaces the stored one only when it is non-empty.
                if (!TextUtils.isEmpty(cartData.getCartId())) {
                    cartId = cartData.getCartId();
                }
                List<CartItem> items = cartData.getItems();
                if (items != null) {
                    cartList.addAll(items);
                }
            }
            cartAdapter.notifyDataSetChanged();
            // The badge is set to the number of lines in the list.
            SessionController.setCartQuantity(cartList.size());
            if (cartList.isEmpty()) {
                // The server's text is shown only when the status is false or missing and the text
                // is non-empty. A successful reply with no lines shows the default empty-cart
                // message.
                setErrorView(cartListResponse != null && !TextUtils.isEmpty(cartListResponse.getText())
                        && (cartListResponse.getStatus() == null || !cartListResponse.getStatus()) ?
                        cartListResponse.getText() : "Your cart is empty!", "", false, R.drawable.no_product);
            } else {
                updateViews(2);
            }
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onHttpCartChangeSuccess(ApiSuccessListener<JsonObject> apiSuccessListener) {
        String type = apiSuccessListener.type;
        // These three types share the JsonObject payload; any other event is ignored.
        if (!type.equalsIgnoreCase("updateCart") && !type.equalsIgnoreCase("removeFromMyCart")
                && !type.equalsIgnoreCase("clearMyCart")) {
            return;
        }
        // Progress is dismissed first, so it also ends when the status is false or the body cannot
        // be read.
        updateViews(2);
        try {
            JsonObject response = apiSuccessListener.response.body();
            // A null body or a missing status throws, and the catch shows the generic error. With
            // a false status the list is left as it is, and only the server's text is shown.
            if (response.get("status").getAsBoolean()) {
                // A clear does not reload. showEmptyCart sets the badge to zero and shows the
                // empty state.
                if (type.equalsIgnoreCase("clearMyCart")) {
                    showEmptyCart();
                } else {
                    storeCartCount(response);
                    // Totals, stock and availability are computed by the server, so the list is
                    // read again after a change.
                    loadData();
                }
            }
            // The server's text is shown as a toast whether the change succeeded or not.
            if (response.get("text") != null) {
                showToast(response.get("text").getAsString());
            }
        } catch (Exception e) {
            LogUtils.printLog(TAG, " onHttpCartChangeSuccess Exception : " + e.getMessage());
            showToast(getString(R.string.error_try_again));
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onHttpCheckoutSuccess(ApiSuccessListener<CheckoutResponse> apiSuccessListener) {
        // The flag is cleared at once, so a second "checkout" event is ignored.
        if (apiSuccessListener.type.equalsIgnoreCase("checkout") && isCheckoutRequested) {
            isCheckoutRequested = false;
            // Progress ends and the list view comes back before CheckoutActivity opens, so
            // returning shows the cart.
            updateViews(2);
            CheckoutResponse checkoutResponse = apiSuccessListener.response.body();
            if (checkoutResponse != null && checkoutResponse.getStatus() != null && checkoutResponse.getStatus()
                    && checkoutResponse.getCheckoutData() != null) {
                Intent intent = new Intent(this, CheckoutActivity.class);
                intent.putExtra("calling_activity", ActivityConstants.ACTIVITY_CHECKOUT);
                intent.putExtra("checkout_tag", checkoutResponse.getCheckoutData());
                startActivity(intent);
            } else {
                // A reply that fails or has no checkout data stays on the cart and shows the
                // server's text when there is one.
                showToast(checkoutResponse != null && checkoutResponse.getText() != null ?
                        checkoutResponse.getText() : getString(R.string.error_try_again));
            }
        }
    }

    /**
     * Chooses which error and failure events belong to this screen. "checkout" counts only while
     * this screen is waiting for it.
     */
    private boolean isMyType(String type) {
        return type.equalsIgnoreCase("getMyCart") || type.equalsIgnoreCase("updateCart")
                || type.equalsIgnoreCase("removeFromMyCart") || type.equalsIgnoreCase("clearMyCart")
                || (type.equalsIgnoreCase("checkout") && isCheckoutRequested);
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onHttpError(ApiFailureMessageListener<ErrorModel> apiFailureMessageListener) {
        String type = apiFailureMessageListener.type;
        if (!isMyType(type)) {
            return;
        }
        // Cleared on any of this screen's errors, so a later "checkout" reply meant for
        // CheckoutActivity is not taken here.
        isCheckoutRequested = false;
        String text;
        try {
            // Reads the error body as ErrorModel JSON. A null body, unreadable text or bad JSON
            // throws, and the generic message is used instead.
            String json = apiFailureMessageListener.response.errorBody().string();
            text = new Gson().fromJson(json, ErrorModel.class).getText();
        } catch (Exception e) {
            e.printStackTrace();
            text = getString(R.string.error_try_again);
        }
        // A failed list load replaces the screen with the error view and a retry button. A failed
        // change keeps the current list and shows a toast.
        if (type.equalsIgnoreCase("getMyCart")) {
            cartList.clear();
            cartAdapter.notifyDataSetChanged();
            setErrorView(text, "", true, R.drawable.no_product);
        } else {
            updateViews(2);
            showToast(text);
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onHttpFailure(ApiFailureListener apiFailureListener) {
        String type = apiFailureListener.type;
        if (!isMyType(type)) {
            return;
        }
        isCheckoutRequested = false;
        // A list failure with no lines shows the full error with retry. Any other failure,
        // including a list failure while lines are shown, keeps the list and shows a toast.
        if (type.equalsIgnoreCase("getMyCart") && cartList.isEmpty()) {
            setErrorView(getString(R.string.error_try_again),
                    getString(R.string.error_subtitle_failed_one_more_time),
                    true, R.drawable.bad_gateway);
        } else {
            updateViews(2);
            showToast(getString(R.string.error_try_again));
        }
    }
}
