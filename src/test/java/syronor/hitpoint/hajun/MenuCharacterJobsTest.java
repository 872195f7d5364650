/*
 * Drives the game from a cold start into the castle menu with scripted taps and waits, then reads
 * the game's private fields by reflection through field to check what each character job changed.
 * Each test builds its own GameHost, runs a script that begins with TO_MENU_TOP, and stops the
 * host in finally so a failing assertion still tears it down. Where the game would need earlier
 * play, a test writes into the save arrays directly. Save arrays are fetched once and asserted
 * again after later steps, so the checks depend on the game writing into those same arrays in
 * place. kind, string and label are the shared readers for the menu's place, a menu string and a
 * button's linked text.
 */
package syronor.hitpoint.hajun;

import static host.GameHost.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import host.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Castle menu jobs around the characters: status and karma levels, weapons, demons. */
@RunWith(RobolectricTestRunner.class)
public class MenuCharacterJobsTest {
    /**
     * From the start into the castle menu. The opening movie may open before or after the title
     * is set up: the tap after the EULA closes it either way. The last tap closes the first
     * visit's system message.
     */
    private static final String TO_MENU_TOP = "until:81,60000;wait:1500;tap:630,320;wait:2500;tap:630,558;wait:2000;"
            + "tap:480,400;until:82,20000;wait:1000;tap:480,400;until:25,90000;wait:1000;" + GameHost.TO_MENU
            + ";wait:1000;tap:20,620;wait:1000";
    /** Five taps on a plus button of the karma allocation (hero or demon), then the gauge animation. */
    private static final String FIVE_POINTS = "hold:892,%1$d,50;wait:400;hold:892,%1$d,50;wait:400;hold:892,%1$d,50;wait:400;"
            + "hold:892,%1$d,50;wait:400;hold:892,%1$d,50;wait:2000";

    /**
     * Reads menuSceneKind through Number so the field's integer type does not matter; each test
     * compares it with the place it expects after a tap sequence, such as 1 for Statuses or 2 for
     * the karma allocation.
     */
    static int kind(GameHost h) {
        return ((Number) field(h.game, "menuSceneKind")).intValue();
    }

    static String string(GameHost h, int i) {
        // Text of slot i in the menu's GString table; the index meaning changes with the place
        // shown, so slot 0 is "Statuses" on one page and a level on the next.
        return ((GString[]) field(h.game, "menuString"))[i].str;
    }

    static String label(GameHost h, int button) {
        // First linked string of menu button number button, which holds the text drawn on it, such
        // as a demon's name or a strategy line.
        return ((GString[]) field(((GButton[]) field(h.game, "menuButton"))[button], "linkString"))[0].str;
    }

    @Test
    public void statusKarmaLevelUpAndRedoWithRevivalKarma() {
        GameHost h = new GameHost().start();
        try {
            // The tap opens the status page; kind 1 and the heading in string 0 show the tap
            // landed.
            h.run(TO_MENU_TOP + ";tap:82,157;wait:2500");
            assertEquals(1, kind(h));
            assertEquals("Statuses", string(h, 0));
            short[] hajun = field(h.game, "saveDataHajun");
            int[] karma = field(h.game, "saveDataKarma");
            // A level costs 5 x 50 karma; the first area's clear gives about 30, so the test
            // stands in for the battles that would collect the rest.
            karma[0] = 250;
            // Opens the karma allocation for the hero, place kind 2.
            h.run("tap:520,601;wait:2500");
            assertEquals(2, kind(h));
            // The 196 fills every %1$d, so all five holds hit the same plus button; after
            // confirming, the level goes 1 to 2, hajun[1] gets the 5 points and karma drops from
            // 250 to 0 (5 x 50).
            h.run(String.format(FIVE_POINTS, 196) + ";tap:810,594;wait:3000");
            assertEquals(3, kind(h));
            assertEquals(2, hajun[0]);
            assertEquals(5, hajun[1]);
            assertEquals(0, karma[0]);
            // Strings 0 and 6 show the level before and after, matching hajun[0] going from 1 to
            // 2.
            assertEquals("1", string(h, 0));
            assertEquals("2", string(h, 6));
            // Revival Karma comes from the shop's purchase (its own job); the test sets one.
            ((short[]) field(h.game, "saveDataBillingItem"))[3] = 1;
            // OK, Reallocate levels, Confirm: back to level 1, then the level is spent on MAG.
            h.run("tap:810,594;wait:2500;tap:321,598;wait:1500;tap:630,458;wait:1500");
            assertEquals(1, hajun[0]);
            // Row 269 is the next plus button, so the same five points now land in hajun[2] while
            // hajun[1] returns to 0; the extra tap at 630,558 comes after the confirm.
            h.run(String.format(FIVE_POINTS, 269) + ";tap:810,594;wait:1500;tap:630,558;wait:3000");
            assertEquals(3, kind(h));
            assertEquals(2, hajun[0]);
            assertEquals(0, hajun[1]);
            assertEquals(5, hajun[2]);
            // The one Revival Karma is used up by the reallocation, and karma stays 0, so the redo
            // costs the item and no karma.
            assertEquals(0, ((short[]) field(h.game, "saveDataBillingItem"))[3]);
            assertEquals(0, karma[0]);
        } finally {
            // Runs even after a failed assertion, so the next test starts with a fresh host.
            h.stop();
        }
    }

