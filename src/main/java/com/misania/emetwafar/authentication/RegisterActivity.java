/*
 * Hosts the registration form: it reads the trial mode, selected position and subscription list
 * that LoginActivity forwards from the subscription picker and hands them to a
 * RegistrationFragment placed in register_container.
 */
package com.misania.emetwafar.authentication;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.misania.emetwafar.R;
import com.misania.emetwafar.fragment.RegistrationFragment;
import com.misania.emetwafar.model.Subscription;
import com.misania.emetwafar.utils.LogUtils;

import java.util.ArrayList;

public class RegisterActivity extends AppCompatActivity {

    private final String TAG = "RegisterActivity";
    /**
     * Starts as "0", but is overwritten by the extra, which yields null when the Intent carries no
     * trial_mode_tag.
     */
    private String trialMode = "0";
    private ArrayList<Subscription> subscriptions;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        try {

            trialMode = getIntent().getStringExtra("trial_mode_tag");
            position = getIntent().getIntExtra("position_tag", 0);
            subscriptions = (ArrayList<Subscription>) getIntent().getSerializableExtra("subscription_tag");

            RegistrationFragment registrationFragment = new RegistrationFragment();
            // newInstance is called on a throwaway instance and its result replaces it, so the
            // fragment added is the one built from the extras.
            registrationFragment = registrationFragment.newInstance(subscriptions, trialMode, position);
            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.register_container, registrationFragment);
            transaction.commit();
        } catch (Exception e) {
            LogUtils.printLog(TAG, " exception : " + e.getMessage());
        }
    }
}
