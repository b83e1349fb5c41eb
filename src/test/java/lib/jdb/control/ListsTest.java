/*
 * Binds list-driven combo boxes to a city table and, for the lookups, to a client table whose
 * cidade_id refers to a city id. The tests check the items and the columns the renderer shows.
 * They also check that a selection moves the list query or writes the key into the client row, and
 * that a lookup field works as a JDBTable cell editor. The setup only creates the tables and the
 * two queries, without running them, and each test builds its own control.
 */
package lib.jdb.control;

import static lib.jdb.control.Gui.onEdt;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import lib.jdb.H2;
import lib.jdb.connection.JDBConnection;
import lib.jdb.control.jdblistcombobox.JDBListComboBox;
import lib.jdb.control.jdblookupcombobox.JDBLookUpComboBox;
import lib.jdb.control.jdblookupfield.JDBLookUpComboBoxField;
import lib.jdb.control.jdbtable.JDBTable;
import lib.jdb.jdbquery.JDBQuery;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ListsTest {

    private JDBConnection connection;
    private JDBQuery clientes;
    private JDBQuery cidades;
    private JFrame frame;

    @Before
    public void createTables() throws Exception {
        connection = H2.connect("CREATE TABLE cidade (id INT PRIMARY KEY, nome VARCHAR(20), uf VARCHAR(2))",
                "INSERT INTO cidade VALUES (10, 'Recife', 'PE'), (20, 'Natal', 'RN'), (30, 'Santos', 'SP')",
                "CREATE TABLE cliente (id INT PRIMARY KEY, nome VARCHAR(20), cidade_id INT)",
                "INSERT INTO cliente VALUES (1, 'Ana', 20), (2, 'Bruno', 30)");
        cidades = H2.newQuery(connection, "SELECT * FROM cidade ORDER BY id");
        clientes = H2.newQuery(connection, "SELECT * FROM cliente ORDER BY id");
    }

    @After
    public void close() throws Exception {
        onEdt(() -> frame.dispose());
    }

    @Test
    public void listComboBoxShowsTheRowsInColumnsAndMovesItsQuery() throws Exception {
        JDBListComboBox combo = new JDBListComboBox();
        combo.setJDBListQuery(cidades);
        combo.setColumnsSize("120");
        // The quoted id column is hidden, so each rendered row shows nome then uf. The first
        // column's width comes from the "120" given to setColumnsSize.
        combo.setInvisibleFields("\"id\"");
        frame = Gui.show(combo);
        Gui.type(combo, "N");
        onEdt(() -> cidades.execQuery());

        // Three cities give four items: index 0 comes before the rows, so row n sits at index n.
        // For example, index 3 is row 3, id 30.
        assertEquals(4, combo.getItemCount());
        assertEquals(1, combo.getSelectedIndex());
        onEdt(() -> { // o renderer é o mesmo que pinta o combo na thread de eventos
            JTable row = (JTable) combo.getRenderer().getListCellRendererComponent(new JList(), combo.getItemAt(2), 2, false, false);
            assertEquals(2, row.getColumnCount());
            assertEquals("Natal", row.getValueAt(0, 0));
            assertEquals(120, row.getColumnModel().getColumn(0).getWidth());
        });

        onEdt(() -> combo.setSelectedIndex(3));
        assertEquals(3, cidades.getRow());
        assertEquals("30", cidades.getCurrentFieldValue("id"));
        onEdt(() -> cidades.first());
        assertEquals(1, combo.getSelectedIndex());

        // With a query that returns no rows, the combo is painted before the check and is expected
        // to have no items at all, not even the leading one.
        cidades.setSQL("SELECT * FROM cidade WHERE id > 30");
        onEdt(() -> cidades.execQuery());
        Gui.paint(combo);
        assertEquals(0, combo.getItemCount());
    }

    @Test
    public void lookUpComboBoxFollowsTheKeyAndWritesIt() throws Exception {
        // A fourth city, id 40, makes two names start with N. Cities 10, 20, 30 and 40 then sit at
        // indexes 1 to 4.
        H2.exec(connection, "INSERT INTO cidade VALUES (40, 'Niterói', 'RJ')");
        JDBLookUpComboBox combo = new JDBLookUpComboBox();
        combo.setJDBListQuery(cidades);
        combo.setJDBListQuery(cidades);
        combo.setJDBQuery(clientes);
        combo.setKeyField("cidade_id");
        combo.setKeyListField("id");
        combo.setInvisibleFields("\"id\"");
        frame = Gui.show(combo);
        Gui.type(combo, "N");
        onEdt(() -> clientes.execQuery());

        // The first client's cidade_id 20 is expected to select index 2, and the second client's
        // 30 selects index 3.
        assertEquals(2, combo.getSelectedIndex());
        onEdt(() -> clientes.next());
        assertEquals(3, combo.getSelectedIndex());

        Gui.focus(combo);
        // With focus, choosing index 1 (city 10) is expected to start an edit with cidade_id "10".
        // Enter then saves it into client 2.
        onEdt(() -> combo.setSelectedIndex(1));
        assertTrue(clientes.isEditing());
        assertEquals("10", clientes.getNewCurrentFieldValue("cidade_id"));
        Gui.press(combo, KeyEvent.VK_ENTER);

        assertEquals("10", H2.value(connection, "SELECT cidade_id FROM cliente WHERE id = 2"));
        Gui.paint(combo);
        // Typing "Ni" is expected to select the fourth city, id 40, at index 4.
        Gui.type(combo, "Ni");
        assertEquals(4, combo.getSelectedIndex());
    }

    @Test
    public void lookUpComboBoxFieldOutsideATableBeforeItsList() throws Exception {
        JDBLookUpComboBoxField field = new JDBLookUpComboBoxField();
        field.setJDBListQuery(cidades);
        field.setJDBQuery(clientes);
        field.setKeyField("cidade_id");
        field.setKeyListField("id");
        frame = Gui.show(field);
        onEdt(() -> clientes.execQuery());
        onEdt(() -> clientes.edit());
        Gui.press(field, KeyEvent.VK_ESCAPE);

        assertFalse(clientes.isEditing());
        // The list query never ran, so the field has no items. Escape is still expected to cancel
        // the client edit.
        assertEquals(0, field.getItemCount());
    }

    @Test
    public void lookUpComboBoxFieldEditsACellOfAJDBTable() throws Exception {
        JDBLookUpComboBoxField field = new JDBLookUpComboBoxField();
        field.setJDBListQuery(cidades);
        field.setJDBQuery(clientes);
        field.setKeyField("cidade_id");
        field.setKeyListField("id");
        onEdt(() -> cidades.execQuery());
        onEdt(() -> clientes.execQuery());
        JDBTable table = new JDBTable();
        // The table is filled once from the query's visible rows and fields, and its column 2
        // (cidade_id) is edited through the lookup field.
        table.setModel(new DefaultTableModel(clientes.getRowsVisible(), clientes.getFieldsVisible()));
        table.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(field));
        frame = Gui.show(table);

        // With both queries run, the field has four items and shows index 2, the city of the first
        // client.
        assertEquals(4, field.getItemCount());
        assertEquals(2, field.getSelectedIndex());

        onEdt(() -> clientes.edit());
        onEdt(() -> table.editCellAt(0, 2));
        // Choosing index 3 (city 30) while the cell edits is expected to save at once, so the
        // query leaves edit and row 1 stores 30.
        onEdt(() -> field.setSelectedIndex(3));
        assertFalse(clientes.isEditing());
        assertEquals("30", H2.value(connection, "SELECT cidade_id FROM cliente WHERE id = 1"));

        onEdt(() -> clientes.edit());
        onEdt(() -> table.editCellAt(0, 2));
        Gui.focus(field);
        // Escape in the focused field is expected to end both the table's cell edit and the
        // query's edit.
        Gui.press(field, KeyEvent.VK_ESCAPE);
        assertFalse(table.isEditing());
        assertFalse(clientes.isEditing());
    }
}
