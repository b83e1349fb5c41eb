package lib.jdb.jdbupdate.event;

import java.util.EventObject;

/**
 * Objeto do evento disparado durante um erro.
 */
public class ErrorEventObject extends EventObject {

    private String eventSource;

    private String errorMessage;

    private int errorCode;

    public ErrorEventObject(Object source, String eventSource, String errorMessage, int errorCode) {
        super(source);
        this.eventSource = eventSource;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    /**
     * Retorna o nome do método onde ocorreu o erro.
     */
    public String getEventSource() {
        return eventSource;
    }

    /**
     * Retorna a mensagem do erro.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Retorna o código do erro retornado pelo Banco de Dados.
     */
    public int getErrorCode() {
        return errorCode;
    }
}
