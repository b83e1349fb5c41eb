/*
 * Empty cancel-button callback, so subclasses override it only when they need it.
 */
package lib.jdb.control.jdbpanelbutton.event;

public abstract class JDBPanelButtonCancelEventAdapter implements JDBPanelButtonCancelEventListener {

    @Override
    public void actionPerformedButtonCancel(JDBPanelButtonCancelEventObject e) {}
    
}
