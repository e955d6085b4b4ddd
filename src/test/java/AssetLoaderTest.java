/*
 * Checks that assets are found both as plain resources and inside catalogs, that unknown names
 * give -1 or null, and that init leaves no catalog open; both tests need the emulated MIDlet
 * started first.
 */
import static org.junit.Assert.*;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/** The test's own /flen.txt lists data.cat, /plain.txt and test.cat (/one.txt, /two.txt, /three.png). */
public class AssetLoaderTest {
    @BeforeClass
    public static void start() {
        FifaManagerTest.start();
    }

    @Test
    public void findsPlainFilesAndCatalogEntries() {
        assertEquals(5, AssetLoader.sizeOf("/plain.txt"));
        assertEquals(7, AssetLoader.sizeOf("/two.txt"));
        assertEquals("second!", new String(AssetLoader.loadBytes("/two.txt")));
        assertEquals(3, AssetLoader.loadImage("/three.png").getHeight());
        assertEquals(-1, AssetLoader.sizeOf("/none.txt"));
        assertNull(AssetLoader.loadBytes("/none.txt"));
        assertNull(AssetLoader.loadImage("/none.png"));
    }

    @Test
    public void closesEachCatalogItReads() throws Exception {
        AssetLoader.init(GameScreen.midlet);
        // Lists the process's open descriptors through the Linux /proc interface; any link
        // resolving to a .cat path means a catalog stream stayed open after init.
        for (File fd : new File("/proc/self/fd").listFiles())
            assertFalse(fd.getCanonicalPath().endsWith(".cat"));
    }
}
