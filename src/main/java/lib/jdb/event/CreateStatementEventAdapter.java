/*
 * No-op create-statement callbacks, so subclasses override only the hook they need.
 */
package lib.jdb.event;

public abstract class CreateStatementEventAdapter implements CreateStatementEventListener {

    @Override
    public void beforeCreateStatement(CreateStatementEventObject e) {
    }

    @Override
    public void afterCreateStatement(CreateStatementEventObject e) {
    }
    
}
