/*
 * Holds typed references to the views of the order-success layout: a NestedScrollView root with a
 * button, an image, a list and two text views. Both inflate methods build the view tree and pass
 * it to bind, and callers can also call bind directly with a tree they already have. bind looks up
 * each child by id and reaches the private constructor only when every one is found. Otherwise it
 * throws, naming the first view that was absent. The fields are final, so the binding keeps
 * pointing at the tree it was bound against.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.misania.emetwafar.R;

public final class ActivityOrderSuccessBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot, which returns it typed as a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonOrderSuccessGoto;

  @NonNull
  public final ImageView imageViewOrderSuccess;

  @NonNull
  public final RecyclerView recyclerViewOrderSuccess;

  @NonNull
  public final TextView textViewOrderSuccessDescription;

  @NonNull
  public final TextView textViewOrderSuccessTitle;

  /**
   * Called only from bind, after every view has been checked for null, so no checks are repeated
   * here.
   */
  private ActivityOrderSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonOrderSuccessGoto, @NonNull ImageView imageViewOrderSuccess,
      @NonNull RecyclerView recyclerViewOrderSuccess,
      @NonNull TextView textViewOrderSuccessDescription,
      @NonNull TextView textViewOrderSuccessTitle) {
    this.rootView = rootView;
    this.buttonOrderSuccessGoto = buttonOrderSuccessGoto;
    this.imageViewOrderSuccess = imageViewOrderSuccess;
    this.recyclerViewOrderSuccess = recyclerViewOrderSuccess;
    this.textViewOrderSuccessDescription = textViewOrderSuccessDescription;
    this.textViewOrderSuccessTitle = textViewOrderSuccessTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns this layout's own root rather
    // than the parent. That root is what bind must receive and cast. The parent, when given, still
    // supplies layout params, and the add happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSuccessBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup breaks out of this labelled block at its first null, leaving id set to that
    // view's id, so reaching the return means all five exist. The order is fixed. If both the
    // image and the title are missing, id holds the image's id at the break and only the image is
    // reported.
    missingId: {
      id = R.id.button_orderSuccess_goto;
      MaterialButton buttonOrderSuccessGoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderSuccessGoto == null) {
        break missingId;
      }

      id = R.id.imageView_orderSuccess;
      ImageView imageViewOrderSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOrderSuccess == null) {
        break missingId;
      }

      id = R.id.recyclerView_orderSuccess;
      RecyclerView recyclerViewOrderSuccess = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderSuccess == null) {
        break missingId;
      }

      id = R.id.textView_orderSuccess_description;
      TextView textViewOrderSuccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderSuccessDescription == null) {
        break missingId;
      }

      id = R.id.textView_orderSuccess_title;
      TextView textViewOrderSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderSuccessTitle == null) {
        break missingId;
      }

      // The cast assumes the root view is a NestedScrollView; a root of another type fails here
      // with a ClassCastException.
      return new ActivityOrderSuccessBinding((NestedScrollView) rootView, buttonOrderSuccessGoto,
          imageViewOrderSuccess, recyclerViewOrderSuccess, textViewOrderSuccessDescription,
          textViewOrderSuccessTitle);
    }
    // getResourceName gives the full package:type/entry form, so a missing title yields a message
    // ending in id/textView_orderSuccess_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
