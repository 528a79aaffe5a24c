/*
 * Hosts a web page in a full-screen WebView and answers the page's file-upload requests with
 * either a photo from the camera or documents picked from storage. The URL and an optional header
 * title come from intent extras. When the page asks for files, the callback is kept in filePath
 * and a bottom sheet offers camera or document choices; each choice passes through a permission
 * check before its picker starts. Every later outcome (cancel, denial, picker result or camera
 * result) is meant to hand the stored callback a value and clear it, so the next upload request
 * starts from a clean state.
 */
package com.misania.emetwafar.features.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.databinding.ActivityWebviewFloatingBinding;
import com.misania.emetwafar.utils.FileUtils;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;

public class WebViewFloatingActivity extends BaseActivity<ActivityWebviewFloatingBinding> {
    public static final int PICKIMAGE_RESULT_CODE = 2;
    public static final int PICKDOC_RESULT_CODE = 3;
    /**
     * Request code for the camera capture, which uses startActivityForResult and so returns
     * through onActivityResult rather than through the getFile launcher.
     */
    private static final int REQUEST_CAMERA = 1;
    /**
     * Request codes passed with the runtime permission requests and matched again in
     * onRequestPermissionsResult to resume the chosen picker.
     */
    private static final int PERMISSION_ACCESS_DOCS = 102;
    private static final int PERMISSION_ACCESS_CAMERA = 103;
    FrameLayout mProgressBar;
    WebView mWebView;
    /**
     * Pending WebView upload callback, set in onShowFileChooser and answered once with URIs or
     * null, then set back to null by whichever path finishes the request.
     */
    public ValueCallback<Uri[]> filePath;
    View mNonView;
    /**
     * Camera output target: mCapturedImageUri is handed to the camera app, while
     * mCapturedImagePath is what onActivityResult turns into the result for the page.
     */
    private Uri mCapturedImageUri;
    private String mCapturedImagePath;
    /**
     * Copied from the page's chooser mode each time the bottom sheet opens and read later when the
     * document picker intent is built.
     */
    private boolean isMultiSelect = false;


    @Override
    protected ActivityWebviewFloatingBinding bindingInflater(LayoutInflater inflater) {
        return ActivityWebviewFloatingBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to the full screen, since the theme of this activity may size it as
        // a floating window.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mNonView = getBinding().nonVideoLayout;
        mProgressBar = getBinding().progressOverlay;
        mWebView = getBinding().webView;

        // Both extras may be absent; a missing title keeps the layout's default header text.
        String zainVerificationUrl = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        if (!TextUtils.isEmpty(title)) {
            getBinding().buttonVerificationText.setText(title);
        }

        getBinding().closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        renderWebPage(zainVerificationUrl);

    }

