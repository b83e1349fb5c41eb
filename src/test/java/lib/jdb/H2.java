package lib.jdb;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import lib.jdb.connection.JDBConnection;
import lib.jdb.jdbquery.JDBQuery;

/** Banco H2 em memória para os testes: conexão, comandos e consultas. */
public final class H2 {

    private static int databases = 0;

    private H2() {
    }

    /** Conecta a um banco novo em memória e executa os comandos dados. */
    public static JDBConnection connect(String... sql) throws SQLException {
        JDBConnection connection = new JDBConnection();
        connection.setDriver("org.h2.Driver");
        connection.setURL(url());
        connection.setUserName("sa");
        connection.setManageError(false);
        connection.connectDB();
        exec(connection, sql);
        return connection;
    }

    /** URL de um banco novo em memória. */
    public static synchronized String url() {
        return "jdbc:h2:mem:test" + (++databases) + ";DB_CLOSE_DELAY=-1";
    }

    public static void exec(JDBConnection connection, String... sql) throws SQLException {
        try (Statement st = connection.getConnection().createStatement()) {
            for (String s : sql) {
                st.execute(s);
            }
        }
    }

    /** Primeira coluna da primeira linha da consulta, ou null sem linhas. */
    public static String value(JDBConnection connection, String sql) throws SQLException {
        try (Statement st = connection.getConnection().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** JDBQuery sem diálogos de erro, ainda não executada. */
    public static JDBQuery newQuery(JDBConnection connection, String sql) {
        JDBQuery query = new JDBQuery();
        query.setShowMessageOnError(false);
        query.setJDBConnection(connection);
        query.setSQL(sql);
        return query;
    }

    /** JDBQuery sem diálogos de erro, já executada. */
    public static JDBQuery query(JDBConnection connection, String sql) {
        JDBQuery query = newQuery(connection, sql);
        query.execQuery();
        return query;
    }
}
