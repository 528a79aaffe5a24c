/*
 * Tests Home's product grid fragment: paging by scrolling to the footer until no more comes, pull
 * to refresh, an offline refresh served from earlier pages, a failed first load with retry, and a
 * wish heart that goes back when its request fails. gridFragment reaches the fragment in
 * product_container through its OnRefreshListener, so the tests call onRefresh directly instead of
 * swiping.
 */
package com.misania.emetwafar.features.productview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.misania.emetwafar.R;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.features.Catalogue;
import com.misania.emetwafar.features.home.HomeActivity;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/** The all-products grid on Home: paging to the end, pull to refresh, error states, offline cache. */
public class ProductListFragmentTest extends Catalogue {

    private static SwipeRefreshLayout.OnRefreshListener gridFragment(HomeActivity home) {
        return (SwipeRefreshLayout.OnRefreshListener) home.getSupportFragmentManager().findFragmentById(R.id.product_container);
    }

    @Test
    public void pagesToTheEndRefreshesAndKeepsAnOfflineCopy() {
        HomeActivity home = home();
        RecyclerView grid = grid(home);
        waitRows(grid, 14);
        // Index 14 is the footer row after the 14 products of page 1.
        row(grid, 14);                          // scrolled to the footer: page 2 comes
        waitRows(grid, 20);
        row(grid, 20);                          // at the end: nothing more comes, the loader goes away
        waitFor("loader hidden", () -> row(grid, 20).findViewById(R.id.loadProgress).getVisibility() == View.GONE);
        // 20 products plus the footer make 21 rows.
        assertEquals(21, rows(grid));
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 20; i++) names.add(text(row(grid, i), R.id.textView_itemProduct_name));
        // Twenty distinct names show that page 2 did not repeat page 1.
        assertEquals(20, names.size());
        RvProductAdapter adapter = (RvProductAdapter) grid.getAdapter();   // a row in stock, reused for the out-of-stock valve
        RecyclerView.ViewHolder reused = adapter.createViewHolder(grid, adapter.getItemViewType(0));
        adapter.bindViewHolder(reused, 0);
        assertFalse(text(reused.itemView, R.id.textView_itemProduct_stock).isEmpty());
        adapter.bindViewHolder(reused, 3);
        // Binding the reused holder to the out-of-stock product clears the stock text instead of
        // leaving the one from row 0.
        assertEquals("", text(reused.itemView, R.id.textView_itemProduct_stock));

        SwipeRefreshLayout pull = home.findViewById(R.id.swipeRefreshLayout_layout_list);
        gridFragment(home).onRefresh();
        // A refresh starts again from the first page of 14.
        waitRows(grid, 14);
        waitFor("spinner stops", () -> !pull.isRefreshing());

        offline(true);                           // the offline refresh shows the cached pages
        gridFragment(home).onRefresh();
        // Checked with no wait, so the offline refresh fills the grid and stops the spinner at
        // once.
        assertTrue(rows(grid) >= 15);
        assertEquals(false, pull.isRefreshing());
        assertNull(errorTitle(home));
        // The network is switched back on before the test ends.
        offline(false);
    }

    @Test
    public void failedFirstPageShowsRetryThatLoads() {
        // Home is launched directly rather than through home(), so the server can be down before
        // the first page is asked for.
        signUpTrialCompany(EMAIL);
        serverDown(true);
        HomeActivity home = launch(HomeActivity.class);
        // The error view and its retry live in the fragment's own view.
        View tab = home.getSupportFragmentManager().findFragmentById(R.id.product_container).requireView();
        waitFor("error view", () -> string(R.string.error_try_again).equals(errorTitle(tab)));
        serverDown(false);
        retry(tab);
        RecyclerView grid = grid(home);
        waitRows(grid, 14);
        assertNull(errorTitle(tab));

        serverDown(true);                        // a heart that gets no answer goes back
        View heart = row(grid, 0).findViewById(R.id.imageButton_itemProduct_wish);
        tap(heart, 0);
        waitForToast(string(R.string.error_try_again));
        // A failed heart request shows the error toast and leaves the heart unselected.
        assertFalse(row(grid, 0).findViewById(R.id.imageButton_itemProduct_wish).isSelected());
        serverDown(false);
        tap(row(grid, 0), R.id.imageButton_itemProduct_wish);
        waitForToast("Added to wish list");
        assertTrue(row(grid, 0).findViewById(R.id.imageButton_itemProduct_wish).isSelected());
        // Only the successful tap counts toward the session's wish total.
        assertEquals(1, SessionController.getWishQuantity());
    }
}
