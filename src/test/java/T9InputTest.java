/*
 * Drives multi-tap text entry key by key and reads back the text, which ends in the '#' cursor;
 * repeated presses of one key cycle its letters and digit, another key or a long enough pause
 * commits, and star adds '-'.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class T9InputTest {
    static String press(int key, int times) {
        for (int i = 0; i < times; i++)
            assertEquals(0, T9Input.onKey(key, 0));
        return FifaManagerTest.text();
    }

    @Test
    public void multiTapCyclesAndCommits() throws Exception {
        T9Input.start(new byte[0], 0, 0, 0, 16);
        assertEquals("2#", press(Canvas.KEY_NUM2, 4));
        assertEquals("A#", press(Canvas.KEY_NUM2, 1));
        assertEquals("AD#", press(Canvas.KEY_NUM3, 1));
        // Half a second later update keeps the pending letter, so pressing 3 again cycles D to E.
        Thread.sleep(500);
        T9Input.update();
        assertEquals("AE#", press(Canvas.KEY_NUM3, 1));
        // After 1.1 seconds update commits E, so the next 3 starts a new D.
        Thread.sleep(1100);
        T9Input.update();
        assertEquals("AED#", press(Canvas.KEY_NUM3, 1));
        assertEquals("AED-#", press(Canvas.KEY_STAR, 1));
    }

    @Test
    public void starDeleteAndFullField() {
        T9Input.start("AB".getBytes(), 0, 2, 0, 3);
        assertEquals("AB-#", press(Canvas.KEY_STAR, 1));
        assertEquals("AB-#", press(Canvas.KEY_NUM2, 1));
        // These three calls empty "AB-"; on the empty field the same calls return their second
        // argument.
        assertEquals(0, T9Input.onKey(-8, 5));
        assertEquals(0, T9Input.onKey(-7, 1));
        assertEquals(0, T9Input.onKey(-8, 0));
        assertEquals("#", FifaManagerTest.text());
        assertEquals(5, T9Input.onKey(-8, 5));
        assertEquals(1, T9Input.onKey(-7, 1));
        assertEquals("#", FifaManagerTest.text());
    }
}
