package com.misania.emetwafar.features.mycart;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.AppTest;
import com.misania.emetwafar.R;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.features.checkout.CheckoutActivity;
import com.telr.mobile.sdk.activty.WebviewActivity;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the cart, checkout and payment tests: a trial company with a cart filled as the app fills it. */
public abstract class CartFlow extends AppTest {
    protected String email = "buyer@acme.example";

    @After
    public void resetPayments() {
        WebviewActivity.approveForTests = false;
    }

    /** Trial company whose session cart (cart/generate, as HomeActivity stores it) holds these products, one of each. */
    protected void cartWith(String... productIds) {
        signUpTrialCompany(email);
        String cartId = post("cart/generate", "").getAsJsonObject("data").get("cart_id").getAsString();
        SessionController.setCartId(cartId);
        for (String id : productIds) post("cart/add", "cart_id=" + cartId + "&product_id=" + id + "&quantity=1");
    }

    /** A delivery address saved as the address screen saves it; returns its id. */
    protected String saveAddress(String name) {
        return post("addresses", "name=" + name + "&address1=12+King+Fahd+Road&state=1&city=1&country=191&zipcode=11564&mobile=501234567")
                .getAsJsonObject("data").get("address_id").getAsString();
    }

    /** The cart screen's "Proceed to checkout", then the checkout screen it starts. */
    protected CheckoutActivity openCheckout() {
        MyCartActivity cart = launch(MyCartActivity.class);
        waitFor("cart rows", () -> rows(cart, R.id.recyclerView_myCart) > 1);
        click(cart, R.id.button_myCart_proceed);
        return follow(waitForStarted(cart, CheckoutActivity.class));
    }

    protected static int rows(Activity activity, int recyclerId) {
        RecyclerView rv = activity.findViewById(recyclerId);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The laid-out view of a RecyclerView row. */
    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    protected static View row(Activity activity, int recyclerId, int position) {
        return row((RecyclerView) activity.findViewById(recyclerId), position);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void tap(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    /** Presses an AlertDialog's button (DialogInterface.BUTTON_POSITIVE / NEGATIVE). */
    protected static void press(int which) {
        ((androidx.appcompat.app.AlertDialog) latestDialog()).getButton(which).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the view under root that shows this text (Sweetalert buttons have no ids). */
    protected static void clickText(View root, String label) {
        View view = find(root, label);
        assertNotNull(label, view);
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static boolean showsText(View root, String label) {
        return find(root, label) != null;
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
