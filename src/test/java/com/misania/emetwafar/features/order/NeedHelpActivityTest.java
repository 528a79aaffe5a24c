/*
 * Walks the help screen opened from an order's detail through its checks. A submit with no reason
 * chosen, and one whose message is only spaces, each leave the screen open with a toast. Only a
 * chosen reason plus a non-blank message finishes the screen. That submit also puts the order
 * number, reason and message into the mail the test server records for the account.
 */
package com.misania.emetwafar.features.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;

import org.junit.Test;

/** A reason and a message about an order reach the store; the screen closes. */
public class NeedHelpActivityTest extends OrderTestBase {

    @Test
    public void sendsReasonAndMessageThenCloses() {
        signUpTrialCompany(EMAIL);
        String id = placeOrder("101");
        String no = order(id).get("order_no").getAsString();
        OrderDetailsActivity detail = openDetail(id, 0);
        click(detail, R.id.button_orderDetail_help);
        NeedHelpActivity help = follow(waitForStarted(detail, NeedHelpActivity.class));
        assertEquals("Order No : #" + no, help.getTitle().toString());
        TextView message = help.findViewById(R.id.editText_needHelp_message);
        RecyclerView reasons = help.findViewById(R.id.recyclerView_needHelp);

        message.setText("Where is it?");
        click(help, R.id.button_needHelp_submit);
        // The message is already filled in here, so this toast shows the missing reason is
        // reported even when a message is present.
        waitForToast("Please select reason");
        row(reasons, 1).findViewById(R.id.cardViewHelpItem).performClick();
        assertEquals("Delay in delivery", text(row(reasons, 1), R.id.checkBox_helpItem));
        // Three spaces rather than an empty string, so whitespace alone is shown to count as a
        // blank message.
        message.setText("   ");
        click(help, R.id.button_needHelp_submit);
        waitForToast("Message cannot be blank.");
        assertFalse(help.isFinishing());

        message.setText("It was due last week.");
        click(help, R.id.button_needHelp_submit);
        waitForToast("Your request has been sent. Our team will contact you soon.");
        assertTrue(help.isFinishing());
        // The recorded mail body holds three lines joined by newlines: the subject line with the
        // order number, the label of the reason picked at row 1, and the message typed last.
        assertTrue(server.mails(EMAIL).contains("Support request for order #" + no + "\nDelay in delivery\nIt was due last week."));
    }
}
