/*
 * Both the before-show and after-show table-data callbacks are empty, so a subclass can override
 * either one alone.
 */
package lib.jdb.control.jdbtable.event;

public abstract class ShowJDBTableDataEventAdapter implements ShowJDBTableDataEventListener  {

    @Override
    public void beforeShowJDBTableData(ShowJDBTableDataEventObject e) {}

    @Override
    public void afterShowJDBTableData(ShowJDBTableDataEventObject e) {}
}
