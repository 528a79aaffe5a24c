/*
 * Tests the search screen opened from Home's search menu item. A typed keyword fills the results
 * list, and picking a result opens the product detail with that product's id. A keyword with no
 * match shows the no-result state, and a search made while the server is down shows the error
 * view, whose retry runs the search again.
 */
package com.misania.emetwafar.features.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.features.Catalogue;
import com.misania.emetwafar.features.home.HomeActivity;
import com.misania.emetwafar.features.productview.ProductDetailActivity;

import org.junit.Test;

/** Search from Home's Products tab: results, "no result", a failed search retried, tap → detail. */
public class SearchableActivityTest extends Catalogue {

    @Test
    public void keywordFindsProductsAndOpensOne() {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_search);
        SearchableActivity search = follow(waitForStarted(home, SearchableActivity.class));
        EditText box = search.findViewById(R.id.editText_searchProduct);
        ListView results = search.findViewById(R.id.listView_search);

        box.setText("pump");
        // No submit is needed; the search runs as the text changes.
        waitFor("five pumps", () -> results.getAdapter().getCount() == 5);
        assertEquals("Gear Pump 1.1 kW", results.getAdapter().getItem(0).toString());
        assertNull(errorTitle(search));
        // Position 3 of the pump results is product 201, the id the detail intent must carry.
        results.performItemClick(null, 3, 3);
        Intent detail = waitForStarted(search, ProductDetailActivity.class);
        assertEquals("201", detail.getStringExtra("product_id_tag"));

        box.setText("zzz");
        waitFor("no result", () -> "Sorry,No Result found!".equals(errorTitle(search)));
        // A search with no match empties the list instead of leaving the earlier pumps.
        assertEquals(0, results.getAdapter().getCount());
    }

    @Test
    public void failedSearchOffersRetry() {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_search);
        SearchableActivity search = follow(waitForStarted(home, SearchableActivity.class));
        serverDown(true);
        ((EditText) search.findViewById(R.id.editText_searchProduct)).setText("valve");
        waitFor("error", () -> string(R.string.error_try_again).equals(errorTitle(search)));
        serverDown(false);
        // The retry button is searched for in the whole window.
        retry(search.getWindow().getDecorView());
        ListView results = search.findViewById(R.id.listView_search);
        waitFor("five valves", () -> results.getAdapter().getCount() == 5);
    }
}
