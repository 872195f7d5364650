/*
 * Background handler for two kinds of intents: pushed GCM messages, and scheduled alarms that
 * carry the ALM_STATE extra set to "almstart". A GCM intent posts a notification only when it is a
 * regular message with non-empty extras, and it always releases the receiver's wake lock
 * afterward. An alarm posts a notification built from string resources. It then advances a counter
 * in the "gcm" preferences and schedules the next alarm from a comma-separated list of times. Both
 * paths share sendNotification, which always posts under NOTIFICATION_ID, so a new notification
 * replaces the previous one.
 */
package syronor.hitpoint.hajun.kemcosupportlibraly;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Handles GCM messages and alarm-triggered notifications.
 * When a GCM message has been handled, {@code completeWakefulIntent()} is called
 * on {@code GcmBroadcastReceiver}.
 */
public class GcmIntentService extends IntentService {
    public static final int NOTIFICATION_ID = 1;
    static final String TAG = "GCMDemo";
    /**
     * Millisecond spans: 3, 7 and 31 days, for example 1000*60*60*24*3 = 259,200,000.
     */
    public static final long DEFAULT_DAY = 1000  * 60l * 60l * 24l * 3l;
    public static final long WEEK_DAY = 1000  * 60l * 60l * 24l * 7l;
    public static final long MONTH_DAY = 1000  * 60l * 60l * 24l * 31l;
    /**
     * Default value for "gcm_timerset". Entries are times that increase through the list, and each
     * alarm waits the gap between two neighbouring entries.
     */
    private static final String set_timer_arr = String.valueOf(DEFAULT_DAY) + "," +
                                                String.valueOf(WEEK_DAY) + "," +
                                                String.valueOf(MONTH_DAY);

    private NotificationManager  mNotificationManager;
    NotificationCompat.Builder builder;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        String almOn = intent.getStringExtra("ALM_STATE");
        if(almOn == null) {
            almOn = "";
        }

        // A missing extra was turned into "" above, so any intent without the alarm marker takes
        // the GCM path.
        if(almOn.equals("almstart") == false) {

            Bundle extras = intent.getExtras();
            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
            // The getMessageType() intent parameter must be the intent you received
            // in your BroadcastReceiver.
            String messageType = gcm.getMessageType(intent);
            String msg = intent.getStringExtra("message");
            String tl = intent.getStringExtra("title");
            if (!extras.isEmpty()) {  // has effect of unparcelling Bundle

                if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                    sendNotification(msg, tl);
                }
            }
                // Release the wake lock provided by the WakefulBroadcastReceiver.
            GcmBroadcastReceiver.completeWakefulIntent(intent);
        }
        else {
            // The title and message are looked up by resource name at runtime, so the app must
            // define strings with these names.
            int tlID = getApplication().getResources().getIdentifier("notificationTitle", "string", getPackageName());
            int mesID = getApplication().getResources().getIdentifier("notificationMessage", "string", getPackageName());

            String  alm_tl = getApplication().getResources().getString(tlID);
            String  alm_mes = getApplication().getResources().getString(mesID);

            sendNotification(alm_mes, alm_tl);

            SharedPreferences pref = getApplicationContext().getSharedPreferences("gcm", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();

            // The stored count is incremented before use, so index 0 of the schedule is never used
            // to compute a delay here.
            int dayCnt = pref.getInt("gcm_daycnt", 0);
            dayCnt += 1;

            String setTime = pref.getString("gcm_timerset" ,set_timer_arr);
            String [] timeSet = setTime.split("," ,0);

            // Example with the default list: the first alarm runs with a count of 0 and schedules
            // 604,800,000 - 259,200,000 = 345,600,000 ms ahead. The next uses 2,678,400,000 -
            // 604,800,000. When the count reaches 3 the list is used up and no further alarm is
            // set.
            if(timeSet.length > dayCnt) {
                try {
                     long setadtime;
                     String startTime = timeSet[dayCnt];
                     // A non-numeric entry throws here; the catch below swallows it, so no alarm
                     // is set but the count is still saved.
                     setadtime = new Long(startTime).longValue();

                     if(dayCnt > 0) {
                         long setadoldtime;
                         setadoldtime = new Long(timeSet[dayCnt-1]).longValue();

                         setadtime -= setadoldtime;
                     }

                    AlarmManager alarmManager = (AlarmManager) getApplication().getSystemService(Context.ALARM_SERVICE);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + setadtime, getPendingAlm()); //次のアラームをセットする

                }catch(Exception e){
                }
            }

            // The count is committed whether or not a next alarm was scheduled.
            editor.putInt("gcm_daycnt", dayCnt);
            editor.commit();

        }
    }

    /**
     * A fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call,
     * so AlarmManager.set replaces any alarm already pending rather than adding another.
     */
    private PendingIntent getPendingAlm(){
        Intent intent = new Intent(getApplication(), GcmIntentService.class);
        intent.putExtra("ALM_STATE", "almstart");
        PendingIntent sender = PendingIntent.getService(getApplication(), 0 ,intent , PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return sender;
    }

    // Put the message into a notification and post it.
    private void sendNotification(String msg,String tl) {

        try {
            // The activity opened by tapping the notification is named in the manifest meta-data
            // "PlayMainActivity" and loaded without running its static initialisers.
            ApplicationInfo ai = getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            String class_name = ai.metaData.getString("PlayMainActivity");
            Class<?> class_version = Class.forName(class_name, false , this.getClassLoader());

            String icon_id_str = "ic_launcher";
            // Packages whose name contains "sugotoku" use a different large-icon drawable.
            if(this.getPackageName().indexOf("sugotoku") != -1){
                icon_id_str = "icd_app_sugo_s";
            }

            int res_iconID = this.getResources().getIdentifier(icon_id_str, "drawable", this.getPackageName());
            int res_small_iconID = this.getResources().getIdentifier("small_icon", "drawable", this.getPackageName());

            Bitmap lageicon = BitmapFactory.decodeResource(this.getResources(), res_iconID);

            mNotificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);

            // The content intent launches the activity resolved above.
            PendingIntent  contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, class_version), PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(res_small_iconID)
                    .setContentTitle(tl)
                    .setLargeIcon(lageicon)
                    .setContentText(msg);

            mBuilder.setAutoCancel(true);           // 通知領域から削除

            mBuilder.setContentIntent(contentIntent);
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        }
        catch(Exception classEx) {

        }
    }
}
