/*
 * Drives the account verification screen end to end. Each test registers a company up to that
 * screen through the inherited onboarding helpers, chooses a PDF from the device's public
 * Downloads folder through the file picker, and submits the commercial registration number with
 * the terms box. It then follows the activities the app starts. deviceFile must run before the
 * picker opens, or the file is not listed. The server's subscription record is read afterwards to
 * tell whether the path ended active or pending. The static approval switch on WebviewActivity
 * decides the payment outcome, and it is turned off again after each test.
 */
package com.misania.emetwafar.authentication;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.SplashActivity;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.features.home.HomeActivity;
import com.misania.emetwafar.features.subscription.PlanUpdatePaymentSuccessActivity;
import com.misania.emetwafar.features.subscription.SubscriptionFailureActivity;
import com.misania.emetwafar.features.subscription.SubscriptionSuccessActivity;
import com.misania.emetwafar.model.CompanyRegister;
import com.telr.mobile.sdk.activty.WebviewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** CR document upload and submit, plan payment through the Telr stand-in. */
public class AccountVerificationActivityTest extends OnboardingFlow {
    /**
     * The one company address these tests register; subscriptionStatus looks the server's records
     * up by it.
     */
    private static final String EMAIL = "office@acme.example";

    /**
     * Runs after every test, so a test that turns payment approval on cannot carry it into the
     * next. The declined-payment test depends on the switch being false.
     */
    @After
    public void unpaid() {
        WebviewActivity.approveForTests = false;
    }

    /** A real file where the picker lists files. */
    private static File deviceFile(String name) {
        // The picker lists files from storage, so the file goes into the public Downloads
        // directory. mkdirs covers the case where that directory does not exist yet, and its
        // result is ignored when it already does.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The same small PDF body is written whatever the name, so a .docx file made here
            // differs from the .pdf one only by its extension.
            out.write("%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\n%%EOF\n".getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // An I/O failure would leave nothing to pick, so the test fails here at once rather
            // than later in the picker lookup.
            throw new AssertionError(e);
        }
        return file;
    }

