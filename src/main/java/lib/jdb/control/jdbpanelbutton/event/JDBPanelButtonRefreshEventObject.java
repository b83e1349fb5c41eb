package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante o clique no botão Refresh.
 */
public class JDBPanelButtonRefreshEventObject extends EventObject {

    public JDBPanelButtonRefreshEventObject(Object source) {
        super(source);
    }
}
