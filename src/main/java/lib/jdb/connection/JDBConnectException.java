package lib.jdb.connection;

/**
 * Exceção lançada pelo JDBConnect ao conectar ou desconectar do Banco de Dados.
 */
public class JDBConnectException extends Exception {

    /**
     * Código do erro retornado pelo Banco de Dados.
     */
    private int errorCode = 0;

    /**
     * Cria a exceção com a mensagem do erro.
     */
    public JDBConnectException(String message) {
        super(message);
    }

    /**
     * Cria a exceção com a mensagem e o código do erro do Banco de Dados.
     */
    public JDBConnectException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Retorna o código do erro retornado pelo Banco de Dados.
     */
    public int getErrorCode() {
        return errorCode;
    }
}
