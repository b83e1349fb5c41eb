package lib.jdb.jdbquery.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante a gravação de um registro.
 */
public interface SaveEventListener extends EventListener {

    public void beforeSave(SaveEventObject e);

    public void afterSave(SaveEventObject e);
}
