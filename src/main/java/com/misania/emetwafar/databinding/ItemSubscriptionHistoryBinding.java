/*
 * Binds the subscription history card layout and gives typed references to fourteen child views
 * plus the root CardView, which is also exposed as cardViewItemSubscriptionHistory. Both inflate
 * overloads and bind follow one path: inflate the layout, attach it if asked, then resolve each
 * child by id in a fixed order. Lookup stops at the first id not found and throws a
 * NullPointerException carrying that id's resource name. A binding that is returned therefore has
 * every field filled.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ItemSubscriptionHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewItemSubscriptionHistory;

  @NonNull
  public final TextView textViewItemSubscriptionBalanceDays;

  @NonNull
  public final TextView textViewItemSubscriptionExpireDate;

  @NonNull
  public final TextView textViewItemSubscriptionGrandTotal;

  @NonNull
  public final TextView textViewItemSubscriptionPlanCharge;

  @NonNull
  public final TextView textViewItemSubscriptionPlanPeriod;

  @NonNull
  public final TextView textViewItemSubscriptionStartDate;

  @NonNull
  public final TextView textViewItemSubscriptionStatus;

  @NonNull
  public final TextView textViewItemSubscriptionTitle;

  @NonNull
  public final TextView textViewItemSubscriptionVat;

  /**
   * Bound as a TextView like the textView_ fields, even though its id starts with title_.
   */
  @NonNull
  public final TextView titleItemSubscriptionExpireDate;

  @NonNull
  public final TextView tvVatPercent;

  /**
   * The generic result of findChildViewById is cast to RelativeLayout on assignment. The view with
   * this id must therefore be a RelativeLayout or a subclass, or bind throws ClassCastException
   * instead of the missing-id exception.
   */
  @NonNull
  public final RelativeLayout viewItemSubscriptionBalanceDays;

  /**
   * Declared as plain View, so a view of any type with this id binds without a cast failure.
   */
  @NonNull
  public final View viewItemSubscriptionHistoryDivider;

  /**
   * Like viewItemSubscriptionBalanceDays, this must be a RelativeLayout for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final RelativeLayout viewPendingDays;

  private ItemSubscriptionHistoryBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewItemSubscriptionHistory,
      @NonNull TextView textViewItemSubscriptionBalanceDays,
      @NonNull TextView textViewItemSubscriptionExpireDate,
      @NonNull TextView textViewItemSubscriptionGrandTotal,
      @NonNull TextView textViewItemSubscriptionPlanCharge,
      @NonNull TextView textViewItemSubscriptionPlanPeriod,
      @NonNull TextView textViewItemSubscriptionStartDate,
      @NonNull TextView textViewItemSubscriptionStatus,
      @NonNull TextView textViewItemSubscriptionTitle, @NonNull TextView textViewItemSubscriptionVat,
      @NonNull TextView titleItemSubscriptionExpireDate, @NonNull TextView tvVatPercent,
      @NonNull RelativeLayout viewItemSubscriptionBalanceDays,
      @NonNull View viewItemSubscriptionHistoryDivider,
      @NonNull RelativeLayout viewPendingDays) {
    this.rootView = rootView;
    this.cardViewItemSubscriptionHistory = cardViewItemSubscriptionHistory;
    this.textViewItemSubscriptionBalanceDays = textViewItemSubscriptionBalanceDays;
    this.textViewItemSubscriptionExpireDate = textViewItemSubscriptionExpireDate;
    this.textViewItemSubscriptionGrandTotal = textViewItemSubscriptionGrandTotal;
    this.textViewItemSubscriptionPlanCharge = textViewItemSubscriptionPlanCharge;
    this.textViewItemSubscriptionPlanPeriod = textViewItemSubscriptionPlanPeriod;
    this.textViewItemSubscriptionStartDate = textViewItemSubscriptionStartDate;
    this.textViewItemSubscriptionStatus = textViewItemSubscriptionStatus;
    this.textViewItemSubscriptionTitle = textViewItemSubscriptionTitle;
    this.textViewItemSubscriptionVat = textViewItemSubscriptionVat;
    this.titleItemSubscriptionExpireDate = titleItemSubscriptionExpireDate;
    this.tvVatPercent = tvVatPercent;
    this.viewItemSubscriptionBalanceDays = viewItemSubscriptionBalanceDays;
    this.viewItemSubscriptionHistoryDivider = viewItemSubscriptionHistoryDivider;
    this.viewPendingDays = viewPendingDays;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here, because attachToRoot is false.
    // Attaching happens next by hand, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_subscription_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionHistoryBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException before any missing id can be reported.
      CardView cardViewItemSubscriptionHistory = (CardView) rootView;

      // Lookups run in this fixed order. If two views are absent, only the earlier one, for
      // example balanceDays before expireDate, appears in the exception.
      id = R.id.textView_itemSubscription_balanceDays;
      TextView textViewItemSubscriptionBalanceDays = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSubscriptionBalanceDays == null) {
        break missingId;
      }

      id = R.id.textView_itemSubscription_expireDate;
      TextView textViewItemSubscriptionExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSubscriptionExpireDate == null) {
        break missingId;
      }

      id = R.id.textView_itemSubscription_grandTotal;
      TextView textViewItemSubscriptionGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSubscriptionGrandTotal == null) {
        break missingId;
      }

      id = R.id.textView_itemSubscription_planCharge;
      TextView textViewItemSubscriptionPlanCharge = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSubscriptionPlanCharge == null) {
        break missingId;
      }

      id = R.id.textView_itemSubscription_planPeriod;
      TextView textViewItemSubscriptionPlanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSubscriptionPlanPeriod == null) {
        break missingId;
      }

      id = R.id.textView_itemSubscription_startDate;
      TextView textViewItemSubscriptionStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSubscriptionStartDate == null) {
        break missingId;
      }

      id = R.id.textView_itemSubscription_status;
      TextView textViewItemSubscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSubscriptionStatus == null) {
        break missingId;
      }

      id = R.id.textView_itemSubscription_title;
      TextView textViewItemSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.textView_itemSubscription_vat;
      TextView textViewItemSubscriptionVat = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSubscriptionVat == null) {
        break missingId;
      }

      id = R.id.title_itemSubscription_expireDate;
      TextView titleItemSubscriptionExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (titleItemSubscriptionExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_vat_percent;
      TextView tvVatPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvVatPercent == null) {
        break missingId;
      }

      // Unlike the text lookups above, this result is assigned to a RelativeLayout, so a view of
      // the wrong type with this id fails here with a cast error.
      id = R.id.view_itemSubscription_balanceDays;
      RelativeLayout viewItemSubscriptionBalanceDays = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSubscriptionBalanceDays == null) {
        break missingId;
      }

      // Assigned to plain View, so only absence, not view type, can stop the lookup at this step.
      id = R.id.view_itemSubscriptionHistory_divider;
      View viewItemSubscriptionHistoryDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSubscriptionHistoryDivider == null) {
        break missingId;
      }

      id = R.id.view_pendingDays;
      RelativeLayout viewPendingDays = ViewBindings.findChildViewById(rootView, id);
      if (viewPendingDays == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root is passed twice, once as
      // rootView and once as cardViewItemSubscriptionHistory.
      return new ItemSubscriptionHistoryBinding((CardView) rootView, cardViewItemSubscriptionHistory,
          textViewItemSubscriptionBalanceDays, textViewItemSubscriptionExpireDate,
          textViewItemSubscriptionGrandTotal, textViewItemSubscriptionPlanCharge,
          textViewItemSubscriptionPlanPeriod, textViewItemSubscriptionStartDate,
          textViewItemSubscriptionStatus, textViewItemSubscriptionTitle,
          textViewItemSubscriptionVat, titleItemSubscriptionExpireDate, tvVatPercent,
          viewItemSubscriptionBalanceDays, viewItemSubscriptionHistoryDivider, viewPendingDays);
    }
    // getResourceName turns the saved id into a name such as package:id/view_pendingDays, so the
    // message points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
