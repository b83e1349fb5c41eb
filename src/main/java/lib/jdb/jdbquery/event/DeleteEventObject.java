package lib.jdb.jdbquery.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante a exclusão de um registro.
 */
public class DeleteEventObject extends EventObject {

    public DeleteEventObject(Object source) {
        super(source);
    }
}
