package lib.jdb.connection;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Esta classe está preparada para processar todas as conexões com qualquer
 * banco de dados. Apenas o driver deve ser alterado em cada caso.
 */
public class JDBConnect {

    private Connection connection;

    /**
     * Construtor objeto da classe.
     */
    public JDBConnect() {
    }

    /**
     * Retorna o objeto que representa a conexão com o Banco de Dados.
     */
    public Connection getConnection() {
        return connection;
    }

    /**
     * Solicita conexão com o Banco de Dados.
     */
    public void connect(String driver, String URL, Properties properties) throws JDBConnectException {
        if (driver != null && !driver.equalsIgnoreCase("na")) {
            try {
                Class.forName(driver);
            } catch (ClassNotFoundException e) {
                throw new JDBConnectException("Ocorreu um erro ao tentar carregar o driver para conexão com o Banco de Dados. \n\n" + e.getMessage());
            }
        }
        try {
            if (properties.size() == 0) {
                this.connection = DriverManager.getConnection(URL);
            } else {
                this.connection = DriverManager.getConnection(URL, properties);
            }
        } catch (SQLException e) {
            throw new JDBConnectException("Ocorreu um erro ao tentar conexão com o Banco de Dados. \n\n" + e.getMessage(), e.getErrorCode());
        }
    }

    /**
     * Desconecta do Banco de Dados.
     */
    public void disconnect() throws JDBConnectException {
        try {
            this.connection.close();
        } catch (SQLException e) {
            throw new JDBConnectException("Ocorreu um erro ao tentar desconectar do Banco de Dados. \n\n" + e.getMessage(), e.getErrorCode());
        }
    }
}
