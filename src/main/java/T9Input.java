/*
 * Implements multi-tap text entry on the numeric keypad. start copies the initial bytes into a
 * char buffer, onKey cycles a digit key through its letter group, update commits the pending
 * letter after one second with no new key, and getText writes the text into a byte array. All
 * state is static, so only one field can be edited at a time, and onKey passes keys through until
 * start sets active.
 */
import javax.microedition.lcdui.Canvas;

final class T9Input {
    /**
     * start writes count chars plus two zero terminators, so count may be at most 41.
     */
    private static char[] buffer = new char[43];
    private static int keyIndex;
    private static int charIndex;
    private static int lastKey;
    private static long lastKeyTime;
    private static int length;
    private static int maxLength;
    private static boolean active;
    /**
     * Each group's index equals its digit, and '$' marks where the cycle wraps back to the first
     * char.
     */
    private static String[] keys = { " 0$", ".@_-1$", "ABC2$", "DEF3$", "GHI4$", "JKL5$", "MNO6$", "PQRS7$", "TUV8$", "WXYZ9$" };
  //Método para inicializar un buffer de texto para la creación de un elemento
    public static void start(byte[] text, int offset, int count, int x, int w) 
    {
        int ibuffer = 0, itext = 0;
        for (; itext < count; ibuffer++, itext++)
            buffer[ibuffer] = (char) text[itext];
        buffer[ibuffer] = 0;
        buffer[ibuffer + 1] = 0;
        length = ibuffer;
        keyIndex = -1;
        charIndex = 0;
        lastKey = -1;
        maxLength = w;
        active = true;
    }
  //Método para actualizar el buffer del objeto capturado
    public static boolean update()
    {
        final long keyTime = System.currentTimeMillis() - lastKeyTime;
        // A keyIndex of zero or more means a letter is shown at buffer[length] but not yet counted
        // in length.
        if (active && keyIndex >= 0 && keyTime > 1000) 
            put(keys[keyIndex].charAt(charIndex), true);
        return active;
    }
  //Método para copiar el texto actual al arreglo de salida
    public static int getText(byte[] out, int offset, boolean drawCursor) 
    {
        int iout = length;
        for (int i = 0; i < length; i++)
            out[i] = (byte) buffer[i];
        if (keyIndex >= 0) 
        {
            // Example: committed "AB" with key 2 pressed twice gives the pending 'B', so with the
            // cursor the output is "ABB#" and 4 is returned.
            out[iout++] = (byte) keys[keyIndex].charAt(charIndex);
            if (drawCursor)
                out[iout++] = '#';
        } else if (drawCursor) 
            out[iout++] = '#';
        out[iout] = 0;
        return iout;
    }
  //Método para escribir desde el teclado numérico
    public static int onKey(int key, int keyState) 
    {
        if (active == false)
            return keyState;
        if (key >= Canvas.KEY_NUM0 && key <= Canvas.KEY_NUM9) 
        {
            lastKeyTime = System.currentTimeMillis();
            // Once the buffer is full, digit keys are consumed and do nothing.
            if (length >= maxLength)
                return 0;
            if (lastKey != key) {
                if (keyIndex >= 0)
                    put(keys[keyIndex].charAt(charIndex), true);
                keyIndex = key - Canvas.KEY_NUM0;
                charIndex = 0;
            } else {
                // Four presses of key 2 give A, B, C, 2, and a fifth press hits '$' and wraps back
                // to A.
                charIndex++;
                if (keys[keyIndex].charAt(charIndex) == '$')
                    charIndex = 0;
            }
            put(keys[keyIndex].charAt(charIndex), false);
            lastKey = key;
            keyState = 0;
        } else {
            if (key == Canvas.KEY_STAR) {
                // A pending letter is committed before the dash.
                if (keyIndex >= 0)
                    put(keys[keyIndex].charAt(charIndex), true);
                put('-', true);
                keyState = 0;
            }
            // keyState 1 or key -8 removes the last committed char and drops any pending letter.
            if ((keyState == 1 || key == -8) && length > 0) {
                buffer[length] = 0;
                length--;
                lastKey = -1;
                keyIndex = -1;
                charIndex = 0;
                keyState = 0;
            }
        }
        return keyState;
    }
  //Método para añadir un caracter directo
    private static void put(char c, boolean advance) 
    {
        // Characters are dropped once length reaches maxLength, including the dash from the star
        // key.
        if (length >= maxLength)
            return;
        buffer[length] = c;
        if (advance)
        {
            length++;
            keyIndex = -1;
            charIndex = 0;
            lastKey = -1;
        }
    }
}
