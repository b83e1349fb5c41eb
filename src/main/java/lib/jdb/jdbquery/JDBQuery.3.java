package lib.jdb.jdbquery;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.util.Vector;
import lib.jdb.util.Ignore;

/*
 * Classe que implementa um cursor de registros de uma consulta.
 * Implementa uma classe de manipulação de sequenciamento de registros de uma consulta,
 * e controle da atualização dos campos dos registros retornados de uma consulta.
 */

@SuppressWarnings({"FinalClass", "ClassWithoutLogger"})
public class JDBQuery implements Serializable {
    private Vector<Integer> fieldsTypes = new Vector<>();
    private Vector<Object> fieldsFormatters = null;
    private Vector<Object> currentFieldsValues = new Vector<>(); // guarda os valores dos campos antes da atualização.
    private Vector<Object> newCurrentFieldsValues = new Vector<>(); // guarda os novos valores de cada campo do registro
                                                                        // atual.
    public static final String IGNORE = Ignore.class.toString(); // simula uma operação de IGNORE do MYSQL.

    // metodo que retorna o valor atual do campo com o nome especificado do
    // registro corrente como Byte.
    public Byte getCurrentFieldValueAsByte(String fieldName) {
        Integer indexField = getFieldIndex(fieldName);

        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        try {
            if (currentFieldsValues.get(indexField - 1) == null) {
                return null;
            }
            if (this.fieldsFormatters.get(indexField - 1) != null) {
                Number plainNumber = parseNumber(
                        (String) currentFieldsValues.get(indexField - 1),
                        indexField);
                return Byte.parseByte(plainNumber.toString());
            }
            return Byte.parseByte((String) currentFieldsValues.get(indexField - 1));
        } catch (NumberFormatException ex) {
            System.out.println("getCurrentFieldValueAsByte: " + ex.getMessage());
        } catch (ParseException ex) {
            System.out.println("getCurrentFieldValueAsByte: " + ex.getMessage());
        }
        return null;
    }

