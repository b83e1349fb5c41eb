/*
 * No-op cancel callbacks; subclasses override only the hook they need.
 */
package lib.jdb.jdbquery.event;

public abstract class CancelEventAdapter implements CancelEventListener {

    public void beforeCancel(CancelEventObject e) {
    }

    public void afterCancel(CancelEventObject e) {
    }
}
