/*
 * Binds the layout_list_activity layout, a RelativeLayout root containing one included list
 * layout. bind finds that child by id and delegates to LayoutListBinding.bind, so the nested
 * binding's checks apply too.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class LayoutListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutListBinding layoutNotification;

  private LayoutListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutListBinding layoutNotification) {
    this.rootView = rootView;
    this.layoutNotification = layoutNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate followed by an optional addView; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the included view's presence is checked here; its contents are checked by the nested
      // bind.
      id = R.id.layout_notification;
      View layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming a missing inner id, or a
      // ClassCastException if the included root is not a FrameLayout.
      LayoutListBinding binding_layoutNotification = LayoutListBinding.bind(layoutNotification);

      // Requires a RelativeLayout root, or the cast throws.
      return new LayoutListActivityBinding((RelativeLayout) rootView, binding_layoutNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
