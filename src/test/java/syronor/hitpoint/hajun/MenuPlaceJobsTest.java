/*
 * Plays through the castle menu's places: the shop, the dice board, the room, and the world map
 * with its stage select. toMenu brings a fresh GameHost to the top menu, and the tests press
 * buttons found by reflection instead of fixed coordinates. waitKind, kind and sub read where the
 * menu is. Each press taps the middle of a button's touchRect, shifted by any list scroll, then
 * pumps 300 ms so the tap is handled before the next read. Shop purchases go through buy, which
 * walks the same four sub-states every time, and store purchases through storeScreen, which
 * answers the host's store screen. Tickets bought with openShop and buy feed the board and
 * auto-battle tests.
 */
package syronor.hitpoint.hajun;

import static host.GameHost.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.VideoView;
import host.GameHost;
import jp.syronor.billing.gplay.BillingMain;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The castle menu's places: shop, dice board, world map and stage select, room. */
@RunWith(RobolectricTestRunner.class)
public class MenuPlaceJobsTest {
    /** Top menu buttons: map, room, shop, board game. */
    static final int MAP = 0, ROOM = 6, SHOP = 11, BOARD = 12;

    /** From the start to the castle menu, with the message of its first visit closed. */
    static GameHost toMenu() {
        GameHost h = new GameHost().start();
        // Waits for scene 81, then taps through the first two screens before the title.
        h.run("until:81,60000;wait:1500;tap:630,320;wait:2500;tap:630,558;wait:2000");
        // The opening movie may show before or after the title is set up: a tap closes it.
        for (int i = 0; i < 5 && h.scene() != 82; i++) {
            ViewGroup root = (ViewGroup) ((ViewGroup) h.act.findViewById(android.R.id.content)).getChildAt(0);
            if (root.getChildAt(root.getChildCount() - 1) instanceof VideoView) h.tap(480, 400);
            h.pump(2000);
        }
        // From the title into the field and back into the menu; waitKind(0) then requires the top
        // menu to be fully set up.
        h.run("until:82,20000;wait:2000;" + GameHost.TO_FIELD + ";" + GameHost.TO_MENU);
        waitKind(h, 0);
        h.pump(1500);
        // A tap outside the message window closes it.
        for (int i = 0; i < 10 && (Boolean) field(h.game, "menuSystemMessageRunFlag"); i++) h.tap(940, 330);
        h.pump(500);
        return h;
    }

