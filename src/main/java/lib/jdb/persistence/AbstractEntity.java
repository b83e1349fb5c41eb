package lib.jdb.persistence;

import lib.jdb.connection.JDBConnection;
import lib.jdb.jdbquery.JDBQuery;

/**
 * Classe que encapsula operações em entidades no banco de dados, sempre relacionando-a a uma tabela com o mesmo nome da
 * classe que a estiver estendendo..
 */
public abstract class AbstractEntity extends JDBQuery
{
    public AbstractEntity()
    {
        super.setSQL("SELECT * FROM " + this.getClass().getSimpleName().toLowerCase());
    }

    public AbstractEntity(JDBConnection jdbconnection)
    {
        super.setJDBConnection(jdbconnection);
        super.setSQL("SELECT * FROM " + this.getClass().getSimpleName().toLowerCase());
        super.execQuery();
    }

    public AbstractEntity(JDBConnection jdbconnection, String SQL)
    {
        super.setJDBConnection(jdbconnection);
        super.setSQL(SQL);
        super.execQuery();
    }

    public Object getField(String fieldName)
    {
        return this.getCurrentFieldValueAsObject(fieldName);
    }

    public void setField(String fieldName, Object value)
    {
        this.setNewCurrentFieldValueAsObject(fieldName, value);
    }
}
