/*
 * View binding for a category title row: bind() looks up the single required TextView inside an
 * inflated item_home_cate view and wraps it together with the CardView root. Both inflate()
 * overloads inflate the layout and then go through bind().
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

/**
 * Binding for R.layout.item_home_cate, one category title on the home screen. The root is a CardView
 * holding the title text.
 */
public final class ItemHomeCateBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView textViewItemHomeCate;

    private ItemHomeCateBinding(@NonNull CardView rootView,
            @NonNull TextView textViewItemHomeCate) {
        this.rootView = rootView;
        this.textViewItemHomeCate = textViewItemHomeCate;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeCateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeCateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached and added afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_cate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeCateBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block with id still naming it, and the code after the
        // block turns that id into the error message.
        missingId: {
            id = R.id.textView_itemHomeCate;
            TextView textViewItemHomeCate = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemHomeCate == null) {
                break missingId;
            }

            // The cast needs the root of the bound view to be a CardView; any other root fails
            // with a ClassCastException.
            return new ItemHomeCateBinding((CardView) rootView, textViewItemHomeCate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
