/*
 * Drives the order detail screen against the test server. Each test places orders through the
 * store API as the base class does, changes their order, shipping or return status on the server,
 * then reopens the detail to check what it shows. The bottom button, whose view id is
 * button_orderDetail_cancel for every label, changes label and target by status. Several tests
 * follow it into a web page screen through openedPage, which keeps the launching intent in
 * lastPage so a result can later be handed back to the detail. Card payments are approved only
 * while the payment screen's approve flag is set, and the @After hook clears it.
 */
package com.misania.emetwafar.features.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.features.checkout.CheckoutActivity;
import com.misania.emetwafar.features.checkout.OrderSuccessActivity;
import com.misania.emetwafar.features.payments.OrderPaymentSuccessActivity;
import com.misania.emetwafar.model.CheckoutData;
import com.misania.emetwafar.utils.FileUtils;
import com.telr.mobile.sdk.activty.WebviewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Order detail, tracking, inspection, invoice, refund, return pages, and the bottom button's status rules. */
public class OrderDetailsActivityTest extends OrderTestBase {

    /**
     * Runs after every test, so a test that switched approvals on, such as the refund test, cannot
     * leave later tests approving payments.
     */
    @After
    public void declinePayments() {
        WebviewActivity.approveForTests = false;
    }

    /**
     * Gives the label of the bottom button, or null when its container is hidden. Tests compare
     * against null to assert that a status offers no action at all.
     */
    private static String bottomAction(OrderDetailsActivity d) {
        return shown(d, R.id.view_orderDetail_bottom) ? text(d, R.id.button_orderDetail_cancel) : null;
    }

    /**
     * Intent of the last page opened through openedPage. The return test hands it back to the
     * detail together with the page's result, as the platform does when a started screen finishes.
     */
    private Intent lastPage;

    /** Opens a web page screen from the detail and returns it after checking its page and title. */
    private <T extends Activity> T openedPage(OrderDetailsActivity d, Class<T> type, String url, String title) {
        // Waits for the detail to start the given screen, then checks url and title twice: as
        // intent extras, and as what the started screen loads and shows. A mismatch in either the
        // extras or the screen's use of them fails.
        Intent page = lastPage = waitForStarted(d, type);
        assertEquals(url, page.getStringExtra("url"));
        assertEquals(title, page.getStringExtra("title"));
        T screen = follow(page);
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(title, text(screen, R.id.button_verification_text));
        return screen;
    }

    @Test
    public void showsProductsTotalsPaymentAndTimeline() {
        signUpTrialCompany(EMAIL);
        String id = placeOrder("103"); // inspection is mandatory for this valve
        JsonObject o = order(id);
        OrderDetailsActivity d = openDetail(id, 0);

        assertEquals("#" + o.get("order_no").getAsString(), text(d, R.id.textView_orderDetail_orderNo));
        JsonObject product = o.getAsJsonArray("products").get(0).getAsJsonObject();
        RecyclerView products = d.findViewById(R.id.recyclerView_orderDetail_productList);
        assertEquals(product.get("product_name").getAsString(), text(row(products, 0), R.id.textView_itemMyOrderProduct_name));
        assertEquals("1 QTY", text(row(products, 0), R.id.textView_itemMyOrderProduct_quantity));
        assertEquals("the price charged, as the subtotal", "700.00", text(row(products, 0), R.id.textView_itemMyOrderProduct_price).replace(" SAR", ""));
        assertEquals("700.00", o.get("subtotal").getAsString());
        // The separator spacing in the location is normalised before comparing, so only the road,
        // city and region and their order are checked.
        assertEquals("King Road,Riyadh,Riyadh Region", text(row(products, 0), R.id.textView_itemOrderDetail_location).replace(", ", ","));
        assertEquals(o.get("subtotal").getAsString() + " SAR", text(d, R.id.textView_orderDetail_subTotal));
        assertEquals(o.get("verify_cost").getAsString() + " SAR", text(d, R.id.textView_orderDetail_verificationAmount));
        assertEquals("VAT (15%)", text(d, R.id.textView_orderDetail_vatPercent));
        assertEquals(o.get("vat").getAsString() + " SAR", text(d, R.id.textView_orderDetail_vatTotal));
        assertEquals(o.get("order_total").getAsString() + " SAR", text(d, R.id.textView_orderDetail_grandTotal));
        assertEquals("NOT PAID", text(d, R.id.textView_orderDetail_paymentType));
        assertFalse(shown(d, R.id.textView_orderDetail_referenceNumber)); // cash on delivery has no transaction
        assertEquals("NOT SHIPPED", text(d, R.id.textView_orderDetail_shippingStatus));
        assertEquals(o.get("exp_deliverydate").getAsString(), text(d, R.id.expectedDeliveryDate));
        RecyclerView timeline = d.findViewById(R.id.recyclerView_orderDetail_timeLine);
        // Exactly two timeline entries: the placement and, because product 103 requires
        // inspection, the inspection request.
        assertEquals(2, timeline.getAdapter().getItemCount());
        assertTrue(text(row(timeline, 0), R.id.textView_itemTimeLine_message).startsWith("Order placed on"));
        assertEquals("Physical inspection requested", text(row(timeline, 1), R.id.textView_itemTimeLine_message));
        // An unshipped cash-on-delivery order offers cancelling.
        assertEquals("Cancel order", bottomAction(d));
    }

