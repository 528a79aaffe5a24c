package com.misania.emetwafar.features.order;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Web view used by the return / pickup pages (activity_return_webview, id webView). It keeps its
 * VideoEnabledWebChromeClient so a page's full-screen video can be left with Back.
 */
public class VideoEnabledWebView extends WebView {

    private VideoEnabledWebChromeClient videoEnabledWebChromeClient;

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        if (client instanceof VideoEnabledWebChromeClient) {
            videoEnabledWebChromeClient = (VideoEnabledWebChromeClient) client;
        }
        super.setWebChromeClient(client);
    }

    /** True while a page shows its video full screen. */
    public boolean isVideoFullscreen() {
        return videoEnabledWebChromeClient != null && videoEnabledWebChromeClient.isVideoFullscreen();
    }

    @Override
    public boolean canGoBack() {
        // Back first leaves full-screen video, then walks the history.
        return isVideoFullscreen() || super.canGoBack();
    }

    @Override
    public void goBack() {
        if (isVideoFullscreen()) {
            videoEnabledWebChromeClient.onHideCustomView();
        } else {
            super.goBack();
        }
    }
}
