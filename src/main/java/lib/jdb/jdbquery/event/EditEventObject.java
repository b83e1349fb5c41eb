package lib.jdb.jdbquery.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante a edição de um registro.
 */
public class EditEventObject extends EventObject {

    public EditEventObject(Object source) {
        super(source);
    }
}
