package lib.jdb.connection.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante a conexão com o Banco de Dados.
 */
public class ConnectEventObject extends EventObject {

    public ConnectEventObject(Object source) {
        super(source);
    }
}
