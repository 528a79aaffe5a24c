/*
 * Collects a commercial registration number and a verification document for a company account,
 * uploads the selected files one at a time, then submits the company registration or a
 * registration update. A document picked from the file picker is stored as a FileModal in
 * selectedList, which the grid adapter shows. submitData validates the form and starts
 * uploadSelectedImage at index 0. Each upload result arrives as a bus event in onHttpMediaUpload,
 * which records the returned document name in mUploadedList and either uploads the next index or
 * calls uploadCompanyRegister. The register or update response then leads to payment or back to
 * SplashActivity, while companyRegister from the intent supplies the request fields throughout.
 */
package com.misania.emetwafar.authentication;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.SplashActivity;
import com.misania.emetwafar.adapter.RvDocumentAdapter;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.ActivityAccountVerificationBinding;
import com.misania.emetwafar.features.payments.PaymentUtils;
import com.misania.emetwafar.model.CompanyRegister;
import com.misania.emetwafar.model.FileModal;
import com.misania.emetwafar.model.PlanData;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.OtpResponseModel;
import com.misania.emetwafar.utils.FileHelper;
import com.misania.emetwafar.utils.FileUtils;
import com.misania.emetwafar.utils.ImageCompressor;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.utils.PermissionUtils;
import com.misania.emetwafar.utils.SweetAlertHelper;
import com.misania.emetwafar.utils.UtilsFunctions;
import com.misania.emetwafar.utils.UtilsVariable;
import com.squareup.otto.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the adapter's remove callback so deleting a grid item lands in onRemove, and handles
 * clicks for both form buttons in onClick.
 */
public class AccountVerificationActivity extends BaseLoginActivity<ActivityAccountVerificationBinding> implements RvDocumentAdapter.OnRemoveListener, View.OnClickListener {

    /**
     * Tag passed to LogUtils for every log line written by this screen.
     */
    private final String TAG = "AccountVerificationActivity";

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to tell camera,
     * gallery and document results apart.
     */
    private static final int REQUEST_CAMERA = 1;
    public static final int PICKIMAGE_RESULT_CODE = 2;
    public static final int PICKDOC_RESULT_CODE = 3;

    /**
     * Permission request codes, matched again in onRequestPermissionsResult to resume the flow
     * that asked for them.
     */
    private static final int PERMISSION_ACCESS_GALLERY = 102;
    private static final int PERMISSION_ACCESS_CAMERA = 103;

    /**
     * Holds the camera output uri while a capture is pending and, after a document pick, that
     * document's content uri; uploadSelectedImage reads from it when the file path itself cannot
     * be read.
     */
    private Uri mCapturedImageUri;
    /**
     * Absolute path of the camera output file, kept because the capture result is read from this
     * path rather than from the result intent.
     */
    private String mCapturedImagePath;
    /**
     * The same list instance is handed to the adapter, so adds and removes here appear in the grid
     * once the adapter is notified.
     */
    private ArrayList<FileModal> selectedList;
    /**
     * Server-side document names returned by each successful upload, in upload order, and sent
     * along with the registration request.
     */
    private ArrayList<String> mUploadedList;
    private RvDocumentAdapter documentAdapter;

    /**
     * Registration data from the previous screen; only the company name prefill checks it for
     * null, while the submit, upload and register steps read it directly.
     */
    private CompanyRegister companyRegister;
    private OtpResponseModel otpResponseModel;

    /**
     * Set in onCreate so getInstance can hand the running screen to other code.
     */
    static AccountVerificationActivity accountVerificationActivity;

    /**
     * Supplies the view binding that the base class inflates and exposes through getBinding.
     */
    @Override
    protected ActivityAccountVerificationBinding bindingInflater(LayoutInflater inflater) {
        return ActivityAccountVerificationBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        accountVerificationActivity= this;

        otpResponseModel = (OtpResponseModel) getIntent().getSerializableExtra("param_otp");

        // Carries the company details entered earlier; its company name prefills the name field.
        companyRegister = (CompanyRegister) getIntent().getSerializableExtra("param_register");
        if (companyRegister != null) {
            getBinding().editTextAccountVerificationCompanyName.setText(companyRegister.getCompany());
        }


        final Spanned spanned;

        // From API 24 the two-argument fromHtml with compact mode is used; older versions fall
        // back to the single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            spanned = Html.fromHtml("<body> I  have read and accepted <a href=\"https://company.example/terms/\">terms</a>  and <a href=\"https://company.example/privacy/\">privacy policy</a> </body>", Html.FROM_HTML_MODE_COMPACT);
        } else {
            spanned = Html.fromHtml("<body> I  have read and accepted <a href=\"https://company.example/terms/\">terms</a>  and <a href=\"https://company.example/privacy/\">privacy policy</a> </body>");
        }

