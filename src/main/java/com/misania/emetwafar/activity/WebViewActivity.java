package com.misania.emetwafar.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.misania.emetwafar.R;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.ActivityWebViewBinding;

/**
 * Opens the PDF whose URL comes in the extra pdf_tag (a product's data sheet) from the store's
 * server. The web view renders no PDF, so the download it starts goes to the device's viewer.
 */
public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {

    @Override
    protected ActivityWebViewBinding bindingInflater(LayoutInflater inflater) {
        return ActivityWebViewBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pdfUrl = getIntent().getStringExtra("pdf_tag");
        // Without a URL there is nothing to show.
        if (TextUtils.isEmpty(pdfUrl)) {
            showToast(getString(R.string.error_try_again));
            finish();
            return;
        }
        if (!AppController.get().isNetworkAvailable()) {
            showToast(getString(R.string.no_internet));
        }
        WebView webView = getBinding().webview;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            finish();
        });
        webView.loadUrl(pdfUrl);
    }
}
