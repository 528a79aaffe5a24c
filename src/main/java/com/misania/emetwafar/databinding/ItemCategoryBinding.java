/*
 * Binds the item_category layout, a CardView holding one image and one text view, and gives
 * callers typed access to both. inflate builds the tree and hands it to bind, which finds the two
 * children before constructing the binding.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imageViewItemCategory;

    @NonNull
    public final TextView textViewItemCategory;

    private ItemCategoryBinding(@NonNull CardView rootView, @NonNull ImageView imageViewItemCategory,
            @NonNull TextView textViewItemCategory) {
        this.rootView = rootView;
        this.imageViewItemCategory = imageViewItemCategory;
        this.textViewItemCategory = textViewItemCategory;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params. Passing attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        // id is kept outside the labeled block so the failure path can name the view that was not
        // found. The image is checked first, so if both views are missing the message names
        // imageView_itemCategory.
        int id;
        missingId: {
            id = R.id.imageView_itemCategory;
            ImageView imageViewItemCategory = ViewBindings.findChildViewById(rootView, id);
            if (imageViewItemCategory == null) {
                break missingId;
            }

            id = R.id.textView_itemCategory;
            TextView textViewItemCategory = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemCategory == null) {
                break missingId;
            }

            // The cast happens last, so a root that is not a CardView fails with
            // ClassCastException only once both children were found.
            return new ItemCategoryBinding((CardView) rootView, imageViewItemCategory, textViewItemCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
