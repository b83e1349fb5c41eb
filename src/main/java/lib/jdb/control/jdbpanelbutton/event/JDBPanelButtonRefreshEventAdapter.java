/*
 * Empty refresh-button callback, so subclasses need not write their own no-op.
 */
package lib.jdb.control.jdbpanelbutton.event;

public abstract class JDBPanelButtonRefreshEventAdapter implements JDBPanelButtonRefreshEventListener {

    @Override
    public void actionPerformedButtonRefresh(JDBPanelButtonRefreshEventObject e) {}
    
}