    /** "Choose file" → picker → taps the file with that name. */
    private void chooseFile(AccountVerificationActivity screen, String name) {
        click(screen, R.id.button_accountVerification_chooseFile);
        Intent pick = waitForStarted(screen, FilePickerActivity.class);
        FilePickerActivity picker = follow(pick);
        // Reaches the file list as the second child of the picker's first content child; the casts
        // depend on that view tree.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        int at = -1;
        // Compares each adapter item with the name using equals. The last match wins if a name is
        // listed twice, and at stays -1 when nothing matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (name.equals(list.getAdapter().getItem(i))) at = i;
        assertTrue(name + " listed", at >= 0);
        // The click on the matched row makes the picker finish with its result, which the next
        // assertion checks.
        list.performItemClick(null, at, at);
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are delivered to the verification screen explicitly,
        // together with the original request intent. The looper is then idled so the screen
        // handles the result before the caller asserts.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Sets the number and the terms box, then taps save without waiting, so callers follow it with
     * waitForToast or confirmSuccess.
     */
    private void submit(AccountVerificationActivity screen, String crNumber, boolean terms) {
        ((TextView) screen.findViewById(R.id.editText_accountVerification_companyRegistration)).setText(crNumber);
        ((CheckBox) screen.findViewById(R.id.checkBox_accountVerification)).setChecked(terms);
        click(screen, R.id.button_accountVerification_save);
    }

    /** Waits for the "Success!" alert and taps its button. */
    private void confirmSuccess() {
        // Polls until the latest dialog is showing and holds a visible Success! text. Only then is
        // the Ok button looked up, because findText returns null for a missing or hidden view.
        waitFor("success alert", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Success!") != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        findText(alert.getWindow().getDecorView(), "Ok").performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Depth-first search for a visible TextView whose text equals the string, in child order;
     * returns the first match or null. A hidden match is skipped and the search goes on with its
     * siblings.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String subscriptionStatus() {
        List<JsonObject> subs = server.subscriptions(EMAIL);
        // Exactly one subscription must exist for the company, so a second record created by a
        // retried submit fails here.
        assertEquals(1, subs.size());
        return subs.get(0).get("status").getAsString();
    }

    @Test
    public void trialRegistrationUploadsTheDocumentAndGoesBackToLogIn() {
        // Trial mode with plan index -1 means no plan card is tapped. After the upload the trial
        // subscription is already active, so the same credentials then log in to home.
        server.setTrialMode(true, 30);
        deviceFile("cr-certificate.pdf");
        AccountVerificationActivity screen = follow(registerUpToVerification(EMAIL, -1));
        assertEquals("Acme Trading", ((TextView) screen.findViewById(R.id.editText_accountVerification_companyName)).getText().toString());
        chooseFile(screen, "cr-certificate.pdf");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recyclerView_accountVerification).getVisibility());
        submit(screen, "1010123456", true);
        confirmSuccess();
        Intent splash = waitForStarted(screen, SplashActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK drops the back stack, so back cannot return to the verification
        // screen.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("active", subscriptionStatus()); // the trial

        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.editText_login_userName, EMAIL);
        type(login, R.id.editText_login_password, PASSWORD);
        click(login, R.id.button_login);
        waitForStarted(login, HomeActivity.class);
    }

    @Test
    public void documentAndTermsRulesComeBeforeAnyUpload() {
        // Checks the order of the screen's checks. A blank number is reported before a missing
        // document, and the file-type and one-file checks fire when a file is chosen, before any
        // submit.
        server.setTrialMode(true, 30);
        deviceFile("cr-certificate.pdf");
        deviceFile("cr-certificate.docx");
        AccountVerificationActivity screen = follow(registerUpToVerification(EMAIL, -1));
        submit(screen, "", true);
        waitForToast("Commercial Registration cannot be blank.");
        submit(screen, "1010123456", true);
        waitForToast("Upload CR documents.");

        chooseFile(screen, "cr-certificate.docx");
        waitForToast("Only pdf files are allowed.");
        RecyclerView docs = screen.findViewById(R.id.recyclerView_accountVerification);
        // The refused .docx adds no row.
        assertEquals(0, docs.getAdapter().getItemCount());

        chooseFile(screen, "cr-certificate.pdf");
        // With one document listed, the choose button answers with a toast instead of opening the
        // picker.
        click(screen, R.id.button_accountVerification_chooseFile);
        waitForToast("Only one attachment is permitted.");
        // Removing the only row empties the list and brings the no-data image back.
        tapRow(docs, 0, R.id.imageButton_itemValidationDoc_close);
        assertEquals(0, docs.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imageView_accountVerification_noData).getVisibility());

        chooseFile(screen, "cr-certificate.pdf");
        // Unchecked terms stop the submit even with a valid number and document.
        submit(screen, "1010123456", false);
        waitForToast("Please accept the terms and conditions");

        // The file went away before the upload: the chain stops at position 0, nothing is registered.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "cr-certificate.pdf").delete();
        submit(screen, "1010123456", true);
        waitForToast("Some went wrong ");
        // Writing the file back lets the entry already in the list upload on the retry without
        // choosing it again.
        deviceFile("cr-certificate.pdf");
        submit(screen, "1010123456", true);
        confirmSuccess();
        waitForStarted(screen, SplashActivity.class);
    }

    /** Paid plan (the second one) registered; returns the Telr request the app sends. */
    private Intent registerWithPaidPlan() {
        // Trial mode off makes a plan choice necessary, so the chosen plan travels in the screen's
        // param_register extra and is checked by name.
        server.setTrialMode(false, 0);
        deviceFile("cr-certificate.pdf");
        AccountVerificationActivity screen = follow(registerUpToVerification(EMAIL, 1));
        assertEquals("Half Yearly Plan", ((CompanyRegister) screen.getIntent().getSerializableExtra("param_register")).getPlan().getPlanName());
        chooseFile(screen, "cr-certificate.pdf");
        submit(screen, "1010123456", true);
        confirmSuccess();
        // After the success alert a paid plan goes to the payment web view instead of the splash
        // screen, and the verification screen finishes.
        Intent telr = waitForStarted(screen, WebviewActivity.class);
        assertTrue(screen.isFinishing());
        // The subscription stays pending until payment, while AppController already holds plan
        // data at this point.
        assertEquals("pending", subscriptionStatus());
        assertNotNull(AppController.get().getPlanData());
        return telr;
    }

