package lib.jdb.jdbquery.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante a execução da consulta.
 */
public interface ExecQueryEventListener extends EventListener {

    public void beforeExecQuery(ExecQueryEventObject e);

    public void afterExecQuery(ExecQueryEventObject e);
}
