/*
 * Wraps the doc-chooser bottom-sheet layout, giving callers typed references to its root and three
 * buttons. inflate builds the view tree and passes it to bind, or callers call bind on a tree they
 * already have; bind looks up each required child and either returns a fully filled binding or
 * throws.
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

import com.misania.emetwafar.R;

public final class BottomSheetDialogDocChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: the root itself is the sheet container, so no lookup is made for it.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button buttonBottomSheetCamera;

  @NonNull
  public final Button buttonBottomSheetDoc;

  @NonNull
  public final Button buttonBottomSheetGallery;

  private BottomSheetDialogDocChooserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull Button buttonBottomSheetCamera,
      @NonNull Button buttonBottomSheetDoc, @NonNull Button buttonBottomSheetGallery) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonBottomSheetCamera = buttonBottomSheetCamera;
    this.buttonBottomSheetDoc = buttonBottomSheetDoc;
    this.buttonBottomSheetGallery = buttonBottomSheetGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogDocChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogDocChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it, so root is always the layout root, and
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_doc_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogDocChooserBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the first missing
    // view; with the camera button found but the doc button absent, the message names
    // button_bottomSheet_doc and the gallery button is never searched.
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.button_bottomSheet_camera;
      Button buttonBottomSheetCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSheetCamera == null) {
        break missingId;
      }

      id = R.id.button_bottomSheet_doc;
      Button buttonBottomSheetDoc = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSheetDoc == null) {
        break missingId;
      }

      id = R.id.button_bottomSheet_gallery;
      Button buttonBottomSheetGallery = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomSheetGallery == null) {
        break missingId;
      }

      return new BottomSheetDialogDocChooserBinding((LinearLayout) rootView, bottomSheet,
          buttonBottomSheetCamera, buttonBottomSheetDoc, buttonBottomSheetGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
