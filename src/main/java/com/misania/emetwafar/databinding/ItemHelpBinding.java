/*
 * Binds item_help, a CardView root that contains a CheckBox. bind treats the root as the card
 * itself and searches below it for the checkbox. If the checkbox is absent, it throws a
 * NullPointerException carrying the ID's resource name.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ItemHelpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the root rather than searching for a card.
   */
  @NonNull
  public final CardView cardViewHelpItem;

  @NonNull
  public final CheckBox checkBoxHelpItem;

  private ItemHelpBinding(@NonNull CardView rootView, @NonNull CardView cardViewHelpItem,
      @NonNull CheckBox checkBoxHelpItem) {
    this.rootView = rootView;
    this.cardViewHelpItem = cardViewHelpItem;
    this.checkBoxHelpItem = checkBoxHelpItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a given parent only supplies LayoutParams. Attachment below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing checkbox throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View rootView) {
    // The root is cast to CardView before the lookup, so a non-CardView root throws
    // ClassCastException even when the checkbox exists.
    CardView cardViewHelpItem = (CardView) rootView;
    // With a single lookup, the ID is used directly instead of going through a shared id variable
    // and labeled block.
    CheckBox checkBoxHelpItem = ViewBindings.findChildViewById(rootView, R.id.checkBox_helpItem);
    if (checkBoxHelpItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.checkBox_helpItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemHelpBinding((CardView) rootView, cardViewHelpItem, checkBoxHelpItem);
  }
}
