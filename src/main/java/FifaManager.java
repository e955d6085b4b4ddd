import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet entry point. The screen is created in the constructor and held statically so other
 * classes can reach it.
 */
public class FifaManager extends MIDlet {
 public static GameScreen gameScreen;
 private static Display currentDisplay;
 //Inicialización de la interfaz del juego y sus componentes
 public FifaManager() {
  System.gc();
  gameScreen = new GameScreen(this);
 }
 //Método iniciar la aplicación
 public void startApp() {
  // The display can only be fetched once the MIDlet is started, so this is done here and not in
  // the constructor.
  currentDisplay = Display.getDisplay(this);
  if (gameScreen != null) {
   currentDisplay.setCurrent(gameScreen);
   gameScreen.show();
  }
  gameScreen.init();
 }
 //Método para pausar la aplicación
 public void pauseApp() {
 }
 //Método para salir de la aplicación
 public final void quit() {
  // Resources are released before notifyDestroyed, because after that call the application manager
  // may end the MIDlet at any time.
  destroyApp(true);
  notifyDestroyed();
 }
 //Método para destruir la aplicación
 protected void destroyApp(boolean unconditional) {
  Engine.release();
  if (gameScreen != null)
   GameScreen.dispose();
  try {
   for(int i=0;i<SoundPlayer.count;i++)
   {
    SoundPlayer.players[i].stop();
    SoundPlayer.players[i].close();
   }
  }
  catch (Exception e) {
   
  }
  // Clearing the reference makes the null check in startApp skip the screen if the MIDlet is
  // started again.
  gameScreen = null;
 }
}// end midlet class

//fin de clase
