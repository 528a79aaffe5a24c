package com.misania.emetwafar.features.productview.product2;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.features.Catalogue;
import com.misania.emetwafar.features.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The "All products" tab pages through ProductDataSource until a page comes back empty. */
public class ProductList2FragmentTest extends Catalogue {

    @Test
    public void allProductsTabPagesUntilAnEmptyPage() {
        HomeActivity home = home();
        tapTab(home, R.id.navigation_products2);
        RecyclerView products = list(tab(home).requireView());
        waitFor("20 products", () -> rows(products) >= 20);
        waitFor("page 2 asked", () -> requests("count=25&page_no=2").size() == 1);
        waitFor("page 2 ended", () -> rows(products) == 20);   // its loading row gone
        List<String> pages = requests("api/products/?count=25");
        assertEquals(pages.toString(), 2, pages.size());                  // page 2 came back empty: paging ended
        assertEquals(pages.get(0).replace("page_no=1", "page_no=2"), pages.get(1));   // same page size

        tap(row(products, 2), 0);                      // the cards show images; a tap names the product
        assertEquals("product is  Check Valve 3 inch", ShadowToast.getTextOfLatestToast());
        tap(row(products, 19), 0);
        assertEquals("product is  Safety Boots Size 42", ShadowToast.getTextOfLatestToast());
    }
}
