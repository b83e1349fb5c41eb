/*
 * Helpers that show components in a real window and act on them as a user would. Each action runs
 * through onEdt, which blocks until the Swing event thread has run it and rethrows any checked
 * exception it threw. Waits are done by polling with waitFor, with a 10 s limit. answerNextDialog
 * runs on its own thread, because the code that opens a modal JOptionPane does not return until
 * the pane is closed.
 */
package lib.jdb.control;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Janela real dos testes dos controles, e ações do usuário feitas na thread de eventos. */
public final class Gui {

    /**
     * Unlike Runnable, this lets the lambdas passed to onEdt throw checked exceptions such as
     * SQLException.
     */
    public interface Action {
        void run() throws Exception;
    }

    private Gui() {
    }

    /**
     * The lambda cannot assign a local variable, so the caught exception is kept in a one-element
     * array and thrown again on the calling thread. Throwables that are not Exceptions, such as a
     * failed assertion, reach invokeAndWait, which reports them as an InvocationTargetException.
     * invokeAndWait throws an Error if called from the event thread itself, so onEdt must be
     * called from outside it.
     */
    public static void onEdt(Action action) throws Exception {
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                action.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /** Pinta o componente numa imagem do seu tamanho, na thread de eventos, como a tela o pinta. */
    public static BufferedImage paint(Component component) throws Exception {
        // The image takes the component's current size. A width or height of zero makes the
        // BufferedImage constructor throw, so the component must already be laid out, as show does
        // through pack.
        BufferedImage shot = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
        onEdt(() -> component.paint(shot.getGraphics()));
        return shot;
    }

    /** Mostra os componentes numa janela e espera que apareçam. */
    public static JFrame show(Component... components) throws Exception {
        // Holder array, because the frame is created inside the lambda but returned from outside
        // it.
        JFrame[] frame = new JFrame[1];
        onEdt(() -> {
            frame[0] = new JFrame("teste");
            frame[0].setLayout(new FlowLayout());
            for (Component component : components) {
                frame[0].add(component);
            }
            frame[0].pack();
            frame[0].setVisible(true);
        });
        // setVisible can return before the window is on screen. Polling isShowing from the calling
        // thread waits until it really is.
        waitFor(() -> frame[0].isShowing());
        return frame[0];
    }

    /** Dá o foco ao componente, como o clique do usuário. */
    public static void focus(Component component) throws Exception {
        onEdt(() -> {
            // The window is brought to the front first because a focus request in an inactive
            // window may not be granted. The call then waits until the focus manager reports this
            // component as the owner.
            SwingUtilities.getWindowAncestor(component).toFront();
            component.requestFocus();
        });
        waitFor(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == component);
    }

    /** Digita o texto no componente, uma tecla de cada vez. */
    public static void type(Component component, String text) throws Exception {
        // Each character gets its own onEdt call, so the control has handled one key's events
        // before the next key is sent.
        for (char c : text.toCharArray()) {
            onEdt(() -> {
                long now = System.currentTimeMillis();
                component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_PRESSED, now, 0, KeyEvent.getExtendedKeyCodeForChar(c), c));
                // KEY_TYPED events must carry VK_UNDEFINED as key code, or the KeyEvent
                // constructor throws, so only this event leaves out the extended key code.
                component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_TYPED, now, 0, KeyEvent.VK_UNDEFINED, c));
                component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_RELEASED, now, 0, KeyEvent.getExtendedKeyCodeForChar(c), c));
            });
        }
    }

    /** Pressiona uma tecla sem caractere (ENTER, ESC, F2...). */
    public static void press(Component component, int keyCode) throws Exception {
        onEdt(() -> {
            long now = System.currentTimeMillis();
            // Keys without a character get no KEY_TYPED event, and CHAR_UNDEFINED stands in the
            // char slot.
            component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_PRESSED, now, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
            component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_RELEASED, now, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
        });
    }

    /** Responde, noutra thread, ao próximo JOptionPane que abrir. */
    public static void answerNextDialog(int option) {
        // The thread polls every window for a showing JDialog whose content pane holds a
        // JOptionPane first. It sets the chosen value on the event thread, as the pane's own
        // buttons do, and stops after that first dialog. If none appears in 10 s, the failure is
        // thrown on this thread as a RuntimeException and does not fail the test directly.
        new Thread(() -> {
            try {
                waitFor(() -> {
                    for (Window window : Window.getWindows()) {
                        if (window instanceof JDialog && window.isShowing()
                                && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                            JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                            SwingUtilities.invokeLater(() -> pane.setValue(option));
                            return true;
                        }
                    }
                    return false;
                });
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    public static void waitFor(Condition condition) throws Exception {
        // The condition is checked every 20 ms on the calling thread. The deadline is tested only
        // after a failed check, so a condition that holds at once never waits.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("a condição não ocorreu em 10 s");
            }
            Thread.sleep(20);
        }
    }
}
