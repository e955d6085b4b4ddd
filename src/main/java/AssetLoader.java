import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Finds resources through the index text in /flen.txt. Entries are read either as plain resources
 * or from ".cat" catalogs, which hold many files in one resource.
 */
final class AssetLoader {
    private static String[] names;
    private static int[][] table;
    private static String index = "";
    private static byte[] buf;
   /*Método para inicializar contenido extra (información del
     juego complementaria)*/
    public static void init(MIDlet m) {

        // Six bytes is the largest record read at once: a catalog entry of a 4-byte hash plus a
        // 2-byte size.
        buf = new byte[6];
        try {
            InputStream s = openStream("/flen.txt");
            int ch;
            int len = 0;
            int capacity = 256;
            StringBuffer buffer = new StringBuffer(256);
            while ((ch = s.read()) >= 0) {
                // The buffer grows in steps of 64 characters once 256 have been read. Read errors
                // are ignored and keep whatever text was read so far.
                if (len > capacity) {
                    capacity += 64;
                    buffer.ensureCapacity(capacity);
                }
                buffer.append((char) ch);
                len++;
            }         
            index = buffer.toString();   
            s.close();

        } catch (Exception e) { }     
            System.gc();
            loadTable();       
    }
  //Método para obtener el tamaño en bytes de un recurso
    public static int sizeOf(String s) {
        int i = 0;
        do {
            int next = index.indexOf(' ', i);
            // The name is compared case-insensitively against the text before the first space of
            // each line.
            if (next > 0 && s.regionMatches(true, 0, index, i, next - i)) {
                i = next + 1;
                int newline = index.indexOf('\n', i);
                // The character just before the newline is dropped. For "a.png 1234\r\n" this
                // yields 1234.
                return Integer.parseInt(index.substring(i, newline - 1));
            }
        } while ((i = index.indexOf('\n', i) + 1) > 0);      
            int off = findEntry(s);
            if (off >= 0)
            {
                // Catalog rows are [hash, size] pairs, so the size sits one slot after the matched
                // hash.
                return table[off >> 16][(off & 0xFFFF) + 1];
               
            }
            return -1;
        
    }
  //Método para cargar una imagen al juego y obtener este en un formato de imagen para poder ser utilizada misma
    public static Image loadImage(String id) {
        Image img = null;
        try {
            // Plain resources are tried first. Only if that fails are the bytes taken from a
            // catalog.
            img = Image.createImage(id);
        } catch (Exception e) {
            int size;
            if ((size = sizeOf(id)) > 0) {
                byte[] data = readBytes(id, size);
                if (data != null)
                    img = Image.createImage(data, 0, size);
            }
        }
        return img;
    }
  //Método para leer bytes de información de la imagen
    private static byte[] readBytes(String id, int size) {
        byte[] data = null;
        InputStream stream;
        if ((stream = openStream(id)) != null) {
            data = new byte[size];
            readFully(stream, data, 0, size);
            try {
                stream.close();
            } catch (Exception e) { }
        }
        return data;
    }
  //Método para cargar y obtener la información de la imagen
    public static byte[] loadBytes(String id) {
        byte[] data = null;
        int size;
        if ((size = sizeOf(id)) > 0)
            data = readBytes(id, size);
        return data;
    }
  //Método para leer el contenido de un stream de datos en un máximo valor de "length"
    private static void readFully(InputStream stream, byte[] data, int offset, int length) {
        try {
            while (length > 0) {
                // read may return fewer bytes than asked for, so the loop continues until length
                // is used up or the stream ends.
                int bytesRead = stream.read(data, offset, length);
                if (bytesRead < 0)
                    break;
                offset += bytesRead;
                length -= bytesRead;
            }
        } catch (Exception e) { }
    }
  //Método para obtener información en modo lectura de un stream de datos   
    private static InputStream openStream(String s) {
        InputStream stream = null;
        try {
            stream = GameScreen.midlet.getClass().getResourceAsStream(s);
        } catch (Exception e) { }
        // When a name is not a plain resource, the stream is opened from its catalog, already
        // positioned at the entry.
        if (stream == null)
            stream = skipToEntry(s);
        return stream;
    }
  //Método para cargar una tabla de información
    private static void loadTable() {
        final String idxExtension = ".cat"; 
      //Primera pasada: cuenta los catálogos; segunda pasada: los carga
        for (int step = 0; step < 2; step++)
        {
            int count = 0;
            int i = 0;
            do {
                int next = index.indexOf(' ', i);
              //Entrada de catálogo (.cat)
                if (next > 0 && idxExtension.regionMatches(true, 0, index, next - 4, 4))
                {
                  //Segunda pasada
                    if (step == 1) 
                    {
                        names[count] = index.substring(i, next);
                        try {
                            InputStream stream = openStream(names[count]);
                            readFully(stream, buf, 0, 4);
                          //Identifica el header del archivo
                            if (buf[0] == 68 && buf[1] == 33) 
                            {
                                final int entries = buf[2] & 0xFF | (buf[3] & 0xFF) << 8;
                                table[count] = new int[entries << 1];
                                for (int i2 = 0; i2 < entries; i2++) 
                                {
                                    readFully(stream, buf, 0, 6);
                                    // Each entry is a little-endian 32-bit name hash followed by a
                                    // 16-bit size.
                                    table[count][i2 << 1] = buf[0] & 0xFF | (buf[1] & 0xFF) << 8 | (buf[2] & 0xFF) << 16 | (buf[3] & 0xFF) << 24;
                                    table[count][(i2 << 1) + 1] = buf[4] & 0xFF | (buf[5] & 0xFF) << 8;
                                }
                            }
                            stream.close();
                        } catch (Exception e) { }
                    }
                    count++;
                }
            } while ((i = index.indexOf('\n', i) + 1) > 0);
          //Tras la primera pasada se reservan las tablas
            if (step == 0) 
            {
                // The arrays can only be sized after the first pass has counted the catalogs.
                names = new String[count];
                table = new int[count][];
            }
        }
    }
  //Método para abrir un catálogo y saltar hasta la entrada buscada
    private static InputStream skipToEntry(String id) {
        InputStream s = null;
        int off = findEntry(id);
        if (off >= 0) {
            int entry = off & 0xFFFF;
            off >>= 16;
            try {
                s = openStream(names[off]);
                // The data starts after the 4-byte header and 6 bytes per entry. The table holds
                // two ints per entry, so its length times 3 gives this. For example, 10 entries
                // make a table of length 20, giving 4 + 60 = 64.
                int offset = 4 + table[off].length * 3;
                // The sizes of all earlier entries are added to reach this entry's data.
                for (int i = 0; i < entry; i += 2)
                    offset += table[off][i + 1];
                while (offset > 0) {
                    int skip;
                    // skip may skip fewer bytes than asked for, so the loop repeats until the
                    // offset is reached.
                    if ((skip = (int) s.skip(offset)) < 0)
                        break;
                    offset -= skip;
                }
            } catch (Exception e) { }
        }
        return s;
    }
  //Método para encontrar un fichero
    private static int findEntry(String filename) {
        // Hash start value 5381 with a multiplier of 33. It must match the hashes stored in the
        // catalogs.
        int hash = 5381;
      //Calcula el hash del nombre a partir del segundo carácter
        for (int i = 1; i < filename.length(); i++)
        {
            hash = hash * 33 + filename.charAt(i);
        }
        for (int off = 0; off < table.length; off++)
        {
            for (int i = 0; i < table[off].length; i += 2)
            {
              //Devuelve el catálogo y la posición de la entrada; si no existe, -1
                if (table[off][i] == hash)              
                    return off << 16 | i;
            }
        }
        return -1;
    }
}
