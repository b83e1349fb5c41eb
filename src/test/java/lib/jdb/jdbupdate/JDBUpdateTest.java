/*
 * Tests JDBUpdate, which runs one statement from its SQL or from a file, replaces {$name}
 * placeholders with the added parameters and reports the number of affected rows. Each test gets a
 * new instance, so the events list starts empty. The update helper attaches listeners that record
 * before-update, after-update and error events. The cases cover success, a quoted value, a change
 * of connection, bad SQL, a null connection and SQL from a file.
 */
package lib.jdb.jdbupdate;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import lib.jdb.H2;
import lib.jdb.connection.JDBConnection;
import lib.jdb.jdbupdate.event.UpdateEventAdapter;
import lib.jdb.jdbupdate.event.UpdateEventObject;
import org.junit.Test;

public class JDBUpdateTest {

    private final List<String> events = new ArrayList<String>();

    /**
     * Message display is turned off, so failures show only through the return value,
     * getErrorMessage and the error event. The connection may be null.
     */
    private JDBUpdate update(JDBConnection connection) {
        JDBUpdate update = new JDBUpdate();
        update.setShowMessageOnError(false);
        update.setJDBConnection(connection);
        update.addUpdateEventListener(new UpdateEventAdapter() {
            public void beforeUpdate(UpdateEventObject e) { events.add("beforeUpdate"); }
            public void afterUpdate(UpdateEventObject e) { events.add("afterUpdate"); }
        });
        update.addErrorEventListener(e -> events.add("error " + e.getEventSource()));
        return update;
    }

    @Test
    public void execUpdatePutsTheParametersIn() throws Exception {
        JDBConnection connection = H2.connect("CREATE TABLE produto (id INT, preco INT)",
                "INSERT INTO produto VALUES (1, 10), (2, 20), (3, 30)");
        JDBUpdate update = update(connection);
        // The newline inside the statement does not stop the placeholders from being replaced.
        update.setSQL("UPDATE produto\nSET preco = {$preco} WHERE id > {$id}");
        update.getParameters().addParameter("preco", "99");
        update.getParameters().addParameter("id", "1");

        assertTrue(update.execUpdate());

        // Only ids 2 and 3 match id > 1, so two rows change and their prices sum to 99 + 99 = 198.
        assertEquals(2, update.getQuantityAffectedRows());
        assertEquals("198", H2.value(connection, "SELECT SUM(preco) FROM produto WHERE id > 1"));
        assertEquals(List.of("beforeUpdate", "afterUpdate"), events);
    }

    @Test
    public void aQuotedParameterIsAValueAndANewConnectionIsUsed() throws Exception {
        JDBConnection first = H2.connect("CREATE TABLE produto (id INT, nome VARCHAR(20))");
        JDBConnection second = H2.connect("CREATE TABLE produto (id INT, nome VARCHAR(20))");
        JDBUpdate update = update(first);
        update.setSQL("INSERT INTO produto VALUES ({$id}, '{$nome}')");
        update.getParameters().addParameter("id", "1");
        // The apostrophe is stored as it is, so the quoted placeholder acts as one string value.
        // After switching, the same insert runs on the second database, so each database ends with
        // one row.
        update.getParameters().addParameter("nome", "Pão d'água");

        assertTrue(update.execUpdate());
        update.setJDBConnection(second);
        assertTrue(update.execUpdate());

        assertEquals("Pão d'água", H2.value(first, "SELECT nome FROM produto WHERE id = 1"));
        assertEquals("1", H2.value(second, "SELECT COUNT(*) FROM produto"));
    }

    @Test
    public void badSQLReturnsFalseAndCallsOnError() throws Exception {
        JDBUpdate update = update(H2.connect());
        update.setSQL("UPDATE nao_existe SET a = 1");

        // On bad SQL the before event fires but the after event does not. The error event's source
        // is JDBUpdate.EXEC_UPDATE, the message names the table in H2's upper case, and the
        // affected count stays 0.
        assertFalse(update.execUpdate());

        assertTrue(update.getErrorMessage().contains("NAO_EXISTE"));
        assertEquals(0, update.getQuantityAffectedRows());
        assertEquals(List.of("beforeUpdate", "error " + JDBUpdate.EXEC_UPDATE), events);
    }

    @Test
    public void withoutConnectionReturnsFalse() {
        // With a null connection execUpdate returns false and sets an error message instead of
        // throwing.
        JDBUpdate update = update(null);
        update.setSQL("DELETE FROM produto");

        assertFalse(update.execUpdate());
        assertTrue(update.getErrorMessage().contains("JDBConnection não deve ser null"));
    }

    @Test
    public void sqlFromAFile() throws Exception {
        JDBConnection connection = H2.connect("CREATE TABLE produto (id INT, preco INT)");
        File file = File.createTempFile("insere", ".sql");
        file.deleteOnExit();
        // Placeholders in the file are replaced just like those in inline SQL, even across its
        // line break.
        Files.write(file.toPath(), "INSERT INTO produto\nVALUES ({$id}, 5)".getBytes("UTF-8"));
        JDBUpdate update = update(connection);
        update.setUseSQLFile(true);
        update.setSQLFileName(file.getPath());
        update.getParameters().addParameter("id", "7");

        assertTrue(update.execUpdate());

        assertEquals("5", H2.value(connection, "SELECT preco FROM produto WHERE id = 7"));
    }
}
