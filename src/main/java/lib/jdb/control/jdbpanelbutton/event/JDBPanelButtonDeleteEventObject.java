package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante o clique no botão Delete.
 */
public class JDBPanelButtonDeleteEventObject extends EventObject {

    public JDBPanelButtonDeleteEventObject(Object source) {
        super(source);
    }
}
