/*
 * Shows one category's products in a two-column grid loaded page by page, with sort, city, price,
 * discount and offer filters. onCreate reads the category from the intent and sets up the grid.
 * loadData then resets paging and asks AppController for page 1. Results arrive later in the
 * @Subscribe handlers, which act only on event types built from the category id:
 * "getProducts/<id>" or "addToWish_<id>". The filter fields are shared state read by getProducts,
 * and every filter change calls loadData. updateViews switches the screen between progress,
 * content and error.
 */
package com.misania.emetwafar.features.productview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.databinding.ActivityProductFilterBinding;
import com.misania.emetwafar.features.filter.FilterActivity;
import com.misania.emetwafar.listener.OnProductClickListener;
import com.misania.emetwafar.model.Category;
import com.misania.emetwafar.model.Product;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.ProductResponse;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.view.EndlessScrollListener;
import com.sk.icode.errorview.ErrorView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * This page shows the products of a category, with sort and city filter options
 */
public class ProductFilterActivity extends BaseActivity<ActivityProductFilterBinding> implements OnProductClickListener, View.OnClickListener {

    /**
     * Gives the base activity the generated binding for this layout; initViews and the event
     * handlers reach views through getBinding().
     */
    @Override
    protected ActivityProductFilterBinding bindingInflater(LayoutInflater inflater) {
        return ActivityProductFilterBinding.inflate(inflater);
    }

    /**
     * Tag for LogUtils output from this activity.
     */
    private final String TAG = "ProductFilterActivity";
    /**
     * Not sent with any request; it appears only in the debug log of the product success handler.
     */
    private final String mPageCount = "15";

    RecyclerView recyclerView;

    ErrorView errorView;

    /**
     * Built in onCreate over productList.
     */
    private RvProductAdapter productAdapter;
    /**
     * This same list object is given to the adapter in onCreate. The handlers change it in place
     * (clear, addAll, set) and then notify the adapter, and it is never reassigned.
     */
    private ArrayList<Product> productList;
    private EndlessScrollListener mScrollListener;
    /**
     * Stays null when the intent has no "category_tag" extra; onCreate then shows an error and
     * never loads. Every request and handler dereferences it.
     */
    private Category selected_category = null;
    /**
     * Read by showBottomDialog to highlight the active option, and sent as "sort_by".
     */
    private String SORT_BY_FILTER = "newest_first"; // newest_first,high_to_low,low_to_high,popularity,relevance
    /**
     * Empty string means no lower price bound. It is replaced from the FilterActivity result.
     */
    private String PRICE_MIN = "";
    private String PRICE_MAX = "";
    /**
     * Set from the city dialog callback and emptied by the clear button. Its emptiness alone
     * decides whether the clear button is shown after each product response.
     */
    private String SELECTED_CITIES = "";
    /**
     * Zero means no page has arrived since the last loadData. The response and error handlers use
     * that to choose a full-screen error over a toast. Otherwise it holds the page number the
     * server reported.
     */
    private int mCurrentPage = 0;
    /**
     * Starting at -1 keeps onLoadMore from paging before the first response, since 0 < -1 is
     * false.
     */
    private int mTotalPages = -1;
    private String selectedDiscount = "";
    /**
     * Started empty in onCreate, so Gson sends "[]" until a filter result replaces it.
     */
    private ArrayList<String> selectedOffers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //to enable back button in tollbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The category arrives as a Serializable extra; its name becomes the screen title.
        selected_category = (Category) getIntent().getSerializableExtra("category_tag");
        if (selected_category != null) {
            setTitle(selected_category.getCategoryName());
        }

        selectedOffers = new ArrayList<>();
        productList = new ArrayList<>();
        // The activity is the adapter's click listener, so product and wish taps come back to
        // onProductClicked and onAddToWishClicked.
        productAdapter = new RvProductAdapter(this, productList, this);
        initViews();
        setUpRecyclerView();