        getBinding().conditionsText.setText(spanned);
        // Clears the paint flags, then LinkMovementMethod makes the two anchors in the text
        // tappable.
        getBinding().conditionsText.setPaintFlags(0);
        getBinding().conditionsText.setMovementMethod(LinkMovementMethod.getInstance());

        // Both buttons route through onClick, which switches on the view id.
        getBinding().buttonAccountVerificationChooseFile.setOnClickListener(this);
        getBinding().buttonAccountVerificationSave.setOnClickListener(this);

        setUpRecyclerView();
    }

    /**
     * Starts with the placeholder image shown and the list hidden, then binds a three-column grid
     * to selectedList with this activity as the remove listener.
     */
    private void setUpRecyclerView() {
        getBinding().imageViewAccountVerificationNoData.setVisibility(View.VISIBLE);
        getBinding().recyclerViewAccountVerification.setVisibility(View.GONE);

        selectedList = new ArrayList<>();
        documentAdapter = new RvDocumentAdapter(this, selectedList, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        getBinding().recyclerViewAccountVerification.setHasFixedSize(true);
        getBinding().recyclerViewAccountVerification.setLayoutManager(gridLayoutManager);
        getBinding().recyclerViewAccountVerification.setAdapter(documentAdapter);
        getBinding().recyclerViewAccountVerification.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View v) {

        // Hides the keyboard before either action so it does not cover the picker or the result
        // toasts.
        hideSoftKeyboard();
        switch (v.getId()) {
            case R.id.button_accountVerification_chooseFile:
                // The picker opens only while nothing is selected; together with the picker's
                // single selection, this keeps at most one document in the list.
                if (selectedList == null || selectedList.isEmpty() || selectedList.size() <= 0) {
                    openDocChooser();

                } else {
                    int size = selectedList.size();
                    toast("Only one attachment is permitted.");
                }
                break;


            case R.id.button_accountVerification_save:
                submitData();
                break;
        }
    }

    /**
     * Offers camera, gallery and document sources in a bottom sheet; each button starts its flow
     * and then dismisses the sheet.
     */
    private void showBottomDialog() {

        View bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog_doc_chooser, null);
        Button cameraButton = bottomSheetView.findViewById(R.id.button_bottomSheet_camera);
        Button galleryButton = bottomSheetView.findViewById(R.id.button_bottomSheet_gallery);
        Button docButton = bottomSheetView.findViewById(R.id.button_bottomSheet_doc);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();

        cameraButton.setOnClickListener((view) -> {
            checkCameraPermission();
            bottomSheetDialog.dismiss();
        });
        galleryButton.setOnClickListener((view) -> {
            checkGalleryPermission();
            bottomSheetDialog.dismiss();
        });
        docButton.setOnClickListener((view) -> {
            openDocChooser();
            bottomSheetDialog.dismiss();
        });
    }

    /**
     * Picks from external image storage; the chosen uri comes back under PICKIMAGE_RESULT_CODE.
     */
    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICKIMAGE_RESULT_CODE);
    }

    /**
     * Configures the picker to list files only, with no images, videos, audio or capture,
     * single-click selection of one item, and zero-size files skipped.
     */
    private void openDocChooser() {
        Intent intent = new Intent(this, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.CONFIGS, new Configurations.Builder()
                .setCheckPermission(true)
                .setShowImages(false)
                .setShowVideos(false)
                .setShowAudios(false)
                .setShowFiles(true)
                .enableImageCapture(false)
                .setMaxSelection(1)
                .setSkipZeroSizeFiles(true)
                .setSingleClickSelection(true)
                .build());
        startActivityForResult(intent, PICKDOC_RESULT_CODE);
    }


    /**
     * Creates a timestamp-named .jpg in the directory given by FileUtils and asks the camera app
     * to write the photo there.
     */
    private void cameraIntent() {
        File file;
        String directoryPath = "";
        directoryPath = FileUtils.fileDirectoryGenerator("Image");


        File folder = new File(directoryPath);
        // Creates the folder on first use so the camera has a place to write the file.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        file = new File(folder, System.currentTimeMillis() + ".jpg");

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // From API 23 a FileProvider content uri is used, with the authority built as package name
        // plus ".provider", and passed with the intent to PermissionUtils; older versions use a
        // plain file uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mCapturedImageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
            PermissionUtils.grandUriPermission(this, cameraIntent, mCapturedImageUri);
        } else {
            mCapturedImageUri = Uri.fromFile(file);
        }
        // The path is saved separately because the capture result is located through this path,
        // since the camera writes to EXTRA_OUTPUT.
        mCapturedImagePath = file.getAbsolutePath();
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageUri);
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; a cancelled pick or capture leaves the list
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:

                    mCapturedImageUri.getPath();
                    String path = mCapturedImagePath;

                    File file = new File(path);
                    // The existence check only logs; showSelectedImage runs either way.
                    if (!file.exists()) {
                        LogUtils.printLog(TAG, "File doesn't exist");
                    } else {
                        LogUtils.printLog(TAG, "is exist : " + file.getAbsolutePath());
                    }

                    showSelectedImage(path, true);
                    // Cleared so a later upload fallback cannot reuse the old capture uri.
                    mCapturedImageUri = null;
                    mCapturedImagePath = null;
                    break;
                case PICKIMAGE_RESULT_CODE:
                    // The gallery returns the picked image as the intent's data uri, which is then
                    // resolved to a file path.
                    Uri mOriginalImageUri = data.getData();
                    path = FileUtils.getPathFromURI(this, mOriginalImageUri);
                    LogUtils.printLog(TAG, "path  4 :  getPathFromURI  :  " + path);

                    showSelectedImage(FileUtils.getPathFromURI(this, mOriginalImageUri), false);
                    break;
                case PICKDOC_RESULT_CODE:
                    ArrayList<MediaFile> mListImageModel = data.getParcelableArrayListExtra(FilePickerActivity.MEDIA_FILES);
                    // An empty or missing result list means nothing was picked, so nothing is
                    // added.
                    if (mListImageModel == null || mListImageModel.size() == 0) {
                        return;
                    }

                    // Asks to keep read and write access to the picked uri; if the uri cannot be
                    // persisted, the SecurityException is logged and the pick still goes ahead.
                    int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                    try {
                        getContentResolver().takePersistableUriPermission(mListImageModel.get(0).getUri(), takeFlags);
                    } catch (SecurityException e) {
                        LogUtils.printLog(TAG, "takePersistableUriPermission : " + e.getLocalizedMessage());
                    }

                    // Resolves a file path for the document, which becomes the path stored in the
                    // list and used for upload.
                    String docPath = FileHelper.getRealPathFromURI(this, mListImageModel.get(0).getUri());

                    // Saved so uploadSelectedImage can stream the content through the resolver if
                    // the resolved path turns out unreadable.
                    mCapturedImageUri = mListImageModel.get(0).getUri();
                    // The extension check is case sensitive and uses the display name: "cr.pdf" is
                    // accepted while "cr.PDF" is rejected with a toast.
                    if (!mListImageModel.get(0).getName().endsWith(".pdf")) {
                        toast("Only pdf files are allowed.");
                    } else {
                        showSelectedDoc(docPath);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Compresses a picked or captured image before listing it, using compressImage under 5 MB and
     * compressImageHigh otherwise, so a 3 MB photo takes the first path; if compression throws,
     * the original path is kept.
     */
    private void showSelectedImage(String path, boolean isCamera) {
        try {
            boolean isLessThanFiveMB = FileUtils.getFileSizeMegaBytes(new File(path)) < 5;
            if (isLessThanFiveMB) {
                path = ImageCompressor.compressImage(path, isCamera);
            } else {
                path = ImageCompressor.compressImageHigh(path, isCamera);
            }
        } catch (Exception e) {
        }
        File file = new File(path);

        FileModal imageModal = new FileModal();
        imageModal.setPath(path);
        imageModal.setType(UtilsVariable.FileType.IMAGE);
        selectedList.add(imageModal);

        // After an add the list is never empty, so these branches end with the grid shown and the
        // placeholder hidden, and the final line hides the placeholder in every case.
        if (!selectedList.isEmpty() && getBinding().recyclerViewAccountVerification.getVisibility() != View.VISIBLE) {
            getBinding().recyclerViewAccountVerification.setVisibility(View.VISIBLE);
            getBinding().imageViewAccountVerificationNoData.setVisibility(View.GONE);
        } else if (selectedList.isEmpty() && getBinding().imageViewAccountVerificationNoData.getVisibility() != View.VISIBLE) {
            getBinding().imageViewAccountVerificationNoData.setVisibility(View.VISIBLE);
            getBinding().recyclerViewAccountVerification.setVisibility(View.GONE);
        } else {
            if (selectedList.isEmpty()) {
                getBinding().recyclerViewAccountVerification.setVisibility(View.GONE);
                getBinding().imageViewAccountVerificationNoData.setVisibility(View.VISIBLE);
            } else {
                getBinding().recyclerViewAccountVerification.setVisibility(View.VISIBLE);
                getBinding().imageViewAccountVerificationNoData.setVisibility(View.GONE);
            }
        }
        documentAdapter.notifyDataSetChanged();
        getBinding().imageViewAccountVerificationNoData.setVisibility(View.GONE);
    }

    /**
     * Lists a picked PDF without compression, tagged DOC so the adapter can render it as a
     * document, then switches the view from placeholder to grid.
     */
    private void showSelectedDoc(String path) {
        FileModal imageModal = new FileModal();
        imageModal.setPath(path);
        imageModal.setType(UtilsVariable.FileType.DOC);
        selectedList.add(imageModal);

        if (!selectedList.isEmpty() && getBinding().recyclerViewAccountVerification.getVisibility() != View.VISIBLE) {
            getBinding().recyclerViewAccountVerification.setVisibility(View.VISIBLE);
            getBinding().imageViewAccountVerificationNoData.setVisibility(View.GONE);
        } else if (selectedList.isEmpty() && getBinding().imageViewAccountVerificationNoData.getVisibility() != View.VISIBLE) {
            getBinding().imageViewAccountVerificationNoData.setVisibility(View.VISIBLE);
            getBinding().recyclerViewAccountVerification.setVisibility(View.GONE);
        } else {
            if (selectedList.isEmpty()) {
                getBinding().recyclerViewAccountVerification.setVisibility(View.GONE);
                getBinding().imageViewAccountVerificationNoData.setVisibility(View.VISIBLE);
            } else {
                getBinding().recyclerViewAccountVerification.setVisibility(View.VISIBLE);
                getBinding().imageViewAccountVerificationNoData.setVisibility(View.GONE);
            }
        }
        documentAdapter.notifyDataSetChanged();
        getBinding().imageViewAccountVerificationNoData.setVisibility(View.GONE);
    }

    /**
     * Validates in a fixed order, registration number, then at least one file, then the terms
     * checkbox, and shows a toast for the first one that fails.
     */
    private void submitData() {

        String commercialReg = getBinding().editTextAccountVerificationCompanyRegistration.getText().toString().trim();

        if (TextUtils.isEmpty(commercialReg)) {
            toast("Commercial Registration cannot be blank.");
        } else if (selectedList == null || selectedList.isEmpty()) {
            toast("Upload CR documents.");
        } else if (!getBinding().checkBoxAccountVerification.isChecked()) {
            toast("Please accept the terms and conditions");
        } else {
            if (mUploadedList == null) {
                mUploadedList = new ArrayList<>();
            }
            // Stored on the model because uploadCompanyRegister reads the number from there once
            // every upload has finished.
            companyRegister.setReg_no(commercialReg);

            // Clearing first means a retry after a failed chain does not resend names from the
            // earlier attempt; the chain always restarts at index 0.
            mUploadedList.clear();
            uploadSelectedImage(0);
        }
    }


    /**
     * Uploads one list entry; the result arrives later as a bus event, and the position is passed
     * along so the handler knows which index comes next.
     */
    private void uploadSelectedImage(int position) {
        File file = new File(selectedList.get(position).getPath());

        // A missing file stops the chain before any progress indicator is shown, so nothing needs
        // dismissing.
        if (!file.exists()) {
            toast("Some went wrong ");
            return;
        }

        showProgress();

        if (file.canRead()) {
            // For a readable file the body is built straight from the file, with its mime type
            // from FileUtils; the multipart field is verify_doc, the full path is sent as the
            // filename, and company_name goes as a text part.
            RequestBody requestFile = RequestBody.create(file, MediaType.parse(FileUtils.getFileMimeType(file)));
            Log.d("test", "file :" + requestFile.contentType().toString());
            MultipartBody.Part image = MultipartBody.Part.createFormData("verify_doc", selectedList.get(position).getPath(), requestFile);

            Map<String, RequestBody> mapRequestBody = new HashMap<>();
            mapRequestBody.put("company_name", getRequestBody(companyRegister.getCompany()));
            AppController.get().mediaUpload(mapRequestBody, image, position);
        } else {
            // The file itself is not readable, so read its content through the picked content uri
            try {
                // try-with-resources closes the stream; the whole content is read into memory, and
                // the mime type comes from the content resolver instead of the file.
                try (InputStream inputStream = getContentResolver().openInputStream(mCapturedImageUri)) {
                    if (inputStream != null) {
                        byte[] bytes = readBytes(inputStream);

                        RequestBody requestBody = RequestBody.create(bytes, MediaType.parse(getContentResolver().getType(mCapturedImageUri)));

                        Log.d("test", "File MIME Type: " + requestBody.contentType().toString());

                        Log.d("test", "file can read:" + file.canRead());
                        Log.d("test", "file can canWrite:" + file.canWrite());
                        Log.d("test", "file can getPath:" + file.getPath());
                        Log.d("test", "file can getPath:" + file.getName());

                        // Sets owner-only read and write flags on the file; the request body has
                        // already been built from the stream, so these calls only affect the
                        // logged values.
                        file.setReadable(true, true);
                        file.setWritable(true, true);
                        Log.d("test", "file can 2:" + file.canRead());
                        Log.d("test", "file can 2:" + file.canWrite());
                        Log.d("test", "file :" + requestBody.contentType().toString());
                        MultipartBody.Part image = MultipartBody.Part.createFormData("verify_doc", selectedList.get(position).getPath(), requestBody);

                        Map<String, RequestBody> mapRequestBody = new HashMap<>();
                        mapRequestBody.put("company_name", getRequestBody(companyRegister.getCompany()));
                        AppController.get().mediaUpload(mapRequestBody, image, position);
                    } else {
                        dismissProgress();
                        toast("Something went wrong while processing the file");
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                dismissProgress();
                toast("Something went wrong while processing the file");
            }
        }
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1; a 2500-byte document takes
     * reads of 1024, 1024 and 452 bytes.
     */
    private byte[] readBytes(InputStream inputStream) throws IOException {

        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Wraps a plain string as a multipart text part for the upload map.
     */
    private RequestBody getRequestBody(String data) {
        return RequestBody.create(data, MediaType.parse("multipart/form-data"));
    }

    /**
     * Removes the entry and animates its removal, showing the placeholder once the list is empty;
     * an out-of-range position is logged and the grid is fully refreshed instead.
     */
    @Override
    public void onRemove(int position) {
        try {
            selectedList.remove(position);
            documentAdapter.notifyItemRemoved(position);
            if (selectedList.isEmpty()) {
                getBinding().recyclerViewAccountVerification.setVisibility(View.GONE);
                getBinding().imageViewAccountVerificationNoData.setVisibility(View.VISIBLE);
            }
        } catch (IndexOutOfBoundsException e) {
            LogUtils.printLog(TAG, " IndexOutOfBoundsException  :    " + e.getLocalizedMessage());
            documentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every ApiSuccessListener event reaches each subscriber, so the type check picks out upload
     * results. With two files, success at position 0 sees size 2 > 1 and uploads index 1; success
     * at 1 sees 2 > 2 fail and moves on to registration.
     */
    @Subscribe
    public void onHttpMediaUpload(ApiSuccessListener<JsonObject> listener) {
        if (listener.type.equals("mediaUpload")) {
            final JsonObject response = listener.response.body();

            // Progress is dismissed here and shown again by the next upload or by
            // uploadCompanyRegister.
            dismissProgress();

            if (response != null) {
                if (response.get("status").getAsBoolean()) {
                    JsonObject object = response.getAsJsonObject("data");
                    mUploadedList.add(object.get("verify_doc").getAsString());
                    if (selectedList.size() > listener.position + 1) {
                        uploadSelectedImage(listener.position + 1);
                    } else {
                        uploadCompanyRegister();
                    }
                    LogUtils.printLog(TAG, " onHttpImageUpload :  " + mUploadedList.toString());
                } else {
                    // A false status shows the server text and stops the chain; Save must be
                    // pressed again to restart from index 0.
                    toast(response.get("text").getAsString());
                }
            }

        }


    }


    /**
     * On a true status a success dialog is shown; its OK button either starts payment, when trial
     * mode is not "1", or restarts at SplashActivity with a cleared task, and the screen finishes
     * in both cases. The try covers parsing up to showing the dialog, while the dialog callback
     * runs later, outside it.
     */
    @Subscribe
    public void onHttpCompanyRegisterComplete(ApiSuccessListener<JsonObject> listener) {
        if (listener.type.equalsIgnoreCase("companyRegister")) {
            try {
                dismissProgress();
                final JsonObject response = listener.response.body();

                if (response != null) {
                    if (response.get("status").getAsBoolean()) {
                        SweetAlertHelper.showAlertDialog(this, 2, "Success!", response.get("text").getAsString(), "Ok", (sweetalert) -> {
                            sweetalert.dismissWithAnimation();

                            if (!companyRegister.getTrialMode().equalsIgnoreCase("1")) {
                                JsonObject objectPlanData = response.get("data").getAsJsonObject();

                                PlanData planData = new PlanData(objectPlanData.get("subscription_id").getAsString(),
                                        objectPlanData.get("order_ref").getAsString(), objectPlanData.get("token_id").getAsString(), 10 * 102);

                                // The plan data is stored on AppController before payment starts
                                // so that later payment steps can read it.
                                AppController.get().setPlanData(planData);

                                setPayment(objectPlanData.get("order_ref").getAsString(), objectPlanData.get("user_id").getAsString(), objectPlanData.get("subscription_id").getAsString());

                            } else {
                                Intent intent = new Intent(this, SplashActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }

                            finish();

                        });
                    } else {
                        toast(response.get("text").getAsString());
                    }
                }
            } catch (Exception e) {
                toast(getString(R.string.error_try_again));
            }
        }
    }

    /**
     * Builds the registration request once all uploads have succeeded and sends it with
     * mUploadedList. New users send the full profile, adding plan and order reference only outside
     * trial mode, while rejected users send just the number, user id and company to the update
     * endpoint.
     */
    private void uploadCompanyRegister() {
        showProgress();

        // The order reference must be set before the map is built because the plan branch reads it
        // back.
        companyRegister.setOrderRef(UtilsFunctions.getTimeStamp());

        HashMap<String, String> map = new HashMap<>();
        if (!companyRegister.getRejectedUser()) {
            if (!companyRegister.getTrialMode().equalsIgnoreCase("1")) {
                map.put("plan_id", companyRegister.getPlan().getPlanId());
                map.put("order_ref", companyRegister.getOrderRef());
            }
            map.put("email", companyRegister.getEmail());
            map.put("company", companyRegister.getCompany());
            map.put("password", companyRegister.getPassword());
            map.put("role", companyRegister.getRole());
            map.put("address", companyRegister.getAddress1());
            map.put("state", companyRegister.getState().getId());
            map.put("city", companyRegister.getCity().getId());
            map.put("country", companyRegister.getCountry().getId());
            map.put("zipcode", companyRegister.getZipCode());
            map.put("mobile", companyRegister.getMobile());
            map.put("country_code", companyRegister.getCountryCode());
            map.put("business_category", companyRegister.getBusinessCategory());
            map.put("phone", companyRegister.getPhone());
            map.put("fax", companyRegister.getFax());
            map.put("reg_no", companyRegister.getReg_no());
            map.put("new_city", companyRegister.getOtherCity());

            AppController.get().companyRegister(map, mUploadedList);
        } else {
            map.put("reg_no", companyRegister.getReg_no());
            map.put("user_id", companyRegister.getUserId());
            map.put("company", companyRegister.getCompany());

            AppController.get().companyUpdateRegister(map, mUploadedList);
        }

    }

    /**
     * The server text is shown whatever the status; only a true status restarts the app at
     * SplashActivity with a cleared task.
     */
    @Subscribe
    public void onHttpCompanyUpdateRegisterComplete(ApiSuccessListener<JsonObject> listener) {
        if (listener.type.equalsIgnoreCase("companyUpdateRegister")) {
            try {
                dismissProgress();
                final JsonObject response = listener.response.body();

                if (response != null) {
                    Toast.makeText(getApplicationContext(), response.get("text").getAsString(), Toast.LENGTH_LONG).show();

                    if (response.get("status").getAsBoolean()) {
                        Intent intent = new Intent(this, SplashActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            } catch (Exception e) {
                toast(getString(R.string.error_try_again));
            }
        }
    }

    /**
     * Handles error responses for the three requests this screen sends, showing the text parsed
     * from the error body as ErrorModel, or a generic message if parsing fails.
     */
    @Override
    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> listener) {
        if (listener.type.equalsIgnoreCase("companyRegister") || listener.type.equalsIgnoreCase("companyUpdateRegister") || listener.type.equalsIgnoreCase("mediaUpload")) {
            dismissProgress();
            try {
                Gson gson = new Gson();
                ErrorModel model = gson.fromJson(listener.response.errorBody().string(), ErrorModel.class);
                toast(model.getText());
            } catch (Exception e) {
                e.printStackTrace();
                toast(getString(R.string.error_try_again));
            }
        }
    }

    /**
     * Handles failures without a response, such as no network, for the same three request types,
     * and always shows the generic retry message.
     */
    @Override
    @Subscribe
    public void onHttpFailure(ApiFailureListener listener) {
        if (listener.type.equalsIgnoreCase("companyRegister") || listener.type.equalsIgnoreCase("companyUpdateRegister") || listener.type.equalsIgnoreCase("mediaUpload")) {
            dismissProgress();
            toast(getResources().getString(R.string.error_try_again));
        }
    }

    /**
     * Opens the camera at once when its permissions are held; otherwise asks for them, and
     * onRequestPermissionsResult resumes the capture.
     */
    private void checkCameraPermission() {
        if (PermissionUtils.hasPermission(this, PermissionUtils.getCamerasPermissions())) {
            cameraIntent();
        } else {
            PermissionUtils.requestPermissions(this, PermissionUtils.getCamerasPermissions(), PERMISSION_ACCESS_CAMERA);
        }
    }

    private void checkGalleryPermission() {
        if (PermissionUtils.hasPermission(this, PermissionUtils.getGalleryPermissions())) {
            galleryIntent();
        } else {
            PermissionUtils.requestPermissions(this, PermissionUtils.getGalleryPermissions(), PERMISSION_ACCESS_GALLERY);
        }
    }


    /**
     * Gallery looks only at the first result. Camera sums all results, since PERMISSION_GRANTED is
     * 0 and PERMISSION_DENIED is -1, so the sum is 0 only when every permission is granted: {0,
     * -1} sums to -1 and the camera is not opened.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_ACCESS_GALLERY:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    galleryIntent();

                }
                break;
            case PERMISSION_ACCESS_CAMERA:
                int sum = 0;
                for (int i : grantResults) {
                    sum = sum + i;
                }
                if (grantResults.length > 0 && sum == PackageManager.PERMISSION_GRANTED) {
                    cameraIntent();
                }
                break;
            default:
                // Codes this screen did not request are passed to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }


    /**
     * Starts plan payment with the server's order reference and user id plus the plan total,
     * address and contact fields from companyRegister.
     */
    private void setPayment(String order_ref, String userId, String subscription_id) {

        toast("Please wait...", 1);

        PaymentUtils.sendPlanUpdatePaymentRequest(this,
                order_ref,
                companyRegister.getPlan().getGrandTotal(),
                userId,
                "purchase plan",
                companyRegister.getCity().getName(),
                companyRegister.getState().getStateName(),
                companyRegister.getAddress1(),
                companyRegister.getAddress2(),
                companyRegister.getZipCode(),
                companyRegister.getCompany(),
                "",
                companyRegister.getEmail(),
                companyRegister.getMobile());
    }

    /**
     * Returns the most recently created instance, which is null until onCreate has run.
     */
    public static AccountVerificationActivity getInstance() {
        return accountVerificationActivity;
    }
}
