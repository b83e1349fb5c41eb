/*
 * Checks that a JDBQuerySlave reruns its own SQL each time its master query is executed or moves,
 * putting the master's current key into the {$id} placeholder. It also checks that insert fills
 * the slave's foreign key from the master's current row. Further cases cover a master result with
 * no rows and detaching the master by setting it to null.
 */
package lib.jdb.jdbquery;

import static org.junit.Assert.*;

import lib.jdb.H2;
import lib.jdb.connection.JDBConnection;
import org.junit.Test;

public class JDBQuerySlaveTest {

    @Test
    public void theSlaveFollowsTheMasterAndTakesItsKeyOnInsert() throws Exception {
        JDBConnection connection = H2.connect("CREATE TABLE pedido (id INT PRIMARY KEY)",
                "CREATE TABLE item (id INT PRIMARY KEY, pedido_id INT, descricao VARCHAR(20))",
                "INSERT INTO pedido VALUES (1), (2)",
                "INSERT INTO item VALUES (1, 1, 'a'), (2, 1, 'b'), (3, 2, 'c')");
        JDBQuerySlave itens = new JDBQuerySlave();
        itens.setShowMessageOnError(false);
        itens.setJDBConnection(connection);
        itens.setSQL("SELECT * FROM item WHERE pedido_id = {$id} ORDER BY id");
        JDBQuery pedidos = H2.newQuery(connection, "SELECT * FROM pedido ORDER BY id");
        itens.setJDBQueryMaster(pedidos);
        itens.setMasterKeyField("id");
        itens.setSlaveForeignKeyField("pedido_id");

        pedidos.execQuery();
        // Right after execQuery the master is on row 1, so only the two items with pedido_id 1 are
        // loaded.
        assertEquals(2, itens.getQueryQuantity());

        pedidos.next();
        assertEquals(1, itens.getQueryQuantity());
        assertEquals("c", itens.getCurrentFieldValue("descricao"));

        itens.insert();
        // The new row already holds the master's key 2, as text, before any value is set on it.
        assertEquals("2", itens.getNewCurrentFieldValue("pedido_id"));
        itens.setNewCurrentFieldValue("id", "4");
        assertTrue(itens.save());
        assertEquals("2", H2.value(connection, "SELECT pedido_id FROM item WHERE id = 4"));

        pedidos.setSQL("SELECT * FROM pedido WHERE id > 2");
        pedidos.execQuery();
        // With no master row the slave loads zero rows but still keeps a result set rather than
        // null.
        assertEquals(0, itens.getQueryQuantity());
        assertNotNull(itens.getResultSet());

        // Once detached, the slave no longer follows the master, and insert still enters inserting
        // mode.
        itens.setJDBQueryMaster(null);
        pedidos.setSQL("SELECT * FROM pedido ORDER BY id");
        assertTrue(pedidos.execQuery());
        pedidos.next();
        itens.insert();
        assertTrue(itens.isInserting());
    }
}
