/*
 * Walks a new user from the login screen's Create button through the plan list, the registration
 * form and the e-mail OTP to the account verification screen. Each helper takes the activity or
 * fragment the previous one produced. choosePlan yields the form's intent, openForm waits for its
 * spinners, fillForm and submitForm reach the OTP fragment, and enterOtp verifies a code;
 * registerUpToVerification chains all of them. The tap helpers idle the main looper afterwards, so
 * the app's handlers have run before the next step.
 */
package com.misania.emetwafar.authentication;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.AppTest;
import com.misania.emetwafar.R;
import com.misania.emetwafar.features.subscription.SubscriptionListActivity;
import com.misania.emetwafar.fragment.OTPFragment;

import org.robolectric.shadows.ShadowDialog;


/** The onboarding screens as a new user goes through them: plan list, registration form, OTP. */
public abstract class OnboardingFlow extends AppTest {
    /** Lays the list out and taps the view of the row at the adapter position. */
    protected void tapRow(RecyclerView rv, int position, int viewId) {
        // Waits until the adapter has the row, then measures and lays the list out by hand at 1080
        // wide and up to 20000 tall. A RecyclerView only binds view holders for rows it has laid
        // out, and the tall bound lets rows far down the list be bound as well.
        waitFor("row " + position, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        // viewId 0 clicks the whole row, as pickCategory does; any other id clicks that child view
        // inside the row.
        View target = viewId == 0 ? row.itemView : row.itemView.findViewById(viewId);
        target.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** "Create" → plan list (1020, request 110); taps the plan at index unless -1; returns the form's intent. */
    protected Intent choosePlan(LoginActivity login, int index) {
        click(login, R.id.button_login_create);
        Intent list = waitForStarted(login, SubscriptionListActivity.class);
        assertEquals(1020, list.getIntExtra("calling_activity", 0));
        SubscriptionListActivity plans = follow(list);
        // -1 is for trial mode, where the plan list finishes by itself without a tap, as the wait
        // below confirms.
        if (index >= 0) {
            RecyclerView rv = plans.findViewById(R.id.recyclerView_layout_list);
            waitFor("plan cards", () -> rv.getVisibility() == View.VISIBLE);
            tapRow(rv, index + 1, R.id.button_subscription_try); // row 0 is the header
        }
        waitFor("plan chosen", plans::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(plans).getResultCode());
        // The list's result is handed to login, which reacts by starting the registration form.
        shadowOf(login).receiveResult(list, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        return waitForStarted(login, RegisterActivity.class);
    }

    /** Opens the form and waits for its states, countries and categories. */
    protected RegisterActivity openForm(Intent intent) {
        RegisterActivity form = follow(intent);
        // Loaded means more than one entry in both the state and the country spinners; a missing
        // spinner or adapter counts as 0.
        waitFor("states", () -> adapterCount(form, R.id.spinner_registration_selectState) > 1
                && adapterCount(form, R.id.spinner_registration_selectCountry) > 1);
        return form;
    }

    private static int adapterCount(Activity a, int id) {
        Spinner s = a.findViewById(id);
        return s == null || s.getAdapter() == null ? 0 : s.getAdapter().getCount();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void select(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        // Idles so the spinner's listener has run, for example to rebuild the city list after a
        // state change.
        shadowOf(getMainLooper()).idle();
    }

    /** Picks the category at the list position in the form's category dialog. */
    protected void pickCategory(RegisterActivity form, int position) {
        form.findViewById(R.id.layout_register_category).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Taps the whole row in the category dialog, which is found as the latest dialog.
        tapRow(dialog.findViewById(R.id.recyclerView_layout_list), position, 0);
    }

    /** A complete, valid form: Riyadh Region / Riyadh, one category. */
    protected void fillForm(RegisterActivity form, String email) {
        type(form, R.id.editText_registration_companyName, "Acme Trading");
        type(form, R.id.editText_registration_email, email);
        type(form, R.id.editText_registration_password, PASSWORD);
        type(form, R.id.editText_registration_confirmPassword, PASSWORD);
        type(form, R.id.editText_registration_mobileNumber, "501234567");
        type(form, R.id.editText_registration_companyPhoneNumber, "0112345678");
        type(form, R.id.editText_registration_addressLine_1, "King Fahd Road 12");
        type(form, R.id.editText_registration_poBox, "12345");
        // State 1 is Riyadh Region, whose city list then has Riyadh at 1 after the Select City
        // prompt. The city is picked second because its list follows the state.
        select(form, R.id.spinner_registration_selectState, 1);
        select(form, R.id.spinner_registration_selectCity, 1);
        pickCategory(form, 0);
    }

    /** Taps "Next" and returns the OTP screen the e-mail verification opens. */
    protected OTPFragment submitForm(RegisterActivity form) {
        click(form, R.id.button_reg_next);
        // Waits for an OTPFragment that already has its view, since otpBox and enterOtp use
        // requireView.
        waitFor("OTP screen", () -> otpScreen(form) != null && otpScreen(form).getView() != null);
        return otpScreen(form);
    }

    /**
     * Returns the last OTPFragment in the fragment manager's list, or null when none has been
     * added.
     */
    protected static OTPFragment otpScreen(RegisterActivity form) {
        OTPFragment found = null;
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            if (f instanceof OTPFragment) found = (OTPFragment) f;
        }
        return found;
    }

    protected static EditText otpBox(OTPFragment otp, int i) {
        int[] ids = {R.id.editText_otp_1, R.id.editText_otp_2, R.id.editText_otp_3, R.id.editText_otp_4};
        // i must be 0 to 3; other values throw from the array.
        return otp.requireView().findViewById(ids[i]);
    }

    protected void enterOtp(OTPFragment otp, String code) {
        // Puts one character in each box from the first four of code, so code needs at least four
        // characters, then taps verify.
        for (int i = 0; i < 4; i++) otpBox(otp, i).setText(code.substring(i, i + 1));
        otp.requireView().findViewById(R.id.button_otp_verify).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** From the login screen to the account verification screen: plan (index, or -1 in trial), form, OTP. */
    protected Intent registerUpToVerification(String email, int planIndex) {
        LoginActivity login = launch(LoginActivity.class);
        RegisterActivity form = openForm(choosePlan(login, planIndex));
        fillForm(form, email);
        // lastOtp is read after submitForm, because the code is only mailed once Next has been
        // tapped.
        enterOtp(submitForm(form), server.lastOtp(email));
        return waitForStarted(form, AccountVerificationActivity.class);
    }
}
