/*
 * Opens the filter screen from the valves category with a long press, picks a price limit, a
 * discount and two offers, then checks both the result intent and the request the category sends
 * afterwards. drag builds a touch gesture by hand; the seek bar is measured and laid out first so
 * that pixel positions map onto prices. Robolectric does not deliver activity results by itself,
 * so the result is handed to the valves screen explicitly before the list and the recorded request
 * are checked.
 */
package com.misania.emetwafar.features.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.misania.emetwafar.R;
import com.misania.emetwafar.features.Catalogue;
import com.misania.emetwafar.features.productview.ProductFilterActivity;

import org.junit.Test;

import java.util.List;

/** A long press on a category's Filter button opens the price / discount / offer filter; its choices filter the list. */
public class FilterActivityTest extends Catalogue {

    /**
     * Sends down, move and up at y 10, 50 ms apart, all sharing the same down time t; x values are
     * pixels within the bar.
     */
    private static void drag(View bar, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void priceRangeFromTheFilterScreenNarrowsTheList() {
        ProductFilterActivity valves = valves(home());
        assertTrue(valves.findViewById(R.id.button_productFilter_filter).performLongClick());
        Intent start = waitForStarted(valves, FilterActivity.class);
        FilterActivity filter = follow(start);
        assertEquals("0 SAR", text(filter, R.id.textView_filter_minPrice));
        assertEquals("100000 SAR", text(filter, R.id.textView_filter_maxPrice));

        CrystalRangeSeekbar bar = filter.findViewById(R.id.rangeSeekbar_filter_priceRange);
        // An unmeasured view has zero width, so touches could not select values; a fixed 10000 px
        // width gives the drag room across the 0 to 100000 SAR range.
        bar.measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        bar.layout(0, 0, 10000, bar.getMeasuredHeight());
        drag(bar, 10000, 80);                      // the upper thumb down to a few hundred SAR
        int max = bar.getSelectedMaxValue().intValue();
        assertEquals(max + " SAR", text(filter, R.id.textView_filter_maxPrice));
        // The exact price depends on the bar's geometry, so only a range is checked, with max as
        // the failure message; the expected list below branches on it.
        assertTrue(String.valueOf(max), max > 120 && max < 1350);
        RecyclerView discounts = filter.findViewById(R.id.recyclerView_filter_discounts);
        // The second discount row; the discount_tag of "10" in the result shows the value it
        // carries.
        tap(row(discounts, 1), 0);
        assertTrue(row(discounts, 1).isSelected());
        // The selected row's text colour must differ from an unselected one.
        assertNotEquals("the chosen discount shows", ((TextView) row(discounts, 0)).getCurrentTextColor(), ((TextView) row(discounts, 1)).getCurrentTextColor());
        RecyclerView offers = filter.findViewById(R.id.recyclerView_filter_offer);
        tap(row(offers, 0), 0);                    // "Buy more,Save more"
        tap(row(offers, 2), 0);                    // "Special Price"

        tap(filter.findViewById(R.id.button_filter_apply), 0);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals("10", result.getStringExtra("discount_tag"));
        assertEquals(List.of("Buy more,Save more", "Special Price"), result.getStringArrayListExtra("offers_tag"));
        // Without this hand-off the valves screen would never see the filter's choices.
        shadowOf(valves).receiveResult(start, Activity.RESULT_OK, result);
        // Of the valves with either offer, Ball Valve (120) has no discount: Gate Valve (399, 11% off) alone
        List<String> expected = max >= 399 ? List.of("Gate Valve 2 inch") : List.of();
        waitFor("valves up to " + max, () -> expected.equals(names(valves)));
        // Exactly one request carries this price_to, and it also sends price_from=0 and
        // discount=10.
        List<String> sent = requests("price_to=" + max);
        assertTrue(sent.size() == 1 && sent.get(0).contains("price_from=0") && sent.get(0).contains("discount=10"));
    }
}
