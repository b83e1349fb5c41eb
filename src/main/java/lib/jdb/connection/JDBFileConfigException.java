package lib.jdb.connection;

/**
 * Exceção lançada quando o arquivo de configuração da conexão não pode ser lido.
 */
public class JDBFileConfigException extends Exception {

    /**
     * Cria a exceção com a mensagem do erro.
     */
    public JDBFileConfigException(String message) {
        super(message);
    }
}
