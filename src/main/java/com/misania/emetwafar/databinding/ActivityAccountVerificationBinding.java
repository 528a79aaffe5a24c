/*
 * Gives typed access to the views of the account-verification layout, so callers reach each child
 * view without their own lookups. inflate inflates R.layout.activity_account_verification and
 * hands the root to bind. bind resolves twelve child ids in a fixed order and builds an instance
 * through the private constructor only when all of them are present. A missing id aborts with a
 * NullPointerException naming that resource, so a layout change that removes or renames any of
 * these ids fails on the first bind. getRoot returns the same RelativeLayout that was passed to
 * bind.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ActivityAccountVerificationBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. A layout whose root is another type fails
   * with ClassCastException in bind, after all lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAccountVerificationChooseFile;

  @NonNull
  public final Button buttonAccountVerificationSave;

  @NonNull
  public final CheckBox checkBoxAccountVerification;

  @NonNull
  public final LinearLayout conditionsLayout;

  @NonNull
  public final TextView conditionsText;

  /**
   * Typed as TextView, unlike the registration field below, so only TextView methods are available
   * on it without a cast.
   */
  @NonNull
  public final TextView editTextAccountVerificationCompanyName;

  @NonNull
  public final EditText editTextAccountVerificationCompanyRegistration;

  @NonNull
  public final ImageView iconCompanyName;

  @NonNull
  public final ImageView imageViewAccountVerificationNoData;

  /**
   * Because the lookup is generic, a view under this id of a class other than RecyclerView causes
   * a ClassCastException at the assignment in bind rather than a null.
   */
  @NonNull
  public final RecyclerView recyclerViewAccountVerification;

  @NonNull
  public final LinearLayout regCompanyDetail;

  /**
   * Plain View, so any widget type under that id satisfies the lookup.
   */
  @NonNull
  public final View separatorCompanyName;

  private ActivityAccountVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAccountVerificationChooseFile,
      @NonNull Button buttonAccountVerificationSave, @NonNull CheckBox checkBoxAccountVerification,
      @NonNull LinearLayout conditionsLayout, @NonNull TextView conditionsText,
      @NonNull TextView editTextAccountVerificationCompanyName,
      @NonNull EditText editTextAccountVerificationCompanyRegistration,
      @NonNull ImageView iconCompanyName, @NonNull ImageView imageViewAccountVerificationNoData,
      @NonNull RecyclerView recyclerViewAccountVerification,
      @NonNull LinearLayout regCompanyDetail, @NonNull View separatorCompanyName) {
    this.rootView = rootView;
    this.buttonAccountVerificationChooseFile = buttonAccountVerificationChooseFile;
    this.buttonAccountVerificationSave = buttonAccountVerificationSave;
    this.checkBoxAccountVerification = checkBoxAccountVerification;
    this.conditionsLayout = conditionsLayout;
    this.conditionsText = conditionsText;
    this.editTextAccountVerificationCompanyName = editTextAccountVerificationCompanyName;
    this.editTextAccountVerificationCompanyRegistration = editTextAccountVerificationCompanyRegistration;
    this.iconCompanyName = iconCompanyName;
    this.imageViewAccountVerificationNoData = imageViewAccountVerificationNoData;
    this.recyclerViewAccountVerification = recyclerViewAccountVerification;
    this.regCompanyDetail = regCompanyDetail;
    this.separatorCompanyName = separatorCompanyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout root's layout_ attributes have no parent to resolve
   * against and the returned view stays detached.
   */
  @NonNull
  public static ActivityAccountVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterward. That way bind receives
    // the layout root itself and not the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_account_verification, parent, false);
    // The parent may be null only when attachToParent is false; with true and a null parent this
    // line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountVerificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    // Each step sets id before its lookup, so on a break id still holds the id that failed. For
    // example, if button_accountVerification_chooseFile is found but
    // button_accountVerification_save is absent, id holds the save id when the block is left, and
    // the error names that id.
    missingId: {
      id = R.id.button_accountVerification_chooseFile;
      // The search covers the descendants of rootView, not rootView itself.
      Button buttonAccountVerificationChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccountVerificationChooseFile == null) {
        break missingId;
      }

      id = R.id.button_accountVerification_save;
      Button buttonAccountVerificationSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccountVerificationSave == null) {
        break missingId;
      }

      id = R.id.checkBox_accountVerification;
      CheckBox checkBoxAccountVerification = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAccountVerification == null) {
        break missingId;
      }

      id = R.id.conditions_layout;
      LinearLayout conditionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionsLayout == null) {
        break missingId;
      }

      id = R.id.conditions_text;
      TextView conditionsText = ViewBindings.findChildViewById(rootView, id);
      if (conditionsText == null) {
        break missingId;
      }

      id = R.id.editText_accountVerification_companyName;
      TextView editTextAccountVerificationCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editTextAccountVerificationCompanyName == null) {
        break missingId;
      }

      id = R.id.editText_accountVerification_companyRegistration;
      EditText editTextAccountVerificationCompanyRegistration = ViewBindings.findChildViewById(rootView, id);
      if (editTextAccountVerificationCompanyRegistration == null) {
        break missingId;
      }

      id = R.id.icon_companyName;
      ImageView iconCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (iconCompanyName == null) {
        break missingId;
      }

      id = R.id.imageView_accountVerification_noData;
      ImageView imageViewAccountVerificationNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAccountVerificationNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView_accountVerification;
      RecyclerView recyclerViewAccountVerification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAccountVerification == null) {
        break missingId;
      }

      id = R.id.reg_companyDetail;
      LinearLayout regCompanyDetail = ViewBindings.findChildViewById(rootView, id);
      if (regCompanyDetail == null) {
        break missingId;
      }

      id = R.id.separator_companyName;
      View separatorCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (separatorCompanyName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivityAccountVerificationBinding((RelativeLayout) rootView,
          buttonAccountVerificationChooseFile, buttonAccountVerificationSave,
          checkBoxAccountVerification, conditionsLayout, conditionsText,
          editTextAccountVerificationCompanyName, editTextAccountVerificationCompanyRegistration,
          iconCompanyName, imageViewAccountVerificationNoData, recyclerViewAccountVerification,
          regCompanyDetail, separatorCompanyName);
    }
    // getResourceName returns the "package:type/entry" form, so the message identifies the id as
    // declared in resources rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
