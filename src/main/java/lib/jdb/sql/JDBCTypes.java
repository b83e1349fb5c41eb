/*
 * Maps java.sql.Types codes to the name of a Java type as text, and tells which codes that mapping
 * covers. Both static methods switch over the same 21 constants, so each of those codes gets a
 * specific name from getJavaTypeName and true from isRecognizedType. Any other code falls through
 * to "Object" and false. The class is abstract and holds only static members, so it is used
 * without an instance.
 */
package lib.jdb.sql;

/**
 * Essa classe auxilia na conversão de tipos do java.sql.Types para classes correspondentes do Java
 */
public abstract class JDBCTypes
{
    /**
     * Each constant copies a java.sql.Types value, which is a compile-time constant, so these
     * names can serve as case labels in the switches below. Adding a type means adding a constant
     * here and a case in both methods.
     */
    public static final int VARCHAR = java.sql.Types.VARCHAR;
    public static final int LONGVARCHAR = java.sql.Types.LONGVARCHAR;
    public static final int CHAR = java.sql.Types.CHAR;
    public static final int NCHAR = java.sql.Types.NCHAR;
    public static final int NVARCHAR = java.sql.Types.NVARCHAR;
    public static final int LONGNVARCHAR = java.sql.Types.LONGNVARCHAR;
    public static final int INTEGER = java.sql.Types.INTEGER;
    public static final int TINYINT = java.sql.Types.TINYINT;
    public static final int SMALLINT = java.sql.Types.SMALLINT;
    public static final int BIGINT = java.sql.Types.BIGINT;
    public static final int REAL = java.sql.Types.REAL;
    public static final int NUMERIC = java.sql.Types.NUMERIC; // Any fixed point decimal
    public static final int DECIMAL = java.sql.Types.DECIMAL; // Any fixed point decimal
    public static final int FLOAT = java.sql.Types.FLOAT;
    public static final int DOUBLE = java.sql.Types.DOUBLE;
    public static final int BIT = java.sql.Types.BIT;
    public static final int BOOLEAN = java.sql.Types.BOOLEAN;
    public static final int DATE = java.sql.Types.DATE;
    public static final int TIME = java.sql.Types.TIME;
    public static final int TIMESTAMP = java.sql.Types.TIMESTAMP;
    public static final int JAVA_OBJECT = java.sql.Types.JAVA_OBJECT;

    /**
     * Returns the Java type as source-style text: primitives for the integer, floating and boolean
     * codes, "String" for all six character codes, "BigDecimal" for DECIMAL and NUMERIC, and fully
     * qualified java.sql names for DATE, TIME and TIMESTAMP. For example, SMALLINT gives "short",
     * and BIT gives "boolean", the same as BOOLEAN.
     */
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
            // An unknown code yields "Object", the same text as JAVA_OBJECT, so the result alone
            // can't tell them apart; isRecognizedType does.
            default:
                return "Object";
        }

    }

    /**
     * True for exactly the codes that have their own case in getJavaTypeName, JAVA_OBJECT
     * included, so the two case lists must be kept in step when a type is added.
     */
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
