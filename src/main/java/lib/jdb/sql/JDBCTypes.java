package lib.jdb.sql;

/**
 * Essa classe auxilia na conversão de tipos do java.sql.Types para classes correspondentes do Java
 */
public abstract class JDBCTypes
{
    public static final int VARCHAR = 12;
    public static final int LONGVARCHAR = -1;
    public static final int CHAR = 1;
    public static final int NCHAR = -15;
    public static final int NVARCHAR = -9;
    public static final int LONGNVARCHAR = -16;
    public static final int INTEGER = 4;
    public static final int TINYINT = -6;
    public static final int SMALLINT = 5;
    public static final int BIGINT = -5;
    public static final int REAL = 7;
    public static final int NUMERIC = 2; // Any fixed point decimal
    public static final int DECIMAL = 3; // Any fixed point decimal
    public static final int FLOAT = 6;
    public static final int DOUBLE = 8;
    public static final int BIT = -7;
    public static final int BOOLEAN = 16;
    public static final int DATE = 91;
    public static final int TIME = 92;
    public static final int TIMESTAMP = 93;
    public static final int JAVA_OBJECT = 2000;

    public static String getJavaTypeName(int typeNumber)
    {
        switch (typeNumber)
        {
            case VARCHAR:
                return "String";
            case CHAR:
                return "String";
            case INTEGER:
                return "int";
            case BIT:
                return "boolean";
            case TINYINT:
                return "byte";
            case SMALLINT:
                return "short";
            case BIGINT:
                return "long";
            case FLOAT:
                return "float";
            case DOUBLE:
                return "double";
            case REAL:
                return "float";
            case DECIMAL:
                return "BigDecimal";
            case NUMERIC:
                return "BigDecimal";
            case DATE:
                return "java.sql.Date";
            case TIME:
                return "java.sql.Time";
            case TIMESTAMP:
                return "java.sql.Timestamp";
            case BOOLEAN:
                return "boolean";
            case LONGVARCHAR:
                return "String";
            case NCHAR:
                return "String";
            case NVARCHAR:
                return "String";
            case LONGNVARCHAR:
                return "String";
            case JAVA_OBJECT:
                return "Object";
            default:
                return "Object";
        }

    }

    public static boolean isRecognizedType(int typeNumber)
    {
        switch (typeNumber)
        {
            case VARCHAR:
                return true;
            case CHAR:
                return true;
            case INTEGER:
                return true;
            case BIT:
                return true;
            case TINYINT:
                return true;
            case SMALLINT:
                return true;
            case BIGINT:
                return true;
            case FLOAT:
                return true;
            case DOUBLE:
                return true;
            case REAL:
                return true;
            case DECIMAL:
                return true;
            case NUMERIC:
                return true;
            case DATE:
                return true;
            case TIME:
                return true;
            case TIMESTAMP:
                return true;
            case BOOLEAN:
                return true;
            case LONGVARCHAR:
                return true;
            case NCHAR:
                return true;
            case NVARCHAR:
                return true;
            case LONGNVARCHAR:
                return true;
            case JAVA_OBJECT:
                return true;
            default:
                return false;
        }

    }
}