    private void renderWebPage(String url) {
        Log.d("testurl", url);
        WebSettings ws = mWebView.getSettings();
        // JavaScript and DOM storage are enabled because the loaded page is expected to run
        // scripts and keep web storage.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The overlay is hidden only at 100 percent; onPageStarted in InsideWebViewClient
                // shows it again for each new page.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            // Called by the WebView when the page opens a file input; the callback is saved so the
            // asynchronous pickers can answer it later.
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {


                filePath = filePathCallback;
                Log.d("test", "onShowFileChooser");


                showBottomDialog(fileChooserParams);

                // Returning true tells the WebView this activity has taken on the job of calling
                // filePathCallback.
                return true;
            }


        });

        mWebView.setWebViewClient(new InsideWebViewClient());
        mWebView.loadUrl(url);

    }

    private void showBottomDialog(WebChromeClient.FileChooserParams params) {
        // Inflated with no parent because the BottomSheetDialog becomes its container through
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog_doc_chooser, null);
        Button buttonCamera = view.findViewById(R.id.button_bottomSheet_camera);
        Button buttonGallery = view.findViewById(R.id.button_bottomSheet_gallery);

        // The gallery button is always hidden, leaving only the camera and document choices.
        buttonGallery.setVisibility(View.GONE);
        Button buttonDoc = view.findViewById(R.id.button_bottomSheet_doc);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(WebViewFloatingActivity.this);
        bottomSheetDialog.setContentView(view);

        // Only a real cancel (back press or tap outside) lands here; the button handlers call
        // dismiss(), which does not fire this listener, so their pickers still own the callback.
        bottomSheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (filePath != null) {
                    filePath.onReceiveValue(null);
                    filePath = null;
                }
            }
        });

        bottomSheetDialog.show();

        // For example, an input with the multiple attribute gives MODE_OPEN_MULTIPLE, so
        // isMultiSelect is true and the document picker allows several files.
        isMultiSelect = params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;

        boolean isCaptureEnabled = params.isCaptureEnabled();
        Log.d("testEmet", "captureEnabled : " + isCaptureEnabled);
        // The camera choice is offered only when the page's file input asks for capture.
        if (isCaptureEnabled) {
            buttonCamera.setVisibility(View.VISIBLE);
        } else {
            buttonCamera.setVisibility(View.GONE);
        }

        buttonCamera.setOnClickListener(v -> {
            checkCameraPermission();
            bottomSheetDialog.dismiss();
        });

        buttonDoc.setOnClickListener(view1 -> {
            checkFilePermission();
            bottomSheetDialog.dismiss();
        });

    }

    private void checkFilePermission() {
        // With permissions already held the picker opens at once; otherwise it resumes from
        // onRequestPermissionsResult with PERMISSION_ACCESS_DOCS.
        if (PermissionUtils.hasPermission(WebViewFloatingActivity.this, PermissionUtils.getWebViewPermissions())) {
            fileIntentLauncher();
        } else {
            PermissionUtils.requestPermissions(this, PermissionUtils.getWebViewPermissions(), PERMISSION_ACCESS_DOCS);
        }
    }

    private void fileIntentLauncher() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiSelect);
        getFile.launch(intent);
    }


    private void checkCameraPermission() {
        if (PermissionUtils.hasPermission(WebViewFloatingActivity.this, PermissionUtils.getCamerasPermissions())) {
            cameraIntent();
        } else {
            PermissionUtils.requestPermissions(this, PermissionUtils.getCamerasPermissions(), PERMISSION_ACCESS_CAMERA);
        }
    }

    private void cameraIntent() {
        // Photos go into an image directory from FileUtils, created first if missing, and each
        // file is named after the current time in milliseconds plus .jpg.
        String path = FileUtils.fileDirectoryGenerator("Image");
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
        File file1 = new File(file, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android M upward the camera gets a FileProvider content URI, and access to it is
        // granted to the intent; older versions pass a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The authority is the package name plus .provider, and it has to match a FileProvider
            // declared for this app, or getUriForFile throws.
            mCapturedImageUri = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider", file1);

            PermissionUtils.grandUriPermission(this, intent, mCapturedImageUri);
        } else {
            mCapturedImageUri = Uri.fromFile(file1);
        }

        // The absolute path is kept separately because the result is rebuilt from the file, not
        // from the content URI.
        mCapturedImagePath = file1.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_ACCESS_DOCS:
                // For documents only the first grant result is checked; a denial answers the page
                // with null so its upload request does not stay open.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fileIntentLauncher();
                } else if (filePath != null) {
                    filePath.onReceiveValue(null);
                    filePath = null;
                }
                break;

            case PERMISSION_ACCESS_CAMERA: {
                // all camera permissions are granted only if every result is PERMISSION_GRANTED (0)
                int sum = 0;
                for (int res : grantResults) {
                    sum += res;
                }

                if (grantResults.length > 0 && sum == PackageManager.PERMISSION_GRANTED) {
                    cameraIntent();
                } else if (filePath != null) {
                    filePath.onReceiveValue(null);
                    filePath = null;
                }
                break;
            }

            default:
                // Request codes that are not handled here are passed on to the base activity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }


    }

    /**
     * Registered in a field initializer, because activity result launchers have to be registered
     * before the activity reaches STARTED.
     */
    public ActivityResultLauncher<Intent> getFile = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {

                // The launcher's result is matched only by result code; it serves only the
                // document picker started in fileIntentLauncher.
                if (result.getResultCode() == RESULT_CANCELED) {
                    if (filePath != null) {
                        filePath.onReceiveValue(null);
                    }
                } else if (result.getResultCode() == RESULT_OK) {
                    if (filePath != null) {
                        ArrayList<Uri> uriList = new ArrayList<>();
                        // The else belongs to the inner if, so a single data URI is used only when
                        // there is no ClipData; three picked files give a ClipData count of 3 and
                        // an array of three URIs.
                        if (result.getData() != null) if (result.getData().getClipData() != null) {
                            int itemCount = result.getData().getClipData().getItemCount();
                            for (int i = 0; i < itemCount; i++) {
                                uriList.add(result.getData().getClipData().getItemAt(i).getUri());
                            }
                        } else if (result.getData().getData() != null)
                            uriList.add(result.getData().getData());


                        // If the result carries no data, an empty array is passed instead of null.
                        Uri[] uris = new Uri[uriList.size()];
                        uris = uriList.toArray(uris);
                        filePath.onReceiveValue(uris);
                        filePath = null;
                        uriList.clear();
                    }

                }
            });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera capture answers the page with null.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_CANCELED) {
            if (filePath != null) {
                filePath.onReceiveValue(null);

            }
        }
        // Only the camera request code is handled for successful results.
        if (resultCode == RESULT_OK) {
            if (filePath != null) {
                switch (requestCode) {

                    case REQUEST_CAMERA:
                        mCapturedImageUri.getPath();

                        // This local shadows the filePath field, which is why the callback is
                        // reached through this.filePath below.
                        String filePath = mCapturedImagePath;

                        File file = new File(filePath);
                        if (file.exists()) {
                            LogUtils.printLog("WebviewActivity", "is exist : " + file.getAbsolutePath());
                        } else {
                            LogUtils.printLog("WebviewActivity", "File doesn't exist");
                        }
                        // The page receives a file URI built from the saved path, whichever URI
                        // form the camera was given.
                        Uri[] listResult = new Uri[]{Uri.fromFile(file)};

                        this.filePath.onReceiveValue(listResult);
                        // Clearing the callback and the capture fields leaves the activity ready
                        // for the next upload request.
                        this.filePath = null;
                        mCapturedImageUri = null;
                        mCapturedImagePath = null;
                        break;
                }


            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and closes the activity only when no earlier page
        // is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    private class InsideWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL into the same view and returning true keeps every link navigation
            // inside this WebView.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // Shows the progress overlay on every page start; it is hidden again by
            // onProgressChanged at 100.
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            String currentURL = view.getUrl();
            Log.d("testWebview", "Current URL: " + currentURL);
            Log.d("testWebview", "String URL: " + url);

        }

    }

    @Override
    protected void onDestroy() {

        // The WebView is destroyed before super.onDestroy and the references are cleared so the
        // view tree is not held after destruction.
        mWebView.destroy();
        mWebView = null;
        mProgressBar = null;
        super.onDestroy();

    }

}
