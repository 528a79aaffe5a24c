package com.misania.emetwafar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.misania.emetwafar.databinding.ItemSpinnerCodeBinding;
import com.misania.emetwafar.databinding.SpinnerAddressViewItemBinding;
import com.misania.emetwafar.model.City;
import com.misania.emetwafar.model.Country;
import com.misania.emetwafar.model.State;

import java.util.List;

/**
 * Spinner adapter for the address pickers. One class serves country, province and city lists, so
 * the items are the model objects themselves (callers cast getSelectedItem back) and the text is
 * each one's name. The closed view has an arrow and, when isSeparatorVisible, a line under it.
 */
public class AddressSpinnerArrayAdapter extends ArrayAdapter<Object> {

    private final LayoutInflater inflater;
    private final boolean isSeparatorVisible;

    @SuppressWarnings("unchecked")
    public AddressSpinnerArrayAdapter(@NonNull Context context, List<?> items, boolean isSeparatorVisible) {
        // The caller's list is kept, not copied, so it must not change behind the adapter.
        super(context, 0, (List<Object>) items);
        this.inflater = LayoutInflater.from(context);
        this.isSeparatorVisible = isSeparatorVisible;
    }

    /** Country, province or city name; any other item shows its toString. */
    static String getItemName(Object item) {
        String name = null;
        if (item instanceof Country) {
            name = ((Country) item).getCountry();
        } else if (item instanceof State) {
            name = ((State) item).getStateName();
        } else if (item instanceof City) {
            name = ((City) item).getName();
        } else if (item != null) {
            name = item.toString();
        }
        return name == null ? "" : name;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        SpinnerAddressViewItemBinding binding = convertView == null ?
                SpinnerAddressViewItemBinding.inflate(inflater, parent, false) :
                SpinnerAddressViewItemBinding.bind(convertView);
        binding.textViewItemSpinnerView.setText(getItemName(getItem(position)));
        binding.iconArrow.setVisibility(View.VISIBLE);
        binding.separatorItemSpinnerView.setVisibility(isSeparatorVisible ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        ItemSpinnerCodeBinding binding = convertView == null ?
                ItemSpinnerCodeBinding.inflate(inflater, parent, false) :
                ItemSpinnerCodeBinding.bind(convertView);
        binding.textViewItem.setText(getItemName(getItem(position)));
        return binding.getRoot();
    }
}
