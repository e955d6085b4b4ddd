import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.Test;

public class FifaManagerTest {
    /** Starts the MIDlet in MicroEmulator, once per JVM, as the emulator itself does. */
    static void start() {
        // The GameScreen constructor sets midlet, so a non-null value means the MIDlet already
        // runs.
        if (GameScreen.midlet == null)
            org.microemu.app.Headless.main(new String[] { "--usesystemclassloader", "--logCallLocation", "false", "FifaManager" });
    }

    static String text() {
        byte[] out = new byte[43];
        return new String(out, 0, T9Input.getText(out, 0, true));
    }

    @Test
    public void startsTakesKeysAndQuits() throws Exception {
        start();
        GameScreen screen = FifaManager.gameScreen;
        assertSame(screen, Display.getDisplay(GameScreen.midlet).getCurrent());
        // The title is no plain resource: it comes from the catalog.
        assertNull(FifaManager.class.getResourceAsStream("/title.png"));
        assertEquals(176, AssetLoader.loadImage("/title.png").getWidth());
        assertEquals(5, SoundPlayer.count);
        for (int i = 0; i < 5; i++)
            assertNotNull(SoundPlayer.players[i]);
        screen.keyPressed(Canvas.KEY_NUM2);
        screen.keyPressed(Canvas.KEY_NUM2);
        // Two taps on 2 give B; a different key commits it and starts D.
        screen.keyPressed(Canvas.KEY_NUM3);
        assertEquals("BD#", text());
        // One press of the right soft key empties the whole field.
        screen.keyPressed(-7);
        assertEquals("#", text());
        // A resume runs init again and still leaves one loop.
        screen.init();
        assertEquals(1, engineThreads());
        screen.keyPressed(-6);
        assertNull(FifaManager.gameScreen);
        assertEquals(0, engineThreads());
    }

    static int engineThreads() {
        int n = 0;
        // Counts by the name Engine.start gives, and getAllStackTraces lists only live threads, so
        // a joined loop no longer counts.
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getName().equals("Engine"))
                n++;
        return n;
    }
}
