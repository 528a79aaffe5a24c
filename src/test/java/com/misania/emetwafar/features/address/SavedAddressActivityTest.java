/*
 * Drives the saved-address screen end to end against the test server. A newly signed-up company
 * opens it from My Account with an empty list, then each test opens the address form through the
 * list's Add button or a row's popup menu and submits it. Under Robolectric the form's result
 * reaches the list only through receiveResult, so the first test hands it back with returnResult
 * and checks the list after each hand-off. The second test submits again and again, fixing one
 * more field each time, so the order of the expected toasts follows the order in which the form
 * checks its fields.
 */
package com.misania.emetwafar.features.address;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.features.Catalogue;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.features.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Saved addresses from My Account: list, add, edit, remove with confirmation; address form rules. */
public class SavedAddressActivityTest extends Catalogue {

    /**
     * Signs up its own company so the list starts with no addresses, then returns only after the
     * errorView that the empty list shows is visible.
     */
    private SavedAddressActivity openFromMyAccount() {
        signUpTrialCompany("address@acme.example");
        // Home is launched with calling_activity 1041 in its intent, and the wait on the plan name
        // below confirms that My Account is showing before View more is clicked.
        HomeActivity home = launch(HomeActivity.class,
                new Intent(AppController.get(), HomeActivity.class).putExtra("calling_activity", 1041));
        waitFor("my account", () -> ((TextView) home.findViewById(R.id.textView_myAccount_planName)).getText().length() > 0);
        click(home, R.id.button_myAccount_viewMore);
        SavedAddressActivity saved = follow(waitForStarted(home, SavedAddressActivity.class));
        waitFor("empty list", () -> saved.findViewById(R.id.errorView).getVisibility() == View.VISIBLE);
        return saved;
    }

    /**
     * Takes the form's start intent from the given activity and checks its calling_activity code:
     * 1001 from Add Address and 1002 from Edit in the tests below. It then starts the form from
     * that intent and returns only once the city and country spinners have adapters, since select
     * and the spinner assertions need their items.
     */
    private AddNewAddressActivity openForm(Activity from, int calling) {
        Intent intent = waitForStarted(from, AddNewAddressActivity.class);
        assertEquals(calling, intent.getIntExtra("calling_activity", 0));
        AddNewAddressActivity form = follow(intent);
        waitFor("states", () -> spinner(form, R.id.spinner_addNewAddress_selectCity).getAdapter() != null
                && spinner(form, R.id.spinner_addNewAddress_selectCountry).getAdapter() != null);
        return form;
    }

    /**
     * Clicks the form's submit button and waits for exactly this toast. A timeout is rethrown with
     * the latest toast's text, so a failing step shows which message the form gave instead.
     */
    private void submit(AddNewAddressActivity form, String toast) {
        click(form, R.id.button_addNewAddress);
        try {
            waitForToast(toast);
        } catch (AssertionError e) {
            throw new AssertionError(toast + " / shown: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /** Hands the finished form's result back to the list, as the system would. */
    private void returnResult(SavedAddressActivity saved, AddNewAddressActivity form, Intent started) {
        // Only a finishing form has set its result. The list's result handling then runs with the
        // form's result code and intent, paired with the intent that started the form, and the
        // form is destroyed afterwards.
        assertTrue(form.isFinishing());
        shadowOf(saved).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        destroy(form);
    }

    /**
     * Clicks the more button of the row at position, then fires item option of the latest popup's
     * ListView by calling its item listener directly, with a view built by the adapter for that
     * position. The looper is idled so the click's work runs before returning.
     */
    private static void menu(SavedAddressActivity saved, int position, int option) {
        row(saved.findViewById(R.id.recyclerView_layout_list), position).findViewById(R.id.imageButton_itemSavedAddress_more).performClick();
        PopupWindow popup = shadowOf(saved.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        list.getOnItemClickListener().onItemClick(list, list.getAdapter().getView(option, null, list), option, option);
        shadowOf(getMainLooper()).idle();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.textView_savedAddress_title)).getText().toString();
    }

    @Test
    public void addEditAndRemoveAnAddress() {
        SavedAddressActivity saved = openFromMyAccount();
        click(saved, R.id.button_savedAddress_addAddress);
        // peekNextStartedActivity leaves the intent queued; it is kept here so returnResult can
        // pair the form's result with this start.
        Intent started = shadowOf(saved).peekNextStartedActivity();
        AddNewAddressActivity form = openForm(saved, 1001);
        // A new address starts with Saudi Arabia already selected as the country.
        assertEquals("Saudi Arabia", spinner(form, R.id.spinner_addNewAddress_selectCountry).getSelectedItem().toString());
        type(form, R.id.editText_addNewAddress_name, "Warehouse");
        type(form, R.id.editText_addNewAddress_addressLine_1, "Exit 18 Industrial Area");
        select(form, R.id.spinner_addNewAddress_selectState, 3);           // Eastern Province
        select(form, R.id.spinner_addNewAddress_selectCity, 1);            // Dammam
        type(form, R.id.editText_addNewAddress_poBox, "31411");
        type(form, R.id.editText_addNewAddress_mobileNumber, "501112233");
        type(form, R.id.editText_addNewAddress_alternativeNumber, "0133334444");
        submit(form, "Address saved");
        returnResult(saved, form, started);
        // The title counts the addresses: one saved gives "1 Saved Addresses", while after the
        // removal below it reads only "Saved Addresses".
        assertEquals("1 Saved Addresses", title(saved));
        View first = row(saved.findViewById(R.id.recyclerView_layout_list), 0);
        assertEquals("Warehouse", ((TextView) first.findViewById(R.id.textView_itemSavedAddress_name)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.textView_itemSavedAddress_address)).getText().toString()
                .startsWith("Exit 18 Industrial Area, Dammam, Eastern Province, Saudi Arabia"));

        menu(saved, 0, 0);                                                  // Edit
        started = shadowOf(saved).peekNextStartedActivity();
        // Editing opens the same form class with code 1002, prefilled from the row, including the
        // selected city.
        form = openForm(saved, 1002);
        assertEquals("Warehouse", ((EditText) form.findViewById(R.id.editText_addNewAddress_name)).getText().toString());
        assertEquals("Dammam", spinner(form, R.id.spinner_addNewAddress_selectCity).getSelectedItem().toString());
        type(form, R.id.editText_addNewAddress_name, "Main Warehouse");
        // In Eastern Province's city list "other" sits at position 4; choosing it makes the form
        // take the typed city, which the row then shows as Qatif.
        select(form, R.id.spinner_addNewAddress_selectCity, 4);            // "other"
        type(form, R.id.editText_addNewAddress_otherCity, "Qatif");
        submit(form, "Address updated");
        returnResult(saved, form, started);
        first = row(saved.findViewById(R.id.recyclerView_layout_list), 0);
        assertEquals("Main Warehouse", ((TextView) first.findViewById(R.id.textView_itemSavedAddress_name)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.textView_itemSavedAddress_address)).getText().toString().contains("Qatif"));

        menu(saved, 0, 1);                                                  // Remove
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Address removed");
        assertEquals("Saved Addresses", title(saved));
    }

