package lib.jdb.jdbupdate;

/**
 * Exceção lançada quando o JDBUpdate não consegue preparar o Statement da atualização.
 */
public class JDBUpdateException extends Exception {

    /**
     * Cria a exceção com a mensagem do erro.
     */
    public JDBUpdateException(String message) {
        super(message);
    }
}
