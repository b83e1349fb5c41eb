package lib.jdb.jdbquery.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante o deslocamento entre os registros.
 */
public class ScrollEventObject extends EventObject {

    private int oldRow;

    private int newRow;

    public ScrollEventObject(Object source, int oldRow, int newRow) {
        super(source);
        this.oldRow = oldRow;
        this.newRow = newRow;
    }

    /**
     * Retorna a linha anterior ao deslocamento.
     */
    public int getOldRow() {
        return oldRow;
    }

    /**
     * Retorna a nova linha após o deslocamento.
     */
    public int getNewRow() {
        return newRow;
    }
}
