/**
 * The game loop: a thread that ticks the text entry and repaints the screen about ten times a
 * second until release().
 */
final class Engine implements Runnable {
    /**
     * A second start only replaces the screen the running loop uses, so a resume never leaves two
     * loops.
     */
    private static Thread thread;
    private static GameScreen screen;
  //Método para poner en marcha el bucle; si ya corre, no se crea otro
    static void start(GameScreen s) {
        screen = s;
        if (thread == null) {
            thread = new Thread(new Engine(), "Engine");
            thread.start();
        }
    }
  //Bucle del juego
    public void run() {
        // release() or a newer start changes this field, so the loop ends after its current pass.
        while (thread == Thread.currentThread()) {
            // The screen's lock keeps the tick apart from the keys and the painting.
            synchronized (screen) {
                T9Input.update();
            }
            screen.repaint();
            try {
                Thread.sleep(100);
            } catch (Exception e) { }
        }
    }
  //Método para detener el bucle y esperar a que termine
    static void release() {
        Thread t = thread;
        // Cleared before the join, so the loop stops at its next check, within one tick and sleep.
        thread = null;
        try {
            if (t != null)
                t.join();
        } catch (Exception e) { }
    }
}
