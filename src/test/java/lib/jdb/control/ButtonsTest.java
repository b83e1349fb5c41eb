/*
 * Checks the nine data-aware buttons against a three-row H2 table shown in a real window. Each
 * button is clicked on the event thread, and the test then checks the query's row and state and
 * what is stored in the database. Every test starts from the same setup: all buttons share one
 * query and are stateful, and the query runs only after the frame is up. Their enabled flags can
 * then be read together as one nine-character string.
 */
package lib.jdb.control;

import static lib.jdb.control.Gui.onEdt;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import lib.jdb.H2;
import lib.jdb.connection.JDBConnection;
import lib.jdb.control.jdbbuttoncancel.JDBButtonCancel;
import lib.jdb.control.jdbbuttondelete.JDBButtonDelete;
import lib.jdb.control.jdbbuttonfirst.JDBButtonFirst;
import lib.jdb.control.jdbbuttonlast.JDBButtonLast;
import lib.jdb.control.jdbbuttonnew.JDBButtonNew;
import lib.jdb.control.jdbbuttonnext.JDBButtonNext;
import lib.jdb.control.jdbbuttonprevious.JDBButtonPrevious;
import lib.jdb.control.jdbbuttonrefresh.JDBButtonRefresh;
import lib.jdb.control.jdbbuttonsave.JDBButtonSave;
import lib.jdb.jdbquery.JDBQuery;
import lib.jdb.jdbquery.event.SaveManuallyEventAdapter;
import lib.jdb.jdbquery.event.SaveManuallyEventObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ButtonsTest {

    private JDBConnection connection;
    private JDBQuery query;
    private JFrame frame;
    /**
     * JUnit 4 builds a new instance of the class for each test method, so every test gets new
     * buttons bound to that test's query.
     */
    private final JDBButtonFirst first = new JDBButtonFirst();
    private final JDBButtonPrevious previous = new JDBButtonPrevious();
    private final JDBButtonNext next = new JDBButtonNext();
    private final JDBButtonLast last = new JDBButtonLast();
    private final JDBButtonNew novo = new JDBButtonNew();
    private final JDBButtonSave save = new JDBButtonSave();
    private final JDBButtonCancel cancel = new JDBButtonCancel();
    private final JDBButtonDelete delete = new JDBButtonDelete();
    private final JDBButtonRefresh refresh = new JDBButtonRefresh();

    @Before
    public void showButtons() throws Exception {
        connection = H2.connect("CREATE TABLE cor (id INT PRIMARY KEY, nome VARCHAR(20))",
                "INSERT INTO cor VALUES (1, 'azul'), (2, 'verde'), (3, 'vermelho')");
        query = H2.newQuery(connection, "SELECT * FROM cor ORDER BY id");
        // The tests rely on these settings. After an insert is saved, the new row is expected to
        // be current, found again through id. After a delete, the row count is expected to drop.
        query.setRefreshAfterInsert(true);
        query.setRefreshAfterInsertLocateField("id");
        query.setRefreshAfterDelete(true);
        first.setJDBQuery(query);
        previous.setJDBQuery(query);
        next.setJDBQuery(query);
        last.setJDBQuery(query);
        novo.setJDBQuery(query);
        save.setJDBQuery(query);
        cancel.setJDBQuery(query);
        delete.setJDBQuery(query);
        refresh.setJDBQuery(query);
        // Stateful buttons are expected to enable or disable themselves from the query's position
        // and edit state, which enabled() lets the tests read.
        first.setStateful(true);
        previous.setStateful(true);
        next.setStateful(true);
        last.setStateful(true);
        novo.setStateful(true);
        save.setStateful(true);
        cancel.setStateful(true);
        delete.setStateful(true);
        refresh.setStateful(true);
        frame = Gui.show(first, previous, next, last, novo, save, cancel, delete, refresh);
        // The query runs on the event thread after the frame is showing, so the bound buttons
        // receive its events there as they would in an application.
        onEdt(() -> query.execQuery());
    }

    @After
    public void close() throws Exception {
        onEdt(() -> frame.dispose());
    }

    /**
     * Builds one character per button in the order first, previous, next, last, new, save, cancel,
     * delete, refresh, with '1' for enabled. For example, "000001100" means only save and cancel
     * are enabled, and substring(0, 4) covers just the navigation buttons.
     */
    private String enabled() {
        String state = "";
        for (javax.swing.JButton button : new javax.swing.JButton[] {first, previous, next, last, novo, save, cancel, delete, refresh}) {
            state += button.isEnabled() ? "1" : "0";
        }
        return state;
    }

    @Test
    public void navigationButtonsMoveTheQuery() throws Exception {
        // From row 1, next moves to row 2, whose name is "verde". Last then goes to row 3, and
        // previous back to 2.
        onEdt(() -> next.doClick());
        assertEquals("verde", query.getCurrentFieldValue("nome"));
        onEdt(() -> last.doClick());
        assertEquals(3, query.getRow());
        onEdt(() -> previous.doClick());
        assertEquals(2, query.getRow());
        onEdt(() -> first.doClick());
        assertEquals("azul", query.getCurrentFieldValue("nome"));
    }

    @Test
    public void statefulNavigationButtonsFollowTheEnds() throws Exception {
        // On the first row, first and previous are expected off and next and last on. A middle row
        // enables all four, the last row gives "1100", and an edit turns all four off until
        // cancel.
        assertEquals("0011", enabled().substring(0, 4));
        onEdt(() -> next.doClick());
        assertEquals("1111", enabled().substring(0, 4));
        onEdt(() -> last.doClick());
        assertEquals("1100", enabled().substring(0, 4));
        onEdt(() -> query.edit());
        assertEquals("0000", enabled().substring(0, 4));
        onEdt(() -> cancel.doClick());
        assertEquals("1100", enabled().substring(0, 4));
    }

    @Test
    public void newSaveCancelDeleteAndRefreshButtons() throws Exception {
        onEdt(() -> novo.doClick());
        assertTrue(query.isInserting());
        // While inserting, only save and cancel are expected to be enabled.
        assertEquals("000001100", enabled());
        query.setNewCurrentFieldValue("id", "4");
        query.setNewCurrentFieldValue("nome", "preto");
        onEdt(() -> save.doClick());
        assertFalse(query.isInserting());
        assertEquals("preto", H2.value(connection, "SELECT nome FROM cor WHERE id = 4"));
        assertEquals("preto", query.getCurrentFieldValue("nome"));
        // After the save, row 4 is current and last. So next, last, save and cancel are off, and
        // first, previous, new, delete and refresh are on.
        assertEquals("110010011", enabled());

        onEdt(() -> query.edit());
        query.setNewCurrentFieldValue("nome", "cinza");
        assertEquals("000001100", enabled());
        onEdt(() -> cancel.doClick());
        assertFalse(query.isEditing());
        assertEquals("preto", H2.value(connection, "SELECT nome FROM cor WHERE id = 4"));

        // The delete click is expected to open a confirmation JOptionPane. The answering thread
        // must start before the click, because onEdt blocks until the click handler returns and
        // the modal dialog holds it until answered.
        Gui.answerNextDialog(JOptionPane.YES_OPTION);
        onEdt(() -> delete.doClick());
        assertNull(H2.value(connection, "SELECT nome FROM cor WHERE id = 4"));
        assertEquals(3, query.getQueryQuantity());

        // The row is inserted straight into the database, bypassing the query, so only the refresh
        // click can raise the count from 3 to 4.
        H2.exec(connection, "INSERT INTO cor VALUES (5, 'branco')");
        onEdt(() -> refresh.doClick());
        assertEquals(4, query.getQueryQuantity());
    }

    @Test
    public void deleteAnsweredNoKeepsTheRow() throws Exception {
        // Answering NO must leave the table's three rows in place.
        Gui.answerNextDialog(JOptionPane.NO_OPTION);
        onEdt(() -> delete.doClick());
        assertEquals("3", H2.value(connection, "SELECT COUNT(*) FROM cor"));
    }

    @Test
    public void saveManuallyCallsTheListenersInstead() throws Exception {
        // The listener adds to this list on the event thread. It is read only after onEdt has
        // returned from the click.
        List<String> calls = new ArrayList<String>();
        query.setSaveManually(true);
        query.addSaveManuallyEventListener(new SaveManuallyEventAdapter() {
            public void onSaveManually(SaveManuallyEventObject e) {
                calls.add(e.isInserting() + " " + e.isEditing());
            }
        });
        onEdt(() -> query.edit());
        query.setNewCurrentFieldValue("nome", "roxo");
        onEdt(() -> save.doClick());

        assertEquals(List.of("false true"), calls);
        assertTrue(query.isEditing());
        assertEquals("azul", H2.value(connection, "SELECT nome FROM cor WHERE id = 1"));
    }
}
