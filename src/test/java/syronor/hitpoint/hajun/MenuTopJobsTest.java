/*
 * Drives the whole game under Robolectric with GameHost scripts of taps, drags, keys, waits and
 * until steps, then checks the game's state read by name through GameHost.field. Each test starts
 * its own host and reaches the title with toTitle and the castle menu with TO_MENU_TOP. Every step
 * assumes the screen the step before it left, so the order of taps matters. The waits give the
 * frame loop time to react. The host is always stopped in finally, so a failed assertion does not
 * leave it running. The last test is a plain check of GButton.clone that needs no host.
 */
package syronor.hitpoint.hajun;

import static host.GameHost.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;
import host.GameHost;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import jp.syronor.billing.gplay.BillingMain;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import syronor.support.kemcoeulalib.EulaActivity;

/** The castle menu's top panels, the story events over it, and Options > Help / Other. */
@RunWith(RobolectricTestRunner.class)
public class MenuTopJobsTest {
    /** Closes the menu's first-visit message: a tap outside its window. */
    private static final String TO_MENU_TOP = GameHost.TO_MENU + ";wait:2000;tap:480,620;wait:1000";

    /**
     * From the start to the title's tap wait (English, EULA accepted). The opening movie, which
     * stops the frames while it shows, may open before or after the title is set up: a tap closes it.
     */
    private static void toTitle(GameHost h) {
        // The taps at 630,320 and 630,558 answer the EULA (English, then accept), with wait:2500
        // covering its timer.
        h.run("until:81,60000;wait:1500;tap:630,320;wait:2500;tap:630,558;wait:2000");
        // The movie check runs twice because the movie may open either before the title's scene is
        // reached or after it. The tap is sent only while a VideoView is on top, so it never
        // reaches the title, where 480,400 would start the game.
        if (top(h) instanceof VideoView) h.run("tap:480,400;wait:1000");
        h.run("until:82,20000;wait:1500");
        if (top(h) instanceof VideoView) h.run("tap:480,400;wait:1000");
    }

    /** The view shown on top of the game, as GameHost's tap sees it. */
    private static View top(GameHost h) {
        // The content view's first child is taken as the game's root layout. Its last child is
        // drawn last, so it is the view on top.
        ViewGroup root = (ViewGroup) ((ViewGroup) h.act.findViewById(android.R.id.content)).getChildAt(0);
        return root.getChildAt(root.getChildCount() - 1);
    }

