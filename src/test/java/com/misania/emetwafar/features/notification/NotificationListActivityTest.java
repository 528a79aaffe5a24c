/*
 * Robolectric test of notifications for a trial company whose registration the test server
 * approves. Home shows an unread badge, and the bell opens the notification list. Tapping a row
 * shows its details dialog, marks it read and lowers the session count. After Home is covered and
 * shown again, its badge follows the server count, and a reopened list keeps the read state. title
 * and badge read a row's title view and Home's badge text.
 */
package com.misania.emetwafar.features.notification;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.features.Catalogue;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.features.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The bell opens the notifications; a tap shows the details and marks it read; the badge follows. */
public class NotificationListActivityTest extends Catalogue {
    private static final String EMAIL = "notes@acme.example";

    /**
     * The row title is the platform text1 view inside the laid-out row.
     */
    private static TextView title(RecyclerView rv, int position) {
        return row(rv, position).findViewById(android.R.id.text1);
    }

    /**
     * A hidden badge reads as "", so waits compare against the text only while the badge is
     * visible.
     */
    private static String badge(HomeActivity home) {
        TextView count = home.findViewById(R.id.textView_NotificationCount);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    @Test
    public void tapShowsDetailsMarksReadAndBadgeFollows() {
        signUpTrialCompany(EMAIL);
        // The approval adds a second notification beside the welcome one, so the badge reaches 2.
        server.reviewCompany(EMAIL, true);
        HomeActivity home = launch(HomeActivity.class);
        waitFor("badge 2", () -> "2".equals(badge(home)));

        click(home, R.id.imageView_NotificationIcon);
        NotificationListActivity notes = follow(waitForStarted(home, NotificationListActivity.class));
        RecyclerView list = notes.findViewById(R.id.recyclerView_layout_list);
        waitFor("notifications", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("Registration approved", title(list, 0).getText().toString());
        assertEquals("Welcome", title(list, 1).getText().toString());
        // Unread rows show a bold title.
        assertEquals(Typeface.BOLD, title(list, 0).getTypeface().getStyle());

        row(list, 0).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Registration approved", ((TextView) details.findViewById(R.id.textView_notificationDetails_title)).getText().toString());
        assertEquals("Your company registration has been approved.",
                ((TextView) details.findViewById(R.id.textView_notificationDetails_body)).getText().toString());
        details.findViewById(R.id.imageButton_notificationDetails_close).performClick();
        // A null typeface counts as normal, as does a style with no bold.
        assertEquals(Typeface.NORMAL, title(list, 0).getTypeface() == null ? Typeface.NORMAL : title(list, 0).getTypeface().getStyle());
        // Reading one of the two notifications drops the session count from 2 to 1.
        assertEquals(1, SessionController.getNotificationCount());

        notes.finish();
        cover(home, true);
        cover(home, false);                                       // back to Home: the server's count comes back
        waitFor("badge 1", () -> "1".equals(badge(home)));
        notes = follow(new android.content.Intent(home, NotificationListActivity.class));
        RecyclerView again = notes.findViewById(R.id.recyclerView_layout_list);
        waitFor("reloaded", () -> again.getAdapter().getItemCount() == 2);
        // After the list reloads, the unread Welcome stays bold and the read approval stays
        // normal.
        assertEquals(Typeface.BOLD, title(again, 1).getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, title(again, 0).getTypeface() == null ? Typeface.NORMAL : title(again, 0).getTypeface().getStyle());
    }
}
