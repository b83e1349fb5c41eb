package lib.jdb.connection.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante a conexão com o Banco de Dados.
 */
public interface ConnectEventListener extends EventListener {

    public void beforeConnect(ConnectEventObject e);

    public void afterConnect(ConnectEventObject e);
}
