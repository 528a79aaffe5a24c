/*
 * Shows countries by dialling code in a spinner. getCode gives each Country's code one leading
 * plus sign; the closed view shows only that code, and the drop-down row adds the country name.
 * Both views rebind a recycled row instead of inflating a new one.
 */
package com.misania.emetwafar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.misania.emetwafar.databinding.ItemSpinnerCodeBinding;
import com.misania.emetwafar.databinding.SpinnerCountryCodeViewItemBinding;
import com.misania.emetwafar.model.Country;

import java.util.List;

/**
 * Spinner adapter for the phone country code. Items are the Country objects (callers cast the
 * selection back and read getCountryCode); the closed view shows "+966", the drop-down
 * "+966  Saudi Arabia". The arrow is shown when isArrowVisible.
 */
public class CountryCodeSpinnerArrayAdapter extends ArrayAdapter<Country> {

    private final LayoutInflater inflater;
    private final boolean isArrowVisible;

    /**
     * isArrowVisible is fixed for the adapter's life and applies only to the closed view; the
     * drop-down row has no arrow.
     */
    public CountryCodeSpinnerArrayAdapter(@NonNull Context context, List<Country> countries, boolean isArrowVisible) {
        super(context, 0, countries);
        this.inflater = LayoutInflater.from(context);
        this.isArrowVisible = isArrowVisible;
    }

    /**
     * Trims the code, then adds "+" only when it is missing: " 966 " gives "+966" and "+20" stays
     * "+20". A null country or null code gives an empty string rather than a lone "+".
     */
    private static String getCode(Country country) {
        if (country == null || country.getCountryCode() == null) {
            return "";
        }
        String code = country.getCountryCode().trim();
        return code.startsWith("+") ? code : "+" + code;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        SpinnerCountryCodeViewItemBinding binding = convertView == null ?
                SpinnerCountryCodeViewItemBinding.inflate(inflater, parent, false) :
                SpinnerCountryCodeViewItemBinding.bind(convertView);
        binding.textViewItemSpinnerView.setText(getCode(getItem(position)));
        binding.iconArrow.setVisibility(isArrowVisible ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        ItemSpinnerCodeBinding binding = convertView == null ?
                ItemSpinnerCodeBinding.inflate(inflater, parent, false) :
                ItemSpinnerCodeBinding.bind(convertView);
        Country country = getItem(position);
        // A missing name still leaves the code, e.g. "+966" followed by the two spaces.
        String name = country == null || country.getCountry() == null ? "" : country.getCountry();
        binding.textViewItem.setText(getCode(country) + "  " + name);
        return binding.getRoot();
    }
}
