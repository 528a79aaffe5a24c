/*
 * Drives the wish-list tab end to end: a new trial account gets two wishes through post(), the tab
 * is opened from the home screen, and the test checks the rows, opening a product and removing
 * wishes. The private remove helper walks the three-step removal (overflow button, first popup
 * item, a confirmation button) for the cancel, confirm and last-item steps. Each removal acts on
 * row 0 as the previous step left it, so the steps depend on their order.
 */
package com.misania.emetwafar.features.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.features.Catalogue;
import com.misania.emetwafar.features.home.HomeActivity;
import com.misania.emetwafar.features.productview.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The wish-list tab: the list, remove with confirmation, open a product; the empty list. */
public class WishListFragmentTest extends Catalogue {

    /** The row's overflow, then "Remove" in its popup, then the confirmation's button. */
    private void remove(RecyclerView wishes, int position, int button) {
        tap(row(wishes, position), R.id.imageButton_itemProduct_more);
        // The popup is taken as the latest one the application's shadow has seen, so this must
        // follow the tap before any other popup opens.
        PopupWindow popup = shadowOf(AppController.get()).getLatestPopupWindow();
        ListView menu = (ListView) popup.getContentView();
        // A view for position 0 is built from the popup's adapter and clicked with that position;
        // per the helper's doc, entry 0 is "Remove".
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Compared exactly, spaces included, so any change to the dialog's wording must be copied
        // here.
        assertEquals("Do you  want to remove from the Wishlist?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(button).performClick();
    }

    @Test
    public void listsRemovesAfterConfirmationAndOpensProducts() {
        signUpTrialCompany(EMAIL);
        post("wishlist", "product_id=101");
        post("wishlist", "product_id=301");
        HomeActivity home = openHome();
        tapTab(home, R.id.navigation_wishlist);
        View tab = tab(home).requireView();
        RecyclerView wishes = list(tab);
        waitRows(wishes, 2);
        assertEquals("Gate Valve 2 inch", text(row(wishes, 0), R.id.textView_itemProduct_name));
        assertEquals("Price: 235.00 SAR", text(row(wishes, 1), R.id.textView_itemProduct_amount));

        // Rows keep the order the wishes were posted in: row 1 opens product 301, and once row 0
        // is removed, 301's name moves up to row 0.
        tap(row(wishes, 1), 0);
        Intent detail = waitForStarted(home, ProductDetailActivity.class);
        assertEquals("301", detail.getStringExtra("product_id_tag"));

        // The negative button closes the dialog without removing; the positive one then removes,
        // shown by the toast, the session's wish count and the server's list.
        remove(wishes, 0, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, rows(wishes));
        remove(wishes, 0, DialogInterface.BUTTON_POSITIVE);
        waitForToast("Removed from wish list");
        assertEquals(2, rows(wishes));
        assertEquals("Circuit Breaker 3P 63A", text(row(wishes, 0), R.id.textView_itemProduct_name));
        assertEquals(1, SessionController.getWishQuantity());
        assertEquals(1, get("wishlist").getAsJsonArray("data").size());

        remove(wishes, 0, DialogInterface.BUTTON_POSITIVE);               // the last one: the empty list
        waitFor("empty wish list", () -> "Your wish list is empty".equals(errorTitle(tab)));
        assertEquals(0, SessionController.getWishQuantity());
        // With no wishes left, the server answers status false rather than an empty data array.
        assertFalse(get("wishlist").get("status").getAsBoolean());
    }
}
