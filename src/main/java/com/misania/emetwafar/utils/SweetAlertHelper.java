/*
 * Builds and shows a Sweetalert dialog in a single call. Each method makes a fresh dialog for the
 * given context, sets the title, text and button labels, wires the click listeners, and shows it
 * straight away.
 */
package com.misania.emetwafar.utils;

import android.content.Context;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * Shows the app's Sweetalert dialogs. alertType is a Sweetalert type (2 success, 3 warning). A
 * null listener makes that button just close the dialog.
 */
public class SweetAlertHelper {

    /**
     * One shared instance is enough because it holds no state: it receives the dialog that was
     * clicked and dismisses only that one.
     */
    private static final Sweetalert.OnSweetClickListener DISMISS = Sweetalert::dismissWithAnimation;

    public static void showAlertDialog(Context context, int alertType, String title, String message,
                                       String confirmText, Sweetalert.OnSweetClickListener onConfirm) {
        // Sweetalert is a dialog, so the context has to be an activity whose window is still
        // showing.
        Sweetalert sweetalert = new Sweetalert(context, alertType);
        sweetalert.setTitleText(title);
        sweetalert.setContentText(message);
        sweetalert.setConfirmText(confirmText);
        // A listener passed by the caller replaces this default, so that listener must close the
        // dialog itself if the dialog should close.
        sweetalert.setConfirmClickListener(onConfirm != null ? onConfirm : DISMISS);
        sweetalert.show();
    }

    public static void showAlertDialogWithCancel(Context context, int alertType, String title, String message,
                                                 String confirmText, String cancelText,
                                                 Sweetalert.OnSweetClickListener onConfirm,
                                                 Sweetalert.OnSweetClickListener onCancel) {
        Sweetalert sweetalert = new Sweetalert(context, alertType);
        sweetalert.setTitleText(title);
        sweetalert.setContentText(message);
        sweetalert.setConfirmText(confirmText);
        // Giving a cancel text shows the cancel button.
        sweetalert.setCancelText(cancelText);
        sweetalert.showCancelButton(true);
        sweetalert.setConfirmClickListener(onConfirm != null ? onConfirm : DISMISS);
        // Applies the same fallback as the confirm button, so each button works even when the
        // caller passes no listener.
        sweetalert.setCancelClickListener(onCancel != null ? onCancel : DISMISS);
        sweetalert.show();
    }
}
