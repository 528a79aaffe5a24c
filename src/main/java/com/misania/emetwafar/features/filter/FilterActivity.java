/*
 * Filter screen where the user picks a price range, any number of offers and one discount, then
 * returns those choices to the calling activity as a result. The previous discount and price
 * bounds arrive as string extras in onCreate and set the starting state of the seekbar and the
 * discount grid; offers always start empty. The two adapters report taps through listener
 * callbacks, which update the selectedOffers and selectedDiscount fields. onApply packs those
 * fields and the seekbar's current range into the result intent under the same extra keys. The
 * clear menu item resets the fields and rebuilds both lists.
 */
package com.misania.emetwafar.features.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.databinding.ActivityFilterBinding;
import com.misania.emetwafar.utils.LogUtils;

import java.util.ArrayList;

public class FilterActivity extends BaseActivity<ActivityFilterBinding> implements RvFilterOfferAdapter.OnFilterOfferClickListener, RvFilterDiscountAdapter.OnFilterDiscountClickListener {
    private final String TAG = FilterActivity.class.getSimpleName();
    CrystalRangeSeekbar rangeSeekbar;
    TextView tvMinPrice, tvMaxPrice;
    RecyclerView rvOffers;
    RecyclerView rvDiscounts;
    Button btnApply;
    /**
     * Changed only by the offer adapter callbacks; it is created in onCreate before
     * setUpOfferRecyclerView, so it exists before any callback can arrive.
     */
    private ArrayList<String> selectedOffers;
    /**
     * Holds a discount value such as "10". In onCreate it is replaced by the caller's extra, which
     * is null when that extra is absent. Later it is replaced by taps in the discount grid.
     */
    private String selectedDiscount = "";
    private String minPrice = "";
    private String maxPrice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's toolbar becomes the action bar, so the up button and the clear menu item
        // appear on it.
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Views must be bound here, because setUpRangeBar and both setUp*RecyclerView calls below
        // use these fields.
        initViews();
        // The extras are read before setUpRangeBar and setUpDiscountRecyclerView, since both read
        // these fields to choose their starting state.
        try {
            selectedDiscount = getIntent().getStringExtra("discount_tag");
            minPrice = getIntent().getStringExtra("min_price_tag");
            maxPrice = getIntent().getStringExtra("max_price_tag");
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectedOffers = new ArrayList<>();
        setUpRangeBar();
        setUpOfferRecyclerView();
        setUpDiscountRecyclerView();
    }

    private void initViews() {
        rangeSeekbar = getBinding().rangeSeekbarFilterPriceRange;
        tvMinPrice = getBinding().textViewFilterMinPrice;
        tvMaxPrice = getBinding().textViewFilterMaxPrice;
        rvOffers = getBinding().recyclerViewFilterOffer;
        rvDiscounts = getBinding().recyclerViewFilterDiscounts;
        btnApply = getBinding().buttonFilterApply;
        btnApply.setOnClickListener(view -> onApply());
    }

    @Override
    protected ActivityFilterBinding bindingInflater(LayoutInflater inflater) {
        return ActivityFilterBinding.inflate(inflater);
    }

    /**
     * Rounds the screen width in dp divided by the column width to the nearest int. For example,
     * 1080 px at density 2.75 gives about 392.7 dp; with 180 dp columns that is 2.18, plus 0.5 is
     * 2.68, which truncates to 2.
     */
    public static int calculateNoOfColumns(Context context, float columnWidthDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        return (int) (screenWidthDp / columnWidthDp + 0.5);
    }

    public void onApply() {
        Intent intent = new Intent();
        intent.putExtra("discount_tag", selectedDiscount);
        // Sends the labels of the checked offers in the order they were checked.
        intent.putExtra("offers_tag", selectedOffers);
        // The seekbar's Number values become strings, so the caller gets the same kind of string
        // extras that onCreate reads back.
        intent.putExtra("min_price_tag", String.valueOf(rangeSeekbar.getSelectedMinValue()));
        intent.putExtra("max_price_tag", String.valueOf(rangeSeekbar.getSelectedMaxValue()));
        setResult(RESULT_OK, intent);
        // This finishes the screen after setResult, so the caller receives RESULT_OK with these
        // extras.
        onBackPressed();

    }

