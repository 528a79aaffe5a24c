/*
 * Lists saved addresses in a RecyclerView, each row showing the name and one line built from the
 * non-empty address fields. A more button on each row opens a popup with Edit and Remove entries,
 * which pass the address and its position to the OnAddressClickListener. Remove only calls the
 * listener and leaves the row in place. The list is kept by reference, so updateItem changes the
 * caller's list as well and redraws that row.
 */
package com.misania.emetwafar.features.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.databinding.ItemSavedAddressBinding;
import com.misania.emetwafar.model.SavedAddress;
import com.misania.emetwafar.utils.UtilsFunctions;

import java.util.ArrayList;
import java.util.List;

public class RvAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private final String TAG = RvAddressAdapter.class.getSimpleName();
    private final Context mContext;
    /**
     * Kept by reference, not copied: changes made by the caller and by updateItem are seen on both
     * sides.
     */
    private final ArrayList<SavedAddress> mList;
    private final OnAddressClickListener listener;
    /**
     * Popup width in dp, converted to pixels in createPopupWindow.
     */
    private static final int POPUP_WIDTH = 120;

    /**
     * Both callbacks receive the position the row had when it was last bound.
     */
    public interface OnAddressClickListener {
        void onEditClicked(SavedAddress savedAddress, int position);
        void onDeleteClicked(SavedAddress savedAddress, int position);
    }

    public RvAddressAdapter(Context mContext, ArrayList<SavedAddress> mList, OnAddressClickListener listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_saved_address, parent, false);
        // Inflated with attachToParent false, because RecyclerView adds the row view itself.
        ItemSavedAddressBinding binding = ItemSavedAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RvSavedAddressHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is an RvSavedAddressHolder, so the cast holds.
        bindItemView((RvSavedAddressHolder) holder, position);
    }

    /**
     * Joins address1, address2, city, landmark, state, country, mobile and alternate phone,
     * skipping null or empty values. Each part after address1 is preceded by ", ", and a newline
     * follows address2. So "12 Main St", "Flat 4" and "Town" give "12 Main St, Flat 4\n, Town". If
     * address1 is empty and a later field is not, the text starts with ", ". An exception leaves
     * the row partly bound.
     */
    private void bindItemView(RvSavedAddressHolder holder, int position) {
        try {
            SavedAddress savedAddress = mList.get(position);
            holder.getBinding().textViewItemSavedAddressName.setText(savedAddress.getName());
            StringBuilder builder = new StringBuilder();
            if (savedAddress.getAddress1() != null && !TextUtils.isEmpty(savedAddress.getAddress1())) {
                builder.append(savedAddress.getAddress1());
            }
            if (savedAddress.getAddress2() != null && !TextUtils.isEmpty(savedAddress.getAddress2())) {
                builder.append(", ");
                builder.append(savedAddress.getAddress2());
                builder.append("\n");
            }
            if (savedAddress.getCity() != null && !TextUtils.isEmpty(savedAddress.getCity())) {
                builder.append(", ");
                builder.append(savedAddress.getCity());
            }
            if (savedAddress.getLandmark() != null && !TextUtils.isEmpty(savedAddress.getLandmark())) {
                builder.append(", ");
                builder.append(savedAddress.getLandmark());
            }
            if (savedAddress.getState() != null && !TextUtils.isEmpty(savedAddress.getState())) {
                builder.append(", ");
                builder.append(savedAddress.getState());
            }
            if (savedAddress.getCountry() != null && !TextUtils.isEmpty(savedAddress.getCountry())) {
                builder.append(", ");
                builder.append(savedAddress.getCountry());
            }
            if (savedAddress.getMobile() != null && !TextUtils.isEmpty(savedAddress.getMobile())) {
                builder.append(", ");
                builder.append(savedAddress.getMobile());
            }
            if (savedAddress.getAlternatePhone() != null && !TextUtils.isEmpty(savedAddress.getAlternatePhone())) {
                builder.append(", ");
                builder.append(savedAddress.getAlternatePhone());
            }

            holder.getBinding().textViewItemSavedAddressAddress.setText(builder);

            holder.getBinding().imageButtonItemSavedAddressMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The address and position captured at bind time are what the popup passes to
                    // the listener.
                    PopupWindow popupWindow = createPopupWindow(holder.itemView.getContext(), savedAddress, position);
                    int[] viewPos = new int[2];
                    view.getLocationOnScreen(viewPos);
                    int viewRight =  view.getRight();
                    int rightMargin =  UtilsFunctions.dpToPx(POPUP_WIDTH);
                    // Gravity TOP|END makes the offsets count from the window's top-end corner: 70
                    // px in from the end edge, and 40 px below the button's top on screen.
                    popupWindow.showAtLocation(view, Gravity.TOP|Gravity.END, 70, viewPos[1] + 40);
                }
            });
            
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    static class RvSavedAddressHolder extends RecyclerView.ViewHolder {
        private final ItemSavedAddressBinding binding;
        RvSavedAddressHolder(ItemSavedAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemSavedAddressBinding getBinding() {
            return binding;
        }
    }

    private void delete(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size());
    }

    private void addItem(SavedAddress obj) {
        mList.add(obj);
        notifyItemInserted(mList.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * The position must lie within the list, or set throws.
     */
    public void updateItem(SavedAddress address, int position) {
        mList.set(position, address);
        notifyItemChanged(position);
    }

    /**
     * Builds a focusable popup holding a ListView with two entries. A tap matches the entry's
     * text, ignoring case, to choose the callback and then dismisses the popup.
     */
    private PopupWindow createPopupWindow(Context context, SavedAddress savedAddress, int position) {
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.curved_white_rect));
        popupWindow.setAnimationStyle(R.style.popup_window_animation_phone);
        ListView listView = new ListView(context);
        popupWindow.setElevation(10f);

        List<String> options = new ArrayList<>();
        options.add("Edit");
        options.add("Remove");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.item_spinner_code, options);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped row view is cast to TextView, so the item_spinner_code layout must
                // have a TextView as its root, which the ArrayAdapter constructor used here also
                // requires.
                String actionName = ((TextView) view).getText().toString();
                if (actionName.equalsIgnoreCase("Edit")) {
                    if (listener != null) {
                        listener.onEditClicked(savedAddress, position);
                    }
                } else if (actionName.equalsIgnoreCase("Remove")) {
                    if (listener != null) {
                        listener.onDeleteClicked(savedAddress, position);
                    }
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        // Converts POPUP_WIDTH from dp to pixels for this context's display.
        popupWindow.setWidth(UtilsFunctions.getPixels(POPUP_WIDTH, context));
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(listView);
        return popupWindow;
    }
}
