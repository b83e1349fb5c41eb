package lib.jdb.jdbupdatetransaction.event;

import lib.jdb.jdbupdate.event.UpdateEventListener;
import lib.jdb.jdbupdate.event.UpdateEventObject;

/**
 * Adaptador com implementações vazias de {@link UpdateEventListener}.
 */
public abstract class UpdateEventAdapter implements UpdateEventListener
{
    /**
     * Evento chamado imediatamente antes de executar uma atualização.
     */
    public void beforeUpdate(UpdateEventObject e) {}

    /**
     * Evento chamado imediatamente após executar uma atualização.
     */
    public void afterUpdate(UpdateEventObject e) {}
}
