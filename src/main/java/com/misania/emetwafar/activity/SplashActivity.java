/*
 * Runs the app's start-up gate: it can show a notification's details, asks for notification
 * permission on Android 13 and later, then decides where the user goes. init() checks a stored
 * maintenance flag and watches the maintenance node in Firebase Realtime Database, while Remote
 * Config is fetched at the same time to offer a forced or optional update. With no pending update,
 * a signed-in user with network reads the version-specific base URL from the database. At most
 * once a day that user also gets a subscription expiry check, whose answer arrives through the
 * Otto bus handlers; other users go to home or login. Routes end in gotoActivity or
 * maintenanceModeActivate, which finish this screen.
 */
package com.misania.emetwafar.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.authentication.LoginActivity;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.features.home.HomeActivity;
import com.misania.emetwafar.features.subscription.PlanExpiredActivity;
import com.misania.emetwafar.model.MessageItem;
import com.misania.emetwafar.otto.BusProvider;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.utils.UtilsFunctions;
import com.squareup.otto.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.leolin.shortcutbadger.ShortcutBadger;

public class SplashActivity extends AppCompatActivity {
    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the activity is started.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher;



    /**
     * Holds the "calling_activity" extra, or -1 when the intent does not carry it; only 1042
     * changes the start-up path here.
     */
    int callingActivity=-1;
    private final String TAG="SplashActivity";
    FirebaseRemoteConfig firebaseRemoteConfig;

    public SplashActivity() {
        requestPermissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                    // Both branches call init(), so start-up goes on whether or not the permission
                    // is granted; a denial only adds a toast.
                    if (isGranted) {
                        // Permission is granted. Continue the action or workflow in your
                        // app.
                        init();
                    } else {
                        // Tell the user the permission was denied, then continue without it.
                        showToast("Notification permission denied");
                        init();
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any expiry request can be made, so the checkexpiry answers reach the
        // three @Subscribe handlers below; onDestroy unregisters it.
        BusProvider.getInstance().register(this);
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        try {

            callingActivity = getIntent().getIntExtra("calling_activity", -1);

            // Opened from a notification: show its details before continuing
            if (callingActivity == 1042) {
                showMessageDialog();
                // Start-up resumes only when the dialog's close button is pressed.
                return;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        askNotificationPermission();

    }


    private void askNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); older versions
        // go straight to init().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                // FCM SDK (and your app) can post notifications.
                init();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                // When a rationale would be due, none is shown and no request is made; start-up
                // continues without the permission.
                init();
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        } else {
            init();
        }
    }

    private void init() {
        // The stored flag comes from an earlier maintenance read. When it is already true, neither
        // the database nor Remote Config is consulted, and the user goes straight to the
        // maintenance screen.
        if (!SessionController.getMaintenanceMode()) {
            // These two run at the same time. The maintenance listener can redirect while the
            // Remote Config fetch is still pending, and gotoActivity ignores later routes once the
            // splash is finishing.
            initializeMaintenanceMode();
            CheckAppUpdate();
        }
        else {
            maintenanceModeActivate();
        }
        try {
            // Clears the launcher icon's badge count; the library can throw on launchers it does
            // not support, so failures are only logged.
            ShortcutBadger.removeCount(this);
        }
        catch (Exception e){
            e.printStackTrace();
            LogUtils.printLog(TAG, "onCreate exception :  " + e.getLocalizedMessage());
        }
    }

