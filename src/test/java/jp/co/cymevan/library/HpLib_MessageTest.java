/*
 * Drives HpLib_Message one frame at a time on graphics backed by StandInGL. One test checks that
 * colour markup spanning a line break still types the text after the break, and the other that the
 * back log keeps every line of a long message. Each test gets its own message from newMessage,
 * which wires the system, the graphics and the GL before the message is made on them.
 */
package jp.co.cymevan.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.gl.StandInGL;

@RunWith(RobolectricTestRunner.class)
public class HpLib_MessageTest {
    // Built inside each test: a field of a GL type would make JUnit load it outside the sandbox.
    private static HpLib_Message newMessage() {
        StandInGL gl = new StandInGL();
        HpLib_GSystem gSys = new HpLib_GSystem(RuntimeEnvironment.getApplication(), 30);
        HpLib_Graphics g = new HpLib_Graphics();
        // The image list is set up and the GL is handed to the system before the graphics take
        // both, and init sizes the graphics before HpLib_Message is built on them.
        gSys.initImageList();
        gSys.setGL(gl);
        g.setGL(gl, gSys);
        g.init(960, 640, 960, 640);
        return new HpLib_Message(g, 3, 35, 527, 480, 36) {
            @Override
            public boolean checkCustomScript(boolean isTouch) {
                return true;
            }
        };
    }

    // Types one character a frame until the message ends.
    private static void typeAll(HpLib_Message m) {
        // The 1000-frame cap ends the loop on a message that never finishes, so the assertFalse
        // below fails instead of the test hanging.
        for (int n = 0; n < 1000 && m.isActive; n++) {
            m.messageProc(1, false);
        }
        assertFalse(m.isActive);
    }

    @Test
    public void colourSpanOverALineBreakIsTyped() {
        HpLib_Message m = newMessage();
        m.setMessage("Hajun", "ab%is_2:cd%ref%ie");
        typeAll(m);
        assertEquals("ef", m.dispString[1]);
    }

    @Test
    public void backLogKeepsAMessageOfMoreThanFiftyLines() {
        HpLib_Message m = newMessage();
        m.setBackLog(10);
        StringBuilder text = new StringBuilder();
        // Sixty lines, line0 to line59, each closed by %r, so the message runs past fifty lines
        // and line59 lands at index 59 of the log.
        for (int i = 0; i < 60; i++) {
            text.append("line").append(i).append("%r");
        }
        m.setMessage("Hajun", text.toString());
        typeAll(m);
        String[] log = m.getBackLog(1);
        // 60 lines and the empty one after the last line break.
        assertEquals(61, log.length);
        assertEquals("line59", log[59]);
    }
}
