package lib.jdb.control.jdbtable.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante a exibição dos dados da JDBTable.
 */
public interface ShowJDBTableDataEventListener extends EventListener {

    public void beforeShowJDBTableData(ShowJDBTableDataEventObject e);

    public void afterShowJDBTableData(ShowJDBTableDataEventObject e);
}
