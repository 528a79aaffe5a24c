/*
 * Exercises the login screen against the test server. A good login stores the user and opens home,
 * and an expired plan leads to the plan-expired screen. Validation errors and a wrong password
 * show toasts without starting anything, and forgot password mails a new password that then works.
 * Create leads through the plan list to the registration form. typeAndLogin sets both fields and
 * taps login without waiting, so every call is followed by a wait on a toast or on a started
 * activity.
 */
package com.misania.emetwafar.authentication;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.misania.emetwafar.R;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.features.home.HomeActivity;
import com.misania.emetwafar.features.subscription.PlanExpiredActivity;
import com.misania.emetwafar.model.Subscription;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;

/** Log in, forgot password, plan choice before registration. */
public class LoginActivityTest extends OnboardingFlow {
    /**
     * Signed up before each of the login and forgot-password tests.
     */
    private static final String EMAIL = "buyer@acme.example";

    private void typeAndLogin(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.editText_login_userName)).setText(email);
        ((EditText) login.findViewById(R.id.editText_login_password)).setText(password);
        click(login, R.id.button_login);
    }

    @Test
    public void logsInToHomeAndTheTokenGoesWithLaterCalls() {
        signUpTrialCompany(EMAIL);
        LoginActivity login = launch(LoginActivity.class);
        assertNull("the login screen clears the stored session", AppController.get().getUser_2());

        typeAndLogin(login, EMAIL, PASSWORD);
        HomeActivity home = follow(waitForStarted(login, HomeActivity.class));
        // After login, getUser_2 holds the account that was typed in.
        assertEquals(EMAIL, AppController.get().getUser_2().getEmail());
        // The agreement is an account call: it answers only with the stored user's token.
        waitFor("agreement popup", () -> home.getSupportFragmentManager().findFragmentByTag("FullScreenDialogFragment") != null);
    }

    @Test
    public void expiredPlanOpensThePlanExpiredScreen() {
        signUpTrialCompany(EMAIL);
        // An expiry one day before the day the test runs makes the plan expired at login.
        server.setSubscriptionExpiry(EMAIL, LocalDate.now().minusDays(1));
        LoginActivity login = launch(LoginActivity.class);
        typeAndLogin(login, EMAIL, PASSWORD);
        Intent next = waitForStarted(login, PlanExpiredActivity.class);
        // The plan-expired screen gets 1030 as calling_activity, where the plan list opened by
        // Create gets 1020.
        assertEquals(1030, next.getIntExtra("calling_activity", 0));
    }

    @Test
    public void emptyFieldsBadAddressAndWrongPasswordShowTheAppsMessages() {
        signUpTrialCompany(EMAIL);
        LoginActivity login = launch(LoginActivity.class);
        typeAndLogin(login, "", PASSWORD);
        waitForToast("Please enter email address");
        typeAndLogin(login, "buyer@", PASSWORD);
        waitForToast("Invalid email address");
        typeAndLogin(login, EMAIL, "");
        waitForToast("Please enter password");
        typeAndLogin(login, EMAIL, "Wrong1234");
        waitForToast("Invalid email or password");
        // After the four failed attempts no user is stored and no activity was started.
        assertNull(AppController.get().getUser_2());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordShowsTheServersText() {
        signUpTrialCompany(EMAIL);
        LoginActivity login = launch(LoginActivity.class);
        // An unknown address gets the server's not-found text as a toast.
        EditText email = forgotDialog(login);
        email.setText("nobody@acme.example");
        forgotSubmit();
        waitForToast("No account found with this email");

        email = forgotDialog(login);
        email.setText("not-an-address");
        forgotSubmit();
        waitForToast("Please enter a valid email.");
        // The same field is reused after the invalid-address toast, so no new dialog is opened for
        // the valid address.
        email.setText(EMAIL);
        forgotSubmit();
        waitForToast("A new password has been sent to your email");
        String mail = server.mails(EMAIL).get(server.mails(EMAIL).size() - 1);
        // Takes the newest mail to the company and uses the text after its last space as the new
        // password, so the password must be the mail's final word.
        String newPassword = mail.substring(mail.lastIndexOf(' ') + 1);

        typeAndLogin(login, EMAIL, newPassword);
        waitForStarted(login, HomeActivity.class);
    }

    /**
     * Returns the email field of the dialog that ShadowDialog reports as latest, so no other
     * dialog may open between the click and the lookup.
     */
    private EditText forgotDialog(LoginActivity login) {
        click(login, R.id.textView_click_login_forgot);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.email);
    }

    /**
     * Taps submit on the latest dialog and runs pending main-thread work.
     */
    private void forgotSubmit() {
        ShadowDialog.getLatestDialog().findViewById(R.id.button_forgotPassword_submit).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void createInTrialModeGoesStraightToTheForm() {
        server.setTrialMode(true, 30);
        LoginActivity login = launch(LoginActivity.class);
        // In trial mode choosePlan taps no plan; the form gets trial_mode_tag 1 and hides its
        // subscription spinner.
        Intent register = choosePlan(login, -1);
        assertEquals("1", register.getStringExtra("trial_mode_tag"));
        RegisterActivity form = follow(register);
        assertEquals(View.GONE, form.findViewById(R.id.spinner_register_subscription).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void createWithoutTrialPassesTheChosenPlanToTheForm() {
        server.setTrialMode(false, 0);
        LoginActivity login = launch(LoginActivity.class);
        // Without trial, index 1 goes to the form as position_tag along with the three-plan list,
        // and the form preselects that plan in a visible spinner.
        Intent register = choosePlan(login, 1);
        assertEquals("0", register.getStringExtra("trial_mode_tag"));
        assertEquals(1, register.getIntExtra("position_tag", -1));
        assertEquals(3, ((ArrayList<Subscription>) register.getSerializableExtra("subscription_tag")).size());

        RegisterActivity form = follow(register);
        Spinner plans = form.findViewById(R.id.spinner_register_subscription);
        assertEquals(View.VISIBLE, plans.getVisibility());
        assertEquals("Half Yearly Plan", ((Subscription) plans.getSelectedItem()).getPlanName());
    }
}
