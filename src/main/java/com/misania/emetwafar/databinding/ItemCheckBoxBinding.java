/*
 * Binds the item_check_box layout, whose root is itself the single CheckBox. There are no child
 * lookups, so bind only checks and casts the given view.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misania.emetwafar.R;

public final class ItemCheckBoxBinding implements ViewBinding {
    @NonNull
    private final CheckBox rootView;

    @NonNull
    public final CheckBox checkedTextViewItem;

    private ItemCheckBoxBinding(@NonNull CheckBox rootView, @NonNull CheckBox checkedTextViewItem) {
        this.rootView = rootView;
        this.checkedTextViewItem = checkedTextViewItem;
    }

    @Override
    @NonNull
    public CheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_check_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckBoxBinding bind(@NonNull View rootView) {
        // Without this check a null root would cast without error and produce a binding with no
        // view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The exposed CheckBox is the root itself, so checkedTextViewItem and getRoot return the
        // same object. A root of any other type fails here with ClassCastException.
        CheckBox checkedTextViewItem = (CheckBox) rootView;

        return new ItemCheckBoxBinding((CheckBox) rootView, checkedTextViewItem);
    }
}
