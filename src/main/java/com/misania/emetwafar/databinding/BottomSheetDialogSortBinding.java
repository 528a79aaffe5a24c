/*
 * Binds the sort bottom-sheet layout to typed fields for its root container, five sort option
 * buttons and a flexbox. inflate creates the tree from the layout and passes it to bind; bind
 * checks the six children in a fixed order and returns a binding only when all are present, so
 * every public field of a returned instance is non-null.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.misania.emetwafar.R;

public final class BottomSheetDialogSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by casting the root, not by lookup.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button buttonSortDialogHighToLow;

  @NonNull
  public final Button buttonSortDialogLowToHigh;

  @NonNull
  public final Button buttonSortDialogNew;

  @NonNull
  public final Button buttonSortDialogPopularity;

  @NonNull
  public final Button buttonSortDialogRelevance;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  private BottomSheetDialogSortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull Button buttonSortDialogHighToLow,
      @NonNull Button buttonSortDialogLowToHigh, @NonNull Button buttonSortDialogNew,
      @NonNull Button buttonSortDialogPopularity, @NonNull Button buttonSortDialogRelevance,
      @NonNull FlexboxLayout flexboxLayout) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonSortDialogHighToLow = buttonSortDialogHighToLow;
    this.buttonSortDialogLowToHigh = buttonSortDialogLowToHigh;
    this.buttonSortDialogNew = buttonSortDialogNew;
    this.buttonSortDialogPopularity = buttonSortDialogPopularity;
    this.buttonSortDialogRelevance = buttonSortDialogRelevance;
    this.flexboxLayout = flexboxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attachment is left to addView, so the layout root is what
    // gets bound; attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogSortBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the six lookups, so on a break it holds the first missing one; if
    // the high-to-low and low-to-high buttons exist but the new button does not, the exception
    // names button_sortDialog_new and the remaining three lookups are skipped.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any lookup.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.button_sortDialog_highToLow;
      Button buttonSortDialogHighToLow = ViewBindings.findChildViewById(rootView, id);
      if (buttonSortDialogHighToLow == null) {
        break missingId;
      }

      id = R.id.button_sortDialog_lowToHigh;
      Button buttonSortDialogLowToHigh = ViewBindings.findChildViewById(rootView, id);
      if (buttonSortDialogLowToHigh == null) {
        break missingId;
      }

      id = R.id.button_sortDialog_new;
      Button buttonSortDialogNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonSortDialogNew == null) {
        break missingId;
      }

      id = R.id.button_sortDialog_popularity;
      Button buttonSortDialogPopularity = ViewBindings.findChildViewById(rootView, id);
      if (buttonSortDialogPopularity == null) {
        break missingId;
      }

      id = R.id.button_sortDialog_relevance;
      Button buttonSortDialogRelevance = ViewBindings.findChildViewById(rootView, id);
      if (buttonSortDialogRelevance == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      return new BottomSheetDialogSortBinding((LinearLayout) rootView, bottomSheet,
          buttonSortDialogHighToLow, buttonSortDialogLowToHigh, buttonSortDialogNew,
          buttonSortDialogPopularity, buttonSortDialogRelevance, flexboxLayout);
    }
    // Turns the int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
