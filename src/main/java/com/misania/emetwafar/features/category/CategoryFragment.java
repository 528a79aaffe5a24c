/*
 * Shows a horizontal strip of categories, filling it first from a cached JSON copy and then from
 * the network, and puts a ProductListFragment into product_container below it. getCategories loads
 * the cache, refreshes the adapter and asks AppController to fetch. The results arrive later
 * through Otto @Subscribe handlers, which react only to events whose type is "getCategories". On
 * success the categories list is replaced and written back to the cache; errors and failures
 * switch the screen to the error text. The list object given to the adapter is cleared and
 * refilled in place, never reassigned, and each change is followed by notifyDataSetChanged.
 */
package com.misania.emetwafar.features.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.misania.emetwafar.R;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.cache.CacheStorage;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.FragmentCategoryBinding;
import com.misania.emetwafar.features.home.RvHomeCategoryTitleAdapter;
import com.misania.emetwafar.features.productview.ProductFilterActivity;
import com.misania.emetwafar.features.productview.ProductListFragment;
import com.misania.emetwafar.features.search.SearchableActivity;
import com.misania.emetwafar.fragment.BaseFragment;
import com.misania.emetwafar.listener.OnCategoryListener;
import com.misania.emetwafar.model.Category;
import com.misania.emetwafar.responsemodel.CategoryResponse;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryFragment extends BaseFragment<FragmentCategoryBinding> implements OnCategoryListener {

    private final String TAG = "CategoryFragment";
    private RvHomeCategoryTitleAdapter categoryTitleAdapter;
    /**
     * Created in onViewCreated; it must exist before setUpRecyclerView builds the adapter and
     * before getCategories clears it.
     */
    private ArrayList<Category> categories;


    @Override
    protected FragmentCategoryBinding bindingInflater(LayoutInflater inflater, ViewGroup container) {
        return  FragmentCategoryBinding.inflate(inflater, container, false);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs before setUpRecyclerView so that the adapter receives this list object, which
        // getCategories and the success handler then fill.
        categories = new ArrayList<>();
        setUpRecyclerView();
        getCategories();


        getBinding().buttonCategorySeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickAllCategories(view);
            }
        });

        getBinding().textViewCategoryHomeError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCategories();
            }
        });


        // This uses the activity's fragment manager, not the child manager, so each new view of
        // this fragment replaces whatever fragment is in product_container.
        Fragment fragment = new ProductListFragment();

        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.product_container, fragment);
        fragmentTransaction.commit();

    }




    private void setUpRecyclerView(){
        // Passing this fragment as the OnCategoryListener sends item taps back to
        // onCategoryClicked.
        categoryTitleAdapter = new RvHomeCategoryTitleAdapter(getContext(), categories, this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        getBinding().recyclerViewCategoryHome.setHasFixedSize(true);
        getBinding().recyclerViewCategoryHome.setLayoutManager(manager);
        getBinding().recyclerViewCategoryHome.setAdapter(categoryTitleAdapter);
        getBinding().recyclerViewCategoryHome.setNestedScrollingEnabled(false);
        categoryTitleAdapter.notifyDataSetChanged();
    }


    /**
     * Cache-first load. When offline with an empty cache, the no_internet error is shown. When
     * offline with cached entries, those entries stay visible and no error is shown. When online,
     * the cached entries are shown until an Otto handler reacts to the request.
     */
    public void getCategories(){
        categories.clear();
        categories.addAll(readCache());
        categoryTitleAdapter.notifyDataSetChanged();
        if(AppController.get().isNetworkAvailable()){
            AppController.get().getCategories();
        }else {
            if(categories.isEmpty()){
                setErrorView(getResources().getString(R.string.no_internet));
            }
        }
    }

    public void onClickAllCategories(View view){
        Intent intent = new Intent(getActivity(), AllCategoryActivity.class);
        // A whole ArrayList goes under "category_tag", while onCategoryClicked puts a single
        // Category under the same key, so each receiving screen reads a different type from that
        // key.
        intent.putExtra("category_tag", categories);
        startActivity(intent);
    }

    @Subscribe
    public void onHttpGetCategoriesSuccess(ApiSuccessListener<CategoryResponse> successListener) {
        // The type string keeps this handler from acting on success events posted for other
        // requests.
        if(successListener.type.equalsIgnoreCase("getCategories")){
            // The list is made visible before the status is checked, so the error branch below
            // hides it again through setErrorView.
            updateViews(4);
            CategoryResponse response = successListener.response.body();

            if(response != null && response.getStatus()){
                categories.clear();
                if(response.getCategories() != null){
                    categories.addAll(response.getCategories());
                }
                categoryTitleAdapter.notifyDataSetChanged();
            }else {
                if (response != null) {
                    setErrorView(response.getText());
                }else {
                    setErrorView("No Category found");
                }
            }

            // The cache is written after both branches. After a failed status it is rewritten with
            // the list's current contents, and after a success with null categories it becomes an
            // empty JSON array.
            String json = new Gson().toJson(categories);
            CacheStorage.getInstance().writeCache("key_cache_category", json);

        }
    }

    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> errorModel) {
        if(errorModel.type.equalsIgnoreCase("getCategories")){
            try {
                // A null errorBody, an unreadable body, or JSON that Gson turns into null all
                // throw here or at getText, and the catch block falls back to the generic
                // error_try_again message.
                String bodyString = errorModel.response.errorBody().string();
                Gson gson = new Gson();
                ErrorModel response = gson.fromJson(bodyString, ErrorModel.class);
                setErrorView(response.getText());

            } catch (Exception e) {
                e.printStackTrace();
                setErrorView(getResources().getString(R.string.error_try_again));
            }
        }
    }

    @Subscribe
    public void onHttpFailure(ApiFailureListener apiFailureListener) {
        if(apiFailureListener.type.equalsIgnoreCase("getCategories")){
            setErrorView(getResources().getString(R.string.error_try_again));
        }
    }

    private void setErrorView(String errorText){
        // The error text is only set; the categories list and adapter are left as they are.
        updateViews(3);
        getBinding().textViewCategoryHomeError.setText(errorText);
    }

    // 4 shows the category list, 3 shows the error text
    public void updateViews(int viewType) {
        // Any value other than 4 or 3 leaves visibility unchanged.
        switch (viewType) {
            case 4:
                getBinding().recyclerViewCategoryHome.setVisibility(View.VISIBLE);
                getBinding().textViewCategoryHomeError.setVisibility(View.GONE);
                break;
            case 3:
                getBinding().textViewCategoryHomeError.setVisibility(View.VISIBLE);
                getBinding().recyclerViewCategoryHome.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCategoryClicked(Category category, int position) {
        Intent intent = new Intent(getActivity(), ProductFilterActivity.class);
        intent.putExtra("category_tag", category);
        startActivity(intent);
    }



    /**
     * If the cached string is null, Gson returns null and Arrays.asList throws a
     * NullPointerException, which is caught to yield an empty list. The fixed-size list from
     * Arrays.asList is only copied by the caller through addAll.
     */
    private List<Category> readCache(){
        List<Category> cachedArray = new ArrayList<>();

        try {
            String category = CacheStorage.getInstance().readCache("key_cache_category");
            Category[] response = new Gson().fromJson(category, Category[].class);
            cachedArray =  Arrays.asList(response);
        }catch (NullPointerException e) {
            cachedArray = new ArrayList<Category>();
        }

        return cachedArray;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onPrepareOptionsMenu(menu);
        inflater.inflate(R.menu.menu_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The search item opens SearchableActivity; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_search) {
            startActivity(new Intent(getActivity(), SearchableActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
