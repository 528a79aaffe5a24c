package com.misania.emetwafar.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.misania.emetwafar.R;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.ActivityFaqBinding;

/**
 * Shows the store's FAQ page, served under the base URL like the wallet page:
 * for a base URL "https://host/api/" the FAQ is "https://host/api/faq".
 */
public class FaqActivity extends BaseActivity<ActivityFaqBinding> {

    @Override
    protected ActivityFaqBinding bindingInflater(LayoutInflater inflater) {
        return ActivityFaqBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout may carry the shared toolbar; without one the screen has no action bar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        WebView webView = getBinding().webview;
        webView.getSettings().setJavaScriptEnabled(true);
        // Links inside the FAQ stay in this web view.
        webView.setWebViewClient(new WebViewClient());
        if (AppController.get().isNetworkAvailable()) {
            webView.loadUrl(AppController.get().getUrl() + "faq");
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back walks the FAQ pages first, then closes the screen.
        if (getBinding().webview.canGoBack()) {
            getBinding().webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
