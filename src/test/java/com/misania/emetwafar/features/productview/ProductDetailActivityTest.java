/*
 * Drives the product detail screen against the test server. Each test reaches it from Home's
 * product grid through open, which pages the grid to 20 rows before tapping a card, so positions
 * past the first page can be reached. The tests check the price, offer, stock, warranty and
 * specification rows, the quantity buttons and their toasts, add to cart, buy now and the
 * data-sheet web view. Cart results are read both from SessionController and from the server's own
 * cart record through get.
 */
package com.misania.emetwafar.features.productview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.WebViewActivity;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.features.Catalogue;
import com.misania.emetwafar.features.checkout.CheckoutActivity;
import com.misania.emetwafar.features.home.HomeActivity;
import com.misania.emetwafar.features.mycart.MyCartActivity;
import com.misania.emetwafar.model.CheckoutData;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Product detail, data sheet, add to cart, buy now, and quantity versus stock. */
public class ProductDetailActivityTest extends Catalogue {

    /** Home's grid, then the product card at this position. */
    private ProductDetailActivity open(HomeActivity home, int position, String name) {
        RecyclerView grid = grid(home);
        // The first page fills 14 rows; the wait at 20 below is for the second page, which the
        // scroll to the last row asks for.
        waitRows(grid, 14);
        row(grid, rows(grid) - 1);                                          // scrolled to the end: page 2
        waitRows(grid, 20);
        tap(row(grid, position), 0);
        Intent open = waitForStarted(home, ProductDetailActivity.class);
        // The detail intent carries the tapped grid position, so a position that shifted after
        // paging fails here rather than later.
        assertEquals(position, open.getIntExtra("position_tag", -1));
        ProductDetailActivity detail = follow(open);
        // The detail screen fills its fields after its own load, so callers get back a screen
        // whose name, and the fields checked after it, are already shown.
        waitFor(name, () -> name.equals(text(detail, R.id.textView_productDetail_name)));
        return detail;
    }

    private void addToCartSays(ProductDetailActivity detail, String toast) {
        // Without the reset a toast already shown by an earlier tap would satisfy the wait, as
        // when "Maximum stock is 3" is shown again in the stock test.
        ShadowToast.reset();
        tap(detail.findViewById(R.id.button_productDetail_addToCart), 0);
        waitForToast(toast);
    }

