/*
 * View binding for a loading footer row: bind() finds the required ProgressBar and TextView in an
 * item_loading view and keeps them with the LinearLayout root, throwing when either is absent.
 * Both inflate() overloads inflate the layout and pass the result to bind().
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

/**
 * Binding for R.layout.item_loading, the footer row shown while the next page of a list loads.
 */
public final class ItemLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar loadProgress;

    @NonNull
    public final TextView loadText;

    private ItemLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar loadProgress,
            @NonNull TextView loadText) {
        this.rootView = rootView;
        this.loadProgress = loadProgress;
        this.loadText = loadText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false so that bind() receives the item view itself; a true
        // flag then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadingBinding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in order, progress bar first, so when both are missing the error
        // names loadProgress.
        missingId: {
            id = R.id.loadProgress;
            ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadProgress == null) {
                break missingId;
            }

            // id is overwritten before each lookup, which is how the message after the block names
            // exactly the view that was not found.
            id = R.id.loadText;
            TextView loadText = ViewBindings.findChildViewById(rootView, id);
            if (loadText == null) {
                break missingId;
            }

            return new ItemLoadingBinding((LinearLayout) rootView, loadProgress, loadText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName returns the full package:type/name form of the id, for example one
        // ending in id/loadText.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
