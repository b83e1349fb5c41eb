package lib.jdb.jdbupdate.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante um erro.
 */
public interface ErrorEventListener extends EventListener {

    public void onError(ErrorEventObject e);
}
