/*
 * Exercises JDBQuery against a cliente table of three rows that is rebuilt before each test. The
 * tests cover running SQL, reading fields as text and as typed values, navigation, locate,
 * formats, lookups and the insert, edit, save, cancel and delete cycle. listen attaches one
 * listener of each kind, and each listener appends a short tag to the shared events list. Tests
 * compare that list to show which events fired and, where equality is used, in what order. Moves
 * and locates return the new row number, or -1 when the row does not change or nothing matches.
 */
package lib.jdb.jdbquery;

import static org.junit.Assert.*;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.sql.Date;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.jdb.H2;
import lib.jdb.connection.JDBConnection;
import lib.jdb.control.jdblookupfield.JDBLookUpField;
import lib.jdb.jdbquery.event.*;
import org.junit.Before;
import org.junit.Test;

public class JDBQueryTest {

    private JDBConnection connection;
    /**
     * JUnit makes a new instance for every test method, so this list starts empty each time. Moves
     * made before listen is called are not recorded.
     */
    private final List<String> events = new ArrayList<String>();

    @Before
    public void createTable() throws Exception {
        // Row 3 leaves saldo, nascimento, criado and pontos NULL for the null cases. Its accented
        // name is used by the accent tests in locate.
        connection = H2.connect(
                "CREATE TABLE cliente (id INT PRIMARY KEY, nome VARCHAR(40), email VARCHAR(60), ativo BOOLEAN,"
                + " saldo DECIMAL(10,2), nascimento DATE, criado TIMESTAMP, pontos BIGINT)",
                "INSERT INTO cliente VALUES (1, 'Ana', 'ana@x.com', TRUE, 10.50, '1990-01-02', '2020-03-04 05:06:07', 100),"
                + " (2, 'Bruno', 'bruno@x.com', FALSE, 20.00, '1985-12-31', '2021-01-01 00:00:00', 200),"
                + " (3, 'José', 'jose@x.com', TRUE, NULL, NULL, NULL, NULL)");
    }

    /**
     * Used by tests that read rows straight away with no execQuery call of their own. Rows are
     * ordered by id, so row numbers equal ids.
     */
    private JDBQuery query() {
        return H2.query(connection, "SELECT * FROM cliente ORDER BY id");
    }

    /**
     * The property listener keeps only Boolean values, so only flag changes such as inserting=true
     * or editing=false appear in the list.
     */
    private void listen(JDBQuery query) {
        query.addScrollEventListener(new ScrollEventAdapter() {
            public void afterScroll(ScrollEventObject e) {
                events.add("scroll " + e.getOldRow() + ">" + e.getNewRow());
            }
        });
        query.addExecQueryEventListener(new ExecQueryEventAdapter() {
            public void afterExecQuery(ExecQueryEventObject e) {
                events.add("execQuery " + e.isExecuted());
            }
        });
        // getEventSource gives the name of the failing operation, and the tests expect names such
        // as execQuery or save.
        query.addErrorEventListener(e -> events.add("error " + e.getEventSource()));
        query.addInsertEventListener(new InsertEventAdapter() {
            public void beforeInsert(InsertEventObject e) { events.add("beforeInsert"); }
            public void afterInsert(InsertEventObject e) { events.add("afterInsert"); }
        });
        query.addEditEventListener(new EditEventAdapter() {
            public void beforeEdit(EditEventObject e) { events.add("beforeEdit"); }
            public void afterEdit(EditEventObject e) { events.add("afterEdit"); }
        });
        query.addSaveEventListener(new SaveEventAdapter() {
            public void afterSave(SaveEventObject e) { events.add("afterSave " + e.isInserting() + " " + e.isEditing()); }
        });
        query.addCancelEventListener(new CancelEventAdapter() {
            public void afterCancel(CancelEventObject e) { events.add("afterCancel " + e.isInserting() + " " + e.isEditing()); }
        });
        query.addDeleteEventListener(new DeleteEventAdapter() {
            public void afterDelete(DeleteEventObject e) { events.add("afterDelete"); }
        });
        query.addPropertyChangeListener(e -> {
            if (e.getNewValue() instanceof Boolean) {
                events.add(e.getPropertyName() + "=" + e.getNewValue());
            }
        });
    }

