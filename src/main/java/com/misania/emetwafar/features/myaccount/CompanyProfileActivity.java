/*
 * Shows a company's profile read-only and, on request, turns the same screen into an edit form
 * with country, province, city, phone-code and business-category pickers, then sends the changes
 * back. Requests go out through AppController, and their results come back to the Otto @Subscribe
 * methods. Each of those methods acts only on the event type strings it checks: "getProfile",
 * "updateProfile", "profileDpUpload", "getStateAndCities" and "getCategories". A save first
 * validates the form. If a new picture was chosen, it is uploaded and the returned media_file
 * value is passed on to the profile update; otherwise the update is sent at once. The loaded
 * profile field is read by the view, spinner and chip code, which therefore runs after a profile
 * has arrived.
 */
package com.misania.emetwafar.features.myaccount;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.adapter.AddressSpinnerArrayAdapter;
import com.misania.emetwafar.adapter.CountryCodeSpinnerArrayAdapter;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.databinding.ActivityCompanyProfileBinding;
import com.misania.emetwafar.databinding.LayoutCategorySelectionBinding;
import com.misania.emetwafar.databinding.LayoutErrorviewBinding;
import com.misania.emetwafar.databinding.LayoutProgressbarBinding;
import com.misania.emetwafar.databinding.LayoutToolbarBinding;
import com.misania.emetwafar.features.category.RvCategoryAdapter;
import com.misania.emetwafar.features.home.HomeActivity;
import com.misania.emetwafar.model.Category;
import com.misania.emetwafar.model.City;
import com.misania.emetwafar.model.Country;
import com.misania.emetwafar.model.FileModal;
import com.misania.emetwafar.model.Profile;
import com.misania.emetwafar.model.State;
import com.misania.emetwafar.model.UserData;
import com.misania.emetwafar.responsemodel.CategoryResponse;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.ProfileResponse;
import com.misania.emetwafar.responsemodel.StateCountryResponse;
import com.misania.emetwafar.utils.FileUtils;
import com.misania.emetwafar.utils.ImageCompressor;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.utils.PermissionUtils;
import com.misania.emetwafar.utils.UtilsFunctions;
import com.misania.emetwafar.utils.UtilsVariable;
import com.sk.icode.errorview.ErrorView;
import com.squareup.otto.Subscribe;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompanyProfileActivity extends BaseActivity<ActivityCompanyProfileBinding> implements View.OnClickListener {

    /**
     * Request codes for runtime permission prompts, routed back through
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_ACCESS_CAMERA = 103;
    private static final int PERMISSION_ACCESS_GALLERY = 102;

    /**
     * setPadding takes raw pixels, so this is a pixel value. In edit mode it is also the left
     * inset; in view mode the left inset drops to 0.
     */
    private static final int EDITABLE_PADDING = 25;
    //layout view
    CircleImageView ivProfile;
    ImageView ivVerify;
    TextView tvName, tvEmail, tvCompanyRegister, tvCompanyAddress;
    EditText etName, etAddress1, etAddress2, etNewCity, etPoBox, etPhone, etMobile, etWeb;
    AppCompatSpinner spinnerState, spinnerCity;

    ImageButton ibChangeDp;
    MaterialButton btnEditProfile;
    Button btnSave;
    ViewGroup viewBottom_, dataView, editableAddressView, viewableAddressView, viewAddNewCity;

    private LayoutProgressbarBinding progressBarBinding;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult: REQUEST_CAMERA for
     * the capture app and PICK_IMAGE_RESULT_CODE for the ACTION_PICK gallery.
     */
    private static final int REQUEST_CAMERA = 1;
    /**
     * Bundle keys that keep the pending camera target across recreation, because the activity can
     * be destroyed while the camera app is in front.
     */
    private static final String KEY_CAPTURED_IMAGE_URI = "captured_image_uri";
    private static final String KEY_CAPTURED_IMAGE_PATH = "captured_image_path";
    public static final int PICK_IMAGE_RESULT_CODE = 2;
    /**
     * Output URI and absolute path of the current camera capture. cameraIntent sets them, and a
     * successful camera result in onActivityResult reads and then clears them.
     */
    private Uri mCapturedImageUri;
    private String mCapturedImagePath;

    private final String TAG = "CompanyProfileActivity";
    /**
     * True while the form is editable; onBackPressed uses it to cancel editing instead of closing
     * the screen.
     */
    private boolean isEditMode = false;
    private Profile profile;
    /**
     * Compressed path of a newly picked picture, or null when none is pending. setProfileView
     * resets it, so a redraw discards an unsaved pick.
     */
    private String newProfileImagePath;


    ErrorView errorView;
    private LayoutToolbarBinding toolbarBinding;
    private LayoutErrorviewBinding errorViewBinding;


    /**
     * Every category returned by the server, fetched once and reused by the selection dialog and
     * by chip rebuilding.
     */
    private ArrayList<Category> categoryList;

    /**
     * Categories currently chosen. updateCategoryChips rebuilds it from the profile, and the
     * dialog and the chip close icons change it.
     */
    private ArrayList<Category> selectedCategoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Restores the camera target so a capture that finishes after the activity was recreated
        // can still find its file.
        if (savedInstanceState != null) {
            mCapturedImageUri = savedInstanceState.getParcelable(KEY_CAPTURED_IMAGE_URI);
            mCapturedImagePath = savedInstanceState.getString(KEY_CAPTURED_IMAGE_PATH);
        }

        // toolbarBinding is only assigned in bindingInflater, so this line depends on that having
        // run first.
        setSupportActionBar(toolbarBinding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Both lists are created before initViews and getMyProfile because the response callbacks
        // and the dialog read them.
        categoryList = new ArrayList<>();
        selectedCategoryList = new ArrayList<>();

        initViews();
        getMyProfile();
    }

    /**
     * Caches the bound views in fields and wires the click handlers. Save and Edit go to onClick,
     * and the picture button opens the camera/gallery sheet.
     */
    private void initViews() {
        ivProfile = getBinding().imageViewCompanyProfileProfile;
        ivVerify = getBinding().imageViewCompanyProfileVerify;
        tvName = getBinding().textViewCompanyProfileName;
        tvEmail = getBinding().textViewCompanyProfileEmail;
        tvCompanyRegister = getBinding().textViewCompanyProfileCompanyRegister;

        etName = getBinding().editTextCompanyProfileName;
        tvCompanyAddress = getBinding().textViewCompanyProfileCompanyAddress;
        etAddress1 = getBinding().editTextCompanyProfileAddress1;
        etAddress2 = getBinding().editTextCompanyProfileAddress2;
        etNewCity = getBinding().editTextCompanyProfileNewCity;
        etPoBox = getBinding().editTextCompanyProfilePoBox;
        etPhone = getBinding().editTextCompanyProfileCompanyPhone;
        etMobile = getBinding().editTextCompanyProfileMobile;
        etWeb = getBinding().editTextCompanyProfileWeb;
        spinnerState = getBinding().spinnerCompanyProfileSelectState;
        spinnerCity = getBinding().spinnerCompanyProfileSelectCity;

        ibChangeDp = getBinding().imageButtonCompanyProfileChangeDP;
        btnEditProfile = getBinding().buttonCompanyProfileEditProfile;
        btnSave = getBinding().buttonCompanyProfileSave;
        viewAddNewCity = getBinding().viewCompanyProfileOtherCity;

        viewableAddressView = getBinding().viewCompanyProfileViewableAddress;
        editableAddressView = getBinding().viewCompanyProfileEditableAddress;

        viewBottom_ = getBinding().viewBottom;
        dataView = getBinding().viewCompanyProfile;
        // The error view belongs to the included error layout, so it comes from errorViewBinding
        // rather than the main binding.
        errorView = errorViewBinding.errorView;
        btnEditProfile.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        ibChangeDp.setOnClickListener(view -> showBottomDialog());

        // Tapping the category area, its hint text or its scroll strip all open the same selection
        // dialog.
        getBinding().layoutRegisterCategoryEd.setOnClickListener(view ->  showCategoryDialog());
        getBinding().textviewRegistrationHintCategory.setOnClickListener(view ->  showCategoryDialog());
        getBinding().horizontalScrollViewEd.setOnClickListener(view ->  showCategoryDialog());


    }

    /**
     * Binds the included toolbar, error and progress layouts against the root of the one inflated
     * layout, so all four bindings share a single view tree.
     */
    @Override
    protected ActivityCompanyProfileBinding bindingInflater(LayoutInflater inflater) {
        ActivityCompanyProfileBinding binding = ActivityCompanyProfileBinding.inflate(inflater);
        toolbarBinding = LayoutToolbarBinding.bind(binding.getRoot());
        errorViewBinding = LayoutErrorviewBinding.bind(binding.getRoot());
        progressBarBinding = LayoutProgressbarBinding.bind(binding.getRoot());
        return binding;
    }

    /**
     * Starts the profile fetch and shows the loading state; the outcome arrives in
     * onHttpGetProfileSuccess, onHttpError or onHttpFailure. When offline it only shows a toast,
     * and nothing else changes.
     */
    private void getMyProfile() {
        if (AppController.get().isNetworkAvailable()) {
            AppController.get().getProfile();
            updateViews(1);
        } else {
            showToast(getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Redraws the read-only screen from the stored profile. It runs after a fetch, after a
     * successful update, and from onBackPressed to throw away edits. With no profile yet it
     * fetches one instead.
     */
    private void setProfileView() {

        if (profile == null) {
            getMyProfile();
            return;
        }
        // Clearing this drops any picture picked during an edit that was cancelled or has just
        // been saved.
        newProfileImagePath = null;
        try {
            updateViews(4);
            // Leaves edit mode before the fields are filled. viewEditable(false) makes ccTv
            // visible, and the code below may then hide it again.
            viewEditable(false);

            // The first time round the chips are built in onHttpGetCategoriesSuccess after the
            // fetch; after that they are rebuilt from the cached list.
            if (categoryList.isEmpty()){
                getCategories();
            }else{

                updateCategoryChips();
            }

            Glide.with(this)
                    .load(profile.getProfileimg())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.placeholder_user)
                            .error(R.drawable.placeholder_user))
                    .into(ivProfile);
            tvName.setText(profile.getCompany());

            etName.setText(profile.getCompany());
            // The verified badge appears only when the status string is exactly "1".
            ivVerify.setVisibility(profile.getVerifyStatus().equals("1") ? View.VISIBLE : View.GONE);

            // Joins the non-empty address parts with ", ". For example, address "12 Main St", an
            // empty address2, city "Dubai", no state and country "UAE" give "12 Main St, Dubai,
            // UAE".
            StringBuilder stringBuilder = new StringBuilder();
            if (profile.getAddress() != null && !TextUtils.isEmpty(profile.getAddress())) {
                stringBuilder.append(profile.getAddress());
            }
            if (profile.getAddress2() != null && !TextUtils.isEmpty(profile.getAddress2())) {
                stringBuilder.append(", " + profile.getAddress2());
            }
            if (profile.getCity() != null && !TextUtils.isEmpty(profile.getCity())) {
                stringBuilder.append(", " + profile.getCity());
            }
            if (profile.getState() != null && !TextUtils.isEmpty(profile.getState())) {
                stringBuilder.append(", " + profile.getState());
            }
            if (profile.getCountry() != null && !TextUtils.isEmpty(profile.getCountry())) {
                stringBuilder.append(", " + profile.getCountry());
            }
            tvCompanyAddress.setText(stringBuilder);

            etAddress1.setText(profile.getAddress());
            etPoBox.setText(profile.getZipcode());

            etPhone.setText(profile.getPhone());
            etMobile.setText(profile.getMobile());
          // An empty country code hides the label. Because this runs after viewEditable(false)
          // made it visible, the order matters.
          getBinding().ccTv.setText(profile.getCountryCode());
            if(profile.getCountryCode().isEmpty()){
                getBinding().ccTv.setVisibility(View.GONE);
            }
            tvEmail.setText(profile.getEmail());
            tvCompanyRegister.setText(profile.getRegNo());

            LogUtils.printLog("CompanyProfileActivitytest",""+profile.getCountryCode());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Fetches states with their cities plus the country list for the edit spinners. It is called
     * each time edit mode opens, and by isValidate when a spinner has nothing selected.
     */
    private void getStateList() {
        if (AppController.get().isNetworkAvailable()) {
            showProgress();
            AppController.get().getStateAndCities();
        } else {
            showToast(getResources().getString(R.string.no_internet));
        }
    }
    /**
     * Fetches the full category list; onHttpGetCategoriesSuccess fills categoryList and builds the
     * chips.
     */
    private void getCategories() {
        if (AppController.get().isNetworkAvailable()) {
            showProgress();
            AppController.get().getCategories();
        } else {
            showToast(getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Switches to the error layout. Retry is wired to getMyProfile, since only the profile fetch
     * uses this screen.
     */
    private void setErrorView(String title, String desc, boolean btnVisible, int imageResId) {
        updateViews(3);
        errorView.setConfig(ErrorView.Config.create()
                .title(title)
                .subtitle(desc)
                .retryVisible(btnVisible)
                .image(imageResId)
                .build());

        errorView.setOnRetryListener(this::getMyProfile);
    }

    /**
     * Switches the screen state: 1 shows progress, 3 shows the error layout, and 4 shows the data.
     * Any other value changes nothing. The loading state leaves dataView as it was, so content
     * stays under the progress indicator.
     */
    private void updateViews(int type) {
        switch (type) {
            case 1:
                // loading layout
                showProgress();
                errorView.setVisibility(View.GONE);

                break;
            case 3:
                //error layout
                dismissProgress();
                dataView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                break;
            case 4:
                // dataView layout

                dismissProgress();
                dataView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_companyProfile_editProfile) {
            viewEditable(true);
        } else if (id == R.id.button_companyProfile_save_) {
            if (isValidate()) {
                // When a new picture is pending, only the upload starts here; onHttpSuccess sends
                // the profile update once the server returns the stored file name.
                if (newProfileImagePath != null && !TextUtils.isEmpty(newProfileImagePath)) {
                    uploadSelectedImage(newProfileImagePath);
                } else {
                    // An empty url makes profileUpdateRequest leave out the profileimg field.
                    profileUpdateRequest("");
                }
            }
        }
    }

    /**
     * Toggles between read-only and edit layouts and records the mode in isEditMode.
     */
    private void viewEditable(boolean enable) {

        this.isEditMode = enable;

        // update enabled
        etPhone.setEnabled(enable);
        etMobile.setEnabled(enable);

        // Edit is disabled while editing so it cannot be pressed again until the screen returns to
        // view mode.
        btnEditProfile.setEnabled(!enable);
        ibChangeDp.setEnabled(enable);


        // update padding
        tvEmail.setPadding(enable ? EDITABLE_PADDING : 0, EDITABLE_PADDING, EDITABLE_PADDING, EDITABLE_PADDING);
        tvCompanyRegister.setPadding(enable ? EDITABLE_PADDING : 0, EDITABLE_PADDING, EDITABLE_PADDING, EDITABLE_PADDING);
        etPhone.setPadding(enable ? EDITABLE_PADDING : 0, EDITABLE_PADDING, EDITABLE_PADDING, EDITABLE_PADDING);
        etMobile.setPadding(enable ? EDITABLE_PADDING : 0, EDITABLE_PADDING, EDITABLE_PADDING, EDITABLE_PADDING);
        Log.d("test",profile.getBusinessCategory()+"category");


        if (enable) {
            // Each entry into edit mode refetches states and countries, so the spinners are filled
            // and preselected from the current profile.
            getStateList();

            btnSave.setVisibility(View.VISIBLE);
            viewBottom_.setVisibility(View.VISIBLE);
            ibChangeDp.setVisibility(View.VISIBLE);
            editableAddressView.setVisibility(View.VISIBLE);
            viewableAddressView.setVisibility(View.GONE);
            btnEditProfile.setVisibility(View.GONE);
            getBinding().ccTv.setVisibility(View.GONE);
            getBinding().spinnerSelectCountryCodeFl.setVisibility(View.VISIBLE);
            getBinding().layoutRegisterCategoryEd.setVisibility(View.VISIBLE);
            getBinding().layoutRegisterCategory.setVisibility(View.GONE);
            getBinding().buisnessCategoryTv.setVisibility(View.VISIBLE);
            // The "choose a category" hint shows only while no category is selected.
            if (selectedCategoryList.isEmpty()) {
                getBinding().textviewRegistrationHintCategory.setVisibility(View.VISIBLE);
            } else {
                getBinding().textviewRegistrationHintCategory.setVisibility(View.GONE);

            }


        } else {

            btnSave.setVisibility(View.GONE);
            viewBottom_.setVisibility(View.GONE);
            ibChangeDp.setVisibility(View.GONE);


            editableAddressView.setVisibility(View.GONE);
            viewableAddressView.setVisibility(View.VISIBLE);

            btnEditProfile.setVisibility(View.VISIBLE);
            getBinding().ccTv.setVisibility(View.VISIBLE);
            getBinding().spinnerSelectCountryCodeFl.setVisibility(View.GONE);
            // In view mode the whole category section is hidden when the profile has no business
            // categories.
            if(profile.getBusinessCategory().isEmpty()){
                getBinding().buisnessCategoryTv.setVisibility(View.GONE);
                getBinding().layoutRegisterCategory.setVisibility(View.GONE);
                getBinding().layoutRegisterCategoryEd.setVisibility(View.GONE);
            }else{
                getBinding().layoutRegisterCategoryEd.setVisibility(View.GONE);
                getBinding().layoutRegisterCategory.setVisibility(View.VISIBLE);
                getBinding().buisnessCategoryTv.setVisibility(View.VISIBLE);
            }



        }


    }

    /**
     * Shows a bottom sheet with camera and gallery options; the document option of the shared
     * layout is hidden.
     */
    public void showBottomDialog() {
        final View view = getLayoutInflater().inflate(R.layout.bottom_sheet_dialog_doc_chooser, null);
        Button btnCamera = view.findViewById(R.id.button_bottomSheet_camera);
        Button btnGallery = view.findViewById(R.id.button_bottomSheet_gallery);
        Button btnDoc = view.findViewById(R.id.button_bottomSheet_doc);
        btnDoc.setVisibility(View.GONE);

        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        dialog.show();

        // Either choice closes the sheet right after starting its flow, whether the permission
        // prompt appears or not.
        btnCamera.setOnClickListener(v -> {
            checkCameraPermission();
            dialog.dismiss();
        });
        btnGallery.setOnClickListener(v -> {
            pickImage();
            dialog.dismiss();
        });

    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * Activity Result API requires. The photo picker needs no storage permission. A null uri means
     * the picker was closed without a choice.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                // Callback is invoked after the user selects a media item or closes the
                // photo picker.
                if (uri != null) {
                    Log.d("PhotoPicker", "Selected URI: " + uri);
                    LogUtils.printLog(TAG, "path  4 :  getPathFromURI  :  "+FileUtils.getPathFromURI(this,uri));
                    // Gallery images are passed with rotate false; only camera captures ask the
                    // compressor to rotate.
                    showSelectedImage(FileUtils.getPathFromURI(this,uri),false);
                } else {
                    Log.d("PhotoPicker", "No media selected");
                }
            });

    private void pickImage() {
        pickMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    /**
     * Launches the camera directly when permission is held. Otherwise it asks, and
     * onRequestPermissionsResult launches the camera once the permission is granted.
     */
    private void checkCameraPermission() {
        if (PermissionUtils.hasPermission(this, PermissionUtils.getCamerasPermissions())) {
            cameraIntent();
        } else {
            PermissionUtils.requestPermissions(this, PermissionUtils.getCamerasPermissions(), PERMISSION_ACCESS_CAMERA);
        }
    }

    /**
     * Same pattern for the ACTION_PICK gallery route, with PERMISSION_ACCESS_GALLERY as the
     * request code.
     */
    private void checkGalleryPermission() {
        if (PermissionUtils.hasPermission(this, PermissionUtils.getGalleryPermissions())) {
            galleryIntent();
        } else {
            PermissionUtils.requestPermissions(this, PermissionUtils.getGalleryPermissions(), PERMISSION_ACCESS_GALLERY);
        }
    }


    /**
     * Creates the target file in a generated directory and asks the camera app to write into it.
     * From API 23 it hands over a FileProvider content URI; getUriForFile throws if no provider is
     * declared with the package name plus ".provider" authority. Any failure ends in a toast.
     */
    private void cameraIntent() {
        try {
            String dir = FileUtils.fileDirectoryGenerator("Image");
            File directory = new File(dir);
            if (!directory.exists()) {
                directory.mkdirs();
            }

            String fileName = FileUtils.fileNameGenerator("Image");

            File mFileImage = new File(directory, fileName);


            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= 23) {
                mCapturedImageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", mFileImage);
                PermissionUtils.grandUriPermission(this, intent, mCapturedImageUri);
            } else {
                mCapturedImageUri = Uri.fromFile(mFileImage);
            }
            // The path is kept separately because a capture with EXTRA_OUTPUT may return no data
            // intent, so onActivityResult reads the file from this path.
            mCapturedImagePath = mFileImage.getAbsolutePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageUri);
            startActivityForResult(intent, REQUEST_CAMERA);

        } catch (Exception e) {
            LogUtils.printLog(TAG, "cameraIntent Exception :  " + e.getMessage());
            showToast("Camera Some went wrong ");
        }
    }

    private void galleryIntent() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, PICK_IMAGE_RESULT_CODE);
    }


    /**
     * Gallery access needs only the first result to be granted. For the camera, every result must
     * be granted.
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
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when
                // all are granted. For example, [0, 0] gives 0 and launches the camera, while [0,
                // -1] gives -1 and nothing happens. The length check covers an interrupted request
                // with an empty array.
                int sum = 0;
                for (int i : grantResults) {
                    sum += i;
                }

                if (grantResults.length > 0 && sum == PackageManager.PERMISSION_GRANTED) {
                    cameraIntent();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Saves the camera target so a recreated activity can finish the capture in onActivityResult.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_CAPTURED_IMAGE_URI, mCapturedImageUri);
        outState.putString(KEY_CAPTURED_IMAGE_PATH, mCapturedImagePath);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera or gallery leaves the pending image
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case REQUEST_CAMERA:
                    mCapturedImageUri.getPath();

                    String selectedImagePath = mCapturedImagePath;

                    File mFile = new File(selectedImagePath);
                    // The existence check is only logged; showSelectedImage is called in either
                    // case.
                    if (mFile.exists()) {
                        LogUtils.printLog(TAG, "is exist : " + mFile.getAbsolutePath());

                    } else {
                        LogUtils.printLog(TAG, "File doesn't exist");
                    }

                    showSelectedImage(selectedImagePath,true);
                    // The target is cleared after use so a later result cannot reuse an old
                    // capture path.
                    mCapturedImageUri = null;
                    mCapturedImagePath = null;
                    break;
                case PICK_IMAGE_RESULT_CODE:
                    // The picked item's content URI is turned into a file path by FileUtils before
                    // compression.
                    Uri imageUri = data.getData();
                    LogUtils.printLog(TAG, "path  4 :  getPathFromURI  :  "+FileUtils.getPathFromURI(this,imageUri));
                    showSelectedImage(FileUtils.getPathFromURI(this,imageUri),false);
                    break;
            }
        }
    }


    /**
     * Compresses the chosen image, keeps the result in newProfileImagePath and previews it in the
     * avatar. Nothing is uploaded until Save.
     */
    private void showSelectedImage(String selectedImagePath,boolean rotate) {


        try {

            double fileSize = FileUtils.getFileSizeMegaBytes(new File(selectedImagePath));

            // Files under 5 MB use compressImage and larger ones use compressImageHigh. For
            // example, 3.2 MB takes the first branch and 7 MB the second.
            if (fileSize < 5) {
                newProfileImagePath = ImageCompressor.compressImage(selectedImagePath,rotate);
            } else {
                newProfileImagePath = ImageCompressor.compressImageHigh(selectedImagePath,rotate);

            }
        } catch (Exception e) {


            // If sizing or compression throws, the original file is used uncompressed.
            newProfileImagePath = selectedImagePath;
            LogUtils.printLog(TAG, "showSelectedImage Exception : " + e.getMessage());

        }

        File file = new File(newProfileImagePath);
        LogUtils.printLog(TAG, "showSelectedImage path : " + file.exists());

        FileModal fileModal = new FileModal();
        fileModal.setPath(newProfileImagePath);
        fileModal.setType(UtilsVariable.FileType.IMAGE);

        Glide.with(this)
                .load(newProfileImagePath)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.placeholder_user)
                        .error(R.drawable.placeholder_user))
                .into(ivProfile);

    }

    /**
     * Uploads the pending picture as the "media_file" multipart part, with the full local path as
     * its file name and a MIME type taken from FileUtils, plus a "type" field of "profile". The
     * reply arrives in onHttpSuccess as "profileDpUpload".
     */
    private void uploadSelectedImage(String selectedImagePath) {


        File file = new File(selectedImagePath);

        if (!file.exists()) {
            showToast("Some went wrong ");
            return;
        }
        if (!AppController.get().isNetworkAvailable()) {
            showToast(getString(R.string.no_internet));
            return;
        }

        // Enters the loading state and locks Edit until the upload-then-update chain settles.
        updateViews(1);
        btnEditProfile.setEnabled(false);


        MultipartBody.Part body = MultipartBody.Part.createFormData("media_file", selectedImagePath, RequestBody.create(MediaType.parse(FileUtils.getFileMimeType(file)), file));


        Map<String, RequestBody> map = new HashMap<>();
        map.put("type", getRequestBody("profile"));


        AppController.get().profileDpUpload(map, body);

    }

    /**
     * Wraps a plain string as a multipart/form-data body so it can travel as a text field beside
     * the file part.
     */
    private RequestBody getRequestBody(String data) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), data);
    }


    /**
     * Handles only "getProfile". A true status stores the profile and redraws; otherwise the
     * server's text is toasted, or a generic message when that text is missing or empty.
     */
    @Subscribe
    public void onHttpGetProfileSuccess(ApiSuccessListener<ProfileResponse> event) {

        if (event.type.equalsIgnoreCase("getProfile")) {
            dismissProgress();

            ProfileResponse response = event.response.body();

            if (response != null && response.getStatus()) {
                this.profile = response.getProfile();
                setProfileView();
            } else {
                if (response != null && response.getText() != null && !TextUtils.isEmpty(response.getText())) {
                    showToast(response.getText());
                } else {
                    showToast(getResources().getString(R.string.error_try_again));

                }
            }
        }
    }

    /**
     * Handles the raw JSON reply to "profileDpUpload". A true status passes data.media_file to
     * profileUpdateRequest, keeping the loading state; a false status toasts the server text and
     * shows the data again. Exceptions from missing fields are only logged.
     */
    @Subscribe
    public void onHttpSuccess(ApiSuccessListener<JsonObject> event) {

        try {
            if (event.type.equals("profileDpUpload")) {

                JsonObject response = event.response.body();

                if (response != null) {
                    if (response.get("status").getAsBoolean()) {
                        JsonObject dataObject = response.getAsJsonObject("data");
                        profileUpdateRequest(dataObject.get("media_file").getAsString());
                    } else {
                        showToast(response.get("text").getAsString());
                        updateViews(4);
                    }

                } else {
                    updateViews(4);
                    showToast(getResources().getString(R.string.error_try_again));
                }
            }
        } catch (Exception e) {
            LogUtils.printLog(TAG, " onHttpSuccess Exception :  " + e.getMessage());
        }
    }

    /**
     * After a successful update it stores the new profile and copies company, verify status, email
     * and image URL into the session user. It then calls setProfile on the HomeActivity instance
     * and redraws, which also leaves edit mode.
     */
    @Subscribe
    public void onHttpUpdateProfileSuccess(ApiSuccessListener<ProfileResponse> event) {

        if (event.type.equalsIgnoreCase("updateProfile")) {
            updateViews(4);
            ProfileResponse response = event.response.body();

            if (response != null && response.getStatus()) {
                this.profile = response.getProfile();

                UserData userData = AppController.get().getUser_2();
                userData.setCompany(profile.getCompany());
                userData.setVerifyStatus(profile.getVerifyStatus());
                userData.setEmail(profile.getEmail());
                userData.setProfileurl(profile.getProfileimg());

                SessionController.updateUser(userData);
                HomeActivity.getInstance().setProfile();

                setProfileView();
                showToast(response.getText());

            } else {
                if (response != null && response.getText() != null && !TextUtils.isEmpty(response.getText())) {
                    showToast(response.getText());
                } else {
                    showToast(getResources().getString(R.string.error_try_again));

                }
            }
        }
    }

    /**
     * Needs a true status and a non-empty state list; otherwise nothing is set, with a toast only
     * for an empty list. Countries are kept when isShow is "1", and their codes get a "+" prefix,
     * so "971" becomes "+971".
     */
    @Subscribe
    public void onHttpGetStateAndCitiesSuccess(ApiSuccessListener<StateCountryResponse> event) {

        if (event.type.equalsIgnoreCase("getStateAndCities")) {
            dismissProgress();

            StateCountryResponse response = event.response.body();

            if (response != null && response.getStatus()) {

                if (response.getData().getState() != null && !response.getData().getState().isEmpty()) {
                    setStates(response.getData().getState());
                   // java.util.stream needs API 24, so older devices run the equivalent loop
                   // below.
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                       List<Country> list = response.getData().getCountry().stream()
                               .filter(country -> country.getIsShow().equals("1"))
                               .peek(country -> country.setCountryCode("+" + country.getCountryCode()))
                               .collect(Collectors.toList());
                       // The code spinner gets its own copy of the list, so the placeholder that
                       // setCountries inserts at index 0 does not shift the codes.
                       setCountriesCodes(new ArrayList<>(list));
                       setCountries(list);
                   }else{
                       List<Country> list = new ArrayList<>();
                       for (Country item :response.getData().getCountry()) {
                           if(item.getIsShow().equals("1")){
                               item.setCountryCode("+" + item.getCountryCode());
                               list.add(item);
                           }
                       }
                       setCountriesCodes(new ArrayList<>(list));
                       setCountries(list);
                   }
                } else {
                    showToast("No States found!");
                }
            }
        }
    }

    /**
     * Handles only "getCategories". The cached list is replaced with the response and the chips
     * are rebuilt; an empty response leaves categoryList empty.
     */
    @Subscribe
    public void onHttpGetCategoriesSuccess(ApiSuccessListener<CategoryResponse> event) {

        if (event.type.equalsIgnoreCase("getCategories")) {
            dismissProgress();

            CategoryResponse response = event.response.body();

            if (response != null && response.getStatus()) {
                LogUtils.printLog(TAG, "onHttpGetCategoriesSuccess  : " + new Gson().toJson(response));
                categoryList.clear();
                List<Category> categories = response.getCategories();

                if (categories != null && categories.size() > 0) {
                    categoryList.addAll(categories);
                    updateCategoryChips();
                } else {
                    showToast("No Buisness Category found!");
                }
            }
        }
    }

    /**
     * Rebuilds both chip groups and selectedCategoryList from the profile's business category
     * string, a ", "-separated list of category ids. For example, "3, 7" looks up ids "3" and "7".
     * Ids missing from categoryList are skipped, and the first match is used. An empty string
     * clears the chips and adds nothing.
     */
    private void updateCategoryChips() {
        getBinding().chipRegistrationCategory.removeAllViews();
        getBinding().chipRegistrationCategoryEd.removeAllViews();
        selectedCategoryList.clear();
        if (!profile.getBusinessCategory().isEmpty()) {
            String[] splitString = profile.getBusinessCategory().split(", ");

            for (String item : splitString) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    categoryList.stream()
                            .filter(e -> e.getCategoryId().equals(item))
                            .findFirst()
                            .ifPresent(e -> {
                                        selectedCategoryList.add(e);
                                        addChipToGroup(e);
                                        addChipToGroupEd(e);
                                    }
                            );
                } else {
                    for (Category e : categoryList) {
                        if (e.getCategoryId().equals(item)) {
                            selectedCategoryList.add(e);
                            addChipToGroup(e);
                            addChipToGroupEd(e);
                            break;
                        }
                    }
                }


            }

            // The hint state follows the number of matches, so ids that matched nothing still show
            // the hint.
            if (selectedCategoryList.isEmpty()) {
                getBinding().textviewRegistrationHintCategory.setVisibility(View.VISIBLE);
            } else {
                getBinding().textviewRegistrationHintCategory.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Read-only chip for view mode. The Category is stored as the tag even though this chip cannot
     * be clicked.
     */
    private void addChipToGroup(Category category) {
        Chip chip = new Chip(this);
        chip.setText(category.getCategoryName());
        chip.setCloseIconVisible(false);
        chip.setCloseIconTintResource(R.color.blackColor);
        chip.setTag(category);
        chip.setClickable(false);
        chip.setCheckable(false);
        getBinding().chipRegistrationCategory.addView(chip);
    }

    /**
     * Removable chip for edit mode. Its Category tag is what isValidate and profileUpdateRequest
     * read to build the id string. The close icon removes both the chip and the selection entry
     * and updates the hint.
     */
    private void addChipToGroupEd(Category category) {
        Chip chip = new Chip(this);
        chip.setText(category.getCategoryName());
        chip.setCloseIconVisible(true);
        chip.setCloseIconTintResource(R.color.blackColor);
        chip.setTag(category);
        chip.setClickable(true);
        chip.setCheckable(false);
        getBinding().chipRegistrationCategoryEd.addView(chip);
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinding().chipRegistrationCategoryEd.removeView(chip);
                selectedCategoryList.remove(category);
                if (selectedCategoryList.isEmpty()) {
                    getBinding().textviewRegistrationHintCategory.setVisibility(View.VISIBLE);
                } else {
                    getBinding().textviewRegistrationHintCategory.setVisibility(View.GONE);

                }

            }
        });
    }

    /**
     * Handles error HTTP replies. For "getProfile" the error body is parsed as ErrorModel and its
     * text becomes the error title, with no retry button. If parsing fails, a generic title with
     * retry is shown. For the other listed types it shows the data layout again and toasts the
     * parsed or generic message.
     */
    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> event) {
        if (event.type.equalsIgnoreCase("getProfile")) {
            try {
                String error = event.response.errorBody().string();

                ErrorModel modal = new Gson().fromJson(error, ErrorModel.class);

                String title = modal.getText();

                String subtitle = "";

                setErrorView(title, subtitle, false, R.drawable.no_product);
            } catch (Exception e) {
                e.printStackTrace();
                setErrorView(getResources().getString(R.string.error_try_again), getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.no_product);
            }
        } else if (event.type.equalsIgnoreCase("profileDpUpload")
                || event.type.equalsIgnoreCase("updateProfile")
                || event.type.equalsIgnoreCase("getStateAndCities")
                || event.type.equalsIgnoreCase("getCategories")) {
            updateViews(4);
            try {
                String error = event.response.errorBody().string();

                ErrorModel modal = new Gson().fromJson(error, ErrorModel.class);

                showToast(modal.getText());
            } catch (Exception e) {
                e.printStackTrace();
                showToast(getString(R.string.error_try_again));
            }
        }
    }

    /**
     * Handles requests that got no HTTP reply. The profile fetch falls back to a retryable error
     * screen; the other listed calls show the data again with a generic toast.
     */
    @Subscribe
    public void onHttpFailure(ApiFailureListener event) {

        if (event.type.equalsIgnoreCase("getProfile")) {

            setErrorView(getResources().getString(R.string.error_try_again), getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
        } else if (event.type.equalsIgnoreCase("profileDpUpload")
                || event.type.equalsIgnoreCase("updateProfile")
                || event.type.equalsIgnoreCase("getStateAndCities")
                || event.type.equalsIgnoreCase("getCategories")
        ) {
            updateViews(4);

            showToast(getResources().getString(R.string.error_try_again));
        }
    }

    /**
     * Puts a "Select Province" placeholder at index 0 of the given list, which changes the list
     * itself.
     */
    private void setStates(List<State> stateList) {
        State s = new State();
        s.setId("placeholder");
        s.setStateName("Select Province");

        stateList.add(0, s);


        AddressSpinnerArrayAdapter addressSpinnerArrayAdapter = new AddressSpinnerArrayAdapter(CompanyProfileActivity.this, stateList, false);

        spinnerState.setAdapter(addressSpinnerArrayAdapter);

        // Choosing a state fills the city spinner with a copy of that state's cities, so setCities
        // adding entries never changes the state's own list.
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                State item = (State) parent.getItemAtPosition(position);

                setCities(item.getCities() == null ? null : new ArrayList<>(item.getCities()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Preselects the profile's state by case-insensitive name. This runs after the listener is
        // set so the selection also loads that state's cities. If several names match, the last
        // one wins.
        for (int i = 0; i < stateList.size(); i++) {
            if (profile != null && profile.getState() != null) {
                if (profile.getState().equalsIgnoreCase(stateList.get(i).getStateName())) {

                    spinnerState.setSelection(i, true);
                }
            }

        }

    }

    /**
     * Builds the city list as a placeholder, then the given cities, then an "other" entry. For
     * example, [A, B] becomes [Select City, A, B, other]. A null list yields just the placeholder
     * and "other".
     */
    private void setCities(List<City> cities) {

        if (cities == null) {
            cities = new ArrayList<>();
        }
        City s = new City();
        s.setId("placeholder");
        s.setName("Select City");

        cities.add(0, s);

        City o = new City();
        o.setId("other");
        o.setName("other");

        cities.add(o);

        AddressSpinnerArrayAdapter addressSpinnerArrayAdapter = new AddressSpinnerArrayAdapter(CompanyProfileActivity.this, cities, false);

        spinnerCity.setAdapter(addressSpinnerArrayAdapter);

        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                City item = (City) parent.getItemAtPosition(position);
                // Choosing "other" reveals and clears the free-text city field and focuses it; any
                // other choice hides the field.
                viewAddNewCity.setVisibility(item.getId().equalsIgnoreCase("other") ? View.VISIBLE : View.GONE);
                if (item.getId().equalsIgnoreCase("other")) {
                    etNewCity.getText().clear();
                    etNewCity.requestFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Preselects the profile's city by case-insensitive name; the last match wins.
        for (int i = 0; i < cities.size(); i++) {

            if (profile != null && profile.getCity() != null) {
                if (profile.getCity().equalsIgnoreCase(cities.get(i).getName())) {

                    spinnerCity.setSelection(i, true);
                }
            }

        }
    }

    /**
     * Adds a "Select Country" placeholder and preselects the first country whose name equals the
     * profile's exactly. This match is case-sensitive, unlike the state and city ones.
     */
    private void setCountries(List<Country> countryList) {
        Country s = new Country();
        s.setId("placeholder");
        s.setCountry("Select Country");

        countryList.add(0, s);

        AddressSpinnerArrayAdapter addressSpinnerArrayAdapter = new AddressSpinnerArrayAdapter(CompanyProfileActivity.this, countryList, true);

        getBinding().spinnerCompanyProfileSelectCountry.setAdapter(addressSpinnerArrayAdapter);
        int selectedTypePos = -1;
        for (int i = 0; i < countryList.size(); i++) {

            if (countryList.get(i).getCountry().equals(profile.getCountry())) {
                selectedTypePos = i;
                break;
            }

        }
        if (selectedTypePos != -1) {
            getBinding().spinnerCompanyProfileSelectCountry.setSelection(selectedTypePos);
        }



    }


    /**
     * Fills the phone-code spinner without a placeholder. A code is preselected only when the
     * profile's code equals the "+"-prefixed value, and otherwise the spinner stays on its default
     * selection.
     */
    private void setCountriesCodes(List<Country> countryList) {


        CountryCodeSpinnerArrayAdapter addressSpinnerArrayAdapter = new CountryCodeSpinnerArrayAdapter(CompanyProfileActivity.this, countryList, false);

        getBinding().spinnerSelectCountryCode.setAdapter(addressSpinnerArrayAdapter);
        int selectedTypePos = -1;
        for (int i = 0; i < countryList.size(); i++) {

            if (countryList.get(i).getCountryCode().equals(profile.getCountryCode())) {
                selectedTypePos = i;
                break;
            }

        }
        if (selectedTypePos != -1) {
            getBinding().spinnerSelectCountryCode.setSelection(selectedTypePos);
        }
    }

    /**
     * Opens a dialog listing every cached category. Tapping one adds it once, checked with
     * contains, which uses Category.equals, and then closes the dialog. It only closes through the
     * icon or a pick, not by touching outside.
     */
    private void showCategoryDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LayoutCategorySelectionBinding layoutCategorySelectionBinding = LayoutCategorySelectionBinding.inflate(LayoutInflater.from(this));


        alert.setView(layoutCategorySelectionBinding.getRoot());

        RvCategoryAdapter rvCategoryAdapter = new RvCategoryAdapter(this, categoryList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        layoutCategorySelectionBinding.recyclerViewLayoutList.setHasFixedSize(true);
        layoutCategorySelectionBinding.recyclerViewLayoutList.setLayoutManager(layoutManager);
        layoutCategorySelectionBinding.recyclerViewLayoutList.setAdapter(rvCategoryAdapter);
        layoutCategorySelectionBinding.recyclerViewLayoutList.setNestedScrollingEnabled(false);

        AlertDialog layoutDialog = alert.create();
        if (layoutDialog.getWindow() != null) {
            layoutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        layoutDialog.setCanceledOnTouchOutside(false);
        layoutCategorySelectionBinding.imageIcon.setOnClickListener(view -> layoutDialog.dismiss());
        rvCategoryAdapter.setOnItemClickListener((category, pos)
                -> {

            if (!selectedCategoryList.contains(category)){
                selectedCategoryList.add(category);
                addChipToGroupEd(category);
            }
            if (selectedCategoryList.isEmpty()) {
                getBinding().textviewRegistrationHintCategory.setVisibility(View.VISIBLE);
            } else {
                getBinding().textviewRegistrationHintCategory.setVisibility(View.GONE);

            }



            layoutDialog.dismiss();
        });

        layoutDialog.show();
    }

    /**
     * Checks the form in order. The first failing rule toasts, usually focuses its field, and
     * returns false. Country and state are checked before city, and phone and mobile are checked
     * with UtilsFunctions.isValidMobile.
     */
    private boolean isValidate() {
        hideSoftKeyboard();


        String companyName = etName.getText().toString().trim();
        String address1 = etAddress1.getText().toString().trim();
        State state = (State) spinnerState.getSelectedItem();
        City city = (City) spinnerCity.getSelectedItem();
        Country country = (Country) getBinding().spinnerCompanyProfileSelectCountry.getSelectedItem();
        String poBox = etPoBox.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String newCity = etNewCity.getText().toString().trim();
        StringBuilder buisCategory = new StringBuilder();
        // Joins the ids from the editable chips with ", ". For example, chips for 3 and 7 give "3,
        // 7", the same format updateCategoryChips splits.
        int totalSelCat = getBinding().chipRegistrationCategoryEd.getChildCount();
        for (int i = 0; i < totalSelCat; i++) {
            Chip chip = (Chip) getBinding().chipRegistrationCategoryEd.getChildAt(i);
            buisCategory.append(((Category) chip.getTag()).getCategoryId());
            if (i + 1 < totalSelCat) {
                buisCategory.append(", ");
            }

        }
        if (TextUtils.isEmpty(companyName)) {
            showToast("Company name cannot be blank.");

            etName.requestFocus();
        } else if (TextUtils.isEmpty(address1)) {
            showToast("Address Line 1 cannot be blank.");
            etAddress1.requestFocus();
        } else if (address1.trim().length() < 10 || address1.trim().length() > 500) {
            showToast("Address Should be between 10 to 500 Characters");
            etAddress1.requestFocus();
        } else if (country == null) {
            showToast("Please select country");
            getStateList();
        } else if (country.getId().equalsIgnoreCase("placeholder")) {
            showToast("Please select country");
        } else if (state == null) {
            showToast("Please select province");
            getStateList();
        } else if (state.getId().equalsIgnoreCase("placeholder")) {
            showToast("Please select province");
        } else if (city == null || city.getId().equalsIgnoreCase("placeholder")) {
            showToast("Please select city");
        } else if (city.getId().equalsIgnoreCase("other") && TextUtils.isEmpty(newCity)) {
            showToast("City cannot be blank.");
            etNewCity.requestFocus();
        } else if (TextUtils.isEmpty(poBox)) {
            showToast("P.O Box cannot be blank.");
            etPoBox.requestFocus();
        }
        else if (poBox.length() !=5) {
            showToast("Please enter a valid P.O. Box number.");
            etPoBox.requestFocus();
        }
        else if (!UtilsFunctions.isValidMobile(phone)) {
            showToast("Invalid Phone number ");
            etPhone.requestFocus();
        } else if (!UtilsFunctions.isValidMobile(mobile)) {
            showToast("Invalid Mobile number ");
            etMobile.requestFocus();
        }
        else if(TextUtils.isEmpty(buisCategory)){
            showToast("At-least one core business category required");

        }
        else {
            return true;

        }

        return false;
    }


    /**
     * Sends the edited fields. Only non-empty values go into the map, and placeholder selections
     * are left out. The reply comes to onHttpUpdateProfileSuccess or the error handlers.
     */
    private void profileUpdateRequest(String url) {
        hideSoftKeyboard();
        // When offline it restores the data layout and re-enables Edit, which the upload step may
        // have disabled.
        if (!AppController.get().isNetworkAvailable()) {
            updateViews(4);
            btnEditProfile.setEnabled(true);
            showToast(getResources().getString(R.string.no_internet));
            return;
        }

        btnEditProfile.setEnabled(false);
        updateViews(1);

        Map<String, String> map = new HashMap<>();

        String companyName = etName.getText().toString().trim();
        String address1 = etAddress1.getText().toString().trim();

        Country country = (Country) getBinding().spinnerCompanyProfileSelectCountry.getSelectedItem();
        State state = (State) spinnerState.getSelectedItem();
        City city = (City) spinnerCity.getSelectedItem();
        String poBox = etPoBox.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String newCity = etNewCity.getText().toString().trim();
        Country countryCode = (Country) getBinding().spinnerSelectCountryCode.getSelectedItem();
        StringBuilder buisCategory_=new StringBuilder();
        int totalSelCat = getBinding().chipRegistrationCategoryEd.getChildCount();
        for (int i=0; i < totalSelCat; i++) {
            Chip chip =(Chip) getBinding().chipRegistrationCategoryEd.getChildAt(i);
            buisCategory_.append(((Category)chip.getTag()).getCategoryId());
            if(i+1<totalSelCat){
                buisCategory_.append(", ");
            }

        }

        if (!TextUtils.isEmpty(companyName)) map.put("company", companyName);
        if (!TextUtils.isEmpty(address1)) map.put("address", address1);
        if (country != null && !country.getId().equalsIgnoreCase("placeholder"))
            map.put("country", country.getId());
        if (state != null && !state.getId().equalsIgnoreCase("placeholder"))
            map.put("state", state.getId());
        if (city != null && !city.getId().equalsIgnoreCase("placeholder"))
            map.put("city", city.getId());
        // With "other" selected, the map holds city = "other" plus new_city with the typed name.
        if (city != null && city.getId().equalsIgnoreCase("other") && !TextUtils.isEmpty(newCity))
            map.put("new_city", city.getId().equalsIgnoreCase("other") ? newCity : "");
        if (!TextUtils.isEmpty(poBox)) map.put("zipcode", poBox);
        if (UtilsFunctions.isValidMobile(phone)) map.put("phone", phone);
        if (UtilsFunctions.isValidMobile(mobile)) map.put("mobile", mobile);
        // The code comes from the code spinner, so it is sent with the "+" added when the
        // countries were loaded.
        if (countryCode != null)
            map.put("country_code", countryCode.getCountryCode());
        if (!TextUtils.isEmpty(buisCategory_)) map.put("business_category", buisCategory_.toString());

        // Set only when an upload has just succeeded, so a plain save keeps the current picture.
        if (!TextUtils.isEmpty(url)) map.put("profileimg", url);

        LogUtils.printLog(TAG, "profileUpdateRequest : " + map);
        AppController.get().updateProfile(map);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button goes through onBackPressed, so it also cancels editing instead of
        // leaving.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back redraws from the stored profile. That drops unsaved field, picture
        // and category changes and returns to view mode without closing the screen.
        if (isEditMode) {
            setProfileView();
        } else {
            super.onBackPressed();

        }
    }




}
