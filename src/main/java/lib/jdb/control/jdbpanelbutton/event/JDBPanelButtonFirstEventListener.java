package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante o clique no botão First.
 */
public interface JDBPanelButtonFirstEventListener extends EventListener {

    public void actionPerformedButtonFirst(JDBPanelButtonFirstEventObject e);
}
