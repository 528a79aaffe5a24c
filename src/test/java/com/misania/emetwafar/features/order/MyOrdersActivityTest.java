/*
 * Robolectric tests for My orders for a signed-up trial company, built on OrderTestBase for
 * placing, reading and cancelling orders. list and waitForRows find the list and wait until a
 * given number of orders is shown. The tests cover paging with the newest order first, the empty
 * text, cancelling from a row, which rows offer cancel, and how a stale row is handled. The last
 * test hands the order detail's result back to the list and checks that the row updates.
 */
package com.misania.emetwafar.features.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** My orders (paged, status, actions), cancel from the list, the detail's result updates the row. */
public class MyOrdersActivityTest extends OrderTestBase {

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView_layout_list);
    }

    /**
     * The adapter holds one item more than the orders, so 15 orders are ready at 16 items.
     */
    private void waitForRows(Activity a, int orders) {
        waitFor(orders + " order rows", () -> list(a).getAdapter().getItemCount() == orders + 1);
    }

    @Test
    public void listsOrdersPageByPageNewestFirst() {
        signUpTrialCompany(EMAIL);
        // Sixteen orders are placed. The first page shows 15 of them, led by ids.get(15), the last
        // order placed.
        List<String> ids = placeOrders("101", "102", "103", "105", "201", "202", "203", "204", "205", "301", "302", "303",
                "304", "305", "401", "402");
        MyOrdersActivity screen = launch(MyOrdersActivity.class);
        waitForRows(screen, 15);
        View first = row(list(screen), 0);
        String newest = order(ids.get(15)).get("order_no").getAsString();
        assertEquals("Order #" + newest, text(first, R.id.textView_itemMyOrder_orderNo));
        assertEquals("CONFIRMED", text(first, R.id.textView_itemMyOrder_status));
        assertTrue(text(first, R.id.textView_itemMyOrder_grandTotal).contains(order(ids.get(15)).get("order_total").getAsString()));
        assertEquals(View.VISIBLE, first.findViewById(R.id.button_itemMyOrder_cancel).getVisibility());
        RecyclerView products = first.findViewById(R.id.recyclerView_itemMyOrder);
        assertEquals(order(ids.get(15)).getAsJsonArray("products").get(0).getAsJsonObject().get("product_name").getAsString(),
                text(row(products, 0), R.id.textView_itemMyOrderProduct_name));

        // Laying out position 15, the extra item after 15 orders, reaches the end of the list and
        // loads page 2 with the oldest order.
        row(list(screen), 15); // scrolling to the end asks for page 2
        waitForRows(screen, 16);
        assertEquals("Order #" + order(ids.get(0)).get("order_no").getAsString(), text(row(list(screen), 15), R.id.textView_itemMyOrder_orderNo));
    }

    @Test
    public void withoutOrdersShowsTheStoreText() {
        signUpTrialCompany(EMAIL);
        MyOrdersActivity screen = launch(MyOrdersActivity.class);
        ViewGroup error = screen.findViewById(R.id.errorView);
        waitFor("error view", () -> error.getVisibility() == View.VISIBLE);
        // The empty view's second child holds the message.
        assertEquals("No orders yet", ((TextView) error.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, list(screen).getVisibility());
    }

    @Test
    public void cancelsAConfirmedOrderFromItsRow() {
        signUpTrialCompany(EMAIL);
        String id = placeOrder("101");
        MyOrdersActivity screen = launch(MyOrdersActivity.class);
        waitForRows(screen, 1);
        row(list(screen), 0).findViewById(R.id.button_itemMyOrder_cancel).performClick();
        shadowOf(getMainLooper()).idle();

        // A null reason and a blank comment each give their own toast, and the dialog stays open
        // so the test can retry.
        submitCancel(null, "wrong size");
        waitForToast("Please select a reason");
        submitCancel("Changed my mind", "  ");
        waitForToast("Comment cannot be blank.");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        submitCancel("Changed my mind", "ordered the wrong size");
        waitForToast("Order cancelled successfully");

        View first = row(list(screen), 0);
        assertEquals("CANCELLED", text(first, R.id.textView_itemMyOrder_status));
        assertEquals(View.GONE, first.findViewById(R.id.button_itemMyOrder_cancel).getVisibility());
        assertEquals("CANCELLED", order(id).get("order_status").getAsString());
        // The server's tracking data stores the cancel as "reason - comment".
        assertTrue(order(id).getAsJsonObject("tracking").toString().contains("Changed my mind - ordered the wrong size"));
    }

    /** Cancel is offered only for CONFIRMED and NOT SHIPPED; a row that went stale is refused by the store and kept. */
    @Test
    public void offersCancelOnlyWhileConfirmedAndNotShipped() {
        signUpTrialCompany(EMAIL);
        List<String> ids = placeOrders("101", "102", "105", "201");
        // Only the ids.get(2) update changes the status text, to DELIVERED. The others still read
        // CONFIRMED but lose the cancel button.
        server.updateOrder(ids.get(0), null, "PACKED", null);
        server.updateOrder(ids.get(1), null, "SHIPPED", null);
        server.updateOrder(ids.get(2), "DELIVERED", null, null);
        MyOrdersActivity screen = launch(MyOrdersActivity.class);
        waitForRows(screen, 4);
        // newest first: 201 confirmed, 105 delivered, 102 shipped, 101 packed
        String[] status = {"CONFIRMED", "DELIVERED", "CONFIRMED", "CONFIRMED"};
        boolean[] cancel = {true, false, false, false};
        for (int i = 0; i < 4; i++) {
            View r = row(list(screen), i);
            assertEquals(status[i], text(r, R.id.textView_itemMyOrder_status));
            assertEquals("row " + i, cancel[i], r.findViewById(R.id.button_itemMyOrder_cancel).getVisibility() == View.VISIBLE);
        }

        // Row 0 still offers cancel, but the server refuses it, and both the row and the stored
        // status stay CONFIRMED.
        server.updateOrder(ids.get(3), null, "SHIPPED", null); // the seller ships while the list is open
        row(list(screen), 0).findViewById(R.id.button_itemMyOrder_cancel).performClick();
        shadowOf(getMainLooper()).idle();
        submitCancel("Not interested", "too late");
        waitForToast("This order can no longer be cancelled");
        assertEquals("CONFIRMED", text(row(list(screen), 0), R.id.textView_itemMyOrder_status));
        assertEquals("CONFIRMED", order(ids.get(3)).get("order_status").getAsString());
    }

    @Test
    public void detailResultUpdatesTheRow() {
        signUpTrialCompany(EMAIL);
        String id = placeOrder("101");
        MyOrdersActivity screen = launch(MyOrdersActivity.class);
        waitForRows(screen, 1);
        row(list(screen), 0).findViewById(R.id.button_itemMyOrder_viewAll).performClick();
        Intent open = waitForStarted(screen, OrderDetailsActivity.class);
        // The detail screen receives the order id under order_id_tag.
        assertEquals(id, open.getStringExtra("order_id_tag"));
        OrderDetailsActivity detail = follow(open);
        waitForDetail(detail);

        click(detail, R.id.button_orderDetail_cancel);
        submitCancel("Other", "no longer needed");
        waitForToast("Order cancelled successfully");
        // Going back finishes the detail with RESULT_OK. The test hands that result to the list by
        // hand, which then shows the row as cancelled without its cancel button.
        detail.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, result);
        shadowOf(getMainLooper()).idle();
        assertEquals("CANCELLED", text(row(list(screen), 0), R.id.textView_itemMyOrder_status));
        assertFalse(row(list(screen), 0).findViewById(R.id.button_itemMyOrder_cancel).getVisibility() == View.VISIBLE);
    }
}
