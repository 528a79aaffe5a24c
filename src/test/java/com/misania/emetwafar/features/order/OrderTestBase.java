/*
 * Shared helpers for the order screen tests. Orders are created by posting to the store API in the
 * same sequence as the cart and checkout screens: cart, items, address, checkout, a per-product
 * delivery option, then the order. Screens are then opened against the same server and read
 * through small view lookups. order re-reads the order from the server on each call, so tests see
 * status changes made after placing. row lays a list out at a fixed 1080 by 1920 size so that a
 * row can be found by its position.
 */
package com.misania.emetwafar.features.order;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misania.emetwafar.AppTest;
import com.misania.emetwafar.R;
import com.misania.emetwafar.controller.AppController;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Orders placed as the app's checkout places them, and the order screens' views. */
abstract class OrderTestBase extends AppTest {
    static final String EMAIL = "buyer@acme.example";
    void close(Activity screen) {
        destroy(screen);
    }

    /** Cart, delivery address and option through the store API, as the logged-in user's cart and checkout screens do; the checkout data. */
    JsonObject checkout(String... productIds) {
        // Each call makes a new cart, so products from earlier calls in the same test are not
        // mixed in.
        String cart = post("cart/generate", "").getAsJsonObject("data").get("cart_id").getAsString();
        for (String p : productIds) post("cart/add", "cart_id=" + cart + "&product_id=" + p + "&quantity=1");
        // The address fields are form-encoded, with "+" standing for a space.
        String address = post("addresses", "name=Acme+Store&address1=King+Road&zipcode=12345&mobile=501234567&state=1&city=1")
                .getAsJsonObject("data").get("address_id").getAsString();
        JsonObject data = post("checkout", "cart_id=" + cart).getAsJsonObject("data");
        // checkout/update is posted once per product, and each response carries the whole
        // checkout. The value kept is the response after the last product has its address and
        // option 2 set.
        for (String p : productIds)
            data = post("checkout/update", "cart_id=" + cart + "&product_id=" + p + "&address_id=" + address + "&shipping_opt_id=2").getAsJsonObject("data");
        return data;
    }

    /** One cash-on-delivery order per product; their ids in the order given. */
    List<String> placeOrders(String... productIds) {
        JsonObject c = checkout(productIds);
        List<String> ids = new ArrayList<>();
        // A single orders post with cash on delivery. Its data array gives one order per product,
        // and the ids are collected in the order the response lists them.
        for (JsonElement o : post("orders", "cart_id=" + c.get("cart_id").getAsString() + "&checkout_id=" + c.get("checkout_id").getAsString()
                + "&payment_type=cashondelivery").getAsJsonArray("data")) ids.add(o.getAsJsonObject().get("order_id").getAsString());
        return ids;
    }

    String placeOrder(String productId) {
        // With one product there is one order, so the first id is the only one.
        return placeOrders(productId).get(0);
    }

    JsonObject order(String id) {
        // Throws NoSuchElementException if the id is not among the account's orders, so a wrong id
        // fails the test at once.
        return server.orders(EMAIL).stream().filter(o -> o.get("order_id").getAsString().equals(id)).findFirst().orElseThrow();
    }

    OrderDetailsActivity openDetail(String orderId, int position) {
        Intent intent = new Intent(AppController.get(), OrderDetailsActivity.class)
                .putExtra("order_id_tag", orderId).putExtra("position_tag", position);
        OrderDetailsActivity detail = launch(OrderDetailsActivity.class, intent);
        // Waits until the detail view is visible, so callers read the screen's views only once it
        // shows the order.
        waitForDetail(detail);
        return detail;
    }

    void waitForDetail(OrderDetailsActivity detail) {
        waitFor("order detail", () -> detail.findViewById(R.id.view_orderDetail).getVisibility() == View.VISIBLE);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The laid-out view of a list row. */
    static View row(RecyclerView list, int position) {
        // Scrolls and idles first so the adapter binds the row. The explicit measure and layout
        // then give the list a size, since a row only has a view holder once the list is laid out;
        // without one, the lookup below returns null and the call throws.
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks a reason (if given), types the comment (if given) and submits the cancel sheet. */
    static void submitCancel(String reason, String comment) {
        // Works on the most recent dialog, so the cancel sheet must be the last dialog shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView reasons = sheet.findViewById(R.id.recyclerView_orderCancelDialog_reason);
        if (reason != null) {
            // Every row whose text equals the reason is clicked. A reason that matches no row is
            // submitted with no reason chosen.
            for (int i = 0; i < reasons.getAdapter().getItemCount(); i++) {
                TextView item = row(reasons, i).findViewById(R.id.checkedTextViewItem);
                if (item.getText().toString().equals(reason)) item.performClick();
            }
        }
        if (comment != null) ((TextView) sheet.findViewById(R.id.editText_orderCancelDialog_comment)).setText(comment);
        sheet.findViewById(R.id.button_orderCancelDialog_submit).performClick();
        // Idles the main looper so the work posted by submit runs before the caller checks for
        // toasts.
        shadowOf(getMainLooper()).idle();
    }
}
