/*
 * Tests the registration form in trial mode: country and code defaults, the city list per
 * province, category chips, each validation toast, the OTP screen's blank, wrong and resent codes,
 * and the CompanyRegister handed on to account verification. trialForm opens a loaded form through
 * the inherited helpers. rule sets a bad value, expects its message from Next and restores the
 * good value, so every later check sees an otherwise valid form.
 */
package com.misania.emetwafar.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.misania.emetwafar.R;
import com.misania.emetwafar.fragment.OTPFragment;
import com.misania.emetwafar.model.City;
import com.misania.emetwafar.model.CompanyRegister;
import com.misania.emetwafar.model.Country;

import org.junit.Test;

/** The registration form, the e-mail OTP and the way on to account verification. */
public class RegisterActivityTest extends OnboardingFlow {
    private static final String EMAIL = "sales@acme.example";

    private RegisterActivity trialForm() {
        server.setTrialMode(true, 30);
        // Trial mode means no plan card is tapped and the registration carries no plan.
        return openForm(choosePlan(launch(LoginActivity.class), -1));
    }

    private static String cities(RegisterActivity form) {
        Spinner s = form.findViewById(R.id.spinner_registration_selectCity);
        StringBuilder b = new StringBuilder();
        // Joins the city names with commas in adapter order, prompt first, so the whole list is
        // compared in one assertion.
        for (int i = 0; i < s.getAdapter().getCount(); i++) b.append(i == 0 ? "" : ",").append(((City) s.getAdapter().getItem(i)).getName());
        return b.toString();
    }

    @Test
    public void formSendsAnOtpAndTheRightOtpOpensAccountVerification() {
        RegisterActivity form = trialForm();
        Spinner country = form.findViewById(R.id.spinner_registration_selectCountry);
        Spinner code = form.findViewById(R.id.spinner_registration_selectCountryCode);
        assertEquals("Saudi Arabia", ((Country) country.getSelectedItem()).getCountry());
        assertEquals("+966", ((Country) code.getSelectedItem()).getCountryCode());
        assertEquals("countries not shown are left out", 2, code.getAdapter().getCount());
        fillForm(form, EMAIL);
        // Riyadh Region's cities sit between the Select City prompt and the trailing other entry.
        assertEquals("Select City,Riyadh,Al Kharj,other", cities(form));
        assertEquals("Valves", ((Chip) ((ViewGroup) form.findViewById(R.id.chip_registration_category)).getChildAt(0)).getText().toString());

        OTPFragment otp = submitForm(form);
        waitForToast("Please check your email and enter OTP!");
        // The OTP text ends with the address the code was sent to.
        assertTrue(((TextView) otp.requireView().findViewById(R.id.textView_otp_content)).getText().toString().endsWith(EMAIL));
        enterOtp(otp, server.lastOtp(EMAIL));
        Intent next = waitForStarted(form, AccountVerificationActivity.class);
        // The form finishes when verification opens. The extra carries the typed values, trial
        // mode 1 and no plan, with city and category as ids.
        assertTrue(form.isFinishing());
        CompanyRegister company = (CompanyRegister) next.getSerializableExtra("param_register");
        assertEquals(EMAIL, company.getEmail());
        assertEquals("Acme Trading", company.getCompany());
        assertEquals("1", company.getTrialMode());
        assertNull(company.getPlan());
        assertEquals("+966", company.getCountryCode());
        assertEquals("1", company.getCity().getId());
        assertEquals("1", company.getBusinessCategory());
    }

