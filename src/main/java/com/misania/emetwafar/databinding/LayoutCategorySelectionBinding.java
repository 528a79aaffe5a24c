/*
 * Binds the layout_category_selection layout, whose ConstraintLayout root holds an icon, a title,
 * a list and an inner dialog layout. The inflate overloads create the tree and pass the root to
 * bind. bind finds four children by id and throws a NullPointerException naming the first one
 * missing. The fifth reference, the dialog container, is taken from the root without a lookup.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class LayoutCategorySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  /**
   * An inner ConstraintLayout found by id, distinct from layoutDialogContainer.
   */
  @NonNull
  public final ConstraintLayout layoutDialog;

  /**
   * Holds the same object that getRoot returns, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout layoutDialogContainer;

  @NonNull
  public final RecyclerView recyclerViewLayoutList;

  @NonNull
  public final TextView textTitle;

  private LayoutCategorySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIcon, @NonNull ConstraintLayout layoutDialog,
      @NonNull ConstraintLayout layoutDialogContainer,
      @NonNull RecyclerView recyclerViewLayoutList, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.layoutDialog = layoutDialog;
    this.layoutDialogContainer = layoutDialogContainer;
    this.recyclerViewLayoutList = recyclerViewLayoutList;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategorySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategorySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches with addView only if asked; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.layout_category_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategorySelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order imageIcon, layoutDialog, recyclerView_layout_list, textTitle, and
      // the first failure ends the search.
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

      // The container is the root view itself
      ConstraintLayout layoutDialogContainer = (ConstraintLayout) rootView;

      id = R.id.recyclerView_layout_list;
      RecyclerView recyclerViewLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayoutList == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast twice, here and for the container, and both casts fail with
      // ClassCastException if it is not a ConstraintLayout.
      return new LayoutCategorySelectionBinding((ConstraintLayout) rootView, imageIcon, layoutDialog,
          layoutDialogContainer, recyclerViewLayoutList, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
