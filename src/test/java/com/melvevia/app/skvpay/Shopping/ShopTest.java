/*
 * Robolectric tests for the shopping screens, driven through clicks from ShopDashboardActivity,
 * which @Before opens after signing in. The helpers are used in a fixed pattern: a click is
 * followed by settle, which waits for the latest dialog to close, and then by list, which lays out
 * a RecyclerView so row can fetch a bound row. A screen started by a click is checked and built
 * from its Intent by open. The tests cover category browsing, how the home sections are laid out
 * by size, cart quantity changes and removals checked against the server's data, and switching
 * product variants through filter rows, including after rows are recycled by scrolling.
 */
package com.melvevia.app.skvpay.Shopping;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.melvevia.app.skvpay.Api.Object.MenuLevel2;
import com.melvevia.app.skvpay.R;
import com.melvevia.app.skvpay.Shopping.Activity.*;
import com.melvevia.app.skvpay.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Built again for each test in openShop.
     */
    ShopDashboardActivity shop;

    @Before
    public void openShop() throws Exception {
        TestApp.signIn("9000000001", "retailer@1");
        shop = Robolectric.buildActivity(ShopDashboardActivity.class).setup().get();
        // The dashboard's own calls must finish before a test reads its sections.
        settle();
    }

    /* waits until the reply of the last call was handled (its loader dismissed) */
    static void settle() throws Exception {
        // This relies on a call having shown a dialog; if none was ever shown, getLatestDialog
        // gives null and this throws, and if no new call started, it returns at once.
        TestApp.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static RecyclerView list(View parent, int id) {
        RecyclerView rv = parent.findViewById(id);
        // The exact 1080x9000 size is tall enough that every row of these short lists is laid out
        // and bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 9000);
        return rv;
    }

    static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // throws for such a row.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /* the screen the last started Intent names, built with that Intent */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the Intent from Robolectric's queue, so each start can be
        // opened only once; with no start queued, the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void categories() throws Exception {
        shop.findViewById(R.id.categoriesBtn).performClick();
        // The click loads the categories first, and the category screen starts only after that
        // reply.
        settle();
        AllCategoryActivity cats = open(shop, AllCategoryActivity.class);
        RecyclerView menus = list(cats.getWindow().getDecorView(), R.id.catRecyclerView);
        assertEquals("Fashion", text(row(menus, 0), R.id.name));
        assertEquals(3, menus.getAdapter().getItemCount());
        RecyclerView subs = list(cats.getWindow().getDecorView(), R.id.subCatRecyclerView);
        assertEquals("Men", text(row(subs, 0), R.id.name));
        // Sub-category row 0 starts expanded with a nested grid of tiles, 3 to a row; row 1 is
        // collapsed.
        RecyclerView tiles = list(row(subs, 0), R.id.subCatRecyclerView);
        assertEquals(VISIBLE, tiles.getVisibility());
        assertEquals(3, ((GridLayoutManager) tiles.getLayoutManager()).getSpanCount());
        assertEquals("Jeans", text(row(tiles, 2), R.id.name));
        assertEquals(GONE, row(subs, 1).findViewById(R.id.subCatRecyclerView).getVisibility());

        row(subs, 1).performClick();
        // A click only changes the bound data, so the list is laid out again before the rows are
        // read.
        list(cats.getWindow().getDecorView(), R.id.subCatRecyclerView);
        // Expanding row 1 collapsed row 0, so only one sub-category is open at a time.
        assertEquals(GONE, row(subs, 0).findViewById(R.id.subCatRecyclerView).getVisibility());
        tiles = list(row(subs, 1), R.id.subCatRecyclerView);
        assertEquals(VISIBLE, tiles.getVisibility());
        row(tiles, 0).performClick();
        ProductListActivity products = open(cats, ProductListActivity.class);
        // A tile passes its MenuLevel2 to the product list as the serializable extra
        // DataMenuLevel2.
        assertEquals("Kurtis", ((MenuLevel2) products.getIntent().getSerializableExtra("DataMenuLevel2")).getSubCategoryName());

        // Choosing another top menu replaces the sub-category list with that menu's entries.
        row(menus, 1).performClick();
        subs = list(cats.getWindow().getDecorView(), R.id.subCatRecyclerView);
        assertEquals("Kitchen", text(row(subs, 0), R.id.name));
        assertEquals(GONE, cats.findViewById(R.id.noDataView).getVisibility());
        row(menus, 2).performClick();
        // Menu 2 has no sub-categories, so the adapter empties and the empty view shows its
        // message.
        assertEquals(0, subs.getAdapter().getItemCount());
        assertEquals(VISIBLE, cats.findViewById(R.id.noDataView).getVisibility());
        assertEquals("Categories not found.", text(cats.getWindow().getDecorView(), R.id.errorMsg));
    }

    @Test
    public void shopHome() throws Exception {
        RecyclerView sections = list(shop.getWindow().getDecorView(), R.id.recyclerView);
        /* span, orientation, products shown, "+" when view all shows, by section size 2, 4, 5, 6, 8 */
        String[] expected = {"1V2", "2V4", "1H5", "3H6", "3H6+"};
        for (int i = 0; i < expected.length; i++) {
            RecyclerView products = row(sections, i).findViewById(R.id.recyclerView);
            // GridLayoutManager extends LinearLayoutManager, so this cast fits both, and a plain
            // linear list counts as span 1.
            LinearLayoutManager lm = (LinearLayoutManager) products.getLayoutManager();
            int span = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
            // For example, "3H6+" is the 8-product section: a horizontal grid with 3 spans, 6
            // laid-out product rows, and view all visible.
            assertEquals(expected[i], span + (lm.getOrientation() == RecyclerView.VERTICAL ? "V" : "H")
                    + products.getChildCount() + (row(sections, i).findViewById(R.id.viewAll).getVisibility() == VISIBLE ? "+" : ""));
        }
        row(sections, 4).findViewById(R.id.viewAll).performClick();
        TrendingProductListActivity all = open(shop, TrendingProductListActivity.class);
        assertEquals("All Products", all.getIntent().getStringExtra("Title"));
        // View all passes all 8 of the section's products, not just the 6 shown.
        assertEquals(8, ((ArrayList<?>) all.getIntent().getSerializableExtra("Trending")).size());

        RecyclerView products = row(sections, 1).findViewById(R.id.recyclerView);
        assertEquals("Ruled Notebook", text(row(products, 0), R.id.name));
        // Prices show the rupee sign and two decimals.
        assertEquals("\u20B9 90.00", text(row(products, 0), R.id.price));
        row(products, 0).performClick();
        ProductDetailsActivity detail = open(shop, ProductDetailsActivity.class);
        assertEquals(3, detail.getIntent().getIntExtra("ProductId", 0));
        // A product click passes both the product id and the detail id of the chosen variant.
        assertEquals(301, detail.getIntent().getIntExtra("ProductDetailId", 0));
    }

    @Test
    public void cart() throws Exception {
        shop.findViewById(R.id.cartBtn).performClick();
        CartDetailActivity cart = open(shop, CartDetailActivity.class);
        // The cart screen loads its lines with its own call, so the test waits only after the
        // screen is built.
        settle();
        RecyclerView lines = list(cart.getWindow().getDecorView(), R.id.recyclerView);
        View shirt = row(lines, 0), mug = row(lines, 1);
        assertEquals("Cotton T-Shirt Red S", text(shirt, R.id.name));
        assertEquals("\u20B9 299.00", text(shirt, R.id.amount));
        TextView mrp = shirt.findViewById(R.id.mrp);
        assertEquals(VISIBLE, mrp.getVisibility());
        // The MRP is shown struck through beside the price; for the mug, which shows no MRP, the
        // discount is a flat amount instead of a percent.
        assertTrue((mrp.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("\u20B9 399.00", mrp.getText().toString());
        assertEquals("25.00% Off", text(shirt, R.id.discount));
        assertEquals(GONE, mug.findViewById(R.id.mrp).getVisibility());
        assertEquals("\u20B9 20.00 Off", text(mug, R.id.discount));

        // At quantity 1 the minus button has no click listener, so performClick returns false.
        assertFalse(mug.findViewById(R.id.minus).performClick());
        mug.findViewById(R.id.plus).performClick();
        settle();
        // This is the server's own array of cart lines for user 1001, and index 1 is the mug;
        // later checks see the server's changes through it.
        JsonArray onServer = TestApp.server().data.getAsJsonObject("carts").getAsJsonArray("1001");
        assertEquals(2, onServer.get(1).getAsJsonObject().get("quantity").getAsInt());
        list(cart.getWindow().getDecorView(), R.id.recyclerView);
        assertEquals("2", text(row(lines, 1), R.id.quantity));
        // Above quantity 1 the minus text turns colorPrimary.
        assertEquals(cart.getResources().getColor(R.color.colorPrimary), ((TextView) row(lines, 1).findViewById(R.id.minus)).getCurrentTextColor());

        row(lines, 0).performClick();
        // A cart line opens the product details for its own detail id.
        assertEquals(101, open(cart, ProductDetailsActivity.class).getIntent().getIntExtra("ProductDetailId", 0));

        row(lines, 0).findViewById(R.id.removeBtn).performClick();
        settle();
        // Removing the shirt shrinks the server's array to one line.
        assertEquals(1, onServer.size());
        list(cart.getWindow().getDecorView(), R.id.recyclerView);
        assertEquals("Ceramic Mug", text(row(lines, 0), R.id.name));
        assertEquals(GONE, cart.findViewById(R.id.noDataView).getVisibility());
        row(lines, 0).findViewById(R.id.removeBtn).performClick();
        settle();
        // Removing the last line empties the adapter and shows the empty view.
        assertEquals(0, lines.getAdapter().getItemCount());
        assertEquals(VISIBLE, cart.findViewById(R.id.noDataView).getVisibility());
    }

    @Test
    public void productFilters() throws Exception {
        RecyclerView sections = list(shop.getWindow().getDecorView(), R.id.recyclerView);
        // The first product of the first section is the red small T-shirt.
        row(row(sections, 0).findViewById(R.id.recyclerView), 0).performClick();
        ProductDetailsActivity detail = open(shop, ProductDetailsActivity.class);
        settle();
        assertEquals("Cotton T-Shirt Red S", text(detail.getWindow().getDecorView(), R.id.name));
        RecyclerView filters = list(detail.getWindow().getDecorView(), R.id.filterRecyclerView);
        assertEquals(2, filters.getAdapter().getItemCount());
        assertEquals("Colour", text(row(filters, 0), R.id.name));
        assertEquals("Size", text(row(filters, 1), R.id.name));
        RecyclerView sizes = row(filters, 1).findViewById(R.id.subCatRecyclerView);
        assertEquals(3, sizes.getAdapter().getItemCount());
        // Size has 3 options, and M is at position 1.
        assertEquals("M", text(row(sizes, 1), R.id.name));

        row(sizes, 1).performClick();
        settle();
        // Picking an option loads the matching variant, so both the name and the price change.
        assertEquals("Cotton T-Shirt Red M", text(detail.getWindow().getDecorView(), R.id.name));
        assertEquals("\u20B9 319.00", text(detail.getWindow().getDecorView(), R.id.price));
    }

    @Test
    public void scrolledFilterRowsShowTheirOwnOptions() throws Exception {
        // The details screen is opened directly with product 6 and detail 601, without going
        // through the dashboard.
        ProductDetailsActivity detail = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("ProductId", 6).putExtra("ProductDetailId", 601)).setup().get();
        settle();
        RecyclerView filters = detail.findViewById(R.id.filterRecyclerView);
        // At 150 px high only a few filter rows fit, so scrolling recycles row views, and each
        // reused row must rebind its nested option list.
        filters.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        filters.layout(0, 0, 1080, 150);
        HashSet<String> seen = new HashSet<>();
        // 30 steps of 40 px scroll up to 1200 px; each step reads the visible rows before
        // scrolling.
        for (int step = 0; step < 30; step++, filters.scrollBy(0, 40)) {
            for (int i = 0; i < filters.getChildCount(); i++) {
                RecyclerView options = filters.getChildAt(i).findViewById(R.id.subCatRecyclerView);
                // Each visible row's filter name is paired with the first option in its nested
                // list, so a nested list left over from another row would give a wrong pair.
                seen.add(text(filters.getChildAt(i), R.id.name) + ": " + text(options.getChildAt(0), R.id.name));
            }
        }
        // Each of the six filters must have shown its own first option.
        assertEquals(new HashSet<>(Arrays.asList("Colour: Black", "Fit: In-ear", "Plug: 3.5 mm", "Mic: With mic", "Cable: 1.2 m", "Warranty: 1 year")), seen);
    }
}
