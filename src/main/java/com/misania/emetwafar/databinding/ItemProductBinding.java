/*
 * Wraps the item_product layout, a CardView root with a wish ImageButton, an ImageView and nine
 * TextViews, in one holder with a final field per view. The inflate overloads hand the inflated
 * root to bind. bind looks up the eleven children in a fixed order and stops at the first absent
 * one, reporting it in a NullPointerException. Only a complete set of views produces an instance,
 * and the holder's fields never change after construction.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

/**
 * Unlike ItemProduct2Binding, this holder has no Product variable; nothing here writes to the
 * views, so they show only what the layout or the caller sets.
 */
public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton imageButtonItemProductWish;

  @NonNull
  public final ImageView imageViewItemProductImageView;

  @NonNull
  public final TextView textViewItemProductAmount;

  @NonNull
  public final TextView textViewItemProductCategory;

  @NonNull
  public final TextView textViewItemProductCode;

  @NonNull
  public final TextView textViewItemProductLocation;

  @NonNull
  public final TextView textViewItemProductName;

  @NonNull
  public final TextView textViewItemProductOffer;

  @NonNull
  public final TextView textViewItemProductSellerId;

  /**
   * Of the eleven views, this stock TextView is the only one with no matching field in
   * ItemProduct2Binding.
   */
  @NonNull
  public final TextView textViewItemProductStock;

  @NonNull
  public final TextView textViewProductOutOfStock;

  /**
   * Private, so every instance comes from bind with all eleven views already verified non-null.
   */
  private ItemProductBinding(@NonNull CardView rootView,
      @NonNull ImageButton imageButtonItemProductWish,
      @NonNull ImageView imageViewItemProductImageView,
      @NonNull TextView textViewItemProductAmount, @NonNull TextView textViewItemProductCategory,
      @NonNull TextView textViewItemProductCode, @NonNull TextView textViewItemProductLocation,
      @NonNull TextView textViewItemProductName, @NonNull TextView textViewItemProductOffer,
      @NonNull TextView textViewItemProductSellerId, @NonNull TextView textViewItemProductStock,
      @NonNull TextView textViewProductOutOfStock) {
    this.rootView = rootView;
    this.imageButtonItemProductWish = imageButtonItemProductWish;
    this.imageViewItemProductImageView = imageViewItemProductImageView;
    this.textViewItemProductAmount = textViewItemProductAmount;
    this.textViewItemProductCategory = textViewItemProductCategory;
    this.textViewItemProductCode = textViewItemProductCode;
    this.textViewItemProductLocation = textViewItemProductLocation;
    this.textViewItemProductName = textViewItemProductName;
    this.textViewItemProductOffer = textViewItemProductOffer;
    this.textViewItemProductSellerId = textViewItemProductSellerId;
    this.textViewItemProductStock = textViewItemProductStock;
    this.textViewProductOutOfStock = textViewProductOutOfStock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view explicitly, so bind always receives the CardView
    // itself. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Checks run in the order wish, image, then the TextViews. If both the amount and stock
      // views are absent, only amount is reported, because its check comes first.
      id = R.id.imageButton_itemProduct_wish;
      ImageButton imageButtonItemProductWish = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonItemProductWish == null) {
        break missingId;
      }

      // findChildViewById returns the declared type. A view that has this ID but is of another
      // type fails with ClassCastException at the assignment, not with the missing-ID exception.
      id = R.id.imageView_itemProduct_imageView;
      ImageView imageViewItemProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemProductImageView == null) {
        break missingId;
      }

      id = R.id.textView_itemProduct_amount;
      TextView textViewItemProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemProductAmount == null) {
        break missingId;
      }

      id = R.id.textView_itemProduct_category;
      TextView textViewItemProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemProductCategory == null) {
        break missingId;
      }

      id = R.id.textView_itemProduct_code;
      TextView textViewItemProductCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemProductCode == null) {
        break missingId;
      }

      id = R.id.textView_itemProduct_location;
      TextView textViewItemProductLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemProductLocation == null) {
        break missingId;
      }

      id = R.id.textView_itemProduct_name;
      TextView textViewItemProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemProductName == null) {
        break missingId;
      }

      id = R.id.textView_itemProduct_offer;
      TextView textViewItemProductOffer = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemProductOffer == null) {
        break missingId;
      }

      id = R.id.textView_itemProduct_sellerId;
      TextView textViewItemProductSellerId = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemProductSellerId == null) {
        break missingId;
      }

      // Stock and out-of-stock use separate IDs, and both must be present.
      id = R.id.textView_itemProduct_stock;
      TextView textViewItemProductStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemProductStock == null) {
        break missingId;
      }

      id = R.id.textView_product_out_of_stock;
      TextView textViewProductOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductOutOfStock == null) {
        break missingId;
      }

      // Needs a CardView root; a view from another layout fails here even if it contains all
      // eleven IDs.
      return new ItemProductBinding((CardView) rootView, imageButtonItemProductWish,
          imageViewItemProductImageView, textViewItemProductAmount, textViewItemProductCategory,
          textViewItemProductCode, textViewItemProductLocation, textViewItemProductName,
          textViewItemProductOffer, textViewItemProductSellerId, textViewItemProductStock,
          textViewProductOutOfStock);
    }
    // id holds the first lookup that failed. The name has the form package:id/entry, e.g.
    // com.misania.emetwafar:id/textView_itemProduct_stock.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, like in the other holders, so code that
    // catches that type also catches missing-view errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