    @Test
    public void addressFormRules() {
        SavedAddressActivity saved = openFromMyAccount();
        click(saved, R.id.button_savedAddress_addAddress);
        AddNewAddressActivity form = openForm(saved, 1001);
        // Each submit below expects the next message only after the previous field has been fixed,
        // so the sequence pins down the order of the form's checks.
        submit(form, "Name cannot be blank.");
        type(form, R.id.editText_addNewAddress_name, "Warehouse");
        submit(form, "Address Line 1 cannot be blank.");
        type(form, R.id.editText_addNewAddress_addressLine_1, "Exit");
        // Four characters fall below the 10 to 500 character range that the message names.
        submit(form, "Address Should be between 10 to 500 Characters");
        type(form, R.id.editText_addNewAddress_addressLine_1, "Exit 18");
        // Position 0 of the country spinner counts as no selection, and a real country at position
        // 1 still needs a province and then a city.
        select(form, R.id.spinner_addNewAddress_selectCountry, 0);
        submit(form, "Please select country");
        select(form, R.id.spinner_addNewAddress_selectCountry, 1);
        submit(form, "Please select province");
        select(form, R.id.spinner_addNewAddress_selectState, 1);
        submit(form, "Please select city");
        select(form, R.id.spinner_addNewAddress_selectState, 2);
        // Switching province away and back must replace the city list rather than append to it;
        // Riyadh Region then holds four entries with "other" last at position 3.
        select(form, R.id.spinner_addNewAddress_selectState, 1);           // back to Riyadh Region: its cities listed once
        assertEquals(4, spinner(form, R.id.spinner_addNewAddress_selectCity).getCount());
        select(form, R.id.spinner_addNewAddress_selectCity, 3);            // "other"
        assertEquals(View.VISIBLE, form.findViewById(R.id.editText_addNewAddress_otherCity).getVisibility());
        submit(form, "City cannot be blank.");
        select(form, R.id.spinner_addNewAddress_selectCity, 1);
        assertEquals(View.GONE, form.findViewById(R.id.editText_addNewAddress_otherCity).getVisibility());
        submit(form, "Postal code cannot be blank.");
        // A six-digit P.O. Box is refused and a five-digit one is accepted.
        type(form, R.id.editText_addNewAddress_poBox, "123456");
        submit(form, "Please enter a valid P.O. Box number.");
        type(form, R.id.editText_addNewAddress_poBox, "12345");
        type(form, R.id.editText_addNewAddress_mobileNumber, "50-11");
        submit(form, "Invalid Mobile number ");
        type(form, R.id.editText_addNewAddress_mobileNumber, "+966501112233");
        // Once the mobile number is in this form, the message moves on to the phone number, which
        // this test never types.
        submit(form, "Invalid Phone number ");
        // Every attempt broke a rule, so the form must still be open.
        assertTrue(!form.isFinishing());
    }
}
