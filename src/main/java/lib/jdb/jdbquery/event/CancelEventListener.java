package lib.jdb.jdbquery.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante o cancelamento da inserção ou edição.
 */
public interface CancelEventListener extends EventListener {

    public void beforeCancel(CancelEventObject e);

    public void afterCancel(CancelEventObject e);
}