        // With no category the error view has its retry hidden, since loadData would need the
        // category id.
        if (selected_category == null) {
            setErrorView("Category doesn't exist", "Retry again", false, R.drawable.bad_gateway);
        } else {
            loadData();
        }
    }

    private void initViews() {
        // The error view is looked up from the binding root by id rather than read as a binding
        // field.
        errorView = getBinding().getRoot().findViewById(R.id.errorView);
        recyclerView = getBinding().recyclerViewLayoutList;

        getBinding().buttonProductFilterSort.setOnClickListener(this);
        getBinding().buttonProductFilterFilter.setOnClickListener(this);
        // Long press opens the price / discount filter; its result arrives in onActivityResult (102).
        getBinding().buttonProductFilterFilter.setOnLongClickListener(v -> { startActivityForResult(new Intent(this, FilterActivity.class).putExtra("discount_tag", selectedDiscount).putExtra("min_price_tag", PRICE_MIN).putExtra("max_price_tag", PRICE_MAX), 102); return true; });
        getBinding().clearButton.setOnClickListener(this);

    }


    /**
     * The grid has two columns, and the endless scroll listener shares its layout manager to
     * detect the end of the list.
     */
    private void setUpRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(productAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        mScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // Example: after page 1 of 3, mCurrentPage is 1 and mTotalPages is 3, so page 2 is
                // requested. Once page 3 arrives, 3 < 3 fails and paging stops.
                if (mCurrentPage < mTotalPages) {
                    Log.d("tester", "productloadmore");
                    // Shows the adapter's loading state; the response, error and failure handlers
                    // for product requests turn it off.
                    showRecyclerViewLoading(true);
                    getProducts(mCurrentPage + 1);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        };


        recyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public void onClick(View v) {
        // A short tap on the filter button opens the city dialog; a long tap (set in initViews)
        // opens FilterActivity.
        switch (v.getId()) {
            case R.id.button_productFilter_filter:
                showLocationFilterDialog();
                break;
            case R.id.button_productFilter_sort:
                showBottomDialog();
                break;
            // Clears only the city filter; sort, price, discount and offers are kept for the
            // reload.
            case R.id.clear_button:
                SELECTED_CITIES = "";
                loadData();
                break;
        }
    }

    private void showLocationFilterDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FilterFullScreenDialog filterDialog = FilterFullScreenDialog.newInstance("hi", "hi", "hi");
        filterDialog.show(fragmentManager, "FilterFullScreenDialog");

        // The dialog hands back the cities as one string, which is stored unchanged and sent as
        // "cities" from page 1.
        filterDialog.setOnClickListener(cities -> {
            Log.d("testFilter", cities);
            SELECTED_CITIES = cities;
            loadData();
        });

    }


    //sort options dialog for the products
    private void showBottomDialog() {
        // Inflated with no parent because the BottomSheetDialog below becomes its container.
        final View dialogView = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog_sort, null);

        Button relevance = dialogView.findViewById(R.id.button_sortDialog_relevance);
        Button popularity = dialogView.findViewById(R.id.button_sortDialog_popularity);
        Button highToLow = dialogView.findViewById(R.id.button_sortDialog_highToLow);
        Button lowToHigh = dialogView.findViewById(R.id.button_sortDialog_lowToHigh);
        Button newly = dialogView.findViewById(R.id.button_sortDialog_new);

        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(dialogView);
        dialog.show();

        // Marks the current sort as selected; an unknown value leaves no button selected.
        switch (SORT_BY_FILTER) {
            case "relevance":
                relevance.setSelected(true);
                break;
            case "popularity":
                popularity.setSelected(true);
                break;
            case "high_to_low":
                highToLow.setSelected(true);
                break;
            case "low_to_high":
                lowToHigh.setSelected(true);
                break;
            case "newest_first":
                newly.setSelected(true);
                break;
        }

        // Each option stores its sort key, reloads from page 1 and closes the sheet; the other
        // four listeners follow the same pattern.
        relevance.setOnClickListener(v -> {
            SORT_BY_FILTER = "relevance";
            loadData();
            dialog.dismiss();
        });

        popularity.setOnClickListener(v -> {
            SORT_BY_FILTER = "popularity";
            loadData();
            dialog.dismiss();
        });

        highToLow.setOnClickListener(v -> {
            SORT_BY_FILTER = "high_to_low";
            loadData();
            dialog.dismiss();
        });

        lowToHigh.setOnClickListener(v -> {
            SORT_BY_FILTER = "low_to_high";
            loadData();
            dialog.dismiss();
        });

        newly.setOnClickListener(v -> {
            SORT_BY_FILTER = "newest_first";
            loadData();
            dialog.dismiss();
        });

    }


    /**
     * Starts every fresh query. It shows progress and sets mCurrentPage to 0 so failures are
     * treated as first-page failures. The list itself is kept until a page-1 response clears it.
     */
    private void loadData() {
        updateViews(1);
        mCurrentPage = 0;
        productAdapter.notifyDataSetChanged();

        if (AppController.get().isNetworkAvailable()) {
            getProducts(mCurrentPage + 1);
        } else {
            // When offline, an empty list gets an error view with retry hidden. A filled list
            // keeps its items, with a toast.
            if (productList.isEmpty()) {
                setErrorView(getString(R.string.no_internet), "", false, R.drawable.network_error);
            } else {
                showToast(getString(R.string.no_internet));
                updateViews(2);
            }
        }
    }

    /**
     * Posts to the RecyclerView so the adapter's loading flag changes on its message queue and not
     * in the middle of a scroll callback.
     */
    private void showRecyclerViewLoading(final boolean isLoading) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                productAdapter.setLoading(isLoading);
            }
        });
    }

    /**
     * The parameter hides the field of the same name: it is the page to request, and the field is
     * only updated when the response arrives. Unset price, city and discount filters are sent as
     * empty strings, no offers as an empty array.
     */
    private void getProducts(int mCurrentPage) {
        // All values travel as strings; the page number is converted here.
        Map<String, String> options = new HashMap<>();
        options.put("page_no", String.valueOf(mCurrentPage));
        options.put("category_id", selected_category.getCategoryId());
        options.put("sort_by", SORT_BY_FILTER);
        options.put("price_from", PRICE_MIN);
        options.put("price_to", PRICE_MAX);
        options.put("cities", SELECTED_CITIES);
        // Offer names may hold commas ("Buy more,Save more"), so they go as a JSON array.
        options.put("discount", selectedDiscount);
        options.put("offers", new Gson().toJson(selectedOffers));

        LogUtils.printLog(TAG, "options  : -- " + options);
        // The category id is also passed separately, and the handlers accept only events typed
        // "getProducts/" plus that id.
        AppController.get().getProducts(options, selected_category.getCategoryId());
    }


    /**
     * The position goes with the request so onHttpAddWishSuccess can replace that exact item. When
     * offline it shows a toast and redraws the grid instead.
     */
    private void addToWishList(Product mProduct, int mPosition) {
        if (AppController.get().isNetworkAvailable()) {
            Map<String, String> options = new HashMap<>();
            options.put("product_id", mProduct.getProductId());
            AppController.get().addToWish(options, selected_category.getCategoryId(), mPosition);
        } else {
            showToast(getString(R.string.no_internet));
            productAdapter.notifyDataSetChanged();
        }
    }

    private void removeFromWishList(Product mProduct, int mPosition) {
        AppController.get().removeFromWish(mProduct.getProductId(), selected_category.getCategoryId(), mPosition);
    }

    /**
     * Switches to the error state, then sets its text and image. Retry, shown only when isVisible
     * is true, runs loadData with the current filters.
     */
    private void setErrorView(String title, String subtitle, boolean isVisible, int image) {
        updateViews(3);
        errorView.setConfig(ErrorView.Config.create()
                .title(title)
                .subtitle(subtitle)
                .retryVisible(isVisible)
                .image(image)
                .build());

        errorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }

    /*
 * Handle State of Views state = 1 for Progress state = 2 for show Content State = 3
 * for show Error
 *
 * @param state
 */
    private void updateViews(int state) {
        // Any state other than 1, 2 or 3 leaves every view as it is.
        switch (state) {
            case 1:
                //Progressing
                showProgress();
                errorView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                break;
            case 2:
                //ShowContent
                dismissProgress();
                recyclerView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                break;
            case 3:
                //Error
                dismissProgress();
                recyclerView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                break;
        }
    }

    //see getproduct and addToWish response from api controller
    @Subscribe
    public void onHttpGetProductListSuccess(final ApiSuccessListener<ProductResponse> mEvent) {

        // Events for other categories or other request types are ignored here.
        if (mEvent.type.equalsIgnoreCase("getProducts/" + selected_category.getCategoryId())) {
            ProductResponse productResponse = mEvent.response.body();
            if (productResponse != null && productResponse.getStatus()) {

                // The clear button is shown only while a city filter is applied.
                if (SELECTED_CITIES.isEmpty()) {
                    getBinding().clearButton.setVisibility(View.GONE);
                } else {
                    getBinding().clearButton.setVisibility(View.VISIBLE);
                }

                //products data inserted
                mCurrentPage = Integer.parseInt(productResponse.getResponseResult().getCurrentPage());
                // The current page is parsed from a string field, while the page count comes as a
                // number; together they drive onLoadMore.
                mTotalPages = productResponse.getResponseResult().getPageCount();

                Log.d("productFilter", "mPageCount: " + mPageCount +
                        " mTotalPages: " + mTotalPages);

                // Page 1 replaces the list, so a reload swaps out old results only once new ones
                // arrive. Example: page 1 clears and adds 15 items, and page 2 appends after them.
                if (mCurrentPage == 1) {
                    productList.clear();
                }

                // An empty or null product list adds nothing, yet content is still shown.
                List<Product> products = productResponse.getResponseResult().getProducts();
                if (products != null && products.size() > 0) {
                    productList.addAll(products);
                }

                productAdapter.notifyDataSetChanged();
                updateViews(2);

            } else {
                // A failed status for the first page of a query clears the grid and shows the
                // server's text, or "No Data found!" when the body is null.
                if (mCurrentPage == 0) {
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    setErrorView(productResponse != null ? productResponse.getText() : "No Data found!", "", false, R.drawable.no_product);
                } else {
                    // Paging Products come here
                    if (productList.isEmpty() && (productResponse.getText() != null && !TextUtils.isEmpty(productResponse.getText()))) {
                        // A failed later page keeps items already shown. Only an empty list falls
                        // back to the error view, using server text when present.
                        setErrorView(productResponse.getText(), "", false, R.drawable.no_product);
                    } else if (productList.isEmpty()) {
                        setErrorView("No Data found!", "", false, R.drawable.no_product);
                    }
                }
            }
            // Hides the loading state whether the status was true or false.
            showRecyclerViewLoading(false);
        }

    }


    @Subscribe
    public void onHttpAddWishSuccess(final ApiSuccessListener<JsonObject> mEvent) {

        if (mEvent.type.equalsIgnoreCase("addToWish_" + selected_category.getCategoryId())) {
            try {
                JsonObject mResponse = mEvent.response.body();
                // A missing "status", "data", "product" or "text" field throws and is caught
                // below, so nothing is shown to the user.
                if (mResponse.get("status").getAsBoolean()) {
                    JsonObject product_data = mResponse.get("data").getAsJsonObject().get("product").getAsJsonObject();

                    // The returned wish total is stored in the session.
                    SessionController.setWishQuantity(mResponse.get("data").getAsJsonObject().get("wish_total").getAsInt());

                    // The server copy of the product replaces the item only if the position still
                    // exists, which guards against a list shortened by a reload.
                    if (productList.size() > mEvent.position) {
                        Product updated_product = new Gson().fromJson(product_data, Product.class);
                        productList.set(mEvent.position, updated_product);
                        productAdapter.notifyDataSetChanged();
                    }
                    showToast(mResponse.get("text").getAsString());
                } else {
                    showToast(mResponse.get("text").getAsString());
                }
            } catch (Exception mExc) {
                // Parse or cast failures are only logged.
                LogUtils.printLog(TAG, " onHttpAddWishSuccess Exception : " + mExc.getMessage());
            }
        }
    }

    @Subscribe
    public void onHttpError(final ApiFailureMessageListener<ErrorModel> mEvent) {
        if (mEvent.type.equalsIgnoreCase("getProducts/" + selected_category.getCategoryId())) {
            showRecyclerViewLoading(false);

            if (SELECTED_CITIES.isEmpty()) {
                getBinding().clearButton.setVisibility(View.GONE);
            } else {
                getBinding().clearButton.setVisibility(View.VISIBLE);
            }
            // Clears the endless listener's loading flag so later scrolling can call onLoadMore
            // again.
            mScrollListener.setLoading(false);
            // Content is shown first; a first-page error below replaces it with the error view.
            updateViews(2);
            try {
                // The error body is read as JSON into ErrorModel. If that fails, the catch shows
                // an error view with retry.
                String mErrorString = mEvent.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(mErrorString, ErrorModel.class);
                // When a page is already loaded the error is only a toast; otherwise it takes the
                // whole screen.
                if (mCurrentPage != 0) {
                    showToast(errorModel.getText());
                } else {
                    setErrorView(errorModel.getText(), "", false, R.drawable.no_product);
                }

            } catch (Exception mExc) {
                mExc.printStackTrace();
                setErrorView(getResources().getString(R.string.error_try_again),
                        getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
            }
        } else if (mEvent.type.equalsIgnoreCase("addToWish_" + selected_category.getCategoryId())) {
            // A failed wish request shows the server text and redraws the grid.
            updateViews(2);
            try {
                String mErrorString = mEvent.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(mErrorString, ErrorModel.class);
                showToast(errorModel.getText());
                productAdapter.notifyDataSetChanged();

            } catch (Exception mExc) {
                mExc.printStackTrace();
                showToast(getResources().getString(R.string.error_try_again));
            }
        }
    }

    @Subscribe
    public void onHttpFailure(final ApiFailureListener mEvent) {
        // Uses the same split as onHttpError, but with a fixed message and retry visible when no
        // page has loaded yet.
        if (mEvent.type.equalsIgnoreCase("getProducts/" + selected_category.getCategoryId())) {
            if (SELECTED_CITIES.isEmpty()) {
                getBinding().clearButton.setVisibility(View.GONE);
            } else {
                getBinding().clearButton.setVisibility(View.VISIBLE);
            }

            if (mCurrentPage != 0) {
                showToast(getResources().getString(R.string.error_try_again));
                updateViews(2);
            } else {
                setErrorView(getResources().getString(R.string.error_try_again),
                        getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
            }
            showRecyclerViewLoading(false);
            // The listener's loading flag is reset so scrolling can retry the next page.
            mScrollListener.setLoading(false);
        } else if (mEvent.type.equalsIgnoreCase("addToWish_" + selected_category.getCategoryId())) {
            showToast(getResources().getString(R.string.error_try_again));
            updateViews(2);
            // Redraws the grid after the failed wish request.
            productAdapter.notifyDataSetChanged();
        }
    }


    //if any product details it back to this activity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Results cancelled by the user change nothing.
            if (resultCode == Activity.RESULT_OK) {
                // 102 carries the filter result: discount, offers and price range, all sent with
                // the request, in getProducts.
                if (requestCode == 102 && data != null) {
                    //load data based on discount and offers
                    selectedDiscount = data.getStringExtra("discount_tag");
                    // Every value from the filter screen replaces the stored one, then the query
                    // restarts from page 1.
                    selectedOffers = data.getStringArrayListExtra("offers_tag");
                    PRICE_MIN = data.getStringExtra("min_price_tag");
                    PRICE_MAX = data.getStringExtra("max_price_tag");
                    loadData();
                } else if (requestCode == 111 && data != null) {
                    //product wish list result back and sync it
                    int position = data.getIntExtra("position_tag", -1);
                    int wished = data.getIntExtra("wished_tag", -1);

                    // The -1 defaults mark missing extras, and both must be present. Example:
                    // position 4 with wished 1 marks item 4 as wished and redraws only that cell.
                    if (position != -1 && wished != -1) {
                        // A position beyond the current list throws IndexOutOfBoundsException,
                        // which the catch below absorbs and leaves the list unchanged.
                        Product product = productList.get(position);
                        product.setIsWishlist(wished);
                        productList.set(position, product);
                        productAdapter.notifyItemChanged(position);
                        LogUtils.printLog(TAG, " onActivityResult bindItemView position :  " + position +
                                ", isWished  : " + (product.getIsWishlist() == 1));
                    }
                }
            }
        } catch (IndexOutOfBoundsException exc) {
            exc.getLocalizedMessage();
        }
    }



    //click to go to product details page
    @Override
    public void onProductClicked(Product mProduct, int mPosition) {
        // The position goes to the detail screen and comes back in result 111, so only that item's
        // wish flag is updated.
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("product_id_tag", mProduct.getProductId());
        intent.putExtra("position_tag", mPosition);
        startActivityForResult(intent, 111);
    }

    @Override
    public void onAddToWishClicked(Product mProduct, int mPosition) {
        // Removing from the wish list is not routed here; every tap asks to add.
        addToWishList(mProduct, mPosition);
    }
}
