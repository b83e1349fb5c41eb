package lib.jdb.jdbquery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Statement;

import lib.jdb.connection.JDBConnection;
import org.junit.Test;

public class JDBQueryTest {

    @Test
    public void execQueryThenNextAndLastReadTheRows() throws Exception {
        JDBConnection connection = new JDBConnection();
        connection.setDriver("org.h2.Driver");
        connection.setURL("jdbc:h2:mem:query;DB_CLOSE_DELAY=-1");
        connection.setUserName("sa");
        connection.setManageError(false);
        connection.connectDB();
        try (Statement st = connection.getConnection().createStatement()) {
            st.execute("CREATE TABLE cliente (id INT PRIMARY KEY, nome VARCHAR(40))");
            st.execute("INSERT INTO cliente VALUES (1, 'Ana'), (2, 'Bruno'), (3, 'Carla')");
        }
        JDBQuery query = new JDBQuery();
        query.setShowMessageOnError(false);
        query.setJDBConnection(connection);
        query.setSQL("SELECT id, nome FROM cliente ORDER BY id");

        assertTrue(query.execQuery());
        assertEquals("Ana", query.getCurrentFieldValue("nome"));
        query.next();
        assertEquals("Bruno", query.getCurrentFieldValue("nome"));
        query.last();
        assertEquals("Carla", query.getCurrentFieldValue("nome"));
        assertEquals("3", query.getCurrentFieldValue("id"));
        connection.disconnetDB();
    }
}
