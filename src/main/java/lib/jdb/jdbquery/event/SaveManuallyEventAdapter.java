/*
 * No-op onSaveManually, so subclasses need not implement the listener directly.
 */
package lib.jdb.jdbquery.event;

public abstract class SaveManuallyEventAdapter implements SaveManuallyEventListener {

    @Override
    public void onSaveManually(SaveManuallyEventObject e) {
    }
}
