/*
 * Gives empty defaults for both disconnect callbacks so a subclass overrides only the one it
 * needs.
 */
package lib.jdb.connection.event;

@SuppressWarnings( "serial" )

public abstract class DisconnectEventAdapter implements DisconnectEventListener {

    @Override
    public void beforeDisconnect(DisconnectEventObject e) {}

    @Override
    public void afterDisconnect(DisconnectEventObject e) {}
    
}
