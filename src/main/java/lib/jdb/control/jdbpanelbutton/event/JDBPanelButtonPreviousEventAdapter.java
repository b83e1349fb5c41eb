/*
 * Previous-button callback does nothing by default; subclasses supply the real handling.
 */
package lib.jdb.control.jdbpanelbutton.event;

public abstract class JDBPanelButtonPreviousEventAdapter implements JDBPanelButtonPreviousEventListener {

    @Override
    public void actionPerformedButtonPrevious(JDBPanelButtonPreviousEventObject e) {}
    
}
