/*
 * Shows a web page from the launching intent's "url" extra in a WebView and answers the page's
 * file-upload requests with either the camera or a document picker. When the page asks for files,
 * its callback is kept in filePath and a bottom sheet offers the available sources. Each choice
 * checks runtime permissions first, then launches the matching picker. Documents come back through
 * the getFile launcher and photos through onActivityResult, and the page's callback receives URIs
 * on success and null on cancel or denial. Back presses step through the WebView history before
 * leaving the screen.
 */
package com.misania.emetwafar.features.myaccount;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.databinding.ActivityWalletAndReportBinding;
import com.misania.emetwafar.utils.FileUtils;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;

public class WalletAndReportActivity extends BaseActivity<ActivityWalletAndReportBinding> {

    WebView mWebView;
    /**
     * Full-screen loading overlay, shown when a page starts and hidden when progress reaches 100.
     */
    FrameLayout mProgressBar;
    private static final int REQUEST_CAMERA = 1;
    public static final int PICKIMAGE_RESULT_CODE = 2;
    public static final int PICKDOC_RESULT_CODE = 3;
    /**
     * Pending upload callback from the page; because onShowFileChooser returns true, the activity
     * is responsible for answering it with onReceiveValue, and it is nulled once answered.
     */
    public ValueCallback<Uri[]> filePath;
    private static final int PERMISSION_ACCESS_DOCS = 102;
    private static final int PERMISSION_ACCESS_CAMERA = 103;
    /**
     * Set together with mCapturedImagePath in cameraIntent and read back in onActivityResult; the
     * path is what builds the URI handed to the page.
     */
    private Uri mCapturedImageUri;
    private String mCapturedImagePath;
    @Override
    protected ActivityWalletAndReportBinding bindingInflater(LayoutInflater inflater) {
        return ActivityWalletAndReportBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        mProgressBar = getBinding().progressOverlay;
        mWebView = getBinding().webView;
        // The URL goes straight into renderWebPage.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        renderWebPage(url);
    }


