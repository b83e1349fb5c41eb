package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante o clique no botão Save.
 */
public interface JDBPanelButtonSaveEventListener extends EventListener {

    public void actionPerformedButtonSave(JDBPanelButtonSaveEventObject e);
}
