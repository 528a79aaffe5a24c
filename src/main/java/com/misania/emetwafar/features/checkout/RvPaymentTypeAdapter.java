/*
 * Shows a list of payment type buttons, one per string in the array, with at most one marked
 * selected. The selected index lives in SELECTED_POSITION, which starts at 0 so the first option
 * is selected before any tap. A tap stores the new index, rebinds every row so the old button
 * loses its selected state, and then reports the value and index to OnPaymentTypeClickListener.
 */
package com.misania.emetwafar.features.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.databinding.ItemPaymentTypeBinding;

public class RvPaymentTypeAdapter extends RecyclerView.Adapter<RvPaymentTypeAdapter.RvPaymentTypeHolder> {
    private final Context mContext;
    private final String[] array;
    private final OnPaymentTypeClickListener listener;
    private final String TAG=RvPaymentTypeAdapter.class.getSimpleName();
    private int SELECTED_POSITION=0;

    public RvPaymentTypeAdapter(Context mContext, String[] array, OnPaymentTypeClickListener listener) {
        this.mContext = mContext;
        this.array = array;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RvPaymentTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater= LayoutInflater.from(parent.getContext());
        ItemPaymentTypeBinding binding=ItemPaymentTypeBinding.inflate(inflater,parent,false);
        return new RvPaymentTypeHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RvPaymentTypeHolder holder, int position) {
       String value=array[position];
       holder.getBinding().buttonItemPayment.setText(value);
       holder.getBinding().buttonItemPayment.setSelected(SELECTED_POSITION==position);
       holder.getBinding().buttonItemPayment.setOnClickListener(view -> {
           SELECTED_POSITION=position;
           // A full refresh is used because the previously selected index is not kept, so every
           // row must rebind to clear its old selected state.
           notifyDataSetChanged();
           if(listener!=null){
               listener.onPaymentTypeSelected(value,position);
           }
       });
    }

    @Override
    public int getItemCount() {
        // A null array gives no rows instead of throwing.
        if(array!=null){
            return array.length;
        }
        return 0;
    }

    static class RvPaymentTypeHolder extends RecyclerView.ViewHolder {
        private final ItemPaymentTypeBinding binding;
        RvPaymentTypeHolder(@NonNull ItemPaymentTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemPaymentTypeBinding getBinding() {
            return binding;
        }
    }
    public interface OnPaymentTypeClickListener{
        void onPaymentTypeSelected(String value,int position);
    }
}
