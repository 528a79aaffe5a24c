/*
 * Wraps the item_spinner_code layout, whose root is itself the single TextView. bind needs no
 * child lookup: it casts the root and stores it both as the value of getRoot and as textViewItem.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misania.emetwafar.R;

public final class ItemSpinnerCodeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewItem;

  private ItemSpinnerCodeBinding(@NonNull TextView rootView, @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.textViewItem = textViewItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_spinner_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerCodeBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull is not enforced at run time; the message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to this same TextView; a root that is not a TextView throws
    // ClassCastException.
    TextView textViewItem = (TextView) rootView;

    return new ItemSpinnerCodeBinding((TextView) rootView, textViewItem);
  }
}
