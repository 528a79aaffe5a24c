/*
 * Binds the verification document item layout, whose CoordinatorLayout root holds a CardView, a
 * close ImageButton and a document ImageView. Unlike several other bindings here, the card is
 * found by id as a child instead of being the root itself. bind checks the card, then the close
 * button, then the image, and throws naming the first one absent. The root is cast only after all
 * three are found.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ItemVerificationDocBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by id beneath the root, so it is a separate object from rootView.
   */
  @NonNull
  public final CardView cardViewItemValidation;

  @NonNull
  public final ImageButton imageButtonItemValidationDocClose;

  @NonNull
  public final ImageView imageViewItemValidationDoc;

  private ItemVerificationDocBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardViewItemValidation,
      @NonNull ImageButton imageButtonItemValidationDocClose,
      @NonNull ImageView imageViewItemValidationDoc) {
    this.rootView = rootView;
    this.cardViewItemValidation = cardViewItemValidation;
    this.imageButtonItemValidationDocClose = imageButtonItemValidationDocClose;
    this.imageViewItemValidationDoc = imageViewItemValidationDoc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerificationDocBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's XML layout params are not resolved against a container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerificationDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.item_verification_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerificationDocBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if the card and the other views are all absent, the exception names the
      // card.
      id = R.id.cardView_itemValidation;
      CardView cardViewItemValidation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItemValidation == null) {
        break missingId;
      }

      id = R.id.imageButton_itemValidationDoc_close;
      ImageButton imageButtonItemValidationDocClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonItemValidationDocClose == null) {
        break missingId;
      }

      id = R.id.imageView_itemValidationDoc;
      ImageView imageViewItemValidationDoc = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemValidationDoc == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens last, after every lookup succeeds. A root of another
      // type therefore fails only when all children are present.
      return new ItemVerificationDocBinding((CoordinatorLayout) rootView, cardViewItemValidation,
          imageButtonItemValidationDocClose, imageViewItemValidationDoc);
    }
    // Resolves the last id tried to a name such as package:id/imageView_itemValidationDoc for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
