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
     * Cria a exceção com a mensagem do erro do Banco de Dados; o código do
     * erro não é guardado, quem trata a exceção usa a mensagem.
     */
    public JDBConnectionException(String message, int errorCode) {
        super(message);
    }
}