    @Test
    public void execQueryReadsFieldsTypesAndRows() {
        JDBQuery query = H2.newQuery(connection, "SELECT id, nome FROM cliente ORDER BY id");
        listen(query);

        // Field names come back in upper case, because H2 upper-cases unquoted identifiers. Type
        // names follow the JDBC type: the INTEGER column id is reported as "int" and the VARCHAR
        // column nome as "String". Field indexes start at 1.
        assertTrue(query.execQuery());
        assertEquals(Arrays.asList("ID", "NOME"), query.getFields());
        assertEquals(Arrays.asList("int", "String"), query.getFieldsTypesNames());
        assertEquals(Integer.valueOf(java.sql.Types.INTEGER), query.getFieldType(1));
        assertEquals(query.getFieldType("nome"), query.getFieldType(query.getFieldIndex("nome")));
        assertEquals(3, query.getQueryQuantity());
        assertEquals("Ana", query.getCurrentFieldValue("nome"));
        // Executing records a scroll from row 1 to row 1 before the execQuery event, so a new
        // result opens on row 1.
        assertEquals(Arrays.asList("scroll 1>1", "execQuery true"), events);
    }

    @Test
    public void visibleFieldsLimitFieldsAndRowsVisible() {
        JDBQuery query = H2.newQuery(connection, "SELECT id, nome, email FROM cliente ORDER BY id");
        // The visible list is a space-separated string of double-quoted names, matched without
        // regard to case: "nome" selects NOME. getRowsVisible keeps only those columns, while
        // getRows still holds all three, including id.
        query.setVisibleFields("\"nome\" \"email\"");
        query.execQuery();

        assertEquals(Arrays.asList("NOME", "EMAIL"), query.getFieldsVisible());
        assertEquals(Arrays.asList("Bruno", "bruno@x.com"), query.getRowsVisible().get(1));
        assertEquals(3, query.getRows().get(1).size());
    }

    @Test
    public void parametersAndSQLFileAreResolved() throws Exception {
        File file = File.createTempFile("cliente", ".sql");
        file.deleteOnExit();
        // The file writes {$ID} in upper case while the parameter is added as "id", and the query
        // still finds row 2. The placeholder inside quotes is replaced as well, and the test
        // expects t to read as VARCHAR and n as NUMERIC.
        Files.write(file.toPath(), "SELECT nome, {$ID} AS n, '{$ID}' AS t FROM cliente\nWHERE id = {$ID}".getBytes("UTF-8"));
        JDBQuery query = new JDBQuery();
        query.setShowMessageOnError(false);
        query.setJDBConnection(connection);
        query.setUseSQLFile(true);
        query.setSQLFileName(file.getPath());
        query.getParameters().addParameter("id", "2");

        assertTrue(query.execQuery());
        assertEquals(1, query.getQueryQuantity());
        assertEquals("Bruno", query.getCurrentFieldValue("nome"));
        assertEquals(Types.NUMERIC, (int) query.getFieldType("n"));
        assertEquals(Types.VARCHAR, (int) query.getFieldType("t"));
    }

    @Test
    public void aQuotedParameterIsAValueAndANewConnectionIsUsed() throws Exception {
        // The stored name contains an apostrophe. The same text is put inside the quoted
        // placeholder and still matches row 3, so the quote is treated as part of the value.
        H2.exec(connection, "UPDATE cliente SET nome = 'D''Ávila' WHERE id = 3");
        JDBQuery query = H2.newQuery(connection, "SELECT id FROM cliente WHERE nome = '{$nome}'");
        query.getParameters().addParameter("nome", "D'Ávila");

        assertTrue(query.execQuery());
        assertEquals("3", query.getCurrentFieldValue("id"));

        // After setJDBConnection the next execQuery runs on the new database and returns id 7
        // instead of 3.
        query.setJDBConnection(H2.connect("CREATE TABLE cliente (id INT, nome VARCHAR(20))",
                "INSERT INTO cliente VALUES (7, 'D''Ávila')"));
        assertTrue(query.execQuery());
        assertEquals("7", query.getCurrentFieldValue("id"));
    }

    @Test
    public void badSQLFailsAndCallsOnError() {
        JDBQuery query = H2.newQuery(connection, "SELECT * FROM nao_existe");
        listen(query);

        // On failure no result set is kept and an error message is set. Only the error event
        // fires, with no scroll or execQuery event.
        assertFalse(query.execQuery());
        assertNull(query.getResultSet());
        assertFalse(query.getErrorMessage().isEmpty());
        assertEquals(Arrays.asList("error execQuery"), events);
    }

