package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante o clique no botão Delete.
 */
public interface JDBPanelButtonDeleteEventListener extends EventListener {

    public void actionPerformedButtonDelete(JDBPanelButtonDeleteEventObject e);
}
