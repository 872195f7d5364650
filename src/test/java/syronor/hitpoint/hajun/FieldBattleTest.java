package syronor.hitpoint.hajun;

import static host.GameHost.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import host.GameHost;
import jp.co.cymevan.library.HpLib_Image;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first area's field battle, its result and what follows it, played from the start. */
@RunWith(RobolectricTestRunner.class)
public class FieldBattleTest {
    /** Start to the first area's field. */
    static final String TO_FIELD = GameHost.TO_TITLE + ";" + GameHost.TO_FIELD;

    /** Taps the middle of a button (its touchRect holds left, top, width, height). */
    static void press(GameHost h, GBaseButton b) {
        Rect r = b.touchRect;
        h.tap(r.left + r.right / 2, r.top + r.bottom / 2);
        h.pump(300);
    }

    static int liveEnemies(GMain g) {
        int n = 0;
        for (int i = 0; i < g.gEnemy.maxLength; i++) if (g.gEnemy.state[i]) n++;
        return n;
    }

    /** Walks with the pad towards the nearest enemy until next to it, then holds attack for holdMs (0: no attack). */
    static void goAt(GameHost h, long holdMs) {
        GMain g = h.game;
        GHajun hero = g.gHajun;
        int e = -1;
        float best = Float.MAX_VALUE, dx = 0, dy = 0;
        for (int i = 0; i < g.gEnemy.maxLength; i++) {
            if (!g.gEnemy.state[i]) continue;
            float x = g.gEnemy.pos[i].x - hero.pos[0].x, y = g.gEnemy.pos[i].y - hero.pos[0].y;
            if (x * x + y * y < best) { best = x * x + y * y; e = i; dx = x; dy = y; }
        }
        if (e < 0) return;
        float len = (float) Math.sqrt(best);
        int px = (int) hero.padInitVector.x, py = (int) hero.padInitVector.y;
        if (len > 40) h.drag(px, py, px + (int) (60 * dx / len), py + (int) (60 * dy / len), (long) Math.max(300, (len - 30) * 1000 / 150));
        if (holdMs > 0) {
            Rect a = ((GBaseButton) field(hero, "attackButton")).touchRect;
            h.run("hold:" + (a.left + a.right / 2) + "," + (a.top + a.bottom / 2) + "," + holdMs);
        }
    }

    /** Walks onto the first area's trigger and fights until the battle result (73) shows. */
    static void clearFirstArea(GameHost h) {
        GHajun hero = h.game.gHajun;
        int px = (int) hero.padInitVector.x, py = (int) hero.padInitVector.y;
        h.drag(px, py, px + 100, py, 1500);
        for (int i = 0; i < 15 && h.scene() == 25; i++) goAt(h, 2000);
        assertTrue("battle result", h.until(73, 20000));
    }

    static int sum(int[] a, int from) {
        int s = 0;
        for (int i = from; i < from + 4; i++) s += a[i];
        return s;
    }

    @Test
    public void battleResultListsTheLootSavesItAndGoesOnToTheFieldOrTheMenu() {
        GameHost h = new GameHost().start();
        try {
            h.run(TO_FIELD + ";wait:2000");
            GMain g = h.game;
            clearFirstArea(h);

            // The karma picked up moves into the totals; each material dropped is one entry of
            // the loot list and is added to what the player owns.
            int[] karma = field(g, "saveDataKarma");
            byte[][] material = (byte[][]) field(g, "saveDataMaterial");
            int gained = sum(karma, 4);
            assertTrue("karma gained", gained > 0);
            assertEquals(gained, sum(karma, 0));
            int entries = 0, dropped = 0;
            for (byte[] m : material) {
                if (m[2] == 0) continue;
                entries++;
                dropped += m[2];
                assertEquals(m[2], m[1]);
            }
            assertEquals("both enemies drop their material", 2, dropped);
            assertEquals(entries, ((GList[]) field(g, "resultList"))[0].getListLength());

            // Next: the area starts again with the loot of this battle kept.
            h.pump(5000);
            GBaseButton[] rb = field(g, "resultButton");
            press(h, rb[2]);
            assertEquals(3, ((Number) field(g, "resultDialogType")).intValue());
            press(h, rb[5]);
            assertTrue("field again", h.until(25, 60000));
            assertEquals(0, liveEnemies(g));
            assertEquals(gained, sum(karma, 0));
            assertEquals(0, sum(karma, 4));

            // After the second battle: Menu, confirmed, leads to the castle menu.
            h.pump(2000);
            clearFirstArea(h);
            assertTrue(sum(karma, 0) > gained);
            h.pump(5000);
            rb = (GBaseButton[]) field(g, "resultButton");
            press(h, rb[0]);
            assertEquals(1, ((Number) field(g, "resultDialogType")).intValue());
            press(h, rb[5]);
            assertTrue("castle menu", h.until(27, 60000));
            assertEquals(0, ((short[]) field(g, "saveDataHajun"))[55]);
        } finally {
            h.stop();
        }
    }