    private void CheckAppUpdate() {
        // A fetch is skipped if the cached values are younger than 180 seconds (60 * 3); the XML
        // defaults apply until fetched values are activated.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60 * 3).build();

        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        firebaseRemoteConfig.setDefaultsAsync(com.misania.emetwafar.R.xml.remote_config_defaults);


        // onComplete runs whether the fetch succeeded or failed, and it does not check the task,
        // so the decision uses the last activated values or the XML defaults.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {

                Log.d("testing",SplashActivity.this.firebaseRemoteConfig.getString("latest_app_version"));
                // A forced update ignores the 24-hour throttle. The optional branch is reached
                // only for an outdated version with force_update false, so its dialog offers
                // Later, and it appears at most once per 24 hours.
                if (!UtilsFunctions.isUsingLatestVersion(SplashActivity.this.firebaseRemoteConfig.getString("latest_app_version")) && SplashActivity.this.firebaseRemoteConfig.getBoolean("force_update")) {
                    // need to force update..
                    showUpdateAlert(SplashActivity.this.firebaseRemoteConfig.getString("title"), SplashActivity.this.firebaseRemoteConfig.getString("message"), SplashActivity.this.firebaseRemoteConfig.getBoolean("force_update"));
                }
                else if (!UtilsFunctions.isUsingLatestVersion(SplashActivity.this.firebaseRemoteConfig.getString("latest_app_version")) && isEligibleUpdateCheck()) {
                    // need to not force update...
                    showUpdateAlert(SplashActivity.this.firebaseRemoteConfig.getString("title"), SplashActivity.this.firebaseRemoteConfig.getString("message"), SplashActivity.this.firebaseRemoteConfig.getBoolean("force_update"));
                }
                else {
                    // application no need to update
                    loggedUserFunction();
                }

            }
        });
    }

    // True when the last expiry check is missing or at least 24 hours old
    private boolean isEligibleCheck() {
        try {
            String lastUpdatedOn = SessionController.getCheckExpiryLastDate();
            if (TextUtils.isEmpty(lastUpdatedOn))
                return true;

            // Both strings go through compareDate. The millisecond difference divided by 3,600,000
            // truncates to whole hours, so 23 h 59 min gives 23 (false) and 90,000,000 ms gives 25
            // (true).
            long milis = (compareDate(getCurrentTime()).getTime() - compareDate(lastUpdatedOn).getTime());
            long hours = milis / (1000 * 60 * 60);

            if (hours >= 24)
                return true;

            return false;
        }
        catch (ParseException e) {
            LogUtils.printLog(TAG, "getCurrentTime Exception  :    " + e.getMessage());
        }

        // A stored date that cannot be parsed falls through to true, so the expiry check runs
        // instead of being skipped.
        return true;
    }

    // True when the last update prompt is missing or at least 24 hours old
    private boolean isEligibleUpdateCheck() {

        try {
            String lastUpdatedOn = SessionController.getCheckUpdateLastDate();
            if (TextUtils.isEmpty(lastUpdatedOn))
                return true;

            // Same hour arithmetic as isEligibleCheck, but measured against the time stored when
            // the user pressed Later in the update dialog.
            long milis = (compareDate(getCurrentTime()).getTime() - compareDate(lastUpdatedOn).getTime());
            long hours = milis / (1000 * 60 * 60);

            if (hours >= 24)
                return true;

            return false;
        }
        catch (ParseException e) {
            LogUtils.printLog(TAG, "isEligibleUpdateCheck Exception  :    " + e.getMessage());
        }

        // An unparseable date makes the optional prompt eligible again.
        return true;
    }

    private void initializeBaseUrl() {

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // The child key comes from UtilsFunctions.getVersionWiseKey(), so each app version reads
        // its own base URL entry.
        DatabaseReference myRef = database.getReference("e_metwafer").child("version_urls").child(UtilsFunctions.getVersionWiseKey());
        myRef.keepSynced(true);
        // Read from the database
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                try {

                    String value = dataSnapshot.getValue(String.class);

                    LogUtils.printLog(TAG, "initializeBaseUrl Value is onDataChange: " + UtilsFunctions.getVersionWiseKey() + " : " +value);

                    // An empty or missing value keeps whatever URL AppController already holds.
                    if(!TextUtils.isEmpty(value))
                        AppController.get().setUrl(value);

                    if (AppController.get().isNetworkAvailable()) {
                        // Within 24 hours of the last successful expiry check the user goes
                        // straight on; otherwise the checkexpiry answer arrives on the bus in one
                        // of the handlers below.
                        if (isEligibleCheck()) {
                            AppController.get().checkexpiry();
                        }
                        else {
                            launchActivity();
                        }

                    }
                    else {
                        Intent intent=new Intent(SplashActivity.this, NoInternetActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        gotoActivity(intent);
                        showToast(getString(R.string.no_internet));
                    }

                }
                catch (DatabaseException databaseException) {
                    LogUtils.printLog(TAG, "initializeBaseUrl Value is DatabaseException: " + databaseException.getLocalizedMessage());

                }
            }

            // A failed read is only logged and takes no route.
            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                LogUtils.printLog(TAG, "initializeBaseUrl Value is: Failed to read value." + error.toException());

            }
        });
    }

    @Subscribe
    public void onHttpSuccess(ApiSuccessListener<JsonObject> listener) {

        // Otto delivers every ApiSuccessListener<JsonObject> post to this subscriber, so the type
        // string picks out the expiry response.
        if (listener.type.equalsIgnoreCase("checkexpiry")) {
            try {
                JsonObject jsonRootObject = listener.response.body();


                // A false status shows the server's "text" and takes no route, leaving the splash
                // on screen.
                if (jsonRootObject.get("status").getAsBoolean()) {

                    JsonObject jsonData = jsonRootObject.get("data").getAsJsonObject();

                    // is_subscribed is tested before is_expired. PlanExpiredActivity receives 1032
                    // or 1030 as calling_activity to tell the two cases apart.
                    if (jsonData.get("is_subscribed") != null && jsonData.get("is_subscribed").getAsInt() == 0) {
                        Intent intent=new Intent(this, PlanExpiredActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("calling_activity", 1032);
                        gotoActivity(intent);
                    }
                    else if (jsonData.get("is_expired") != null && jsonData.get("is_expired").getAsInt() == 0) {
                        Intent intent=new Intent(this, PlanExpiredActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("calling_activity", 1030);
                        gotoActivity(intent);

                    }
                    else {
                        // The check time is recorded only on this path, so rejected or failed
                        // checks are repeated on the next launch.
                        launchActivity();
                        SessionController.setCheckExpiryLastDate(getCurrentTime());
                    }


                }
                else {
                    showToast(jsonRootObject.get("text").getAsString());
                }

            } catch (Exception e) {

                // A null body or a missing field throws on the way here and ends as the generic
                // retry toast.
                showToast(getResources().getString(R.string.error_try_again));
                LogUtils.printLog(TAG, "  Exception : " + e.getMessage());
            }

        }
    }

    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> listener) {

        if (listener.type.equalsIgnoreCase("checkexpiry")) {
            try {

                // The error body is read as a string and mapped to ErrorModel with Gson; an
                // unreadable or non-JSON body falls through to the generic toast.
                String contentText = listener.response.errorBody().string();
                ErrorModel jsonData = new Gson().fromJson(contentText, ErrorModel.class);

                showToast(jsonData.getText());
            }
            catch (Exception e) {
                e.printStackTrace();
                showToast(getResources().getString(R.string.error_try_again));
            }
        }

    }

    @Subscribe
    public void onHttpFailure(ApiFailureListener listener) {

        // Only a generic message is shown, and no route is taken.
        if (listener.type.equalsIgnoreCase("checkexpiry")) {
            showToast(getResources().getString(R.string.error_try_again));
        }

    }

    private void launchActivityHandler() {

        // Posts to the Looper of the creating thread after 1000 ms; if maintenance or another
        // route has already finished the splash, gotoActivity ignores the call.
        new Handler().postDelayed(() -> launchActivity(), 1000);
    }

    private void launchActivity() {
        Intent intent;
        // HomeActivity is chosen when getUser_2() returns a non-null value, LoginActivity
        // otherwise.
        if (AppController.get().getUser_2() != null) {
            intent = new Intent(SplashActivity.this, HomeActivity.class);

        }
        else {
            intent = new Intent(SplashActivity.this, LoginActivity.class);

        }
        gotoActivity(intent);
    }

    private void showUpdateAlert(String title, String message, boolean isForcedUpdate) {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title);
            builder.setMessage(message);
            // Not cancelable, so back or an outside tap cannot dismiss it; one of the buttons must
            // be pressed.
            builder.setCancelable(false);
            builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int id) {
                    openMarket();
                }
            });

            // Later continues start-up and stores the current time, which isEligibleUpdateCheck
            // uses to hold back the prompt for 24 hours. Cancel on a forced update closes the
            // splash without going further.
            if (!isForcedUpdate) {
                builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int id) {
                        dialogInterface.dismiss();
                        loggedUserFunction();

                        SessionController.setCheckUpdateLastDate(getCurrentTime());

                    }
                });
            }
            else {
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int id) {
                        finish();
                    }
                });

            }

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        }
        catch (Exception e) {
            // If the dialog cannot be built or shown, the exception is only logged and no route is
            // taken.
            LogUtils.printLog(TAG, " showUpdateAlert Exception : " + e.getMessage());
        }
    }

    private void openMarket() {
        String appPackageName = getPackageName();   // Get package name, So that both Test and PROD versions work properly.
        try {

            // The market: scheme opens the store app; when no app handles it, the web listing
            // opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {    //if Google Play is not installed, open URL in browser
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        // The splash finishes in both cases, so returning from the store does not resume start-up.
        finish();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    public String getCurrentTime() {
        // Times are stored as strings in this pattern, in the device's default time zone; both
        // eligibility checks parse them back through compareDate.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        return formatter.format(calendar.getTime());
    }

    private Date compareDate(String stringDate) throws ParseException {
        // The Date is used only for the millisecond difference in the two eligibility checks; a
        // string that fails to parse raises ParseException, which both callers treat as eligible.
        SimpleDateFormat dateFormat = new SimpleDateFormat("ddd/MM/yy HH:mm:ss");
        return dateFormat.parse(stringDate);
    }

    private void initializeMaintenanceMode() {

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // Read on every non-maintenance start, so setting the node to "1" sends even a running
        // splash to MaintenanceActivity.
        DatabaseReference myRef = database.getReference("e_metwafer").child("maintenance_mode");
        myRef.keepSynced(true);
        // Read from the database
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                try {

                    String value = dataSnapshot.getValue(String.class);
                    // Only "1" turns maintenance on, and any other non-empty value stores false. A
                    // null or empty value leaves the stored flag as it was.
                    if(value!=null && !TextUtils.isEmpty(value)) {
                        SessionController.setMaintenanceMode(value.equalsIgnoreCase("1"));
                        if(value.equalsIgnoreCase("1"))
                            maintenanceModeActivate();
                    }
                }
                catch (DatabaseException databaseException) {
                    LogUtils.printLog(TAG, "initializeMaintenanceMode DatabaseException: " + databaseException.getLocalizedMessage());

                }
            }
            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                LogUtils.printLog(TAG, "initializeMaintenanceMode Value is: Failed to read value." + error.toException());

            }
        });
    }

    private void loggedUserFunction() {

        // A stored user needs network for the base URL and expiry check; with no user, the
        // home/login choice is made after a one-second delay.
        if (AppController.get().getUser_2() != null) {
            if (AppController.get().isNetworkAvailable()) {
                initializeBaseUrl();

            }
            else {
                Intent intent=new Intent(SplashActivity.this, NoInternetActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                gotoActivity(intent);

            }
        }
        else
            launchActivityHandler();

    }

    private void maintenanceModeActivate() {
        Intent intent=new Intent(SplashActivity.this, MaintenanceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Not through gotoActivity: maintenance still takes over after the splash has finished.
        startActivity(intent);
        finish();

    }

    /**
     * Finishing keeps the splash off the back stack for every destination. A finished splash
     * starts nothing more, so a route still pending (the delayed launch, a late answer) cannot
     * open a screen over maintenance or over the screen already shown.
     */
    private void gotoActivity(Intent intent){
        if (isFinishing()) return;
        startActivity(intent);
        finish();
    }



    private void showMessageDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is widened to full width after setContentView, and only when a window exists.
        dialog.setContentView(R.layout.dialog_notification_details);

        if (dialog.getWindow() != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so the close button is the only way on to init().
        dialog.setCancelable(false);

        final ImageView imageView = dialog.findViewById(R.id.imageView_notificationDetails);
        final TextView textView_title = dialog.findViewById(R.id.textView_notificationDetails_title);
        final TextView textView_body = dialog.findViewById(R.id.textView_notificationDetails_body);
        final ImageButton imageButton_close = dialog.findViewById(R.id.imageButton_notificationDetails_close);
        final ProgressBar progressBar = dialog.findViewById(R.id.progress_notificationDetails);

        try {
            // The extra must be a MessageItem under "message_tag". A missing item throws and is
            // only logged, and the dialog still shows the layout's default texts.
            MessageItem item = (MessageItem) getIntent().getSerializableExtra("message_tag");
            String title = item.title;
            String body = item.body;
            String imageUrl = item.image_url;
            textView_title.setText(title == null ? "" : title);
            textView_body.setText(body == null ? "" : body);
            if(imageUrl!=null && !TextUtils.isEmpty(imageUrl))
            {
                progressBar.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                // Both listener methods return false, so Glide still puts the image or its failure
                // result into the view; the methods only hide the spinner.
                Glide.with(this).load(item.image_url).listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                    {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(imageView);
            }
        }
        catch (Exception e) {
            LogUtils.printLog("Base Activity", "Exception  :  " + e.getMessage());

        }

        imageButton_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                // init() runs directly, so the notification-permission request is skipped on this
                // path.
                init();

            }
        });
        dialog.show();

    }
}
