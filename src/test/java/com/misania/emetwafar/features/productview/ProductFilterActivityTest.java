/*
 * Exercises a category's product list, opened from Home through valves: the sort sheet, the
 * full-screen city filter dialog and the wish hearts. sortBy opens the sort dialog, checks that
 * the previous choice is highlighted, picks a new order, and confirms both the names shown and the
 * last request for category 1. The filter test walks through search, selection, apply, an empty
 * result and clear. The heart test checks that a heart in this list changes only this list's row,
 * and that a heart set on the detail screen returns through the activity result.
 */
package com.misania.emetwafar.features.productview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.features.Catalogue;
import com.misania.emetwafar.features.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Sort, city filter of a category's products, and the wish hearts routed by tag and position. */
public class ProductFilterActivityTest extends Catalogue {
    /**
     * Every expected order in the sort test is a permutation of these five names.
     */
    private static final String GATE = "Gate Valve 2 inch", BALL = "Ball Valve 1 inch", CHECK = "Check Valve 3 inch",
            BUTTERFLY = "Butterfly Valve 6 inch", GLOBE = "Globe Valve 1.5 inch";

    /**
     * selectedBefore must be the button picked by the previous call, so calls chain; the first
     * call passes the new button because newest first is the default.
     */
    private void sortBy(ProductFilterActivity valves, int button, String key, int selectedBefore, String... expected) {
        tap(valves.findViewById(R.id.button_productFilter_sort), 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.findViewById(selectedBefore).isSelected());
        // The current choice is marked both as selected and by a text color that differs from the
        // other buttons.
        assertNotEquals("the chosen sort shows", ((TextView) sheet.findViewById(selectedBefore)).getCurrentTextColor(),
                ((TextView) sheet.findViewById(button)).getCurrentTextColor());
        tap(sheet.findViewById(button), 0);
        // Picking an order closes the sheet at once.
        assertFalse(sheet.isShowing());
        waitFor("order " + expected[0], () -> List.of(expected).equals(names(valves)));
        List<String> sent = requests("category_id=1");
        // Only the latest category request is checked; page_no=1 shows that a new sort restarts
        // paging from the first page.
        assertTrue(sent.get(sent.size() - 1).contains("page_no=1") && sent.get(sent.size() - 1).contains("sort_by=" + key));
    }

    @Test
    public void eachSortOrderReloadsTheList() {
        ProductFilterActivity valves = valves(home());
        assertEquals("Valves", valves.getTitle().toString());
        assertEquals(List.of(GLOBE, GATE, BALL, CHECK, BUTTERFLY), names(valves));   // newest first
        sortBy(valves, R.id.button_sortDialog_highToLow, "high_to_low", R.id.button_sortDialog_new, BUTTERFLY, CHECK, GATE, GLOBE, BALL);
        sortBy(valves, R.id.button_sortDialog_lowToHigh, "low_to_high", R.id.button_sortDialog_highToLow, BALL, GLOBE, GATE, CHECK, BUTTERFLY);
        sortBy(valves, R.id.button_sortDialog_popularity, "popularity", R.id.button_sortDialog_lowToHigh, BALL, GATE, GLOBE, CHECK, BUTTERFLY);
        sortBy(valves, R.id.button_sortDialog_relevance, "relevance", R.id.button_sortDialog_popularity, GATE, BALL, CHECK, BUTTERFLY, GLOBE);
        sortBy(valves, R.id.button_sortDialog_new, "newest_first", R.id.button_sortDialog_relevance, GLOBE, GATE, BALL, CHECK, BUTTERFLY);
    }