    @Test
    public void statusPageButtonTurnsEachPressOnToTheNextPage() {
        GameHost h = new GameHost().start();
        try {
            h.run(TO_MENU_TOP + ";tap:82,157;wait:2500");
            assertEquals(1, kind(h));
            GList list = null;
            // Keeps the last list that has a Next button; if none has one, list stays null and the
            // next line throws.
            for (GList l : (GList[]) field(h.game, "menuList")) if (l != null && l.scrollButtonNext != null) list = l;
            // Two pages of 480 that wrap: Next, Next goes to the second page and back to the first.
            android.graphics.Rect r = list.scrollButtonNext.touchRect;
            // touchRect holds width and height in right and bottom, so left + right / 2 is the
            // middle; for left 800 and width 60 the tap lands at x 830.
            String next = "tap:" + (r.left + r.right / 2) + "," + (r.top + r.bottom / 2) + ";wait:1500";
            h.run(next);
            // One press scrolls a full page left to -480; the second wraps back to 0 instead of
            // going to -960.
            assertEquals(-480, ((Number) field(list, "scrollX")).intValue());
            h.run(next);
            assertEquals(0, ((Number) field(list, "scrollX")).intValue());
        } finally {
            h.stop();
        }
    }

    @Test
    public void craftAndStrengthenWeaponsThenChangeEquipment() {
        GameHost h = new GameHost().start();
        try {
            // Stops at the top menu without opening Statuses, since crafting starts from its own
            // button.
            h.run(TO_MENU_TOP);
            // Material 1 drops in later battles only; the test gives the materials the recipes need.
            byte[][] materials = (byte[][]) field(h.game, "saveDataMaterial");
            // Crafting Weapon 5 later takes materials[0][1] from 3 to 1 and materials[1][1] from 2
            // to 1, and strengthening takes the last materials[0][1], so these counts are just
            // enough.
            materials[0][0] = 1;
            materials[0][1] = 3;
            materials[1][0] = 1;
            materials[1][1] = 2;
            byte[][] weapons = (byte[][]) field(h.game, "saveDataWeapon");
            // Craft: open the first weapon type, pick Weapon 5, craft, confirm, OK.
            h.run("tap:82,335;wait:2500");
            // Each weapon type lists named weapons only: Weapon 1, 5, 9 and 13 in the first.
            GList[] types = ((GList[]) field(h.game, "menuList"))[2].otherList;
            assertEquals(4, types[0].getListLength());
            for (GList type : types) {
                // Every listed ID maps to a non-empty name in gWeaponList, so unnamed weapons are
                // never offered.
                for (int i = 0; i < type.getListLength(); i++) assertFalse(h.game.gWeaponList.name[type.getListItemID(i)].isEmpty());
            }
            h.run("tap:157,165;wait:1500;tap:307,395;wait:1000;tap:740,543;wait:1000;tap:707,558;wait:1500");
            assertEquals(13, kind(h));
            assertEquals("Equipment crafted!", string(h, 51));
            // Crafting Weapon 5 sets row 6 of saveDataWeapon; the same 6 is what saveDataHajun[6]
            // holds once Weapon 5 is equipped.
            assertEquals(1, weapons[6][0]);
            assertEquals(1, materials[0][1]);
            assertEquals(1, materials[1][1]);
            // Strengthen tab: Weapon 1 from +1 to +2 for half its recipe.
            h.run("tap:480,547;wait:1000;tap:40,203;wait:1500;tap:855,162;wait:1500;tap:661,528;wait:1500;tap:480,545;wait:1500");
            assertEquals(2, weapons[0][1]);
            // Strengthening took the last of materials[0][1], leaving 0.
            assertEquals(0, materials[0][1]);
            // Status, Change equipment, the first slot's weapon list, Weapon 5, Change.
            h.run("tap:65,605;wait:2500;tap:82,157;wait:2500;tap:760,601;wait:2500");
            // Place 4 is Change equipment; the weapon list opens as place 5 and Change returns to
            // 4.
            assertEquals(4, kind(h));
            h.run("tap:247,547;wait:2500;tap:864,247;wait:1500");
            assertEquals(5, kind(h));
            assertEquals("Weapon 5", string(h, 57));
            h.run("tap:480,545;wait:2500");
            assertEquals(4, kind(h));
            assertEquals(6, ((short[]) field(h.game, "saveDataHajun"))[6]);
        } finally {
            h.stop();
        }
    }

