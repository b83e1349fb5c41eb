/*
 * No-op before and after query execution hooks; subclasses override only what they need.
 */
package lib.jdb.jdbquery.event;

public abstract class ExecQueryEventAdapter implements ExecQueryEventListener {

    public void beforeExecQuery(ExecQueryEventObject e) {
    }

    public void afterExecQuery(ExecQueryEventObject e) {
    }
}
