/*
 * First-button callback does nothing unless a subclass overrides it.
 */
package lib.jdb.control.jdbpanelbutton.event;

public abstract class JDBPanelButtonFirstEventAdapter implements JDBPanelButtonFirstEventListener {

    @Override
    public void actionPerformedButtonFirst(JDBPanelButtonFirstEventObject e) {}
    
}
