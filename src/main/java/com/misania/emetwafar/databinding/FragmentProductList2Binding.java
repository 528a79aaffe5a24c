/*
 * Holds typed references to the fragment_product_list2 layout: a progress bar, a RecyclerView and
 * a SwipeRefreshLayout, plus the root FrameLayout, which is exposed a second time as listLayout.
 * inflate builds the layout and hands it to bind. bind takes the root directly, then looks up the
 * three children by id and throws with the id's name on the first one absent.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class FragmentProductList2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root to both. Changes made through
   * either field affect one view.
   */
  @NonNull
  public final FrameLayout listLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewLayoutList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutLayoutList;

  private FragmentProductList2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout listLayout, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerViewLayoutList,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutLayoutList) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.progress = progress;
    this.recyclerViewLayoutList = recyclerViewLayoutList;
    this.swipeRefreshLayoutLayoutList = swipeRefreshLayoutLayoutList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. When attachToParent is true, it must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.fragment_product_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductList2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken as listLayout without a lookup, because findChildViewById only searches
      // below the root. This cast runs before any child check, so a root that is not a FrameLayout
      // throws ClassCastException first.
      FrameLayout listLayout = (FrameLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView_layout_list;
      RecyclerView recyclerViewLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayoutList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_layout_list;
      // Checked last. If both this view and the progress bar were absent, only the progress id
      // would be reported.
      SwipeRefreshLayout swipeRefreshLayoutLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutLayoutList == null) {
        break missingId;
      }

      return new FragmentProductList2Binding((FrameLayout) rootView, listLayout, progress,
          recyclerViewLayoutList, swipeRefreshLayoutLayoutList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
