/*
 * Declares the typed holder for the data-bound item_product_2 layout: ten child views as final
 * fields plus a bindable Product variable. The static inflate and bind methods delegate to
 * ViewDataBinding and DataBindingUtil, which create the concrete subclass for this layout, so
 * callers get instances only through these methods. setProduct is abstract; the subclass stores
 * the value in mProduct and schedules a rebind, and getProduct reads that field back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misania.emetwafar.R;
import com.misania.emetwafar.model.Product;

public abstract class ItemProduct2Binding extends ViewDataBinding {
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

  @NonNull
  public final TextView textViewProductOutOfStock;

  /**
   * Holds the last value passed to setProduct. It is null until the first call and can be set back
   * to null.
   */
  @Bindable
  protected Product mProduct;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already resolved from the inflated hierarchy, in the order of this parameter list.
   */
  protected ItemProduct2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButtonItemProductWish, ImageView imageViewItemProductImageView,
      TextView textViewItemProductAmount, TextView textViewItemProductCategory,
      TextView textViewItemProductCode, TextView textViewItemProductLocation,
      TextView textViewItemProductName, TextView textViewItemProductOffer,
      TextView textViewItemProductSellerId, TextView textViewProductOutOfStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButtonItemProductWish = imageButtonItemProductWish;
    this.imageViewItemProductImageView = imageViewItemProductImageView;
    this.textViewItemProductAmount = textViewItemProductAmount;
    this.textViewItemProductCategory = textViewItemProductCategory;
    this.textViewItemProductCode = textViewItemProductCode;
    this.textViewItemProductLocation = textViewItemProductLocation;
    this.textViewItemProductName = textViewItemProductName;
    this.textViewItemProductOffer = textViewItemProductOffer;
    this.textViewItemProductSellerId = textViewItemProductSellerId;
    this.textViewProductOutOfStock = textViewProductOutOfStock;
  }

  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    // Returns the stored reference; it reflects setProduct right away, even before the pending
    // rebind has run.
    return mProduct;
  }

  @NonNull
  public static ItemProduct2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProduct2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_product_2 through DataBindingUtil and returns the
    // binding it creates; root and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<ItemProduct2Binding>inflateInternal(inflater, R.layout.item_product_2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProduct2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProduct2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProduct2Binding>inflateInternal(inflater, R.layout.item_product_2, null, false, component);
  }

  public static ItemProduct2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProduct2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_product_2. The layout id lets the library choose the
    // binding class that matches, and the result is cast to this type.
    return (ItemProduct2Binding)bind(component, view, R.layout.item_product_2);
  }
}
