/*
 * Holds typed references to the views of the fragment_my_account layout, so callers can reach each
 * one without doing their own lookups. A caller gets an instance in one of two ways. The first is
 * inflate, which builds the layout and passes the new tree to bind. The second is calling bind
 * directly on a tree it already has. bind looks up thirty-three child views by id in a fixed order
 * and throws on the first one it cannot find, naming that id. Only when every view is present does
 * it build the object through the private constructor. All view fields are final, so an instance
 * keeps the views of the tree it was made from.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.misania.emetwafar.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Cannot be subclassed. Since the constructor is private, inflate and bind are the only ways to
 * obtain an instance.
 */
public final class FragmentMyAccountBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the passed root to that type. Outside code reaches
   * it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is final and non-null once construction succeeds, because bind
   * refuses to build the object if any lookup returned null.
   */
  @NonNull
  public final TextView buttonMyAccountChangePassword;

  @NonNull
  public final MaterialButton buttonMyAccountCompanyOrder;

  @NonNull
  public final TextView buttonMyAccountDelete;

  @NonNull
  public final TextView buttonMyAccountLogout;

  /**
   * Declared as a plain Button, while some neighbouring fields are MaterialButton. The view with
   * this id in the layout must be a Button or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Button buttonMyAccountPlanUpdate;

  @NonNull
  public final MaterialButton buttonMyAccountViewMore;

  @NonNull
  public final MaterialButton buttonMyAccountViewReview;

  @NonNull
  public final TextView buttonWalletAndReports;

  @NonNull
  public final CardView cardViewMyAccountPlanView;

  @NonNull
  public final ImageView imageViewMyAccountCompanyAddress;

  @NonNull
  public final ImageView imageViewMyAccountCompanyOrder;

  @NonNull
  public final ImageView imageViewMyAccountPlanName;

  /**
   * Typed as CircleImageView from the de.hdodenhof circleimageview library. The layout must use
   * that class, or a subclass, for this id.
   */
  @NonNull
  public final CircleImageView imageViewMyAccountProfile;

  @NonNull
  public final ImageView imageViewMyAccountVerify;

  @NonNull
  public final TextView myAccountCompanyProfile;

  @NonNull
  public final TextView textViewMyAccountLocation;

  @NonNull
  public final TextView textViewMyAccountName;

  @NonNull
  public final TextView textViewMyAccountPendingDays;

  @NonNull
  public final TextView textViewMyAccountPlanAmount;

  @NonNull
  public final TextView textViewMyAccountPlanDays;

  @NonNull
  public final TextView textViewMyAccountPlanExpiredDate;

  @NonNull
  public final TextView textViewMyAccountPlanName;

  @NonNull
  public final TextView textViewMyAccountSavedAddress;

  @NonNull
  public final TextView titleMyAccountCompanyAddress;

  @NonNull
  public final TextView titleMyAccountCompanyOrder;

  @NonNull
  public final TextView titleMyAccountCompanyOrderCount;

  @NonNull
  public final TextView titleMyAccountCompanyReview;

  @NonNull
  public final TextView titleMyAccountCompanyReviewCount;

  @NonNull
  public final LinearLayout viewMyAccount;

  /**
   * Typed only as View, so just View methods are available on it without a cast. The same holds
   * for the two viewReview fields below.
   */
  @NonNull
  public final View viewMyAccountCompanyOrder;

  @NonNull
  public final RelativeLayout viewPendingDays;

  @NonNull
  public final View viewReviewCompanyAddress;

  @NonNull
  public final View viewReviewCompanyReview;

  /**
   * Private and called only from bind, after every lookup has succeeded. The parameter order must
   * stay in step with that call: many parameters share a type, so swapping two would still compile
   * but wire the wrong view to a field.
   */
  private FragmentMyAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonMyAccountChangePassword,
      @NonNull MaterialButton buttonMyAccountCompanyOrder,
      @NonNull TextView buttonMyAccountDelete, @NonNull TextView buttonMyAccountLogout,
      @NonNull Button buttonMyAccountPlanUpdate,
      @NonNull MaterialButton buttonMyAccountViewMore,
      @NonNull MaterialButton buttonMyAccountViewReview,
      @NonNull TextView buttonWalletAndReports, @NonNull CardView cardViewMyAccountPlanView,
      @NonNull ImageView imageViewMyAccountCompanyAddress,
      @NonNull ImageView imageViewMyAccountCompanyOrder,
      @NonNull ImageView imageViewMyAccountPlanName,
      @NonNull CircleImageView imageViewMyAccountProfile,
      @NonNull ImageView imageViewMyAccountVerify, @NonNull TextView myAccountCompanyProfile,
      @NonNull TextView textViewMyAccountLocation, @NonNull TextView textViewMyAccountName,
      @NonNull TextView textViewMyAccountPendingDays,
      @NonNull TextView textViewMyAccountPlanAmount, @NonNull TextView textViewMyAccountPlanDays,
      @NonNull TextView textViewMyAccountPlanExpiredDate,
      @NonNull TextView textViewMyAccountPlanName,
      @NonNull TextView textViewMyAccountSavedAddress,
      @NonNull TextView titleMyAccountCompanyAddress,
      @NonNull TextView titleMyAccountCompanyOrder,
      @NonNull TextView titleMyAccountCompanyOrderCount,
      @NonNull TextView titleMyAccountCompanyReview,
      @NonNull TextView titleMyAccountCompanyReviewCount, @NonNull LinearLayout viewMyAccount,
      @NonNull View viewMyAccountCompanyOrder, @NonNull RelativeLayout viewPendingDays,
      @NonNull View viewReviewCompanyAddress, @NonNull View viewReviewCompanyReview) {
    // These are plain assignments with no checks. Non-null values rest entirely on bind having
    // tested each view first.
    this.rootView = rootView;
    this.buttonMyAccountChangePassword = buttonMyAccountChangePassword;
    this.buttonMyAccountCompanyOrder = buttonMyAccountCompanyOrder;
    this.buttonMyAccountDelete = buttonMyAccountDelete;
    this.buttonMyAccountLogout = buttonMyAccountLogout;
    this.buttonMyAccountPlanUpdate = buttonMyAccountPlanUpdate;
    this.buttonMyAccountViewMore = buttonMyAccountViewMore;
    this.buttonMyAccountViewReview = buttonMyAccountViewReview;
    this.buttonWalletAndReports = buttonWalletAndReports;
    this.cardViewMyAccountPlanView = cardViewMyAccountPlanView;
    this.imageViewMyAccountCompanyAddress = imageViewMyAccountCompanyAddress;
    this.imageViewMyAccountCompanyOrder = imageViewMyAccountCompanyOrder;
    this.imageViewMyAccountPlanName = imageViewMyAccountPlanName;
    this.imageViewMyAccountProfile = imageViewMyAccountProfile;
    this.imageViewMyAccountVerify = imageViewMyAccountVerify;
    this.myAccountCompanyProfile = myAccountCompanyProfile;
    this.textViewMyAccountLocation = textViewMyAccountLocation;
    this.textViewMyAccountName = textViewMyAccountName;
    this.textViewMyAccountPendingDays = textViewMyAccountPendingDays;
    this.textViewMyAccountPlanAmount = textViewMyAccountPlanAmount;
    this.textViewMyAccountPlanDays = textViewMyAccountPlanDays;
    this.textViewMyAccountPlanExpiredDate = textViewMyAccountPlanExpiredDate;
    this.textViewMyAccountPlanName = textViewMyAccountPlanName;
    this.textViewMyAccountSavedAddress = textViewMyAccountSavedAddress;
    this.titleMyAccountCompanyAddress = titleMyAccountCompanyAddress;
    this.titleMyAccountCompanyOrder = titleMyAccountCompanyOrder;
    this.titleMyAccountCompanyOrderCount = titleMyAccountCompanyOrderCount;
    this.titleMyAccountCompanyReview = titleMyAccountCompanyReview;
    this.titleMyAccountCompanyReviewCount = titleMyAccountCompanyReviewCount;
    this.viewMyAccount = viewMyAccount;
    this.viewMyAccountCompanyOrder = viewMyAccountCompanyOrder;
    this.viewPendingDays = viewPendingDays;
    this.viewReviewCompanyAddress = viewReviewCompanyAddress;
    this.viewReviewCompanyReview = viewReviewCompanyReview;
  }

  /**
   * Returns the root view that was handed to bind, which is the RelativeLayout at the top of the
   * bound tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * parent, and the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching. Attaching by hand below keeps root pointing at the layout's own top view, whereas
    // attachToRoot true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required id is missing, the exception is thrown after the
    // view has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that holds the required ids, including one inflated elsewhere. The root
   * itself must be a RelativeLayout, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every failed lookup one shared error path after it, with id still
    // holding the lookup that failed. The block never completes normally, because its last
    // statement returns.
    missingId: {
      id = R.id.button_myAccount_changePassword;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has this id. A non-null result is cast to the declared type on assignment.
      TextView buttonMyAccountChangePassword = ViewBindings.findChildViewById(rootView, id);
      // Checks run in a fixed order, so when several ids are absent only the first in this
      // sequence is reported. For example, with both button_myAccount_logout and
      // textView_myAccount_name missing, the block exits at the fourth check and only the logout
      // id reaches the message.
      if (buttonMyAccountChangePassword == null) {
        break missingId;
      }

      id = R.id.button_myAccount_companyOrder;
      MaterialButton buttonMyAccountCompanyOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountCompanyOrder == null) {
        break missingId;
      }

      id = R.id.button_myAccount_delete;
      TextView buttonMyAccountDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountDelete == null) {
        break missingId;
      }

      id = R.id.button_myAccount_logout;
      TextView buttonMyAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountLogout == null) {
        break missingId;
      }

      id = R.id.button_myAccount_planUpdate;
      Button buttonMyAccountPlanUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountPlanUpdate == null) {
        break missingId;
      }

      id = R.id.button_myAccount_viewMore;
      MaterialButton buttonMyAccountViewMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountViewMore == null) {
        break missingId;
      }

      id = R.id.button_myAccount_viewReview;
      MaterialButton buttonMyAccountViewReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyAccountViewReview == null) {
        break missingId;
      }

      id = R.id.button_wallet_and_reports;
      TextView buttonWalletAndReports = ViewBindings.findChildViewById(rootView, id);
      if (buttonWalletAndReports == null) {
        break missingId;
      }

      id = R.id.cardView_myAccount_planView;
      CardView cardViewMyAccountPlanView = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMyAccountPlanView == null) {
        break missingId;
      }

      id = R.id.imageView_myAccount_companyAddress;
      ImageView imageViewMyAccountCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMyAccountCompanyAddress == null) {
        break missingId;
      }

      id = R.id.imageView_myAccount_companyOrder;
      ImageView imageViewMyAccountCompanyOrder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMyAccountCompanyOrder == null) {
        break missingId;
      }

      id = R.id.imageView_myAccount_planName;
      ImageView imageViewMyAccountPlanName = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMyAccountPlanName == null) {
        break missingId;
      }

      id = R.id.imageView_myAccount_profile;
      CircleImageView imageViewMyAccountProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMyAccountProfile == null) {
        break missingId;
      }

      id = R.id.imageView_myAccount_verify;
      ImageView imageViewMyAccountVerify = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMyAccountVerify == null) {
        break missingId;
      }

      id = R.id.myAccount_companyProfile;
      TextView myAccountCompanyProfile = ViewBindings.findChildViewById(rootView, id);
      if (myAccountCompanyProfile == null) {
        break missingId;
      }

      id = R.id.textView_myAccount_location;
      TextView textViewMyAccountLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyAccountLocation == null) {
        break missingId;
      }

      id = R.id.textView_myAccount_name;
      TextView textViewMyAccountName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyAccountName == null) {
        break missingId;
      }

      id = R.id.textView_myAccount_pendingDays;
      TextView textViewMyAccountPendingDays = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyAccountPendingDays == null) {
        break missingId;
      }

      id = R.id.textView_myAccount_planAmount;
      TextView textViewMyAccountPlanAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyAccountPlanAmount == null) {
        break missingId;
      }

      id = R.id.textView_myAccount_planDays;
      TextView textViewMyAccountPlanDays = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyAccountPlanDays == null) {
        break missingId;
      }

      id = R.id.textView_myAccount_planExpiredDate;
      TextView textViewMyAccountPlanExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyAccountPlanExpiredDate == null) {
        break missingId;
      }

      id = R.id.textView_myAccount_planName;
      TextView textViewMyAccountPlanName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyAccountPlanName == null) {
        break missingId;
      }

      id = R.id.textView_myAccount_savedAddress;
      TextView textViewMyAccountSavedAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyAccountSavedAddress == null) {
        break missingId;
      }

      id = R.id.title_myAccount_companyAddress;
      TextView titleMyAccountCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleMyAccountCompanyAddress == null) {
        break missingId;
      }

      id = R.id.title_myAccount_companyOrder;
      TextView titleMyAccountCompanyOrder = ViewBindings.findChildViewById(rootView, id);
      if (titleMyAccountCompanyOrder == null) {
        break missingId;
      }

      id = R.id.title_myAccount_companyOrderCount;
      TextView titleMyAccountCompanyOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (titleMyAccountCompanyOrderCount == null) {
        break missingId;
      }

      id = R.id.title_myAccount_companyReview;
      TextView titleMyAccountCompanyReview = ViewBindings.findChildViewById(rootView, id);
      if (titleMyAccountCompanyReview == null) {
        break missingId;
      }

      id = R.id.title_myAccount_companyReviewCount;
      TextView titleMyAccountCompanyReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (titleMyAccountCompanyReviewCount == null) {
        break missingId;
      }

      id = R.id.view_myAccount;
      LinearLayout viewMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewMyAccount == null) {
        break missingId;
      }

      id = R.id.view_myAccount_companyOrder;
      View viewMyAccountCompanyOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewMyAccountCompanyOrder == null) {
        break missingId;
      }

      id = R.id.view_pendingDays;
      RelativeLayout viewPendingDays = ViewBindings.findChildViewById(rootView, id);
      if (viewPendingDays == null) {
        break missingId;
      }

      id = R.id.view_review_companyAddress;
      View viewReviewCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewCompanyAddress == null) {
        break missingId;
      }

      id = R.id.view_review_companyReview;
      View viewReviewCompanyReview = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewCompanyReview == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups found their views. The root is cast here, so a
      // root that is not a RelativeLayout fails with ClassCastException rather than with the
      // missing-view error.
      return new FragmentMyAccountBinding((RelativeLayout) rootView, buttonMyAccountChangePassword,
          buttonMyAccountCompanyOrder, buttonMyAccountDelete, buttonMyAccountLogout,
          buttonMyAccountPlanUpdate, buttonMyAccountViewMore, buttonMyAccountViewReview,
          buttonWalletAndReports, cardViewMyAccountPlanView, imageViewMyAccountCompanyAddress,
          imageViewMyAccountCompanyOrder, imageViewMyAccountPlanName, imageViewMyAccountProfile,
          imageViewMyAccountVerify, myAccountCompanyProfile, textViewMyAccountLocation,
          textViewMyAccountName, textViewMyAccountPendingDays, textViewMyAccountPlanAmount,
          textViewMyAccountPlanDays, textViewMyAccountPlanExpiredDate, textViewMyAccountPlanName,
          textViewMyAccountSavedAddress, titleMyAccountCompanyAddress, titleMyAccountCompanyOrder,
          titleMyAccountCompanyOrderCount, titleMyAccountCompanyReview,
          titleMyAccountCompanyReviewCount, viewMyAccount, viewMyAccountCompanyOrder, viewPendingDays,
          viewReviewCompanyAddress, viewReviewCompanyReview);
    }
    // id still holds the value from the lookup that broke out. getResourceName turns it into a
    // readable name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that name. A missing delete view, for instance,
    // yields the prefix followed by the name ending in id/button_myAccount_delete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