    /** A cancel the store refuses (shipped meanwhile) or an unknown order leave the screen with the store's text. */
    @Test
    public void refusalsShowTheStoreText() {
        signUpTrialCompany(EMAIL);
        String id = placeOrder("101");
        OrderDetailsActivity d = openDetail(id, 0);
        // Shipping changes on the server after the screen has loaded. The screen still offers
        // cancel, so the refusal can only come from the store when the cancel is submitted.
        server.updateOrder(id, null, "SHIPPED", null);
        click(d, R.id.button_orderDetail_cancel);
        submitCancel("Not interested", "too late");
        waitForToast("This order can no longer be cancelled");
        // After the refusal the detail stays visible and still shows the same order.
        assertTrue(shown(d, R.id.view_orderDetail));
        assertEquals("#" + order(id).get("order_no").getAsString(), text(d, R.id.textView_orderDetail_orderNo));
        close(d);
        // "O1" is not an id of any order placed here, so the store answers that the order is not
        // found.
        OrderDetailsActivity unknown = launch(OrderDetailsActivity.class,
                new Intent(AppController.get(), OrderDetailsActivity.class).putExtra("order_id_tag", "O1"));
        ViewGroup error = unknown.findViewById(R.id.errorView);
        waitFor("error view", () -> error.getVisibility() == View.VISIBLE);
        // The message sits in the error view's second child.
        assertEquals("Order not found", ((TextView) error.getChildAt(1)).getText().toString());
    }

    @Test
    public void tracksTheShipmentOnceShipped() {
        signUpTrialCompany(EMAIL);
        String id = placeOrder("101");
        // No tracking button before the order ships.
        assertFalse(shown(openDetail(id, 0), R.id.fab_tracking));
        server.updateOrder(id, null, "SHIPPED", null);
        OrderDetailsActivity d = openDetail(id, 0);
        assertTrue(text(d, R.id.delivery_date).startsWith("Shipped on : "));
        assertEquals(null, bottomAction(d)); // shipped: no cancel
        click(d, R.id.fab_tracking);
        openedPage(d, WebViewFloatingActivity.class, order(id).get("tracking_url").getAsString(), "Track your shipment");
    }

