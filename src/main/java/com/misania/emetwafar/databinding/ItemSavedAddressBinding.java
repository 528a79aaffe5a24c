/*
 * Wraps the item_saved_address layout, a CardView root with a "more" ImageButton and address and
 * name TextViews, in an immutable holder. The inflate overloads inflate the layout and hand its
 * root to bind. bind looks up the three children in order and stops at the first absent one,
 * naming its ID in the exception. Only a complete set of views produces an instance.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ItemSavedAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton imageButtonItemSavedAddressMore;

  @NonNull
  public final TextView textViewItemSavedAddressAddress;

  @NonNull
  public final TextView textViewItemSavedAddressName;

  /**
   * Private, so every instance comes from bind with all three views already checked.
   */
  private ItemSavedAddressBinding(@NonNull CardView rootView,
      @NonNull ImageButton imageButtonItemSavedAddressMore,
      @NonNull TextView textViewItemSavedAddressAddress,
      @NonNull TextView textViewItemSavedAddressName) {
    this.rootView = rootView;
    this.imageButtonItemSavedAddressMore = imageButtonItemSavedAddressMore;
    this.textViewItemSavedAddressAddress = textViewItemSavedAddressAddress;
    this.textViewItemSavedAddressName = textViewItemSavedAddressName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view if asked, so bind sees the CardView itself;
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_saved_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedAddressBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Checks run button, address, name. If both the address and name views are absent, the
      // address ID is reported, because its check breaks out first.
      id = R.id.imageButton_itemSavedAddress_more;
      ImageButton imageButtonItemSavedAddressMore = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonItemSavedAddressMore == null) {
        break missingId;
      }

      id = R.id.textView_itemSavedAddress_address;
      TextView textViewItemSavedAddressAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSavedAddressAddress == null) {
        break missingId;
      }

      id = R.id.textView_itemSavedAddress_name;
      TextView textViewItemSavedAddressName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSavedAddressName == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException, even when all three IDs are
      // present.
      return new ItemSavedAddressBinding((CardView) rootView, imageButtonItemSavedAddressMore,
          textViewItemSavedAddressAddress, textViewItemSavedAddressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
