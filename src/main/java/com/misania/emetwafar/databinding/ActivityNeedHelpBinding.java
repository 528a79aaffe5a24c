/*
 * Provides typed references to the help screen's views from R.layout.activity_need_help, under a
 * LinearLayout root: a submit button, a message EditText, a title TextView, a RecyclerView and a
 * bottom CardView. Instances come from inflate, which inflates and then binds, or from bind called
 * on an existing tree. bind checks each id in a fixed order, and the first absent view stops
 * construction with an exception naming that id, so a returned binding always has every field set.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ActivityNeedHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNeedHelpSubmit;

  @NonNull
  public final EditText editTextNeedHelpMessage;

  @NonNull
  public final TextView labelNeedHelpTitle;

  @NonNull
  public final RecyclerView recyclerViewNeedHelp;

  @NonNull
  public final CardView viewNeedHelpBottom;

  /**
   * Only stores the references; it does no checks, because bind has already confirmed each
   * argument is non-null.
   */
  private ActivityNeedHelpBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonNeedHelpSubmit, @NonNull EditText editTextNeedHelpMessage,
      @NonNull TextView labelNeedHelpTitle, @NonNull RecyclerView recyclerViewNeedHelp,
      @NonNull CardView viewNeedHelpBottom) {
    this.rootView = rootView;
    this.buttonNeedHelpSubmit = buttonNeedHelpSubmit;
    this.editTextNeedHelpMessage = editTextNeedHelpMessage;
    this.labelNeedHelpTitle = labelNeedHelpTitle;
    this.recyclerViewNeedHelp = recyclerViewNeedHelp;
    this.viewNeedHelpBottom = viewNeedHelpBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityNeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root itself, which is
    // what bind expects. With true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_need_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNeedHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception.
    int id;
    // Each break skips the remaining lookups and the return, leaving id on the view that was not
    // found.
    missingId: {
      id = R.id.button_needHelp_submit;
      Button buttonNeedHelpSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonNeedHelpSubmit == null) {
        break missingId;
      }

      id = R.id.editText_needHelp_message;
      EditText editTextNeedHelpMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextNeedHelpMessage == null) {
        break missingId;
      }

      id = R.id.label_needHelp_title;
      TextView labelNeedHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelNeedHelpTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView_needHelp;
      RecyclerView recyclerViewNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNeedHelp == null) {
        break missingId;
      }

      id = R.id.view_needHelp_bottom;
      CardView viewNeedHelpBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewNeedHelpBottom == null) {
        break missingId;
      }

      // The root must be a LinearLayout; for any other root type the cast throws
      // ClassCastException.
      return new ActivityNeedHelpBinding((LinearLayout) rootView, buttonNeedHelpSubmit,
          editTextNeedHelpMessage, labelNeedHelpTitle, recyclerViewNeedHelp, viewNeedHelpBottom);
    }
    // For example, without view_needHelp_bottom the first four lookups pass and id ends on
    // R.id.view_needHelp_bottom. The message then ends with id/view_needHelp_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
