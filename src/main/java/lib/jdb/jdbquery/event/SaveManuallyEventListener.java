package lib.jdb.jdbquery.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante a gravação manual de um registro.
 */
public interface SaveManuallyEventListener extends EventListener {

    public void onSaveManually(SaveManuallyEventObject e);
}
