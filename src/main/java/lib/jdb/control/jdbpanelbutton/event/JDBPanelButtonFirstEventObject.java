package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante o clique no botão First.
 */
public class JDBPanelButtonFirstEventObject extends EventObject {

    public JDBPanelButtonFirstEventObject(Object source) {
        super(source);
    }
}
