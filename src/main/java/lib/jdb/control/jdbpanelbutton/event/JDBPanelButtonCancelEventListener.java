package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante o clique no botão Cancel.
 */
public interface JDBPanelButtonCancelEventListener extends EventListener {

    public void actionPerformedButtonCancel(JDBPanelButtonCancelEventObject e);
}
