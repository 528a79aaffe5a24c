/*
 * Takes a one-item cart through checkout and the card payment screen, with the test server behind
 * both. By default the payment screen declines and leads to the failure screen. With
 * WebviewActivity.approveForTests set it leads to the payment success screen, which places the
 * order and opens the order-success screen. One test drops stock before payment and another
 * between payment and placement, showing where each failure is reported and that no order is
 * stored. The account, cart and server helpers come from the base class.
 */
package com.misania.emetwafar.features.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.features.checkout.CheckoutActivity;
import com.misania.emetwafar.features.checkout.OrderFailedActivity;
import com.misania.emetwafar.features.checkout.OrderSuccessActivity;
import com.misania.emetwafar.features.mycart.CartFlow;
import com.misania.emetwafar.model.Order;
import com.telr.mobile.sdk.activty.WebviewActivity;
import com.telr.mobile.sdk.entity.request.payment.MobileRequest;
import com.telr.mobile.sdk.entity.response.status.StatusResponse;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import taimoor.sultani.sweetalert2.Sweetalert;

/** Placing an order paid by card through the Telr stand-in. */
public class OrderPaymentSuccessActivityTest extends CartFlow {

    /** A cart of one Ball Valve with address and standard delivery chosen, open in checkout. */
    private CheckoutActivity readyCheckout() {
        cartWith("102");
        post("checkout/update", "cart_id=" + SessionController.getCartId() + "&product_id=102&address_id=" + saveAddress("Head+Office")
                + "&shipping_opt_id=2&verify_request=0");
        return openCheckout();
    }

    /** Place order with the default "Credit / Debit" and go through the payment page. */
    private Intent payByCard(CheckoutActivity co) {
        click(co, R.id.button_checkout_placeOrder);
        Intent telr = waitForStarted(co, WebviewActivity.class);
        // The checkout is marked covered while the payment screen is in front, and uncovered again
        // after the failure screen closes.
        cover(co, true);
        MobileRequest request = (MobileRequest) telr.getSerializableExtra("com.telr.mobile.sdk.MESSAGE");
        // The request carries the checkout total as a two-decimal string in SAR; the same 189.75
        // is what the stored order records later.
        assertEquals("189.75", request.getTran().getAmount());
        assertEquals("SAR", request.getTran().getCurrency());
        Activity page = follow(telr);
        // The payment screen settles the outcome as it starts and finishes itself, so its next
        // started activity is the outcome screen.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertTrue(page.isFinishing());
        return next;
    }

    @Test
    public void declinedCardShowsFailureAndApprovedCardSavesTheOrder() {
        CheckoutActivity co = readyCheckout();
        Intent declined = payByCard(co);
        assertEquals(OrderFailedActivity.class.getName(), declined.getComponent().getClassName());
        OrderFailedActivity failed = follow(declined);
        String reason = ((TextView) failed.findViewById(R.id.textView_failedTransaction_description)).getText().toString();
        // The description is a fixed prefix followed, after a space and line break, by the decline
        // message.
        assertTrue(reason, reason.startsWith("Your payment is declined : ") && reason.endsWith(" \nDeclined: this build takes no payments"));
        cover(failed, true);
        // Covering and then uncovering the failure screen must leave its message unchanged.
        cover(failed, false);
        assertEquals("shown again unchanged", reason, ((TextView) failed.findViewById(R.id.textView_failedTransaction_description)).getText().toString());
        // Retry finishes the failure screen and returns to the same checkout, and no order has
        // been stored.
        click(failed, R.id.button_failedTransaction_retry);
        assertTrue(failed.isFinishing());
        cover(co, false);
        assertTrue(server.orders(email).isEmpty());

        // Second attempt on the same checkout, this time approved.
        WebviewActivity.approveForTests = true;
        Intent approved = payByCard(co);
        assertEquals(OrderPaymentSuccessActivity.class.getName(), approved.getComponent().getClassName());
        // The transaction reference from the payment response, later matched against the stored
        // order's transaction_no.
        String tranRef = ((StatusResponse) approved.getParcelableExtra("paymentResponse")).getAuth().getTranref();
        OrderPaymentSuccessActivity paid = follow(approved);
        Intent success = waitForStarted(paid, OrderSuccessActivity.class);
        // Only the payment success screen starts the order-success screen; the checkout starts
        // nothing.
        assertTrue(shadowOf(co).getNextStartedActivity() == null);
        assertEquals(1011, success.getIntExtra("calling_activity", 0));
        @SuppressWarnings("unchecked")
        List<Order> placed = (ArrayList<Order>) success.getSerializableExtra("checkout_tag");
        assertEquals(1, placed.size());
        assertTrue(paid.isFinishing());
        assertTrue(co.isFinishing());
        // After success the session cart is emptied, with an empty id and a quantity of 0, and the
        // checkout data is cleared.
        assertEquals("", SessionController.getCartId());
        assertEquals(0, SessionController.getCartQuantity());
        assertTrue(AppController.get().getCheckoutData() == null);

        List<JsonObject> orders = server.orders(email);
        assertEquals(1, orders.size());
        assertEquals(tranRef, orders.get(0).get("transaction_no").getAsString());
        assertEquals("PAID", orders.get(0).get("payment_status").getAsString());
        assertEquals("189.75", orders.get(0).get("order_total").getAsString());
        // The server's stock for 102 reads 149 after this one-unit order.
        assertEquals(149, server.stock("102"));
    }

