package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante o clique no botão Refresh.
 */
public interface JDBPanelButtonRefreshEventListener extends EventListener {

    public void actionPerformedButtonRefresh(JDBPanelButtonRefreshEventObject e);
}
