/*
 * Checks a count label and two state labels bound to one two-row query through edit, cancel,
 * insert and save. The count label shows its prefix followed by the number of rows.
 * Refresh-after-insert lets it reach 3 once the new row is saved.
 */
package lib.jdb.control;

import static lib.jdb.control.Gui.onEdt;
import static org.junit.Assert.*;

import javax.swing.JFrame;

import lib.jdb.H2;
import lib.jdb.connection.JDBConnection;
import lib.jdb.control.jdblabelcount.JDBLabelCount;
import lib.jdb.control.jdblabelmonitor.JDBLabelMonitor;
import lib.jdb.control.jdblablemonitor.JDBLableMonitor;
import lib.jdb.jdbquery.JDBQuery;
import org.junit.Test;

@SuppressWarnings("deprecation")
public class LabelsTest {

    @Test
    public void labelsFollowTheCountAndTheState() throws Exception {
        JDBConnection connection = H2.connect("CREATE TABLE item (id INT PRIMARY KEY)",
                "INSERT INTO item VALUES (1), (2)");
        JDBQuery query = H2.newQuery(connection, "SELECT * FROM item ORDER BY id");
        query.setRefreshAfterInsert(true);
        JDBLabelCount count = new JDBLabelCount();
        count.setjDBQuery(query);
        count.setPrefixText("Registros: ");
        JDBLabelMonitor monitor = new JDBLabelMonitor();
        monitor.setjDBQuery(query);
        // Only the inserting text is replaced, so this label is expected to show "Inserindo"
        // during an insert. Its other states, and all states of the second monitor, use the
        // defaults "Enabled", "Editing" and "Inserting".
        monitor.setInsertingLabel("Inserindo");
        JDBLableMonitor lable = new JDBLableMonitor();
        lable.setjDBQuery(query);
        JFrame frame = Gui.show(count, monitor, lable);
        onEdt(() -> query.execQuery());

        assertEquals("Registros: 2", count.getText());
        assertEquals("Enabled", monitor.getText());
        onEdt(() -> query.edit());
        assertEquals("Editing", monitor.getText());
        assertEquals("Editing", lable.getText());
        onEdt(() -> query.cancel());
        assertEquals("Enabled", monitor.getText());
        assertEquals("Enabled", lable.getText());

        onEdt(() -> query.insert());
        assertEquals("Inserindo", monitor.getText());
        assertEquals("Inserting", lable.getText());
        // The id is the primary key, so it must be set before the save can write the row.
        query.setNewCurrentFieldValue("id", "3");
        onEdt(() -> query.save());
        assertEquals("Enabled", monitor.getText());
        assertEquals("Enabled", lable.getText());
        assertEquals("Registros: 3", count.getText());
        onEdt(() -> frame.dispose());
    }
}