    /**
     * Waits until the menu shows place kind with its set-up done, tapping through any story
     * talk that opens over it (scenes 55-63).
     */
    static void waitKind(GameHost h, int kind) {
        // steady counts consecutive 100 ms pumps on which all three conditions hold, and any miss
        // resets it to 0. For example, if the kind matches from pump 5 but menuInitFlag clears
        // only at pump 9, steady is 0 through pump 8 and reaches 15 at pump 23. The 60 s limit is
        // wall-clock time.
        long steady = 0;
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && steady < 15; ) {
            if (h.scene() >= 55 && h.scene() <= 63) h.tap(940, 330);
            h.pump(100);
            steady = kind(h) == kind && !(Boolean) field(h.game, "menuInitFlag") && h.scene() == 27 ? steady + 1 : 0;
        }
        // Reached by timeout or success alike; these asserts report which condition was missing.
        assertEquals("menu place", kind, kind(h));
        assertEquals(27, h.scene());
    }

    /** Opens the shop, turning the two pages that explain it on the first visit. */
    static void openShop(GameHost h) {
        press(h, "menuButton", SHOP);
        waitKind(h, 15);
        // Sub-state 9 is the first visit's explanation; buttons 18 and 19 turn its two pages, and
        // sub 0 is the shop's list.
        if (sub(h) == 9) {
            press(h, "menuButton", 18);
            press(h, "menuButton", 19);
        }
        assertEquals(0, sub(h));
    }

    @Test
    public void shopSpendsRainbowKarmaAndBuyingItEndsUnpaid() {
        GameHost h = toMenu();
        try {
            GMain g = h.game;
            // Seeds the billing points the shop prices come off.
            g.act.mBilling.setPoint(1000);
            openShop(h);
            short[] bought = field(g, "saveDataBillingItem");
            // A board game ticket (the ticket tab shows first), a material booster, Revival Karma
            // and the booster pack: the prices come off the points.
            buy(h, 3, 0);
            assertEquals(950, g.getChargesPoint());
            assertEquals(1, bought[1]);
            press(h, "menuButton", 4);
            buy(h, 2, 0);
            assertEquals(850, g.getChargesPoint());
            assertEquals(1, ((int[]) field(g, "saveDataPresentLength"))[9]);
            press(h, "menuButton", 3);
            buy(h, 1, 0);
            buy(h, 1, 1);
            assertEquals(450, g.getChargesPoint());
            assertEquals(1, bought[3]);
            assertTrue(g.getGenteiPackFlag());
            // Buying Rainbow Karma opens the store's purchase screen and the shop waits for it:
            // the item is chosen, the store answers unpaid and the screen says so; nothing is added.
            press(h, "menuButton", 1);
            press(h, "menuButton", 12);
            // Buttons 1 then 12 reach Rainbow Karma; passing true to storeScreen picks the item on
            // the store screen.
            assertEquals("The purchase was not completed.", storeScreen(h, true));
            // retCoin is 2 after this unpaid answer and 1 after the paid one below.
            assertEquals(2, g.act.retCoin);
            assertEquals(450, g.getChargesPoint());
            // Restore finds nothing.
            press(h, "menuButton", 11);
            press(h, "menuButton", 14);
            assertEquals("There are no purchases to restore.", storeScreen(h, false));
            assertEquals(450, g.getChargesPoint());
            assertEquals(15, kind(h));
            // A paid order of the premium item (recorded by the test): its 300 points, the
            // premium 800 and the premium pack are granted, and the counter shows the new points.
            BillingMain.addOrder(g.act, GPremiumAppHeader.base_ItemProduct[0], 300);
            press(h, "menuButton", 1);
            press(h, "menuButton", 12);
            storeScreen(h, true);
            assertEquals(1, g.act.retCoin);
            assertEquals(1550, g.getChargesPoint());
            short[] digit = field(g, "menuImageSrcX");
            boolean[] shown = field(g, "menuImageState");
            int counter = 0;
            // Images 46 down to 41 are read most significant first, hidden ones skipped, and
            // source x / 12 gives each digit. For example, shown 44 to 41 with x 12, 60, 60, 0
            // build 1, 15, 155, 1550.
            for (int i = 46; i >= 41; i--) if (shown[i]) counter = counter * 10 + digit[i] / 12;
            assertEquals(1550, counter);
            assertTrue(g.Get_isPremiumFlag());
            assertEquals(3, ((int[]) field(g, "saveDataPresentLength"))[10]);
        } finally {
            h.stop();
        }
    }

    @Test
    public void diceBoardTakesDailyRollsFromServerTimeAndMovesToAPrize() {
        GameHost h = toMenu();
        try {
            GMain g = h.game;
            short[] bill = field(g, "saveDataBillingItem");
            // Slot 4 of login_Day_Boost holds the day's rolls taken from the server time.
            int[] daily = field(g, "login_Day_Boost");
            press(h, "menuButton", BOARD);
            waitKind(h, 16);
            // The player leaves the game and comes back, so the server time is asked again; the
            // server refuses. With no ticket the dice asks for the day's rolls: the game says the
            // connection failed and goes on.
            g.act.onPause();
            h.pump(1000);
            g.act.onResume();
            h.pump(2000);
            // The time server refuses from here on; it answers again only after refuse(false).
            h.timeServer.refuse(true);
            press(h, "menuButton", 2);
            h.pump(1500);
            assertTrue(g.add_isSystemMessageNow);
            assertEquals("Could not connect to the network.", message(h));
            // A refused time request leaves the day's rolls at 0.
            assertEquals(0, daily[4]);
            h.tap(940, 330);
            h.pump(1000);
            assertFalse(g.add_isSystemMessageNow);
            // Closing the message also clears waitAsyncProc, so the menu is not left waiting on
            // the request.
            assertFalse(g.waitAsyncProc);
            // The server answers: the day's three rolls are offered for watching a video ad, and
            // no ad can be shown here.
            h.timeServer.refuse(false);
            press(h, "menuButton", 2);
            h.pump(1500);
            // Once the server answers, the day's rolls become 3.
            assertEquals(3, daily[4]);
            assertTrue((Boolean) field(g, "koukokuDialogFlag"));
            // Button 8 of the ad dialog's selectButton table is pressed; with no ad to show, no
            // ticket is added.
            press(h, "selectButton", 8);
            h.pump(1500);
            assertEquals("Could not display video ads.", message(h));
            assertEquals(0, bill[1]);
            h.tap(940, 330);
            h.pump(1000);
            // A ticket from the shop, then a roll: the walker moves the number rolled and the
            // square's prize is given.
            g.act.mBilling.setPoint(50);
            press(h, "menuButton", 0);
            waitKind(h, 0);
            openShop(h);
            buy(h, 3, 0);
            press(h, "menuButton", 0);
            waitKind(h, 0);
            press(h, "menuButton", BOARD);
            waitKind(h, 16);
            assertEquals(1, bill[1]);
            int from = bill[0];
            press(h, "menuButton", 2);
            // The first press shows the dice (sub 1); the second rolls and stores the result in
            // bill[4].
            assertEquals(1, sub(h));
            press(h, "menuButton", 2);
            int rolled = bill[4];
            assertTrue("rolled " + rolled, rolled >= 1 && rolled <= 6);
            // Waits up to 40 x 500 ms for the prize window, sub 5, while the walker moves.
            for (int i = 0; i < 40 && sub(h) != 5; i++) h.pump(500);
            assertEquals(5, sub(h));
            // The board has 16 squares and wraps: from square 14, a roll of 5 lands on square 3.
            assertEquals((from + rolled) % 16, bill[0]);
            // Landing uses the ticket and clears the stored roll.
            assertEquals(0, bill[1]);
            assertEquals(0, bill[4]);
            // The prize window shows the amount the board's data gives for that square.
            short[][] dice = (short[][]) field(g, "setDiceData");
            // getDiceData picks the board row from hajun[0] and the square reached.
            short[] row = dice[g.getDiceData(((short[]) field(g, "saveDataHajun"))[0], bill[0])];
            // The amount is row[3] with row[4] shifted above 12 bits; for example, row[3] 500 and
            // row[4] 1 give 4596.
            assertEquals("× " + (row[3] | row[4] << 12), str(h, 7));
            press(h, "menuButton", 3);
            assertEquals(0, sub(h));
        } finally {
            h.stop();
        }
    }

    @Test
    public void dailyRollTimerCountsDaysAcrossTheYearsEnd() {
        // The day after a leap year's last day counts one day; a timer with no stored day counts.
        SaveriaruTime t = new SaveriaruTime();
        t.SetType(SaveriaruTime.GET_DAY);
        t.fastTimeSet("2024-12-31 10:00:00");
        // The stored day is 31 December 2024, and the check a day later, in 2025, must count 1.
        assertEquals(1, t.ticketCheck_Android("2025-01-01 11:00:00"));
        SaveriaruTime fresh = new SaveriaruTime();
        fresh.SetType(SaveriaruTime.GET_DAY);
        assertTrue(fresh.ticketCheck_Android("2026-05-01 12:00:00") >= 1);
    }

    @Test
    public void roomPlacesAndStoresFurniture() {
        GameHost h = toMenu();
        try {
            GMain g = h.game;
            press(h, "menuButton", ROOM);
            waitKind(h, 21);
            short[][] deco = (short[][]) field(g, "saveDataDecorate");
            // Rows of saveDataDecorate whose first value is non-zero are the items in the room.
            int placed = placed(deco);
            // Room Items lists what the room can take; the first is taken and put out where it
            // is held, the middle of the floor (cell 24).
            press(h, "menuButton", 1);
            // The list offers 30 minus what is already placed.
            assertEquals("Items able to be put out: " + (30 - placed), str(h, 4));
            pressEntry(h, 0, 0);
            assertEquals(3, sub(h));
            // The kind of the item being held is what must appear in cell 24 once button 5 puts it
            // out.
            int kind = ((Number) field(g, "menuRoomFrontDrawKind")).intValue();
            press(h, "menuButton", 5);
            assertEquals(kind, deco[24][0]);
            assertEquals(placed + 1, placed(deco));
            // Move: a tap on the floor under it (column 3, row 3) takes it up; Store puts it away.
            press(h, "menuButton", 2);
            assertEquals(2, sub(h));
            // The middle of the floor on screen, where cell 24 is drawn.
            h.tap(480, 397);
            h.pump(300);
            assertEquals(3, sub(h));
            // Button 7 asks to store the held item (sub 5); button 9 confirms, which clears cell
            // 24 and returns to moving (sub 2).
            press(h, "menuButton", 7);
            assertEquals(5, sub(h));
            press(h, "menuButton", 9);
            assertEquals(2, sub(h));
            assertEquals(0, deco[24][0]);
            // Back in the room the count of what can still be put out is as before.
            press(h, "menuButton", 0);
            assertEquals(0, sub(h));
            // Leaving and reopening the room shows whether the stored item is counted back.
            press(h, "menuButton", 0);
            waitKind(h, 0);
            press(h, "menuButton", ROOM);
            waitKind(h, 21);
            press(h, "menuButton", 1);
            assertEquals("Items able to be put out: " + (30 - placed), str(h, 4));
        } finally {
            h.stop();
        }
    }

    @Test
    public void worldMapStageSelectSortieAndContinuousAutoBattleWithTickets() {
        GameHost h = toMenu();
        try {
            GMain g = h.game;
            short[] bill = field(g, "saveDataBillingItem");
            // Ten battle tickets from the shop.
            g.act.mBilling.setPoint(100);
            openShop(h);
            buy(h, 3, 2);
            assertEquals(10, bill[2]);
            press(h, "menuButton", 0);
            waitKind(h, 0);
            // World map: area 1's stage select, where the marker stands on its first stage. Its
            // second, Stage 1-2, can be picked once Stage 1-1 is won; then it is won too.
            toArea1(h);
            // Button 8 is Stage 1-2's entry, as openStage's count gives 7 + 1 for the second stage
            // in the area.
            assertFalse(button(h, "menuButton", 8).isTouchEnable());
            winStage(h, 0);
            toArea1(h);
            assertTrue(button(h, "menuButton", 8).isTouchEnable());
            winStage(h, 1);
            // Back at Stage 1-2, continuous auto battle is offered with the tickets held and
            // starts the stage again in that mode.
            toArea1(h);
            openStage(h, 1);
            // Button 5 is enabled only now, after the rank-3 win that winStage checks; before that
            // win it was disabled.
            assertTrue(button(h, "menuButton", 5).isTouchEnable());
            press(h, "menuButton", 5);
            assertEquals(2, sub(h));
            assertEquals("× 10", str(h, 8));
            // Rect button 0 starts the stage in continuous auto battle.
            press(h, "menuButtonRect", 0);
            assertTrue("field", h.until(25, 90000));
            assertTrue((Boolean) field(g, "autoBattleFlag"));
            assertEquals(257, ((short[]) field(g, "saveDataHajun"))[55]);
            // Starting the series uses no ticket; the first one goes after the first result.
            assertEquals(10, bill[2]);
            // The field clears by itself; from its result one ticket is used and the stage starts
            // again without the menu.
            assertTrue("auto battle result", h.until(73, 60000));
            // Marks the scene history so the check below looks only at scenes after the first
            // result.
            int n = h.scenes.size();
            assertTrue("next auto battle", h.until(25, 60000));
            assertEquals(9, bill[2]);
            // Scene 27, the menu, never shows between the result and the next field.
            assertFalse(h.scenes.subList(n, h.scenes.size()).contains(27));
            assertTrue((Boolean) field(g, "autoBattleFlag"));
            // The field's stop button ends the series: the next result stays, no ticket is used.
            h.pump(1000);
            // The cancel button, then gameOverButton2 to confirm, ends the series and clears
            // autoBattleFlag.
            press(h, (GBaseButton) field(g, "autoBattleCancelButton"));
            press(h, (GBaseButton) field(g, "gameOverButton2"));
            assertFalse((Boolean) field(g, "autoBattleFlag"));
            assertTrue("battle result", h.until(73, 60000));
            // 12 s on the result with scene 73 still showing proves no next battle starts and no
            // ticket is taken.
            h.pump(12000);
            assertEquals(73, h.scene());
            assertEquals(9, bill[2]);
        } finally {
            h.stop();
        }
    }

    /**
     * From the top menu through the world map into area 1's stage select: area 1's button first
     * moves the marker there, then enters.
     */
    static void toArea1(GameHost h) {
        press(h, "menuButton", MAP);
        waitKind(h, 20);
        // Up to three presses of area 1's button while the world map (place 20) shows: one moves
        // the marker, the next enters place 19.
        for (int i = 0; i < 3 && kind(h) == 20; i++) {
            press(h, "menuButton", 2);
            h.pump(1500);
        }
        waitKind(h, 19);
        assertEquals(1, ((Number) field(h.game, "allMapPosKind")).intValue());
    }

    /**
     * Taps stage row idx of the stage table: the first tap moves the marker onto it unless it
     * stands there, the next opens its panel.
     */
    static void openStage(GameHost h, int idx) {
        short[][] stage = (short[][]) field(h.game, "setStageData");
        int n = 0;
        // n counts earlier rows sharing this stage's first value, giving its place among that
        // group's buttons. With rows 0 and 1 in the same group, idx 1 gives n 1 and button 8.
        for (int i = 0; i < idx; i++) if (stage[i][0] == stage[idx][0]) n++;
        // Taps at most three times until allMapPosIndex equals idx, so a marker already there
        // takes no move tap.
        for (int i = 0; i < 3 && ((Number) field(h.game, "allMapPosIndex")).intValue() != idx; i++) {
            press(h, "menuButton", 7 + n);
            h.pump(1500);
        }
        // The final tap opens the stage's panel, sub 1.
        press(h, "menuButton", 7 + n);
        assertEquals(1, sub(h));
    }

    /**
     * From the stage select, sorties on stage row idx and wins it by the field's auto button: the
     * hero walks onto the stage's trigger and beats the enemies it calls, losing under half his
     * hit points, the best rank. The result's Menu leads back to the castle menu.
     */
    static void winStage(GameHost h, int idx) {
        GMain g = h.game;
        // The stage's second value, which saveDataHajun[55] must hold once the field opens.
        short area = ((short[][]) field(g, "setStageData"))[idx][1];
        // The stage's panel: continuous auto battle waits for the stage's best clear rank.
        openStage(h, idx);
        assertFalse(button(h, "menuButton", 5).isTouchEnable());
        press(h, "menuButton", 4);
        assertEquals(5, sub(h));
        // Button 4 opens the sortie screen (sub 5); rect 14 starts the battle.
        press(h, "menuButtonRect", 14);
        assertTrue("field", h.until(25, 90000));
        assertEquals(area, ((short[]) field(g, "saveDataHajun"))[55]);
        h.pump(3000);
        press(h, g.gHajun.autoButton);
        assertTrue("battle result", h.until(73, 60000));
        h.pump(5000);
        // Clear rank 3 is stored under the area's index from getAreaIndex.
        assertEquals(3, ((byte[]) field(g, "saveDataClearRank"))[g.getAreaIndex(area)]);
        GBaseButton[] rb = field(g, "resultButton");
        // Result buttons 0 and 5 lead back to the castle menu, and waitKind(0) waits for it to
        // settle.
        press(h, rb[0]);
        press(h, rb[5]);
        waitKind(h, 0);
    }

    /** Picks entry i of shop list n, asks to buy it, confirms and closes the thank-you window. */
    static void buy(GameHost h, int n, int i) {
        // Sub-states in order: 8 for the item, 1 after asking to buy, 3 for the thank-you window,
        // and 0 back at the list.
        pressEntry(h, n, i);
        assertEquals(8, sub(h));
        press(h, "menuButton", 16);
        assertEquals(1, sub(h));
        press(h, "menuButton", 7);
        assertEquals(3, sub(h));
        press(h, "menuButton", 9);
        assertEquals(0, sub(h));
    }

    static int placed(short[][] deco) {
        int n = 0;
        // Counts rows with a non-zero first value, the same test the room test uses for placed
        // items.
        for (short[] d : deco) if (d[0] != 0) n++;
        return n;
    }

    /** The first line of the game's system message. */
    static String message(GameHost h) {
        return ((String[]) field(h.game, "add_systemMessageMoji"))[0];
    }

    static String str(GameHost h, int i) {
        return ((GString[]) field(h.game, "menuString"))[i].str;
    }

    /** The shop waits for the store screen it opened, and ends once the screen's answer is in. */
    static String storeScreen(GameHost h, boolean pick) {
        h.pump(1000);
        assertTrue("shop waits for the store", h.game.gPShop.active);
        // The host answers the store screen with "0" to pick the first item, or "ok" to close it,
        // and returns the message the game then shows.
        String message = h.store(pick ? "0" : "ok");
        assertFalse(h.game.gPShop.active);
        return message;
    }

    static GBaseButton button(GameHost h, String array, int i) {
        return ((GBaseButton[]) field(h.game, array))[i];
    }

    /** Taps the middle of a button (touchRect holds left, top, width, height). */
    static void press(GameHost h, GBaseButton b, int scrollX, int scrollY) {
        Rect r = b.touchRect;
        // Adds the list's scroll offsets: a button at left 500 in a list scrolled to -480 is
        // tapped at 20 plus half its width.
        h.tap(r.left + scrollX + r.right / 2, r.top + scrollY + r.bottom / 2);
        h.pump(300);
    }

    static void press(GameHost h, GBaseButton b) {
        press(h, b, 0, 0);
    }

    static void press(GameHost h, String array, int i) {
        press(h, button(h, array, i));
    }

    /** Taps entry i of menu list n (its first button or rect button). */
    static void pressEntry(GameHost h, int n, int i) {
        GList list = ((GList[]) field(h.game, "menuList"))[n];
        int rects = ((Number) field(list, "buttonRectLength")).intValue();
        // Each entry owns buttonRectLength rect buttons, or buttonLength plain ones, so entry i's
        // first sits at count x i; with 3 per entry, entry 2 starts at 6.
        GBaseButton b = rects > 0 ? list.listButtonRect[rects * i]
                : ((GBaseButton[]) field(list, "listButton"))[((Number) field(list, "buttonLength")).intValue() * i];
        press(h, b, list.getScrollX(), list.getScrollY());
    }

    static int kind(GameHost h) {
        return ((Number) field(h.game, "menuSceneKind")).intValue();
    }

    static int sub(GameHost h) {
        // menuRunSceneKind is the step inside the current place, such as 8 for an item's buy
        // window in the shop.
        return ((Number) field(h.game, "menuRunSceneKind")).intValue();
    }
}
