/*
 * Holds typed references to the nine bound views of the fragment_o_t_p layout: four separate
 * EditText inputs numbered 1 to 4, a resend button, a verify button, two LinearLayouts and a
 * TextView. inflate builds the layout and passes it to bind; alternatively, a caller binds a tree
 * it already has. bind looks up each id in order and throws on the first one missing, naming it.
 * The root must be a RelativeLayout.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class FragmentOTPBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOtpResend;

  @NonNull
  public final Button buttonOtpVerify;

  /**
   * The four inputs are separate fields rather than an array, so code that reads or clears them
   * must handle each one. The numbering follows the ids editText_otp_1 to editText_otp_4.
   */
  @NonNull
  public final EditText editTextOtp1;

  @NonNull
  public final EditText editTextOtp2;

  @NonNull
  public final EditText editTextOtp3;

  @NonNull
  public final EditText editTextOtp4;

  @NonNull
  public final LinearLayout otpTop;

  @NonNull
  public final TextView textViewOtpContent;

  @NonNull
  public final LinearLayout viewOtp;

  /**
   * Private and called only from bind, with the arguments in declared order. The four EditText
   * parameters share a type, so swapping two would compile yet connect a field to the wrong input
   * box.
   */
  private FragmentOTPBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonOtpResend,
      @NonNull Button buttonOtpVerify, @NonNull EditText editTextOtp1,
      @NonNull EditText editTextOtp2, @NonNull EditText editTextOtp3,
      @NonNull EditText editTextOtp4, @NonNull LinearLayout otpTop,
      @NonNull TextView textViewOtpContent, @NonNull LinearLayout viewOtp) {
    this.rootView = rootView;
    this.buttonOtpResend = buttonOtpResend;
    this.buttonOtpVerify = buttonOtpVerify;
    this.editTextOtp1 = editTextOtp1;
    this.editTextOtp2 = editTextOtp2;
    this.editTextOtp3 = editTextOtp3;
    this.editTextOtp4 = editTextOtp4;
    this.otpTop = otpTop;
    this.textViewOtpContent = textViewOtpContent;
    this.viewOtp = viewOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOTPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws. The inflater receives
   * parent only to build layout params; attaching happens afterwards, so root stays the inflated
   * top view.
   */
  @NonNull
  public static FragmentOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_o_t_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOTPBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id left at that lookup, so the code after the block can
    // report exactly which view was absent. For example, a layout lacking editText_otp_3 passes
    // the first four checks and stops at the fifth.
    missingId: {
      id = R.id.button_otp_resend;
      Button buttonOtpResend = ViewBindings.findChildViewById(rootView, id);
      if (buttonOtpResend == null) {
        break missingId;
      }

      id = R.id.button_otp_verify;
      Button buttonOtpVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonOtpVerify == null) {
        break missingId;
      }

      id = R.id.editText_otp_1;
      EditText editTextOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtp1 == null) {
        break missingId;
      }

      id = R.id.editText_otp_2;
      EditText editTextOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtp2 == null) {
        break missingId;
      }

      id = R.id.editText_otp_3;
      EditText editTextOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtp3 == null) {
        break missingId;
      }

      id = R.id.editText_otp_4;
      EditText editTextOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtp4 == null) {
        break missingId;
      }

      id = R.id.otp_top;
      LinearLayout otpTop = ViewBindings.findChildViewById(rootView, id);
      if (otpTop == null) {
        break missingId;
      }

      id = R.id.textView_otp_content;
      TextView textViewOtpContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtpContent == null) {
        break missingId;
      }

      id = R.id.view_otp;
      LinearLayout viewOtp = ViewBindings.findChildViewById(rootView, id);
      if (viewOtp == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentOTPBinding((RelativeLayout) rootView, buttonOtpResend, buttonOtpVerify,
          editTextOtp1, editTextOtp2, editTextOtp3, editTextOtp4, otpTop, textViewOtpContent,
          viewOtp);
    }
    // Converts the failed id into its resource name for the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
