/*
 * Binds the home screen layout. inflate builds R.layout.activity_home, and bind looks up eighteen
 * descendants of the CoordinatorLayout root: a DrawerLayout, a toolbar, an app bar, a
 * BottomNavigationView, and buttons, image views and text views whose ids carry a nav prefix. Each
 * lookup must succeed, in field order, before the private constructor stores them all; the first
 * failure ends bind with a NullPointerException naming that id. The DrawerLayout is found below
 * the root and is not the root itself.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.misania.emetwafar.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds final references only. getRoot returns the CoordinatorLayout, while the drawer is the
 * separate drawerLayout field, so code that needs the drawer must use that field rather than the
 * root.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button buttonNavCompanyProfile;

  @NonNull
  public final Button buttonNavFaq;

  @NonNull
  public final Button buttonNavHelp;

  @NonNull
  public final Button buttonNavLogout;

  @NonNull
  public final Button buttonNavMayCart;

  @NonNull
  public final Button buttonNavMyCoupons;

  @NonNull
  public final Button buttonNavMyOrders;

  @NonNull
  public final Button buttonNavOffer;

  @NonNull
  public final Button buttonNavProducts;

  @NonNull
  public final Button buttonNavSubscriptionHistory;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CircleImageView imageViewNavProfile;

  @NonNull
  public final ImageView imageViewNavProfileVerify;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView textViewNavEmail;

  @NonNull
  public final TextView textViewNavUserName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Ten Button parameters in a row share a type, as do the two TextViews. Their order here,
   * alphabetical by field name, must match the call in bind exactly, or a field such as
   * buttonNavLogout would silently hold another id's view.
   */
  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button buttonNavCompanyProfile, @NonNull Button buttonNavFaq,
      @NonNull Button buttonNavHelp, @NonNull Button buttonNavLogout,
      @NonNull Button buttonNavMayCart, @NonNull Button buttonNavMyCoupons,
      @NonNull Button buttonNavMyOrders, @NonNull Button buttonNavOffer,
      @NonNull Button buttonNavProducts, @NonNull Button buttonNavSubscriptionHistory,
      @NonNull DrawerLayout drawerLayout, @NonNull CircleImageView imageViewNavProfile,
      @NonNull ImageView imageViewNavProfileVerify, @NonNull BottomNavigationView navView,
      @NonNull TextView textViewNavEmail, @NonNull TextView textViewNavUserName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonNavCompanyProfile = buttonNavCompanyProfile;
    this.buttonNavFaq = buttonNavFaq;
    this.buttonNavHelp = buttonNavHelp;
    this.buttonNavLogout = buttonNavLogout;
    this.buttonNavMayCart = buttonNavMayCart;
    this.buttonNavMyCoupons = buttonNavMyCoupons;
    this.buttonNavMyOrders = buttonNavMyOrders;
    this.buttonNavOffer = buttonNavOffer;
    this.buttonNavProducts = buttonNavProducts;
    this.buttonNavSubscriptionHistory = buttonNavSubscriptionHistory;
    this.drawerLayout = drawerLayout;
    this.imageViewNavProfile = imageViewNavProfile;
    this.imageViewNavProfileVerify = imageViewNavProfileVerify;
    this.navView = navView;
    this.textViewNavEmail = textViewNavEmail;
    this.textViewNavUserName = textViewNavUserName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; attaching afterward
    // through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_nav_companyProfile;
      Button buttonNavCompanyProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavCompanyProfile == null) {
        break missingId;
      }

      id = R.id.button_nav_faq;
      Button buttonNavFaq = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavFaq == null) {
        break missingId;
      }

      id = R.id.button_nav_help;
      Button buttonNavHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavHelp == null) {
        break missingId;
      }

      id = R.id.button_nav_logout;
      Button buttonNavLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavLogout == null) {
        break missingId;
      }

      id = R.id.button_nav_mayCart;
      Button buttonNavMayCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavMayCart == null) {
        break missingId;
      }

      id = R.id.button_nav_myCoupons;
      Button buttonNavMyCoupons = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavMyCoupons == null) {
        break missingId;
      }

      id = R.id.button_nav_myOrders;
      Button buttonNavMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavMyOrders == null) {
        break missingId;
      }

      id = R.id.button_nav_offer;
      Button buttonNavOffer = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavOffer == null) {
        break missingId;
      }

      id = R.id.button_nav_products;
      Button buttonNavProducts = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavProducts == null) {
        break missingId;
      }

      id = R.id.button_nav_subscriptionHistory;
      Button buttonNavSubscriptionHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavSubscriptionHistory == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.imageView_nav_profile;
      // The expected type is CircleImageView, from a library class; a plain ImageView under this
      // id fails the assignment with ClassCastException instead of reaching the null check.
      CircleImageView imageViewNavProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavProfile == null) {
        break missingId;
      }

      id = R.id.imageView_navProfile_verify;
      ImageView imageViewNavProfileVerify = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNavProfileVerify == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.textView_nav_email;
      TextView textViewNavEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewNavEmail == null) {
        break missingId;
      }

      id = R.id.textView_nav_userName;
      TextView textViewNavUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewNavUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root cast requires a
      // CoordinatorLayout.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, appBar,
          buttonNavCompanyProfile, buttonNavFaq, buttonNavHelp, buttonNavLogout, buttonNavMayCart,
          buttonNavMyCoupons, buttonNavMyOrders, buttonNavOffer, buttonNavProducts,
          buttonNavSubscriptionHistory, drawerLayout, imageViewNavProfile, imageViewNavProfileVerify,
          navView, textViewNavEmail, textViewNavUserName, toolbar);
    }
    // Converts the failed numeric id into its resource name for a readable message;
    // Resources.getResourceName throws NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
