/*
 * Exercises JDBConnection against in-memory H2 databases: connecting and disconnecting with
 * listeners, cloning, a bad URL, a properties file, a missing file and the login prompt. Each test
 * takes a fresh URL from H2.url(), so no database or user is shared between tests. Every
 * connection sets manageError to false, so failures reach the test as JDBConnectionException and
 * can be caught and checked.
 */
package lib.jdb.connection;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import javax.swing.SwingUtilities;

import lib.jdb.H2;
import lib.jdb.connection.event.ConnectEventAdapter;
import lib.jdb.connection.event.ConnectEventObject;
import lib.jdb.connection.event.DisconnectEventAdapter;
import lib.jdb.connection.event.DisconnectEventObject;
import org.junit.Test;

public class JDBConnectionTest {

    /**
     * Builds an H2 connection with no user set; tests add the user name, a file or the login
     * prompt themselves.
     */
    private static JDBConnection h2(String url) {
        JDBConnection connection = new JDBConnection();
        connection.setDriver("org.h2.Driver");
        connection.setURL(url);
        connection.setManageError(false);
        return connection;
    }

    @Test
    public void connectAndDisconnectCallTheListeners() throws Exception {
        final List<String> events = new ArrayList<String>();
        JDBConnection connection = h2(H2.url());
        connection.setUserName("sa");
        connection.setPassword("");
        // The listeners append to one list, so the assertion below checks both that each event
        // fires and the order: before and after connect, then before and after disconnect.
        connection.addConnectEventListener(new ConnectEventAdapter() {
            public void beforeConnect(ConnectEventObject e) { events.add("beforeConnect"); }
            public void afterConnect(ConnectEventObject e) { events.add("afterConnect"); }
        });
        connection.addDisconnectEventListener(new DisconnectEventAdapter() {
            public void beforeDisconnect(DisconnectEventObject e) { events.add("beforeDisconnect"); }
            public void afterDisconnect(DisconnectEventObject e) { events.add("afterDisconnect"); }
        });

        connection.connectDB();
        assertTrue(connection.getConnection().isValid(1));
        connection.disconnetDB();

        assertTrue(connection.getConnection().isClosed());
        assertEquals(List.of("beforeConnect", "afterConnect", "beforeDisconnect", "afterDisconnect"), events);
        // Changing the user name on the clone must leave the original's user name unchanged.
        JDBConnection copy = connection.clone();
        copy.setUserName("outro");
        assertEquals("sa", connection.getUserName());
    }

    @Test
    public void aWrongURLThrowsWithTheDriversMessage() {
        JDBConnection connection = h2("jdbc:nao_existe:banco");
        try {
            connection.connectDB();
            fail();
        } catch (JDBConnectionException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("No suitable driver"));
        }
        // A failed connect must leave no Connection object behind.
        assertNull(connection.getConnection());
    }

    @Test
    public void connectFromAPropertiesFile() throws Exception {
        String url = H2.url();
        // This first connection runs the INIT command that creates the user in the new database.
        // It is never closed, and DB_CLOSE_DELAY=-1 keeps the database alive for the connection
        // read from the file.
        h2(url + ";INIT=CREATE USER IF NOT EXISTS MARIA PASSWORD 'segredo' ADMIN").connectDB();
        File file = File.createTempFile("conexao", ".properties");
        file.deleteOnExit();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("driver=org.h2.Driver\nurl=" + url + "\nuser=maria\npassword=segredo\n");
        }
        JDBConnection connection = new JDBConnection();
        connection.setManageError(false);
        connection.setUsingFileConfig(true);
        connection.setFilePath(file.getPath());

        connection.connectDB();

        // The file holds the lowercase name maria, but the assertion expects CURRENT_USER to
        // report MARIA.
        assertEquals("MARIA", H2.value(connection, "SELECT CURRENT_USER"));
        assertEquals("org.h2.Driver", connection.getDriver());
        // Reads the same file directly to check that the raw values keep the file's case and are
        // also exposed through getProperties.
        JDBFileConfig config = new JDBFileConfig();
        config.configure(file.getPath());
        assertEquals("maria", config.getUser());
        assertEquals("segredo", config.getPassword());
        assertEquals("maria", config.getProperties().getProperty("user"));
    }

    @Test
    public void aMissingFileThrows() {
        JDBConnection connection = new JDBConnection();
        connection.setManageError(false);
        connection.setUsingFileConfig(true);
        connection.setFilePath("/nao/existe.properties");
        try {
            connection.connectDB();
            fail();
        } catch (JDBConnectionException e) {
            // The error message must name the missing file.
            assertTrue(e.getMessage().contains("existe.properties"));
        }
    }

    /**
     * The timeout stops the test if the modal prompt is never answered and connectDB stays
     * blocked.
     */
    @Test(timeout = 20000)
    public void connectThroughTheLogInPrompt() throws Exception {
        String url = H2.url();
        h2(url + ";INIT=CREATE USER IF NOT EXISTS JOAO PASSWORD 'senha' ADMIN").connectDB();
        JDBConnection connection = h2(url);
        connection.setUsingLogInPrompt(true);
        connection.setLogInPromptTitle("Entrar no banco");
        // A one-element array lets the lambda hand the dialog title back to the test thread.
        final String[] title = new String[1];
        // connectDB blocks while the modal dialog is open, so this thread polls the open windows
        // every 50 ms until a showing JDialogLogInPrompt appears.
        Thread user = new Thread(() -> {
            try {
                JDialogLogInPrompt dialog = null;
                while (dialog == null) {
                    Thread.sleep(50);
                    for (Window window : Window.getWindows()) {
                        if (window instanceof JDialogLogInPrompt && window.isShowing()) {
                            dialog = (JDialogLogInPrompt) window;
                        }
                    }
                }
                final JDialogLogInPrompt prompt = dialog;
                // Runs on the event dispatch thread. The default button is OK, which calls
                // close(false): the dialog hides and connectDB continues with the typed name and
                // password.
                SwingUtilities.invokeAndWait(() -> {
                    title[0] = prompt.getTitle();
                    prompt.jTextFieldUserName.setText("joao");
                    prompt.jPasswordField.setText("senha");
                    prompt.getRootPane().getDefaultButton().doClick();
                });
            } catch (Exception e) {
                // Runnable cannot throw checked exceptions, so they are wrapped.
                throw new RuntimeException(e);
            }
        });
        user.start();

        connection.connectDB();

        assertEquals("Entrar no banco", title[0]);
        assertEquals("JOAO", H2.value(connection, "SELECT CURRENT_USER"));
    }
}
