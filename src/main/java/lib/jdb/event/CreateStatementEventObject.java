/*
 * Event carrying only its source, passed to create-statement listeners.
 */
package lib.jdb.event;

import java.util.EventObject;

public class CreateStatementEventObject extends EventObject {

    public CreateStatementEventObject(Object source) {
        super(source);
    }
}
