package lib.jdb.jdbquery.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante a exclusão de um registro.
 */
public interface DeleteEventListener extends EventListener {

    public void beforeDelete(DeleteEventObject e);

    public void afterDelete(DeleteEventObject e);
}
