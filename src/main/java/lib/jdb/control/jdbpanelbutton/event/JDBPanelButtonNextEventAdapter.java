/*
 * Next-button callback left empty, so subclasses override it only when needed.
 */
package lib.jdb.control.jdbpanelbutton.event;

public abstract class JDBPanelButtonNextEventAdapter implements JDBPanelButtonNextEventListener {

    @Override
    public void actionPerformedButtonNext(JDBPanelButtonNextEventObject e) {}
    
}
