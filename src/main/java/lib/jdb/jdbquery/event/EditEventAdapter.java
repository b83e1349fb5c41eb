/*
 * No-op edit callbacks; subclasses override only the hook they need.
 */
package lib.jdb.jdbquery.event;

public abstract class EditEventAdapter implements EditEventListener {

    public void beforeEdit(EditEventObject e) {
    }

    public void afterEdit(EditEventObject e) {
    }
}