    @Test
    public void wrongOtpClearsTheBoxesAndResendSendsANewOne() {
        RegisterActivity form = trialForm();
        fillForm(form, EMAIL);
        OTPFragment otp = submitForm(form);
        // The real code is kept so that a wrong code can be chosen that differs from it.
        String first = server.lastOtp(EMAIL);

        // One filled box out of four counts as blank.
        otpBox(otp, 0).setText("1");
        otp.requireView().findViewById(R.id.button_otp_verify).performClick();
        waitForToast("OTP cannot be blank.");

        // Uses 0000 unless that is the real code, and 1111 then, so the entry is always wrong.
        enterOtp(otp, first.equals("0000") ? "1111" : "0000");
        waitForToast("Invalid OTP");
        // A wrong code empties all four boxes.
        for (int i = 0; i < 4; i++) assertEquals("", otpBox(otp, i).getText().toString());
        otpBox(otp, 0).setText("5");
        // A digit in the first box moves focus to the second; the box is emptied again afterwards.
        assertTrue("a digit in the cleared first box moves on", otpBox(otp, 1).isFocused());
        otpBox(otp, 0).setText("");

        otp.requireView().findViewById(R.id.button_otp_resend).performClick();
        // Two mails means the first code plus the resent one.
        waitFor("a second mail", () -> server.mails(EMAIL).size() == 2);
        waitForToast("Please check your email and enter OTP!");
        // Resending keeps the single OTP fragment instead of adding another.
        assertEquals("one OTP screen", 1, form.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OTPFragment).count());
        enterOtp(otp, server.lastOtp(EMAIL));
        waitForStarted(form, AccountVerificationActivity.class);
        assertNull("one verification screen only", shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void formRulesStopTheRequestWithTheirMessage() {
        RegisterActivity form = trialForm();
        fillForm(form, EMAIL);
        // Each rule starts from the valid filled form, so the message can only come from the one
        // bad field.
        rule(form, R.id.editText_registration_companyName, "", "User name cannot be blank.", "Acme Trading");
        rule(form, R.id.editText_registration_addressLine_1, "Road 12", "Address Should be between 10 to 500 Characters", "King Fahd Road 12");
        rule(form, R.id.editText_registration_poBox, "1234", "Please enter a valid P.O. Box number.", "12345");
        rule(form, R.id.editText_registration_companyPhoneNumber, "0112ab", "Invalid Phone number ", "0112345678");
        rule(form, R.id.editText_registration_mobileNumber, "50123", "Invalid Mobile number ", "501234567");
        // A public webmail domain is refused as not official.
        rule(form, R.id.editText_registration_email, "sales@gmail.com", "Official email address required", EMAIL);
        rule(form, R.id.editText_registration_password, "secret123", form.getString(R.string.error_password), PASSWORD);
        rule(form, R.id.editText_registration_confirmPassword, "Secret124", "Confirm Password doesn't match.", PASSWORD);

        Spinner city = form.findViewById(R.id.spinner_registration_selectCity);
        select(form, R.id.spinner_registration_selectCity, city.getAdapter().getCount() - 1); // "other"
        // With other chosen, the other-city field must not be blank.
        rule(form, R.id.editText_registration_otherCity, "", "City cannot be blank.", "Diriyah");
        select(form, R.id.spinner_registration_selectCity, 0);
        // Position 0 is the Select City prompt, which counts as no city.
        next(form, "Please select city");
        // Another province and back: the city list is built afresh each time.
        select(form, R.id.spinner_registration_selectState, 2);
        assertEquals("Select City,Jeddah,Makkah,Taif,other", cities(form));
        select(form, R.id.spinner_registration_selectState, 1);
        assertEquals("Select City,Riyadh,Al Kharj,other", cities(form));
        // Riyadh is selected again after the province round trip.
        select(form, R.id.spinner_registration_selectCity, 1);

        // The same category twice gives one chip; removing it leaves none.
        pickCategory(form, 0);
        ViewGroup chips = form.findViewById(R.id.chip_registration_category);
        assertEquals(1, chips.getChildCount());
        ((Chip) chips.getChildAt(0)).performCloseIconClick();
        // With no chip left, Next reports the missing category; picking row 1 afterwards restores
        // a valid category.
        next(form, "At-least one core business category required");
        pickCategory(form, 1);

        // Nothing was sent so far; a registered address is refused by the server.
        assertTrue(server.mails(EMAIL).isEmpty());
        // Signing up another company with this address makes the form's email hit the server's
        // duplicate check. The Next button is enabled again afterwards, and no OTP screen opens.
        signUpTrialCompany("buyer@acme.example");
        type(form, R.id.editText_registration_email, "buyer@acme.example");
        next(form, "This email is already registered");
        assertTrue(form.findViewById(R.id.button_reg_next).isEnabled());
        assertNull(otpScreen(form));
    }

    /**
     * Bad value, expected message, then the good value back, so the next rule starts from a valid
     * form.
     */
    private void rule(RegisterActivity form, int field, String bad, String message, String good) {
        type(form, field, bad);
        next(form, message);
        type(form, field, good);
    }

    private void next(RegisterActivity form, String message) {
        // Clears the recorded toasts, so a toast shown in an earlier step is no longer recorded
        // when the message is awaited.
        org.robolectric.shadows.ShadowToast.reset();
        click(form, R.id.button_reg_next);
        waitForToast(message);
    }
}
