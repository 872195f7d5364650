/*
 * Checks the contact dialog of SendMail.otoiawase. Its three buttons carry the inquiry, FAQ and
 * cancel texts, and inquiry starts a SENDTO intent with a mailto address. When no app can take
 * that intent, nothing is started.
 */
package jp.syronor.sendmail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SendMailTest {
    @Test
    public void contactDialogOffersMailFaqAndCancel() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SendMail.otoiawase(game, "app1", null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.sm_button_inquiry), d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(game.getString(R.string.sm_button_faq), d.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertEquals(game.getString(R.string.sm_button_cancel), d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(game).getNextStartedActivity();
        // ACTION_SENDTO with a mailto URI is the form that only mail apps answer.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void inquiryWithNoMailAppOpensNothing() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Only apps that exist are started: this device has no mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SendMail.otoiawase(game, "app1", null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // null means that no activity start was recorded.
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
