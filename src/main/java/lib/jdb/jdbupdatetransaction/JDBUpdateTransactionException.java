package lib.jdb.jdbupdatetransaction;

/**
 * Exceção lançada quando o JDBUpdateTransaction não consegue preparar o Statement da atualização.
 */
public class JDBUpdateTransactionException extends Exception {

    /**
     * Cria a exceção com a mensagem do erro.
     */
    public JDBUpdateTransactionException(String message) {
        super(message);
    }
}
