/*
 * Plays the title's jobs from a real launch under Robolectric: start and continue, slot save and
 * load, New Game, options kept across restarts, quit, and cloud backup. The tests check both the
 * game's fields, read by name through GameHost.field, and the .sav files in the app's files
 * directory. Some tests run a second GameHost after the first is stopped, and that start sees the
 * files the first one wrote. Cloud screens are not launched by the framework here. Instead, each
 * intent the game starts is taken with started, built into a CloudBackupActivity with open, and
 * driven through its dialogs. Every host is stopped in finally.
 */
package syronor.hitpoint.hajun;

import static host.GameHost.field;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import host.GameHost;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import jp.syronor.backup.CloudBackup;
import jp.syronor.backup.CloudBackupActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/**
 * The title's jobs played from the program's start: start or continue, save and load, New Game,
 * options, quit, cloud backup. Coordinates are the game's 960x640 layout.
 */
@RunWith(RobolectricTestRunner.class)
public class TitleJobsTest {
    /**
     * From the start to the title's tap wait. The opening movie stops the frames while it shows,
     * whether it opens before or after the title (scene 82) is set up: one tap closes it.
     */
    private static final String TO_TITLE = "until:81,60000;wait:1500;tap:630,320;wait:2500;tap:630,558;wait:2000;tap:480,400;until:82,20000;wait:1000";
    /** The same on a later start: the EULA is accepted already. */
    private static final String TO_TITLE_AGAIN = "until:81,60000;wait:2000;tap:480,400;until:82,20000;wait:1000";
    /** A tap on the title starts or continues the game. */
    private static final String START = "tap:480,400";
    /** Castle menu: the Options button. */
    private static final String OPTIONS = "tap:918,121;wait:1000";
    /** Options tabs: Game, Save, Load, Other. */
    private static final String TAB_SAVE = "tap:435,32;wait:500", TAB_LOAD = "tap:595,32;wait:500", TAB_OTHER = "tap:755,32;wait:500";
    /** Rows of the Save and Load tabs: 0 auto, 1-3 slots, 4 New Game (Load only); the dialog's OK. */
    private static String row(int i) {
        // Rows are 123 apart from y 111: row 0 is 111, row 1 is 234 and row 4 is 603.
        return "tap:509," + (111 + 123 * i) + ";wait:500";
    }
    private static final String OK = "tap:605,410;wait:500";
    /** Scrolls an Options list to its end. */
    private static final String SCROLL = "drag:400,560,400,60,500;wait:2000";
    /** Title cloud button (logged in or out), then Move in its dialog: CloudBackup.startLogin. */
    private static final String TITLE_CLOUD = "tap:190,160;wait:500;tap:630,408;wait:500";

    private static File save(GameHost host, String name) {
        // A save part lives in the files directory as its name plus .sav.
        return new File(host.act.getFilesDir(), name + ".sav");
    }