    static int menu(GameHost h, String field) {
        return ((Number) field(h.game, field)).intValue();
    }

    /** Castle menu -> world map -> area 1 -> its stage select (its talk closed) -> stage 1 -> sortie -> field. */
    static void menuToArea1(GameHost h) {
        // A tap may first close a message the menu shows.
        for (int i = 0; i < 4 && menu(h, "menuSceneKind") != 20; i++) h.run("tap:913,593;wait:2500");
        // The area's button: the first tap moves the marker, the second enters.
        for (int i = 0; i < 4 && menu(h, "menuSceneKind") != 19; i++) h.run("tap:320,218;wait:2000");
        for (int i = 0; i < 10 && h.scene() != 27; i++) h.run("tap:480,320;wait:1500");
        for (int i = 0; i < 4 && menu(h, "menuRunSceneKind") != 1; i++) h.run("tap:260,288;wait:1500");
        for (int i = 0; i < 4 && menu(h, "menuRunSceneKind") != 5; i++) h.run("tap:721,573;wait:1500");
        h.run("tap:630,398;until:25,60000;wait:2000");
    }

    @Test
    @Config(qualifiers = "ja")
    public void resultAdRunsItsOfflinePathAndTheGameGoesOn() {
        GameHost h = new GameHost().start();
        try {
            h.run(TO_FIELD + ";" + GameHost.TO_MENU);
            GMain g = h.game;
            // Result ads start once the first story has been seen (flag 254): Story, its talk, the
            // first choice and the credits.
            h.run("wait:3000;tap:804,593;wait:1500;tap:804,593;wait:3000;tap:480,320;wait:1500;tap:480,260;wait:4000;"
                    + "tap:480,320;wait:3000;tap:480,320;until:27,30000;wait:3000");
            assertTrue(g.gEvt.checkFlag(254));
            menuToArea1(h);
            assertEquals(256, ((short[]) field(g, "saveDataHajun"))[55]);

            // The first result only counts towards the ad; Next plays the area again.
            clearFirstArea(h);
            h.pump(5000);
            assertFalse((Boolean) field(g, "koukokuDialogFlag"));
            GBaseButton[] rb = field(g, "resultButton");

            // Doubling karma and materials plays a video ad, on this Japanese device from the
            // other video SDK (type 3); it has no ad, so the game says so and the offer ends.
            press(h, rb[3]);
            h.pump(1500);
            assertEquals(3, ((Number) field(g, "koukokuActType")).intValue());
            press(h, ((GBaseButton[]) field(g, "selectButton"))[8]);
            for (int i = 0; i < 20 && (Boolean) field(g, "koukokuDialogFlag"); i++) h.pump(500);
            assertFalse("video ad offer ended", (Boolean) field(g, "koukokuDialogFlag"));
            assertEquals("Could not display video ads.", ((String[]) field(g, "add_systemMessageMoji"))[0]);
            h.tap(940, 330);
            h.pump(1000);
            press(h, rb[2]);
            press(h, rb[5]);
            assertTrue(h.until(25, 60000));
            h.pump(2000);

            // The second result opens the ad dialog; no ad ever loads, so it shows the offline
            // image, which a tap closes, and the result goes on to the menu.
            clearFirstArea(h);
            for (int i = 0; i < 50 && !(Boolean) field(g, "adOfflineDispFlag"); i++) h.pump(200);
            assertTrue("ad dialog", (Boolean) field(g, "koukokuDialogFlag"));
            assertTrue("offline path", (Boolean) field(g, "adOfflineDispFlag"));
            h.pump(1000);
            HpLib_Image ad = field(g, "adOfflineImage");
            assertEquals(R.drawable.offline_ad_bg_en, ad.bmpID);
            assertTrue("texture made", ad.texID != 0);
            h.pump(2500);
            h.tap(480, 320);
            h.pump(500);
            assertFalse("ad closed", (Boolean) field(g, "koukokuDialogFlag"));
            rb = (GBaseButton[]) field(g, "resultButton");
            press(h, rb[0]);
            press(h, rb[5]);
            assertTrue("castle menu", h.until(27, 60000));
        } finally {
            h.stop();
        }
    }

