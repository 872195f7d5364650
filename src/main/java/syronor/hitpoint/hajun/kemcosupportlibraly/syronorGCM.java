/*
 * Push registration and reminder alarms. The registration ID lives in the "gcm" preferences, and
 * bGCM_OK starts from whether one is stored. gcm_add registers on a new thread, stores the ID and
 * starts the reminder alarm; gcm_delete clears local state and the alarm at once, then unregisters
 * on a new thread. startGCMcheck schedules one alarm that starts GcmIntentService with ALM_STATE
 * "almstart".
 */
package syronor.hitpoint.hajun.kemcosupportlibraly;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Push registration (prefs "gcm") and the reminder alarms that GcmIntentService posts.
 */
public class syronorGCM {
	private static final String TAG = "syronorGCM";

	/** True while this device is registered for push messages. */
	public boolean bGCM_OK;

	private final Activity act;
	private final String projectNo;
	private final boolean bDebug;

	public syronorGCM(Activity act, String projectNo, boolean bDebug) {
		this.act = act;
		this.projectNo = projectNo;
		this.bDebug = bDebug;
		// An ID stored by an earlier run counts as registered without contacting the service.
		bGCM_OK = !pref().getString("gcm_regid", "").isEmpty();
	}

	private SharedPreferences pref() {
		return act.getApplicationContext().getSharedPreferences("gcm", Context.MODE_PRIVATE);
	}

	/** Registers for push messages (in the background). */
	public void gcm_add() {
		new Thread(new Runnable() {
			public void run() {
				try {
					String regid = GoogleCloudMessaging.getInstance(act).register(projectNo);
					pref().edit().putString("gcm_regid", regid).commit();
					bGCM_OK = true;
					startGCMcheck();
				} catch (Exception e) {
					// A failed registration is only logged, and only when bDebug is set; bGCM_OK
					// and the stored ID stay as they were.
					if (bDebug) Log.d(TAG, "register: " + e);
				}
			}
		}).start();
	}

	/** Ends push messages and the reminders (in the background). */
	public void gcm_delete() {
		// Local state and the alarm are cleared at once, before the network call, so a failed
		// unregister leaves the app treating the device as unregistered.
		bGCM_OK = false;
		pref().edit().remove("gcm_regid").commit();
		getAlarmManager().cancel(getPendingAlm());
		new Thread(new Runnable() {
			public void run() {
				try {
					GoogleCloudMessaging.getInstance(act).unregister();
				} catch (Exception e) {
					if (bDebug) Log.d(TAG, "unregister: " + e);
				}
			}
		}).start();
	}

	/**
	 * Starts the reminders again from this visit: GcmIntentService posts the first after the first
	 * interval of gcm_timerset and sets the next ones itself.
	 */
	public void startGCMcheck() {
		if (!bGCM_OK) return;
		// Takes the first entry of the comma-separated gcm_timerset, or
		// GcmIntentService.DEFAULT_DAY when none is stored. Example: "a,b" gives "a". A
		// non-numeric entry throws NumberFormatException.
		String first = pref().getString("gcm_timerset", String.valueOf(GcmIntentService.DEFAULT_DAY)).split(",")[0];
		// Resets gcm_daycnt to 0, so the count starts again from this visit.
		pref().edit().putInt("gcm_daycnt", 0).commit();
		// The entry is read as milliseconds from now. Setting an alarm with an equal PendingIntent
		// replaces the pending one, so repeated calls do not stack alarms.
		getAlarmManager().set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + Long.parseLong(first), getPendingAlm());
	}

	private AlarmManager getAlarmManager() {
		return (AlarmManager) act.getSystemService(Context.ALARM_SERVICE);
	}

	private PendingIntent getPendingAlm() {
		Intent intent = new Intent(act.getApplicationContext(), GcmIntentService.class);
		intent.putExtra("ALM_STATE", "almstart");
		// The same request code and intent give an equal PendingIntent each time, which is how
		// cancel in gcm_delete finds the scheduled alarm. FLAG_UPDATE_CURRENT keeps the extras
		// current.
		return PendingIntent.getService(act.getApplicationContext(), 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
