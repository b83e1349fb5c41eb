/*
 * Opens the example form on the event thread and drives it only through its own controls. It reads
 * the first name, moves with the Next button, and inserts a client by typing a name and pressing
 * Save. It then expects the count label to show four clients and the field to show the new name.
 */
package lib.jdb.example;

import static lib.jdb.control.Gui.onEdt;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import javax.swing.JFrame;

import lib.jdb.control.Gui;
import lib.jdb.control.jdbbuttonnew.JDBButtonNew;
import lib.jdb.control.jdbbuttonnext.JDBButtonNext;
import lib.jdb.control.jdbbuttonsave.JDBButtonSave;
import lib.jdb.control.jdblabelcount.JDBLabelCount;
import lib.jdb.control.jdbtextfield.JDBTextField;
import org.junit.Test;

public class ExemploTest {

    /**
     * Depth-first search in component order that returns the first component of the given type, or
     * null if there is none. A nested container that holds a match is searched twice, once to test
     * and once to return. With several matches, the one added first wins.
     */
    private static <T> T find(Container container, Class<T> type) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
            if (component instanceof Container && find((Container) component, type) != null) {
                return find((Container) component, type);
            }
        }
        return null;
    }

    @Test
    public void theFormNavigatesAndInsertsThroughItsButtons() throws Exception {
        // Holder array, because the frame is built inside the onEdt lambda but used after it.
        JFrame[] frame = new JFrame[1];
        onEdt(() -> frame[0] = Exemplo.abrir());
        JDBTextField nome = find(frame[0], JDBTextField.class);
        assertEquals("Ana Lima", nome.getText());
        onEdt(() -> find(frame[0], JDBButtonNext.class).doClick());
        assertEquals("Bruno Costa", nome.getText());

        onEdt(() -> find(frame[0], JDBButtonNew.class).doClick());
        // Only the name is typed before saving, so the form is expected to fill in or not need the
        // other columns. The label reaching 4 means the new row was added to its three rows.
        Gui.focus(nome);
        Gui.type(nome, "Davi");
        onEdt(() -> find(frame[0], JDBButtonSave.class).doClick());

        assertEquals("Clientes: 4", find(frame[0], JDBLabelCount.class).getText());
        assertEquals("Davi", nome.getText());
        onEdt(() -> frame[0].dispose());
    }
}