    @Test
    public void navigationMovesAndStopsAtTheEnds() {
        JDBQuery query = query();
        listen(query);

        // The query starts on row 1, so first and previous return -1 and record nothing. Each move
        // that changes the row returns the new number and records one scroll event.
        // absolutePosition returns a boolean, not a row number.
        assertEquals(-1, query.first());
        assertEquals(-1, query.previous());
        assertEquals(2, query.next());
        assertEquals("Bruno", query.getCurrentFieldValue("nome"));
        assertEquals(3, query.last());
        assertEquals("José", query.getCurrentFieldValue("nome"));
        assertEquals(-1, query.next());
        assertEquals(-1, query.last());
        assertEquals(2, query.previous());
        assertEquals(1, query.first());
        assertTrue(query.absolutePosition(3));
        assertEquals(3, query.getRow());
        assertEquals("José", query.getCurrentFieldValue("nome"));
        assertEquals(Arrays.asList("scroll 1>2", "scroll 2>3", "scroll 3>2", "scroll 2>1", "scroll 1>3"), events);
    }

    @Test
    public void navigationOnAnEmptyResult() {
        // On an empty result every move and locate returns -1. edit followed by save returns false
        // and leaves neither saving nor editing set.
        JDBQuery query = H2.query(connection, "SELECT * FROM cliente WHERE id > 10");

        assertEquals(0, query.getQueryQuantity());
        assertEquals(-1, query.first());
        assertEquals(-1, query.next());
        assertEquals(-1, query.last());
        assertEquals(-1, query.locate("nome", "Ana", false));

        query.edit();
        assertFalse(query.save());
        assertFalse(query.isSaving());
        assertFalse(query.isEditing());
    }

    @Test
    public void locateIgnoresCaseAndAccents() {
        JDBQuery query = query();

        // locate ignores case. Accents count unless the last argument is true, so "jose" finds
        // José only then. locateStartsWith matches a prefix under the same rules. A failed locate
        // keeps the current row: after the miss on "Z" the row is still 3, and previous goes to 2.
        assertEquals(2, query.locate("nome", "BRUNO", false));
        assertEquals(-1, query.locate("nome", "jose", false));
        assertEquals(3, query.locate("nome", "jose", true));
        assertEquals(1, query.locateStartsWith("email", "AN", false));
        assertEquals(3, query.locateStartsWith("nome", "jo", true));
        assertEquals(-1, query.locateStartsWith("nome", "Z", true));
        assertEquals(3, query.getRow());
        assertEquals(2, query.previous());
    }

    @Test
    public void typedReadsAndFormats() {
        JDBQuery query = query();

        // The typed getters convert the current row's value. getCurrentFieldValue shows dates as
        // dd/MM/yyyy and timestamps as dd/MM/yyyy HH:mm:ss by default, so 1990-01-02 reads
        // "02/01/1990".
        assertEquals(Integer.valueOf(1), query.getCurrentFieldValueAsInteger("id"));
        assertEquals(Long.valueOf(100), query.getCurrentFieldValueAsLong("pontos"));
        assertEquals(Double.valueOf(10.5), query.getCurrentFieldValueAsDouble("saldo"));
        assertEquals(0, new BigDecimal("10.50").compareTo(query.getCurrentFieldValueAsBigDecimal("saldo")));
        assertEquals(Boolean.TRUE, query.getCurrentFieldValueAsBoolean("ativo"));
        assertEquals(Date.valueOf("1990-01-02"), query.getCurrentFieldValueAsSQLDate("nascimento"));
        assertEquals(Timestamp.valueOf("2020-03-04 05:06:07"), query.getCurrentFieldValueAsSQLTimestamp("criado"));
        assertEquals("02/01/1990", query.getCurrentFieldValue("nascimento"));
        assertEquals("04/03/2020 05:06:07", query.getCurrentFieldValue("criado"));

        // On row 3 the NULL columns come back as null from both the text and the typed getters,
        // not as empty strings.
        query.last();
        assertNull(query.getCurrentFieldValue("pontos"));
        assertNull(query.getCurrentFieldValueAsObject("pontos"));
        assertNull(query.getCurrentFieldValue("saldo"));
        assertNull(query.getCurrentFieldValueAsSQLDate("nascimento"));
    }

