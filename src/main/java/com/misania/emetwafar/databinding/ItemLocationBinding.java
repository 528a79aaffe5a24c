/*
 * View binding for a city row: bind() finds the required city TextView in an item_location view
 * and pairs it with the LinearLayout root. The inflate() overloads inflate the layout and route it
 * through bind().
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

/**
 * Binding for R.layout.item_location, one selectable city in the location filter. The root is
 * recoloured and clicked by the adapter.
 */
public final class ItemLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView city;

    private ItemLocationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView city) {
        this.rootView = rootView;
        this.city = city;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself; when attachToParent is true it is added by
        // addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.city;
            TextView city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemLocationBinding((LinearLayout) rootView, city);
        }
        // Reached only through the break above, with id still holding R.id.city.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
