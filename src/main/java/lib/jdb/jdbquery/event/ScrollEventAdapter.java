/*
 * No-op scroll callbacks; subclasses override only the hook they need.
 */
package lib.jdb.jdbquery.event;

public abstract class ScrollEventAdapter implements ScrollEventListener {

    public void beforeScroll(ScrollEventObject e) {
    }

    public void afterScroll(ScrollEventObject e) {
    }
}