    @Test
    public void heroWalksFightsIsDefeatedRevivesOnlyWithPaidPointsThenSummonsAutoBattlesAndEscapes() {
        GameHost h = new GameHost().start();
        try {
            h.run(TO_FIELD + ";wait:2000");
            GMain g = h.game;
            GHajun hero = g.gHajun;
            assertEquals(0, liveEnemies(g));

            // Walking right onto the area's trigger calls its two enemies.
            float x0 = hero.pos[0].x;
            int px = (int) hero.padInitVector.x, py = (int) hero.padInitVector.y;
            h.drag(px, py, px + 100, py, 1500);
            assertTrue("hero walked", hero.pos[0].x > x0 + 100);
            assertEquals(2, liveEnemies(g));

            // Pause (Back) stops the battle; its first button goes on. In this first area the way
            // to the map stays shut.
            h.run("key:back;wait:500");
            assertTrue(hero.getPauseFlag());
            assertFalse(hero.pauseMenuButton[3].isTouchEnable());
            press(h, hero.pauseMenuButton[0]);
            assertFalse(hero.getPauseFlag());

            // Fighting: an enemy falls and leaves karma.
            GKarma karma = field(g, "gKarma");
            for (int i = 0; i < 8 && liveEnemies(g) == 2; i++) goAt(h, 2000);
            assertEquals(1, liveEnemies(g));
            int got = 0;
            for (int k : karma.totalKarmaLength) got += k;
            assertTrue("karma dropped", got > 0);

            // Standing by the last enemy without fighting back ends in game over.
            for (int i = 0; i < 30 && !(Boolean) field(g, "gameOverFlag"); i++) {
                goAt(h, 0);
                h.pump(2000);
            }
            assertTrue("game over", (Boolean) field(g, "gameOverFlag"));
            h.pump(6000);
            GBaseButton revive = field(g, "gameOverButton0");
            GBaseButton ok = field(g, "gameOverButton2");

            // Revive costs 50 Rainbow Karma; without them the game offers to buy some, and the
            // store answers unpaid: the game shows its message and the points stay.
            assertEquals(0, g.getChargesPoint());
            press(h, revive);
            assertEquals(3, ((Number) field(g, "gameOverKind")).intValue());
            press(h, ok);
            assertTrue("shop open", g.gPShop.active);
            assertEquals(h.act.getString(jp.syronor.billing.R.string.kb_not_purchased), h.store("0"));
            assertFalse("shop closed", g.gPShop.active);
            assertEquals(2, h.act.retCoin);
            assertEquals(0, g.getChargesPoint());
            assertEquals(0, ((Number) field(g, "gameOverKind")).intValue());
            assertTrue((Boolean) field(g, "gameOverFlag"));

            // With 50 points the revive goes through and spends them.
            h.act.mBilling.setPoint(50);
            press(h, revive);
            assertEquals(1, ((Number) field(g, "gameOverKind")).intValue());
            press(h, ok);
            h.pump(8000);
            assertFalse("revived", (Boolean) field(g, "gameOverFlag"));
            assertTrue(hero.hitPoint[0] > 0);
            assertEquals(0, g.getChargesPoint());
            assertEquals(25, h.scene());

            // The revived hero wins; from the castle menu the next area is entered.
            for (int i = 0; i < 10 && h.scene() == 25; i++) goAt(h, 2000);
            assertTrue("battle result", h.until(73, 20000));
            h.pump(5000);
            GBaseButton[] rb = field(g, "resultButton");
            press(h, rb[0]);
            press(h, rb[5]);
            assertTrue("castle menu", h.until(27, 60000));
            h.pump(3000);
            menuToArea1(h);

            // Summon: by the area's grave the hero spends magic points on a demon of its grimoire.
            hero = g.gHajun;
            assertTrue(g.gOffer.getOfferState(0));
            int mp = hero.magicPoint[0];
            press(h, hero.summonButton);
            h.pump(1200);
            assertTrue("demon summoned", g.gServa.getServaStateLive(0));
            assertEquals(g.gOffer.grimoireType[0], g.gServa.grimoireType[0]);
            assertTrue(hero.magicPoint[0] < mp);

            // Auto battle: the hero walks the area's route onto its trigger by himself, fights the
            // enemies it calls and wins; the demon goes along.
            float ax = hero.pos[0].x;
            int[] owned = field(g, "saveDataKarma");
            int before = sum(owned, 0);
            press(h, hero.autoButton);
            assertTrue((Boolean) field(hero, "autoFlag"));
            float sx = g.gServa.pos[0].x, moved = 0;
            for (int i = 0; i < 300 && h.scene() != 73; i++) {
                h.pump(100);
                moved = Math.max(moved, Math.abs(g.gServa.pos[0].x - sx));
            }
            assertEquals("auto battle won", 73, h.scene());
            assertTrue("the demon went along", moved > 50);
            assertTrue("hero walked the route", hero.pos[0].x > ax + 100);
            assertEquals(0, liveEnemies(g));
            assertTrue("karma gained", sum(owned, 0) > before);

            // Next plays the area again, still in auto battle.
            h.pump(5000);
            rb = field(g, "resultButton");
            press(h, rb[2]);
            press(h, rb[5]);
            assertTrue("field again", h.until(25, 60000));
            hero = g.gHajun;
            assertTrue((Boolean) field(hero, "autoFlag"));
            h.pump(2000);

            // Escape: pause, its map button, then the dialog's OK lead back to the castle menu
            h.run("key:back;wait:800");
            assertTrue(hero.getPauseFlag());
            press(h, hero.pauseMenuButton[3]);
            assertTrue((Boolean) field(g, "gameEscapeDialogFlag"));
            int seen = h.scenes.size();
            press(h, (GBaseButton) field(g, "gameOverButton2"));
            // Through 29 back to the area's stage select, whose talk shows again (59).
            assertTrue("castle menu", h.until(59, 60000));
            assertEquals(Integer.valueOf(29), h.scenes.get(seen));
            assertTrue(h.scenes.subList(seen, h.scenes.size()).contains(27));
            assertEquals(19, menu(h, "menuSceneKind"));
        } finally {
            h.stop();
        }
    }

