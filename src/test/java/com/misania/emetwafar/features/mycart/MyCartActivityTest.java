/*
 * Robolectric tests for the cart screen, built on CartFlow, which creates the session cart and
 * adds one of each product directly on the server. openCart launches the screen and waits for the
 * expected row count. quantityDialog opens a line's quantity editor. The tests change, remove,
 * refresh, proceed and clear lines, and check the session counters and the server after each step.
 * Further tests cover quantity limits checked on the phone and by the server, and the empty cart.
 */
package com.misania.emetwafar.features.mycart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.misania.emetwafar.R;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.features.checkout.CheckoutActivity;
import com.misania.emetwafar.model.CheckoutData;

import org.junit.Test;

/** The cart screen. */
public class MyCartActivityTest extends CartFlow {

    /**
     * The adapter holds one item more than the cart lines, so 2 lines are ready at 3 items.
     */
    private MyCartActivity openCart(int lines) {
        MyCartActivity cart = launch(MyCartActivity.class);
        waitFor(lines + " cart lines", () -> rows(cart, R.id.recyclerView_myCart) == lines + 1);
        return cart;
    }

    /**
     * Taps the line's quantity button and returns the dialog that opened.
     */
    private Dialog quantityDialog(MyCartActivity cart, int position) {
        tap(row(cart, R.id.recyclerView_myCart, position), R.id.button_itemCart_quantity);
        return latestDialog();
    }

    @Test
    public void listsChangesRemovesClearsAndProceedsToCheckout() {
        cartWith("101", "102");
        MyCartActivity cart = openCart(2);
        View first = row(cart, R.id.recyclerView_myCart, 0);
        assertEquals("Gate Valve 2 inch", text(first, R.id.textView_itemCart_name));
        assertEquals("Quantity : 1", text(first, R.id.button_itemCart_quantity));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.view_bottom).getVisibility());

        // quantity dialog: up twice, down once, submit -> server holds 2 and the list is read again
        Dialog dialog = quantityDialog(cart, 0);
        // Starting from 1, the steps up, up and down give 1→2→3→2, which submit sends.
        tap(dialog.getWindow().getDecorView(), R.id.imageButton_editCartDialog_QtyUp);
        tap(dialog.getWindow().getDecorView(), R.id.imageButton_editCartDialog_QtyUp);
        tap(dialog.getWindow().getDecorView(), R.id.imageButton_editCartDialog_QtyDown);
        tap(dialog.getWindow().getDecorView(), R.id.button_editCartDialog_submit);
        waitForToast("Cart updated");
        waitFor("new quantity", () -> text(row(cart, R.id.recyclerView_myCart, 0), R.id.button_itemCart_quantity).equals("Quantity : 2"));
        assertEquals(2, SessionController.getCartQuantity());

        // remove the second line after confirming
        tap(row(cart, R.id.recyclerView_myCart, 1), R.id.button_itemCart_remove);
        press(DialogInterface.BUTTON_POSITIVE);
        waitForToast("Removed from cart");
        waitFor("one line", () -> rows(cart, R.id.recyclerView_myCart) == 2);
        // The session quantity counts lines, not units: the one line left holds 2 units and gives
        // 1.
        assertEquals(1, SessionController.getCartQuantity());

        // pull to refresh shows what another device added
        post("cart/add", "cart_id=" + SessionController.getCartId() + "&product_id=301&quantity=3");
        cart.onRefresh();
        waitFor("refreshed", () -> rows(cart, R.id.recyclerView_myCart) == 3);

        // proceed: checkout of this cart, started as coming from the cart
        click(cart, R.id.button_myCart_proceed);
        Intent checkout = waitForStarted(cart, CheckoutActivity.class);
        // 1011 marks the checkout as started from the cart, and the CheckoutData extra carries
        // this cart id and its 2 lines.
        assertEquals(1011, checkout.getIntExtra("calling_activity", 0));
        CheckoutData data = (CheckoutData) checkout.getSerializableExtra("checkout_tag");
        assertEquals(SessionController.getCartId(), data.getCartId());
        assertEquals(2, data.getCartItems().size());

        // clear everything from the toolbar menu
        shadowOf(cart).clickMenuItem(R.id.action_clear);
        press(DialogInterface.BUTTON_POSITIVE);
        waitForToast("Cart cleared");
        // Once cleared, the adapter has no extra item at all, so the count is 0 and not 1.
        assertEquals(0, rows(cart, R.id.recyclerView_myCart));
        assertEquals(0, SessionController.getCartQuantity());
        assertEquals(View.GONE, cart.findViewById(R.id.view_bottom).getVisibility());
        assertTrue(post("cart/generate", "").getAsJsonObject("data").get("cart_total").getAsInt() == 0);
    }

    @Test
    public void quantityStaysWithinStockAndServerLimits() {
        cartWith("404"); // 3 in stock
        MyCartActivity cart = openCart(1);
        Dialog dialog = quantityDialog(cart, 0);
        View root = dialog.getWindow().getDecorView();
        // Three taps from 1 run 1→2→3 and then a refusal, so the field ends at the stock of 3.
        for (int i = 0; i < 3; i++) tap(root, R.id.imageButton_editCartDialog_QtyUp);
        waitForToast("Only 3 available");
        EditText qty = root.findViewById(R.id.editText_editCartDialog_Qty);
        assertEquals("3", qty.getText().toString());
        // 7 is above the local stock, so submit is refused and the dialog stays open.
        qty.setText("7");
        tap(root, R.id.button_editCartDialog_submit);
        waitForToast("Only 3 available");
        assertTrue(dialog.isShowing());
        qty.setText("0");
        tap(root, R.id.button_editCartDialog_submit);
        waitForToast("Please enter a valid quantity");

        // stock sold elsewhere meanwhile: the server refuses and the line keeps its quantity
        server.setStock("404", 2);
        qty.setText("3");
        tap(root, R.id.button_editCartDialog_submit);
        waitForToast("Only 2 left in stock");
        assertFalse(dialog.isShowing());
        assertEquals("Quantity : 1", text(row(cart, R.id.recyclerView_myCart, 0), R.id.button_itemCart_quantity));

        // sold out: after a refresh the line shows out of stock
        server.setStock("404", 0);
        cart.onRefresh();
        waitFor("out of stock label", () -> row(cart, R.id.recyclerView_myCart, 0)
                .findViewById(R.id.textView_itemCart_out_of_stock).getVisibility() == View.VISIBLE);
        assertEquals("Out of stock", text(row(cart, R.id.recyclerView_myCart, 0), R.id.textView_itemCart_out_of_stock));
    }

    @Test
    public void emptyCartShowsEmptyStateAndCannotProceed() {
        // With no product ids, CartFlow only creates an empty session cart.
        cartWith();
        MyCartActivity cart = launch(MyCartActivity.class);
        // Waiting also for refreshing to stop means the empty state is final and not a load still
        // in progress.
        waitFor("empty state", () -> cart.findViewById(R.id.view_bottom).getVisibility() == View.GONE
                && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) cart.findViewById(R.id.swipeRefreshLayout_myCart)).isRefreshing());
        assertEquals(0, rows(cart, R.id.recyclerView_myCart));
        click(cart, R.id.button_myCart_proceed);
        waitForToast("Your cart is empty!");
        // Proceeding from an empty cart starts no activity.
        assertTrue(shadowOf(cart).getNextStartedActivity() == null);
    }
}