    @Test
    public void grimoireLeaderDemonEntryListStatusStrategyAndLevelUp() {
        GameHost h = new GameHost().start();
        try {
            // The story's first choice gains demon 6 (Enemy 1, first grimoire); the tap after the
            // credits closes the ad.
            h.run(TO_MENU_TOP + ";tap:804,593;until:59,10000;wait:1500;tap:480,320;wait:1500;tap:480,260;until:96,5000;"
                    + "until:27,30000;wait:3000;tap:480,320;wait:1000");
            short[] hajun = field(h.game, "saveDataHajun");
            // Row 6 of saveDataGrimoire is demon 6; demon[0] becomes 1 once the story choice adds
            // it.
            short[] demon = ((short[][]) field(h.game, "saveDataGrimoire"))[6];
            assertEquals(1, demon[0]);
            // Grimoire: Leader Setting, the second servant, Confirm.
            h.run("tap:82,246;wait:2500;tap:488,600;wait:1000;tap:305,212;wait:1000;tap:630,600;wait:1000");
            assertEquals(6, kind(h));
            // Picking the second servant as leader stores 1 in hajun[11].
            assertEquals(1, hajun[11]);
            // Summon Register: the first slot, then Enemy 1 from its list.
            h.run("tap:286,600;wait:2500;tap:202,558;wait:1000;tap:190,205;wait:1000");
            assertEquals(9, kind(h));
            // The register's first slot holds demon 6 in hajun[12].
            assertEquals(6, hajun[12]);
            h.run("key:back;wait:2500");
            // After Back, button 5 shows the registered demon's name.
            assertEquals("Enemy 1", label(h, 5));
            h.run("tap:690,600;wait:2500");
            assertEquals(10, kind(h));
            // Place 10 lists two entries once Enemy 1 is registered.
            assertEquals(2, ((GList[]) field(h.game, "menuList"))[0].getListLength());
            // Back to the grimoire, the first slot's status, strategy Defense.
            h.run("key:back;wait:2500;tap:155,212;wait:2500");
            assertEquals(11, kind(h));
            assertEquals("Enemy 1", string(h, 11));
            h.run("tap:660,497;wait:1000;tap:244,257;wait:800;tap:480,557;wait:1000");
            // Choosing Defense stores 1 in demon[2], and the status button's text names the
            // strategy.
            assertEquals(1, demon[2]);
            assertEquals("Strategy name: Defense", label(h, 1));
            // A demon level costs 250 karma here, more than the first battle gives.
            ((int[]) field(h.game, "saveDataKarma"))[0] = 250;
            h.run("tap:560,580;wait:2500");
            assertEquals(7, kind(h));
            // The demon's allocation reuses plus row 196: demon[1] goes to level 2 and demon[3]
            // gets the 5 points.
            h.run(String.format(FIVE_POINTS, 196) + ";tap:810,594;wait:3000");
            assertEquals(8, kind(h));
            assertEquals(2, demon[1]);
            assertEquals(5, demon[3]);
        } finally {
            h.stop();
        }
    }
}
