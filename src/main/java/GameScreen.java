import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The game's canvas. It creates the device, sound and asset parts and hands the keys to the text
 * entry.
 */
final class GameScreen extends Canvas {
    static MIDlet midlet;
    private static Image title;
    private static byte[] text = new byte[43];
  //Inicialización de la pantalla y de los controladores del dispositivo
    public GameScreen(MIDlet m) {
        midlet = m;
        new DeviceUtil(m);
        new SoundPlayer(m);
        setFullScreenMode(true);
    }
  //Método para pintar la pantalla antes de la carga
    public void show() {
        repaint();
        serviceRepaints();
    }
  //Método para cargar el contenido; un segundo startApp solo vuelve a poner en marcha el motor
    public void init() {
        // A null title means nothing is loaded; dispose() resets it, so the next init loads
        // everything again.
        if (title == null) {
            AssetLoader.init(midlet);
            SoundPlayer.load(new String[] { "snd0", "snd1", "snd2", "snd3", "snd4" }, 5);
            DeviceUtil.seed = System.currentTimeMillis();
            title = AssetLoader.loadImage("/title.png");
            // An empty name field of at most 16 characters.
            T9Input.start(text, 0, 0, 8, 16);
        }
        Engine.start(this);
    }
  //Método para pintar el título y el texto escrito
    protected synchronized void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (title != null)
            g.drawImage(title, 0, 0, Graphics.TOP | Graphics.LEFT);
        // The length includes the trailing '#', so even an empty field draws one character.
        int length = T9Input.getText(text, 0, true);
        g.setFont(Font.getDefaultFont());
        g.setColor(0x808080);
        g.drawString(new String(text, 0, length), 8, getHeight() / 2, Graphics.TOP | Graphics.LEFT);
    }
  //Método para recibir las teclas
    protected void keyPressed(int key) {
        // The left soft key quits; the right soft key deletes, as the clear key of text entry.
        if (key == -6) {
            ((FifaManager) midlet).quit();
            return;
        }
        synchronized (this) {
            T9Input.onKey(key, key == -7 ? 1 : 0);
        }
        repaint();
    }
  //Método para liberar lo que retiene la pantalla
    static void dispose() {
        title = null;
    }
}
