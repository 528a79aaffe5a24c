/*
 * Robolectric tests for the My account view, which Home opens from an intent extra, for a freshly
 * signed-up trial company. openMyAccount signs up, launches Home and waits until the plan name
 * shows. The tests then cover the overview text, the change-password dialog, logout and account
 * deletion with their effects on the session and the server, and the wallet page URL. text and
 * confirm are small static helpers for reading views and answering the latest AlertDialog.
 */
package com.misania.emetwafar.features.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.misania.emetwafar.AppTest;
import com.misania.emetwafar.R;
import com.misania.emetwafar.authentication.LoginActivity;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.features.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My account overview, change password, logout, delete, wallet. */
public class MyAccountFragmentTest extends AppTest {
    private static final String EMAIL = "owner@acme.example";

    private HomeActivity openMyAccount() {
        signUpTrialCompany(EMAIL);
        // With calling_activity set to 1041, Home shows My account, and the "Free Trial" plan name
        // marks that its data has loaded.
        HomeActivity home = launch(HomeActivity.class,
                new Intent(AppController.get(), HomeActivity.class).putExtra("calling_activity", 1041));
        waitFor("my account", () -> "Free Trial".equals(text(home, R.id.textView_myAccount_planName)));
        return home;
    }

    /**
     * Returns null instead of throwing when the view is absent from the current layout.
     */
    static String text(android.app.Activity a, int id) {
        TextView view = a.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    static void confirm(boolean yes) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work the button click posted to the main looper before the test goes on.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void overviewShowsCompanyPlanAndAddress() {
        HomeActivity home = openMyAccount();
        assertEquals("Acme Trading", text(home, R.id.textView_myAccount_name));
        assertTrue(text(home, R.id.textView_myAccount_location).contains("King Road"));
        // The street line and city are joined with ", " and not run together.
        assertTrue("address and city apart", text(home, R.id.textView_myAccount_location).contains("King Road, Riyadh"));
        assertTrue(text(home, R.id.textView_myAccount_savedAddress).startsWith("King Road"));
        assertEquals("For 30 Days", text(home, R.id.textView_myAccount_planDays));
        assertEquals("30 Day(s)", text(home, R.id.textView_myAccount_pendingDays));
        assertEquals("0", text(home, R.id.title_myAccount_companyOrderCount));
    }

    @Test
    public void changePasswordFollowsRuleAndShowsServerText() {
        HomeActivity home = openMyAccount();
        // Each row is current password, new password, confirmation and expected toast. The rows
        // run in order, and only the last changes the password, so PASSWORD stays valid for the
        // rows before it. "short1A" has 7 characters, and "nodigitsHere" has 12 but no digit.
        // "WrongOld99" passes the local checks and is refused by the server.
        String[][] cases = {
                {"", "NewSecret1", "NewSecret1", "Current password cannot be empty"},
                {PASSWORD, "short1A", "short1A", "New password must contain minimum 8 character length, one upper case, one lower case and one digit"},
                {PASSWORD, "nodigitsHere", "nodigitsHere", "New password must contain minimum 8 character length, one upper case, one lower case and one digit"},
                {PASSWORD, "NewSecret1", "NewSecret2", "Password doesn't match"},
                {"WrongOld99", "NewSecret1", "NewSecret1", "Current password is incorrect"},
                {PASSWORD, "NewSecret1", "NewSecret1", "Password changed successfully"}};
        for (String[] c : cases) {
            click(home, R.id.button_myAccount_changePassword);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.currentPassword)).setText(c[0]);
            ((EditText) dialog.findViewById(R.id.newPassword)).setText(c[1]);
            ((EditText) dialog.findViewById(R.id.confirmNewPassword)).setText(c[2]);
            dialog.findViewById(R.id.button_changePassword_submit).performClick();
            waitForToast(c[3]);
            // Closes each dialog before the next row clicks the button and opens another.
            dialog.dismiss();
        }
        // Logs in directly against the server with the new password to prove the change was
        // stored.
        assertTrue(post("login", "email=" + EMAIL + "&password=NewSecret1").get("status").getAsBoolean());
    }

    @Test
    public void logoutFromMyAccountGoesToLogin() {
        HomeActivity home = openMyAccount();
        click(home, R.id.button_myAccount_logout);
        confirm(true);
        waitForStarted(home, LoginActivity.class);
        // Logout clears the session user as well as moving to the login screen.
        assertNull(AppController.get().getUser_2());
    }

    @Test
    public void deleteAccountRemovesItOnServer() {
        HomeActivity home = openMyAccount();
        click(home, R.id.button_myAccount_delete);
        confirm(true);
        waitForStarted(home, LoginActivity.class);
        assertNull(AppController.get().getUser_2());
        // The server no longer knows the email, so looking up its subscriptions throws.
        org.junit.Assert.assertThrows(IllegalArgumentException.class, () -> server.subscriptions(EMAIL));
    }

    @Test
    public void walletOpensItsPage() {
        HomeActivity home = openMyAccount();
        click(home, R.id.button_wallet_and_reports);
        Intent intent = waitForStarted(home, WalletAndReportActivity.class);
        String id = AppController.get().getUser_2().getUserId();
        // The wallet URL is the server base plus "wallet?id=" and the session user's id, and the
        // web view loads that same URL.
        assertEquals(server.baseUrl() + "wallet?id=" + id, intent.getStringExtra("url"));
        WalletAndReportActivity wallet = follow(intent);
        android.webkit.WebView web = wallet.findViewById(R.id.webView);
        assertEquals(server.baseUrl() + "wallet?id=" + id, org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
