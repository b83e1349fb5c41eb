/*
 * Gives empty defaults for both connect callbacks so a subclass overrides only the one it needs.
 */
package lib.jdb.connection.event;

@SuppressWarnings( "serial" )

public abstract class ConnectEventAdapter implements ConnectEventListener {

    @Override
    public void beforeConnect(ConnectEventObject e) {}

    @Override
    public void afterConnect(ConnectEventObject e) {}
    
}
