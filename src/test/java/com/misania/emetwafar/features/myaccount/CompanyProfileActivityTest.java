/*
 * Robolectric tests for the company profile screen, opened from the Home drawer for a trial
 * company signed up by the shared test base. openFromDrawer reaches the screen and waits until the
 * profile has loaded. edit switches to the form and waits until the state and city spinners can be
 * used. save presses save and checks the toast. One test edits fields, categories and the photo,
 * then checks the saved view and the drawer header. The other walks through each form rule in the
 * order the screen checks them.
 */
package com.misania.emetwafar.features.myaccount;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.misania.emetwafar.R;
import com.misania.emetwafar.features.Catalogue;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.features.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Company profile view, edit, photo; the drawer header follows. */
public class CompanyProfileActivityTest extends Catalogue {

    /**
     * Kept from openFromDrawer so the test can check afterwards that the drawer header shows the
     * new company name.
     */
    private HomeActivity home;

    private CompanyProfileActivity openFromDrawer() {
        signUpTrialCompany("profile@acme.example");
        home = launch(HomeActivity.class);
        click(home, R.id.button_nav_companyProfile);
        CompanyProfileActivity profile = follow(waitForStarted(home, CompanyProfileActivity.class));
        // A single chip in the view-mode category group, the signed-up Valves category, is the
        // sign that the profile has loaded from the server.
        waitFor("profile", () -> ((ChipGroup) profile.findViewById(R.id.chip_registration_category)).getChildCount() == 1);
        return profile;
    }

    private void edit(CompanyProfileActivity p) {
        click(p, R.id.button_companyProfile_editProfile);
        // The spinner adapters are set only after edit mode loads its lists, so selecting before
        // both exist would act on empty spinners.
        waitFor("states", () -> spinner(p, R.id.spinner_companyProfile_selectState).getAdapter() != null
                && spinner(p, R.id.spinner_companyProfile_selectCity).getAdapter() != null);
    }

    private void save(CompanyProfileActivity p, String toast) {
        click(p, R.id.button_companyProfile_save_);
        try {
            waitForToast(toast);
        } catch (AssertionError e) {
            // Rethrows with the text of the toast that did appear, so a failure shows which
            // message the screen gave instead.
            throw new AssertionError(toast + " / shown: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void viewEditAndChangePhoto() throws Exception {
        CompanyProfileActivity p = openFromDrawer();
        assertEquals("Acme Trading", text(p, R.id.textView_companyProfile_name));
        assertEquals("profile@acme.example", text(p, R.id.textView_companyProfile_email));
        assertEquals("Valves", ((Chip) ((ChipGroup) p.findViewById(R.id.chip_registration_category)).getChildAt(0)).getText().toString());
        assertTrue(text(p, R.id.textView_companyProfile_companyAddress).contains("Riyadh"));

        // In view mode the editable address block and the save button stay hidden until edit is
        // pressed.
        assertEquals(View.GONE, p.findViewById(R.id.view_companyProfile_editableAddress).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.button_companyProfile_save_).getVisibility());
        edit(p);
        assertEquals(View.VISIBLE, p.findViewById(R.id.view_companyProfile_editableAddress).getVisibility());
        assertEquals("Riyadh Region", spinner(p, R.id.spinner_companyProfile_selectState).getSelectedItem().toString());
        type(p, R.id.editText_companyProfile_name, "Acme Holdings");
        type(p, R.id.editText_companyProfile_address1, "12 King Fahd Road");
        type(p, R.id.editText_companyProfile_companyPhone, "0112345678");
        select(p, R.id.spinner_companyProfile_selectCountry, 2);       // United Arab Emirates
        select(p, R.id.spinner_selectCountryCode, 1);                  // +971
        select(p, R.id.spinner_companyProfile_selectState, 2);         // Makkah Region
        // Index 0 of each spinner is the prompt, as profileFormRules shows when selecting 0 gives
        // "Please select country", so the cities run 1 Jeddah, 2 Makkah, 3 Taif, 4 the free-text
        // choice.
        select(p, R.id.spinner_companyProfile_selectCity, 4);          // after Jeddah, Makkah, Taif: "other"
        type(p, R.id.editText_companyProfile_newCity, "Rabigh");
        p.findViewById(R.id.layout_register_category_ed).performClick();
        shadowOf(getMainLooper()).idle();
        // The category field opens a dialog with a list, and its row 1 adds Pumps beside the
        // existing Valves, giving two chips in the edit group.
        RecyclerView categories = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_layout_list);
        row(categories, 1).performClick();                             // Pumps
        shadowOf(getMainLooper()).idle();
        assertEquals(2, ((ChipGroup) p.findViewById(R.id.chip_registration_category_ed)).getChildCount());

        click(p, R.id.imageButton_companyProfile_changeDP);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_bottomSheet_gallery).performClick();
        shadowOf(getMainLooper()).idle();
        File photo = new File(p.getCacheDir(), "me.png");
        // Writes a real 8×8 PNG into the cache so the Uri returned by the picker points to a
        // readable image file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The gallery button starts an activity for a result, and the test answers it with
        // RESULT_OK and the file Uri, as a picker would.
        ShadowActivity.IntentForResult pick = shadowOf(p).getNextStartedActivityForResult();
        assertNotNull(pick);
        shadowOf(p).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        save(p, "Profile updated successfully");
        assertEquals("Acme Holdings", text(p, R.id.textView_companyProfile_name));
        String address = text(p, R.id.textView_companyProfile_companyAddress);
        assertTrue(address, address.contains("12 King Fahd Road, Rabigh, Makkah Region, United Arab Emirates"));
        assertEquals("+971", text(p, R.id.cc_tv));
        assertEquals(2, ((ChipGroup) p.findViewById(R.id.chip_registration_category)).getChildCount());
        String image = AppController.get().getUser_2().getProfileurl();
        // After the upload, the stored profile URL points under the test server's files/ path.
        assertTrue(image, image.startsWith(server.baseUrl() + "files/"));
        assertEquals("Acme Holdings", text(home, R.id.textView_nav_userName));