    /**
     * Configures the WebView, installs the Chrome client that drives the overlay and file chooser,
     * installs the in-app navigation client, and then loads the URL.
     */
    private void renderWebPage(String url) {
        Log.d("testurl", url);
        WebSettings webSettings = mWebView.getSettings();
        // Script and DOM storage support are switched on for the loaded page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stored so the permission, picker and camera handlers can answer it later.
                filePath = filePathCallback;
                Log.d("test", "onShowFileChooser");
                showBottomDialog(fileChooserParams);
                return true;
            }
        });

        mWebView.setWebViewClient(new InsideWebViewClient());
        mWebView.loadUrl(url);
    }

    private boolean isMultiSelect = false;

    /**
     * Builds the source chooser; the gallery button is hidden, so at most camera and document
     * remain.
     */
    private void showBottomDialog(WebChromeClient.FileChooserParams fileChooserParams) {
        View contentView = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog_doc_chooser, null);
        Button camera = contentView.findViewById(R.id.button_bottomSheet_camera);
        Button gallery = contentView.findViewById(R.id.button_bottomSheet_gallery);
        Button doc = contentView.findViewById(R.id.button_bottomSheet_doc);
        gallery.setVisibility(View.GONE);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(contentView);
        // Cancelling the sheet answers the page with null so the upload request does not stay
        // open; the dismiss() calls after a button click do not fire this cancel listener.
        dialog.setOnCancelListener(dialog1 -> {
            if (filePath != null) {
                filePath.onReceiveValue(null);
                filePath = null;
            }
        });
        dialog.show();
        // Remembered for fileIntentLauncher, which passes it as EXTRA_ALLOW_MULTIPLE.
        isMultiSelect = fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
        boolean captureEnabled = fileChooserParams.isCaptureEnabled();
        Log.d("testEmet", "captureEnabled : " + captureEnabled);
        // The camera option appears only when the page's file input requests capture.
        if(captureEnabled) {
            camera.setVisibility(View.VISIBLE);
        } else {
            camera.setVisibility(View.GONE);
        }
        camera.setOnClickListener(v -> {
            checkCameraPermission();
            dialog.dismiss();
        });
        doc.setOnClickListener(v -> {
            checkFilePermission();
            dialog.dismiss();
        });
    }

    /**
     * If permission is missing, the flow resumes in onRequestPermissionsResult under
     * PERMISSION_ACCESS_DOCS.
     */
    private void checkFilePermission() {
        if (PermissionUtils.hasPermission(this,
                PermissionUtils.getWebViewPermissions())) {
            fileIntentLauncher();
        } else {
            PermissionUtils.requestPermissions(this,
                    PermissionUtils.getWebViewPermissions(),
                    PERMISSION_ACCESS_DOCS);
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> getFile = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_CANCELED) {
                    if (filePath != null) {
                        filePath.onReceiveValue(null);
                    }
                }
                if (result.getResultCode() == RESULT_OK) {
                    if (filePath != null) {
                        ArrayList<Uri> results = new ArrayList<>();
                        if (result.getData() != null) {
                            // Multiple picks arrive as ClipData; for example, three chosen files
                            // give a three-element array. A single pick arrives in getData(), and
                            // if neither is present an empty array is passed.
                            if (result.getData().getClipData() != null) {
                                int itemCount = result.getData().getClipData().getItemCount();

                                for (int i = 0; i < itemCount; i++) {
                                    Uri item = result.getData().getClipData().getItemAt(i).getUri();
                                    results.add(item);
                                }
                            } else if (result.getData().getData() != null) {
                                results.add(result.getData().getData());
                            }
                        }
                        Uri[] uris = new Uri[results.size()];
                        uris = results.toArray(uris);
                        filePath.onReceiveValue(uris);
                        filePath = null;
                        results.clear();
                    }
                }
            }
    );

    /**
     * Asks for any openable content of any MIME type; the result is delivered to getFile.
     */
    private void fileIntentLauncher() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiSelect);
        getFile.launch(intent);
    }

    /**
     * If permission is missing, the flow resumes in onRequestPermissionsResult under
     * PERMISSION_ACCESS_CAMERA.
     */
    private void checkCameraPermission() {
        if (PermissionUtils.hasPermission(this,
                PermissionUtils.getCamerasPermissions())) {
            cameraIntent();
        } else {
            PermissionUtils.requestPermissions(this,
                    PermissionUtils.getCamerasPermissions(),
                    PERMISSION_ACCESS_CAMERA);
        }
    }

    /**
     * Creates the target directory if needed and names the photo file after the current time in
     * milliseconds, then asks a camera app to write the image into it.
     */
    private void cameraIntent() {
        String item;
        item = "Image";
        String file_path = FileUtils.fileDirectoryGenerator(item);
        File dir = new File(file_path);
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageNameNew = getApplicationContext().getPackageName();
            mCapturedImageUri = FileProvider.getUriForFile(this, packageNameNew + ".provider", file);
            PermissionUtils.grandUriPermission(this, captureIntent, mCapturedImageUri);
        } else {
            mCapturedImageUri = Uri.fromFile(file);
        }
        // Kept so onActivityResult can rebuild the file after the camera returns.
        mCapturedImagePath = file.getAbsolutePath();
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageUri);

        // The result comes back in onActivityResult with REQUEST_CAMERA.
        startActivityForResult(captureIntent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_ACCESS_DOCS:
                // For documents, only the first grant result is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fileIntentLauncher();
                } else if (filePath != null) {
                    filePath.onReceiveValue(null);
                    filePath = null;
                }
                break;
            case PERMISSION_ACCESS_CAMERA:
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when
                // every entry is granted; for example, {0, -1} sums to -1 and takes the denial
                // branch.
                int su = 0;
                for (int it : grantResults) {
                    su += it;
                }
                if ((grantResults.length > 0) && (su == PackageManager.PERMISSION_GRANTED)) {
                    cameraIntent();
                } else if (filePath != null) {
                    filePath.onReceiveValue(null);
                    filePath = null;
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK camera result, including a cancel, answers the page with null.
        if(requestCode == REQUEST_CAMERA && resultCode != Activity.RESULT_OK) {
            if(filePath != null) {
                filePath.onReceiveValue(null);
                filePath = null;
            }
        }
        // Only the camera request is handled here; document results go through getFile.
        if ((resultCode == Activity.RESULT_OK) && (this.filePath != null)) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    String result1 = mCapturedImageUri.getPath();
                    File _file = new File(mCapturedImagePath);
                    if (_file.exists()) {
                        LogUtils.printLog("WebviewActivity", "is exist : " + _file.getAbsolutePath());
                    } else {
                        LogUtils.printLog("WebviewActivity", "File doesn't exist");
                    }
                    Uri[] results = new Uri[]{Uri.fromFile(_file)};
                    filePath.onReceiveValue(results);
                    this.filePath = null;
                    mCapturedImageUri = null;
                    mCapturedImagePath = null;
                    break;
            }
        }

    }

    /**
     * Keeps every navigation inside this WebView: it loads the URL itself and returns true so no
     * external app is opened.
     */
    private class InsideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d("testWebview", "Current URL: " + view.getUrl());
            Log.d("testWebview", "String URL: " + url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and leaves the activity only when there is nothing
        // to go back to.
        if(mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed and the view fields are released before the superclass
        // teardown.
        mWebView.destroy();
        mWebView = null;
        mProgressBar = null;
        super.onDestroy();
    }
}
