package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante o clique no botão Last.
 */
public interface JDBPanelButtonLastEventListener extends EventListener {

    public void actionPerformedButtonLast(JDBPanelButtonLastEventObject e);
}
