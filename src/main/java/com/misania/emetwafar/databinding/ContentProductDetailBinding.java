/*
 * Holds typed references to the views of the product detail layout so callers don't need repeated
 * ID lookups. Both inflate methods build the tree from R.layout.content_product_detail and pass
 * its root to bind. bind can also take a tree inflated elsewhere; it looks up each required child
 * by ID in a fixed order and hands them all to the private constructor. Every field is final and
 * set once, so a binding describes exactly one inflated tree, and getRoot returns the view that
 * callers put on screen. A missing child ID stops construction with a NullPointerException that
 * names that ID.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.misania.emetwafar.R;

/**
 * Instances can only be created through bind, because the constructor is private; both inflate
 * methods reach it through bind as well.
 */
public final class ContentProductDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given view to RelativeLayout, so a
   * tree with any other root type fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonProductDetailAddToCart;

  @NonNull
  public final Button buttonProductDetailBuyNow;

  @NonNull
  public final Button buttonProductDetailDownload;

  @NonNull
  public final CheckBox checkBoxProductDetailWarrantyNeed;

  @NonNull
  public final EditText editTextProductDetailQty;

  @NonNull
  public final ImageButton imageButtonProductDetailBack;

  @NonNull
  public final ImageButton imageButtonProductDetailQtyDown;

  @NonNull
  public final ImageButton imageButtonProductDetailQtyUp;

  @NonNull
  public final ImageButton imageButtonProductDetailShare;

  @NonNull
  public final ImageButton imageButtonProductDetailWish;

  @NonNull
  public final LinearLayout layoutSliderDots;

  @NonNull
  public final RecyclerView recyclerViewProductDetailSpecification;

  @NonNull
  public final AppCompatSpinner spinnerProductDetailWarranty;

  @NonNull
  public final TextView textViewProductDetailAmount;

  @NonNull
  public final TextView textViewProductDetailCategory;

  @NonNull
  public final TextView textViewProductDetailCode;

  @NonNull
  public final TextView textViewProductDetailDate;

  @NonNull
  public final TextView textViewProductDetailDescription;

  @NonNull
  public final TextView textViewProductDetailLocation;

  @NonNull
  public final TextView textViewProductDetailName;

  @NonNull
  public final TextView textViewProductDetailNotAvailable;

  @NonNull
  public final TextView textViewProductDetailOffer;

  @NonNull
  public final TextView textViewProductDetailOutOfStock;

  @NonNull
  public final TextView textViewProductDetailSellerId;

  @NonNull
  public final TextView textViewProductDetailStock;

  @NonNull
  public final TextView textViewProductDetailWarrantyDays;

  @NonNull
  public final TextView textViewProductDetailWeight;

  @NonNull
  public final TextView titleProductDetailQty;

  @NonNull
  public final CardView viewBottom;

  @NonNull
  public final ViewPager viewPagerProductDetailImages;

  /**
   * This is the same object as rootView, not a child. bind assigns it from the cast root rather
   * than from an ID lookup, so changes made through either reference affect the same layout.
   */
  @NonNull
  public final RelativeLayout viewProductDetail;

  @NonNull
  public final LinearLayout viewProductDetailButtons;

  @NonNull
  public final LinearLayout viewProductDetailWarranty;

  @NonNull
  public final LinearLayout viewProductDetailWarrantyList;

  @NonNull
  public final FrameLayout viewQuantityView;

  /**
   * Only stores the references and does no checks of its own. The non-null guarantee of each field
   * comes from bind rejecting every null lookup before calling this. Many parameters share a type,
   * such as the fifteen TextViews, so a swapped argument in bind would still compile and silently
   * bind the wrong view.
   */
  private ContentProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonProductDetailAddToCart, @NonNull Button buttonProductDetailBuyNow,
      @NonNull Button buttonProductDetailDownload,
      @NonNull CheckBox checkBoxProductDetailWarrantyNeed,
      @NonNull EditText editTextProductDetailQty,
      @NonNull ImageButton imageButtonProductDetailBack,
      @NonNull ImageButton imageButtonProductDetailQtyDown,
      @NonNull ImageButton imageButtonProductDetailQtyUp,
      @NonNull ImageButton imageButtonProductDetailShare,
      @NonNull ImageButton imageButtonProductDetailWish, @NonNull LinearLayout layoutSliderDots,
      @NonNull RecyclerView recyclerViewProductDetailSpecification,
      @NonNull AppCompatSpinner spinnerProductDetailWarranty,
      @NonNull TextView textViewProductDetailAmount, @NonNull TextView textViewProductDetailCategory,
      @NonNull TextView textViewProductDetailCode, @NonNull TextView textViewProductDetailDate,
      @NonNull TextView textViewProductDetailDescription,
      @NonNull TextView textViewProductDetailLocation, @NonNull TextView textViewProductDetailName,
      @NonNull TextView textViewProductDetailNotAvailable,
      @NonNull TextView textViewProductDetailOffer,
      @NonNull TextView textViewProductDetailOutOfStock,
      @NonNull TextView textViewProductDetailSellerId, @NonNull TextView textViewProductDetailStock,
      @NonNull TextView textViewProductDetailWarrantyDays,
      @NonNull TextView textViewProductDetailWeight, @NonNull TextView titleProductDetailQty,
      @NonNull CardView viewBottom, @NonNull ViewPager viewPagerProductDetailImages,
      @NonNull RelativeLayout viewProductDetail, @NonNull LinearLayout viewProductDetailButtons,
      @NonNull LinearLayout viewProductDetailWarranty,
      @NonNull LinearLayout viewProductDetailWarrantyList,
      @NonNull FrameLayout viewQuantityView) {
    this.rootView = rootView;
    this.buttonProductDetailAddToCart = buttonProductDetailAddToCart;
    this.buttonProductDetailBuyNow = buttonProductDetailBuyNow;
    this.buttonProductDetailDownload = buttonProductDetailDownload;
    this.checkBoxProductDetailWarrantyNeed = checkBoxProductDetailWarrantyNeed;
    this.editTextProductDetailQty = editTextProductDetailQty;
    this.imageButtonProductDetailBack = imageButtonProductDetailBack;
    this.imageButtonProductDetailQtyDown = imageButtonProductDetailQtyDown;
    this.imageButtonProductDetailQtyUp = imageButtonProductDetailQtyUp;
    this.imageButtonProductDetailShare = imageButtonProductDetailShare;
    this.imageButtonProductDetailWish = imageButtonProductDetailWish;
    this.layoutSliderDots = layoutSliderDots;
    this.recyclerViewProductDetailSpecification = recyclerViewProductDetailSpecification;
    this.spinnerProductDetailWarranty = spinnerProductDetailWarranty;
    this.textViewProductDetailAmount = textViewProductDetailAmount;
    this.textViewProductDetailCategory = textViewProductDetailCategory;
    this.textViewProductDetailCode = textViewProductDetailCode;
    this.textViewProductDetailDate = textViewProductDetailDate;
    this.textViewProductDetailDescription = textViewProductDetailDescription;
    this.textViewProductDetailLocation = textViewProductDetailLocation;
    this.textViewProductDetailName = textViewProductDetailName;
    this.textViewProductDetailNotAvailable = textViewProductDetailNotAvailable;
    this.textViewProductDetailOffer = textViewProductDetailOffer;
    this.textViewProductDetailOutOfStock = textViewProductDetailOutOfStock;
    this.textViewProductDetailSellerId = textViewProductDetailSellerId;
    this.textViewProductDetailStock = textViewProductDetailStock;
    this.textViewProductDetailWarrantyDays = textViewProductDetailWarrantyDays;
    this.textViewProductDetailWeight = textViewProductDetailWeight;
    this.titleProductDetailQty = titleProductDetailQty;
    this.viewBottom = viewBottom;
    this.viewPagerProductDetailImages = viewPagerProductDetailImages;
    this.viewProductDetail = viewProductDetail;
    this.viewProductDetailButtons = viewProductDetailButtons;
    this.viewProductDetailWarranty = viewProductDetailWarranty;
    this.viewProductDetailWarrantyList = viewProductDetailWarrantyList;
    this.viewQuantityView = viewQuantityView;
  }

  /**
   * Returns the root instance that bind received, for an Activity, dialog or parent to display; it
   * is the same object as viewProductDetail.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request. The inflated root therefore gets no LayoutParams from
   * a parent, and the caller must add it somewhere itself, for example as a content view.
   */
  @NonNull
  public static ContentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it still supplies the LayoutParams for the root even though attaching
   * is left to the next step. If attachToParent is true, parent must not be null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ContentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.content_product_detail, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, which completes the attach that inflate skipped
      // above.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the expected IDs, not only one made by inflate. Each
   * step writes the ID into id before searching, so when a lookup returns null, the labeled break
   * leaves id holding exactly that ID for the error below. Because the order is fixed, only the
   * first missing ID is reported. For example, if both the download button and the weight text are
   * absent, the message names button_productDetail_download.
   */
  @NonNull
  public static ContentProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById returns null when no view carries this ID. Its result is typed by the
      // receiving variable, so a view that has this ID but a different class fails with
      // ClassCastException rather than the missing-ID error.
      id = R.id.button_productDetail_addToCart;
      Button buttonProductDetailAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonProductDetailAddToCart == null) {
        // Skips the return and goes to the error code after the block, with id still set to this
        // lookup's ID.
        break missingId;
      }

      id = R.id.button_productDetail_buyNow;
      Button buttonProductDetailBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonProductDetailBuyNow == null) {
        break missingId;
      }

      id = R.id.button_productDetail_download;
      Button buttonProductDetailDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonProductDetailDownload == null) {
        break missingId;
      }

      id = R.id.checkBox_productDetail_warrantyNeed;
      CheckBox checkBoxProductDetailWarrantyNeed = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxProductDetailWarrantyNeed == null) {
        break missingId;
      }

      id = R.id.editText_productDetail_Qty;
      EditText editTextProductDetailQty = ViewBindings.findChildViewById(rootView, id);
      if (editTextProductDetailQty == null) {
        break missingId;
      }

      id = R.id.imageButton_productDetail_back;
      ImageButton imageButtonProductDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonProductDetailBack == null) {
        break missingId;
      }

      id = R.id.imageButton_productDetail_QtyDown;
      ImageButton imageButtonProductDetailQtyDown = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonProductDetailQtyDown == null) {
        break missingId;
      }

      id = R.id.imageButton_productDetail_QtyUp;
      ImageButton imageButtonProductDetailQtyUp = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonProductDetailQtyUp == null) {
        break missingId;
      }

      id = R.id.imageButton_productDetail_share;
      ImageButton imageButtonProductDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonProductDetailShare == null) {
        break missingId;
      }

      id = R.id.imageButton_productDetail_wish;
      ImageButton imageButtonProductDetailWish = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonProductDetailWish == null) {
        break missingId;
      }

      id = R.id.layout_sliderDots;
      LinearLayout layoutSliderDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutSliderDots == null) {
        break missingId;
      }

      id = R.id.recyclerView_productDetail_specification;
      RecyclerView recyclerViewProductDetailSpecification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductDetailSpecification == null) {
        break missingId;
      }

      id = R.id.spinner_productDetail_warranty;
      AppCompatSpinner spinnerProductDetailWarranty = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProductDetailWarranty == null) {
        break missingId;
      }

      id = R.id.textView_productDetail_amount;
      TextView textViewProductDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetailAmount == null) {
        break missingId;
      }

      id = R.id.textView_productDetail_category;
      TextView textViewProductDetailCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetailCategory == null) {
        break missingId;
      }

      id = R.id.textView_productDetail_code;
      TextView textViewProductDetailCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetailCode == null) {
        break missingId;
      }

      id = R.id.textView_productDetail_date;
      TextView textViewProductDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetailDate == null) {
        break missingId;
      }

      id = R.id.textView_productDetail_description;
      TextView textViewProductDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetailDescription == null) {
        break missingId;
      }

      id = R.id.textView_productDetail_location;
      TextView textViewProductDetailLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetailLocation == null) {
        break missingId;
      }

      id = R.id.textView_productDetail_name;
      TextView textViewProductDetailName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetailName == null) {
        break missingId;
      }

      id = R.id.textView_productDetail_notAvailable;
      TextView textViewProductDetailNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetailNotAvailable == null) {
        break missingId;
      }

      id = R.id.textView_productDetail_offer;
      TextView textViewProductDetailOffer = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetailOffer == null) {
        break missingId;
      }

      id = R.id.textView_productDetail_out_of_stock;
      TextView textViewProductDetailOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetailOutOfStock == null) {
        break missingId;
      }

      id = R.id.textView_productDetail_sellerId;
      TextView textViewProductDetailSellerId = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetailSellerId == null) {
        break missingId;
      }

      id = R.id.textView_productDetail_stock;
      TextView textViewProductDetailStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetailStock == null) {
        break missingId;
      }

      id = R.id.textView_productDetail_warrantyDays;
      TextView textViewProductDetailWarrantyDays = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetailWarrantyDays == null) {
        break missingId;
      }

      id = R.id.textView_productDetail_weight;
      TextView textViewProductDetailWeight = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetailWeight == null) {
        break missingId;
      }

      id = R.id.title_productDetail_qty;
      TextView titleProductDetailQty = ViewBindings.findChildViewById(rootView, id);
      if (titleProductDetailQty == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      CardView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewPager_productDetail_images;
      ViewPager viewPagerProductDetailImages = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerProductDetailImages == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup, so this step can never break out. If the root is
      // not a RelativeLayout, the cast throws ClassCastException here, before the four remaining
      // lookups run.
      RelativeLayout viewProductDetail = (RelativeLayout) rootView;

      id = R.id.view_productDetail_buttons;
      LinearLayout viewProductDetailButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewProductDetailButtons == null) {
        break missingId;
      }

      id = R.id.view_productDetail_warranty;
      LinearLayout viewProductDetailWarranty = ViewBindings.findChildViewById(rootView, id);
      if (viewProductDetailWarranty == null) {
        break missingId;
      }

      id = R.id.view_productDetail_warrantyList;
      LinearLayout viewProductDetailWarrantyList = ViewBindings.findChildViewById(rootView, id);
      if (viewProductDetailWarrantyList == null) {
        break missingId;
      }

      id = R.id.view_quantityView;
      FrameLayout viewQuantityView = ViewBindings.findChildViewById(rootView, id);
      if (viewQuantityView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast again for the rootView
      // parameter, and this argument order must follow the constructor's parameter order exactly.
      return new ContentProductDetailBinding((RelativeLayout) rootView,
          buttonProductDetailAddToCart, buttonProductDetailBuyNow, buttonProductDetailDownload,
          checkBoxProductDetailWarrantyNeed, editTextProductDetailQty,
          imageButtonProductDetailBack, imageButtonProductDetailQtyDown,
          imageButtonProductDetailQtyUp, imageButtonProductDetailShare, imageButtonProductDetailWish,
          layoutSliderDots, recyclerViewProductDetailSpecification, spinnerProductDetailWarranty,
          textViewProductDetailAmount, textViewProductDetailCategory, textViewProductDetailCode,
          textViewProductDetailDate, textViewProductDetailDescription, textViewProductDetailLocation,
          textViewProductDetailName, textViewProductDetailNotAvailable, textViewProductDetailOffer,
          textViewProductDetailOutOfStock, textViewProductDetailSellerId, textViewProductDetailStock,
          textViewProductDetailWarrantyDays, textViewProductDetailWeight, titleProductDetailQty,
          viewBottom, viewPagerProductDetailImages, viewProductDetail, viewProductDetailButtons,
          viewProductDetailWarranty, viewProductDetailWarrantyList, viewQuantityView);
    }
    // getResourceName turns the numeric ID into its full resource name, for example one ending in
    // :id/view_quantityView, so the message points at the layout element rather than a number.
    // This local shares its name with the block label, which Java allows because labels and
    // variables are kept apart.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException; callers that catch a different exception
    // type will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
