package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante o clique no botão Save.
 */
public class JDBPanelButtonSaveEventObject extends EventObject {

    public JDBPanelButtonSaveEventObject(Object source) {
        super(source);
    }
}
