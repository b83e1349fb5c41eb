package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante o clique no botão Previous.
 */
public class JDBPanelButtonPreviousEventObject extends EventObject {

    public JDBPanelButtonPreviousEventObject(Object source) {
        super(source);
    }
}
