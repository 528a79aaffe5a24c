package com.misania.emetwafar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.databinding.ActivityMaintenanceBinding;
import com.misania.emetwafar.utils.LogUtils;

/**
 * Full-screen maintenance page. SplashActivity opens it while the cached maintenance flag is set
 * and then no longer reads the database itself, so this screen keeps listening to
 * e_metwafer/maintenance_mode and, once maintenance is switched off, clears the flag and starts
 * the app again from the splash screen.
 */
public class MaintenanceActivity extends AppCompatActivity {

    private final String TAG = "MaintenanceActivity";
    private DatabaseReference myRef;
    private ValueEventListener maintenanceListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMaintenanceBinding binding = ActivityMaintenanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        listenMaintenanceMode();
    }

    @Override
    protected void onDestroy() {
        if (myRef != null && maintenanceListener != null) {
            myRef.removeEventListener(maintenanceListener);
        }
        super.onDestroy();
    }

    private void listenMaintenanceMode() {
        myRef = FirebaseDatabase.getInstance().getReference("e_metwafer").child("maintenance_mode");
        myRef.keepSynced(true);
        maintenanceListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    String value = dataSnapshot.getValue(String.class);
                    // Same rule as the splash screen: "1" is on, any other non-empty value is off,
                    // and null or empty changes nothing.
                    if (value != null && !TextUtils.isEmpty(value) && !value.equalsIgnoreCase("1")
                            && !isFinishing()) {
                        SessionController.setMaintenanceMode(false);
                        Intent intent = new Intent(MaintenanceActivity.this, SplashActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    LogUtils.printLog(TAG, "onDataChange Exception : " + e.getMessage());
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                LogUtils.printLog(TAG, "Failed to read value." + error.toException());
            }
        });
    }
}