    @Test
    public void topMenuAchievementsBuyingPresentsLoginTreeAndBoosters() {
        GameHost h = new GameHost().start();
        try {
            // The time server refuses the title's request: the game says so and goes on.
            toTitle(h);
            // Refusing is switched on before the title tap so that the title's time request fails.
            // It is switched off again after the message is checked, so that later steps such as
            // the login bonus get a time.
            h.timeServer.refuse(true);
            h.run("tap:480,400;wait:1500");
            // The flag shows the system message is up; entry 0 of its text array holds the network
            // error line.
            assertTrue(h.game.add_isSystemMessageNow);
            assertEquals("Could not connect to the network.", ((String[]) field(h.game, "add_systemMessageMoji"))[0]);
            h.timeServer.refuse(false);
            // The first tap closes the message and the second starts the game; until:25 allows up
            // to 90 s for the field.
            h.run("tap:480,400;wait:1500;until:25,90000;wait:1000;" + TO_MENU_TOP);

            // Achievements: the list opens with what is done on top; claiming one records it and
            // gives its reward. The first area's clear completes "clear area 0" (2) only.
            h.run("tap:730,121;wait:1000");
            // Scene kind 1 is the achievement list that the tap at 730,121 opens.
            assertEquals(1, (byte) field(h.game, "menuRunSceneKind"));
            byte[] achieved = field(h.game, "saveDataAchievement");
            // All 64 entries are checked: only entry 2 is 1 before the claim. The check after the
            // claim reads the same array object fetched here.
            for (int i = 0; i < 64; i++) assertEquals("achievement " + i, i == 2 ? 1 : 0, achieved[i]);
            // The first row of the first menu list shows item 2, so the achievement that is done
            // sorts to the top.
            assertEquals(2, ((short[]) field(((Object[]) field(h.game, "menuList"))[0], "itemID"))[0]);
            h.run("tap:639,187;wait:1000;tap:480,620;wait:1000;tap:480,583;wait:1000");
            assertEquals(2, achieved[2]);
            // The reward shows as 50 in the first karma counter.
            assertEquals(50, ((int[]) field(h.game, "saveDataKarma"))[0]);

            // Buy Rainbow Karma: the store answers unpaid, the screen says so, nothing is added.
            h.run("tap:608,36;wait:1000;tap:630,398;wait:1000");
            // store("0") returns the store screen's text, which must match the unpaid string; the
            // charge point stays at 0.
            assertEquals(h.act.getString(R.string.kb_not_purchased), h.store("0"));
            assertEquals(2, h.act.retCoin);
            assertEquals(0, h.game.getChargesPoint());

            // A paid order (recorded by the test): the purchase waits for the store and grants it.
            BillingMain.addOrder(h.act, GPremiumAppHeader.base_ItemProduct[0], 0);
            h.run("tap:608,36;wait:1000;tap:630,398;wait:1000");
            h.store("0");
            assertEquals(1, h.act.retCoin);
            // The tap at 636,121 and the back key give the grant time to land before the points
            // are read.
            h.run("tap:636,121;wait:2000;key:back;wait:2000");
            assertEquals(800, h.game.getChargesPoint());
            byte[] presentKind = field(h.game, "saveDataPresentKind");
            // presentKind is kept and read again later, after the presents are taken and after the
            // login bonus, so the same array shows 2, then 0, then 2.
            assertEquals(2, presentKind[2]);

            // Presents: take the board game tickets.
            h.run("tap:824,121;wait:1000;tap:480,458;wait:1000;tap:704,201;wait:1000;tap:480,542;wait:1000");
            // The board game tickets land in billing item 1, which then holds 3.
            assertEquals(3, ((short[]) field(h.game, "saveDataBillingItem"))[1]);
            assertEquals(0, presentKind[2]);
            // Login bonus: the server's time comes in and the tree's tickets are in the box again.
            h.run("tap:222,96;wait:1500;tap:480,358;wait:1000");
            // A login day string that is no longer empty shows the server's time arrived.
            assertFalse(((String) field(h.game, "login_MainDay_data")).isEmpty());
            assertEquals(2, presentKind[2]);
            // Ticket tree: the board game tree goes up a level for 300 Rainbow Karma.
            h.run("tap:93,92;wait:1000;tap:680,483;wait:1000;tap:630,533;wait:1000;tap:480,358;wait:1000");
            // Room item 99 goes up to level 2, and the points drop from 800 to 500, which is the
            // 300 spent.
            assertEquals(2, ((byte[]) field(h.game, "saveDataRoomItem"))[99]);
            assertEquals(500, h.game.getChargesPoint());
            // Boosters: use the material booster from the box, then open the booster panel.
            h.run("drag:500,450,500,150,800;wait:1500;tap:704,353;wait:1000;tap:605,463;wait:1000");
            // Any count above zero in booster 0 shows it was used.
            assertTrue(((int[]) field(h.game, "saveDataBooster"))[0] > 0);
            h.run("tap:510,558;wait:1000;tap:542,121;wait:1000");
            // Scene kind 7 is the booster panel opened at 542,121.
            assertEquals(7, (byte) field(h.game, "menuRunSceneKind"));
        } finally {
            h.stop();
        }
    }

    @Test
    public void storyTalkChoiceDemonCreditsAdAndNewGamePlus() {
        GameHost h = new GameHost().start();
        try {
            toTitle(h);
            // The time server is left working here, so one tap on the title goes straight to the
            // field.
            h.run("tap:480,400;until:25,90000;wait:1000;" + TO_MENU_TOP);
            // Story: the talk, then the choice; the first choice gains demon 6, then the credits.
            h.run("tap:804,593;until:59,10000;wait:1500");
            assertTrue("talk shown", h.game.gMes.isDraw);
            h.run("tap:480,320;wait:1500");
            // The choice window's runCount reads 2 once the choice is up and waiting.
            assertEquals(2, (byte) field(field(h.game, "gSel"), "runCount"));
            // The tap at 480,260 takes the first choice; until:96 waits for the credits scene.
            h.run("tap:480,260;until:96,5000");
            // Grimoire row 6, entry 0 becomes 1 when demon 6 is gained.
            assertEquals(1, ((short[][]) field(h.game, "saveDataGrimoire"))[6][0]);
            // The credits end, the story ends, and back at the menu the ad after a talk shows
            // its offline image.
            h.run("until:27,30000;wait:3000");
            // Flag 297 is set when the story ends; New Game+ clears it again.
            assertTrue(h.game.gEvt.checkFlag(297));
            assertTrue((boolean) field(h.game, "koukokuDialogFlag"));
            assertTrue((boolean) field(h.game, "adOfflineDispFlag"));
            assertNotNull(field(h.game, "adOfflineImage"));
            // One tap closes the ad dialog, and its flag drops to false.
            h.run("tap:480,320;wait:1000");
            assertFalse((boolean) field(h.game, "koukokuDialogFlag"));
            // New Game+ from the top once the game is cleared: the field again, demons kept.
            h.run("tap:480,620;wait:1000;tap:804,593;wait:1000;tap:630,483;until:25,90000");
            assertFalse(h.game.gEvt.checkFlag(297));
            // The grimoire entry is still 1 after New Game+, so demons carry over.
            assertEquals(1, ((short[][]) field(h.game, "saveDataGrimoire"))[6][0]);
        } finally {
            h.stop();
        }
    }