    private void setUpRangeBar() {
        // The range is fixed at 0 to 100000, and the start values fall back to these bounds when
        // no price extra was passed.
        rangeSeekbar.setMinValue(0.0F);
        rangeSeekbar.setMaxValue(100000.0F);
        float startMinValue = 0.0F;
        float startMaxValue = 100000.0F;

        // TextUtils.isEmpty treats both null and "" as empty, so a missing extra keeps the
        // default. A value that is present must parse as a float; for example, "2500" gives
        // 2500.0.
        if (!TextUtils.isEmpty(minPrice)) {
            startMinValue = Float.valueOf(minPrice);
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            startMaxValue = Float.valueOf(maxPrice);
        }

        // Updates both labels on every drag step, showing text like "2500 SAR".
        rangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                tvMinPrice.setText(minValue + " SAR");
                tvMaxPrice.setText(maxValue + " SAR");
            }
        });

        rangeSeekbar.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            @Override
            public void finalValue(Number minValue, Number maxValue) {
                LogUtils.printLog("CRS=>", minValue + " : " + maxValue);
            }
        });
        // apply() commits the start values chosen above to the seekbar.
        rangeSeekbar.setMinStartValue(startMinValue).setMaxStartValue(startMaxValue).apply();
    }

    private void setUpOfferRecyclerView() {
        // The offer labels are fixed. Each adapter keeps its own check state, so every new adapter
        // shows all boxes unchecked.
        final ArrayList<String> mOfferList = new ArrayList<>();
        mOfferList.add("Buy more,Save more");
        mOfferList.add("No Cost EMI");
        mOfferList.add("Special Price");
        RvFilterOfferAdapter adapter = new RvFilterOfferAdapter(this, mOfferList, this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvOffers.setHasFixedSize(true);
        rvOffers.setLayoutManager(manager);
        rvOffers.setAdapter(adapter);
        rvOffers.setNestedScrollingEnabled(false);
    }

    private void setUpDiscountRecyclerView() {
        final ArrayList<String> mDiscountList = new ArrayList<>();
        mDiscountList.add("5");
        mDiscountList.add("10");
        mDiscountList.add("15");
        mDiscountList.add("20");
        mDiscountList.add("25");
        mDiscountList.add("30");

        // Passing selectedDiscount lets the adapter highlight the matching button until the user
        // taps one.
        RvFilterDiscountAdapter adapter = new RvFilterDiscountAdapter(this, mDiscountList, selectedDiscount, this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvDiscounts.setHasFixedSize(false);
        rvDiscounts.setLayoutManager(manager);
        rvDiscounts.setAdapter(adapter);
        rvDiscounts.setNestedScrollingEnabled(false);
    }

    @Override
    public void onOfferChecked(String offer, int position) {
        // Called each time a box becomes checked; onOfferUnChecked removes the first matching
        // label.
        selectedOffers.add(offer);
    }

    @Override
    public void onOfferUnChecked(String offer, int position) {
        selectedOffers.remove(offer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clear, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the clear item is handled here; other items, including the up button, go to the
        // superclass.
        if (id == R.id.action_clear) {
            clearAll();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void clearAll() {
        // Moves both thumbs back to the full 0 to 100000 range.
        rangeSeekbar.setMinStartValue(0.0F).setMaxStartValue(100000.0F).apply();
        selectedOffers.clear();
        // Reset before the discount list is rebuilt, so the new adapter starts with no button
        // highlighted.
        selectedDiscount = "";
        // Both adapters are recreated, which discards their old check and highlight state.
        setUpOfferRecyclerView();
        setUpDiscountRecyclerView();
    }

    @Override
    public void onDiscountSelected(String selectedDiscount, int position) {
        // Overwrites any earlier choice, so only the last tapped discount is kept.
        this.selectedDiscount = selectedDiscount;
    }
}