    @Test
    public void stockGoneBeforePaymentEndsCheckoutWithoutPaying() {
        CheckoutActivity co = readyCheckout();
        // Stock goes to zero after checkout is open, so the place-order click meets it before any
        // payment screen starts.
        server.setStock("102", 0);
        click(co, R.id.button_checkout_placeOrder);
        waitFor("stock alert", () -> latestDialogOrNull() instanceof Sweetalert && latestDialogOrNull().isShowing());
        // No payment screen was started.
        assertTrue(shadowOf(co).getNextStartedActivity() == null);
        assertTrue(showsText(latestDialog().getWindow().getDecorView(), "Ball Valve 1 inch is out of stock"));
        clickText(latestDialog().getWindow().getDecorView(), "Ok");
        // Ok finishes checkout, sets the session's refresh flag and drops the checkout data, with
        // no order stored.
        assertTrue(co.isFinishing());
        assertTrue(SessionController.getRefreshMode());
        assertTrue(AppController.get().getCheckoutData() == null);
        assertTrue(server.orders(email).isEmpty());
    }

    @Test
    public void orderRefusedAfterPaymentShowsErrorAndRetries() {
        CheckoutActivity co = readyCheckout();
        WebviewActivity.approveForTests = true;
        Intent approved = payByCard(co);
        server.setStock("102", 0); // sold out while the card was charged
        OrderPaymentSuccessActivity paid = follow(approved);
        // Once the order cannot be placed, the success screen shows its error view with the
        // store's message as title.
        waitFor("error view", () -> paid.findViewById(R.id.view_paymentSuccess).getVisibility() == android.view.View.VISIBLE);
        assertEquals("Ball Valve 1 inch is out of stock",
                ((TextView) paid.findViewById(R.id.textView_paymentSuccess_title)).getText().toString());
        assertEquals("Your Payment Success\norder hasn't been not placed",
                ((TextView) paid.findViewById(R.id.textView_paymentSuccess_description)).getText().toString());
        assertTrue(server.orders(email).isEmpty());
        // Back is ignored here, so the paid but unplaced state cannot be left that way.
        paid.onBackPressed();
        assertTrue(!paid.isFinishing());

        // With stock restored, retry places the order from the same payment and opens order
        // success, storing exactly one order.
        server.setStock("102", 5);
        click(paid, R.id.button_paymentSuccess_retry);
        waitForStarted(paid, OrderSuccessActivity.class);
        assertEquals(1, server.orders(email).size());
    }

    private static android.app.Dialog latestDialogOrNull() {
        // The latest dialog, or none if no dialog has been shown yet; the stock alert wait polls
        // this until the alert is showing.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }
}
