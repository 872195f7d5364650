/*
 * Drives a cloud backup flow: public entry points record a callback in the shared static
 * cbInterface, store the "START" state in shared preferences and open CloudBackupActivity with a
 * MODE extra, and that screen then calls back into the protected upload, download and check
 * methods. Uploads send the save bytes with an MD5 hex digest and succeed only when the server
 * echoes that digest. Device-change downloads first run a confirm request and then fetch the
 * bytes. Login state, expiry period, save data version, the skip-login flag and the screen state
 * all live in one preferences file, and each HTTP result returns through an asynchronous callback.
 */
package jp.syronor.backup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class CloudBackup {

    private static final String TAG = "SyronorCloudBackup";
    private static final String PREFERENCE_NAME = "SyronorCloudBackup";
    private static final String SAVE_UPLOAD_PATH = "https://backup.example/cloud_backup/save_upload.php";
    private static final String SAVE_DOWNLOAD_PATH = "https://backup.example/cloud_backup/save_download.php";
    private static final String SAVE_DEBUG_UPLOAD_PATH = "https://backup.example/cloud_backup_test/save_upload.php";
    private static final String SAVE_DEBUG_DOWNLOAD_PATH = "https://backup.example/cloud_backup_test/save_download.php";
    /**
     * State values written under the "KCB_STATE" preference; every start method below writes
     * STATE_START before it opens the screen, and getState returns STATE_CLOSE when nothing has
     * been stored.
     */
    protected static final String STATE_START = "START";
    protected static final String STATE_CLOSE = "CLOSE";
    protected static final String STATE_VIEW = "VIEW";
    protected static final String STATE_LOCK = "LOCK";
    protected static final String STATE_BROWSER = "BROWSER";
    protected static boolean confirmRewrite = false;
    /**
     * Lookup table for bin2Hex: index 0 to 15 gives the lowercase hex digit, so digests come out
     * in lowercase.
     */
    protected static final char[] hexArray = "0123456789abcdef".toCharArray();

    /**
     * Shared by all callers: each start method except startShowAlert replaces it, so the callbacks
     * that later run in upload and download reach whichever interface was passed most recently.
     */
    protected static CloudBackupInterface cbInterface = null;

    /**
     * Stores the callback and the save data version, and opens the login screen with CAN_SKIP only
     * when isLogin is false and the user has not chosen to skip. Because isLogin renews the login
     * time, calling this also extends a session that is still valid.
     */
    public static final void init(Activity activity, CloudBackupInterface cInterface, String saveDataVersion) {
        cbInterface = cInterface;
        setSaveDataVersion( activity , saveDataVersion );
        // 未ログインでスキップ設定もなければログイン画面を出す
        if( !isLogin(activity) ){
            if(!getSkipLogin(activity)) {
                Intent it = new Intent(activity, CloudBackupActivity.class);
                it.putExtra("MODE", "LOGIN");
                it.putExtra("CAN_SKIP", true);
                setState(activity, CloudBackup.STATE_START );
                activity.startActivity(it);
            }
        }
    }

    /**
     * Opens the login screen without CAN_SKIP, so the login prompt shown here carries no skip
     * option, unlike the one from init.
     */
    public static final void startLogin(Activity activity, CloudBackupInterface cInterface) {
        cbInterface = cInterface;
        Intent it = new Intent(activity, CloudBackupActivity.class );
        it.putExtra( "MODE" , "LOGIN");
        setState( activity , CloudBackup.STATE_START );
        activity.startActivity(it);
    }

    /**
     * Opens the screen in SHOW mode to display the current login status.
     */
    public static final void startShowLoginStatus(Activity activity, CloudBackupInterface cInterface) {
        cbInterface = cInterface;
        Intent it = new Intent(activity, CloudBackupActivity.class );
        it.putExtra( "MODE" , "SHOW");
        setState( activity , CloudBackup.STATE_START );
        activity.startActivity(it);
    }

    /**
     * Leaves cbInterface unchanged; the title and body travel as extras to the screen in ALERT
     * mode.
     */
    public static final void startShowAlert(Activity activity, String title, String body) {
        Intent it = new Intent(activity, CloudBackupActivity.class );
        it.putExtra( "MODE" , "ALERT");
        it.putExtra( "ALERT_TITLE" , title );
        it.putExtra( "ALERT_BODY" , body );
        setState( activity , CloudBackup.STATE_START );
        activity.startActivity(it);
    }

    /**
     * Clearing the ID is enough to make isLogin return false from then on, whatever time is
     * stored; the stored time is also reset to now.
     */
    public static final void logout(Context context) {
        setSyronorID( context , "");
        setLoginTime( context , System.currentTimeMillis());
    }

    /**
     * The byte array overload puts the data itself into the intent as SAVEDATA, while the File
     * overloads below pass only the absolute path as SAVEDATA_PATH for the screen to read.
     */
    public static final void startUploadNormalSave(byte[] saveData, Activity activity, CloudBackupInterface cInterface) {
        Log.d(TAG, "startUploadNormalSave");
        cbInterface = cInterface;
        Intent it = new Intent(activity, CloudBackupActivity.class );
        it.putExtra( "MODE" , "UPLOAD_NORMAL");
        it.putExtra( "SAVEDATA" , saveData );
        setState( activity , CloudBackup.STATE_START );
        activity.startActivity(it);
    }

    public static final void startUploadDeviceChangeSave(byte[] saveData, Activity activity, CloudBackupInterface cInterface) {
        Log.d(TAG, "startUploadDeviceChangeSave");
        cbInterface = cInterface;
        Intent it = new Intent(activity, CloudBackupActivity.class );
        it.putExtra( "MODE" , "UPLOAD_CHANGE");
        it.putExtra( "SAVEDATA" , saveData );
        setState( activity , CloudBackup.STATE_START );
        activity.startActivity(it);
    }

    /**
     * Passing a null File throws here, before any state is written or the screen opens.
     */
    public static final void startUploadNormalSave(File saveDataPath, Activity activity, CloudBackupInterface cInterface) {
        cbInterface = cInterface;
        Intent it = new Intent(activity, CloudBackupActivity.class );
        it.putExtra( "MODE" , "UPLOAD_NORMAL");
        it.putExtra( "SAVEDATA_PATH" , saveDataPath.getAbsolutePath() );
        setState( activity , CloudBackup.STATE_START );
        activity.startActivity(it);
    }

    public static final void startUploadDeviceChangeSave(File saveDataPath, Activity activity, CloudBackupInterface cInterface) {
        cbInterface = cInterface;
        Intent it = new Intent(activity, CloudBackupActivity.class );
        it.putExtra( "MODE" , "UPLOAD_CHANGE");
        it.putExtra( "SAVEDATA_PATH" , saveDataPath.getAbsolutePath() );
        setState( activity , CloudBackup.STATE_START );
        activity.startActivity(it);
    }

    /**
     * Chooses the save_type sent to the server: "change_rewrite" when rewrite is true, "change"
     * otherwise; the upload callback handles both values the same way on success.
     */
    protected static final void uploadDeviceChangeSave(byte[] saveData, Activity activity, boolean rewrite) {
        if( rewrite ){
            upload( saveData , activity, "change_rewrite");
        }
        else{
            upload( saveData , activity, "change");
        }
    }

    /**
     * Checks login, then builds a URL-encoded query of package, app version, OS version, ID, save
     * type, device model, save data version and MD5, and sends saveData through
     * HttpUtil.queryAsyncStream. The outcome arrives asynchronously in the callback below, which
     * shows an error or finishes the flow.
     */
    protected static final void upload(final byte[] saveData, final Activity activity, final String saveType) {
        if( !isLogin(activity) ){
            showError(activity.getString(R.string.cb_not_login),activity);
            return;
        }
        // セーブデータが読めなかった場合は送らない
        if( saveData == null ){
            showError(activity.getString(R.string.cb_server),activity);
            return;
        }
        // The digest is computed locally before sending, so the server's reply can be compared
        // against what was actually sent.
        final String md5Str = md5(saveData);
        // Each value is URL-encoded as UTF-8 so that model names or versions with spaces or
        // symbols stay in one query parameter.
        String query = "?";
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(activity.getPackageName(), 0);
            query += "p_name=" + URLEncoder.encode(activity.getPackageName(), "UTF-8");
            query += "&app_ver=" + URLEncoder.encode(packageInfo.versionName, "UTF-8");
            query += "&os_ver=" + URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8");
            query += "&kemcoid=" + URLEncoder.encode(getSyronorID(activity), "UTF-8");
            query += "&save_type=" + URLEncoder.encode(saveType, "UTF-8");
            query += "&device_name=" + URLEncoder.encode(Build.MODEL, "UTF-8");
            query += "&savedata_ver=" + URLEncoder.encode(getSaveDataVersion(activity), "UTF-8");
            query += "&md5=" + URLEncoder.encode(md5Str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // url() may swap the default endpoint for a manifest-configured folder; saveData is passed
        // as the payload argument.
        HttpUtil.queryAsyncStream(url(activity, SAVE_UPLOAD_PATH) + query, saveData, new HttpUtil.HttpCallback() {
            @Override
            public void callback(HttpUtil.HttpResult result) {
                if( result.body != null ) {
                    Log.d(CloudBackup.TAG, "UploadResult = " + result.body.toString());
                }
                if( md5Str != null ) {
                    Log.d(CloudBackup.TAG, "MD5 = " + md5Str);
                }
                // サーバーは受け取ったデータのMD5を返すので、一致すれば成功
                if( md5Str != null && result.result ){
                    // A body of "9999" is treated as a server error even when the request itself
                    // succeeded, and this check runs before the MD5 comparison.
                    if("9999".equals(result.body)){
                        showError(activity.getString(R.string.cb_server), activity);
                    }
                    else if( !md5Str.toLowerCase().equals(result.body.toLowerCase())){
                        showError(activity.getString(R.string.cb_server), activity);
                    }
                    else {
                        // After a device-change upload the local session is ended and
                        // requestClearAllData is called. For a save type that is neither a change
                        // type nor "normal", success does nothing visible.
                        if( "change".equals(saveType) || "change_rewrite".equals(saveType)){
                            Log.d(CloudBackup.TAG, "機種変アップロードは無事に成功しました！");
                            logout(activity);   // 機種変アップをしたのでログアウト
                            if( activity instanceof CloudBackupActivity ) {
                                ((CloudBackupActivity) activity).close();
                            }
                            if( CloudBackup.cbInterface != null ){
                                CloudBackup.cbInterface.requestClearAllData();
                            }
                        }
                        else if( "normal".equals(saveType)){
                            Log.d(CloudBackup.TAG, "通常アップロードは無事に成功しました！");
                            if( activity instanceof CloudBackupActivity ) {
                                ((CloudBackupActivity) activity).close();
                            }
                        }
                    }
                }
                else{
                    showError(activity.getString(R.string.cb_server), activity);
                }
            }
        }, activity);
    }

    /**
     * DEVICE_NAME is added only when res parsed all five fields; otherwise the screen opens in
     * DOWNLOAD mode without it.
     */
    public static final void startDownload(Activity activity, CloudBackupInterface cInterface, final ServerResponseDeviceChange res) {
        cbInterface = cInterface;
        Intent it = new Intent(activity, CloudBackupActivity.class );
        it.putExtra( "MODE" , "DOWNLOAD");
        if( res.result ){
            it.putExtra( "DEVICE_NAME" , res.deviceName );
        }
        setState( activity , CloudBackup.STATE_START );
        activity.startActivity(it);
        Log.d(TAG, "Start Download");
    }

    /**
     * Runs in two steps: a confirm request through checkDeviceChangeSave, then, only if it reports
     * a device-change save, a download request with load_type "download". The save data version
     * handed to requestDownload comes from the confirm response, not from the download response.
     */
    protected static final void download(final Activity activity) {
        checkDeviceChangeSave(activity, new CheckServerSaveCallback() {
            @Override
            void callback(boolean changeSave, int normalSave, final ServerResponseDeviceChange res) {
                // changeSave is false for "0", "9999" or a failed confirm request, and each of
                // these shows the generic server error here.
                if(!changeSave){
                    showError(activity.getString(R.string.cb_server),activity);
                }
                else{
                    String query = "?";
                    try {
                        PackageManager pm = activity.getPackageManager();
                        PackageInfo packageInfo = pm.getPackageInfo(activity.getPackageName(), 0);
                        query += "p_name=" + URLEncoder.encode(activity.getPackageName(), "UTF-8");
                        query += "&app_ver=" + URLEncoder.encode(packageInfo.versionName, "UTF-8");
                        query += "&os_ver=" + URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8");
                        query += "&kemcoid=" + URLEncoder.encode(getSyronorID(activity), "UTF-8");
                        query += "&load_type=" + URLEncoder.encode("download", "UTF-8");
                        query += "&device_name=" + URLEncoder.encode(Build.MODEL, "UTF-8");
                        query += "&savedata_ver=" + URLEncoder.encode(getSaveDataVersion(activity), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Unlike upload, no payload is sent; the save bytes come back in the response.
                    HttpUtil.queryAsyncStream(url(activity, SAVE_DOWNLOAD_PATH) + query, null, new HttpUtil.HttpCallback() {
                        @Override
                        public void callback(HttpUtil.HttpResult result) {
                            Log.d(CloudBackup.TAG, "Result = "+result.body);
                            // Save data arrives as raw bytes in byteArrayBody. A failed request
                            // shows the server error.
                            if( result.result && result.isByteArrayResult ) {
                                // A text body of "9999" means a server error, and "0" means no
                                // device-change data. Any other body counts as the save bytes.
                                if ("9999".equals(result.body)) {
                                    showError(activity.getString(R.string.cb_server), activity);
                                }
                                else if ("0".equals(result.body)) {
                                    showError(activity.getString(R.string.cb_no_device_change_data), activity);
                                }
                                else {
                                    Log.d(CloudBackup.TAG, "機種変ダウンロードをしました、ファイルの書き込み完了をお待ちします。");
                                    if( activity instanceof CloudBackupActivity ) {
                                        ((CloudBackupActivity) activity).close();
                                    }
                                    // The screen is closed before the bytes are handed over, and
                                    // writing them is left to the interface.
                                    cbInterface.requestDownload(result.byteArrayBody, res.savedataVersion);
                                }
                            }
                            else {
                                showError(activity.getString(R.string.cb_server), activity);
                            }
                        }
                    }, activity);
                }
            }
        });
    }

    // ログイン中なら有効期限を延長する
    public static final boolean isLogin(Context context) {
        boolean result = false;
        // An empty ID means logged out, whatever login time is stored.
        if( !getSyronorID(context).equals("") ) {
            // Sliding expiry: with the default period of 14 days (1,209,600,000 ms), a check 13
            // days after the last stored time passes and stores now, so the next 14 days count
            // from this call; a check after 15 days fails and leaves the time unchanged.
            if (System.currentTimeMillis() <= getLoginTime(context) + getAvailablePeriodInMills(context)) {
                setLoginTime(context, System.currentTimeMillis());
                result = true;
            }
        }
        return result;
    }

    /**
     * Sends the environment parameters with load_type "commit" to the download endpoint, then
     * shows the completion alert.
     */
    public static void commitDownloadCompletion(final  Activity activity) {
        HashMap<String, String> environment = getEnvironmentHeader(activity);
        environment.put("load_type", "commit");
        HttpUtil.getAsync(activity, new HttpUtil.HttpCallback() {
            @Override
            public void callback(HttpUtil.HttpResult result) {

                if( result.body != null ) {
                    Log.d(TAG, "セーブデータダウンロード書き込みOK=" + result.body );
                }
                // The alert is shown whatever the commit result is; the body is only logged.
                CloudBackup.startShowAlert(activity, activity.getString(R.string.cb_complete_download_title), activity.getString(R.string.cb_complete_download_body));
            }
        }, url(activity, CloudBackup.SAVE_DOWNLOAD_PATH), null, environment) ;
    }

    /**
     * No server call here; an upload is already confirmed by the MD5 echo in upload, so only the
     * alert is shown.
     */
    public static void commitUploadCompletion(final  Activity activity) {
        CloudBackup.startShowAlert(activity, activity.getString(R.string.cb_complete_upload_title), activity.getString(R.string.cb_complete_upload_body));
    }

    /**
     * Holds the comma-separated confirm reply. The fields keep their empty defaults and result
     * stays false unless at least five fields were found.
     */
    protected static class ServerResponseDeviceChange{
        boolean result = false;
        String serverMd5 = "";
        String deviceName = "";
        String saveDate = "";
        String appVersion = "";
        String savedataVersion = "";

        // "md5,端末名,保存日時,アプリバージョン,セーブデータバージョン" の形式を解析する
        protected static ServerResponseDeviceChange parse(String resString){
            ServerResponseDeviceChange response = new ServerResponseDeviceChange();
            try {
                // String.split drops trailing empty fields, so "a,b,c,d," gives four parts and
                // leaves result false. A null reply throws here and is caught, returning the
                // default object.
                String[] split = resString.split(",");
                // Fields beyond the fifth are ignored; for "x,y,z,1,2,extra" the first five are
                // stored and result is true.
                if (split.length >= 5) {
                    response.serverMd5 = split[0];
                    response.deviceName = split[1];
                    response.saveDate = split[2];
                    response.appVersion = split[3];
                    response.savedataVersion = split[4];
                    response.result = true;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return response;
        }
    }
    /**
     * The same callback type serves both checks: checkDeviceChangeSave fills changeSave, and
     * checkNormalSave fills normalSave.
     */
    protected static abstract class CheckServerSaveCallback{
        abstract void callback(boolean changeSave, int normalSave, ServerResponseDeviceChange res);
    }
    /**
     * Sends the environment parameters with load_type "confirm" to the download endpoint. It
     * reports changeSave true only for a successful request whose body is neither "0" nor "9999",
     * and always passes normalSave 1.
     */
    protected static void checkDeviceChangeSave(final Activity activity, final CheckServerSaveCallback callback) {
                HashMap<String, String> environment = getEnvironmentHeader(activity);
                environment.put("load_type", "confirm");
                HttpUtil.getAsync(activity, new HttpUtil.HttpCallback() {
                    @Override
                    public void callback(HttpUtil.HttpResult result) {
                        // Parsed before the checks so every branch receives res; when changeSave
                        // is true, res.result can still be false if the body has fewer than five
                        // fields.
                        ServerResponseDeviceChange res = ServerResponseDeviceChange.parse(result.body);
                        if( "0".equals( result.body)){
                            callback.callback(false, 1, res);
                        }else if( "9999".equals( result.body)){
                            callback.callback(false, 1, res);
                        }
                        else if( !result.result ){
                            callback.callback(false, 1, res);
                        }
                        else{
                            callback.callback(true, 1, res);
                        }
                        if( result.body != null ) {
                            Log.d(TAG, "機種変データチェックの結果=" + result.body );
                        }
                    }
                }, url(activity, CloudBackup.SAVE_DOWNLOAD_PATH), null, environment) ;
    }
    /**
     * Sends save_type "confirm" to the upload endpoint and reports through normalSave, with
     * changeSave always false. A body of "0" gives 0, and "9999", a failed request or a
     * non-numeric body give -1. A numeric body gives its value, so "3" gives 3.
     */
    protected static void checkNormalSave(final Activity activity, final CheckServerSaveCallback callback) {
                HashMap<String, String> environment = getEnvironmentHeader(activity);
                environment.put("save_type", "confirm");
                HttpUtil.getAsync(activity, new HttpUtil.HttpCallback() {
                    @Override
                    public void callback(HttpUtil.HttpResult result) {
                        ServerResponseDeviceChange res = ServerResponseDeviceChange.parse(result.body);
                        // This check comes before the result.result test, so a body of "0" reports
                        // 0 even when the request flagged failure.
                        if( "0".equals( result.body)){
                            callback.callback(false, 0, res);
                        }else if( "9999".equals( result.body)){
                            callback.callback(false, -1, res);
                        }
                        else if( !result.result ){
                            callback.callback(false, -1, res);
                        }
                        else if( checkDigit(result.body)){
                            callback.callback(false, Integer.parseInt(result.body), res);
                        }
                        else{
                            callback.callback(false, -1, res);
                        }
                        if( result.body != null ) {
                            Log.d(TAG, "通常セーブデータチェックの結果=" + result.body );
                        }
                    }
                }, url(activity, CloudBackup.SAVE_UPLOAD_PATH), null, environment) ;
    }

    /**
     * Returns true only when Integer.parseInt accepts the value. Null, empty text, decimals and
     * numbers beyond int range such as "99999999999" all throw NumberFormatException and give
     * false, while "-5" gives true.
     */
    private static boolean checkDigit( String value ){
        boolean result = false;
        try{
            Integer.parseInt(value);
            result = true;
        }catch (NumberFormatException e){
        }
        return result;
    }

    /**
     * Returns the same parameter set that upload and download build into their query strings,
     * minus the type and MD5. Callers add load_type or save_type before passing it to
     * HttpUtil.getAsync.
     */
    protected static HashMap<String, String> getEnvironmentHeader(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }HashMap<String, String> environment = new HashMap<String, String>();
        environment.put("p_name", activity.getPackageName());
        environment.put("app_ver", packageInfo.versionName);
        environment.put("os_ver", Build.VERSION.RELEASE);
        environment.put("kemcoid", getSyronorID(activity));
        environment.put("device_name", Build.MODEL);
        environment.put("savedata_ver", getSaveDataVersion(activity));
        return environment;
    }

    // The manifest's meta-data backupURL, when given, is the folder that holds the two scripts.
    private static String url(Context context, String path) {
        try {
            String base = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("backupURL");
            // Only the file name after the last '/' is kept and added directly to base, so base
            // must end with its own separator. A path ending in "/save_download.php" becomes base
            // + "save_download.php". Any failure, such as missing meta-data, falls back to the
            // full default path.
            if (base != null && !base.equals("")) return base + path.substring(path.lastIndexOf('/') + 1);
        } catch (Exception e) {
        }
        return path;
    }

    /**
     * Inside CloudBackupActivity the error appears as a dialog. Any other activity gets a long
     * Toast posted through runOnUiThread, so the HTTP callbacks can call this from any thread.
     */
    protected static void showError(String message, Activity activity) {
        if( activity instanceof CloudBackupActivity ) {
            SyronorDialogFragment.showDialog(CloudBackupActivity.DIALOG_ERROR, message, (FragmentActivity) activity);
        }
        else{
            final Activity a = activity;
            final String m = message;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(a, m, Toast.LENGTH_LONG);
                    toast.show();
                }
            });
        }
    }

    /**
     * Opens the activity named by the stored RETURN_CLASS_NAME within this package; the value
     * defaults to an empty class name when it was never stored.
     */
    protected static void returnTo(Activity activity) {
        String clsName = activity.getSharedPreferences(CloudBackup.PREFERENCE_NAME, Context.MODE_PRIVATE).getString("RETURN_CLASS_NAME", "");
        Intent i = new Intent();
        i.setClassName( activity.getPackageName(), clsName);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
    }

    /**
     * Returns 32 lowercase hex characters for the 16-byte digest, or an empty string if MD5 is
     * unavailable. The empty string would then never match a server echo.
     */
    private static String md5(final byte[] b){
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(b);
            result = bin2Hex(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    protected static String bin2Hex(byte[] bytes){
        char[] hexChars = new char[ bytes.length * 2 ]; // 16進数2桁で1バイトを表すため
        for( int i = 0; i < bytes.length; i++ ) {
            // Masking turns a negative byte into 0 to 255: byte -89 becomes 167, whose high nibble
            // 10 gives 'a' and low nibble 7 gives '7', giving "a7".
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = hexArray[v >>> 4];
            hexChars[i * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String( hexChars );
    }

    protected static byte[] hex2Bin(String src){
        // Integer division ignores an odd trailing character: "3f0" gives one byte, 63. A non-hex
        // pair throws NumberFormatException.
        byte[] result = new byte[src.length()/2];
        for( int i = 0; i < result.length; i++ ) {
            result[i] = (byte) Integer.parseInt(src.substring(i*2, (i+1)*2), 16);
        }
        return result;
    }

    protected static String getState(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        Log.d(TAG, "現在のStateは"+ sp.getString("KCB_STATE", STATE_CLOSE )+"です");
        return sp.getString("KCB_STATE", STATE_CLOSE );
    }

    /**
     * commit() writes synchronously, so the state is stored before the following startActivity
     * opens the screen that reads it.
     */
    protected static void setState( Context context, String state) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("KCB_STATE", state);
        edit.commit();
        Log.d(TAG, "Stateを"+ state +"に変更します");
    }

    protected static String getSyronorID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sp.getString("KCB_SYRONOR_ID", "");
    }

    protected static void setSyronorID(Context context, String syronorID) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("KCB_SYRONOR_ID", syronorID);
        edit.commit();
    }

    public static long getAvailablePeriodInMills(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Default period is 14 days in milliseconds: 14 × 24 × 60 × 60 × 1000 = 1,209,600,000.
        return sp.getLong("KCB_AVAILABLE_PERIOD", 14l * 24l * 60l * 60l * 1000l);
    }

    public static void setAvailablePeriodInMills(Context context, long availablePeriodInMills) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong("KCB_AVAILABLE_PERIOD", availablePeriodInMills);
        edit.commit();
    }

    /**
     * Returns the time isLogin adds the period to. It is overwritten on each successful isLogin
     * check and on logout.
     */
    protected static long getLoginTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sp.getLong("KCB_LOGIN_TIME", 14l * 24l * 60l * 60l);
    }

    protected static void setLoginTime(Context context, long loginTime) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong("KCB_LOGIN_TIME", loginTime);
        edit.commit();
    }

    /**
     * Defaults to "1" until init or a setter stores a version. The stored value is sent as
     * savedata_ver with every request.
     */
    public static String getSaveDataVersion(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sp.getString("KCB_SAVE_VERSION", "1");
    }

    public static void setSaveDataVersion(Context context, String saveDataVersion) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("KCB_SAVE_VERSION", saveDataVersion);
        edit.commit();
    }

    /**
     * Read only by init to decide whether the skippable login screen opens at startup.
     */
    protected static boolean getSkipLogin(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean("KCB_SKIP_LOGIN", false);
    }

    protected static void setSkipLogin(Context context, boolean skipLogin) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("KCB_SKIP_LOGIN", skipLogin);
        edit.commit();
    }

    protected static boolean getisDebug(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean("KCB_IS_DEBUG", false);
    }

    protected static void setisDebug(Context context, boolean isDebug) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("KCB_IS_DEBUG", isDebug);
        edit.commit();
    }

}
