/*
 * Hosts the main screen: a bottom navigation bar driving a Navigation component host, a side
 * drawer of shortcuts, and toolbar cart and notification badges. onCreate wires the views, then
 * asks for the agreement details; onResume asks for a cart id. Both answers come back as Otto bus
 * events, and each @Subscribe handler filters them by event.type. The cart-id answer stores counts
 * and trial mode in SessionController and calls invalidateOptionsMenu, so onCreateOptionsMenu
 * redraws the badges from those stored values. Logout follows the same pattern: a request, then
 * success, error or failure events.
 */
package com.misania.emetwafar.features.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.activity.FaqActivity;
import com.misania.emetwafar.activity.NoInternetActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.databinding.ActivityHomeBinding;
import com.misania.emetwafar.features.coupons.MyCouponsActivity;
import com.misania.emetwafar.features.myaccount.CompanyProfileActivity;
import com.misania.emetwafar.features.mycart.MyCartActivity;
import com.misania.emetwafar.features.notification.NotificationListActivity;
import com.misania.emetwafar.features.order.MyOrdersActivity;
import com.misania.emetwafar.features.subscription.PlanExpiredActivity;
import com.misania.emetwafar.features.subscription.SubscriptionHistoryActivity;
import com.misania.emetwafar.listener.ActivityConstants;
import com.misania.emetwafar.model.UserData;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.PopupResponse;
import com.misania.emetwafar.utils.UtilsFunctions;
import com.squareup.otto.Subscribe;

import okhttp3.ResponseBody;

