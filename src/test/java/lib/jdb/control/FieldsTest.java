/*
 * Binds a text field, a text area, a check box and a combo box to the columns of a two-row client
 * table. The tests check that the controls show the current row and follow it when the query
 * moves. Typing or choosing a value starts an edit, Enter saves it and Escape cancels it. Key
 * events are sent through Gui, with focus given first where the control's own input is meant to
 * start the edit.
 */
package lib.jdb.control;

import static lib.jdb.control.Gui.onEdt;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import javax.swing.JFrame;

import lib.jdb.H2;
import lib.jdb.connection.JDBConnection;
import lib.jdb.control.jdbcheckbox.JDBCheckBox;
import lib.jdb.control.jdbcombobox.JDBComboBox;
import lib.jdb.control.jdbcontrolstyle.JDBControlStyle;
import lib.jdb.control.jdbtextarea.JDBTextArea;
import lib.jdb.control.jdbtextfield.JDBTextField;
import lib.jdb.jdbquery.JDBQuery;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FieldsTest {

    private JDBConnection connection;
    private JDBQuery query;
    private JFrame frame;
    private final JDBTextField nome = new JDBTextField(15);
    private final JDBTextArea obs = new JDBTextArea();
    private final JDBCheckBox ativo = new JDBCheckBox("Ativo");
    /**
     * The items are in the order PE, RN, SP, matching the uf values stored in the table.
     */
    private final JDBComboBox uf = new JDBComboBox(new String[] {"PE", "RN", "SP"});
    /**
     * The tests expect YELLOW as the background of a control while the query edits, and BLUE as
     * the text area's text colour then. Only the text field and the text area get this style.
     */
    private final JDBControlStyle style = new JDBControlStyle(Color.BLUE, Color.YELLOW);

    @Before
    public void showForm() throws Exception {
        connection = H2.connect("CREATE TABLE cliente (id INT PRIMARY KEY, nome VARCHAR(20), obs VARCHAR(200),"
                + " ativo BOOLEAN, uf VARCHAR(2))",
                "INSERT INTO cliente VALUES (1, 'Ana', 'primeira', TRUE, 'PE'), (2, 'Bruno', 'segundo', FALSE, 'RN')");
        query = H2.newQuery(connection, "SELECT * FROM cliente ORDER BY id");
        nome.setJDBQuery(query);
        nome.setFieldName("nome");
        nome.setjDBControlStyle(style);
        obs.setJDBQuery(query);
        obs.setFieldName("obs");
        obs.setjDBControlStyle(style);
        ativo.setJDBQuery(query);
        ativo.setFieldName("ativo");
        uf.setJDBQuery(query);
        uf.setFieldName("uf");
        frame = Gui.show(nome, obs, ativo, uf);
        onEdt(() -> query.execQuery());
    }

    @After
    public void close() throws Exception {
        onEdt(() -> frame.dispose());
    }

    @Test
    public void controlsShowTheCurrentRowAndFollowScrolling() throws Exception {
        assertEquals("Ana", nome.getText());
        assertEquals("primeira", obs.getJTextArea().getText());
        assertTrue(ativo.isSelected());
        assertEquals("PE", uf.getSelectedItem());

        // Moving to the second row is expected to update all four controls without any further
        // call.
        onEdt(() -> query.next());

        assertEquals("Bruno", nome.getText());
        assertEquals("segundo", obs.getJTextArea().getText());
        assertFalse(ativo.isSelected());
        assertEquals("RN", uf.getSelectedItem());
    }

    @Test
    public void typingInTheTextFieldEditsAndEnterSaves() throws Exception {
        // The background is saved before typing so the test can check that it comes back once the
        // edit is saved.
        Color background = nome.getBackground();
        Gui.focus(nome);
        // Caret 3 is the end of the three-letter name, so typing "na" appends and the expected
        // value is "Anana".
        onEdt(() -> nome.setCaretPosition(3));
        Gui.type(nome, "na");

        assertTrue(query.isEditing());
        assertEquals(Color.YELLOW, nome.getBackground());
        // Only the text field was typed in, but the styled text area is expected to show the edit
        // colour as well, since the query itself is editing.
        assertEquals(Color.BLUE, obs.getJTextArea().getForeground());
        // Enter in the text field is expected to save the row and end the edit.
        Gui.press(nome, KeyEvent.VK_ENTER);

        assertFalse(query.isEditing());
        assertEquals("Anana", H2.value(connection, "SELECT nome FROM cliente WHERE id = 1"));
        assertEquals("Anana", nome.getText());
        assertEquals(background, nome.getBackground());
    }

    @Test
    public void escapeInTheTextAreaCancelsTheEdit() throws Exception {
        Color background = obs.getJTextArea().getBackground();
        Gui.focus(obs.getJTextArea());
        Gui.type(obs.getJTextArea(), "x");
        assertTrue(query.isEditing());
        assertEquals(Color.YELLOW, obs.getJTextArea().getBackground());

        // Escape is expected to cancel. The text area shows "primeira" again, its background is
        // restored and the database keeps the old value.
        Gui.press(obs.getJTextArea(), KeyEvent.VK_ESCAPE);

        assertFalse(query.isEditing());
        assertEquals("primeira", obs.getJTextArea().getText());
        assertEquals(background, obs.getJTextArea().getBackground());
        assertEquals("primeira", H2.value(connection, "SELECT obs FROM cliente WHERE id = 1"));
    }

    @Test
    public void textAreaTypingIsSaved() throws Exception {
        Gui.focus(obs.getJTextArea());
        // Caret 8 is the end of "primeira", so " linha" is appended, giving "primeira linha".
        onEdt(() -> obs.getJTextArea().setCaretPosition(8));
        Gui.type(obs.getJTextArea(), " linha");
        onEdt(() -> query.save());

        assertEquals("primeira linha", H2.value(connection, "SELECT obs FROM cliente WHERE id = 1"));
    }

    @Test
    public void checkBoxClickDuringEditSetsTheField() throws Exception {
        // The edit is started first, so the click only changes the field. Row 1's ativo is TRUE,
        // so the click unselects the box and FALSE is saved.
        onEdt(() -> query.edit());
        onEdt(() -> ativo.doClick());
        assertFalse(ativo.isSelected());
        onEdt(() -> query.save());

        assertEquals("FALSE", H2.value(connection, "SELECT ativo FROM cliente WHERE id = 1"));
    }

    @Test
    public void checkBoxClickWhenFocusedStartsTheEdit() throws Exception {
        // With focus on the box, the click is expected to start the edit by itself and set the new
        // value to the string "false".
        Gui.focus(ativo);
        onEdt(() -> ativo.doClick());

        assertTrue(query.isEditing());
        assertEquals("false", query.getNewCurrentFieldValue("ativo"));
    }

    @Test
    public void comboBoxChoiceDuringInsertIsWritten() throws Exception {
        // A new row is expected to leave the combo with nothing selected (-1). The id is set
        // because it is the primary key and the insert would need it.
        onEdt(() -> query.insert());
        assertEquals(-1, uf.getSelectedIndex());
        query.setNewCurrentFieldValue("id", "3");
        onEdt(() -> uf.setSelectedItem("SP"));
        onEdt(() -> query.save());

        assertEquals("SP", H2.value(connection, "SELECT uf FROM cliente WHERE id = 3"));
    }

    @Test
    public void comboBoxChoiceWhenFocusedStartsTheEdit() throws Exception {
        // With focus, choosing "SP" is expected to start an edit. Escape on the combo then cancels
        // it and the selection returns to row 1's "PE".
        Gui.focus(uf);
        onEdt(() -> uf.setSelectedItem("SP"));
        assertTrue(query.isEditing());
        Gui.press(uf, KeyEvent.VK_ESCAPE);

        assertFalse(query.isEditing());
        assertEquals("PE", uf.getSelectedItem());
    }
}