    private static byte[] bytes(GameHost host, String name) {
        try {
            // An IOException, including a missing file, becomes an AssertionError, so the test
            // fails with the cause attached.
            return Files.readAllBytes(save(host, name).toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Field n (4 bytes each) of a slot-data file. */
    private static int slotField(GameHost host, String file, int n) {
        // ByteBuffer reads big-endian by default, so field 2 is the int in bytes 8 to 11 of the
        // _KIND_SLOT_DATA file.
        return ByteBuffer.wrap(bytes(host, file + "_KIND_SLOT_DATA")).getInt(n * 4);
    }

    /**
     * From the first area's field to the castle menu (GameHost.TO_MENU); the menu first shows a
     * message about what opened up, which a tap off its window closes.
     */
    private static void toMenu(GameHost host) {
        host.run(GameHost.TO_MENU);
        // This polls every 50 ms, for at most 10 s, until the menu's message is up. The tap that
        // closes it must not come before the message.
        for (long end = System.currentTimeMillis() + 10000; !(Boolean) field(host.game, "menuSystemMessageRunFlag") && System.currentTimeMillis() < end; ) {
            host.pump(50);
        }
        // 20,620 lies off the message window, so the tap closes it without pressing a menu button;
        // the assertion proves it closed.
        host.run("wait:500;tap:20,620;wait:1000");
        assertFalse((Boolean) field(host.game, "menuSystemMessageRunFlag"));
    }

    @Test
    public void firstStartPlaysIntoTheFirstAreaAndContinueResumesTheSave() {
        GameHost host = new GameHost().start();
        short[] hajun;
        try {
            host.run(TO_TITLE + ";" + START + ";until:25,90000");
            // State 46 found no save and wrote the first-run data; the field auto-saved it.
            assertEquals(1, ((short[]) field(host.game, "saveDataHajun"))[57]);
            // The first-run auto-save part is written in full, 120 bytes.
            assertEquals(120, save(host, "AUTO_SAVE_DATA_KIND_HAJUN").length());
            // Field 0 of the auto slot data is 1 once that slot holds a save.
            assertEquals(1, slotField(host, "AUTO_SAVE_DATA", 0));
            // Clearing the first area leads to the castle menu, which the auto-save records.
            toMenu(host);
            // The copy keeps the first run's values apart from anything the game later writes into
            // its own array.
            hajun = ((short[]) field(host.game, "saveDataHajun")).clone();
        } finally {
            host.stop();
        }
        // A second start with the saves present continues where the save says: the castle menu.
        host = new GameHost().start();
        try {
            // TO_TITLE_AGAIN has no EULA taps because the first run accepted it; until:27 waits
            // for the castle menu.
            host.run(TO_TITLE_AGAIN + ";" + START + ";until:27,90000");
            assertEquals(hajun[0], ((short[]) field(host.game, "saveDataHajun"))[0]);
            // Continuing starts from the slot's stored play time, field 2, and only adds to it.
            assertTrue((Long) field(host.game, "playTime") >= slotField(host, "AUTO_SAVE_DATA", 2));
        } finally {
            host.stop();
        }
    }

    @Test
    public void optionsSaveToASlotAndLoadItBack() {
        GameHost host = new GameHost().start();
        try {
            host.run(TO_TITLE + ";" + START + ";until:25,90000");
            toMenu(host);
            // Options, Save tab, slot 1, Save: all nine parts of SAVE_DATA_00 are written.
            host.run(OPTIONS + ";" + TAB_SAVE + ";" + row(1) + ";" + OK);
            // configSaveLoadKind goes back to 0 when the save job ends, so the files are checked
            // only after that.
            await(host, () -> (Byte) field(host.game, "configSaveLoadKind") == 0);
            for (String kind : HpLib_Header.SAVE_FILE_KIND) {
                assertTrue(kind, save(host, "SAVE_DATA_00" + kind).exists());
            }
            // Slot 1's first entry becomes 1 once it holds a save.
            assertEquals(1, ((int[][]) field(host.game, "saveDataSlot"))[1][0]);
            int saved = slotField(host, "SAVE_DATA_00", 2);
            // The 15 s wait moves the running play time well past the saved value, so a load that
            // goes back to it shows as after < before.
            host.run("wait:15000");
            long before = (Long) field(host.game, "playTime");
            // Load tab, slot 1, Load: 51, 52 load the slot (the play time goes back to it), the
            // auto-save (48) writes it as the running game, and 7 goes where it says.
            host.run(TAB_LOAD + ";" + row(1) + ";" + OK + ";until:27,60000");
            long after = (Long) field(host.game, "playTime");
            assertTrue("play time " + before + " taken back to the slot's " + saved + ": " + after, after >= saved && after < before);
            // After the load, the auto-save parts match slot 1's byte for byte.
            assertArrayEquals(bytes(host, "SAVE_DATA_00_KIND_WEAPON"), bytes(host, "AUTO_SAVE_DATA_KIND_WEAPON"));
            assertArrayEquals(bytes(host, "SAVE_DATA_00_KIND_CLEAR_RANK"), bytes(host, "AUTO_SAVE_DATA_KIND_CLEAR_RANK"));
        } finally {
            host.stop();
        }
    }

    @Test
    public void newGameFromOptionsClearsTheRunningGameAndReturnsToTheTitle() {
        GameHost host = new GameHost().start();
        try {
            host.run(TO_TITLE + ";" + START + ";until:25,90000");
            toMenu(host);
            assertTrue(host.game.gEvt.checkFlag(114));
            // Options, Load tab, New Game, Start, and Start again to confirm.
            host.run(OPTIONS + ";" + TAB_LOAD + ";" + row(4) + ";" + OK + ";" + OK + ";until:82,30000;wait:1000");
            assertFalse("story flags cleared", host.game.gEvt.checkFlag(114));
            short[] hajun = field(host.game, "saveDataHajun");
            // Entry 17 returns to 0 and entry 57 to its first-run 1.
            assertEquals(0, hajun[17]);
            assertEquals(1, hajun[57]);
            assertEquals("auto slot play time reset", 0, slotField(host, "AUTO_SAVE_DATA", 2));
            // The auto-save flag part becomes 80 zero bytes.
            assertArrayEquals(new byte[80], bytes(host, "AUTO_SAVE_DATA_KIND_FLAG"));
        } finally {
            host.stop();
        }
    }

    @Test
    public void optionsAreKeptInTheSystemSavesAcrossARestart() {
        GameHost host = new GameHost().start();
        try {
            host.run(TO_TITLE + ";" + START + ";until:25,90000");
            toMenu(host);
            // Game tab: BGM and SE off, tap effects off; at the list's end screen shake off and
            // the pad moved (Pad position, a touch at 300,400, Set).
            host.run(OPTIONS + ";tap:729,185;wait:300;tap:729,284;wait:300;tap:658,423;wait:300;" + SCROLL
                    + ";tap:658,167;wait:300;tap:563,418;wait:500;tap:300,400;wait:300;tap:830,588;wait:500");
            // Other tab: battery and clock shown, opening movie off; close.
            host.run(TAB_OTHER + ";tap:563,276;wait:300;tap:658,336;wait:300;tap:65,605;wait:1500");
        } finally {
            host.stop();
        }
        host = new GameHost().start();
        try {
            // No movie this time: the title comes up by itself.
            host.run("until:82,60000;wait:1000");
            assertFalse(host.act.videoViewOn);
            byte[] sys = field(host.game, "saveDataSystem");
            assertEquals("BGM muted", 1, sys[1]);
            assertEquals("SE muted", 1, sys[3]);
            assertEquals("tap effects", 0, sys[4]);
            assertEquals("screen shake", 0, sys[7]);
            // The pad sits 120 right of and 60 above its home (180, 460): 1*100+20 and 0*100-60.
            assertArrayEquals(new byte[] {1, 20, 0, -60}, Arrays.copyOfRange(sys, 10, 14));
            assertEquals("battery and clock", 1, host.game.sysSaveData[3]);
            assertEquals("opening movie", 0, host.game.sysSaveData[8]);
        } finally {
            host.stop();
        }
    }

    @Test
    public void backOnTheTitleAsksAndYesEndsTheProgram() {
        GameHost host = new GameHost().start();
        try {
            host.run(TO_TITLE + ";key:back;wait:300");
            // Casting to Object makes assertEquals compare a boxed Byte with the field's value as
            // objects, so 1 must equal the flag exactly.
            assertEquals("quit dialog open", (byte) 1, (Object) field(host.game, "titleBackFlag"));
            // The process is checked before Yes, so the kill afterwards comes from that tap.
            assertFalse(ShadowProcess.wasKilled(Process.myPid()));
            // 630,408 is Yes in the quit dialog; the wait lets the game's exit run.
            host.run("tap:630,408;wait:2000");
            assertTrue("quitApp -> exit() ended the program", ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            host.stop();
        }
    }

    /** The next screen the game opened (a save builds the cloud data first, which takes a while here). */
    private static Intent started(GameHost host) {
        Intent it;
        // This polls up to 60 s, pumping 50 ms at a time, and fails if no screen opens. Each call
        // takes the intent off the queue, so a second call waits for a newer one.
        for (long end = System.currentTimeMillis() + 60000; (it = shadowOf(host.act).getNextStartedActivity()) == null; ) {
            assertTrue("a screen was opened", System.currentTimeMillis() < end);
            host.pump(50);
        }
        return it;
    }

    private static CloudBackupActivity open(Intent it) {
        assertEquals(CloudBackupActivity.class.getName(), it.getComponent().getClassName());
        // setup runs the activity through its start, and idling the main looper runs what it
        // posted, such as showing its first dialog.
        CloudBackupActivity a = Robolectric.buildActivity(CloudBackupActivity.class, it).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void await(GameHost host, BooleanSupplier done) {
        // This polls every 20 ms and fails after 60 s.
        for (long end = System.currentTimeMillis() + 60000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            host.pump(20);
        }
    }

    private static Dialog dialog(GameHost host, CloudBackupActivity a, String tag) {
        // A null tag accepts any fragment and then takes the first one. A tag waits for that exact
        // fragment. The fragment is cast to DialogFragment to reach its dialog.
        await(host, () -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> tag == null || tag.equals(f.getTag())));
        Fragment f = tag == null ? a.getSupportFragmentManager().getFragments().get(0) : a.getSupportFragmentManager().findFragmentByTag(tag);
        return ((DialogFragment) f).getDialog();
    }

    /** The login screen the game opened: the browser button, then the browser's return with the id. */
    private static void login(GameHost host, Intent it, String id) {
        assertEquals("LOGIN", it.getStringExtra("MODE"));
        CloudBackupActivity login = open(it);
        // The browser button is expected to start a VIEW intent; the test then stands in for the
        // browser's return.
        dialog(host, login, null).findViewById(R.id.cb_login_browser).performClick();
        assertEquals(Intent.ACTION_VIEW, started(host).getAction());
        // The return URI carries the id, and it is sent to CloudBackupActivity as a new intent.
        // The login is done once CloudBackup's state leaves LOCK.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("syronor.hitpoint.hajun.backup://id=" + id));
        back.setComponent(new ComponentName(host.act, CloudBackupActivity.class));
        CloudBackupActivity a = open(back);
        await(host, () -> !"LOCK".equals(state(a)));
    }

    /** CloudBackup's screen state (kept in its preferences). */
    private static String state(Context c) {
        try {
            // getState is private and static, so it is opened with setAccessible and invoked with
            // a null receiver.
            Method m = CloudBackup.class.getDeclaredMethod("getState", Context.class);
            m.setAccessible(true);
            return (String) m.invoke(null, c);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Asks the backup server whether it keeps a normal save for the id. */
    private static String serverHasSave(GameHost host, String id) throws Exception {
        // The server's base URL comes from the app's backupURL meta-data, and the confirm request
        // returns the body as text.
        String base = host.act.getPackageManager().getApplicationInfo(host.act.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("backupURL");
        try (InputStream in = new URL(base + "save_upload.php?save_type=confirm&kemcoid=" + id).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void cloudBackupLogsInFromTheTitleUploadsSlotSavesAndMovesToANewDevice() throws Exception {
        GameHost host = new GameHost().start();
        try {
            host.run(TO_TITLE);
            // The first title asks to log in (skippable); the title's cloud button asks again.
            Intent first = started(host);
            assertEquals("LOGIN", first.getStringExtra("MODE"));
            assertTrue(first.getBooleanExtra("CAN_SKIP", false));
            host.run(TITLE_CLOUD);
            // The first login intent is left unread, so started here returns the one the cloud
            // button opened.
            login(host, started(host), "player1");
            assertTrue(CloudBackup.isLogin(host.act));

            // A save to slot 1 uploads the game's saves; the server keeps them.
            host.run(START + ";until:25,90000");
            toMenu(host);
            host.run(OPTIONS + ";" + TAB_SAVE + ";" + row(1) + ";" + OK);
            // With a login, a slot save starts an UPLOAD_NORMAL screen; the server then answers 1
            // for player1.
            Intent up = started(host);
            assertEquals("UPLOAD_NORMAL", up.getStringExtra("MODE"));
            CloudBackupActivity upload = open(up);
            await(host, upload::isFinishing);
            assertEquals("1", serverHasSave(host, "player1"));
            // The save job is awaited to its end so that the next row tap lands on the Save tab.
            await(host, () -> (Byte) field(host.game, "configSaveLoadKind") == 0);

            // Without a network the upload screen closes at once.
            ConnectivityManager cm = (ConnectivityManager) host.act.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The current network info is kept so it can be put back, because later steps need the
            // network again.
            NetworkInfo net = cm.getActiveNetworkInfo();
            shadowOf(cm).setActiveNetworkInfo(null);
            host.run(row(2) + ";" + OK);
            // Even with no network the game still starts the upload screen, and that screen is
            // finishing as soon as it is built.
            assertTrue(open(started(host)).isFinishing());
            await(host, () -> (Byte) field(host.game, "configSaveLoadKind") == 0);
            shadowOf(cm).setActiveNetworkInfo(net);

            // Back to the title (Other tab, Return to title, OK); the logged-in cloud button opens
            // the backup screen, whose Upload moves the saves off this device and clears them.
            host.run(TAB_OTHER + ";" + SCROLL + ";tap:543,511;wait:1000;tap:630,383;until:82,30000;wait:1000");
            host.run(TITLE_CLOUD);
            CloudBackupActivity anshin = open(started(host));
            dialog(host, anshin, null).findViewById(R.id.cb_anshin_upload).performClick();
            ((AlertDialog) dialog(host, anshin, "DIALOG" + CloudBackupActivity.DIALOG_CONFIRM_UPLOAD)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Intent change = started(host);
            assertEquals("UPLOAD_CHANGE", change.getStringExtra("MODE"));
            CloudBackupActivity changeUpload = open(change);
            await(host, changeUpload::isFinishing);
            // A moving upload logs the device out and clears the local slots, so slot 1's field 0
            // becomes 0.
            assertFalse(CloudBackup.isLogin(host.act));
            assertEquals("slot 1 cleared", 0, slotField(host, "SAVE_DATA_00", 0));

            // The new device logs in: the moved saves are offered, downloaded and written back.
            host.run(TITLE_CLOUD);
            // Logging in as the same id makes the game offer the moved saves with a DOWNLOAD
            // screen.
            login(host, started(host), "player1");
            Intent dl = started(host);
            assertEquals("DOWNLOAD", dl.getStringExtra("MODE"));
            CloudBackupActivity down = open(dl);
            ((AlertDialog) dialog(host, down, "DIALOG" + CloudBackupActivity.DIALOG_CONFIRM_DOWNLOAD)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            await(host, down::isFinishing);
            // After the download, slot 1's file and the game's slot table both show 1 again.
            assertEquals("slot 1 back", 1, slotField(host, "SAVE_DATA_00", 0));
            assertEquals(1, ((int[][]) field(host.game, "saveDataSlot"))[1][0]);
        } finally {
            host.stop();
        }
    }
}
