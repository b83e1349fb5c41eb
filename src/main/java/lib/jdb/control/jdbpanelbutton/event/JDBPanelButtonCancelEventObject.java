package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante o clique no botão Cancel.
 */
public class JDBPanelButtonCancelEventObject extends EventObject {

    public JDBPanelButtonCancelEventObject(Object source) {
        super(source);
    }
}
