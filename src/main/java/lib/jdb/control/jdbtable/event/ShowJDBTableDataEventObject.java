package lib.jdb.control.jdbtable.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante a exibição dos dados da JDBTable.
 */
public class ShowJDBTableDataEventObject extends EventObject {

    public ShowJDBTableDataEventObject(Object source) {
        super(source);
    }
}
