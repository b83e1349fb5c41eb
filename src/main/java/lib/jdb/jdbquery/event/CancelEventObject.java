package lib.jdb.jdbquery.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante o cancelamento da inserção ou edição.
 */
public class CancelEventObject extends EventObject {

    private boolean inserting;

    private boolean editing;

    public CancelEventObject(Object source, boolean inserting, boolean editing) {
        super(source);
        this.inserting = inserting;
        this.editing = editing;
    }

    /**
     * Indica se a consulta estava em modo de inserção.
     */
    public boolean isInserting() {
        return inserting;
    }

    /**
     * Indica se a consulta estava em modo de edição.
     */
    public boolean isEditing() {
        return editing;
    }
}
