/*
 * Shows a full-screen agreement dialog that the user cannot cancel, with its title, text and
 * button label taken from the fragment arguments. Tapping the button asks AppController to update
 * the profile with is_agree=1 and swaps the label for a spinner. The result comes back as Otto bus
 * events, which the dialog receives only between registering in onCreateView and unregistering in
 * onDestroyView. Each handler acts only on events of type "updateProfile". It then either records
 * the agreement in SessionController and closes the dialog, or restores the button and shows a
 * toast.
 */
package com.misania.emetwafar.features.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.misania.emetwafar.R;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.otto.BusProvider;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.ProfileResponse;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

public class AgreementFullScreenDialog extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_BUTTON_TEXT = "button_text";

    /**
     * The bus instance comes from BusProvider. Registration and unregistration use this same
     * field, so they pair up.
     */
    private final Bus mBus = BusProvider.getInstance();

    private TextView agreeTv;
    private RelativeLayout buttonAgree;
    private ProgressBar progressBar;

    /**
     * Storing the strings in the arguments Bundle, rather than in fields, lets them survive when
     * the system recreates the fragment.
     */
    public static AgreementFullScreenDialog newInstance(String title, String message, String buttonText) {
        AgreementFullScreenDialog fragment = new AgreementFullScreenDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_BUTTON_TEXT, buttonText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This registration is matched by the unregister in onDestroyView, so events are delivered
        // only while the views these handlers touch exist.
        mBus.register(this);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // requestFeature must run before the window's content is set, which is why it happens
            // here, before the dialog gets its view.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().getAttributes().windowAnimations = R.style.FadeDialogAnimation;
        }
        View v = inflater.inflate(R.layout.dialog_agreement, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView dialogTitleTv = view.findViewById(R.id.dialog_title);
        TextView agreementTv = view.findViewById(R.id.tv_agreement_content);
        buttonAgree = view.findViewById(R.id.button_agree);
        agreeTv = view.findViewById(R.id.tv_agree);
        progressBar = view.findViewById(R.id.progressbar);

        if (getArguments() != null) {
            dialogTitleTv.setText(getArguments().getString(ARG_TITLE));
            agreementTv.setText(getArguments().getString(ARG_MESSAGE));
            agreeTv.setText(getArguments().getString(ARG_BUTTON_TEXT));
        }

        // When the network is available, the request is sent and showProgress disables the button,
        // so repeated taps cannot send duplicate updates until a handler re-enables it. When
        // offline, only a toast is shown and nothing is sent.
        buttonAgree.setOnClickListener(view1 -> {
            if(AppController.get().isNetworkAvailable()){
                HashMap<String, String> queryMap = new HashMap<>();
                queryMap.put("is_agree", "1");
                AppController.get().updateProfile(queryMap);
                showProgress();
            }else{
                showToast(getResources().getString(R.string.no_internet));
            }
        });

        if (getDialog() != null) {
            getDialog().setCancelable(false);
            // Consume the back key so the agreement can't be skipped.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    // Returning true swallows the back key, while every other key returns false
                    // and keeps its default handling.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // super.onStart shows the dialog, and sizing the window after that call makes it fill
            // the screen. The transparent background removes the default dialog frame.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private void showProgress() {
        buttonAgree.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        agreeTv.setVisibility(View.GONE);
    }

    private void hideProgress() {
        buttonAgree.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        agreeTv.setVisibility(View.VISIBLE);
    }


    @Subscribe
    public void onHttpUpdateProfileSuccess(ApiSuccessListener<ProfileResponse> profileResponse) {
        // Other screens may post events of the same class on this bus, so the type check keeps
        // this dialog from reacting to their requests.
        if (profileResponse.type.equalsIgnoreCase("updateProfile")) {
            ProfileResponse profile = profileResponse.response.body();
            if(profile != null && profile.getStatus()) {
                SessionController.setAgreementStatus(true);
                hideProgress();
                this.dismiss();
            }else if(profile != null && !TextUtils.isEmpty(profile.getText())){
                hideProgress();
                showToast(profile.getText());
            }else{
                hideProgress();
                showToast(getResources().getString(R.string.error_try_again));
            }
        }
    }

    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> updateProfileError) {
        if (updateProfileError.type.equalsIgnoreCase("updateProfile")) {
            // Progress is hidden before parsing, so the button comes back even if reading the
            // error body throws.
            hideProgress();
            try {
                // Any exception in reading or parsing the body falls through to the generic
                // message, including a missing body or JSON without the expected shape.
                String errorMsg = updateProfileError.response.errorBody().string();
                showToast(new Gson().fromJson(errorMsg, ErrorModel.class).getText());
            } catch (Exception e) {
                e.printStackTrace();
                showToast(getString(R.string.error_try_again));
            }
        }

    }

    @Subscribe
    public void onHttpFailure(ApiFailureListener message) {
        if (message.type.equalsIgnoreCase("updateProfile")) {
            hideProgress();
            showToast(getResources().getString(R.string.error_try_again));
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down stops late responses from touching views that
        // no longer exist.
        mBus.unregister(this);
        super.onDestroyView();
    }

    protected void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }


}