    @Test
    public void unpaidPlanEndsOnTheFailureScreenAndBackAtLogin() {
        // With approval left false by the @After method, the billing screen opens the failure
        // screen. The description carries the decline reason after a fixed prefix, and closing it
        // returns to login with the subscription still pending.
        Intent telr = registerWithPaidPlan();
        Activity billing = follow(telr);
        SubscriptionFailureActivity failure = follow(waitForStarted(billing, SubscriptionFailureActivity.class));
        assertEquals("Payment failed", ((TextView) failure.findViewById(R.id.textView_subscriptionFail_title)).getText().toString());
        String description = ((TextView) failure.findViewById(R.id.textView_subscriptionFail_description)).getText().toString();
        assertTrue(description, description.startsWith("Your payment is declined : ") && description.contains("Declined"));
        click(failure, R.id.button_subscriptionFail_close);
        waitForStarted(failure, LoginActivity.class);
        assertEquals("pending", subscriptionStatus());
    }

    @Test
    public void paidPlanIsActivatedAndTheCompanyContinuesToLogin() {
        Intent telr = registerWithPaidPlan();
        // Turned on before the billing activity starts; the @After method turns it off again.
        WebviewActivity.approveForTests = true;
        Activity billing = follow(telr);
        // An approved payment passes through the plan-update success screen, which opens the
        // subscription success screen; only then is the subscription active.
        PlanUpdatePaymentSuccessActivity paid = follow(waitForStarted(billing, PlanUpdatePaymentSuccessActivity.class));
        SubscriptionSuccessActivity success = follow(waitForStarted(paid, SubscriptionSuccessActivity.class));
        assertEquals("active", subscriptionStatus());
        TextView next = success.findViewById(R.id.button_subscriptionSuccess_continue);
        assertEquals(success.getString(R.string.continue_with_login), next.getText().toString());
        click(success, R.id.button_subscriptionSuccess_continue);
        waitForStarted(success, LoginActivity.class);

        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.editText_login_userName, EMAIL);
        type(login, R.id.editText_login_password, PASSWORD);
        click(login, R.id.button_login);
        waitForStarted(login, HomeActivity.class);
    }

    @Test
    public void rejectedCompanyResubmitsItsDocumentWhenLoggingIn() {
        // A signed-up company that review rejected is sent from login to the verification screen
        // with a toast, and no user is stored. After the resubmit ends on the splash screen, the
        // same login screen reaches home.
        signUpTrialCompany(EMAIL);
        server.reviewCompany(EMAIL, false);
        deviceFile("cr-renewed.pdf");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.editText_login_userName, EMAIL);
        type(login, R.id.editText_login_password, PASSWORD);
        click(login, R.id.button_login);
        AccountVerificationActivity screen = follow(waitForStarted(login, AccountVerificationActivity.class));
        assertEquals("Your company documents were rejected. Please resubmit them.", ShadowToast.getTextOfLatestToast());
        assertNull("not logged in", AppController.get().getUser_2());
        assertEquals("Acme Trading", ((TextView) screen.findViewById(R.id.editText_accountVerification_companyName)).getText().toString());
        chooseFile(screen, "cr-renewed.pdf");
        submit(screen, "2020123456", true);
        waitForToast("Documents resubmitted. We will verify them soon.");
        waitForStarted(screen, SplashActivity.class);

        // The first login screen is reused, so its fields still hold the typed credentials.
        click(login, R.id.button_login);
        waitForStarted(login, HomeActivity.class);
    }
}
