/*
 * Drives the checkout screen through CartFlow's helpers. Each test builds a cart on the test
 * server, opens CheckoutActivity, works its product rows, bottom sheets, dialogs and forms, then
 * checks both the screen and the server's own checkout data. The product list holds one row per
 * cart product followed by a coupon row, so two products give three rows. Sheets are opened
 * through opens, which waits for a new dialog, and post reads or changes server state directly,
 * either to confirm what the screen sent or to show that the screen acts only on the data it last
 * loaded.
 */
package com.misania.emetwafar.features.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.features.address.AddNewAddressActivity;
import com.misania.emetwafar.features.address.EditBillingAddressActivity;
import com.misania.emetwafar.features.mycart.CartFlow;
import com.misania.emetwafar.model.City;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import taimoor.sultani.sweetalert2.Sweetalert;

/** Checkout: delivery address, shipping and inspection, coupons, billing address, and the checks before placing an order. */
public class CheckoutActivityTest extends CartFlow {

    private static final int PRODUCTS = R.id.recyclerView_checkout_productList;

    /** Taps a view and waits for the dialog it opens (after a server answer, if any). */
    private <T extends Dialog> T opens(Class<T> type, View root, int id) {
        // The dialog showing before the tap is remembered, so a dialog left from an earlier step
        // is not mistaken for the new one; the wait also covers sheets that appear only after a
        // server answer.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(root, id);
        waitFor(type.getSimpleName(), () -> ShadowDialog.getLatestDialog() != before && type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private BottomSheetDialog addressSheet(CheckoutActivity co, int position) {
        // Each product row has its own change-address button, and the sheet it opens sets the
        // delivery address of that product only.
        return opens(BottomSheetDialog.class, row(co, PRODUCTS, position), R.id.button_itemCheckoutCart_changeAddress);
    }

    private BottomSheetDialog shippingSheet(CheckoutActivity co, int position) {
        // The row's pickup button opens the shipping sheet with the delivery options and the
        // inspection box.
        return opens(BottomSheetDialog.class, row(co, PRODUCTS, position), R.id.button_itemCheckoutCart_changePickup);
    }

    private static RecyclerView list(Dialog sheet, int id) {
        return sheet.findViewById(id);
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String rowText(CheckoutActivity co, int position, int id) {
        return text(row(co, PRODUCTS, position), id);
    }

    /** The current checkout of the session cart as the server computes it. */
    private JsonObject serverCheckout() {
        // Read straight from the server with the session's cart id, so assertions see what the
        // screen actually saved rather than what it displays.
        return post("checkout", "cart_id=" + SessionController.getCartId()).getAsJsonObject("data");
    }

    /** Address and delivery option set as the checkout screen sets them (checkout/update). */
    private void prepare(String productId, String addressId, String shippingId) {
        // Sets a product's address and shipping option on the server before the screen opens, with
        // inspection off, so the screen loads with both already chosen.
        post("checkout/update", "cart_id=" + SessionController.getCartId() + "&product_id=" + productId
                + "&address_id=" + addressId + "&shipping_opt_id=" + shippingId + "&verify_request=0");
    }

    /** Picks a province, waits for its cities, then picks the city by name (the form's spinners). */
    private void chooseCity(Activity form, int stateId, int statePosition, int cityId, String city) {
        ((Spinner) form.findViewById(stateId)).setSelection(statePosition);
        Spinner cities = form.findViewById(cityId);
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand back the index it found.
        int[] at = {-1};
        // Gives the province selection's callbacks time to run before the city spinner is polled.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        waitFor("cities of the province", () -> {
            // Matches the city by its City name rather than by position, since the positions
            // depend on the list the province loaded; if a name repeats, the last match wins.
            for (int i = 0; i < cities.getCount(); i++) if (city.equals(((City) cities.getItemAtPosition(i)).getName())) at[0] = i;
            return at[0] >= 0;
        });
        cities.setSelection(at[0]);
        // Confirms the named city is the selected item before the caller goes on to submit the
        // form.
        waitFor("city chosen", () -> cities.getSelectedItem() != null && city.equals(((City) cities.getSelectedItem()).getName()));
    }

    @Test
    public void choosesDeliveryAddressPerProductAndAddsANewOne() {
        cartWith("101", "102");
        // The address name is sent form-encoded, so the + becomes the space of "Head Office" seen
        // on the rows.
        saveAddress("Head+Office");
        CheckoutActivity co = openCheckout();
        // Two products plus the coupon row.
        assertEquals(3, rows(co, PRODUCTS));
        // Without an address the row's button reads Add Address; once one is picked it changes to
        // change_address.
        assertEquals("Add Address", rowText(co, 0, R.id.button_itemCheckoutCart_changeAddress));

        BottomSheetDialog sheet = addressSheet(co, 0);
        assertEquals(1, list(sheet, R.id.recyclerView_checkoutBottom_addresses).getAdapter().getItemCount());
        row(list(sheet, R.id.recyclerView_checkoutBottom_addresses), 0).performClick();
        waitFor("address on row", () -> rowText(co, 0, R.id.textView_itemCheckoutCart_deliveryAddress)
                .equals("Head Office, 12 King Fahd Road, Riyadh, Riyadh Region"));
        assertFalse(sheet.isShowing());
        assertEquals(co.getString(R.string.change_address), rowText(co, 0, R.id.button_itemCheckoutCart_changeAddress));
        // The server's first item now carries a delivery_address, so the pick was saved and not
        // only drawn.
        assertTrue(serverCheckout().getAsJsonArray("items").get(0).getAsJsonObject().has("delivery_address"));

        // second product: add a new address from the sheet, then pick it
        sheet = addressSheet(co, 1);
        tap(sheet.getWindow().getDecorView(), R.id.button_checkoutBottom_addAddress);
        // Adding from the sheet closes it and starts the address form with calling_activity 1011.
        Intent add = shadowOf(co).getNextStartedActivity();
        assertEquals(AddNewAddressActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1011, add.getIntExtra("calling_activity", 0));
        assertFalse(sheet.isShowing());
        AddNewAddressActivity form = follow(add);
        // The form is ready once the province spinner holds more than one entry.
        waitFor("states", () -> ((Spinner) form.findViewById(R.id.spinner_addNewAddress_selectState)).getCount() > 1);
        ((EditText) form.findViewById(R.id.editText_addNewAddress_name)).setText("Site Store");
        ((EditText) form.findViewById(R.id.editText_addNewAddress_addressLine_1)).setText("Industrial Area 2");
        // Position 3 of the provinces is Eastern Province, which the row later shows together with
        // Dammam.
        chooseCity(form, R.id.spinner_addNewAddress_selectState, 3, R.id.spinner_addNewAddress_selectCity, "Dammam");
        ((EditText) form.findViewById(R.id.editText_addNewAddress_poBox)).setText("31952");
        ((EditText) form.findViewById(R.id.editText_addNewAddress_mobileNumber)).setText("501234568");
        ((EditText) form.findViewById(R.id.editText_addNewAddress_alternativeNumber)).setText("501234569");
        click(form, R.id.button_addNewAddress);
        waitForToast("Address saved");
        assertTrue(form.isFinishing());

        // No result is handed back to the checkout here, yet the reopened sheet lists the new
        // address second, after Head Office.
        sheet = addressSheet(co, 1);
        RecyclerView addresses = list(sheet, R.id.recyclerView_checkoutBottom_addresses);
        assertEquals(2, addresses.getAdapter().getItemCount());
        assertEquals("Site Store", text(row(addresses, 1), R.id.textView_itemCheckoutSavedAddress_name));
        row(addresses, 1).performClick();
        waitFor("new address on row", () -> rowText(co, 1, R.id.textView_itemCheckoutCart_deliveryAddress)
                .equals("Site Store, Industrial Area 2, Dammam, Eastern Province"));
        // A pick for the second row leaves the first row's address as it was.
        assertEquals("Head Office, 12 King Fahd Road, Riyadh, Riyadh Region", rowText(co, 0, R.id.textView_itemCheckoutCart_deliveryAddress));
    }

    @Test
    public void choosesShippingAndInspectionWithConfirmations() throws InterruptedException {
        cartWith("101");
        CheckoutActivity co = openCheckout();
        // Before any choice the pickup button reads add_shipping.
        assertEquals(co.getString(R.string.add_shipping), rowText(co, 0, R.id.button_itemCheckoutCart_changePickup));

        BottomSheetDialog sheet = shippingSheet(co, 0);
        View root = sheet.getWindow().getDecorView();
        RecyclerView options = list(sheet, R.id.recyclerView_checkoutBottom_shipping_option);
        assertEquals(3, options.getAdapter().getItemCount());
        // The sheet offers three options and names the product's pickup place.
        assertEquals("S-1001 warehouse, Riyadh", text(root, R.id.textview_pickup_location));

        // the info icon explains the inspection fee
        tap(root, R.id.info_physical_inspection);
        // The tip is a PopupWindow taken from the application's shadow; the first child of its
        // content holds the explanation.
        PopupWindow tip = shadowOf(co.getApplication()).getLatestPopupWindow();
        assertTrue(tip != null && tip.isShowing());
        assertTrue(((TextView) ((android.view.ViewGroup) tip.getContentView()).getChildAt(0)).getText().toString()
                .startsWith("Verification is chargeable"));
        tip.dismiss();

        // ticking the inspection box warns; Cancel unticks it, Ok keeps it
        CheckBox inspection = root.findViewById(R.id.checkBox_checkout_verification);
        inspection.performClick();
        // Ticking the box raises a Sweetalert warning first, and the box stays ticked only when
        // the warning is confirmed with Ok.
        Sweetalert warning = (Sweetalert) latestDialog();
        clickText(warning.getWindow().getDecorView(), "Cancel");
        assertFalse(inspection.isChecked());
        inspection.performClick();
        clickText(latestDialog().getWindow().getDecorView(), "Ok");
        assertTrue(inspection.isChecked());

        // "Buyer pickup" asks for confirmation naming the pickup place
        row(options, 0).performClick();
        // Choosing Buyer pickup at position 0 raises a second Sweetalert, which Ok dismisses; the
        // choice reaches the row only when Done is tapped.
        Dialog confirm = latestDialog();
        assertTrue(confirm instanceof Sweetalert);
        clickText(confirm.getWindow().getDecorView(), "Ok");
        assertFalse(confirm.isShowing());
        tap(root, R.id.tv_done_btn);
        waitFor("pickup on row", () -> rowText(co, 0, R.id.textView_itemCheckoutCart_shipping_type).equals("Buyer pickup"));
        assertEquals(View.VISIBLE, row(co, PRODUCTS, 0).findViewById(R.id.view_itemCheckoutCart_pickup).getVisibility());
        assertEquals("S-1001 warehouse, Riyadh", rowText(co, 0, R.id.textView_itemCheckoutCart_pickup_location));
        assertEquals(View.VISIBLE, row(co, PRODUCTS, 0).findViewById(R.id.textView_itemCheckoutCart_verify_cost).getVisibility());
        // With pickup and inspection chosen, the row shows the 60.00 inspection fee and the totals
        // carry it as the verification amount.
        assertEquals("Physical Inspection fees : 60.00", rowText(co, 0, R.id.textView_itemCheckoutCart_verify_cost));
        assertEquals("60.00 SAR", shown(co, R.id.textView_checkout_verificationAmount));

        // switch to standard delivery without inspection: costs on the row and in the totals
        sheet = shippingSheet(co, 0);
        root = sheet.getWindow().getDecorView();
        // the box opens with the saved inspection, unticked here
        CheckBox saved = root.findViewById(R.id.checkBox_checkout_verification);
        // The reopened sheet restores the inspection saved with Done above, so one click unticks
        // it.
        assertTrue(saved.isChecked());
        saved.performClick();
        row(list(sheet, R.id.recyclerView_checkoutBottom_shipping_option), 1).performClick();
        tap(root, R.id.tv_done_btn);
        // Position 1 is standard road delivery, so the row shows shipping 40 and a service charge
        // of 15.00; with inspection off the fee line disappears and the verification total drops
        // to 0.00.
        waitFor("delivery cost on row", () -> rowText(co, 0, R.id.textView_itemCheckoutCart_shipping_cost).equals("Shipping Cost : 40"));
        assertEquals("Standard delivery-Road freight", rowText(co, 0, R.id.textView_itemCheckoutCart_shipping_type));
        assertEquals("Service Charge : 15.00", rowText(co, 0, R.id.textView_itemCheckoutCart_Service_Charge));
        assertEquals(View.GONE, row(co, PRODUCTS, 0).findViewById(R.id.textView_itemCheckoutCart_verify_cost).getVisibility());
        assertEquals("0.00 SAR", shown(co, R.id.textView_checkout_verificationAmount));
        JsonObject shipping = serverCheckout().getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("shipping");
        // On the server, position 1 is saved as shipping_opt_id 2 and the unticked box as
        // verify_request 0.
        assertEquals("2", shipping.get("shipping_opt_id").getAsString());
        assertEquals("0", shipping.get("verify_request").getAsString());

        // a pick left in a sheet closed without Done is not sent by the next sheet's Done
        BottomSheetDialog left = shippingSheet(co, 0);
        row(list(left, R.id.recyclerView_checkoutBottom_shipping_option), 2).performClick();
        // cancel closes the sheet without Done, so the pick of position 2 has to be dropped rather
        // than carried into the next sheet.
        left.cancel();
        BottomSheetDialog next = shippingSheet(co, 0);
        tap(next.getWindow().getDecorView(), R.id.tv_done_btn);
        waitFor("sheet closed", () -> !next.isShowing());
        // Gives any update sent by this Done real time to reach the server before it is read;
        // without the pause a late request could land after the check, and the assertion would
        // prove nothing.
        Thread.sleep(300);
        shipping = serverCheckout().getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("shipping");
        // The option is still 2: neither the cancelled pick nor the empty Done changed it.
        assertEquals("2", shipping.get("shipping_opt_id").getAsString());
    }

    @Test
    public void mandatoryInspectionIsLockedOn() {
        cartWith("103");
        CheckoutActivity co = openCheckout();
        BottomSheetDialog sheet = shippingSheet(co, 0);
        CheckBox inspection = sheet.findViewById(R.id.checkBox_checkout_verification);
        // For product 103 the box opens ticked and disabled, and no warning dialog comes up for
        // it.
        assertTrue(inspection.isChecked());
        assertFalse(inspection.isEnabled());
        assertFalse(latestDialog() instanceof Sweetalert);
    }

    @Test
    public void appliesAndRemovesCouponWithTotalsRedrawn() {
        cartWith("102");
        // The address and shipping option 2 are set on the server first, so the totals include
        // delivery as soon as the screen loads.
        prepare("102", saveAddress("Head+Office"), "2");
        CheckoutActivity co = openCheckout();
        // 120 + delivery 40 + service 5 = 165, VAT 15 %
        assertEquals("120.00 SAR", shown(co, R.id.textView_checkout_subTotal));
        assertEquals("40.00 SAR", shown(co, R.id.textView_checkout_shipping_cost));
        assertEquals("5.00 SAR", shown(co, R.id.textView_checkout_service_fee));
        // 24.75 is 15 % of 165, and 165 + 24.75 gives the 189.75 total.
        assertEquals("24.75 SAR", shown(co, R.id.textView_checkout_vat));
        assertEquals("VAT (15%)", shown(co, R.id.tv_vat_percent));
        assertEquals("Not Applied", shown(co, R.id.textView_checkout_discount));
        assertEquals("189.75 SAR", shown(co, R.id.textView_checkout_totalAmount));
        // One product plus the coupon row, which is row 1.
        assertEquals(2, rows(co, PRODUCTS));

        View coupon = row(co, PRODUCTS, 1);
        tap(coupon, R.id.button_itemCheckout_apply);
        // Applying with an empty field gives only this toast.
        waitForToast("Please enter valid coupon code");
        ((EditText) coupon.findViewById(R.id.editText_itemCheckout_applyCode)).setText("NOPE");
        tap(coupon, R.id.button_itemCheckout_apply);
        // A rejected code shows its message in the row's result view; the close button then
        // returns the row to the code field for the next try.
        waitFor("failed coupon", () -> rowText(co, 1, R.id.textView_applyCoupon_result).equals("Invalid coupon code"));
        assertEquals(View.VISIBLE, row(co, PRODUCTS, 1).findViewById(R.id.view_applyCoupon_result).getVisibility());
        // Row 1 is looked up again after each tap, because a redraw can bind the coupon row to a
        // different view than the one held in coupon.
        tap(row(co, PRODUCTS, 1), R.id.imageButton_applyCoupon_close);
        ((EditText) row(co, PRODUCTS, 1).findViewById(R.id.editText_itemCheckout_applyCode)).setText("SUMMER15");
        tap(row(co, PRODUCTS, 1), R.id.button_itemCheckout_apply);
        waitFor("expired coupon", () -> rowText(co, 1, R.id.textView_applyCoupon_result).equals("This coupon has expired"));
        // An expired coupon leaves the total unchanged.
        assertEquals("189.75 SAR", shown(co, R.id.textView_checkout_totalAmount));

        tap(row(co, PRODUCTS, 1), R.id.imageButton_applyCoupon_close);
        ((EditText) row(co, PRODUCTS, 1).findViewById(R.id.editText_itemCheckout_applyCode)).setText("welcome10");
        // The code is accepted in lower case.
        tap(row(co, PRODUCTS, 1), R.id.button_itemCheckout_apply);
        waitForToast("Coupon Applied");
        // 10 % of 120 off before fees and VAT: (165 - 12) * 1.15
        assertEquals("Received a 10% discount", rowText(co, 1, R.id.textView_applyCoupon_result));
        assertEquals("12.00", shown(co, R.id.textView_checkout_discount));
        // A discount of 12 leaves 153 before VAT; 15 % of 153 is 22.95, and 153 + 22.95 gives
        // 175.95, the same grand_total the server computes.
        assertEquals("175.95 SAR", shown(co, R.id.textView_checkout_totalAmount));
        assertEquals("175.95", serverCheckout().get("grand_total").getAsString());

        tap(row(co, PRODUCTS, 1), R.id.imageButton_applyCoupon_close);
        // Closing an applied coupon asks for confirmation; the positive button removes it, and the
        // totals fall back to 189.75.
        press(DialogInterface.BUTTON_POSITIVE);
        waitForToast("Coupon Removed");
        assertEquals("Not Applied", shown(co, R.id.textView_checkout_discount));
        assertEquals("189.75 SAR", shown(co, R.id.textView_checkout_totalAmount));
        assertEquals(View.VISIBLE, row(co, PRODUCTS, 1).findViewById(R.id.view_applyCoupon_apply).getVisibility());
        // The server reports the removal with this text in coupon_code.
        assertEquals("Not Applied any Coupon", serverCheckout().get("coupon_code").getAsString());
    }

    @Test
    public void editsBillingAddressAndShowsIt() {
        cartWith("102");
        CheckoutActivity co = openCheckout();
        // Before any edit, the billing name is the company's own.
        assertEquals("Acme Trading", shown(co, R.id.textView_checkout_billingAddressName));
        click(co, R.id.button_checkout_changeBillingAddress);
        Intent edit = shadowOf(co).getNextStartedActivity();
        assertEquals(EditBillingAddressActivity.class.getName(), edit.getComponent().getClassName());
        EditBillingAddressActivity form = follow(edit);
        waitFor("states", () -> ((Spinner) form.findViewById(R.id.spinner_billingAddress_selectState)).getCount() > 1);
        ((EditText) form.findViewById(R.id.editText_billingAddress_name)).setText("Acme Trading Branch");
        ((EditText) form.findViewById(R.id.editText_billingAddress_addressLine_1)).setText("Corniche Road 5");
        ((EditText) form.findViewById(R.id.editText_billingAddress_email)).setText("billing@acme.example");
        // Position 2 of the billing form's provinces is Makkah Region, which the description later
        // shows together with Jeddah.
        chooseCity(form, R.id.spinner_billingAddress_selectState, 2, R.id.spinner_billingAddress_selectCity, "Jeddah");
        ((EditText) form.findViewById(R.id.editText_billingAddress_poBox)).setText("21577");
        click(form, R.id.button_billingAddress_update);
        waitForToast("Billing address updated");
        assertTrue(form.isFinishing());

        // The result is handed back as RESULT_OK with the form's intent, and the screen shows the
        // new address from it right away, before anything is read from the server.
        shadowOf(co).receiveResult(edit, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals("Acme Trading Branch", shown(co, R.id.textView_checkout_billingAddressName));
        String desc = shown(co, R.id.textView_checkout_billingAddressDesc);
        assertTrue(desc, desc.startsWith("Corniche Road 5\nJeddah\nZip Code 21577\nMakkah Region, Saudi Arabia\nbilling@acme.example"));
        assertEquals("Jeddah", serverCheckout().getAsJsonObject("billing_address").get("city").getAsString());
    }

    @Test
    public void placingChecksAddressShippingAndStockFirst() {
        cartWith("102", "101");
        String address = saveAddress("Head+Office");
        CheckoutActivity co = openCheckout();
        click(co, R.id.button_checkout_placeOrder);
        // Rows follow the cart order, so Ball Valve 1 inch (102) is checked first and named as
        // missing its address.
        waitForToast("Please add your delivery address option for the product Ball Valve 1 inch");
        // Both products get an address on the server without the screen knowing, but only 102 gets
        // a shipping option.
        post("checkout/update", "cart_id=" + SessionController.getCartId() + "&product_id=102&address_id=" + address + "&shipping_opt_id=2");
        post("checkout/update", "cart_id=" + SessionController.getCartId() + "&product_id=101&address_id=" + address);
        // the screen's own data counts: nothing refreshed yet
        click(co, R.id.button_checkout_placeOrder);
        // The same toast shows that placing an order checks the screen's loaded data, not the
        // server's.
        waitForToast("Please add your delivery address option for the product Ball Valve 1 inch");

        // after a redraw the missing option of the second line is named
        BottomSheetDialog sheet = addressSheet(co, 0);
        row(list(sheet, R.id.recyclerView_checkoutBottom_addresses), 0).performClick();
        // Picking an address redraws the screen from the server; row 1's button turning to
        // change_address shows that the server-side address has reached the screen.
        waitFor("redrawn", () -> rowText(co, 1, R.id.button_itemCheckoutCart_changeAddress).equals(co.getString(R.string.change_address)));
        click(co, R.id.button_checkout_placeOrder);
        // With both addresses known, the first gap left is row 1's missing shipping option, and no
        // order is created.
        waitForToast("Please add your shipping option for the product Gate Valve 2 inch");
        assertTrue(server.orders(email).isEmpty());

        // sold out while checking out: the row says so and placing ends the screen for a cart refresh
        server.setStock("101", 0);
        sheet = shippingSheet(co, 1);
        // Choosing a shipping option for 101 after its stock went to 0 makes the redrawn row show
        // it as out of stock.
        row(list(sheet, R.id.recyclerView_checkoutBottom_shipping_option), 2).performClick();
        tap(sheet.getWindow().getDecorView(), R.id.tv_done_btn);
        waitFor("out of stock on row", () -> row(co, PRODUCTS, 1).findViewById(R.id.textView_itemCheckoutCart_out_of_stock).getVisibility() == View.VISIBLE);
        click(co, R.id.button_checkout_placeOrder);
        // Placing now raises a Sweetalert instead of creating an order; Ok finishes the screen and
        // turns on the session's refresh mode.
        Dialog alert = latestDialog();
        assertTrue(alert instanceof Sweetalert);
        clickText(alert.getWindow().getDecorView(), "Ok");
        assertTrue(co.isFinishing());
        assertTrue(SessionController.getRefreshMode());
        assertTrue(server.orders(email).isEmpty());
    }
}
