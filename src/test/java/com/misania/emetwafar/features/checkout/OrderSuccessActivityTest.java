/*
 * Exercises cash-on-delivery checkout against the test server and the order-placed screen that
 * follows it. Each test builds a cart with the inherited CartFlow helpers, fixes address and
 * shipping per product through prepare, opens CheckoutActivity, and lets placeCashOnDelivery pick
 * the payment row and place the order. The first test checks that ordering from the session cart
 * clears the stored cart, creates unpaid orders and drives the success screen's list, detail link
 * and home button. The second checks that a buy-now order leaves the session cart untouched and
 * that its success screen just finishes.
 */
package com.misania.emetwafar.features.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.features.home.HomeActivity;
import com.misania.emetwafar.features.mycart.CartFlow;
import com.misania.emetwafar.features.mycart.MyCartActivity;
import com.misania.emetwafar.features.order.OrderDetailsActivity;
import com.misania.emetwafar.model.CheckoutData;

import org.junit.Test;

import java.util.List;

/** Cash on delivery and the order-placed screen. */
public class OrderSuccessActivityTest extends CartFlow {

    private void prepare(String cartId, String productId, String addressId) {
        // Shipping option 2 and verify_request=0 are fixed for every call; the tests post once per
        // product in the cart before checkout is opened.
        post("checkout/update", "cart_id=" + cartId + "&product_id=" + productId + "&address_id=" + addressId + "&shipping_opt_id=2&verify_request=0");
    }

    /** Chooses "Cash on Delivery" and places the order; returns the success screen checkout starts. */
    private Intent placeCashOnDelivery(CheckoutActivity co) {
        // The payment method is chosen by row position, so reordering the payment list changes
        // which method this selects.
        tap(row(co, R.id.recyclerView_checkout_payment, 1), R.id.buttonItemPayment);
        click(co, R.id.button_checkout_placeOrder);
        // Blocks until checkout starts the success activity and returns that intent; checkout must
        // also have finished itself.
        Intent success = waitForStarted(co, OrderSuccessActivity.class);
        assertTrue(co.isFinishing());
        return success;
    }

    @Test
    public void cashOnDeliveryFromCartPlacesOrdersAndEmptiesCart() {
        cartWith("102", "301");
        String cartId = SessionController.getCartId();
        String address = saveAddress("Head+Office");
        prepare(cartId, "102", address);
        prepare(cartId, "301", address);
        CheckoutActivity co = openCheckout();
        // Taken before ordering so the end of the test can check that the success screen's home
        // button also finishes the cart screen.
        MyCartActivity cart = MyCartActivity.getInstance();
        Intent success = placeCashOnDelivery(co);
        // A cart checkout reaches the success screen with 1011, where the buy-now path below gets
        // 1010.
        assertEquals(1011, success.getIntExtra("calling_activity", 0));
        // After a session-cart order, the stored cart id is emptied and the quantity reset to
        // zero.
        assertEquals("", SessionController.getCartId());
        assertEquals(0, SessionController.getCartQuantity());

        List<JsonObject> orders = server.orders(email);
        assertEquals(2, orders.size());
        // Cash on delivery leaves every created order unpaid.
        for (JsonObject order : orders) assertEquals("NOT PAID", order.get("payment_status").getAsString());
        // Generating a cart now returns a different id, showing the server closed the one that was
        // ordered.
        assertNotEquals(cartId, post("cart/generate", "").getAsJsonObject("data").get("cart_id").getAsString());

        // the placed orders, "view all" opens one, back goes home with the cart closed
        OrderSuccessActivity done = follow(success);
        assertEquals("Order placed successfully", text(done.findViewById(android.R.id.content), R.id.textView_orderSuccess_title));
        assertEquals(3, rows(done, R.id.recyclerView_orderSuccess)); // two orders and the list's footer
        View first = row(done, R.id.recyclerView_orderSuccess, 0);
        // So index 1 is the earlier of the two orders, which the success list shows as its first
        // row.
        JsonObject placed = orders.get(1); // server lists newest first
        assertEquals("Order #" + placed.get("order_no").getAsString(), text(first, R.id.textView_itemMyOrder_orderNo));
        assertEquals(placed.get("order_total").getAsString() + " SAR", text(first, R.id.textView_itemMyOrder_grandTotal));
        assertEquals("CONFIRMED", text(first, R.id.textView_itemMyOrder_status));
        tap(first, R.id.button_itemMyOrder_viewAll);
        Intent detail = shadowOf(done).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(placed.get("order_id").getAsString(), detail.getStringExtra("order_id_tag"));

        click(done, R.id.button_orderSuccess_goto);
        Intent home = shadowOf(done).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home starts as a new task with the old task cleared, which is why both the success and
        // cart screens end up finishing.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(done.isFinishing());
        assertTrue(cart.isFinishing());
    }

    @Test
    public void buyNowOrderKeepsTheSessionCart() {
        cartWith("102");
        String cartId = SessionController.getCartId();
        // Buy now creates a separate cart holding product 301 at quantity 2; that id, not the
        // session cart's, goes to checkout.
        String buyNowCart = post("buy-now", "product_id=301&quantity=2").getAsJsonObject("data").get("cart_id").getAsString();
        prepare(buyNowCart, "301", saveAddress("Head+Office"));
        // The checkout response is parsed into CheckoutData, the object the product page passes in
        // checkout_tag.
        CheckoutData buyNow = new Gson().fromJson(post("checkout", "cart_id=" + buyNowCart).get("data"), CheckoutData.class);
        // as the product page opens it (buy now)
        Intent intent = new Intent(AppController.get(), CheckoutActivity.class)
                .putExtra("checkout_tag", buyNow).putExtra("calling_activity", 1010).putExtra("buy_now_tag", buyNow.getCartId());
        CheckoutActivity co = launch(CheckoutActivity.class, intent);
        Intent success = placeCashOnDelivery(co);
        assertEquals(1010, success.getIntExtra("calling_activity", 0));
        // The session cart keeps its id, and cart/generate still reports a total of 1 for the
        // earlier 102 item.
        assertEquals(cartId, SessionController.getCartId());
        assertEquals(1, post("cart/generate", "").getAsJsonObject("data").get("cart_total").getAsInt());
        assertEquals(1, server.orders(email).size());

        OrderSuccessActivity done = follow(success);
        click(done, R.id.button_orderSuccess_goto);
        assertTrue(done.isFinishing());
        // With calling_activity 1010, the goto button only finishes the screen and starts nothing.
        assertTrue(shadowOf(done).getNextStartedActivity() == null);
    }
}
