package lib.jdb.jdbquery.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante a gravação manual de um registro.
 */
public class SaveManuallyEventObject extends EventObject {

    private boolean inserting;

    private boolean editing;

    public SaveManuallyEventObject(Object source, boolean inserting, boolean editing) {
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
