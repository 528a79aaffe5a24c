/*
 * Hosts a web page, given by the launching Intent's "url" extra, in a full-window WebView. The
 * activity finishes with a result when the page starts loading the given success or failure URL,
 * when the close button is tapped, or when back is pressed with no page history. File inputs in
 * the page go through a bottom sheet offering camera capture or a document picker. The WebView's
 * pending file callback is kept in filePath and is answered and cleared by whichever of the picker
 * launcher, onActivityResult or the permission handler ends that flow. Downloads are checked for
 * storage permission, fetched by an AsyncTask into a local folder and opened in a PDF viewer.
 */
package com.misania.emetwafar.features.order;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.databinding.ActivityReturnWebviewBinding;
import com.misania.emetwafar.utils.FileUtils;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.utils.PermissionUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class ReturnWebViewActivity extends BaseActivity<ActivityReturnWebviewBinding> {

    WebView mWebView;
    /**
     * Regular content container; it is passed to the chrome client together with the binding's
     * videoLayout.
     */
    View mNonView;
    /**
     * Overlay that onPageStarted shows and onProgressChanged hides once load progress reaches 100.
     */
    FrameLayout mProgressBar;
    private VideoEnabledWebChromeClient mWebChromeClient;

    public static final int PICKIMAGE_RESULT_CODE = 2;
    public static final int PICKDOC_RESULT_CODE = 3;
    private static final int PERMISSION_REQUEST_WRITE_STORAGE = 112;
    private static final int PERMISSION_ACCESS_DOCS = 102;
    private static final int PERMISSION_ACCESS_CAMERA = 103;
    private static final int REQUEST_CAMERA = 1;
    /**
     * Output target for the camera: a FileProvider content Uri from API 23, a plain file Uri below
     * that.
     */
    private Uri mCapturedImageUri;
    /**
     * Absolute path of the same capture file; onActivityResult builds the Uri returned to the page
     * from it.
     */
    private String mCapturedImagePath;
    /**
     * Compared, ignoring case, against each URL that starts loading; both this and
     * returnFailureUrl must be non-null and non-empty for either one to be checked.
     */
    private String returnSuccessUrl = "";
    private String returnFailureUrl = "";
    /**
     * Set from the chooser mode in showBottomDialog and passed as EXTRA_ALLOW_MULTIPLE to the
     * document picker.
     */
    private boolean isMultiSelect = false;
    /**
     * Callback of the file input that is currently waiting for an answer, or null when none is
     * waiting. Each flow ends by delivering Uris or null and then setting this back to null.
     */
    public ValueCallback<Uri[]> filePath;


    @Override
    protected ActivityReturnWebviewBinding bindingInflater(LayoutInflater inflater) {
        return ActivityReturnWebviewBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mNonView = getBinding().nonVideoLayout;
        mProgressBar = getBinding().progressOverlay;
        mWebView = getBinding().webView;

        String url = getIntent().getStringExtra("url");
        // successUrl and failureUrl may be absent; navigateToComplete then never finishes the
        // activity on navigation.
        returnSuccessUrl = getIntent().getStringExtra("successUrl");
        returnFailureUrl = getIntent().getStringExtra("failureUrl");

       String title = getIntent().getStringExtra("title");

       // With no title extra, the layout's own heading text is kept.
       if(!TextUtils.isEmpty(title)){
           getBinding().buttonVerificationText.setText(title);
       }

        getBinding().closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing reports RESULT_OK with refresh=true, the same result as backing out with
                // no page history.
                Intent intent = new Intent();
                intent.putExtra("refresh", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        renderWebPage(url);
    }

    private void renderWebPage(String url) {
        Log.d("testurl", url);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // Lets the page open new windows, including from script without a user gesture.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        mWebChromeClient = new VideoEnabledWebChromeClient(mNonView, getBinding().videoLayout) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Only a fully loaded page hides the overlay; each onPageStarted shows it again.
                if (progress == 100)
                    mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the app will answer filePathCallback
                // itself. It is stored here until one of the camera or picker flows, or a cancel,
                // delivers a result.
                filePath = filePathCallback;
                Log.d("test", "onShowFileChooser");
                showBottomDialog(fileChooserParams);
                return true;
            }

        };
        mWebView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Log.d("download", "url : " + url);
                Log.d("download", "userAgent : " + userAgent);
                Log.d("download", "contentDisposition : " + contentDisposition);
                Log.d("download", "mimetype : " + mimetype);
                Log.d("download", "contentLength : " + contentLength);
                // The disposition and MIME type are only logged; the download goes through
                // checkWritePermission with just the URL.
                checkWritePermission(url);
            }
        });
        mWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Entering fullscreen hides the status bar, keeps the screen awake and switches
                // system bars to low profile. Leaving fullscreen clears both flags and restores
                // normal system UI.
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                } else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }

            }
        });

        mWebView.setWebChromeClient(mWebChromeClient);
        // InsideWebViewClient keeps navigation in this WebView and checks each started URL against
        // the success and failure URLs.
        mWebView.setWebViewClient(new InsideWebViewClient());
        mWebView.loadUrl(url);
    }

    private void showBottomDialog(WebChromeClient.FileChooserParams fileChooserParams) {
        View bottomDialogLayout = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog_doc_chooser, null);
        Button bc_cameraBtn = bottomDialogLayout.findViewById(R.id.button_bottomSheet_camera);
        Button bc_galleryBtn = bottomDialogLayout.findViewById(R.id.button_bottomSheet_gallery);
        Button bc_docBtn = bottomDialogLayout.findViewById(R.id.button_bottomSheet_doc);

        // Only the camera and document options are offered; the gallery button is hidden.
        bc_galleryBtn.setVisibility(View.GONE);

        BottomSheetDialog dialog = new BottomSheetDialog(ReturnWebViewActivity.this);
        dialog.setContentView(bottomDialogLayout);

        // Cancelling the sheet with back or an outside touch answers the page with null, so its
        // file input is not left waiting. Tapping a button calls dismiss instead, which does not
        // fire this listener, so the callback stays pending for the chosen flow.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (filePath != null) {
                    filePath.onReceiveValue(null);
                    filePath = null;
                }
            }
        });

        dialog.show();
        // Set before either button can be tapped, so fileIntentLauncher sees this input's mode.
        isMultiSelect = fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
        boolean iscaptureEnabled = fileChooserParams.isCaptureEnabled();
        Log.d("testEmet", "captureEnabled : " + iscaptureEnabled);
        // The camera option appears only when the input asks for capture.
        if (iscaptureEnabled) {
            bc_cameraBtn.setVisibility(View.VISIBLE);
        } else {
            bc_cameraBtn.setVisibility(View.GONE);
        }

        bc_cameraBtn.setOnClickListener(view -> {
            checkCameraPermission();
            dialog.dismiss();
        });

        bc_docBtn.setOnClickListener(view -> {
            checkFilePermission();
            dialog.dismiss();
        });
    }

    private void checkFilePermission() {
        // If the permissions are already held, the picker opens at once. Otherwise the answer
        // arrives in onRequestPermissionsResult under PERMISSION_ACCESS_DOCS, which opens the
        // picker on grant or sends null on denial.
        if (PermissionUtils.hasPermission(this, PermissionUtils.getWebViewPermissions())) {
            fileIntentLauncher();
        } else {
            PermissionUtils.requestPermissions(this, PermissionUtils.getWebViewPermissions(), PERMISSION_ACCESS_DOCS);
        }
    }

    private void fileIntentLauncher() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any openable content type is accepted; multiple selection follows the page's input mode.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiSelect);
        getFile.launch(intent);
    }

    /**
     * Answers the pending callback from the document picker. A canceled result sends null, and a
     * successful one sends every picked Uri. ClipData is checked first because multi-selection
     * returns its picks there: three selected files give a ClipData of three items and a
     * three-element array. If neither ClipData nor data is present, the page gets an empty array
     * rather than null. Other result codes leave the callback pending.
     */
    public ActivityResultLauncher<Intent> getFile = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_CANCELED) {
                    if (filePath != null) {
                        filePath.onReceiveValue(null);
                        filePath = null;
                    }

                } else if (result.getResultCode() == Activity.RESULT_OK) {
                    if (filePath != null) {

                        ArrayList<Uri> uriList = new ArrayList<>();

                        if (result.getData() != null) {
                            if (result.getData().getClipData() != null) {
                                for (int i = 0; i < result.getData().getClipData().getItemCount(); i++) {
                                    Uri uri = result.getData().getClipData().getItemAt(i).getUri();
                                    Log.d("testuriList " + i, uri.toString());
                                    uriList.add(uri);
                                }
                            } else if (result.getData().getData() != null) {
                                Uri uri = result.getData().getData();
                                Log.d("testuriList", uri.toString());
                                uriList.add(uri);
                            }
                        }

                        Uri[] multi_results = uriList.toArray(new Uri[uriList.size()]);
                        filePath.onReceiveValue(multi_results);
                        filePath = null;
                        uriList.clear();
                    }

                }
            });


    private void checkCameraPermission() {
        // Follows the same pattern as checkFilePermission, with the answer coming back under
        // PERMISSION_ACCESS_CAMERA.
        if (PermissionUtils.hasPermission(this, PermissionUtils.getCamerasPermissions())) {
            cameraIntent();
        } else {
            PermissionUtils.requestPermissions(this, PermissionUtils.getCamerasPermissions(), PERMISSION_ACCESS_CAMERA);
        }
    }


    private void cameraIntent() {

        // Builds the capture target: a FileUtils folder for images, created if absent, holding a
        // file named by the current time in milliseconds plus ".jpg".
        String imgDir = FileUtils.fileDirectoryGenerator("Image");
        File mkFile = new File(imgDir);
        if (!mkFile.exists()) {
            mkFile.mkdirs();
        }
        String timeStamp = String.valueOf(System.currentTimeMillis());

        File imageFile = new File(mkFile, timeStamp + ".jpg");

        Intent outputIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 23 the camera app gets a FileProvider content Uri under the authority
        // "<package>.provider", with URI permission granted through PermissionUtils. Older
        // versions pass a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mCapturedImageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", imageFile);
            PermissionUtils.grandUriPermission(this, outputIntent, mCapturedImageUri);
        } else {
            mCapturedImageUri = Uri.fromFile(imageFile);
        }

        // The path is saved because the capture result is read back from this file, not from the
        // returned Intent.
        mCapturedImagePath = imageFile.getAbsolutePath();
        outputIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageUri);
        // Uses the request-code API, so the result comes back in onActivityResult under
        // REQUEST_CAMERA rather than through a launcher.
        startActivityForResult(outputIntent, REQUEST_CAMERA);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_ACCESS_DOCS:
                // Only the first grant result is checked for the document flow; a denial sends
                // null to the page.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fileIntentLauncher();
                } else if (filePath != null) {
                    filePath.onReceiveValue(null);
                    filePath = null;
                }
                break;
            case PERMISSION_ACCESS_CAMERA:
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only
                // when every requested permission was granted. For example, results {0, -1} sum to
                // -1, the camera is not opened, and the page receives null.
                int per = 0;
                for (int gr_Result : grantResults) {
                    per += gr_Result;
                }
                if ((grantResults.length > 0) && (per == PackageManager.PERMISSION_GRANTED)) {
                    cameraIntent();
                } else if (filePath != null) {
                    filePath.onReceiveValue(null);
                    filePath = null;
                }
                break;
            case PERMISSION_REQUEST_WRITE_STORAGE:
                // A storage grant only shows a toast. The URL of the download that asked for it is
                // not kept, so nothing is fetched here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showToast("Permission granted.");
                } else {
                    showToast("Please enable all permissions from app settings.");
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
        // A canceled result answers the page with null. The document picker's results arrive
        // through the getFile launcher instead.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (filePath != null) {
                filePath.onReceiveValue(null);
                filePath = null;
            }
        }
        if (resultCode == Activity.RESULT_OK && filePath != null) {
            if (requestCode == REQUEST_CAMERA) {

                mCapturedImageUri.getPath();
                File imgFile = new File(mCapturedImagePath);

                // Whether the file exists is only logged; the Uri is sent either way.
                if (imgFile.exists()) {
                    LogUtils.printLog("WebviewActivity", "is exist : " + imgFile.getAbsolutePath());
                } else {
                    LogUtils.printLog("WebviewActivity", "File doesn't exist");
                }


                // The page receives a file Uri built from the saved path, not the content Uri
                // handed to the camera. All capture state is then cleared.
                Uri[] resultsCapture = new Uri[]{Uri.fromFile(imgFile)};
                filePath.onReceiveValue(resultsCapture);
                filePath = null;
                mCapturedImageUri = null;
                mCapturedImagePath = null;
            }
        }

    }

    @Override
    public void onBackPressed() {

        // Back walks the page history first; only with no history left does it finish with
        // refresh=true.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            Intent intent = new Intent();
            intent.putExtra("refresh", true);
            setResult(RESULT_OK, intent);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {

        // The WebView is destroyed before super.onDestroy, and the fields are cleared so the
        // destroyed view is no longer referenced.
        mWebView.destroy();
        mWebView = null;
        mProgressBar = null;
        super.onDestroy();
    }


    private class InsideWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull WebResourceRequest request) {
            // Every link the page follows is loaded in this same WebView; returning true stops the
            // default handling of the request.
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(@NonNull WebView view, @NonNull WebResourceRequest request, WebResourceError error) {
            if (Build.VERSION.SDK_INT >= 23) {
                Log.d("testError", error.getDescription().toString());
                Log.d("testError1", error.getErrorCode() + " : error code");
                Log.d("testError3", request.getMethod() + " : method code");
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            // Checking here lets the activity finish as soon as a success or failure URL begins
            // loading, before that page renders.
            mProgressBar.setVisibility(View.VISIBLE);
            navigateToComplete(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d("testWebview", "Current URL: " + view.getUrl());
            Log.d("testWebview", "String URL: " + url);
        }
    }


    private void navigateToComplete(String url) {

        if (returnSuccessUrl != null && returnFailureUrl != null && !returnFailureUrl.isEmpty() && !returnSuccessUrl.isEmpty()) {
            if (returnSuccessUrl.equalsIgnoreCase(url)) {
                Intent intent = new Intent();
                intent.putExtra("refresh", true);
                setResult(RESULT_OK, intent);
                finish();

            } else if (returnFailureUrl.equalsIgnoreCase(url)) {

                Intent intent = new Intent();
                intent.putExtra("refresh", false);
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        }

    }

    private void checkWritePermission(String url) {

        // From Android 13 (TIRAMISU), WRITE_EXTERNAL_STORAGE is not requested and the download
        // starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            downloadFile(url);
        } else {
            if (PermissionUtils.hasPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                downloadFile(url);
            } else {
                PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_WRITE_STORAGE);
            }
        }
    }

    private void downloadFile(String url) {
        // Each call starts a new task, and its outcome is handled in onPostExecute on the main
        // thread.
        new DownloadFromURL().execute(url);
    }

    /**
     * Downloads one URL on a background thread while a horizontal progress dialog shows the
     * percentage. doInBackground returns the saved path, or an empty string on any failure.
     * onPostExecute turns that into a toast and, on success, opens the file as a PDF.
     */
    class DownloadFromURL extends AsyncTask<String, String, String> {

        public static final int progressType = 0;

        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ReturnWebViewActivity.this);
            progressDialog.setMessage("File is Downloading. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(true);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL mURL = new URL(url[0]);

                // The file goes into the FileUtils "Pdf" folder under a name taken from the URL.
                // The canonical-path check rejects any name that resolves outside that folder,
                // such as one containing "../", and returns an empty string.
                File destDir = new File(FileUtils.fileDirectoryGenerator("Pdf"));
                File destFile = new File(destDir, FileUtils.getFileNameWithExtension(url[0]));
                if (!destFile.getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator)) {
                    LogUtils.printLog("Error: ", "Invalid file name");
                    return "";
                }
                String destPath = destFile.getPath();

                // This connection supplies the content length for the percentage; the bytes are
                // then read through a second stream opened from the URL.
                URLConnection connection = mURL.openConnection();
                connection.connect();
                // getting file length
                int lenghtOfFile = connection.getContentLength();

                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(mURL.openStream(), 8192);

                // Output stream to write file
                output = new FileOutputStream(destPath);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // The percentage is bytes read so far times 100 over the reported length. For
                    // example, after 512 of 2048 bytes it publishes "25", which onProgressUpdate
                    // parses back to an int.
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();
                // Returning the path tells onPostExecute that the download succeeded.
                return destPath;
            } catch (Exception e) {
                // Any error, including a malformed URL or an I/O failure, is logged and reported
                // as an empty path.
                LogUtils.printLog("Error: ", e.getMessage());
                return "";
            } finally {
                // Closing again in finally covers exits that skip the explicit closes; errors
                // while closing are ignored.
                try { if (output != null) output.close(); } catch (Exception ignored) { }
                try { if (input != null) input.close(); } catch (Exception ignored) { }
            }

        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         **/
        @Override
        protected void onPostExecute(String path) {
            // dismiss the dialog after the file was downloaded

            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // An empty path means doInBackground failed or rejected the file name.
            if (!TextUtils.isEmpty(path)) {
                showToast("Download Successfully Completed");
                openPDF(path);
            } else {
                showToast("Download Failed!");
            }
        }

    }

    /**
     * Opens a local file in an external viewer as application/pdf, through a FileProvider content
     * Uri with read permission granted. A missing file gives "File not found!". Any exception,
     * such as no app handling the Intent or a path the provider does not cover, gives the
     * no-application toast.
     */
    public void openPDF(String path) {

        File pdfFile = new File(path);
        if (pdfFile.exists()) {
            Uri fileUri;
            try {

                fileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", pdfFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } catch (Exception ex) {
                showToast("No Application available to view pdf");
            }
        } else {
            showToast("File not found!");
        }
    }

}
