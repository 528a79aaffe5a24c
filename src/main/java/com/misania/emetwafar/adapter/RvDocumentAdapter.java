/*
 * Binds each FileModal of a caller-owned list to a thumbnail row and routes the close button to
 * OnRemoveListener. Glide loads a picture only for an image file that has a path; any other file,
 * and any failed load, shows the upload placeholder. The adapter only reads the list, so the item
 * count stays in step with the screen only while every change to the list is followed by a notify
 * call.
 */
package com.misania.emetwafar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.misania.emetwafar.R;
import com.misania.emetwafar.databinding.ItemVerificationDocBinding;
import com.misania.emetwafar.model.FileModal;
import com.misania.emetwafar.utils.UtilsVariable;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the files picked for account verification: images show their picture, documents a
 * placeholder. The close button asks the listener to remove the file; the caller changes the list
 * and notifies this adapter.
 */
public class RvDocumentAdapter extends RecyclerView.Adapter<RvDocumentAdapter.RvDocumentHolder> {

    private final Context mContext;
    /**
     * Same list object as the caller holds. getItemCount and onBindViewHolder read it directly, so
     * its contents at bind time decide what is shown.
     */
    private final ArrayList<FileModal> mList;
    private final OnRemoveListener listener;

    public RvDocumentAdapter(Context context, ArrayList<FileModal> list, OnRemoveListener listener) {
        this.mContext = context;
        this.mList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RvDocumentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVerificationDocBinding binding = ItemVerificationDocBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RvDocumentHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RvDocumentHolder holder, int position) {
        FileModal fileModal = mList.get(position);
        // An image with a null path would make new File throw, so it takes the placeholder branch
        // instead.
        if (fileModal.getType() == UtilsVariable.FileType.IMAGE && fileModal.getPath() != null) {
            Glide.with(mContext)
                    .load(new File(fileModal.getPath()))
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.ic_upload_placeholder)
                            .error(R.drawable.ic_upload_placeholder))
                    .into(holder.binding.imageViewItemValidationDoc);
        } else {
            // Set explicitly so that a recycled holder does not keep another file's picture.
            holder.binding.imageViewItemValidationDoc.setImageResource(R.drawable.ic_upload_placeholder);
        }
        holder.binding.imageButtonItemValidationDocClose.setOnClickListener(v -> {
            // The position is read at click time, so earlier removals are taken into account.
            int adapterPosition = holder.getAdapterPosition();
            // NO_POSITION comes while the row is being removed or the data changed before layout;
            // the click then does nothing, as it also does when there is no listener.
            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                listener.onRemove(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class RvDocumentHolder extends RecyclerView.ViewHolder {
        final ItemVerificationDocBinding binding;

        RvDocumentHolder(ItemVerificationDocBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the adapter position at click time; the receiver removes the item.
     */
    public interface OnRemoveListener {
        void onRemove(int position);
    }
}
