/*
 * Binds the filter bottom-sheet layout to typed fields: its root container, a flexbox, a list and
 * a search field. Building follows the same path as the other sheet bindings, inflate then bind,
 * and bind fails fast with a NullPointerException naming the first required child it cannot find.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.misania.emetwafar.R;

public final class BottomSheetDialogFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases rootView; the root is cast rather than looked up.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final EditText searchBar;

  private BottomSheetDialogFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull FlexboxLayout flexboxLayout,
      @NonNull RecyclerView recyclerview, @NonNull EditText searchBar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.flexboxLayout = flexboxLayout;
    this.recyclerview = recyclerview;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than the inflater so the return value is the layout
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run flexbox, list, then search bar, and id holds the one just tried, so if only the
    // search bar is absent the message names the searchBar id after the first two succeed.
    missingId: {
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new BottomSheetDialogFilterBinding((LinearLayout) rootView, bottomSheet,
          flexboxLayout, recyclerview, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
