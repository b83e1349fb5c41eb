package lib.jdb.control.jdbpanelbutton.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante o clique no botão Next.
 */
public interface JDBPanelButtonNextEventListener extends EventListener {

    public void actionPerformedButtonNext(JDBPanelButtonNextEventObject e);
}
