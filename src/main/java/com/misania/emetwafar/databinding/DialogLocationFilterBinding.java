/*
 * Holds typed references to the views of the location filter dialog layout, resolved once so
 * callers avoid repeated id lookups. Both inflate overloads inflate the layout and hand its root
 * to bind. bind can also be called directly on a view inflated elsewhere. It looks up every
 * required child and either builds the holder or throws. All fields are final and set only in the
 * private constructor, so a returned instance always has every view present.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class DialogLocationFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonApplyFilter;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ConstraintLayout layoutDialog;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot refer
   * to one view.
   */
  @NonNull
  public final ConstraintLayout layoutDialogContainer;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerViewLayoutList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final TextView selectedCity;

  @NonNull
  public final ConstraintLayout selectedCl;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvAgree;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is a non-null view found under the root.
   */
  private DialogLocationFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonApplyFilter, @NonNull View divider,
      @NonNull ImageView imageIcon, @NonNull ConstraintLayout layoutDialog,
      @NonNull ConstraintLayout layoutDialogContainer, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerViewLayoutList, @NonNull ScrollView scrollView,
      @NonNull EditText searchBar, @NonNull TextView selectedCity,
      @NonNull ConstraintLayout selectedCl, @NonNull TextView textTitle, @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.buttonApplyFilter = buttonApplyFilter;
    this.divider = divider;
    this.imageIcon = imageIcon;
    this.layoutDialog = layoutDialog;
    this.layoutDialogContainer = layoutDialogContainer;
    this.progressbar = progressbar;
    this.recyclerViewLayoutList = recyclerViewLayoutList;
    this.scrollView = scrollView;
    this.searchBar = searchBar;
    this.selectedCity = selectedCity;
    this.selectedCl = selectedCl;
    this.textTitle = textTitle;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, which keeps the return value the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_location_filter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationFilterBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.button_apply_filter;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // rather than throwing when the id is absent.
      RelativeLayout buttonApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyFilter == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException before the remaining ids are checked.
      ConstraintLayout layoutDialogContainer = (ConstraintLayout) rootView;

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView_layout_list;
      RecyclerView recyclerViewLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayoutList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.selected_city;
      TextView selectedCity = ViewBindings.findChildViewById(rootView, id);
      if (selectedCity == null) {
        break missingId;
      }

      id = R.id.selected_cl;
      ConstraintLayout selectedCl = ViewBindings.findChildViewById(rootView, id);
      if (selectedCl == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the root cast is repeated for the
      // private rootView field.
      return new DialogLocationFilterBinding((ConstraintLayout) rootView, buttonApplyFilter,
          divider, imageIcon, layoutDialog, layoutDialogContainer, progressbar,
          recyclerViewLayoutList, scrollView, searchBar, selectedCity, selectedCl, textTitle,
          tvAgree);
    }
    // If several views are missing, only the first in lookup order is reported. For example, a
    // layout lacking both divider and searchBar yields a message naming divider, in the
    // package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