    @Test
    public void dateDecimalFormatsAndFieldFormatter() {
        JDBQuery query = H2.newQuery(connection, "SELECT id, saldo, nascimento FROM cliente ORDER BY id");
        // These setters change only the text form. Replacing commas makes the check independent of
        // the locale's decimal separator. The id formatter pads 1 to "001", while
        // getCurrentFieldValueAsInteger still returns 1.
        query.setDateFormat("yyyy/MM/dd");
        query.setDecimalFormat("#,##0.000");
        query.setFieldFormatter("id", new DecimalFormat("000"));
        query.execQuery();
        query.next();

        assertEquals("1985/12/31", query.getCurrentFieldValue("nascimento"));
        assertEquals("20.000", query.getCurrentFieldValue("saldo").replace(',', '.'));
        query.first();
        assertEquals("001", query.getCurrentFieldValue("id"));
        assertEquals(Integer.valueOf(1), query.getCurrentFieldValueAsInteger("id"));
    }

    @Test
    public void customFieldsTypesChangeTheFieldType() {
        JDBQuery query = H2.newQuery(connection, "SELECT id, nome FROM cliente ORDER BY id");
        // The string gives one entry per column, in order. With it id is reported as String, and
        // the null entry leaves nome as String.
        query.setCustomFieldsTypes("12 null");
        query.execQuery();

        assertEquals(Arrays.asList("String", "String"), query.getFieldsTypesNames());
    }

    @Test
    public void insertSaveWritesTheRowAndLandsOnIt() throws Exception {
        // Ordered by nome, Beto sorts between Ana and Bruno. After save, the refresh and the
        // locate by id leave 4 rows with the query on row 2.
        JDBQuery query = H2.query(connection, "SELECT * FROM cliente ORDER BY nome");
        query.setRefreshAfterInsert(true);
        query.setRefreshAfterInsertLocateField("id");
        listen(query);

        query.insert();
        assertTrue(query.isInserting());
        query.setNewCurrentFieldValueAsInteger("id", 4);
        query.setNewCurrentFieldValue("nome", "Beto");
        query.setNewCurrentFieldValueAsBoolean("ativo", true);
        query.setNewCurrentFieldValueAsSQLDate("nascimento", Date.valueOf("2000-05-06"));
        assertTrue(query.save());

        assertEquals("Beto", H2.value(connection, "SELECT nome FROM cliente WHERE id = 4"));
        assertEquals("2000-05-06", H2.value(connection, "SELECT nascimento FROM cliente WHERE id = 4"));
        assertEquals(4, query.getQueryQuantity());
        assertEquals(2, query.getRow());
        assertEquals("Beto", query.getCurrentFieldValue("nome"));
        assertFalse(query.isInserting());
        // containsAll checks only that these events fired, not their order.
        assertTrue(events.containsAll(Arrays.asList("inserting=true", "beforeInsert", "afterInsert",
                "afterSave true false", "inserting=false")));
    }

    @Test
    public void fieldsToIgnoreOnInsertAreNotWritten() throws Exception {
        // The column default lets the test show that email was left out of the INSERT. The value
        // set on the new row is dropped and the table default is stored.
        H2.exec(connection, "ALTER TABLE cliente ALTER COLUMN email SET DEFAULT 'padrao'");
        JDBQuery query = query();
        query.setFieldsToIgnoreOnInsert("\"email\"");

        query.insert();
        query.setNewCurrentFieldValueAsInteger("id", 5);
        query.setNewCurrentFieldValue("email", "ignorado");
        assertTrue(query.save());

        assertEquals("padrao", H2.value(connection, "SELECT email FROM cliente WHERE id = 5"));
    }

    @Test
    public void editSaveChangesTheRow() throws Exception {
        JDBQuery query = query();
        query.setRefreshAfterEdit(true);
        query.next();
        listen(query);

        // The query stays on row 2 after the refresh, which shows the saved name.
        query.edit();
        assertTrue(query.isEditing());
        query.setNewCurrentFieldValue("nome", "Bruna");
        query.setNewCurrentFieldValueAsBigDecimal("saldo", new BigDecimal("7.25"));
        assertTrue(query.save());

        assertEquals("Bruna", H2.value(connection, "SELECT nome FROM cliente WHERE id = 2"));
        assertEquals("7.25", H2.value(connection, "SELECT saldo FROM cliente WHERE id = 2"));
        assertEquals("Bruna", query.getCurrentFieldValue("nome"));
        assertEquals(2, query.getRow());
        assertTrue(events.containsAll(Arrays.asList("editing=true", "beforeEdit", "afterEdit",
                "afterSave false true", "editing=false")));
    }