    @Test
    public void cityFilterSearchesSelectsAppliesAndClears() {
        ProductFilterActivity valves = valves(home());
        tap(valves.findViewById(R.id.button_productFilter_filter), 0);
        // The filter is a DialogFragment found by its tag, so the test reads its view rather than
        // a Dialog.
        DialogFragment dialog = (DialogFragment) valves.getSupportFragmentManager().findFragmentByTag("FilterFullScreenDialog");
        View root = dialog.requireView();
        RecyclerView cities = list(root);
        // All eight cities are listed before anything is typed.
        waitFor("8 cities", () -> rows(cities) == 8);
        assertEquals("Al Kharj (Riyadh Region)", text(row(cities, 0), R.id.city));
        tap(root, R.id.button_apply_filter);
        // Apply with no city selected only shows a toast, and the dialog stays open.
        assertEquals("Select at-least one city to filter", ShadowToast.getTextOfLatestToast());

        EditText search = root.findViewById(R.id.searchBar);
        search.setText("jed");
        // The lowercase query matches the capitalised city name.
        waitFor("Jeddah only", () -> rows(cities) == 1 && text(row(cities, 0), R.id.city).equals("Jeddah (Makkah Region)"));
        tap(row(cities, 0), 0);
        search.setText("riyadh");
        // "riyadh" also matches a region name, so Al Kharj is listed along with Riyadh, which is
        // row 1.
        waitFor("two Riyadh Region cities", () -> rows(cities) == 2);
        tap(row(cities, 1), 0);
        // A selection survives later searches, and the selected cities are joined with a comma and
        // a line break in the order they were picked.
        assertEquals("Jeddah (Makkah Region),\nRiyadh (Riyadh Region)", text(root, R.id.selected_city));
        tap(root, R.id.button_apply_filter);
        assertFalse(dialog.isAdded());
        waitFor("Riyadh and Jeddah valves", () -> List.of(GATE, BALL, CHECK, BUTTERFLY).equals(names(valves)));
        // Counting both the encoded and the plain comma requires exactly one request that carries
        // the two city ids.
        assertEquals(1, requests("cities=3%2C1").size() + requests("cities=3,1").size());
        // The clear button only shows while a city filter is applied.
        assertEquals(View.VISIBLE, valves.findViewById(R.id.clear_button).getVisibility());

        tap(valves.findViewById(R.id.button_productFilter_filter), 0);       // no valves in Makkah: the empty state
        // Opening the filter again creates a new dialog, so its view is looked up again.
        View again = ((DialogFragment) valves.getSupportFragmentManager().findFragmentByTag("FilterFullScreenDialog")).requireView();
        waitFor("8 cities", () -> rows(list(again)) == 8);
        tap(row(list(again), 5), 0);
        // The new dialog starts without the earlier selection and shows only Makkah.
        assertEquals("Makkah (Makkah Region)", text(again, R.id.selected_city));
        tap(again, R.id.button_apply_filter);
        waitFor("no products", () -> "No products found".equals(errorTitle(valves)));

        tap(valves.findViewById(R.id.clear_button), 0);
        waitFor("all valves", () -> names(valves).size() == 5);
        // Clearing reloads all five valves and hides the clear button again.
        assertEquals(View.GONE, valves.findViewById(R.id.clear_button).getVisibility());
    }

    @Test
    public void heartsRouteByTagAndPositionAndDetailReturnsTheState() {
        HomeActivity home = home();
        RecyclerView homeGrid = grid(home);
        waitRows(homeGrid, 14);
        // Home's second card is recorded to prove that a heart tapped in the category list does
        // not change Home's grid.
        String homeSecond = text(row(homeGrid, 1), R.id.textView_itemProduct_name);
        ProductFilterActivity valves = valves(home);

        tap(row(list(valves), 1), R.id.imageButton_itemProduct_wish);          // Gate Valve
        waitForToast("Added to wish list");
        assertTrue(row(list(valves), 1).findViewById(R.id.imageButton_itemProduct_wish).isSelected());
        // The row keeps its product after the heart changes, so the list is not reordered.
        assertEquals(GATE, text(row(list(valves), 1), R.id.textView_itemProduct_name));
        assertEquals(1, SessionController.getWishQuantity());
        assertEquals(homeSecond, text(row(homeGrid, 1), R.id.textView_itemProduct_name));   // Home's grid did not take it
        assertFalse(row(homeGrid, 1).findViewById(R.id.imageButton_itemProduct_wish).isSelected());

        tap(row(list(valves), 2), 0);                                           // Ball Valve's detail
        Intent open = waitForStarted(valves, ProductDetailActivity.class);
        // The detail is told the list position, which its result uses to find the row to update.
        assertEquals(2, open.getIntExtra("position_tag", -1));
        ProductDetailActivity detail = follow(open);
        waitFor("detail", () -> BALL.equals(text(detail, R.id.textView_productDetail_name)));
        ShadowToast.reset();
        tap(detail.findViewById(R.id.imageButton_productDetail_wish), 0);
        waitForToast("Added to wish list");
        assertEquals(2, SessionController.getWishQuantity());
        detail.onBackPressed();
        // Robolectric does not deliver results by itself, so the detail's result code and intent
        // are passed to the list as a return would pass them.
        shadowOf(valves).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // The heart set on the detail lands on row 2, the position that opened it.
        assertTrue(row(list(valves), 2).findViewById(R.id.imageButton_itemProduct_wish).isSelected());

        tap(row(list(valves), 1), R.id.imageButton_itemProduct_wish);          // the heart toggles back
        waitForToast("Removed from wish list");
        assertFalse(row(list(valves), 1).findViewById(R.id.imageButton_itemProduct_wish).isSelected());
        // Removing the heart lowers the session's wish count from 2 back to 1.
        assertEquals(1, SessionController.getWishQuantity());
    }
}
