import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

final class DeviceUtil 
{
    private static MIDlet midlet;
    static long seed;
    public static boolean vibrationEnabled;
  //Inicialización al controlador de vibración
    public DeviceUtil(MIDlet m) 
      {
          midlet = m;
      }
  //Método para hacer vibrar el celular si la vibración está habilitada
    public static void vibrate() 
      {
          if (!vibrationEnabled)
              return;
          try {
              Display.getDisplay(midlet).vibrate(500);
          } catch (Exception e) { }
      }
  //Método para obtener un número pseudoaleatorio
    public static int nextRandom() 
      {
          // Linear congruential step on a 64-bit seed. Shifting out the low 16 bits drops the
          // least random bits.
          seed = seed * 1103515245 + 12345;
          return (int) (seed >> 16);
      }
  //Método para copiar un fragmento en los datos de la imagen y crearla
    public static Image loadFrame(byte[] data, byte[] format, int length, int frame) 
      {
          // Format layout: bytes 0-1 are the destination offset in data, bytes 4-5 are the frame
          // length, and frames start at byte 8.
          final int frameLength = format[4] & 0xFF | (format[5] & 0xFF) << 8;
          // For a frame length of 100, frame 2 is copied from format offset 208.
          System.arraycopy(format,
          8 + frameLength *frame,
          data,
          format[0] & 0xFF | (format[1] & 0xFF) << 8,
          frameLength);
          return Image.createImage(data, 0, length);
      }
}