    @Test
    public void cancelWritesNothingAndRestoresTheValues() throws Exception {
        JDBQuery query = query();
        query.next();
        listen(query);

        query.edit();
        query.setNewCurrentFieldValue("nome", "Outro");
        // Cancelling an edit restores the old values. Cancelling an insert returns to the row that
        // was current before insert, row 2. The database checks below show that neither case wrote
        // anything.
        query.cancel();
        assertFalse(query.isEditing());
        assertEquals("Bruno", query.getCurrentFieldValue("nome"));

        query.insert();
        query.setNewCurrentFieldValueAsInteger("id", 9);
        query.cancel();
        assertFalse(query.isInserting());
        assertEquals(2, query.getRow());
        assertEquals("Bruno", query.getCurrentFieldValue("nome"));

        assertEquals("3", H2.value(connection, "SELECT COUNT(*) FROM cliente"));
        assertEquals("Bruno", H2.value(connection, "SELECT nome FROM cliente WHERE id = 2"));
        assertTrue(events.containsAll(Arrays.asList("afterCancel false true", "afterCancel true false")));
    }

    @Test
    public void deleteRemovesTheRow() throws Exception {
        JDBQuery query = query();
        // After Bruno is deleted, the refreshed result has 2 rows and the current row shows Ana.
        query.setRefreshAfterDelete(true);
        query.next();
        listen(query);

        assertTrue(query.delete());

        assertNull(H2.value(connection, "SELECT nome FROM cliente WHERE id = 2"));
        assertEquals(2, query.getQueryQuantity());
        assertEquals("Ana", query.getCurrentFieldValue("nome"));
        assertTrue(events.contains("afterDelete"));
    }

    @Test
    public void saveOfABadValueFailsAndCancels() throws Exception {
        JDBQuery query = H2.newQuery(connection, "SELECT * FROM cliente ORDER BY id");
        query.setLanguage("en");
        query.execQuery();
        listen(query);

        query.insert();
        // "1.5" fails the integer check both by name and by column index 1, which is id. Setting
        // id to 1 then duplicates row 1's key, so save returns false. The failure also ends
        // inserting mode, fires an error event with source save and leaves the count at 3.
        query.setNewCurrentFieldValue("id", "1.5");
        assertFalse(query.checkNewCurrentFieldInteger("id"));
        assertFalse(query.checkNewCurrentFieldInteger(1));
        query.setNewCurrentFieldValueAsInteger("id", 1);
        assertFalse(query.save());

        assertFalse(query.isInserting());
        assertTrue(events.contains("error save"));
        assertEquals("3", H2.value(connection, "SELECT COUNT(*) FROM cliente"));
    }

    @Test
    public void lookUpFieldAddsItsColumn() throws Exception {
        // The expression cidade_id = 3 - id gives row 1 city 2 (Natal) and row 2 city 1 (Recife);
        // row 3 stays NULL. The lookup matches cidade_id against codigo and adds a visible column
        // titled nomeCidade holding the cidade value. For a NULL key the visible cell is an empty
        // string, while getRows keeps null.
        H2.exec(connection, "CREATE TABLE cidade (codigo INT PRIMARY KEY, cidade VARCHAR(40))",
                "INSERT INTO cidade VALUES (1, 'Recife'), (2, 'Natal')",
                "ALTER TABLE cliente ADD COLUMN cidade_id INT",
                "UPDATE cliente SET cidade_id = 3 - id WHERE id < 3");
        JDBQuery cidades = H2.query(connection, "SELECT * FROM cidade");
        JDBLookUpField lookUp = new JDBLookUpField();
        lookUp.setJDBListQuery(cidades);
        lookUp.setKeyField("cidade_id");
        lookUp.setKeyListField("codigo");
        lookUp.setListFieldName("cidade");
        lookUp.setLookUpFieldTitle("nomeCidade");
        JDBQuery query = H2.newQuery(connection, "SELECT id, nome, cidade_id FROM cliente ORDER BY id");
        query.addJDBLookUpField(lookUp);
        query.execQuery();

        assertEquals(Arrays.asList("ID", "NOME", "CIDADE_ID", "nomeCidade"), query.getFieldsVisible());
        assertEquals("Natal", query.getRowsVisible().get(0).get(3));
        assertEquals("Recife", query.getRowsVisible().get(1).get(3));
        assertNull(query.getRows().get(2).get(2));
        assertEquals("", query.getRowsVisible().get(2).get(3));
    }
}
