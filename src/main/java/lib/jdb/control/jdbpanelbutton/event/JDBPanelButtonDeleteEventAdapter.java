/*
 * Empty delete-button callback, so subclasses avoid writing their own no-op.
 */
package lib.jdb.control.jdbpanelbutton.event;

public abstract class JDBPanelButtonDeleteEventAdapter implements JDBPanelButtonDeleteEventListener {

    @Override
    public void actionPerformedButtonDelete(JDBPanelButtonDeleteEventObject e) {}
    
}
