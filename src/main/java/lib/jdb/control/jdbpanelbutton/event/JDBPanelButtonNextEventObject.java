package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante o clique no botão Next.
 */
public class JDBPanelButtonNextEventObject extends EventObject {

    public JDBPanelButtonNextEventObject(Object source) {
        super(source);
    }
}
