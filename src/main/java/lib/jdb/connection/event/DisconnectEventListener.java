package lib.jdb.connection.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante a desconexão do Banco de Dados.
 */
public interface DisconnectEventListener extends EventListener {

    public void beforeDisconnect(DisconnectEventObject e);

    public void afterDisconnect(DisconnectEventObject e);
}