    @Test
    public void opensThePhysicalInspectionDetailsWithThePermissionsGranted() {
        signUpTrialCompany(EMAIL);
        List<String> ids = placeOrders("101", "103");
        assertFalse(shown(openDetail(ids.get(0), 0), R.id.ll_order_verify_status_btn)); // no inspection requested
        OrderDetailsActivity d = openDetail(ids.get(1), 0);
        click(d, R.id.ll_order_verify_status_btn); // camera and images not yet allowed: asks, opens nothing
        assertTrue(List.of(shadowOf(d).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        // The permission request itself shows up as a started activity with this action. Nothing
        // is queued after it, so the inspection page was not opened.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(d).getNextStartedActivity().getAction());
        assertNull(shadowOf(d).peekNextStartedActivity());

        // Granting both camera and image-reading permissions lets the same click open the page.
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        click(d, R.id.ll_order_verify_status_btn);
        openedPage(d, WebViewFloatingActivity.class, order(ids.get(1)).get("verification_url").getAsString(), "Physical Inspection Details");
    }

    @Test
    public void downloadsTheInvoiceOfADeliveredOrderAndOpensIt() throws Exception {
        signUpTrialCompany(EMAIL);
        String id = placeOrder("101");
        // No download button until the order is delivered.
        assertFalse(shown(openDetail(id, 0), R.id.button_orderDetail_download));
        server.updateOrder(id, "DELIVERED", null, null);
        OrderDetailsActivity d = openDetail(id, 0);
        click(d, R.id.button_orderDetail_download);
        waitForToast("Download Successfully Completed");
        // After the toast, the next started activity is a PDF viewer. The file is served through
        // the app's content provider, and read permission on the uri is granted to the viewer.
        Intent view = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        Uri uri = view.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.misania.emetwafar.provider", uri.getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The file is read back from the app's Pdf directory under the order id. ISO-8859-1 maps
        // each byte to one char, so the binary PDF can be searched for its header and invoice
        // text.
        File pdf = new File(FileUtils.fileDirectoryGenerator("Pdf"), id + ".pdf");
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(content.startsWith("%PDF") && content.contains("Invoice INV-" + order(id).get("order_no").getAsString()));
        assertTrue(uri.getPath().endsWith("/" + id + ".pdf"));
        // The download button is enabled again once the download is done.
        assertTrue(d.findViewById(R.id.button_orderDetail_download).isEnabled());
    }

    /** Pays by card through checkout with the billing stand-in approving; the newest order placed. */
    private String placePaidOrders(String... productIds) {
        // The checkout JSON built by the base class is turned into the data object the checkout
        // screen takes as an extra.
        CheckoutData data = new Gson().fromJson(checkout(productIds), CheckoutData.class);
        CheckoutActivity checkout = launch(CheckoutActivity.class, new Intent(AppController.get(), CheckoutActivity.class)
                .putExtra("calling_activity", 1011).putExtra("checkout_tag", data));
        // Set before the place-order click, so the payment screen approves instead of declining;
        // the @After hook resets it.
        WebviewActivity.approveForTests = true;
        click(checkout, R.id.button_checkout_placeOrder);
        Activity billing = follow(waitForStarted(checkout, WebviewActivity.class));
        Activity paid = follow(waitForStarted(billing, OrderPaymentSuccessActivity.class));
        waitForStarted(paid, OrderSuccessActivity.class);
        // The account's orders are listed newest first, so index 0 is the newest order from this
        // checkout.
        return server.orders(EMAIL).get(0).get("order_id").getAsString();
    }

    @Test
    public void requestsARefundForAPaidOrderThatWasNotPlaced() {
        signUpTrialCompany(EMAIL);
        String cod = placeOrder("102");
        String cancelled = placePaidOrders("105", "101");
        // The paid checkout of 105 and 101 creates two orders. The one listed second is used for
        // the refund, and the one returned by the helper is used for the cancel.
        String paid = server.orders(EMAIL).get(1).get("order_id").getAsString();
        assertEquals("PAID", order(paid).get("payment_status").getAsString());
        server.updateOrder(cod, "NOT PLACED", null, null);
        assertEquals(null, bottomAction(openDetail(cod, 0))); // nothing paid, nothing to refund
        server.updateOrder(paid, "NOT PLACED", null, null);
        OrderDetailsActivity d = openDetail(paid, 0);
        assertEquals("PAID", text(d, R.id.textView_orderDetail_paymentType));
        assertEquals("Transaction Reference\n#" + order(paid).get("transaction_no").getAsString(), text(d, R.id.textView_orderDetail_referenceNumber));
        // A paid order that was not placed offers a refund in place of cancel.
        assertEquals("Refund", bottomAction(d));

        click(d, R.id.button_orderDetail_cancel);
        // The refund asks for confirmation in an alert dialog before anything is sent.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Refund request submitted");
        assertEquals("REFUND REQUEST", text(d, R.id.textView_orderDetail_paymentType));
        // Once the refund is requested, no further action is offered.
        assertEquals(null, bottomAction(d));
        assertEquals("REFUND REQUEST", order(paid).get("payment_status").getAsString());

        close(d);
        d = openDetail(cancelled, 0); // a paid order cancelled is refunded: its refund reference shows
        click(d, R.id.button_orderDetail_cancel);
        submitCancel("Other", "found it cheaper");
        waitForToast("Order cancelled successfully");
        close(d);
        d = openDetail(cancelled, 0);
        assertEquals("REFUND", text(d, R.id.textView_orderDetail_paymentType));
        assertEquals("Refund Reference\n#RF-" + order(cancelled).get("order_no").getAsString(), text(d, R.id.textView_orderDetail_referenceNumber));
    }

    @Test
    public void returnsADeliveredOrderThroughTheReturnPages() throws Exception {
        signUpTrialCompany(EMAIL);
        String id = placeOrder("101");
        // Delivering the order enables the return button and the notice about the return window.
        server.updateOrder(id, "DELIVERED", null, null);
        OrderDetailsActivity d = openDetail(id, 0);
        assertEquals("Return Order", bottomAction(d));
        assertEquals("Return Request should be available for 7 working days from the date of Delivery.", text(d, R.id.tv_return_days));
        click(d, R.id.button_orderDetail_cancel);
        ReturnWebViewActivity page = openedPage(d, ReturnWebViewActivity.class, order(id).get("return_url").getAsString(), "Return Order");
        WebSettings web = ((WebView) page.findViewById(R.id.webView)).getSettings();   // the store's page reads no local files
        assertFalse(web.getAllowFileAccess() || web.getAllowFileAccessFromFileURLs() || web.getAllowUniversalAccessFromFileURLs());

        // the form on the return page, as its web view submits it
        HttpResponse<String> sent = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(order(id).get("return_url").getAsString()))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString("reason=Damaged")).build(),
                HttpResponse.BodyHandlers.ofString());
        // The server answers the form with a reference starting RET-; its full form is checked
        // after the detail reloads.
        assertTrue(sent.body().contains("Your return reference is RET-"));
        click(page, R.id.close_dialog);
        assertTrue(page.isFinishing());
        // Handing the page's result back through lastPage is what makes the detail reload the
        // order. That reload turns the button into View Return.
        shadowOf(d).receiveResult(lastPage, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitFor("reloaded return request", () -> "View Return".equals(bottomAction(d)));
        // The return reference is RET- followed by the order number.
        assertEquals("Return Ref Id : RET-" + order(id).get("order_no").getAsString(), text(d, R.id.tv_return_days));
        click(d, R.id.button_orderDetail_cancel);
        // The same button now opens the return page, titled "Return status".
        openedPage(d, ReturnWebViewActivity.class, order(id).get("return_url").getAsString(), "Return status");
    }

