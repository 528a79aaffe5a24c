/*
 * Wraps an inflated item_blank layout whose root is a ConstraintLayout and exposes only that root;
 * both inflate methods build the view tree and hand it to bind, which checks and casts it.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misania.emetwafar.R;

public final class ItemBlankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemBlankBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlankBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast and yield a binding with no view, so
        // it is rejected here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemBlankBinding((ConstraintLayout) rootView);
    }
}
