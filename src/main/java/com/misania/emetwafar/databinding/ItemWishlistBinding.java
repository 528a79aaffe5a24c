/*
 * Gives typed access to the views of the item_wishlist layout, so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up ten required children by id and stops at the first one that is absent, throwing a
 * NullPointerException that names it. When all are found, it wraps them in one instance whose
 * fields never change. The root must be a CardView because bind casts it, and getRoot returns that
 * same view.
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

public final class ItemWishlistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton imageButtonItemProductMore;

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
   * A CardView child found by id, separate from the root CardView that getRoot returns.
   */
  @NonNull
  public final CardView viewImg;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private ItemWishlistBinding(@NonNull CardView rootView,
      @NonNull ImageButton imageButtonItemProductMore,
      @NonNull ImageView imageViewItemProductImageView,
      @NonNull TextView textViewItemProductAmount, @NonNull TextView textViewItemProductCategory,
      @NonNull TextView textViewItemProductCode, @NonNull TextView textViewItemProductLocation,
      @NonNull TextView textViewItemProductName, @NonNull TextView textViewItemProductOffer,
      @NonNull TextView textViewItemProductSellerId, @NonNull CardView viewImg) {
    this.rootView = rootView;
    this.imageButtonItemProductMore = imageButtonItemProductMore;
    this.imageViewItemProductImageView = imageViewItemProductImageView;
    this.textViewItemProductAmount = textViewItemProductAmount;
    this.textViewItemProductCategory = textViewItemProductCategory;
    this.textViewItemProductCode = textViewItemProductCode;
    this.textViewItemProductLocation = textViewItemProductLocation;
    this.textViewItemProductName = textViewItemProductName;
    this.textViewItemProductOffer = textViewItemProductOffer;
    this.textViewItemProductSellerId = textViewItemProductSellerId;
    this.viewImg = viewImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view gets no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is requested, so the parent only supplies layout
    // params; addView then attaches the view. Passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishlistBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. For example,
      // if both the more button and the view_img card are absent, the message names
      // imageButton_itemProduct_more.
      id = R.id.imageButton_itemProduct_more;
      ImageButton imageButtonItemProductMore = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonItemProductMore == null) {
        break missingId;
      }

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

      id = R.id.view_img;
      CardView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a CardView.
      return new ItemWishlistBinding((CardView) rootView, imageButtonItemProductMore,
          imageViewItemProductImageView, textViewItemProductAmount, textViewItemProductCategory,
          textViewItemProductCode, textViewItemProductLocation, textViewItemProductName,
          textViewItemProductOffer, textViewItemProductSellerId, viewImg);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
