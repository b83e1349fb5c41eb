package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante o clique no botão Last.
 */
public class JDBPanelButtonLastEventObject extends EventObject {

    public JDBPanelButtonLastEventObject(Object source) {
        super(source);
    }
}
