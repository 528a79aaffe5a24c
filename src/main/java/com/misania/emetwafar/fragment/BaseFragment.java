/*
 * Base for view-binding fragments: onCreateView registers the fragment on the shared Otto bus,
 * inflates the subclass's binding and looks up an optional progress overlay in it, and
 * onDestroyView undoes all three. Subclasses reach views through getBinding and use the toast,
 * keyboard and progress helpers, which depend on state that exists only between those two
 * callbacks.
 */
package com.misania.emetwafar.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.misania.emetwafar.R;
import com.misania.emetwafar.otto.BusProvider;
import com.squareup.otto.Bus;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    private final Bus mBus = BusProvider.getInstance();
    private VB binding;
    private ViewGroup progressLayer;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so event delivery stops once the view is gone.
        mBus.register(this);
        binding = bindingInflater(inflater, container);
        View root = binding.getRoot();
        // Null when the inflated layout has no view with this id; showProgress and dismissProgress
        // then do nothing.
        progressLayer = root.findViewById(R.id.layout_prgressBg);
        return binding.getRoot();
    }

    /**
     * Called once per onCreateView; the result must be non-null because getRoot is called on it
     * right away.
     */
    protected abstract VB bindingInflater(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onDestroyView() {
        mBus.unregister(this);
        super.onDestroyView();
        // Cleared so the fragment keeps no views after they are destroyed; getBinding returns null
        // from here until the next onCreateView.
        binding = null;
        progressLayer = null;
    }

    protected VB getBinding() {
        return binding;
    }

    protected void hideSoftKeyboard() {
        // The keyboard is closed through the focused view's window token, so nothing happens when
        // no view has focus.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    protected void hideSoftKeyboard(EditText editText) {
        if (editText != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    protected void showToast(String text){
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    protected void showProgress() {
        if (progressLayer != null){
            progressLayer.setVisibility(View.VISIBLE);
        }
    }

    protected void dismissProgress() {
        if (progressLayer != null){
            progressLayer.setVisibility(View.GONE);
        }
    }

}
