package lib.jdb.jdbquery.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante a edição de um registro.
 */
public interface EditEventListener extends EventListener {

    public void beforeEdit(EditEventObject e);

    public void afterEdit(EditEventObject e);
}
