package com.misania.emetwafar.activity;

import com.misania.emetwafar.AppTest;
import com.misania.emetwafar.authentication.LoginActivity;
import com.misania.emetwafar.features.home.HomeActivity;

import org.junit.Test;

/** J01: the splash routes by the stored user and the plan. */
public class SplashActivityTest extends AppTest {

    @Test
    public void withoutUserGoesToLogin() {
        waitForStarted(launch(SplashActivity.class), LoginActivity.class);
    }

    @Test
    public void subscribedUserGoesHome() {
        signUpTrialCompany("buyer@acme.example");
        waitForStarted(launch(SplashActivity.class), HomeActivity.class);
    }
}