        // saved again with no new photo: the stored one stays
        edit(p);
        // Clears the recorded toasts so the first, identical success toast cannot satisfy the next
        // wait.
        org.robolectric.shadows.ShadowToast.reset();
        save(p, "Profile updated successfully");
        // The URL is unchanged, so saving without picking a photo keeps the uploaded image.
        assertEquals(image, AppController.get().getUser_2().getProfileurl());
    }

    @Test
    public void profileFormRules() {
        CompanyProfileActivity p = openFromDrawer();
        edit(p);
        // A single space is refused as blank, so the name is trimmed before it is checked.
        type(p, R.id.editText_companyProfile_name, " ");
        save(p, "Company name cannot be blank.");
        type(p, R.id.editText_companyProfile_name, "Acme Trading");
        type(p, R.id.editText_companyProfile_address1, "");
        save(p, "Address Line 1 cannot be blank.");
        type(p, R.id.editText_companyProfile_address1, "King Road");
        // "King Road" has 9 characters, under the 10-character minimum, while "12 King Road" on
        // the next step has 12 and passes.
        save(p, "Address Should be between 10 to 500 Characters");
        type(p, R.id.editText_companyProfile_address1, "12 King Road");
        select(p, R.id.spinner_companyProfile_selectCountry, 0);
        save(p, "Please select country");
        select(p, R.id.spinner_companyProfile_selectCountry, 1);
        select(p, R.id.spinner_companyProfile_selectState, 0);
        save(p, "Please select province");
        select(p, R.id.spinner_companyProfile_selectState, 2);         // Makkah Region
        // Choosing a state alone leaves the city spinner on its prompt, which gives this message.
        save(p, "Please select city");
        select(p, R.id.spinner_companyProfile_selectCity, 4);          // Jeddah, Makkah, Taif, then "other"
        // Choosing the free-text city while its text box is empty is refused separately.
        save(p, "City cannot be blank.");
        select(p, R.id.spinner_companyProfile_selectCity, 1);
        type(p, R.id.editText_companyProfile_poBox, "");
        save(p, "P.O Box cannot be blank.");
        type(p, R.id.editText_companyProfile_poBox, "1234");
        // A 4-digit box number is refused, and the 5-digit one typed next passes.
        save(p, "Please enter a valid P.O. Box number.");
        type(p, R.id.editText_companyProfile_poBox, "12345");
        // The phone number loaded with the profile fails the check until 0112345678 is typed, and
        // the message is matched with its trailing space.
        save(p, "Invalid Phone number ");
        type(p, R.id.editText_companyProfile_companyPhone, "0112345678");
        type(p, R.id.editText_companyProfile_mobile, "12ab");
        save(p, "Invalid Mobile number ");
        type(p, R.id.editText_companyProfile_mobile, "501234567");
        ChipGroup chips = p.findViewById(R.id.chip_registration_category_ed);
        ((Chip) chips.getChildAt(0)).performCloseIconClick();
        assertEquals(View.VISIBLE, p.findViewById(R.id.textview_registration_hint_category).getVisibility());
        save(p, "At-least one core business category required");
    }

}
