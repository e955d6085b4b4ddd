/*
 * Tests sound playback against fake players whose every proxied call is appended to a text log, so
 * each assertion fixes the exact order of calls SoundPlayer makes, including volume levels and how
 * a sound still reported as STARTED blocks a new one.
 */
import static org.junit.Assert.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import org.junit.BeforeClass;
import org.junit.Test;

public class SoundPlayerTest {
    /** A Player with a VolumeControl that logs the calls SoundPlayer makes. */
    static class Fake implements InvocationHandler {
        /**
         * Starts PREFETCHED so a fresh fake counts as idle; start and stop switch the state as a
         * real player would.
         */
        int state = Player.PREFETCHED;
        String log = "";
        Player player = (Player) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { Player.class, VolumeControl.class }, this);

        public Object invoke(Object proxy, Method m, Object[] args) {
            String name = m.getName();
            // Setter calls also log their first argument, so a volume of 30 shows up as
            // "setLevel30".
            log += name + (name.startsWith("set") ? args[0] : "") + " ";
            if (name.equals("start"))
                state = Player.STARTED;
            if (name.equals("stop"))
                state = Player.PREFETCHED;
            if (name.equals("getState"))
                return Integer.valueOf(state);
            if (name.equals("setMediaTime"))
                return Long.valueOf(0);
            // getControl hands back the proxy itself, which also implements VolumeControl.
            return name.equals("setLevel") ? args[0] : name.equals("getControl") ? proxy : null;
        }
    }

    @BeforeClass
    public static void start() {
        FifaManagerTest.start();
    }

    @Test
    public void loadHonoursCount() {
        SoundPlayer.load(new String[] { "snd0", "snd1" }, 2);
        assertEquals(2, SoundPlayer.count);
        assertEquals(2, SoundPlayer.players.length);
        assertNotNull(SoundPlayer.players[1]);
    }

    @Test
    public void playDropsNewSoundsWhileOneIsStarted() {
        Fake a = new Fake(), b = new Fake();
        SoundPlayer.players = new Player[] { a.player, b.player };
        SoundPlayer.count = 2;
        // Index 2 equals count and -1 is negative, and with enabled false even a valid index is
        // dropped; none of the three calls may touch either fake.
        SoundPlayer.play(2);
        SoundPlayer.play(-1);
        SoundPlayer.enabled = false;
        SoundPlayer.play(0);
        SoundPlayer.enabled = true;
        assertEquals("", a.log + b.log);
        String started = "realize prefetch setLoopCount1 getControl setLevel30 start ";
        SoundPlayer.play(0);
        assertEquals(started, a.log);
        // The fake a still reports STARTED, so this request is dropped and b stays untouched.
        SoundPlayer.play(1);
        assertEquals("", b.log);
        a.state = Player.PREFETCHED;
        a.log = "";
        // Once a reports PREFETCHED, play asks its state, stops it, then starts b at level 20.
        SoundPlayer.play(1);
        assertEquals("getState stop ", a.log);
        assertEquals(started.replace("30", "20"), b.log);
        b.log = "";
        SoundPlayer.stop();
        assertEquals("stop setMediaTime0 ", b.log);
    }
}
