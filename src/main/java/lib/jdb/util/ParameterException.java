package lib.jdb.util;

/**
 * Exceção lançada ao incluir um parâmetro com nome já existente ou ao acessar um parâmetro inexistente.
 */
public class ParameterException extends RuntimeException {

    /**
     * Cria a exceção com a mensagem do erro.
     */
    public ParameterException(String message) {
        super(message);
    }
}
