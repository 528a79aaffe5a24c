/*
 * Binds the product-detail layout, a RelativeLayout root holding a single back image button.
 * Inflation creates the tree, optionally adds it to a parent and passes it to bind. bind finds the
 * button by id and either builds the binding or throws with the button's resource name.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ActivityProductDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imageButtonProductDetailBackBase;

  /**
   * Reachable only from bind, which has already confirmed the button is present.
   */
  private ActivityProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imageButtonProductDetailBackBase) {
    this.rootView = rootView;
    this.imageButtonProductDetailBackBase = imageButtonProductDetailBackBase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind casts to
    // RelativeLayout. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // With one required view, this block either returns a binding or falls through with id still
    // holding the back button's id.
    missingId: {
      id = R.id.imageButton_productDetail_backBase;
      ImageButton imageButtonProductDetailBackBase = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonProductDetailBackBase == null) {
        break missingId;
      }

      return new ActivityProductDetailBinding((RelativeLayout) rootView,
          imageButtonProductDetailBackBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