    @Test
    public void detailShowsTheProductAndAddsItToTheCartWithAWarranty() {
        ProductDetailActivity detail = open(home(), 0, "Gate Valve 2 inch");
        assertEquals("Price: 399.00 SAR", text(detail, R.id.textView_productDetail_amount));
        // The offer is consistent with the price: (450 − 399) / 450 ≈ 11.3%, shown as 11%.
        assertEquals("450.00 SAR   11% Offer", text(detail, R.id.textView_productDetail_offer));
        assertEquals("In Stock : 40", text(detail, R.id.textView_productDetail_stock));
        assertEquals("1 year", text(detail, R.id.textView_productDetail_warrantyDays));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager_productDetail_images)).getAdapter().getCount());
        RecyclerView specs = detail.findViewById(R.id.recyclerView_productDetail_specification);
        assertEquals(4, rows(specs));                                       // the title and three specs
        // Row 0 is the title, so row 2 is the second of the three specs.
        assertEquals("Material", text(row(specs, 2), R.id.textView_itemProductSpec_title));

        assertEquals("1", text(detail, R.id.editText_productDetail_Qty));
        ((EditText) detail.findViewById(R.id.editText_productDetail_Qty)).setText("");
        // An empty quantity is refused before anything is added.
        addToCartSays(detail, "Please enter a valid quantity");
        tap(detail.findViewById(R.id.imageButton_productDetail_QtyUp), 0);
        tap(detail.findViewById(R.id.imageButton_productDetail_QtyUp), 0);
        // The empty field counts as nothing to the up button, so two taps give 2 rather than 3.
        assertEquals("2", text(detail, R.id.editText_productDetail_Qty));
        tap(detail.findViewById(R.id.checkBox_productDetail_warrantyNeed), 0);
        Spinner warranty = detail.findViewById(R.id.spinner_productDetail_warranty);
        assertEquals(View.VISIBLE, warranty.getVisibility());
        // The spinner only appears once the warranty box is ticked.
        assertEquals(3, warranty.getAdapter().getCount());                 // the prompt and two offers
        // While the prompt is still selected, a ticked warranty box blocks the add.
        addToCartSays(detail, "Please add additional warranty");
        // Index 2 is the second offer, because index 0 is the prompt.
        warranty.setSelection(2);
        addToCartSays(detail, "Successfully added to cart");
        // After a successful add, the same button changes role, and the tap at 85 opens the cart
        // instead of adding again.
        assertEquals("GO TO CART", text(detail, R.id.button_productDetail_addToCart));
        // The session counts cart lines, so one line of two units gives 1.
        assertEquals(1, SessionController.getCartQuantity());
        JsonObject line = get("cart/" + SessionController.getCartId()).getAsJsonObject("data").getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("101", line.get("product_id").getAsString());
        assertEquals("2", line.get("quantity").getAsString());
        tap(detail.findViewById(R.id.button_productDetail_addToCart), 0);
        waitForStarted(detail, MyCartActivity.class);

        tap(detail.findViewById(R.id.button_productDetail_download), 0);
        Intent sheet = waitForStarted(detail, WebViewActivity.class);
        // The data-sheet URL is built on the test server's base URL from the product id.
        assertEquals(server.baseUrl() + "datasheet/101.pdf", sheet.getStringExtra("pdf_tag"));
        WebViewActivity web = follow(sheet);
        assertEquals(server.baseUrl() + "datasheet/101.pdf", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // the web view renders no PDF: the download it starts goes to the device's viewer
        shadowOf((WebView) web.findViewById(R.id.webview)).getDownloadListener()
                .onDownloadStart(server.baseUrl() + "datasheet/101.pdf", "", "", "application/pdf", 0);
        // The download is handed on as an activity whose data is the PDF URL, and the web screen
        // finishes itself.
        assertEquals(Uri.parse(server.baseUrl() + "datasheet/101.pdf"), shadowOf(web).getNextStartedActivity().getData());
        assertTrue(web.isFinishing());
    }

    @Test
    public void buyNowOpensCheckoutWithTheProduct() {
        // Position 5 holds product 201, which buy now passes on to checkout.
        ProductDetailActivity detail = open(home(), 5, "Centrifugal Pump 7.5 kW");
        ((EditText) detail.findViewById(R.id.editText_productDetail_Qty)).setText("3");
        tap(detail.findViewById(R.id.button_productDetail_buyNow), 0);
        Intent checkout = waitForStarted(detail, CheckoutActivity.class);
        // Checkout is told which screen called it by the code 1010.
        assertEquals(1010, checkout.getIntExtra("calling_activity", 0));
        CheckoutData data = (CheckoutData) checkout.getSerializableExtra("checkout_tag");
        assertEquals(1, data.getCartItems().size());
        assertEquals("201", data.getCartItems().get(0).getProductId());
        // Quantity travels as text, as typed into the field.
        assertEquals("3", data.getCartItems().get(0).getQuantity());
        assertEquals(0, SessionController.getCartQuantity());               // the session cart is left alone
    }

    @Test
    public void quantityIsHeldToTheStock() {
        HomeActivity home = home();
        // This product has a stock of 3, which sets the limit for every quantity check below.
        ProductDetailActivity harness = open(home, 18, "Full Body Harness");
        for (int i = 0; i < 3; i++) tap(harness.findViewById(R.id.imageButton_productDetail_QtyUp), 0);
        assertEquals("3", text(harness, R.id.editText_productDetail_Qty));
        tap(harness.findViewById(R.id.imageButton_productDetail_QtyUp), 0);
        // The up button stops at the stock and says so instead of going past it.
        assertEquals("Maximum stock is 3", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(harness, R.id.editText_productDetail_Qty));
        EditText qty = harness.findViewById(R.id.editText_productDetail_Qty);
        qty.setText("5");
        // A typed quantity above the stock is caught when adding, not only by the up button.
        addToCartSays(harness, "Maximum stock is 3");
        ShadowToast.reset();
        tap(harness.findViewById(R.id.button_productDetail_buyNow), 0);
        // Buy now applies the same stock check as add to cart.
        assertEquals("Maximum stock is 3", ShadowToast.getTextOfLatestToast());
        qty.setText("1");
        tap(harness.findViewById(R.id.imageButton_productDetail_QtyDown), 0);
        // The down button does not go below 1.
        assertEquals("1", text(harness, R.id.editText_productDetail_Qty));

        qty.setText("3");
        // The screen still holds the stock of 3, so 3 passes its own check; the refusal shown
        // comes back from the add request.
        server.setStock("404", 1);                                          // sold meanwhile: the store refuses
        addToCartSays(harness, "Only 1 left in stock");
        // A refused add leaves the button as ADD TO CART and the cart empty.
        assertEquals("ADD TO CART", text(harness, R.id.button_productDetail_addToCart));
        assertEquals(0, SessionController.getCartQuantity());

        // The same Home is reused; at position 3 the out-of-stock product hides adding, warranty
        // and download, and disables the up button.
        ProductDetailActivity butterfly = open(home, 3, "Butterfly Valve 6 inch");   // out of stock
        assertEquals(View.VISIBLE, butterfly.findViewById(R.id.textView_productDetail_out_of_stock).getVisibility());
        assertEquals(View.GONE, butterfly.findViewById(R.id.button_productDetail_addToCart).getVisibility());
        assertFalse(butterfly.findViewById(R.id.imageButton_productDetail_QtyUp).isEnabled());
        assertEquals(View.GONE, butterfly.findViewById(R.id.view_productDetail_warrantyList).getVisibility());
        assertEquals(View.GONE, butterfly.findViewById(R.id.button_productDetail_download).getVisibility());
        assertTrue(text(butterfly, R.id.textView_productDetail_warrantyDays).equalsIgnoreCase("NO WARRANTY AVAILABLE"));
    }
}
