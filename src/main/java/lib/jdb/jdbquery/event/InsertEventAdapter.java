/*
 * No-op insert callbacks; subclasses override only the hook they need.
 */
package lib.jdb.jdbquery.event;

public abstract class InsertEventAdapter implements InsertEventListener {

    public void beforeInsert(InsertEventObject e) {
    }

    public void afterInsert(InsertEventObject e) {
    }
}