    @Test
    public void optionsOtherOpensHelpEulaContactAndReview() throws Exception {
        GameHost h = new GameHost().start();
        try {
            // Field pause > Options, then the Help tab and its Show button.
            toTitle(h);
            // The back key on the field opens the pause, and the later taps go to Options, then
            // the Help tab and Show. The long waits let each panel finish opening.
            h.run("tap:480,400;until:25,90000;wait:6000;key:back;wait:500;tap:590,320;wait:800;tap:755,32;wait:500;tap:630,383;wait:800");
            View web = top(h);
            assertTrue("help shown over the game", web instanceof WebView);
            // The shadow records the last URL the WebView was told to load: the English help
            // asset.
            assertEquals("file:///android_asset/help_en.htm", shadowOf((WebView) web).getLastLoadedUrl());
            // Reading the asset itself checks that the file loaded by the WebView exists and has
            // the word Help; try-with-resources closes the stream.
            try (InputStream in = h.act.getAssets().open("help_en.htm")) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Help"));
            }
            h.run("tap:480,320");
            assertFalse("help closed by a tap", top(h) instanceof WebView);
            // Other tab: EULA opens the EULA viewer.
            h.run("tap:595,32;wait:500;tap:559,457;wait:500");
            // getNextStartedActivity takes the oldest unread started intent off the shadow's
            // queue, so each later call sees only newer screens.
            Intent eula = shadowOf(h.act).getNextStartedActivity();
            assertEquals(EulaActivity.class.getName(), eula.getComponent().getClassName());
            // Contact: the mail dialog with its three buttons; Mail opens the mailer.
            h.run("tap:578,570;wait:800");
            // The latest AlertDialog is the contact dialog opened by the tap at 578,570.
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(h.act.getString(R.string.sm_dialog_body), shadowOf(d).getMessage().toString());
            assertEquals("Mail", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            assertEquals("FAQ", d.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
            assertEquals("Cancel", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The pump lets the click's handling run before the started intent is read.
            h.pump(300);
            Intent mail = shadowOf(h.act).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            // The mail intent carries a mailto data string naming the support address.
            assertEquals("mailto:support@mail.example", mail.getDataString());
            // Review: scroll the list up, tap Review, then OK in the game's review prompt.
            h.run("drag:480,550,480,300,600;wait:1500;tap:578,444;wait:800;tap:630,508;wait:500");
            Intent review = shadowOf(h.act).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, review.getAction());
            assertEquals("market://details?id=syronor.hitpoint.hajun", review.getDataString());
            // System save entry 9 becomes 1 once the review is opened.
            assertEquals("review recorded", 1, h.game.sysSaveData[9]);
        } finally {
            h.stop();
        }
    }

    @Test
    public void aClonedButtonMovesAndLinksApartFromItsOriginal() {
        // The achievement list's sort swaps its buttons through clone; those buttons have no link
        // string. Moving the copy or changing its link image leaves the original as it was.
        GButton b = new GButton();
        // The cloned button starts with the same rectangle, 10,20 to 30,40.
        b.touchRect.set(10, 20, 30, 40);
        GButton c = b.clone();
        c.move(5, 5);
        c.linkDrawState[0] = true;
        // After move(5,5) the copy's left is 10+5=15 while the original keeps 10 and 20, so the
        // two share no rectangle or link state array.
        assertEquals(10, b.touchRect.left);
        assertEquals(20, b.touchRect.top);
        assertFalse(b.linkDrawState[0]);
        assertEquals(15, c.touchRect.left);
    }
}
