package com.misania.emetwafar.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.misania.emetwafar.R;
import com.misania.emetwafar.otto.BusProvider;
import com.squareup.otto.Bus;

/**
 * Base for activities built from a view binding, the activity twin of BaseFragment. Subclasses
 * supply the binding, and each instance is on the shared Otto bus while it is alive.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    private final Bus mBus = BusProvider.getInstance();
    private VB binding;
    private ViewGroup progressLayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set as content before subclasses continue their onCreate, so getBinding()
        // works right after super.onCreate.
        binding = bindingInflater(getLayoutInflater());
        setContentView(binding.getRoot());
        // The layout may lack this id. Then progressLayer stays null and
        // showProgress/dismissProgress do nothing.
        progressLayer = binding.getRoot().findViewById(R.id.layout_prgressBg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the bus while visible: a screen covered by another (e.g. checkout under the payment
        // pages) leaves the answers of the same type to the screen on top.
        mBus.register(this);
    }

    protected abstract VB bindingInflater(LayoutInflater inflater);

    @Override
    protected void onStop() {
        mBus.unregister(this);
        super.onStop();
    }

    protected VB getBinding() {
        return binding;
    }

    protected void hideSoftKeyboard() {
        // If no view has focus, the keyboard is left as is.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void showProgress() {
        if (progressLayer != null) {
            progressLayer.setVisibility(View.VISIBLE);
        }
    }

    protected void dismissProgress() {
        if (progressLayer != null) {
            progressLayer.setVisibility(View.GONE);
        }
    }
}
