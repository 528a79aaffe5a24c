/*
 * Runs the product search screen: each edit of the search box can send a request through
 * AppController, and the answer arrives later as an Otto event that fills the list or shows an
 * error. afterTextChanged calls getSearchProducts, which clears productList and sends the keyword.
 * onHttpGetProductListSuccess, onHttpError and onHttpFailure react only to events typed
 * "getProducts/search". productList backs the ArrayAdapter, so each change is followed by
 * notifyDataSetChanged; updateViews switches between progress, list and ErrorView, and tapping a
 * row opens ProductDetailActivity.
 */
package com.misania.emetwafar.features.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.ActivitySearchableBinding;
import com.misania.emetwafar.databinding.LayoutErrorviewBinding;
import com.misania.emetwafar.features.productview.ProductDetailActivity;
import com.misania.emetwafar.model.Product;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.ProductResponse;
import com.misania.emetwafar.utils.LogUtils;
import com.sk.icode.errorview.ErrorView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SearchableActivity extends BaseActivity<ActivitySearchableBinding> implements TextWatcher {

    private final String TAG = SearchableActivity.class.getSimpleName();
    EditText        etSearch;

    /**
     * Shows each Product through its toString() in the platform simple_list_item_1 row, backed
     * directly by productList.
     */
    private ArrayAdapter<Product> searchListAdapter;

    private ArrayList<Product> productList;
    /**
     * Made anew on each afterTextChanged and cancelled on the next onTextChanged or in onDestroy,
     * which drops any pending delayed clear.
     */
    private Timer  mTimer;

    ListView productListView;

    ErrorView           errorView;


    /**
     * Bound onto the screen's root in bindingInflater, giving access to the error view inside the
     * activity layout.
     */
    private LayoutErrorviewBinding errorviewBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initProductList needs productListView from initViews, and the watcher is
        // added last because its callbacks use productList and searchListAdapter.
        initViews();
        setActionBar();
        initProductList();
        etSearch.addTextChangedListener(this);
    }

    private void initViews() {
        errorView   = errorviewBinding.errorView;
        productListView = getBinding().listViewSearch;
        etSearch    = getBinding().editTextSearchProduct;

    }

    /**
     * Alternative watcher that searches on non-empty text and clears the list at once, without the
     * 600 ms delay used by the activity's own afterTextChanged.
     */
    private void setTextWatcher() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                if (mTimer != null) {
                    mTimer.cancel();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTimer = new Timer();
                if (!TextUtils.isEmpty(s.toString())) {
                    getSearchProducts(s.toString());
                }else {
                    productList.clear();
                    searchListAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    protected ActivitySearchableBinding bindingInflater(@NonNull LayoutInflater inflater) {
        ActivitySearchableBinding binding = ActivitySearchableBinding.inflate(inflater);
        errorviewBinding = LayoutErrorviewBinding.bind(binding.getRoot());
        return binding;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow enabled in setActionBar arrives as android.R.id.home and acts like
        // Back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setActionBar() {
        setSupportActionBar(getBinding().toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);
    }


    private void initProductList(){
        productList = new ArrayList<>();
        // ArrayAdapter keeps this list object, so rows update by clearing or filling productList
        // and then calling notifyDataSetChanged.
        searchListAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, productList);
        productListView.setAdapter(searchListAdapter);

        productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0 && position <= productList.size()) {
                    handelListItemClick(searchListAdapter.getItem(position));
                }
            }
        });
    }

    private  void handelListItemClick(Product product){
        // ProductDetailActivity receives the id under the "product_id_tag" extra key.
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("product_id_tag", product.getProductId());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides the soft keyboard the search field may have opened.
        hideSoftKeyboard();
        LogUtils.printLog(TAG," onBackPressed  : ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSoftKeyboard();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private void getSearchProducts(String keyword) {
        // Shows the list and then empties it, so old results disappear before the new request.
        // Without a network the error view appears with no retry; otherwise progress is shown and
        // the keyword goes out as the "keyword" parameter.
        updateViews(4);

        productList.clear();
        searchListAdapter.notifyDataSetChanged();

        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        if (!AppController.get().isNetworkAvailable()) {
            setErrorView(getString(R.string.no_internet), "", false, R.drawable.network_error);
        } else {
            if (!TextUtils.isEmpty(keyword)) {
                updateViews(1);
                // The reply comes back asynchronously as an Otto event handled by the subscriber
                // methods below.
                AppController.get().getProducts(map, "search");
            }
        }
    }

    //-----------------------------------------------------------------------------------------------------------------------------------
    // Api Response Success
    //-----------------------------------------------------------------------------------------------------------------------------------
    @Subscribe
    public void onHttpGetProductListSuccess(ApiSuccessListener<ProductResponse> response) {
        // Events of any other type are ignored. A null body or false status only dismisses
        // progress, so the list cleared by getSearchProducts stays empty.
        if (response.type.equalsIgnoreCase("getProducts/search")) {
            updateViews(4);
            ProductResponse responseData = response.response.body();
            if (responseData != null && responseData.getStatus()) {
                productList.clear();
                List<Product> list = responseData.getResponseResult().getProducts();
                if (list != null && list.size() > 0) {
                    productList.addAll(list);
                }
                LogUtils.printLog(TAG,"onHttpGetProductListSuccess "+response.response);
                searchListAdapter.notifyDataSetChanged();
                // A successful but empty answer shows the no-result message instead of a blank
                // list.
                if (productList.isEmpty()) {
                    setErrorView("Sorry,No Result found!", "", false, R.drawable.no_product);
                }
            }
        }
    }

    // Called Api Response error
    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> response) {
        if (response.type.equalsIgnoreCase("getProducts/search")) {
            try {
                // The error body is parsed as ErrorModel JSON and its text is shown. Any read or
                // parse failure is printed, and a generic error is shown.
                String error = response.response.errorBody().string();
                Gson gson = new Gson();
                ErrorModel errorModel = gson.fromJson(error, ErrorModel.class);
                setErrorView(errorModel.getText(), "", false, R.drawable.no_product);

            } catch (Exception e) {
                e.printStackTrace();
                setErrorView(getString(R.string.error_try_again), "", false, R.drawable.no_product);
            }
        }
    }

    // Called Api Response failure like timeout/network error
    @Subscribe
    public void onHttpFailure(ApiFailureListener response) {
        if (response.type.equalsIgnoreCase("getProducts/search")) {
            // Of all the error views shown in this screen, only this timeout or network failure
            // path turns on the retry button.
            setErrorView(getResources().getString(R.string.error_try_again),
                    getString(R.string.error_subtitle_failed_one_more_time),
                    true,
                    R.drawable.bad_gateway);
        }
    }

    private void setErrorView(String title, String subtitle, boolean isBtnVisible, int img) {
        updateViews(3);
        errorView.setConfig(ErrorView.Config.create()
                .title(title)
                .subtitle(subtitle)
                .retryVisible(isBtnVisible)
                .image(img)
                .build());
        // The retry listener is replaced on every call and reruns the search with the text the box
        // holds now, not the text of the failed request.
        errorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                if (etSearch != null) {
                    getSearchProducts(etSearch.getText().toString());
                }
            }
        });
    }


    // 1: loading, 3: error shown, 4: results shown
    private void updateViews(int actionType) {
        // Case 1 leaves the list's visibility as it is, so old rows stay visible under the
        // progress. Codes other than 1, 3 and 4 do nothing.
        switch (actionType) {
            case 4:
                dismissProgress();
                productListView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                break;
            case 1:
                showProgress();
                errorView.setVisibility(View.GONE);
                break;
            case 3:
                dismissProgress();
                productListView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Non-empty text is searched at once on every keystroke. Only empty text is delayed: the
        // list is cleared 600 ms later unless another edit cancels the timer first.
        mTimer = new Timer();
        if (!TextUtils.isEmpty(s.toString())) {
            getSearchProducts(s.toString());
        }else {
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // s is the live Editable, so this check reads the text as it stands when the
                    // timer fires, on the timer's thread.
                    if (!TextUtils.isEmpty(s.toString())) {
                        getSearchProducts(s.toString());
                    }else {
                        // The list and the adapter are changed on the UI thread, so the clear is
                        // posted back through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                productList.clear();
                                searchListAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }

            }, 600);
        }

    }
}