    // metodo que retorna o valor atual do campo no indice especificado do
    // registro corrente como Short.
    public Short getCurrentFieldValueAsShort(int indexField) {
        if (indexField < 1 || indexField > newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        try {
            if (currentFieldsValues.get(indexField - 1) == null) {
                return null;
            }
            if (this.fieldsFormatters.get(indexField - 1) != null) {
                Number plainNumber = parseNumber(
                        (String) currentFieldsValues.get(indexField - 1),
                        indexField);
                return Short.parseShort(plainNumber.toString());
            }
            return Short.parseShort((String) currentFieldsValues.get(indexField - 1));
        } catch (NumberFormatException ex) {
            System.out.println("getCurrentFieldValueAsShort: " + ex.getMessage());
        } catch (ParseException ex) {
            System.out.println("getCurrentFieldValueAsShort: " + ex.getMessage());
        }
        return null;
    }

    // metodo que retorna o valor atual do campo com o nome especificado do
    // registro corrente como Short.
    public Short getCurrentFieldValueAsShort(String fieldName) {
        Integer indexField = getFieldIndex(fieldName);

        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        try {
            if (currentFieldsValues.get(indexField - 1) == null) {
                return null;
            }
            if (this.fieldsFormatters.get(indexField - 1) != null) {
                Number plainNumber = parseNumber(
                        (String) currentFieldsValues.get(indexField - 1),
                        indexField);
                return Short.parseShort(plainNumber.toString());
            }
            return Short.parseShort((String) currentFieldsValues.get(indexField - 1));
        } catch (NumberFormatException ex) {
            System.out.println("getCurrentFieldValueAsShort: " + ex.getMessage());
        } catch (ParseException ex) {
            System.out.println("getCurrentFieldValueAsShort: " + ex.getMessage());
        }
        return null;
    }

    // metodo que retorna o valor atual do campo no indice especificado do
    // registro corrente como Long.
    public Long getCurrentFieldValueAsLong(int indexField) {
        if (indexField < 1 || indexField > newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        try {
            if (currentFieldsValues.get(indexField - 1) == null) {
                return null;
            }
            if (this.fieldsFormatters.get(indexField - 1) != null) {
                Number plainNumber = parseNumber(
                        (String) currentFieldsValues.get(indexField - 1),
                        indexField);
                return Long.parseLong(plainNumber.toString());
            }
            return Long.parseLong((String) currentFieldsValues.get(indexField - 1));
        } catch (NumberFormatException ex) {
            System.out.println("getCurrentFieldValueAsLong: " + ex.getMessage());
        } catch (ParseException ex) {
            System.out.println("getCurrentFieldValueAsLong: " + ex.getMessage());
        }
        return null;
    }

    // metodo que retorna o valor atual do campo com o nome especificado do
    // registro corrente como Long.
    public Long getCurrentFieldValueAsLong(String fieldName) {
        Integer indexField = getFieldIndex(fieldName);

        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        try {
            if (currentFieldsValues.get(indexField - 1) == null) {
                return null;
            }
            if (this.fieldsFormatters.get(indexField - 1) != null) {
                Number plainNumber = parseNumber(
                        (String) currentFieldsValues.get(indexField - 1),
                        indexField);
                return Long.parseLong(plainNumber.toString());
            }
            return Long.parseLong((String) currentFieldsValues.get(indexField - 1));
        } catch (NumberFormatException ex) {
            System.out.println("getCurrentFieldValueAsLong: " + ex.getMessage());
        } catch (ParseException ex) {
            System.out.println("getCurrentFieldValueAsLong: " + ex.getMessage());
        }
        return null;
    }

    // metodo que retorna o valor atual do campo no indice especificado do
    // registro corrente como Boolean.
    public Boolean getCurrentFieldValueAsBoolean(int indexField) {
        if (indexField < 1 || indexField > newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        if (currentFieldsValues.get(indexField - 1) == null) {
            return null;
        }

        return Boolean.parseBoolean((String) currentFieldsValues.get(indexField - 1));
    }

    // metodo que retorna o valor atual do campo com o nome especificado do
    // registro corrente como Boolean.
    public Boolean getCurrentFieldValueAsBoolean(String fieldName) {
        Integer indexField = getFieldIndex(fieldName);

        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        if (currentFieldsValues.get(indexField - 1) == null) {
            return null;
        }

        return Boolean.parseBoolean((String) currentFieldsValues.get(indexField - 1));
    }

    // metodo que retorna o valor atual do campo no indice especificado do
    // registro corrente como Date.
    public Date getCurrentFieldValueAsSQLDate(int indexField) {
        if (indexField < 1 || indexField > newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        try {
            if (currentFieldsValues.get(indexField - 1) == null) {
                return null;
            }
            String value = currentFieldsValues.get(indexField - 1).toString();
            return parseSQLDate(value, indexField);
        } catch (ParseException ex) {
            System.out.println("getCurrentFieldValueAsSQLDate: " + ex.getMessage());
        }
        return null;
    }

    // metodo que retorna o valor atual do campo com o nome especificado do
    // registro corrente como Date.
    public Date getCurrentFieldValueAsSQLDate(String fieldName) {
        Integer indexField = getFieldIndex(fieldName);

        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        try {
            if (currentFieldsValues.get(indexField - 1) == null) {
                return null;
            }
            String value = currentFieldsValues.get(indexField - 1).toString();
            return parseSQLDate(value, indexField);
        } catch (ParseException ex) {
            System.out.println("getCurrentFieldValueAsSQLDate: " + ex.getMessage());
        }
        return null;
    }

    // metodo que retorna o valor atual do campo no indice especificado do
    // registro corrente como Time.
    public Time getCurrentFieldValueAsSQLTime(int indexField) {
        if (indexField < 1 || indexField > newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        try {
            if (currentFieldsValues.get(indexField - 1) == null) {
                return null;
            }
            String value = currentFieldsValues.get(indexField - 1).toString();
            return parseSQLTime(value, indexField);
        } catch (ParseException ex) {
            System.out.println("getCurrentFieldValueAsSQLTime: " + ex.getMessage());
        }
        return null;
    }

    // metodo que retorna o valor atual do campo com o nome especificado do
    // registro corrente como Time.
    public Time getCurrentFieldValueAsSQLTime(String fieldName) {
        Integer indexField = getFieldIndex(fieldName);

        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        try {
            if (currentFieldsValues.get(indexField - 1) == null) {
                return null;
            }
            String value = currentFieldsValues.get(indexField - 1).toString();
            return parseSQLTime(value, indexField);
        } catch (ParseException ex) {
            System.out.println("getCurrentFieldValueAsSQLTime: " + ex.getMessage());
        }
        return null;
    }

    // metodo que retorna o valor atual do campo no indice especificado do
    // registro corrente como Timestamp.
    public Timestamp getCurrentFieldValueAsSQLTimestamp(int indexField) {
        if (indexField < 1 || indexField > newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        try {
            if (currentFieldsValues.get(indexField - 1) == null) {
                return null;
            }
            String value = currentFieldsValues.get(indexField - 1).toString();
            return parseSQLTimestamp(value, indexField);
        } catch (ParseException ex) {
            System.out.println("getCurrentFieldValueAsSQLTimestamp: " + ex.getMessage());
        }
        return null;
    }

    // metodo que retorna o valor atual do campo com o nome especificado do
    // registro corrente como Timestamp.
    public Timestamp getCurrentFieldValueAsSQLTimestamp(String fieldName) {
        Integer indexField = getFieldIndex(fieldName);

        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        try {
            if (currentFieldsValues.get(indexField - 1) == null) {
                return null;
            }
            String value = currentFieldsValues.get(indexField - 1).toString();
            return parseSQLTimestamp(value, indexField);
        } catch (ParseException ex) {
            System.out.println("getCurrentFieldValueAsSQLTimestamp: " + ex.getMessage());
        }
        return null;
    }

    // metodo que retorna o valor atual do campo no indice especificado do
    // registro corrente como Double.
    public Double getCurrentFieldValueAsDouble(int indexField) {
        if (indexField < 1 || indexField > newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        try {
            if (currentFieldsValues.get(indexField - 1) == null) {
                return null;
            }
            Number decimalPlainNumber = parseNumber(
                    (String) currentFieldsValues.get(indexField - 1),
                    indexField);
            return Double.parseDouble(decimalPlainNumber.toString());
        } catch (ParseException e) {
            System.out.println("getCurrentFieldValueAsDouble: " + e.getMessage());
        }
        return null;
    }

    // metodo que retorna o valor atual do campo com o nome especificado do
    // registro corrente como Double.
    public Double getCurrentFieldValueAsDouble(String fieldName) {
        Integer indexField = getFieldIndex(fieldName);
        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        try {
            if (currentFieldsValues.get(indexField - 1) == null) {
                return null;
            }
            Number decimalPlainNumber = parseNumber(
                    (String) currentFieldsValues.get(indexField - 1),
                    indexField);
            return Double.parseDouble(decimalPlainNumber.toString());
        } catch (ParseException e) {
            System.out.println("getCurrentFieldValueAsDouble: " + e.getMessage());
        }
        return null;
    }

    // metodo que retorna o valor atual do campo no indice especificado do
    // registro corrente como Float.
    public Float getCurrentFieldValueAsFloat(int indexField) {
        if (indexField < 1 || indexField > newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        try {
            if (currentFieldsValues.get(indexField - 1) == null) {
                return null;
            }
            Number decimalPlainNumber = parseNumber(
                    (String) currentFieldsValues.get(indexField - 1),
                    indexField);
            return Float.parseFloat(decimalPlainNumber.toString());
        } catch (ParseException e) {
            System.out.println("getCurrentFieldValueAsFloat: " + e.getMessage());
        }
        return null;
    }

    // metodo que retorna o valor atual do campo com o nome especificado do
    // registro corrente como Float.
    public Float getCurrentFieldValueAsFloat(String fieldName) {
        Integer indexField = getFieldIndex(fieldName);

        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        try {
            if (currentFieldsValues.get(indexField - 1) == null) {
                return null;
            }
            Number decimalPlainNumber = parseNumber(
                    (String) currentFieldsValues.get(indexField - 1),
                    indexField);
            return Float.parseFloat(decimalPlainNumber.toString());
        } catch (ParseException e) {
            System.out.println("getCurrentFieldValueAsFloat: " + e.getMessage());
        }
        return null;
    }

    // metodo que retorna o valor atual do campo no indice especificado do
    // registro corrente como BigDecimal.
    public BigDecimal getCurrentFieldValueAsBigDecimal(int indexField) {
        if (indexField < 1 || indexField > newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        try {
            if (currentFieldsValues.get(indexField - 1) == null) {
                return null;
            }
            Number decimalPlainNumber = parseNumber(
                    (String) currentFieldsValues.get(indexField - 1),
                    indexField);
            return new BigDecimal(decimalPlainNumber.toString());
        } catch (ParseException e) {
            System.out.println("getCurrentFieldValueAsBigDecimal: " + e.getMessage());
        }
        return null;
    }

    // metodo que retorna o valor atual do campo com o nome especificado do
    // registro corrente como BigDecimal.
    public BigDecimal getCurrentFieldValueAsBigDecimal(String fieldName) {
        Integer indexField = getFieldIndex(fieldName);

        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        try {
            if (currentFieldsValues.get(indexField - 1) == null) {
                return null;
            }
            Number decimalPlainNumber = parseNumber(
                    (String) currentFieldsValues.get(indexField - 1),
                    indexField);
            return new BigDecimal(decimalPlainNumber.toString());
        } catch (ParseException e) {
            System.out.println("getCurrentFieldValueAsBigDecimal: " + e.getMessage());
        }
        return null;
    }

    // metodo que retorna uma cópia do vetor dos novos valores dos campos do
    // registro atual.
    public Vector<Object> getNewCurrentFieldsValues() {
        return (Vector<Object>) newCurrentFieldsValues.clone();
    }

    // metodo que retorna o novo valor do campo convertido conforme o tipo SQL do campo.
    public Object getNewCurrentFieldValueAsObject(int indexField) {
        if (indexField < 1 || indexField > newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        int dataTypeNumber = fieldsTypes.get(indexField - 1);

        if (dataTypeNumber == Types.VARCHAR) {
            return getNewCurrentFieldValue(indexField);
        } else if (dataTypeNumber == Types.LONGVARCHAR) {
            return getNewCurrentFieldValue(indexField);
        } else if (dataTypeNumber == Types.CHAR) {
            return getNewCurrentFieldValue(indexField);
        } else if (dataTypeNumber == Types.NCHAR) {
            return getNewCurrentFieldValue(indexField);
        } else if (dataTypeNumber == Types.NVARCHAR) {
            return getNewCurrentFieldValue(indexField);
        } else if (dataTypeNumber == Types.LONGNVARCHAR) {
            return getNewCurrentFieldValue(indexField);
        } else if (dataTypeNumber == Types.INTEGER) {
            return getNewCurrentFieldValueAsInteger(indexField);
        } else if (dataTypeNumber == Types.TINYINT) {
            return getNewCurrentFieldValueAsByte(indexField);
        } else if (dataTypeNumber == Types.SMALLINT) {
            return getNewCurrentFieldValueAsShort(indexField);
        } else if (dataTypeNumber == Types.BIGINT) {
            return getNewCurrentFieldValueAsLong(indexField);
        } else if (dataTypeNumber == Types.REAL) {
            return getNewCurrentFieldValueAsFloat(indexField);
        } else if (dataTypeNumber == Types.DECIMAL) {
            return getNewCurrentFieldValueAsBigDecimal(indexField);
        } else if (dataTypeNumber == Types.NUMERIC) {
            return getNewCurrentFieldValueAsBigDecimal(indexField);
        } else if (dataTypeNumber == Types.FLOAT) {
            return getNewCurrentFieldValueAsFloat(indexField);
        } else if (dataTypeNumber == Types.DOUBLE) {
            return getNewCurrentFieldValueAsDouble(indexField);
        } else if (dataTypeNumber == Types.BIT) {
            return getNewCurrentFieldValueAsBoolean(indexField);
        } else if (dataTypeNumber == Types.BOOLEAN) {
            return getNewCurrentFieldValueAsBoolean(indexField);
        } else if (dataTypeNumber == Types.DATE) {
            return getNewCurrentFieldValueAsSQLDate(indexField);
        } else if (dataTypeNumber == Types.TIME) {
            return getNewCurrentFieldValueAsSQLTime(indexField);
        } else if (dataTypeNumber == Types.TIMESTAMP) {
            return getNewCurrentFieldValueAsSQLTimestamp(indexField);
        } else if (dataTypeNumber == Types.JAVA_OBJECT) {
            return newCurrentFieldsValues.get(indexField - 1);
        } else {
            return newCurrentFieldsValues.get(indexField - 1);
        }
    }

    // metodo que retorna o novo valor do campo com o nome especificado convertido
    // conforme o tipo SQL do campo.
    public Object getNewCurrentFieldValueAsObject(String fieldName) {
        Integer indexField = getFieldIndex(fieldName);

        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }
        return getNewCurrentFieldValueAsObject((int) indexField);
    }

    // retorna null em vez de lançar exceção quando o índice é inválido.
    public String getNewCurrentFieldValue(int indexField) {
        if (indexField < 1 || indexField > newCurrentFieldsValues.size()) {
            return null;
        }

        if (newCurrentFieldsValues.get(indexField - 1) == null) {
            return null;
        }
        if (newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
            return IGNORE;
        }
        return newCurrentFieldsValues.get(indexField - 1).toString();
    }

    // retorna null em vez de lançar exceção quando o campo não existe.
    public String getNewCurrentFieldValue(String fieldName) {
        Integer indexField = getFieldIndex(fieldName);

        if (indexField == null) {
            return null;
        }

        if (newCurrentFieldsValues.get(indexField - 1) == null) {
            return null;
        }
        if (newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
            return IGNORE;
        }
        return newCurrentFieldsValues.get(indexField - 1).toString();
    }

    // metodo que oferece acesso de leitura do valor do campo do registro atual que
    // será atualizado com o respectivo método de atualização dependendo do tipo de
    // dado especificado na consulta.
    // Lança um IndexOutOfBoundsException se o índice especificado for menor que 1
    // ou maior que a quantidade de campos disponíveis em newCurrentFieldsValues.
    public String getNewCurrentFieldValueAsString(int indexField) {
        if (indexField < 1 || indexField > newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        if (newCurrentFieldsValues.get(indexField - 1) == null) {
            return null;
        }
        if (newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
            return IGNORE;
        }
        return newCurrentFieldsValues.get(indexField - 1).toString();
    }

    // metodo que oferece acesso de leitura do valor do campo do registro atual que
    // será atualizado com o respectivo método de atualização dependendo do tipo de
    // dado especificado na consulta.
    public String getNewCurrentFieldValueAsString(String fieldName) {
        Integer indexField = getFieldIndex(fieldName);

        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " n\u00e3o corresponde a um campo v\u00e1lido.");
        }

        if (newCurrentFieldsValues.get(indexField - 1) == null) {
            return null;
        }
        if (newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
            return IGNORE;
        }
        return newCurrentFieldsValues.get(indexField - 1).toString();
    }

}
