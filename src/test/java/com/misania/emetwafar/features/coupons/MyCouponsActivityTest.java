/*
 * Drives the My coupons screen, opened from Home's drawer, for a newly signed-up trial company
 * whose list holds three coupons. The code helper reads a row's coupon number. The test copies one
 * code to the clipboard, cancels and then confirms a removal through the AlertDialog, and
 * swipe-refreshes to show that the server kept the deletion.
 */
package com.misania.emetwafar.features.coupons;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.features.Catalogue;
import com.misania.emetwafar.features.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My coupons from the drawer: list, copy a code, remove with confirmation. */
public class MyCouponsActivityTest extends Catalogue {

    /**
     * row is the inherited helper that returns the view at a list position; this reads that row's
     * coupon number text.
     */
    private static String code(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.textView_itemMyCoupon_no)).getText().toString();
    }

    @Test
    public void listCopyAndRemoveCoupons() {
        signUpTrialCompany("coupons@acme.example");
        HomeActivity home = launch(HomeActivity.class);
        click(home, R.id.button_nav_myCoupons);
        MyCouponsActivity coupons = follow(waitForStarted(home, MyCouponsActivity.class));
        RecyclerView list = coupons.findViewById(R.id.recyclerView_layout_list);
        // The list loads asynchronously, so the test polls until all rows are bound.
        waitFor("coupons", () -> list.getAdapter().getItemCount() == 4);   // three coupons and the footer
        assertEquals("WELCOME10", code(list, 0));
        assertEquals("BULK5", code(list, 1));

        row(list, 1).findViewById(R.id.button_itemMyCoupon_copy).performClick();
        waitForToast("Coupon copied");
        ClipboardManager clipboard = (ClipboardManager) coupons.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("BULK5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row(list, 0).findViewById(R.id.button_itemMyCoupon_remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Draining the main looper lets any work posted by the cancel button run, so the unchanged
        // count of 4 proves nothing was removed.
        shadowOf(getMainLooper()).idle();
        assertEquals(4, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.button_itemMyCoupon_remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Coupon removed");
        // One coupon fewer leaves three rows including the footer, and BULK5 moves up to position
        // 0.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("BULK5", code(list, 0));
        coupons.onRefresh();                                                // swipe: the server kept the removal
        // Refreshing has stopped once the reload has come back, so the count read next comes from
        // the server.
        waitFor("reloaded", () -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout)
                coupons.findViewById(R.id.swipeRefreshLayout_layout_list)).isRefreshing());
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
