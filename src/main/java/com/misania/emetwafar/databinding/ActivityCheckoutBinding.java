/*
 * Binds the activity_checkout layout to typed fields so callers reach its 40 child views without
 * their own findViewById calls. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind looks up each child by id and calls the private constructor only after
 * all 40 are found, so an instance exists only when every child is present. If a child is missing,
 * bind throws a NullPointerException naming that id rather than returning a partial binding.
 * Instances hold nothing but final view references, and getRoot gives back the root that bind
 * received.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import com.google.android.material.button.MaterialButton;
import com.misania.emetwafar.R;

/**
 * Every reference is final and set exactly once, in the constructor. A binding therefore always
 * reflects the view tree it was built from. If the layout is inflated again, a new binding is
 * needed.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * The layout root, stored as a RelativeLayout. bind casts the view it is given to this type only
   * after all child lookups succeed, so a complete tree with a root of another type fails with a
   * ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as MaterialButton rather than Button. The lookup in bind casts to this type, so a
   * view of another type at this id throws a ClassCastException instead of returning null.
   */
  @NonNull
  public final MaterialButton buttonCheckoutChangeBillingAddress;

  @NonNull
  public final Button buttonCheckoutDeliveryNo;

  @NonNull
  public final Button buttonCheckoutDeliveryYes;

  @NonNull
  public final Button buttonCheckoutPlaceOrder;

  @NonNull
  public final CheckBox checkBoxCheckoutVerification;

  /**
   * Typed as plain View, so any kind of view under this id satisfies the lookup in bind.
   */
  @NonNull
  public final View dividerBillingAddressDesc;

  @NonNull
  public final ImageView imageViewCheckoutDeliveryNo;

  @NonNull
  public final ImageView imageViewCheckoutDeliveryYes;

  /**
   * The two RecyclerView fields are only found here; this class sets no adapter or layout manager
   * on either, so that must happen elsewhere before they show items.
   */
  @NonNull
  public final RecyclerView recyclerViewCheckoutPayment;

  @NonNull
  public final RecyclerView recyclerViewCheckoutProductList;

  @NonNull
  public final TextView textViewCheckoutBillingAddressDesc;

  @NonNull
  public final TextView textViewCheckoutBillingAddressName;

  @NonNull
  public final TextView textViewCheckoutBillingAddressStatus;

  @NonNull
  public final TextView textViewCheckoutDeliveryHint;

  @NonNull
  public final TextView textViewCheckoutDiscount;

  @NonNull
  public final TextView textViewCheckoutServiceFee;

  @NonNull
  public final TextView textViewCheckoutShippingCost;

  @NonNull
  public final TextView textViewCheckoutSubTotal;

  @NonNull
  public final TextView textViewCheckoutTotalAmount;

  @NonNull
  public final TextView textViewCheckoutVat;

  @NonNull
  public final TextView textViewCheckoutVerificationAmount;

  @NonNull
  public final TextView textViewCheckoutWarrantyAmount;

  @NonNull
  public final TextView titleCheckoutBillingAddress;

  @NonNull
  public final TextView titleCheckoutPayment;

  @NonNull
  public final TextView titleCheckoutPaymentType;

  @NonNull
  public final TextView titleCheckoutProductList;

  @NonNull
  public final TextView tvSubTotalServiceCharge;

  @NonNull
  public final TextView tvTotalServiceCharge;

  @NonNull
  public final TextView tvVatPercent;

  /**
   * The container fields from here down are bound to the same tree as the text fields inside them.
   * Changing a container's visibility also affects every child view it holds in the layout.
   */
  @NonNull
  public final CardView viewBillingView;

  @NonNull
  public final CardView viewBottom;

  @NonNull
  public final FrameLayout viewCheckoutDiscount;

  @NonNull
  public final ConstraintLayout viewCheckoutNeedDelivery;

  @NonNull
  public final LinearLayout viewCheckoutProductVerification;

  @NonNull
  public final ConstraintLayout viewCheckoutServiceFeeTotal;

  @NonNull
  public final FrameLayout viewCheckoutShippingCostTotal;

  @NonNull
  public final FrameLayout viewCheckoutSubTotal;

  @NonNull
  public final FrameLayout viewCheckoutVat;

  @NonNull
  public final FrameLayout viewCheckoutVerificationAmount;

  @NonNull
  public final FrameLayout viewCheckoutWarrantyAmount;

  /**
   * Private, so bind is the only way to obtain an instance. The argument order must match the call
   * in bind exactly: adjacent parameters share a type, such as the many TextViews, so a swapped
   * pair would still compile but point fields at the wrong views.
   */
  private ActivityCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonCheckoutChangeBillingAddress,
      @NonNull Button buttonCheckoutDeliveryNo, @NonNull Button buttonCheckoutDeliveryYes,
      @NonNull Button buttonCheckoutPlaceOrder, @NonNull CheckBox checkBoxCheckoutVerification,
      @NonNull View dividerBillingAddressDesc, @NonNull ImageView imageViewCheckoutDeliveryNo,
      @NonNull ImageView imageViewCheckoutDeliveryYes,
      @NonNull RecyclerView recyclerViewCheckoutPayment,
      @NonNull RecyclerView recyclerViewCheckoutProductList,
      @NonNull TextView textViewCheckoutBillingAddressDesc,
      @NonNull TextView textViewCheckoutBillingAddressName,
      @NonNull TextView textViewCheckoutBillingAddressStatus,
      @NonNull TextView textViewCheckoutDeliveryHint, @NonNull TextView textViewCheckoutDiscount,
      @NonNull TextView textViewCheckoutServiceFee,
      @NonNull TextView textViewCheckoutShippingCost, @NonNull TextView textViewCheckoutSubTotal,
      @NonNull TextView textViewCheckoutTotalAmount, @NonNull TextView textViewCheckoutVat,
      @NonNull TextView textViewCheckoutVerificationAmount,
      @NonNull TextView textViewCheckoutWarrantyAmount,
      @NonNull TextView titleCheckoutBillingAddress, @NonNull TextView titleCheckoutPayment,
      @NonNull TextView titleCheckoutPaymentType, @NonNull TextView titleCheckoutProductList,
      @NonNull TextView tvSubTotalServiceCharge, @NonNull TextView tvTotalServiceCharge,
      @NonNull TextView tvVatPercent, @NonNull CardView viewBillingView,
      @NonNull CardView viewBottom, @NonNull FrameLayout viewCheckoutDiscount,
      @NonNull ConstraintLayout viewCheckoutNeedDelivery,
      @NonNull LinearLayout viewCheckoutProductVerification,
      @NonNull ConstraintLayout viewCheckoutServiceFeeTotal,
      @NonNull FrameLayout viewCheckoutShippingCostTotal,
      @NonNull FrameLayout viewCheckoutSubTotal, @NonNull FrameLayout viewCheckoutVat,
      @NonNull FrameLayout viewCheckoutVerificationAmount,
      @NonNull FrameLayout viewCheckoutWarrantyAmount) {
    // Pure assignment with no checks; the non-null guarantee comes entirely from the null tests
    // bind runs before calling here.
    this.rootView = rootView;
    this.buttonCheckoutChangeBillingAddress = buttonCheckoutChangeBillingAddress;
    this.buttonCheckoutDeliveryNo = buttonCheckoutDeliveryNo;
    this.buttonCheckoutDeliveryYes = buttonCheckoutDeliveryYes;
    this.buttonCheckoutPlaceOrder = buttonCheckoutPlaceOrder;
    this.checkBoxCheckoutVerification = checkBoxCheckoutVerification;
    this.dividerBillingAddressDesc = dividerBillingAddressDesc;
    this.imageViewCheckoutDeliveryNo = imageViewCheckoutDeliveryNo;
    this.imageViewCheckoutDeliveryYes = imageViewCheckoutDeliveryYes;
    this.recyclerViewCheckoutPayment = recyclerViewCheckoutPayment;
    this.recyclerViewCheckoutProductList = recyclerViewCheckoutProductList;
    this.textViewCheckoutBillingAddressDesc = textViewCheckoutBillingAddressDesc;
    this.textViewCheckoutBillingAddressName = textViewCheckoutBillingAddressName;
    this.textViewCheckoutBillingAddressStatus = textViewCheckoutBillingAddressStatus;
    this.textViewCheckoutDeliveryHint = textViewCheckoutDeliveryHint;
    this.textViewCheckoutDiscount = textViewCheckoutDiscount;
    this.textViewCheckoutServiceFee = textViewCheckoutServiceFee;
    this.textViewCheckoutShippingCost = textViewCheckoutShippingCost;
    this.textViewCheckoutSubTotal = textViewCheckoutSubTotal;
    this.textViewCheckoutTotalAmount = textViewCheckoutTotalAmount;
    this.textViewCheckoutVat = textViewCheckoutVat;
    this.textViewCheckoutVerificationAmount = textViewCheckoutVerificationAmount;
    this.textViewCheckoutWarrantyAmount = textViewCheckoutWarrantyAmount;
    this.titleCheckoutBillingAddress = titleCheckoutBillingAddress;
    this.titleCheckoutPayment = titleCheckoutPayment;
    this.titleCheckoutPaymentType = titleCheckoutPaymentType;
    this.titleCheckoutProductList = titleCheckoutProductList;
    this.tvSubTotalServiceCharge = tvSubTotalServiceCharge;
    this.tvTotalServiceCharge = tvTotalServiceCharge;
    this.tvVatPercent = tvVatPercent;
    this.viewBillingView = viewBillingView;
    this.viewBottom = viewBottom;
    this.viewCheckoutDiscount = viewCheckoutDiscount;
    this.viewCheckoutNeedDelivery = viewCheckoutNeedDelivery;
    this.viewCheckoutProductVerification = viewCheckoutProductVerification;
    this.viewCheckoutServiceFeeTotal = viewCheckoutServiceFeeTotal;
    this.viewCheckoutShippingCostTotal = viewCheckoutShippingCostTotal;
    this.viewCheckoutSubTotal = viewCheckoutSubTotal;
    this.viewCheckoutVat = viewCheckoutVat;
    this.viewCheckoutVerificationAmount = viewCheckoutVerificationAmount;
    this.viewCheckoutWarrantyAmount = viewCheckoutWarrantyAmount;
  }

  /**
   * Satisfies ViewBinding with the covariant RelativeLayout type. Callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, not a copy. When the binding came from
    // inflate, that is the freshly inflated layout root.
    return rootView;
  }

  /**
   * Passing a null parent means the layout_* attributes on the layout's root element have no
   * parent to resolve against. LayoutInflater then ignores them, which suits a root that becomes
   * an activity's whole content.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the root's layout parameters are built for that parent's type even
   * when attachToParent is false. The parent must be non-null whenever attachToParent is true, or
   * the addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent instead
    // of the new view when attaching. bind needs the layout's own root to search and cast, so
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    // Adds the root as the parent's last child, using the layout parameters the inflater generated
    // from the parent above.
    if (attachToParent) {
      parent.addView(root);
    }
    // Child lookup happens after any attach. Adding the view to a parent changes nothing about
    // which descendants bind can find.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the 40 required ids. The view passed here is not itself a
   * candidate for any id, because findChildViewById searches only its descendants. For example, a
   * root that is not a ViewGroup has no children, so the first lookup returns null and bind
   * reports button_checkout_changeBillingAddress as missing.
   */
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends the block.
    int id;
    // The block label lives in Java's separate label namespace, so it does not clash with the
    // String of the same name declared after the block. A break jumps to the code after the block,
    // skipping the constructor call, with id still holding the id that failed.
    missingId: {
      // The id is assigned before each lookup because, after a break, the code after the block
      // reads whatever value id holds last. For example, if view_bottom were the first absent id,
      // id would still hold R.id.view_bottom when control leaves the block.
      id = R.id.button_checkout_changeBillingAddress;
      // findChildViewById walks the root's direct children and calls findViewById on each. The
      // first view found with the id in child order wins, so a duplicated id binds to the earliest
      // match.
      MaterialButton buttonCheckoutChangeBillingAddress = ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant carries the id. The view's type plays no part in this
      // test; a wrong type fails at the cast instead.
      if (buttonCheckoutChangeBillingAddress == null) {
        break missingId;
      }

      id = R.id.button_checkout_deliveryNo;
      Button buttonCheckoutDeliveryNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckoutDeliveryNo == null) {
        break missingId;
      }

      id = R.id.button_checkout_deliveryYes;
      Button buttonCheckoutDeliveryYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckoutDeliveryYes == null) {
        break missingId;
      }

      id = R.id.button_checkout_placeOrder;
      Button buttonCheckoutPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckoutPlaceOrder == null) {
        break missingId;
      }

      id = R.id.checkBox_checkout_verification;
      CheckBox checkBoxCheckoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCheckoutVerification == null) {
        break missingId;
      }

      id = R.id.divider_billingAddressDesc;
      View dividerBillingAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (dividerBillingAddressDesc == null) {
        break missingId;
      }

      id = R.id.imageView_checkout_deliveryNo;
      ImageView imageViewCheckoutDeliveryNo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckoutDeliveryNo == null) {
        break missingId;
      }

      id = R.id.imageView_checkout_deliveryYes;
      ImageView imageViewCheckoutDeliveryYes = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckoutDeliveryYes == null) {
        break missingId;
      }

      // Lookups continue in this fixed order. If several ids are missing, only the first one in
      // this sequence appears in the exception; later absences show up one at a time as each is
      // fixed.
      id = R.id.recyclerView_checkout_payment;
      RecyclerView recyclerViewCheckoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCheckoutPayment == null) {
        break missingId;
      }

      id = R.id.recyclerView_checkout_productList;
      RecyclerView recyclerViewCheckoutProductList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCheckoutProductList == null) {
        break missingId;
      }

      id = R.id.textView_checkout_billingAddressDesc;
      TextView textViewCheckoutBillingAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckoutBillingAddressDesc == null) {
        break missingId;
      }

      id = R.id.textView_checkout_billingAddressName;
      TextView textViewCheckoutBillingAddressName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckoutBillingAddressName == null) {
        break missingId;
      }

      id = R.id.textView_checkout_billingAddressStatus;
      TextView textViewCheckoutBillingAddressStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckoutBillingAddressStatus == null) {
        break missingId;
      }

      id = R.id.textView_checkout_deliveryHint;
      TextView textViewCheckoutDeliveryHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckoutDeliveryHint == null) {
        break missingId;
      }

      id = R.id.textView_checkout_discount;
      TextView textViewCheckoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckoutDiscount == null) {
        break missingId;
      }

      id = R.id.textView_checkout_service_fee;
      TextView textViewCheckoutServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckoutServiceFee == null) {
        break missingId;
      }

      id = R.id.textView_checkout_shipping_cost;
      TextView textViewCheckoutShippingCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckoutShippingCost == null) {
        break missingId;
      }

      id = R.id.textView_checkout_subTotal;
      TextView textViewCheckoutSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckoutSubTotal == null) {
        break missingId;
      }

      id = R.id.textView_checkout_totalAmount;
      TextView textViewCheckoutTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckoutTotalAmount == null) {
        break missingId;
      }

      id = R.id.textView_checkout_vat;
      TextView textViewCheckoutVat = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckoutVat == null) {
        break missingId;
      }

      id = R.id.textView_checkout_verificationAmount;
      TextView textViewCheckoutVerificationAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckoutVerificationAmount == null) {
        break missingId;
      }

      id = R.id.textView_checkout_warrantyAmount;
      TextView textViewCheckoutWarrantyAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckoutWarrantyAmount == null) {
        break missingId;
      }

      id = R.id.title_checkout_billingAddress;
      TextView titleCheckoutBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleCheckoutBillingAddress == null) {
        break missingId;
      }

      id = R.id.title_checkout_payment;
      TextView titleCheckoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (titleCheckoutPayment == null) {
        break missingId;
      }

      id = R.id.title_checkout_payment_type;
      TextView titleCheckoutPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (titleCheckoutPaymentType == null) {
        break missingId;
      }

      id = R.id.title_checkout_productList;
      TextView titleCheckoutProductList = ViewBindings.findChildViewById(rootView, id);
      if (titleCheckoutProductList == null) {
        break missingId;
      }

      id = R.id.tv_sub_total_service_charge;
      TextView tvSubTotalServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotalServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_total_service_charge;
      TextView tvTotalServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_vat_percent;
      TextView tvVatPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvVatPercent == null) {
        break missingId;
      }

      // Both CardView fields are checked like the rest; a layout where either is optional would
      // need a nullable field instead of this early exit.
      id = R.id.view_BillingView;
      CardView viewBillingView = ViewBindings.findChildViewById(rootView, id);
      if (viewBillingView == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      CardView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_checkout_discount;
      FrameLayout viewCheckoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutDiscount == null) {
        break missingId;
      }

      id = R.id.view_checkout_needDelivery;
      ConstraintLayout viewCheckoutNeedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutNeedDelivery == null) {
        break missingId;
      }

      id = R.id.view_checkout_productVerification;
      LinearLayout viewCheckoutProductVerification = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutProductVerification == null) {
        break missingId;
      }

      id = R.id.view_checkout_service_fee_total;
      ConstraintLayout viewCheckoutServiceFeeTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutServiceFeeTotal == null) {
        break missingId;
      }

      id = R.id.view_checkout_shipping_cost_total;
      FrameLayout viewCheckoutShippingCostTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutShippingCostTotal == null) {
        break missingId;
      }

      id = R.id.view_checkout_subTotal;
      FrameLayout viewCheckoutSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutSubTotal == null) {
        break missingId;
      }

      id = R.id.view_checkout_vat;
      FrameLayout viewCheckoutVat = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutVat == null) {
        break missingId;
      }

      id = R.id.view_checkout_verificationAmount;
      FrameLayout viewCheckoutVerificationAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutVerificationAmount == null) {
        break missingId;
      }

      // The final lookup. Reaching the constructor call below proves all 40 locals are non-null,
      // which is what lets every field carry NonNull.
      id = R.id.view_checkout_warrantyAmount;
      FrameLayout viewCheckoutWarrantyAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutWarrantyAmount == null) {
        break missingId;
      }

      // The RelativeLayout cast is deferred to here, so a missing child is reported before a root
      // of the wrong type would be.
      return new ActivityCheckoutBinding((RelativeLayout) rootView, buttonCheckoutChangeBillingAddress,
          buttonCheckoutDeliveryNo, buttonCheckoutDeliveryYes, buttonCheckoutPlaceOrder,
          checkBoxCheckoutVerification, dividerBillingAddressDesc, imageViewCheckoutDeliveryNo,
          imageViewCheckoutDeliveryYes, recyclerViewCheckoutPayment, recyclerViewCheckoutProductList,
          textViewCheckoutBillingAddressDesc, textViewCheckoutBillingAddressName,
          textViewCheckoutBillingAddressStatus, textViewCheckoutDeliveryHint,
          textViewCheckoutDiscount, textViewCheckoutServiceFee, textViewCheckoutShippingCost,
          textViewCheckoutSubTotal, textViewCheckoutTotalAmount, textViewCheckoutVat,
          textViewCheckoutVerificationAmount, textViewCheckoutWarrantyAmount,
          titleCheckoutBillingAddress, titleCheckoutPayment, titleCheckoutPaymentType,
          titleCheckoutProductList, tvSubTotalServiceCharge, tvTotalServiceCharge, tvVatPercent,
          viewBillingView, viewBottom, viewCheckoutDiscount, viewCheckoutNeedDelivery,
          viewCheckoutProductVerification, viewCheckoutServiceFeeTotal,
          viewCheckoutShippingCostTotal, viewCheckoutSubTotal, viewCheckoutVat,
          viewCheckoutVerificationAmount, viewCheckoutWarrantyAmount);
    }
    // Reached only through a break out of the block. getResourceName turns the failing id into its
    // package:id/entry form for the message. If the id is unknown to these resources,
    // getResourceName throws a Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name of the first missing id. Because nothing
    // is caught here, the error reaches the caller of inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
