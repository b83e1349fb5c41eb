package lib.jdb.jdbupdate.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante a execução de uma atualização.
 */
public class UpdateEventObject extends EventObject {

    public UpdateEventObject(Object source) {
        super(source);
    }
}
