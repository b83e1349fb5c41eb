/*
 * Checks that an AbstractEntity subclass named Produto gets the SQL SELECT * FROM produto and has
 * its row loaded as soon as it is created. It then writes a changed field back to the table
 * through edit, setField and save.
 */
package lib.jdb.persistence;

import static org.junit.Assert.*;

import lib.jdb.H2;
import lib.jdb.connection.JDBConnection;
import org.junit.Test;

public class AbstractEntityTest {

    /** Entidade da tabela "produto". */
    public static class Produto extends AbstractEntity {
        /**
         * The connection is passed straight to the superclass, and getField can read the row with
         * no further call.
         */
        public Produto(JDBConnection connection) {
            super(connection);
        }
    }

    @Test
    public void entityLoadsItsTableAndWritesThroughIt() throws Exception {
        JDBConnection connection = H2.connect("CREATE TABLE produto (id INT PRIMARY KEY, nome VARCHAR(20))",
                "INSERT INTO produto VALUES (1, 'caneta')");
        Produto produto = new Produto(connection);
        produto.setShowMessageOnError(false);

        assertEquals("SELECT * FROM produto", produto.getSQL());
        assertEquals("caneta", produto.getField("nome"));

        produto.edit();
        produto.setField("nome", "lápis");
        assertTrue(produto.save());

        assertEquals("lápis", H2.value(connection, "SELECT nome FROM produto WHERE id = 1"));
    }
}