/**
 * The drawer buttons and the profile image all share onClick on this instance, which closes the
 * drawer after every click.
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding> implements View.OnClickListener {
    private final String TAG = HomeActivity.class.getSimpleName();
    private ActionBarDrawerToggle toggle;
    private UserData userData;
    /**
     * This is read from the launching Intent in onCreate and checked in onStart to choose the
     * opening tab.
     */
    private int callingActivity;
    /**
     * The text view inside the bottom-navigation badge; it is only non-null after getBadge has
     * inflated that badge.
     */
    private TextView wishBadge;
    /**
     * Holds the most recent instance created, set in onCreate and returned by getInstance; it
     * stays null until the first onCreate runs.
     */
    private static HomeActivity homeActivity;
    private View notificationsBadge = null;
    private TextView tvCartCount, tvNotificationCount;
    @Override
    protected ActivityHomeBinding bindingInflater(LayoutInflater inflater) {
        return ActivityHomeBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // setCompoundDrawables draws nothing unless the drawable has bounds, so the icon is first
        // sized to the icon_size dimension on both axes.
        Drawable faqIcon = ContextCompat.getDrawable(this, R.drawable.question_fill_faq);
        if (faqIcon != null) {
            faqIcon.setBounds(0, 0, (int) getResources().getDimension(R.dimen.icon_size), (int) getResources().getDimension(R.dimen.icon_size));
            getBinding().buttonNavFaq.setCompoundDrawables(faqIcon, null, null, null);
        }

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        getBinding().navView.setOnItemSelectedListener((item -> {
            // With single-top launch and pop-up-to the graph's start destination (not inclusive),
            // switching tabs never stacks copies of a tab, so the back stack holds at most the
            // start destination plus the current tab.
            NavOptions navOptions = new NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(navController.getGraph().getStartDestination(), false)
                    .build();

            switch (item.getItemId()) {
                case R.id.navigation_products: {
                    navController.navigate(R.id.navigation_products, null, navOptions);
                    return true;
                }
                case R.id.navigation_myaccount: {
                    navController.navigate(R.id.navigation_myaccount, null, navOptions);
                    return true;
                }
                // Cart opens a separate activity and falls through to return false, so the bottom
                // bar does not mark it as the selected item.
                case R.id.navigation_cart: {
                    startActivity(new Intent(this, MyCartActivity.class));
                    break;
                }
                case R.id.navigation_wishlist:
                case R.id.navigation_products2: {
                    navController.navigate(item.getItemId(), null, navOptions);
                    return true;
                }
            }
            return false;
        }));

        toggle = new ActionBarDrawerToggle(
                this, getBinding().drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The drawer toggle draws the custom menu icon on the toolbar; syncState after
        // addDrawerListener makes the icon match the drawer's current open or closed state.
        toggle.setHomeAsUpIndicator(R.drawable.ic_nav_menu);
        getBinding().drawerLayout.addDrawerListener(toggle);
        homeActivity = this;
        toggle.syncState();
        // Without a stored user the session is ended and onCreate returns early, so no click
        // listeners are attached and no network requests start.
        userData = AppController.get().getUser_2();
        if (null == userData) {
            AppController.get().logoutUser();
            return;
        }

        try {
            callingActivity = getIntent().getIntExtra("calling_activity", ActivityConstants.ACTIVITY_HOME_DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setProfile();
        getBinding().imageViewNavProfile.setOnClickListener(this);
        getBinding().buttonNavProducts.setOnClickListener(this);
        getBinding().buttonNavOffer.setOnClickListener(this);
        getBinding().buttonNavMyCoupons.setOnClickListener(this);
        getBinding().buttonNavMyOrders.setOnClickListener(this);
        getBinding().buttonNavCompanyProfile.setOnClickListener(this);
        getBinding().buttonNavMayCart.setOnClickListener(this);
        getBinding().buttonNavSubscriptionHistory.setOnClickListener(this);
        getBinding().buttonNavHelp.setOnClickListener(this);
        getBinding().buttonNavLogout.setOnClickListener(this);
        getBinding().buttonNavFaq.setOnClickListener(this);

        // The agreement-detail reply arrives later as a "getAgreementDetail" event in
        // onHttpGetOrderDetailsSuccess. When offline, the task is cleared and replaced by
        // NoInternetActivity, and this activity finishes.
        if (AppController.get().isNetworkAvailable()) {
            AppController.get().getAgreementDetail();
        } else {
            Intent intent = new Intent(this, NoInternetActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            gotoActivity(intent);
            showToast(getString(R.string.no_internet));

        }

    }

    /**
     * This runs on every return to the screen, so cart and notification counts and the
     * subscription state are refreshed each time via generateCartId.
     */
    @Override
    protected void onResume() {
        super.onResume();
        generateCartId();
    }

    private void gotoActivity(Intent intent) {
        startActivity(intent);
        finish();
    }

    /**
     * The popup's text, message and button text go into a full-screen agreement dialog; it is only
     * shown when the server marks the popup with is_show "1".
     */
    private void showDialog(PopupResponse popupResponse) {
        FragmentManager fram = getSupportFragmentManager();
        AgreementFullScreenDialog agreementFullScreenDialog = AgreementFullScreenDialog.newInstance(popupResponse.getText(),
                popupResponse.getData().getMessage(),
                popupResponse.getData().getButtonText());
        agreementFullScreenDialog.show(fram, "FullScreenDialogFragment");
    }


    // Inflates the badge view once and attaches it to the bottom navigation.
    private View getBadge() {
        // The inflated view is cached in notificationsBadge, so later calls reuse it instead of
        // adding another badge to the bar.
        if (notificationsBadge != null) {
            return notificationsBadge;
        }

        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) getBinding().navView.getChildAt(0);

        notificationsBadge = LayoutInflater.from(this)
                .inflate(R.layout.item_nav_badge, bottomNavigationMenuView, false);
        wishBadge = notificationsBadge.findViewById(R.id.textView_badge);
        getBinding().navView.addView(notificationsBadge);
        return notificationsBadge;
    }


    /**
     * getBadge must run first because it is what assigns wishBadge. A count of 0 or below hides
     * the badge and leaves its old text unchanged; for example, 150 shows "99+".
     */
    private void addBadge(int count) {
        getBadge();
        if (count > 0) {
            wishBadge.setText(badgeParser(count));
        }
        wishBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }


    private void setUpNavigationDrawerItems() {
        getBinding().drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Each step is wrapped in one try block, so if any step throws, the fields after it keep their
     * layout defaults. The verify icon shows only when verifyStatus is exactly "1".
     */
    public void setProfile() {

        try {
            Glide.with(this)
                    .load(userData.getProfileurl())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.placeholder_user)
                            .error(R.drawable.placeholder_user))
                    .into(getBinding().imageViewNavProfile);
            getBinding().textViewNavUserName.setText(UtilsFunctions.capitalizeString(userData.getCompany()));
            getBinding().textViewNavEmail.setText(userData.getEmail());
            getBinding().imageViewNavProfileVerify.setVisibility(userData.getVerifyStatus().equals("1") ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // The cart toolbar item is hidden, but its action view is still read so tvCartCount is
        // available to the rest of the class.
        final MenuItem menuItemCart = menu.findItem(R.id.action_cart);
        final MenuItem menuItemNotification = menu.findItem(R.id.action_notification);
        menuItemCart.setVisible(false);
        View actionViewCart = menuItemCart.getActionView();
        View actionViewNotification = menuItemNotification.getActionView();
        tvCartCount = actionViewCart.findViewById(R.id.tvCartCount);
        tvNotificationCount = actionViewNotification.findViewById(R.id.textView_NotificationCount);

        actionViewCart.findViewById(R.id.ivCartIcon).setOnClickListener(v -> {
            startActivity(new Intent(this, MyCartActivity.class));
            // The badge is cleared 500 ms after the cart screen is launched. It is only
            // recalculated when the menu is next rebuilt, for example by onStart or by a
            // generateCartId reply.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    tvCartCount.setText("");
                    tvCartCount.setVisibility(View.GONE);
                }
            }, 500);

        });

        actionViewNotification.findViewById(R.id.imageView_NotificationIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, NotificationListActivity.class));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        tvNotificationCount.setText("");
                        tvNotificationCount.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });

        // A badge is made visible only for a non-zero count; at zero it keeps whatever visibility
        // the action layout declares.
        if (SessionController.getCartQuantity() != 0) {
            tvCartCount.setText(badgeParser(SessionController.getCartQuantity()));
            tvCartCount.setVisibility(View.VISIBLE);
        }

        if (SessionController.getNotificationCount() != 0) {
            tvNotificationCount.setText(badgeParser(SessionController.getNotificationCount()));
            tvNotificationCount.setVisibility(View.VISIBLE);
        }

        // The bottom-bar badge also uses the cart quantity, so it is refreshed every time the menu
        // is rebuilt.
        addBadge(SessionController.getCartQuantity());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The home/up item is consumed with no action here.
            case android.R.id.home:
                return true;
            case R.id.action_cart:
                startActivity(new Intent(HomeActivity.this, MyCartActivity.class));
                return true;
            case R.id.action_notification:
                startActivity(new Intent(HomeActivity.this, NotificationListActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When offline no request is sent and the stored counts keep their previous values.
     */
    private void generateCartId() {
        if (AppController.get().isNetworkAvailable()) {
            AppController.get().generateCartId();
        }
    }


    @Subscribe
    public void invalidateUpdateDataChange(@NonNull ApiFailureListener event) {
        // A wish-badge refresh redraws the bottom badge from the stored cart quantity. A
        // trial-mode change requests a new cart id and hides subscription history while trial mode
        // is on.
        if (event.type.equalsIgnoreCase("inValidateWishBadge")) {
            addBadge(SessionController.getCartQuantity());

        }

        if (event.type.equalsIgnoreCase("inValidateTrialMode")) {
            generateCartId();
            findViewById(R.id.button_nav_subscriptionHistory).setVisibility(SessionController.getTrialMode() ? View.GONE : View.VISIBLE);
        }
    }

    @Subscribe
    public void onHttpGenerateCartIdSuccess(@NonNull ApiSuccessListener<JsonObject> event) {
        if (event.type.equalsIgnoreCase("generateCartId")) {
            try {
                // Any missing field, such as status, data, cart_id, cart_total, wish_total or
                // notification_count, makes its getter throw; the catch then only logs, and none
                // of the later session values are stored.
                JsonObject jsonObject = event.response.body();
                if (jsonObject.get("status").getAsBoolean()) {
                    String cart_id = jsonObject.get("data").getAsJsonObject().get("cart_id").getAsString();
                    int cart_total = jsonObject.get("data").getAsJsonObject().get("cart_total").getAsInt();
                    int wish_total = jsonObject.get("data").getAsJsonObject().get("wish_total").getAsInt();
                    // android_trial_mode is optional, and an absent value counts as "0", meaning
                    // trial off. With "1", the subscription-history drawer button is hidden.
                    String isTriailMode = "0";
                    if (jsonObject.get("data").getAsJsonObject().get("android_trial_mode") != null) {
                        isTriailMode = jsonObject.get("data").getAsJsonObject().get("android_trial_mode").getAsString();
                    }
                    findViewById(R.id.button_nav_subscriptionHistory).setVisibility(isTriailMode.equalsIgnoreCase("1") ? View.GONE : View.VISIBLE);
                    int notification_count = jsonObject.get("data").getAsJsonObject().get("notification_count").getAsInt();
                    SessionController.setCartQuantity(cart_total);
                    SessionController.setNotificationCount(notification_count);
                    SessionController.setWishQuantity(wish_total);
                    // The stored trial mode is written only when it differs from the server's
                    // value.
                    if (SessionController.getTrialMode() != isTriailMode.equalsIgnoreCase("1")) {
                        SessionController.setTrialMode(isTriailMode.equalsIgnoreCase("1"));
                    }
                    // This re-runs onCreateOptionsMenu, so the toolbar and bottom badges show the
                    // counts just stored.
                    invalidateOptionsMenu();
                    SessionController.setCartId(cart_id);
                    // is_subscribed equal to 0 takes priority. Otherwise, is_expired equal to 0
                    // leads to the same plan screen with a different calling_activity code. Either
                    // way the task is cleared and this activity finishes. Absent fields trigger
                    // neither case.
                    if (jsonObject.get("data").getAsJsonObject().get("is_subscribed") != null && jsonObject.get("data").getAsJsonObject().get("is_subscribed").getAsInt() == 0) {
                        Intent intent = new Intent(this, PlanExpiredActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("calling_activity", 1032);
                        startActivity(intent);
                        finish();

                    } else if (jsonObject.get("data").getAsJsonObject().get("is_expired") != null && jsonObject.get("data").getAsJsonObject().get("is_expired").getAsInt() == 0) {
                        Intent intent = new Intent(this, PlanExpiredActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("calling_activity", 1030);
                        startActivity(intent);
                        finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Subscribe
    public void onHttpRegTokenSuccess(@NonNull ApiSuccessListener<JsonObject> event) {
        // A logout answer with status true ends the session only when its text matches the success
        // message, ignoring case. Any other text, or a false status, is shown as a toast and the
        // user stays logged in.
        if (event.type.equalsIgnoreCase("logout")) {
            dismissProgress();
            JsonObject jsonObject = event.response.body();
            if (jsonObject.get("status").getAsBoolean()) {
                String text = jsonObject.get("text").getAsString();
                if (text.equalsIgnoreCase("User logged out successfully!")) {
                    AppController.get().logoutUser();
                } else {
                    showToast(jsonObject.get("text").getAsString());
                }
            } else {
                showToast(jsonObject.get("text").getAsString());
            }
        }
    }


    @Subscribe
    public void onHttpError(@NonNull ApiFailureMessageListener<ErrorModel> event) {
        // The error body is parsed with Gson into ErrorModel and its text is shown. If reading or
        // parsing throws, a generic retry message is shown instead; the progress indicator is
        // dismissed in both paths.
        if (event.type.equalsIgnoreCase("logout") || event.type.equalsIgnoreCase("changePassword")) {
            dismissProgress();
            try {
                ResponseBody responseBody = event.response.errorBody();
                String errorString = responseBody.string();
                Gson gson = new Gson();
                ErrorModel errorModel = gson.fromJson(errorString, ErrorModel.class);
                showToast(errorModel.getText());
            } catch (Exception e) {
                e.printStackTrace();
                showToast(getString(R.string.error_try_again));
            }
        }

    }


    /**
     * Otto also delivers this event type to invalidateUpdateDataChange; each handler reacts only
     * to its own type strings.
     */
    @Subscribe
    public void onHttpFailure(@NonNull ApiFailureListener event) {
        if (event.type.equalsIgnoreCase("logout") || event.type.equalsIgnoreCase("changePassword")) {
            dismissProgress();
            showToast(getResources().getString(R.string.error_try_again));
        }

    }

    @Subscribe
    public void onHttpGetOrderDetailsSuccess(@NonNull ApiSuccessListener<PopupResponse> event) {
        if (event.type.equalsIgnoreCase("getAgreementDetail")) {
            PopupResponse popupResponse = event.response.body();
            // is_show "1" shows the agreement dialog; any other value records the agreement as
            // accepted in SessionController.
            if (popupResponse != null && popupResponse.getStatus()) {
                if (popupResponse.getData().getIsShow().equalsIgnoreCase("1")) {
                    showDialog(popupResponse);
                } else {
                    SessionController.setAgreementStatus(true);
                }

            }
        }
    }


    @Override
    public void onBackPressed() {
        // An open drawer is closed first. On the products tab, back finishes the activity; on any
        // other tab listed here it returns to products, which re-runs the item-selected listener
        // and navigates there.
        if (getBinding().drawerLayout.isDrawerOpen(GravityCompat.START)) {
            getBinding().drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            int id = getBinding().navView.getSelectedItemId();

            if (id == R.id.navigation_products) {
                finish();
            } else if (id == R.id.navigation_cart) {
                getBinding().navView.setSelectedItemId(R.id.navigation_products);

            } else if (id == R.id.navigation_myaccount || id == R.id.navigation_wishlist || id == R.id.navigation_products2) {
                getBinding().navView.setSelectedItemId(R.id.navigation_products);

            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Confirming checks again for a stored user. With a user and a network, a logout request is
     * sent and its result arrives in onHttpRegTokenSuccess, onHttpError or onHttpFailure. With a
     * user but no network, only a toast appears. Without a user, the local session is cleared
     * immediately.
     */
    private void showLogoutAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage("Are you sure you want to Log Out?");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                if (AppController.get().getUser_2() != null) {
                    if (AppController.get().isNetworkAvailable()) {
                        showProgress();
                        AppController.get().logout();
                    } else {
                        showToast(getString(R.string.no_internet));
                    }
                } else {
                    AppController.get().logoutUser();
                }
            }
        });

        alertDialogBuilder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    // Counts with more than two digits are shown as "99+".
    private String badgeParser(int count) {
        // The decision is based on string length. For example, 7 gives "7", 99 gives "99", and 100
        // gives "99+"; negative numbers count their minus sign, so -10 also gives "99+".
        String s = String.valueOf(count);
        return s.length() > 2 ? "99+" : s;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The menu is rebuilt on each start so the badges reflect the current SessionController
        // counts.
        invalidateOptionsMenu();
        // When launched with the my-profile code, the My Account tab is selected through the bar,
        // so the item-selected listener performs the navigation.
        if (callingActivity == ActivityConstants.ACTIVITY_HOME_MYPROFILE)
            getBinding().navView.setSelectedItemId(R.id.navigation_myaccount);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_nav_profile: {
                // The tab is set only when it is not already selected, which avoids re-running the
                // selection listener and navigating again.
                if (getBinding().navView.getSelectedItemId() != R.id.navigation_myaccount) {
                    getBinding().navView.setSelectedItemId(R.id.navigation_myaccount);
                }
            }
            break;
            case R.id.button_nav_products: {
                if (getBinding().navView.getSelectedItemId() != R.id.navigation_products) {
                    getBinding().navView.setSelectedItemId(R.id.navigation_products);
                }
            }
            break;
            case R.id.button_nav_offer: {
                showToast("Offer products not available");
            }
            break;
            case R.id.button_nav_myCoupons: {
                startActivity(new Intent(HomeActivity.this, MyCouponsActivity.class));
            }
            break;
            case R.id.button_nav_myOrders: {
                startActivity(new Intent(HomeActivity.this, MyOrdersActivity.class));
            }
            break;
            case R.id.button_nav_companyProfile: {
                startActivity(new Intent(HomeActivity.this, CompanyProfileActivity.class));
            }
            break;
            case R.id.button_nav_subscriptionHistory: {
                startActivity(new Intent(HomeActivity.this, SubscriptionHistoryActivity.class));
            }
            break;
            case R.id.button_nav_mayCart: {
                startActivity(new Intent(HomeActivity.this, MyCartActivity.class));
            }
            break;
            case R.id.button_nav_logout: {
                showLogoutAlert();
            }
            break;
            case R.id.button_nav_faq: {
                Log.d("testing", "clicked faq");
                startActivity(new Intent(this, FaqActivity.class));
            }
        }
        getBinding().drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * This returns the most recently created instance, or null if none has been created yet.
     */
    public static HomeActivity getInstance() {
        return homeActivity;
    }
}
