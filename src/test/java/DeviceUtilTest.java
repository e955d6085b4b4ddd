import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class DeviceUtilTest {
    @BeforeClass
    public static void start() {
        FifaManagerTest.start();
    }

    @Test
    public void loadFramePatchesTheImageData() {
        byte[] png = AssetLoader.loadBytes("/title.png");
        // A copy, so the untouched bytes stay to compare against.
        byte[] data = (byte[]) png.clone();
        // Frame 1 of 8 bytes holds what belongs at offset 0x110; frame 0 and the data hold zeros.
        byte[] format = new byte[8 + 16];
        format[0] = 0x10;
        format[1] = 0x01;
        format[4] = 8;
        System.arraycopy(png, 0x110, format, 16, 8);
        // Zeroed, so only loadFrame can bring these eight bytes back.
        for (int i = 0; i < 8; i++)
            data[0x110 + i] = 0;
        Image image = DeviceUtil.loadFrame(data, format, data.length, 1);
        // The data first: the host waits for ever on the size of a broken image.
        assertArrayEquals(png, data);
        assertEquals(220, image.getHeight());
    }

    @Test
    public void nextRandomIsTheLinearCongruentialStep() {
        DeviceUtil.seed = 1;
        // With seed 1 the first value is fixed, so any change to the step shows here.
        assertEquals(16838, DeviceUtil.nextRandom());
    }
}