    /** The bottom button by order, shipping and return status, and the page each one opens. */
    @Test
    public void bottomActionFollowsTheStatus() {
        signUpTrialCompany(EMAIL);
        // Seven orders, one per product, each set below to a different mix of order, shipping and
        // return status. The two arrays that follow are indexed the same way.
        List<String> ids = placeOrders("101", "102", "105", "201", "202", "203", "204");
        server.updateOrder(ids.get(0), null, "PACKED", null);
        server.updateOrder(ids.get(1), "CANCELLED", null, null);
        server.updateOrder(ids.get(2), "RETURN REQUESTED", null, "RETURN REJECTED");
        server.updateOrder(ids.get(3), "RETURN REQUESTED", null, "RETURN ACCEPTED");
        server.updateOrder(ids.get(4), "RETURN REQUESTED", null, "PICKUP");
        server.updateOrder(ids.get(5), "RETURN RECEIVED", null, "RECEIVED");
        server.updateOrder(ids.get(6), "RETURNED", null, "RETURNED");
        // Packed, cancelled and returned orders show no action. The return statuses map to View
        // Return or to a label with pickup in it.
        String[] action = {null, null, "View Return", "Pickup Request", "View Return & Pickup", "View Return & Pickup", null};
        String[] opens = {null, null, "Return status", "Return & Pickup", "Return & Pickup", "Return & Pickup", null};
        // Each detail is opened with its index as position. Where a page is expected, the click
        // must open the return url for "Return status" and the pickup url for every other title.
        for (int i = 0; i < ids.size(); i++) {
            OrderDetailsActivity d = openDetail(ids.get(i), i);
            assertEquals("order " + i, action[i], bottomAction(d));
            if (opens[i] == null) continue;
            click(d, R.id.button_orderDetail_cancel);
            JsonObject o = order(ids.get(i));
            openedPage(d, ReturnWebViewActivity.class, o.get(opens[i].equals("Return status") ? "return_url" : "pickup_url").getAsString(), opens[i]);
        }
    }
}
