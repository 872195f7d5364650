/*
 * Runs the cloud backup screen as a small state machine kept through CloudBackup.getState and
 * setState, using the states START, VIEW, BROWSER, LOCK and CLOSE. Each onResume reads the current
 * intent, which onNewIntent replaces, and handleIntentExtra picks one step from the MODE extra and
 * the state. From START it shows a login, upload, download or message dialog. From BROWSER it
 * takes the ID from a VIEW intent's host and checks the server for saves. Dialog buttons come back
 * through onPositiveButton and onNegativeButton, keyed by the DIALOG_ ids, and every path ends in
 * close.
 */
package jp.syronor.backup;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class CloudBackupActivity extends ActionBarActivity implements SyronorDialogFragment.SyronorDialogListener {

    private static final String TAG = "CloudBackupActivity";
    /**
     * Dialog ids are handed to SyronorDialogFragment and matched with == in onPositiveButton and
     * onNegativeButton, so each value must differ from the others.
     */
    public static int DIALOG_CONFIRM_UPLOAD = 10;
    public static int DIALOG_CONFIRM_UPLOAD_REWRITE = 11;
    public static int DIALOG_CONFIRM_DOWNLOAD = 12;
    public static int DIALOG_ERROR = 0;
    public static int DIALOG_ERROR_WITHOUT_END = 1;
    public static int DIALOG_LOGOUT = 13;
    public static int DIALOG_LOGIN_DEVICE_CHECK = 14;
    public static int DIALOG_LOGIN_NORMAL_SAVE = 15;

    /**
     * Non-cancelable progress dialog shown from onCreate until close or onDestroy dismisses it;
     * close also sets it back to null.
     */
    private ProgressDialog pd = null;

    /**
     * Ends the whole flow. The CLOSE state makes any later onResume call close again instead of
     * handling an intent, and onFinish tells the host callback, when one is set, before the
     * activity finishes.
     */
    public void close() {
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
        CloudBackup.setState(this, "CLOSE");
        if (CloudBackup.cbInterface != null) {
            CloudBackup.cbInterface.onFinish();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //テーマの設定
        setTheme(R.style.CloudBackupAppCompatTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cb_main_activity);

        //ツールバーの設定
        Toolbar toolbar = (Toolbar) findViewById(R.id.kcb_tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //ProgressDialogの表示
        pd = new ProgressDialog(this);
        pd.setMessage(getText(R.string.cb_connecting));
        pd.setCancelable(false);
        pd.show();

        //VIEWの場合は出現後即終了
        if (CloudBackup.getState(this).equals("VIEW")) {
            close();
        }
    }

    @Override
    protected void onDestroy() {
        // Covers finishing paths that bypass close, so the dialog is not left on a destroyed
        // window.
        if (pd != null) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Runs on every onResume with the latest intent. The state decides the work, so repeated
     * resumes with the same intent don't repeat it.
     */
    private void handleIntentExtra(Intent intent) {
        if (isFinishing()) return;

        // LOCK is set while the BROWSER login checks run asynchronously; returning here stops a
        // resume during those checks from starting them again.
        if (CloudBackup.getState(this).equals("LOCK")) {
            return;
        }

        String mode = intent.getStringExtra("MODE");

        //インターネットに接続されていない場合
        if (!HttpUtil.reachable(this)) {
            Log.d(TAG, "ネットワークに接続されていません");
            // When offline, a normal upload closes without a message. Any other mode shows an
            // error dialog, and its DIALOG_ERROR negative button closes the activity.
            if ("UPLOAD_NORMAL".equals(mode)) {
                close();
            } else {
                SyronorDialogFragment.showDialog(CloudBackupActivity.DIALOG_ERROR, getString(R.string.cb_offline), this);
            }
            return;
        }

        String device_name = intent.getStringExtra("DEVICE_NAME");
        if (device_name == null) device_name = "";

        if (mode != null) {
            Log.d(TAG, "Mode=" + mode);
        }

        //モードが指定されていて既に表示中の場合は処理しない
        if (mode != null && CloudBackup.getState(this).equals("VIEW")) {
            return;
        }

        if (mode != null && CloudBackup.getState(this).equals("START")) {

            if ("LOGIN".equals(mode)) {
                boolean canSkip = intent.getBooleanExtra("CAN_SKIP", false);
                if (!CloudBackup.isLogin(this)) {
                    LoginFragment f = LoginFragment.dialog(canSkip);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.add(f, null);
                    ft.commitAllowingStateLoss();
                } else {
                    AnshinFragment.showDialog(this);
                }
            } else if ("UPLOAD_NORMAL".equals(mode)) {
                // Inline SAVEDATA bytes take priority over SAVEDATA_PATH. With neither extra, or
                // if loadFile fails, null is passed on to the upload.
                byte[] data = null;
                if (intent.hasExtra("SAVEDATA")) {
                    data = intent.getByteArrayExtra("SAVEDATA");
                } else if (intent.hasExtra("SAVEDATA_PATH")) {
                    String savedata_path = intent.getStringExtra("SAVEDATA_PATH");
                    data = loadFile(savedata_path);
                }
                CloudBackup.upload(data, this, "normal");
            } else if ("UPLOAD_CHANGE".equals(mode)) {
                byte[] data = null;
                if (intent.hasExtra("SAVEDATA")) {
                    data = intent.getByteArrayExtra("SAVEDATA");
                } else if (intent.hasExtra("SAVEDATA_PATH")) {
                    String savedata_path = intent.getStringExtra("SAVEDATA_PATH");
                    data = loadFile(savedata_path);
                }
                // confirmRewrite is a one-shot flag set by the DIALOG_CONFIRM_UPLOAD_REWRITE
                // button. It is cleared right after use, so later uploads pass false unless that
                // button is pressed again.
                CloudBackup.uploadDeviceChangeSave(data, this, CloudBackup.confirmRewrite);
                CloudBackup.confirmRewrite = false;
            } else if ("DOWNLOAD".equals(mode)) {
                SyronorDialogFragment f = SyronorDialogFragment.dialog(DIALOG_CONFIRM_DOWNLOAD,
                        device_name + getString(R.string.cb_download_confirm_title),
                        getString(R.string.cb_download_confirm_body), true, this,
                        getString(R.string.cb_download), getString(R.string.cb_cancel), true);
                SyronorDialogFragment.showDialog(f, this);
            } else if ("SHOW".equals(mode)) {
                if (CloudBackup.isLogin(this)) {
                    SyronorDialogFragment f = SyronorDialogFragment.dialog(DIALOG_ERROR, getString(R.string.cb_show_login_title),
                            getString(R.string.cb_show_login), false, this);
                    SyronorDialogFragment.showDialog(f, this);
                } else {
                    SyronorDialogFragment f = SyronorDialogFragment.dialog(DIALOG_ERROR, getString(R.string.cb_show_not_login_title),
                            getString(R.string.cb_show_not_login), false, this);
                    SyronorDialogFragment.showDialog(f, this);
                }
            } else if ("ALERT".equals(mode)) {
                String alertTitle = intent.getStringExtra("ALERT_TITLE");
                String alertBody = intent.getStringExtra("ALERT_BODY");
                SyronorDialogFragment f = SyronorDialogFragment.dialog(DIALOG_ERROR, alertTitle,
                        alertBody, false, this);
                SyronorDialogFragment.showDialog(f, this);
            }
            // VIEW is set after any START step, including an unknown MODE, which shows nothing and
            // leaves the progress dialog up.
            CloudBackup.setState(this, "VIEW");
        } else if (CloudBackup
                .getState(this).equals("BROWSER") &&
                Intent.ACTION_VIEW.equals(intent.getAction())) {

            Uri uri = intent.getData();
            String host = uri.getHost();

            // The ID is the part after the first '=' in the URI host: for a host "id=abc", s
            // becomes {"id", "abc"} and "abc" is stored.
            String[] s = host.split("=");

            Log.d(TAG, "SYRONOR IDが取得できました");
            CloudBackup.setSyronorID(getApplicationContext(), s[1]);
            CloudBackup.setLoginTime(this, System.currentTimeMillis());

            // Set before the async checks start, so the early LOCK return in handleIntentExtra
            // covers the whole wait.
            CloudBackup.setState(this, "LOCK");
            Log.d(TAG, "Stateをlockにしておきます");

            //デバイスチェンジの確認と通常セーブの確認
            CloudBackup.checkDeviceChangeSave(this, new CloudBackup.CheckServerSaveCallback() {
                @Override
                void callback(boolean deviceChange, int normalSave, CloudBackup.ServerResponseDeviceChange res) {
                    if (deviceChange) {
                        CloudBackup.startDownload(CloudBackupActivity.this, CloudBackup.cbInterface, res);
                    } else {
                        CloudBackup.checkNormalSave(CloudBackupActivity.this, new CloudBackup.CheckServerSaveCallback() {
                            @Override
                            void callback(boolean deviceChange, int normalSave, CloudBackup.ServerResponseDeviceChange res) {
                                // isFinishing prevents a dialog on an activity closed while the
                                // request was in flight; a count of zero or less just closes.
                                if (normalSave > 0 && !isFinishing()) {
                                    SyronorDialogFragment f = SyronorDialogFragment.dialog(DIALOG_LOGIN_NORMAL_SAVE,
                                            getString(R.string.cb_login_normal_save_title),
                                            getString(R.string.cb_login_normal_save_body), true, CloudBackupActivity.this,
                                            getString(R.string.cb_login_normal_save_yes),
                                            getString(R.string.cb_login_normal_save_no), false);
                                    SyronorDialogFragment.showDialog(f, CloudBackupActivity.this);
                                } else {
                                    close();
                                }
                            }
                        });
                    }
                }
            });
        } else {
            // Every remaining case, such as an intent without MODE, closes unless an earlier
            // step's dialog is still showing under VIEW.
            if (!CloudBackup.getState(this).equals("VIEW")) {
                close();
                Log.d(TAG, "Handle Intent(No Action)");
            }
        }
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks, so a 2500-byte file takes reads of
     * 1024, 1024 and 452 bytes. A missing or unreadable file yields null, never a partial array.
     */
    private byte[] loadFile(String path) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        FileInputStream fi = null;
        try {
            fi = new FileInputStream(new File(path));
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fi.read(buffer)) != -1) {
                bo.write(buffer, 0, len);
            }
            fi.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fi != null) {
                try {
                    fi.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bo.toByteArray();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the following onResume handle the new extras through
        // getIntent.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "CloudBackup onResume");
        super.onResume();

        // A CLOSE state left by an earlier close ends this instance too, instead of handling the
        // intent again.
        if (CloudBackup.getState(this).equals("CLOSE")) {
            close();
        } else {
            handleIntentExtra(getIntent());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The toolbar's up arrow ends the whole backup flow rather than navigating up.
            case android.R.id.home:
                close();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onPositiveButton(int dialogId) {
        // For both upload choices close runs first, so cbInterface.onFinish fires before
        // requestDeviceChangeUpload; the second choice sets confirmRewrite for the next
        // UPLOAD_CHANGE.
        if (dialogId == DIALOG_CONFIRM_UPLOAD) {
            close();
            CloudBackup.confirmRewrite = false;
            CloudBackup.cbInterface.requestDeviceChangeUpload();
        }

        if (dialogId == DIALOG_CONFIRM_UPLOAD_REWRITE) {
            close();
            CloudBackup.confirmRewrite = true;
            CloudBackup.cbInterface.requestDeviceChangeUpload();
        }

        // Confirming a download does not close here; the activity and its progress dialog stay
        // open.
        if (dialogId == DIALOG_CONFIRM_DOWNLOAD) {
            CloudBackup.download(this);
        }

        if (dialogId == DIALOG_LOGOUT) {
            CloudBackup.logout(this);
            close();
        }
        
        // A positive answer keeps the new login; the negative answer below logs out before
        // closing.
        if (dialogId == DIALOG_LOGIN_NORMAL_SAVE) {
            close();
        }
    }

    @Override
    public void onNegativeButton(int dialogId) {
        // The negative button of error dialogs and of the download confirmation simply ends the
        // flow.
        if (dialogId == DIALOG_ERROR) {
            close();
        }

        if (dialogId == DIALOG_LOGIN_NORMAL_SAVE) {
            CloudBackup.logout(this);
            close();
        }

        if (dialogId == DIALOG_CONFIRM_DOWNLOAD) {
            close();
        }
    }
}
