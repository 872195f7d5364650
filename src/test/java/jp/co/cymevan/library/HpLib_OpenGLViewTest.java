/*
 * Drives a minimal HpLib_OpenGLView subclass under Robolectric. The subclass makes one 40x40 image
 * in gameInit, then each frame clears the screen, draws that image and draws a string. One test
 * checks that the context-only constructor hides the activity's navigation bar. Another sizes and
 * creates the surface, polls until the render thread has drawn three frames, then sets appDestroy
 * and destroys the surface. The last calls exit inside gameInit and checks that destroying the
 * surface still ends the thread and drops the graphics.
 */
package jp.co.cymevan.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.gl.StandInGL;

@RunWith(RobolectricTestRunner.class)
public class HpLib_OpenGLViewTest {

    static class Game extends HpLib_OpenGLView {
        HpLib_Image img;

        Game(HpLib_Activity act) {
            super(act, 30, 960, 640);
        }

        Game(Context context) {
            super(context);
        }

        @Override
        public void gameInit() {
            // The image is made in gameInit, so it already exists when gamePaint first draws it.
            img = gSys.createImage(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void gamePaint() {
            g.setClearColor(0, 0, 0);
            g.clear();
            g.drawImage(img, 0, 0, 0);
            // Text is drawn from its own texture, so each frame binds two textures: the image's,
            // then the text's.
            g.drawString("frame", 10, 10, 0);
        }

        @Override public void gameMath() {}
        @Override public void gameBefore() {}
        @Override public void gameAfter() {}
        @Override public void gameRelease() {}
        @Override public void gameResume() {}
        @Override public void gameSuspend() {}
        @Override public void gameDataDestroy() {}
    }

    @Test
    public void contextOnlyConstructorHidesTheActivitysBars() {
        HpLib_Activity act = Robolectric.buildActivity(HpLib_Activity.class).setup().get();
        // The cast picks the context-only constructor instead of the one taking HpLib_Activity.
        new Game((Context) act);
        assertTrue((act.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }

    @Test
    public void renderThreadLaysOutAndRunsFrames() throws Exception {
        HpLib_Activity act = Robolectric.buildActivity(HpLib_Activity.class).setup().get();
        Game game = new Game(act);
        game.surfaceChanged(game.getHolder(), 0, 1280, 720);
        game.surfaceCreated(game.getHolder());

        // The test polls for up to 20 seconds until graphics exist, their gl is a StandInGL and
        // that GL has counted at least three frames.
        long end = System.currentTimeMillis() + 20000;
        while ((game.getGraphics() == null || !(game.getGraphics().gl instanceof StandInGL)
                || ((StandInGL) game.getGraphics().gl).frames() < 3) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // appDestroy is set before surfaceDestroyed so the render thread treats the destroyed
        // surface as the end of the app.
        game.appDestroy = true;
        game.surfaceDestroyed(game.getHolder());

        HpLib_Graphics g = game.getGraphics();
        StandInGL gl = (StandInGL) g.gl;
        assertTrue(gl.frames() >= 3);
        // Height fits: 720 / 640 gives a scale of 1.125, so 1280 pixels span 1280 / 1.125 ≈ 1137
        // units, and the 960-wide layout is centred at (1137 − 960) / 2 ≈ 88.
        assertEquals(88, g.orgX);
        assertEquals(1137, g.screenWidth);
        // Each frame drew the image, then the text from its own texture.
        assertEquals(2, gl.texturesDrawnLastFrame().size());
        assertEquals(game.img.texID, (int) gl.texturesDrawnLastFrame().get(0));
        // If the check fails, the message shows the text texture's size.
        assertTrue(Arrays.toString(gl.textureSize(gl.texturesDrawnLastFrame().get(1))), gl.textureSize(gl.texturesDrawnLastFrame().get(1))[0] > 0);
    }

    @Test
    public void destroyingTheSurfaceEndsTheThreadWhenExitCameDuringInitialisation() throws Exception {
        HpLib_Activity act = Robolectric.buildActivity(HpLib_Activity.class).setup().get();
        Game game = new Game(act) {
            @Override
            public void gameInit() {
                super.gameInit();
                // exit is called before the frame loop has started.
                exit();
            }
        };
        game.surfaceChanged(game.getHolder(), 0, 1280, 720);
        game.surfaceCreated(game.getHolder());
        game.appDestroy = true;
        // On its own thread, as stopThread swallows the interrupt of a JUnit timeout.
        Thread destroy = new Thread(() -> game.surfaceDestroyed(game.getHolder()));
        destroy.setDaemon(true);
        destroy.start();
        destroy.join(20000);

        // Still alive here would mean join gave up after 20 seconds.
        assertFalse(destroy.isAlive());
        // The thread skipped the loop and released the game before it ended.
        assertNull(game.getGraphics());
    }
}
