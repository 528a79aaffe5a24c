/*
 * Binds the searchable layout, a LinearLayout root holding an app bar, a toolbar, a search text
 * field and a ListView of results. Both inflate methods build the tree and defer to bind. bind
 * resolves the four children in order and constructs the binding only if all exist; otherwise it
 * throws naming the first absent one.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.misania.emetwafar.R;

public final class ActivitySearchableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText editTextSearchProduct;

  @NonNull
  public final ListView listViewSearch;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout's toolbar view
   * must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchableBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull EditText editTextSearchProduct, @NonNull ListView listViewSearch,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editTextSearchProduct = editTextSearchProduct;
    this.listViewSearch = listViewSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's LinearLayout root; attaching to a
    // parent is done afterwards.
    View root = inflater.inflate(R.layout.activity_searchable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchableBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run app bar, search field, list, toolbar. If the list and toolbar are both missing,
    // id stops at R.id.listView_search and the error names only the list.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.editText_searchProduct;
      EditText editTextSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchProduct == null) {
        break missingId;
      }

      id = R.id.listView_search;
      ListView listViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (listViewSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ActivitySearchableBinding((LinearLayout) rootView, appBar, editTextSearchProduct,
          listViewSearch, toolbar);
    }
    // The error carries the package:id/entry form, for instance ending in
    // id/editText_searchProduct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
