package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante o clique no botão New.
 */
public interface JDBPanelButtonNewEventListener extends EventListener {

    public void actionPerformedButtonNew(JDBPanelButtonNewEventObject e);
}
