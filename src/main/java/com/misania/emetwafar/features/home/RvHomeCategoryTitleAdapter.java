/*
 * Shows category names in a RecyclerView list and reports taps to an OnCategoryListener. The list
 * passed to the constructor is used directly, without copying, and binding reads from it by
 * position.
 */
package com.misania.emetwafar.features.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.databinding.ItemHomeCateBinding;
import com.misania.emetwafar.listener.OnCategoryListener;
import com.misania.emetwafar.model.Category;

import java.util.ArrayList;

public class RvHomeCategoryTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = RvHomeCategoryTitleAdapter.class.getSimpleName();
    private final Context mContext;
    private final ArrayList<Category> mList;
    private final OnCategoryListener listener;

    /**
     * Both the list and the listener may be null. A null list makes getItemCount return 0, so
     * nothing is bound; a null listener makes taps do nothing.
     */
    public RvHomeCategoryTitleAdapter(Context mContext, ArrayList<Category> mList, OnCategoryListener listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeCateBinding itemHomeCateBinding = ItemHomeCateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RvHomeCategoryTitleAdapter.RvTitleHolder(itemHomeCateBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder1, final int i) {
        // The click listener captures this category and its bind-time position i and passes both
        // to onCategoryClicked.
        final Category category = mList.get(i);
        RvTitleHolder viewHolder = (RvTitleHolder) viewHolder1;
        viewHolder.getBinding().textViewItemHomeCate.setText(category.getCategoryName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null) {
                    listener.onCategoryClicked(category, i);
                }
            }
        });
    }

    // At most three categories are shown.
    @Override
    public int getItemCount() {
        // For example, 5 categories give 3 rows, 2 give 2 rows, and a null list gives 0 rows.
        return mList != null && mList.size() >3 ? 3 : mList != null ? mList.size() : 0;
    }


    /**
     * Keeps the inflated row binding so onBindViewHolder can set the title without calling
     * findViewById.
     */
    static class RvTitleHolder extends RecyclerView.ViewHolder {
        private final ItemHomeCateBinding binding;

        RvTitleHolder(ItemHomeCateBinding itemHomeCateBinding) {
            super(itemHomeCateBinding.getRoot());
            this.binding = itemHomeCateBinding;
        }

        public ItemHomeCateBinding getBinding() {
            return binding;
        }
    }


}
