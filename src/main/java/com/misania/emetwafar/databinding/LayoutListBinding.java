/*
 * Binds the layout_list layout to typed fields: a FrameLayout root with a RecyclerView and a
 * SwipeRefreshLayout. It is used on its own or nested by LayoutListActivityBinding. The inflate
 * overloads build the tree and call bind. bind requires both children and throws a
 * NullPointerException naming the first one absent.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class LayoutListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as getRoot, taken without a lookup, so it is never reported missing.
   */
  @NonNull
  public final FrameLayout listLayout;

  @NonNull
  public final RecyclerView recyclerViewLayoutList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutLayoutList;

  private LayoutListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout listLayout,
      @NonNull RecyclerView recyclerViewLayoutList,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutLayoutList) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.recyclerViewLayoutList = recyclerViewLayoutList;
    this.swipeRefreshLayoutLayoutList = swipeRefreshLayoutLayoutList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only on request; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list layout is the root view itself
      FrameLayout listLayout = (FrameLayout) rootView;

      // The RecyclerView is looked up before the SwipeRefreshLayout, so when both are missing the
      // message names recyclerView_layout_list.
      id = R.id.recyclerView_layout_list;
      RecyclerView recyclerViewLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayoutList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_layout_list;
      SwipeRefreshLayout swipeRefreshLayoutLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutLayoutList == null) {
        break missingId;
      }

      // The root is cast twice, and both casts fail with ClassCastException if it is not a
      // FrameLayout.
      return new LayoutListBinding((FrameLayout) rootView, listLayout, recyclerViewLayoutList,
          swipeRefreshLayoutLayoutList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
