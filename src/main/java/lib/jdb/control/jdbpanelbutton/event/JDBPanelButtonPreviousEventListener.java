package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante o clique no botão Previous.
 */
public interface JDBPanelButtonPreviousEventListener extends EventListener {

    public void actionPerformedButtonPrevious(JDBPanelButtonPreviousEventObject e);
}
