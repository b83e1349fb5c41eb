/*
 * No-op save callbacks; subclasses override only the hook they need.
 */
package lib.jdb.jdbquery.event;

public abstract class SaveEventAdapter implements SaveEventListener {

    public void beforeSave(SaveEventObject e) {
    }

    public void afterSave(SaveEventObject e) {
    }
}
