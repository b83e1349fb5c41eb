package lib.jdb.jdbquery.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante a inserção de um registro.
 */
public interface InsertEventListener extends EventListener {

    public void beforeInsert(InsertEventObject e);

    public void afterInsert(InsertEventObject e);
}
