package lib.jdb.jdbquery;

/**
 * Exceção lançada quando a JDBQuery não consegue preparar o Statement da consulta.
 */
public class JDBQueryException extends Exception {

    /**
     * Cria a exceção com a mensagem do erro.
     */
    public JDBQueryException(String message) {
        super(message);
    }
}
