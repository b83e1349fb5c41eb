/*
 * Tests JDBUpdateTransaction, which runs a statement with parameters on a connection that the
 * caller may place in a transaction. The calls follow a fixed order: prepareTransaction on the
 * connection, then the execUpdate calls, then commitTransaction or rollbackTransaction. A failing
 * statement throws SQLException to the caller, unlike JDBUpdate, which returns false. The tests
 * cover commit, rollback, parameter values and a change of connection.
 */
package lib.jdb.jdbupdatetransaction;

import static org.junit.Assert.*;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import lib.jdb.H2;
import lib.jdb.connection.JDBConnection;
import lib.jdb.jdbupdate.event.UpdateEventObject;
import lib.jdb.jdbupdatetransaction.event.UpdateEventAdapter;
import org.junit.Test;

public class JDBUpdateTransactionTest {

    private final List<String> events = new ArrayList<String>();

    /**
     * Every call makes a new instance, but all of them share the events list, so events from
     * several updates are recorded in order.
     */
    private JDBUpdateTransaction update(JDBConnection connection, String sql) {
        JDBUpdateTransaction update = new JDBUpdateTransaction();
        update.setShowMessageOnError(false);
        update.setJDBConnection(connection);
        update.setSQL(sql);
        update.addUpdateEventListener(new UpdateEventAdapter() {
            public void beforeUpdate(UpdateEventObject e) { events.add("beforeUpdate"); }
            public void afterUpdate(UpdateEventObject e) { events.add("afterUpdate"); }
        });
        return update;
    }

    @Test
    public void commitKeepsTheStatements() throws Exception {
        JDBConnection connection = H2.connect("CREATE TABLE conta (id INT, saldo INT)",
                "INSERT INTO conta VALUES (1, 100), (2, 0)");

        // Both updates run between prepareTransaction and commitTransaction and move 40 from row 1
        // to row 2: 100 - 40 = 60 and 0 + 40 = 40.
        connection.prepareTransaction();
        assertTrue(update(connection, "UPDATE conta SET saldo = saldo - 40 WHERE id = 1").execUpdate());
        assertTrue(update(connection, "UPDATE conta SET saldo = saldo + 40 WHERE id = 2").execUpdate());
        connection.commitTransaction();

        assertEquals("60", H2.value(connection, "SELECT saldo FROM conta WHERE id = 1"));
        assertEquals("40", H2.value(connection, "SELECT saldo FROM conta WHERE id = 2"));
        assertEquals(List.of("beforeUpdate", "afterUpdate", "beforeUpdate", "afterUpdate"), events);
    }

    @Test
    public void parametersAreValuesAndANewConnectionIsUsed() throws Exception {
        JDBConnection connection = H2.connect("CREATE TABLE conta (id INT, nome VARCHAR(20))",
                "INSERT INTO conta VALUES (1, 'a'), (2, 'b')");
        JDBConnection other = H2.connect("CREATE TABLE conta (id INT, nome VARCHAR(20))",
                "INSERT INTO conta VALUES (1, 'a')");
        // The apostrophe in the value lands inside the quoted placeholder and is stored as it is.
        // Only id 1 changes.
        JDBUpdateTransaction update = update(connection, "UPDATE conta SET nome = '{$nome}' WHERE id = {$id}");
        update.getParameters().addParameter("nome", "D'Ávila");
        update.getParameters().addParameter("id", "1");

        assertTrue(update.execUpdate());
        assertEquals("D'Ávila", H2.value(connection, "SELECT nome FROM conta WHERE id = 1"));
        assertEquals("b", H2.value(connection, "SELECT nome FROM conta WHERE id = 2"));

        // setParameterValue replaces the existing value. After the switch, the new name is written
        // only to the other database.
        update.setJDBConnection(other);
        update.getParameters().setParameterValue("nome", "c");
        assertTrue(update.execUpdate());
        assertEquals("c", H2.value(other, "SELECT nome FROM conta WHERE id = 1"));
        assertEquals("D'Ávila", H2.value(connection, "SELECT nome FROM conta WHERE id = 1"));
    }

    @Test
    public void aBadStatementThrowsAndRollbackLeavesTheTable() throws Exception {
        JDBConnection connection = H2.connect("CREATE TABLE conta (id INT, saldo INT)",
                "INSERT INTO conta VALUES (1, 100)");

        connection.prepareTransaction();
        JDBUpdateTransaction update = update(connection, "UPDATE conta SET saldo = 0 WHERE id = 1");
        assertTrue(update.execUpdate());
        // One row matched id 1.
        assertEquals(1, update.getQuantityAffectedRows());
        try {
            // The unknown column makes execUpdate throw SQLException, so fail() is reached only if
            // it returns. The rollback undoes the earlier update, saldo reads 100 again and the
            // connection is back in auto-commit.
            update(connection, "UPDATE conta SET nao_existe = 1").execUpdate();
            fail();
        } catch (SQLException e) {
            connection.rollbackTransaction();
        }

        assertEquals("100", H2.value(connection, "SELECT saldo FROM conta WHERE id = 1"));
        assertTrue(connection.getConnection().getAutoCommit());
    }
}