    @Test
    public void theTreasureMinimapBecomesTheMinimapShown() {
        GameHost h = new GameHost().start();
        try {
            h.run(TO_FIELD + ";wait:2000");
            GMain g = h.game;
            HpLib_Image old = field(g.gMap, "minimapImage");
            // The sizes and border as the field's load sets them, then the treasure map in gold.
            g.gMap.createMiniMapLoadMapData(g.gSys, 1929379840, -1528440395, 1);
            g.gMap.createTreasureMiniMap(g.gSys, 0xffffd700);
            HpLib_Image img = field(g.gMap, "minimapImage");
            assertNotSame("a new minimap", old, img);
            assertEquals(((Number) field(g.gMap, "minimapWidth")).intValue(), img.width);
            assertEquals(((Number) field(g.gMap, "minimapHeight")).intValue(), img.height);
            assertTrue("texture made", img.texID != 0);
        } finally {
            h.stop();
        }
    }

    @Test
    public void monsterRecordsGiveTheirMagicGrowthAndKeepTheFieldsAfterIt() {
        GameHost h = new GameHost().start();
        try {
            h.run(TO_FIELD);
            // Each record's MP growth (1) follows its HP growth; the last record's late fields
            // still read from their places (levelScale 100, not the unloaded 200).
            assertEquals(1, h.game.gMosList.growMagic[6]);
            assertEquals(100, h.game.gMosList.levelScale[7]);
        } finally {
            h.stop();
        }
    }

    @Test
    public void aSearchRangeAheadOnOneAxisLooksThere() {
        // Radius 10, placed 100 ahead (x 0, y 100) of a body at the origin facing (0, 1).
        GSearchRange range = new GSearchRange(0, 100, 10, new Vector2(0, 0));
        GRect box = new GRect(0, 0, 10, 10);
        assertTrue(GCollisionControl.collisionGRectCircle(new Vector2(0, 100), box, range, new Vector2(0, 1)));
        assertFalse(GCollisionControl.collisionGRectCircle(new Vector2(0, 0), box, range, new Vector2(0, 1)));
    }
}
