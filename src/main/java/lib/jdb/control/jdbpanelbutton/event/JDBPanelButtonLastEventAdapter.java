/*
 * Empty last-button callback; a call that is not overridden does nothing.
 */
package lib.jdb.control.jdbpanelbutton.event;

public abstract class JDBPanelButtonLastEventAdapter implements JDBPanelButtonLastEventListener {

    @Override
    public void actionPerformedButtonLast(JDBPanelButtonLastEventObject e) {}
    
}
