/*
 * Empty new-button callback, so subclasses override it only when they react.
 */
package lib.jdb.control.jdbpanelbutton.event;

public abstract class JDBPanelButtonNewEventAdapter implements JDBPanelButtonNewEventListener {

    @Override
    public void actionPerformedButtonNew(JDBPanelButtonNewEventObject e) {}
    
}
