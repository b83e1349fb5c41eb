package lib.jdb.jdbquery.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante a execução da consulta.
 */
public class ExecQueryEventObject extends EventObject {

    private boolean executed;

    public ExecQueryEventObject(Object source, boolean executed) {
        super(source);
        this.executed = executed;
    }

    /**
     * Indica se a consulta foi executada com sucesso.
     */
    public boolean isExecuted() {
        return executed;
    }
}
