/*
 * Keeps one shared array of prefetched WAV players and plays at most one of them at a time. The
 * constructor must run before load, because load finds the files through the stored MIDlet. The
 * field current holds the index of the last player started, so play can decline to cut off a sound
 * that is still running and stop can rewind it.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;

final class SoundPlayer {
    private static MIDlet midlet;
    static boolean enabled;
    static int count;
    private static int current;
    static Player[] players;

    public SoundPlayer(MIDlet m) {
        midlet = m;
        current = -1;
        count = 0;
        enabled = true;
    }


    /**
     * Loads count WAV files. Entries that fail to load stay null.
     */
    public static void load(String[] filenames, int count) {
        try {
            players = new Player[count];
            for (int i = 0; i < count; i++) {
                try {
                    players[i] = Manager.createPlayer(midlet.getClass().getResourceAsStream("/" + filenames[i] + ".wav"), "audio/x-wav");
                    players[i].prefetch();
                } catch (Exception e) {
                }
            }
            // count is set even if loading failed, so play checks each player for null.
            SoundPlayer.count = count;
        } catch (Exception e) { }
    }
  //Método para reproducir un sonido
    public static void play(int soundId)
    {
        // Negative ids, ids at or past count, and any request while sound is disabled are ignored
        // without error.
        if (soundId < 0 || soundId >= count || !enabled)
            return;
        if (players[soundId] == null)
            return;
        try
        {
            // A new request is dropped while the previous sound is still STARTED; a player that
            // has finished is stopped before the new one begins.
            if (current >= 0) 
            {
                if (players[current].getState() == Player.STARTED)
                    return;
                players[current].stop();
            }
            players[soundId].realize();
            Thread.sleep(1);
            players[soundId].prefetch();
            Thread.sleep(1);
            players[soundId].setLoopCount(1);
            // The last loaded sound plays at volume level 20 and every other sound at 30.
            if (soundId == count - 1)
            {
                ((VolumeControl) players[soundId].getControl("javax.microedition.media.control.VolumeControl")).setLevel(20);
            }
            else
            {
                ((VolumeControl) players[soundId].getControl("javax.microedition.media.control.VolumeControl")).setLevel(30);
            }
            players[soundId].start();
            // Set only after start returns, so an exception leaves the previous index in place.
            current = soundId;
            Thread.sleep(1);
         } catch (Exception e)
           {
           }
    }
  //Método para detener el sonido actual
    public static void stop()
    {
        try {
            if (current >= 0) {
                players[current].stop();
                // Rewinding to zero makes the next play of this sound begin from its start.
                players[current].setMediaTime(0);
            }
            current = -1;
        } catch (Exception e) { }
    }
}
