/*
 * Backs a list of products whose rows can be narrowed by a typed query. The count, items and row
 * views all read filteredList. FriendFilter rebuilds that list from the full friendList by a
 * case-insensitive substring match on product name, then swaps it in and notifies observers. Both
 * lists start as the same list passed to the constructor.
 */
package com.misania.emetwafar.features.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.model.Product;

import java.util.ArrayList;

public class SearchListAdapter extends BaseAdapter implements Filterable {

    private final SearchableActivity activity;
    /**
     * Full, unfiltered list; filtering only reads it, and publishResults replaces filteredList,
     * never this one.
     */
    private final ArrayList<Product> friendList;
    /**
     * Currently shown subset, replaced as a whole by publishResults.
     */
    private ArrayList<Product> filteredList;
    private FriendFilter friendFilter;

    public SearchListAdapter(SearchableActivity aActivity, ArrayList<Product> friends) {
        activity = aActivity;
        friendList = friends;
        filteredList = friends;
        // Creates the filter up front; later getFilter calls return this same instance.
        getFilter();
    }

    @Override
    public int getCount() {
        return filteredList.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id points to a different product whenever filtering changes the
        // list.
        return position;
    }

    //override view method of adapter which will give view for each list item
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Product item = (Product) getItem(position);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, and only the product name is shown.
        View view = inflater.inflate(R.layout.item_spinner_code, parent, false);
        TextView textView = view.findViewById(R.id.textView_item);
        textView.setText(item.getProductName());

        return view;
    }

    @Override
    public Filter getFilter() {
        if (friendFilter == null) {
            friendFilter = new FriendFilter();
        }

        return friendFilter;
    }

    static class ViewHolder {
        TextView name;
        TextView iconText;
    }

    private class FriendFilter extends Filter {

        /**
         * Per the Filter contract, performFiltering runs on a worker thread and publishResults on
         * the UI thread, so only publishResults swaps filteredList and notifies.
         */
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            // Example: the query "Pho" becomes "pho" and matches a product named "iPhone Case"
            // through "iphone case". A null or empty query returns the full list unchanged.
            if (charSequence != null && charSequence.length() > 0) {
                ArrayList<Product> filterList = new ArrayList<>();

                for (int i = 0; i < friendList.size(); i++) {
                    if (((friendList.get(i)).getProductName().toLowerCase())
                            .contains(charSequence.toString().toLowerCase())) {
                        Product friendListModel = friendList.get(i);
                        filterList.add(friendListModel);
                    }
                }
                filterResults.count = filterList.size();
                filterResults.values = filterList;
            } else {
                filterResults.count = friendList.size();
                filterResults.values = friendList;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            filteredList = (ArrayList<Product>) filterResults.values;
            notifyDataSetChanged();
        }
    }
}
