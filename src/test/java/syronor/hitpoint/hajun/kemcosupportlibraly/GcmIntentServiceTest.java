/*
 * Runs GcmIntentService's alarm handling once under Robolectric and checks its three effects: the
 * reminder notification carrying the app's title and message strings, the next alarm WEEK_DAY -
 * DEFAULT_DAY ahead, and gcm_daycnt at 1 in the "gcm" preferences.
 */
package syronor.hitpoint.hajun.kemcosupportlibraly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import syronor.hitpoint.hajun.R;

@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {
	@Test
	public void alarmPostsTheReminderAndSetsTheNext() {
		GcmIntentService service = Robolectric.buildService(GcmIntentService.class).create().get();
		// Read before the call, so the measured delay is the scheduled gap plus the time the call
		// took, and never less than the gap.
		long before = System.currentTimeMillis();
		service.onHandleIntent(new Intent(service, GcmIntentService.class).putExtra("ALM_STATE", "almstart"));

		NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getNotification(GcmIntentService.NOTIFICATION_ID);
		assertEquals(service.getString(R.string.notificationTitle), n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(service.getString(R.string.notificationMessage), n.extras.getString(Notification.EXTRA_TEXT));

		// The next reminder comes after the second interval less the first (7 - 3 days).
		AlarmManager am = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
		long at = shadowOf(am).getNextScheduledAlarm().triggerAtTime - before;
		long gap = GcmIntentService.WEEK_DAY - GcmIntentService.DEFAULT_DAY;
		// Example: if the service sets the alarm 40 ms after before, at is gap + 40 and passes.
		// The 60 s margin only absorbs such run time, and the message shows the measured delay
		// when it fails.
		assertTrue(String.valueOf(at), at >= gap && at < gap + 60000);
		assertEquals(1, service.getSharedPreferences("gcm", Context.MODE_PRIVATE).getInt("gcm_daycnt", 0));
	}
}
