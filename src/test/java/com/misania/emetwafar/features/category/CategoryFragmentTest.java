/*
 * Checks Home's categories strip and the See all screen against the test server's three home
 * categories. Tapping a title or a card starts ProductFilterActivity for that category, and a
 * failed category load shows a retry text that reloads the strip once the server is back.
 */
package com.misania.emetwafar.features.category;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.features.Catalogue;
import com.misania.emetwafar.features.home.HomeActivity;
import com.misania.emetwafar.features.productview.ProductFilterActivity;
import com.misania.emetwafar.model.Category;

import org.junit.Test;

/** The categories strip on Home, "See all" and a category's product list. */
public class CategoryFragmentTest extends Catalogue {

    @Test
    public void stripAndSeeAllOpenACategorysProducts() {
        HomeActivity home = home();
        RecyclerView strip = home.findViewById(R.id.recyclerView_category_home);
        // The strip shows exactly three titles; the third, Electrical, is passed on with category
        // id 3 in the category_tag extra.
        waitFor("three titles", () -> rows(strip) == 3);
        assertEquals("Electrical", text(row(strip, 2), R.id.textView_itemHomeCate));
        tap(row(strip, 2), 0);
        assertEquals("3", ((Category) waitForStarted(home, ProductFilterActivity.class).getSerializableExtra("category_tag")).getCategoryId());

        tap(home.findViewById(R.id.button_category_seeAll), 0);
        AllCategoryActivity all = follow(waitForStarted(home, AllCategoryActivity.class));
        RecyclerView cards = list(all);
        // waitRows counts a footer, so this waits for five rows: four category cards and the
        // footer.
        waitRows(cards, 4);
        View safety = row(cards, 3);
        assertEquals("Safety Equipment", text(safety, R.id.textView_itemCategory));
        tap(safety, 0);
        Intent open = waitForStarted(all, ProductFilterActivity.class);
        ProductFilterActivity products = follow(open);
        // The filter screen titles itself with the category name and lists at least five products,
        // with Full Body Harness first.
        assertEquals("Safety Equipment", products.getTitle().toString());
        waitRows(list(products), 5);
        assertEquals("Full Body Harness", text(row(list(products), 0), R.id.textView_itemProduct_name));
    }

    @Test
    public void failedCategoriesShowTextThatRetries() {
        signUpTrialCompany(EMAIL);
        // The app points at the closed port before launch, so Home's first category request fails
        // and the strip's error text appears instead.
        serverDown(true);
        HomeActivity home = launch(HomeActivity.class);
        TextView error = home.findViewById(R.id.textView_category_homeError);
        waitFor("error text", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(string(R.string.error_try_again), error.getText().toString());
        serverDown(false);
        // With the server back, tapping the error text itself reloads the categories.
        tap(error, 0);
        RecyclerView strip = home.findViewById(R.id.recyclerView_category_home);
        waitFor("titles", () -> strip.getVisibility() == View.VISIBLE && rows(strip) == 3);
    }
}
