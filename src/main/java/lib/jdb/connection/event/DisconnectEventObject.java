package lib.jdb.connection.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante a desconexão do Banco de Dados.
 */
public class DisconnectEventObject extends EventObject {

    public DisconnectEventObject(Object source) {
        super(source);
    }
}
