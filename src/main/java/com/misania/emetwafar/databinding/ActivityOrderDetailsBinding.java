/*
 * Turns the order-details layout into one object with a typed reference to each required view.
 * Both inflate overloads build the view tree from R.layout.activity_order_details and pass its
 * root to bind. bind looks up every child id in a fixed order. If all are found, it builds the
 * binding. Otherwise it stops at the first id it cannot find and throws, naming that id. The
 * layout root must be a LinearLayout, because bind casts it to one before constructing the object.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

/**
 * Holds one final reference per required view. Instances are only created by bind, after every
 * lookup has succeeded, so no field of a constructed binding is null.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOrderDetailCancel;

  @NonNull
  public final Button buttonOrderDetailDownload;

  @NonNull
  public final Button buttonOrderDetailHelp;

  @NonNull
  public final TextView buttonVerificationText;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final FrameLayout deliveryDetailLl;

  /**
   * Typed as plain View, so whatever view class the layout uses at divider_itemCheckoutCart is
   * accepted.
   */
  @NonNull
  public final View dividerItemCheckoutCart;

  @NonNull
  public final TextView expectedDeliveryDate;

  @NonNull
  public final TextView expectedDeliveryLabel;

  /**
   * Declared as Button, so the view at fab_tracking must be a Button or a subclass of it. Any
   * other class fails in bind with a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final Button fabTracking;

  @NonNull
  public final LinearLayout llOrderVerifyStatus;

  /**
   * The field type must match the layout's view class. This one is a ConstraintLayout, while
   * llOrderVerifyStatus above is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout llOrderVerifyStatusBtn;

  @NonNull
  public final LinearLayout llTextViewOrderDetailVerifyStatus;

  /**
   * This binding only hands over the two RecyclerViews. Nothing here sets an adapter or layout
   * manager, so callers must set them before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerViewOrderDetailProductList;

  @NonNull
  public final RecyclerView recyclerViewOrderDetailTimeLine;

  @NonNull
  public final TextView textViewOrderDetailDiscount;

  @NonNull
  public final TextView textViewOrderDetailGrandTotal;

  @NonNull
  public final TextView textViewOrderDetailInspectionComments;

  @NonNull
  public final TextView textViewOrderDetailInspectionCommentsHeading;

  @NonNull
  public final TextView textViewOrderDetailOrderNo;

  @NonNull
  public final TextView textViewOrderDetailPaymentType;

  @NonNull
  public final TextView textViewOrderDetailPickupLocation;

  @NonNull
  public final TextView textViewOrderDetailReferenceNumber;

  @NonNull
  public final TextView textViewOrderDetailService;

  @NonNull
  public final TextView textViewOrderDetailServiceCharge;

  @NonNull
  public final TextView textViewOrderDetailShippingCost;

  @NonNull
  public final TextView textViewOrderDetailShippingStatus;

  @NonNull
  public final TextView textViewOrderDetailSubTotal;

  @NonNull
  public final TextView textViewOrderDetailVatPercent;

  @NonNull
  public final TextView textViewOrderDetailVatTotal;

  @NonNull
  public final TextView textViewOrderDetailVerificationAmount;

  @NonNull
  public final TextView textViewOrderDetailVerifyHeading;

  @NonNull
  public final TextView textViewOrderDetailVerifyStatus;

  @NonNull
  public final TextView textViewOrderDetailWarrantyAmount;

  @NonNull
  public final TextView tvReturnDays;

  @NonNull
  public final TextView verificationMessageBadge;

  @NonNull
  public final RelativeLayout viewOrderDetail;

  @NonNull
  public final CardView viewOrderDetailBottom;

  /**
   * Private so that bind is the only way in, which keeps the non-null guarantee on every field.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonOrderDetailCancel, @NonNull Button buttonOrderDetailDownload,
      @NonNull Button buttonOrderDetailHelp, @NonNull TextView buttonVerificationText,
      @NonNull TextView deliveryDate, @NonNull FrameLayout deliveryDetailLl,
      @NonNull View dividerItemCheckoutCart, @NonNull TextView expectedDeliveryDate,
      @NonNull TextView expectedDeliveryLabel, @NonNull Button fabTracking,
      @NonNull LinearLayout llOrderVerifyStatus,
      @NonNull ConstraintLayout llOrderVerifyStatusBtn,
      @NonNull LinearLayout llTextViewOrderDetailVerifyStatus,
      @NonNull RecyclerView recyclerViewOrderDetailProductList,
      @NonNull RecyclerView recyclerViewOrderDetailTimeLine,
      @NonNull TextView textViewOrderDetailDiscount, @NonNull TextView textViewOrderDetailGrandTotal,
      @NonNull TextView textViewOrderDetailInspectionComments,
      @NonNull TextView textViewOrderDetailInspectionCommentsHeading,
      @NonNull TextView textViewOrderDetailOrderNo, @NonNull TextView textViewOrderDetailPaymentType,
      @NonNull TextView textViewOrderDetailPickupLocation,
      @NonNull TextView textViewOrderDetailReferenceNumber,
      @NonNull TextView textViewOrderDetailService,
      @NonNull TextView textViewOrderDetailServiceCharge,
      @NonNull TextView textViewOrderDetailShippingCost,
      @NonNull TextView textViewOrderDetailShippingStatus,
      @NonNull TextView textViewOrderDetailSubTotal,
      @NonNull TextView textViewOrderDetailVatPercent,
      @NonNull TextView textViewOrderDetailVatTotal,
      @NonNull TextView textViewOrderDetailVerificationAmount,
      @NonNull TextView textViewOrderDetailVerifyHeading,
      @NonNull TextView textViewOrderDetailVerifyStatus,
      @NonNull TextView textViewOrderDetailWarrantyAmount, @NonNull TextView tvReturnDays,
      @NonNull TextView verificationMessageBadge, @NonNull RelativeLayout viewOrderDetail,
      @NonNull CardView viewOrderDetailBottom) {
    // Parameter order, field order and the argument order in bind's return all line up. Adding or
    // removing a view means changing the field, the parameter, the assignment, the lookup and the
    // constructor argument together, or the references will be shifted.
    this.rootView = rootView;
    this.buttonOrderDetailCancel = buttonOrderDetailCancel;
    this.buttonOrderDetailDownload = buttonOrderDetailDownload;
    this.buttonOrderDetailHelp = buttonOrderDetailHelp;
    this.buttonVerificationText = buttonVerificationText;
    this.deliveryDate = deliveryDate;
    this.deliveryDetailLl = deliveryDetailLl;
    this.dividerItemCheckoutCart = dividerItemCheckoutCart;
    this.expectedDeliveryDate = expectedDeliveryDate;
    this.expectedDeliveryLabel = expectedDeliveryLabel;
    this.fabTracking = fabTracking;
    this.llOrderVerifyStatus = llOrderVerifyStatus;
    this.llOrderVerifyStatusBtn = llOrderVerifyStatusBtn;
    this.llTextViewOrderDetailVerifyStatus = llTextViewOrderDetailVerifyStatus;
    this.recyclerViewOrderDetailProductList = recyclerViewOrderDetailProductList;
    this.recyclerViewOrderDetailTimeLine = recyclerViewOrderDetailTimeLine;
    this.textViewOrderDetailDiscount = textViewOrderDetailDiscount;
    this.textViewOrderDetailGrandTotal = textViewOrderDetailGrandTotal;
    this.textViewOrderDetailInspectionComments = textViewOrderDetailInspectionComments;
    this.textViewOrderDetailInspectionCommentsHeading = textViewOrderDetailInspectionCommentsHeading;
    this.textViewOrderDetailOrderNo = textViewOrderDetailOrderNo;
    this.textViewOrderDetailPaymentType = textViewOrderDetailPaymentType;
    this.textViewOrderDetailPickupLocation = textViewOrderDetailPickupLocation;
    this.textViewOrderDetailReferenceNumber = textViewOrderDetailReferenceNumber;
    this.textViewOrderDetailService = textViewOrderDetailService;
    this.textViewOrderDetailServiceCharge = textViewOrderDetailServiceCharge;
    this.textViewOrderDetailShippingCost = textViewOrderDetailShippingCost;
    this.textViewOrderDetailShippingStatus = textViewOrderDetailShippingStatus;
    this.textViewOrderDetailSubTotal = textViewOrderDetailSubTotal;
    this.textViewOrderDetailVatPercent = textViewOrderDetailVatPercent;
    this.textViewOrderDetailVatTotal = textViewOrderDetailVatTotal;
    this.textViewOrderDetailVerificationAmount = textViewOrderDetailVerificationAmount;
    this.textViewOrderDetailVerifyHeading = textViewOrderDetailVerifyHeading;
    this.textViewOrderDetailVerifyStatus = textViewOrderDetailVerifyStatus;
    this.textViewOrderDetailWarrantyAmount = textViewOrderDetailWarrantyAmount;
    this.tvReturnDays = tvReturnDays;
    this.verificationMessageBadge = verificationMessageBadge;
    this.viewOrderDetail = viewOrderDetail;
    this.viewOrderDetailBottom = viewOrderDetailBottom;
  }

  /**
   * Returns the same view object that bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The root view therefore gets no LayoutParams from the layout_
   * attributes on its XML root element.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   * When parent is given but not attached, it is still used to build the root's LayoutParams.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. With true, LayoutInflater
    // would return the parent rather than the layout's own root, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // Adding the view after inflation gives the same result as attaching during inflation, while
    // root still refers to the inflated layout itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails at inflation time
    // with the exception thrown in bind.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed. The error message after the block reads it.
    int id;
    // Every failed lookup breaks out of this block, which skips the return and falls through to
    // the throw. Lookups run in the order written, so the first missing id is the one reported.
    missingId: {
      id = R.id.button_orderDetail_cancel;
      // findChildViewById searches below rootView and returns null when no view has this id. The
      // generic return is cast to the declared local type, Button here.
      Button buttonOrderDetailCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderDetailCancel == null) {
        break missingId;
      }

      id = R.id.button_orderDetail_download;
      Button buttonOrderDetailDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderDetailDownload == null) {
        break missingId;
      }

      id = R.id.button_orderDetail_help;
      Button buttonOrderDetailHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderDetailHelp == null) {
        break missingId;
      }

      id = R.id.button_verification_text;
      TextView buttonVerificationText = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerificationText == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.delivery_detail_ll;
      FrameLayout deliveryDetailLl = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailLl == null) {
        break missingId;
      }

      id = R.id.divider_itemCheckoutCart;
      // No class constraint beyond View, so this lookup only fails when the id is absent.
      View dividerItemCheckoutCart = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemCheckoutCart == null) {
        break missingId;
      }

      id = R.id.expectedDeliveryDate;
      TextView expectedDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (expectedDeliveryDate == null) {
        break missingId;
      }

      id = R.id.expectedDeliveryLabel;
      TextView expectedDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (expectedDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.fab_tracking;
      // Unlike the id checks, a view of the wrong class here raises a ClassCastException at this
      // assignment, before the null test is reached.
      Button fabTracking = ViewBindings.findChildViewById(rootView, id);
      if (fabTracking == null) {
        break missingId;
      }

      id = R.id.ll_order_verify_status;
      LinearLayout llOrderVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderVerifyStatus == null) {
        break missingId;
      }

      id = R.id.ll_order_verify_status_btn;
      ConstraintLayout llOrderVerifyStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOrderVerifyStatusBtn == null) {
        break missingId;
      }

      id = R.id.ll_textView_orderDetail_verify_status;
      LinearLayout llTextViewOrderDetailVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (llTextViewOrderDetailVerifyStatus == null) {
        break missingId;
      }

      id = R.id.recyclerView_orderDetail_productList;
      RecyclerView recyclerViewOrderDetailProductList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderDetailProductList == null) {
        break missingId;
      }

      id = R.id.recyclerView_orderDetail_timeLine;
      RecyclerView recyclerViewOrderDetailTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderDetailTimeLine == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_discount;
      TextView textViewOrderDetailDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailDiscount == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_grandTotal;
      TextView textViewOrderDetailGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailGrandTotal == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_inspection_comments;
      TextView textViewOrderDetailInspectionComments = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailInspectionComments == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_inspection_comments_heading;
      TextView textViewOrderDetailInspectionCommentsHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailInspectionCommentsHeading == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_orderNo;
      TextView textViewOrderDetailOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailOrderNo == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_paymentType;
      TextView textViewOrderDetailPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailPaymentType == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_pickup_location;
      TextView textViewOrderDetailPickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailPickupLocation == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_referenceNumber;
      TextView textViewOrderDetailReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailReferenceNumber == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_service;
      TextView textViewOrderDetailService = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailService == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_service_charge;
      TextView textViewOrderDetailServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailServiceCharge == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_shipping_cost;
      TextView textViewOrderDetailShippingCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailShippingCost == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_shippingStatus;
      TextView textViewOrderDetailShippingStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailShippingStatus == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_subTotal;
      TextView textViewOrderDetailSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailSubTotal == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_vatPercent;
      TextView textViewOrderDetailVatPercent = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailVatPercent == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_vatTotal;
      TextView textViewOrderDetailVatTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailVatTotal == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_verificationAmount;
      TextView textViewOrderDetailVerificationAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailVerificationAmount == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_verify_heading;
      TextView textViewOrderDetailVerifyHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailVerifyHeading == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_verify_status;
      TextView textViewOrderDetailVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailVerifyStatus == null) {
        break missingId;
      }

      id = R.id.textView_orderDetail_warrantyAmount;
      TextView textViewOrderDetailWarrantyAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDetailWarrantyAmount == null) {
        break missingId;
      }

      id = R.id.tv_return_days;
      TextView tvReturnDays = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDays == null) {
        break missingId;
      }

      id = R.id.verification_message_badge;
      TextView verificationMessageBadge = ViewBindings.findChildViewById(rootView, id);
      if (verificationMessageBadge == null) {
        break missingId;
      }

      // viewOrderDetail and viewOrderDetailBottom are looked up like the other views, so they too
      // must sit below the root.
      id = R.id.view_orderDetail;
      RelativeLayout viewOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderDetail == null) {
        break missingId;
      }

      // The final check. Reaching the return below means all of the lookups succeeded.
      id = R.id.view_orderDetail_bottom;
      CardView viewOrderDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderDetailBottom == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. A root of any other class with all ids
      // present therefore fails here with a ClassCastException, not the missing-view exception.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, buttonOrderDetailCancel,
          buttonOrderDetailDownload, buttonOrderDetailHelp, buttonVerificationText, deliveryDate,
          deliveryDetailLl, dividerItemCheckoutCart, expectedDeliveryDate, expectedDeliveryLabel,
          fabTracking, llOrderVerifyStatus, llOrderVerifyStatusBtn, llTextViewOrderDetailVerifyStatus,
          recyclerViewOrderDetailProductList, recyclerViewOrderDetailTimeLine,
          textViewOrderDetailDiscount, textViewOrderDetailGrandTotal,
          textViewOrderDetailInspectionComments, textViewOrderDetailInspectionCommentsHeading,
          textViewOrderDetailOrderNo, textViewOrderDetailPaymentType,
          textViewOrderDetailPickupLocation, textViewOrderDetailReferenceNumber,
          textViewOrderDetailService, textViewOrderDetailServiceCharge,
          textViewOrderDetailShippingCost, textViewOrderDetailShippingStatus,
          textViewOrderDetailSubTotal, textViewOrderDetailVatPercent, textViewOrderDetailVatTotal,
          textViewOrderDetailVerificationAmount, textViewOrderDetailVerifyHeading,
          textViewOrderDetailVerifyStatus, textViewOrderDetailWarrantyAmount, tvReturnDays,
          verificationMessageBadge, viewOrderDetail, viewOrderDetailBottom);
    }
    // getResourceName gives the full name in package:type/entry form. For example, a missing
    // cancel button reports com.misania.emetwafar:id/button_orderDetail_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named. For example, if both delivery_date and fab_tracking are
    // absent, the message names delivery_date, because it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
