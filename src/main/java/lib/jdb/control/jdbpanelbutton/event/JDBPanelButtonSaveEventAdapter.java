/*
 * Save-button callback does nothing unless a subclass overrides it.
 */
package lib.jdb.control.jdbpanelbutton.event;

public abstract class JDBPanelButtonSaveEventAdapter implements JDBPanelButtonSaveEventListener {

    @Override
    public void actionPerformedButtonSave(JDBPanelButtonSaveEventObject e) {}
    
}
