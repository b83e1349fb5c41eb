package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante o clique no botão New.
 */
public class JDBPanelButtonNewEventObject extends EventObject {

    public JDBPanelButtonNewEventObject(Object source) {
        super(source);
    }
}
