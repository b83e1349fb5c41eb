/*
 * No-op delete callbacks; subclasses override only the hook they need.
 */
package lib.jdb.jdbquery.event;

public abstract class DeleteEventAdapter implements DeleteEventListener {

    public void beforeDelete(DeleteEventObject e) {
    }

    public void afterDelete(DeleteEventObject e) {
    }
}
