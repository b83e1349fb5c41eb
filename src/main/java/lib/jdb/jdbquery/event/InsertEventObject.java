package lib.jdb.jdbquery.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante a inserção de um registro.
 */
public class InsertEventObject extends EventObject {

    public InsertEventObject(Object source) {
        super(source);
    }
}
