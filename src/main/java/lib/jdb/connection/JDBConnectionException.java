package lib.jdb.connection;

/**
 * Exceção lançada pelo JDBConnection quando não trata os erros (manageError
 * false) ao conectar ou desconectar do Banco de Dados.
 */
public class JDBConnectionException extends RuntimeException {

    /**
     * Cria a exceção com a mensagem do erro.
     */
    public JDBConnectionException(String message) {
        super(message);
    }

    /**
     * Cria a exceção com a mensagem do erro; o código do erro do Banco de
     * Dados já vem descrito na mensagem do driver.
     */
    public JDBConnectionException(String message, int errorCode) {
        super(message);
    }
}
