/*
 * Binds a list of Category objects into a RecyclerView. Each category gets a row with an image and
 * a name, and one footer row at the end shows a loading indicator while setLoading(true) is in
 * effect. getItemCount adds the footer only when the list is not empty, and getItemViewType marks
 * the last position as the footer. onCreateViewHolder and onBindViewHolder then branch on that
 * type. Row taps go to an optional OnCategoryListener, which can be given in the constructor or
 * set later.
 */
package com.misania.emetwafar.features.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.misania.emetwafar.R;
import com.misania.emetwafar.databinding.ItemBlankBinding;
import com.misania.emetwafar.databinding.ItemCategoryBinding;
import com.misania.emetwafar.databinding.ItemLoadingBinding;
import com.misania.emetwafar.holder.RvBlankViewHolder;
import com.misania.emetwafar.holder.RvFooterViewHolder;
import com.misania.emetwafar.listener.OnCategoryListener;
import com.misania.emetwafar.model.Category;

import java.util.ArrayList;

public class RvCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = "RvCategoryAdapter";
    private final Context mContext;
    /**
     * The list is kept as passed in; callers that change its contents must call a notify method
     * for the rows to update.
     */
    private final ArrayList<Category> mList;
    /**
     * This stays null when the two-argument constructor is used and no setter call follows, so
     * taps are then ignored.
     */
    private OnCategoryListener listener;

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_BLANK = 3;
    /**
     * This is read only when the footer is bound; setLoading refreshes every row so the footer
     * picks up the new value.
     */
    private boolean mLoading = false;


    public RvCategoryAdapter(Context mContext, ArrayList<Category> mList, OnCategoryListener listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.listener = listener;
    }

    public RvCategoryAdapter(Context mContext, ArrayList<Category> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    static class RvCategoryHolder extends RecyclerView.ViewHolder {
        private final ItemCategoryBinding binding;

        RvCategoryHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemCategoryBinding getBinding() {
            return binding;
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {

            // The default branch handles TYPE_BLANK and any unknown type. Its position first in
            // the switch does not change which case matches.
            default:
                // An empty placeholder view.
                ItemBlankBinding binding = ItemBlankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder =  new RvBlankViewHolder(binding);
                break;
            case TYPE_ITEM:
                // A view containing a category name.
                ItemCategoryBinding binding2 = ItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new RvCategoryHolder(binding2);
                break;
            case TYPE_FOOTER:
                // A view containing a progress bar.
                ItemLoadingBinding binding3 = ItemLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

                viewHolder = new RvFooterViewHolder(binding3);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Blank rows have nothing to bind.
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                bindItemView((RvCategoryHolder) holder, position);
                break;
            case TYPE_FOOTER:
                RvFooterViewHolder footerViewHolder = (RvFooterViewHolder) holder;
                bindFooterView(footerViewHolder);
                break;
        }

    }

    private void bindItemView(RvCategoryHolder holder, final int position) {
        // Positions map straight to list indices because the footer is always the last row, one
        // past the final category.
        Category c = mList.get(position);

        Glide.with(mContext)
                .load(c.getImageUrl())
                .apply(new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_upload_placeholder)
                .error(R.drawable.ic_upload_placeholder))
                .into(holder.getBinding().imageViewItemCategory);


        holder.getBinding().textViewItemCategory.setText(c.getCategoryName());

        // The listener is checked on each tap, so one set after binding is still used. The
        // position passed along is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCategoryClicked(c, position);
                }
            }
        });
    }

    private void bindFooterView(RvFooterViewHolder footerViewHolder){
        if (mLoading) {
            footerViewHolder.getBinding().loadText.setText(R.string.loading);
            footerViewHolder.getBinding().loadText.setVisibility(View.VISIBLE);
            footerViewHolder.getBinding().loadProgress.setVisibility(View.VISIBLE);
        } else {
            footerViewHolder.getBinding().loadText.setText("");
            footerViewHolder.getBinding().loadText.setVisibility(View.GONE);
            footerViewHolder.getBinding().loadProgress.setVisibility(View.GONE);
        }
    }


    // One extra row for the loading footer when the list is not empty
    @Override
    public int getItemCount() {
        // For 5 categories this gives 6 rows: positions 0–4 are items and 5 is the footer. An
        // empty list gives 0 rows, so no footer shows even while loading.
        return (!mList.isEmpty()) ? mList.size() + 1 : 0;
    }


    @Override
    public int getItemViewType(int position) {
        try {
            // With 5 categories the count is 6, so position 5 becomes the footer and positions 0–4
            // become items.
            return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
        }catch (NullPointerException e){
            e.printStackTrace();
            return TYPE_BLANK;
        }
    }

    /**
     * A full refresh is used because the footer position changes with the list size.
     */
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        notifyDataSetChanged();
    }


    /**
     * Replaces any listener given in the constructor; passing null turns tap handling off.
     */
    public void setOnItemClickListener(OnCategoryListener listener) {
        this.listener = listener;
    }

}
