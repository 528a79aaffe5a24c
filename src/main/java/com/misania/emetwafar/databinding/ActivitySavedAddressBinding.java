/*
 * Binds the saved-address layout: a NestedScrollView root with an add-address button, a list, a
 * title text and a RelativeLayout container. Inflation builds the tree and passes it to bind,
 * which checks the four children in a fixed order. The binding is created only when all are found,
 * and otherwise bind throws naming the first missing id.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ActivitySavedAddressBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonSavedAddressAddAddress;

  /**
   * Shares the recyclerView_layout_list id with the product-filter binding. Each lookup searches
   * only under this layout's root, so the shared id does not mix the two lists.
   */
  @NonNull
  public final RecyclerView recyclerViewLayoutList;

  @NonNull
  public final TextView textViewSavedAddressTitle;

  @NonNull
  public final RelativeLayout viewSavedList;

  /**
   * Private, so every instance comes from bind with all four children already verified.
   */
  private ActivitySavedAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonSavedAddressAddAddress, @NonNull RecyclerView recyclerViewLayoutList,
      @NonNull TextView textViewSavedAddressTitle, @NonNull RelativeLayout viewSavedList) {
    this.rootView = rootView;
    this.buttonSavedAddressAddAddress = buttonSavedAddressAddAddress;
    this.recyclerViewLayoutList = recyclerViewLayoutList;
    this.textViewSavedAddressTitle = textViewSavedAddressTitle;
    this.viewSavedList = viewSavedList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's own root rather than the parent, which
    // the cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_saved_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedAddressBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Order is button, list, title, container. With the title and container both absent, the break
    // happens at the title, so its id alone is reported.
    missingId: {
      id = R.id.button_savedAddress_addAddress;
      Button buttonSavedAddressAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonSavedAddressAddAddress == null) {
        break missingId;
      }

      id = R.id.recyclerView_layout_list;
      RecyclerView recyclerViewLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayoutList == null) {
        break missingId;
      }

      id = R.id.textView_savedAddress_title;
      TextView textViewSavedAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSavedAddressTitle == null) {
        break missingId;
      }

      id = R.id.view_savedList;
      RelativeLayout viewSavedList = ViewBindings.findChildViewById(rootView, id);
      if (viewSavedList == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the bound root is not a NestedScrollView.
      return new ActivitySavedAddressBinding((NestedScrollView) rootView,
          buttonSavedAddressAddAddress, recyclerViewLayoutList, textViewSavedAddressTitle,
          viewSavedList);
    }
    // Resolves the id to package:id/entry form, for example ending in id/view_savedList when that
    // container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
