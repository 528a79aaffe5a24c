package com.misania.emetwafar.features;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.AppTest;
import com.misania.emetwafar.R;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.features.home.HomeActivity;
import com.misania.emetwafar.features.productview.ProductFilterActivity;

import com.sk.icode.errorview.ErrorView;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** Helpers of the catalogue tests: a trial company at Home, rows of the app's lists, taps. */
public abstract class Catalogue extends AppTest {
    protected static final String EMAIL = "buyer@acme.example";

    private final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Handler requestLog = new Handler() {   // OkHttp's log lines "--> GET url"
        @Override public void publish(LogRecord r) { if (r.getMessage().startsWith("--> ")) requests.add(r.getMessage().substring(4)); }
        @Override public void flush() { }
        @Override public void close() { }
    };

    @Before
    public void logRequests() { Logger.getLogger("okhttp3.OkHttpClient").addHandler(requestLog); }

    @After
    public void stopLoggingRequests() { Logger.getLogger("okhttp3.OkHttpClient").removeHandler(requestLog); }

    /** The app's requests so far whose "METHOD url" line contains this text. */
    protected List<String> requests(String containing) {
        List<String> found = new ArrayList<>();
        for (String r : requests) if (r.contains(containing)) found.add(r);
        return found;
    }

    /** Home of a trial company, once its cart id came back from generateCartId. */
    protected HomeActivity home() {
        signUpTrialCompany(EMAIL);
        return openHome();
    }

    protected HomeActivity openHome() {
        HomeActivity home = launch(HomeActivity.class);
        waitFor("cart id", () -> !SessionController.getCartId().isEmpty());
        return home;
    }

    /** The fragment the bottom navigation shows. */
    protected static Fragment tab(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected static void tapTab(HomeActivity home, int itemId) {
        home.findViewById(itemId).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The laid-out view of a RecyclerView row (scrolled to it first). */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1800);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    protected static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView_layout_list);
    }

    protected static RecyclerView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void tap(View root, int id) {
        View view = id == 0 ? root : root.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The all-products grid Home's Products tab shows under the categories. */
    protected static RecyclerView grid(HomeActivity home) {
        return list(home.getSupportFragmentManager().findFragmentById(R.id.product_container).requireView());
    }

    /** Waits for the list to hold at least this many products (plus its footer row). */
    protected void waitRows(RecyclerView rv, int products) {
        waitFor(products + " rows", () -> rows(rv) >= products + 1);
    }

    /** The title the ErrorView under root shows, or null while it is hidden. */
    protected static String errorTitle(View root) {
        ErrorView error = root.findViewById(R.id.errorView);
        return error.getVisibility() == View.VISIBLE ? ((TextView) error.getChildAt(1)).getText().toString() : null;
    }

    protected static String errorTitle(Activity activity) {
        return errorTitle(activity.getWindow().getDecorView());
    }

    protected static void retry(View root) {
        tap(((ErrorView) root.findViewById(R.id.errorView)).getChildAt(3), 0);
    }

    /** Takes the device off the network (or back on). */
    protected static void offline(boolean off) {
        ConnectivityManager cm = (ConnectivityManager) AppController.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (off) online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(off ? null : online);
    }

    private static NetworkInfo online;

    /** Points the app at a port nobody listens on, so its requests fail without an answer (or back at the store). */
    protected void serverDown(boolean down) {
        AppController.get().setUrl(down ? "http://127.0.0.1:1/api/" : server.baseUrl());
    }

    protected static String string(int id) {
        return AppController.get().getString(id);
    }

    /** Home, then the "Valves" title of the categories strip. */
    protected ProductFilterActivity valves(HomeActivity home) {
        RecyclerView strip = home.findViewById(R.id.recyclerView_category_home);
        waitFor("titles", () -> rows(strip) == 3);
        tap(row(strip, 0), 0);
        ProductFilterActivity valves = follow(waitForStarted(home, ProductFilterActivity.class));
        waitRows(list(valves), 5);
        return valves;
    }

    protected static List<String> names(Activity activity) {
        RecyclerView rv = list(activity);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows(rv); i++) {                  // product rows; the footer and loading rows have no name
            View row;
            try {
                row = row(rv, i);
            } catch (AssertionError shrunk) {                  // an answer shortened the list while it was read
                return null;
            }
            if (row.findViewById(R.id.textView_itemProduct_name) != null) names.add(text(row, R.id.textView_itemProduct_name));
        }
        return names;
    }

    /** Form screens: spinners report a selection once, after layout, as on a device (not again at once as Robolectric's default). */
    @org.junit.Before
    public void realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @org.junit.After
    public void defaultSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    protected static Spinner spinner(Activity a, int id) {
        return a.findViewById(id);
    }

    protected static void select(Activity a, int id, int position) {
        spinner(a, id).setSelection(position);
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    protected static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }
}
