/*
 * Listener contract with one callback before and one after statement creation.
 */
package lib.jdb.event;

import java.util.EventListener;

public interface CreateStatementEventListener extends EventListener {

    public void beforeCreateStatement(CreateStatementEventObject e);

    public void afterCreateStatement(CreateStatementEventObject e);
}
