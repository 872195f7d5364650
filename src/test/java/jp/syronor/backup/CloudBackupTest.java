/*
 * Exercises CloudBackup and CloudBackupActivity against a BackupServer on local port 18081. The
 * main test covers a browser login, a normal upload, a device-change upload with logout and data
 * clearing, and the download offered at the next login. The other two cover a download whose
 * server goes away and an upload with no network. The game activity only launches screens: each
 * CloudBackup call records a started CloudBackupActivity, which openStarted builds from that
 * intent. Callbacks land in the cb fields, which the tests count or compare, and await idles the
 * main looper so that posted results run.
 */
package jp.syronor.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import stubs.server.BackupServer;

/** Login, upload and device change through CloudBackupActivity against the stand-in backup server. */
@RunWith(RobolectricTestRunner.class)
public class CloudBackupTest {
    private BackupServer server;
    private Activity game;
    private final byte[] save = "slot 1: level 12, 3400 karma".getBytes();
    /**
     * Counts of the onFinish and requestClearAllData calls.
     */
    private int finished, cleared;
    /**
     * Stays null until requestDownload hands over a save.
     */
    private byte[] downloaded;

    private final CloudBackupInterface cb = new CloudBackupInterface() {
        public void requestDownload(byte[] data, String saveVer) { downloaded = data; }
        public void requestDeviceChangeUpload() { }
        public void onFinish() { finished++; }
        public void requestClearAllData() { cleared++; }
    };

    @Before
    public void setUp() throws Exception {
        server = BackupServer.start(18081);
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CloudBackupActivity open(Intent intent) {
        return Robolectric.buildActivity(CloudBackupActivity.class, intent).setup().get();
    }

    private CloudBackupActivity openStarted() {
        Intent it = shadowOf(game).getNextStartedActivity();
        assertEquals(CloudBackupActivity.class.getName(), it.getComponent().getClassName());
        // Fails at once if something other than CloudBackupActivity was started; if nothing was
        // started, getComponent fails on null.
        return open(it);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Gives the condition up to 10 s, checked every 20 ms; on timeout the assertion fails the
        // test instead of looping for ever.
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Login from the game: the login dialog's browser button, then the browser's return with the id. */
    private void login(String id) throws InterruptedException {
        CloudBackup.startLogin(game, cb);
        CloudBackupActivity login = openStarted();
        shadowOf(Looper.getMainLooper()).idle();
        // The login screen's first fragment is a DialogFragment, and its Dialog holds the browser
        // button.
        Dialog d = ((DialogFragment) login.getSupportFragmentManager().getFragments().get(0)).getDialog();
        d.findViewById(R.id.cb_login_browser).performClick();
        // The browser launch is read from the game's started-activity record, and the login screen
        // is finishing behind it.
        assertEquals(Intent.ACTION_VIEW, shadowOf(game).getNextStartedActivity().getAction());
        assertTrue(login.isFinishing());
        // The browser's return is a VIEW intent on the backup scheme carrying the id, aimed
        // explicitly at CloudBackupActivity.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("syronor.hitpoint.hajun.backup://id=" + id));
        back.setComponent(new ComponentName(game, CloudBackupActivity.class));
        CloudBackupActivity a = open(back);
        await(() -> !CloudBackup.getState(a).equals("LOCK"));
    }

    @Test
    public void loginUploadAndDeviceChangeRunAgainstTheServer() throws Exception {
        login("player1");
        assertTrue(CloudBackup.isLogin(game));
        assertEquals("CLOSE", CloudBackup.getState(game));

        // A slot save uploads; the server's MD5 matches and the screen closes.
        CloudBackup.startUploadNormalSave(save, game, cb);
        CloudBackupActivity up = openStarted();
        await(up::isFinishing);
        // One onFinish came from the login and one from the upload; the no-network test shows one
        // per finished flow.
        assertEquals(2, finished);

        // Device change: upload, then this device is logged out and its data cleared.
        CloudBackup.startUploadDeviceChangeSave(save, game, cb);
        CloudBackupActivity change = openStarted();
        await(change::isFinishing);
        assertFalse(CloudBackup.isLogin(game));
        assertEquals(1, cleared);

        // The new device logs in, is offered the save and downloads it.
        login("player1");
        // After the second login the library starts the next screen itself, in DOWNLOAD mode,
        // since the server holds the device-change save.
        Intent dl = shadowOf(game).getNextStartedActivity();
        assertEquals("DOWNLOAD", dl.getStringExtra("MODE"));
        CloudBackupActivity down = open(dl);
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is found by its tag, DIALOG followed by the dialog id, and its
        // positive button starts the download.
        Fragment f = down.getSupportFragmentManager().findFragmentByTag("DIALOG" + CloudBackupActivity.DIALOG_CONFIRM_DOWNLOAD);
        ((AlertDialog) ((DialogFragment) f).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> downloaded != null);
        // The bytes returned by the server must equal the bytes that were uploaded.
        assertArrayEquals(save, downloaded);
        assertTrue(down.isFinishing());
    }

    @Test
    public void downloadThatFailsShowsTheErrorAndHandsNoSave() throws Exception {
        // Setting the ID and login time directly skips the browser login; the device-change upload
        // then leaves a save on the server.
        CloudBackup.setSyronorID(game, "player1");
        CloudBackup.setLoginTime(game, System.currentTimeMillis());
        CloudBackup.startUploadDeviceChangeSave(save, game, cb);
        CloudBackupActivity change = openStarted();
        await(change::isFinishing);
        // The device-change upload logged this device out, so the login is set again before the
        // download.
        CloudBackup.setSyronorID(game, "player1");
        CloudBackup.setLoginTime(game, System.currentTimeMillis());

        // Requests run at once; the server goes away after the confirm, before the download.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CloudBackup.startDownload(game, cb, new CloudBackup.ServerResponseDeviceChange());
        CloudBackupActivity down = openStarted();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = down.getSupportFragmentManager().findFragmentByTag("DIALOG" + CloudBackupActivity.DIALOG_CONFIRM_DOWNLOAD);
        ((AlertDialog) ((DialogFragment) f).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // runOneTask, unlike idle, leaves the later tasks queued, so stopping the server next
        // affects only them.
        shadowOf(Looper.getMainLooper()).runOneTask();
        server.stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(downloaded);
        assertFalse(down.isFinishing());
        List<Fragment> shown = down.getSupportFragmentManager().getFragments();
        // The last fragment added is the error dialog, and its MESSAGE argument is the cb_server
        // text.
        assertEquals(down.getString(R.string.cb_server), shown.get(shown.size() - 1).getArguments().getString(SyronorDialogFragment.MESSAGE));
    }

    @Test
    public void uploadWithoutNetworkClosesQuietly() {
        CloudBackup.setSyronorID(game, "player1");
        CloudBackup.setLoginTime(game, System.currentTimeMillis());
        // A null active network stands for a device with no connection.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CloudBackup.startUploadNormalSave(save, game, cb);
        CloudBackupActivity up = openStarted();
        // No await is needed: the screen finishes during setup after calling onFinish once.
        assertTrue(up.isFinishing());
        assertEquals(1, finished);
    }
}
