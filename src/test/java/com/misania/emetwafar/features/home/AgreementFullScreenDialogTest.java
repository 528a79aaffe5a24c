/*
 * Checks that the terms-of-use popup Home shows a new trial company cannot be dismissed, and that
 * accepting it is recorded in both the session and on the server. popup waits for the dialog
 * fragment by its tag. agreementShown calls the test server's agreement endpoint directly over
 * HTTP with the user's token, outside the app, so the stored flag is read at its source: "1" while
 * pending and "0" once accepted.
 */
package com.misania.emetwafar.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misania.emetwafar.R;
import com.misania.emetwafar.authentication.OnboardingFlow;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.model.UserData;

import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** The agreement popup on Home stays until the company accepts it; accepting is stored on the server. */
public class AgreementFullScreenDialogTest extends OnboardingFlow {

    private AgreementFullScreenDialog popup(HomeActivity home) {
        // The fragment is added asynchronously; the tag must match the one Home uses when showing
        // it.
        waitFor("agreement popup", () -> home.getSupportFragmentManager().findFragmentByTag("FullScreenDialogFragment") != null);
        return (AgreementFullScreenDialog) home.getSupportFragmentManager().findFragmentByTag("FullScreenDialogFragment");
    }

    private String agreementShown(UserData user) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + "agreement"))
                .header("Authorization", user.getTokenId()).build();
        // Sent with the JDK HttpClient, so the answer comes from the server and not from any state
        // the app keeps.
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        JsonObject data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        return data.get("is_show").getAsString();
    }

    @Test
    public void popupStaysUntilAcceptedAndAcceptingIsStored() throws Exception {
        UserData user = signUpTrialCompany("buyer@acme.example");
        AgreementFullScreenDialog dialog = popup(launch(HomeActivity.class));
        assertEquals("Terms of use", ((TextView) dialog.requireView().findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("I Agree", ((TextView) dialog.requireView().findViewById(R.id.tv_agree)).getText().toString());
        // Back does not close it, and Home shows it again while it is not accepted.
        assertFalse(org.robolectric.Shadows.shadowOf(dialog.requireDialog()).isCancelable());
        // Both the down and up events are sent, as a real Back press would.
        dialog.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.requireDialog().isShowing());
        assertEquals("1", agreementShown(user));
        // A fresh launch shows the popup again because the server still reports "1".
        HomeActivity again = launch(HomeActivity.class);
        AgreementFullScreenDialog second = popup(again);

        second.requireView().findViewById(R.id.button_agree).performClick();
        // Pressing agree removes the fragment once acceptance is saved.
        waitFor("popup closed", () -> again.getSupportFragmentManager().findFragmentByTag("FullScreenDialogFragment") == null);
        assertTrue(SessionController.getAgreementStatus());
        assertEquals("0", agreementShown(user));
    }
}
