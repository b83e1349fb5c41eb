package lib.jdb.jdbupdate.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante a execução de uma atualização.
 */
public interface UpdateEventListener extends EventListener {

    public void beforeUpdate(UpdateEventObject e);

    public void afterUpdate(UpdateEventObject e);
}
