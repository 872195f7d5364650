/*
 * Checks the launch path: the launcher starts the game, its logos lead to the title, and the first
 * EULA is accepted.
 */
package syronor.hitpoint.hajun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import host.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {
    @Test
    public void launcherOpensTheGameWhichPassesTheLogosToTheTitle() {
        GameHost host = new GameHost().start();
        try {
            // until returns false if scene 81 is not reached within 60 s, so the message names
            // what failed.
            assertTrue("title reached", host.until(81, 60000));
            assertNotNull("gameInit ran", host.game.gMes);
            // The first title visit asks for the EULA: pick English, wait out the timer, accept; a tap closes the opening movie.
            host.run("wait:1500;tap:630,320;wait:2500;tap:630,558;wait:2000;tap:480,400;until:82,20000");
            // System save entry 4 reads 1 after the EULA is accepted.
            assertEquals(1, host.game.sysSaveData[4]);
        } finally {
            host.stop();
        }
    }
}
