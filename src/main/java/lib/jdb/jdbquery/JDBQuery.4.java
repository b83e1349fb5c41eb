package lib.jdb.jdbquery;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Vector;
import lib.jdb.util.Ignore;

public class JDBQuery implements Serializable {

    private Vector<Object> fieldsFormatters = null;
    private Vector<Object> newCurrentFieldsValues = new Vector<Object>();

    public Integer getNewCurrentFieldValueAsInteger(int indexField) {

        if (indexField < 1 || indexField > this.newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }

            if (this.fieldsFormatters.get(indexField - 1) != null) {
                // Existe formatador associado ao valor lido da base de dados. Terá de ser aplicado antes de converter o valor lido para número
                Number plainNumber
                        = this.parseNumber((String) this.newCurrentFieldsValues.get(indexField - 1), indexField);
                return Integer.parseInt(plainNumber.toString());
            } else {
                return Integer.parseInt((String) this.newCurrentFieldsValues.get(indexField - 1));
            }
        } catch (NumberFormatException ex) {
            System.out.println("getNewCurrentFieldValueAsInteger: " + ex.getMessage());
            return null;
        } catch (ParseException ex) {
            System.out.println("getNewCurrentFieldValueAsInteger: " + ex.getMessage());
            return null;
        }
    }

    public Integer getNewCurrentFieldValueAsInteger(String fieldName) {
        Integer indexField = this.getFieldIndex(fieldName);
        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }

            if (this.fieldsFormatters.get(indexField - 1) != null) {
                // Existe formatador associado ao valor lido da base de dados. Terá de ser aplicado antes de converter o valor lido para número
                Number plainNumber
                        = this.parseNumber((String) this.newCurrentFieldsValues.get(indexField - 1), indexField);
                return Integer.parseInt(plainNumber.toString());
            } else {
                return Integer.parseInt((String) this.newCurrentFieldsValues.get(indexField - 1));
            }
        } catch (NumberFormatException ex) {
            System.out.println("getNewCurrentFieldValueAsInteger: " + ex.getMessage());
            return null;
        } catch (ParseException ex) {
            System.out.println("getNewCurrentFieldValueAsInteger: " + ex.getMessage());
            return null;
        }
    }

    public Byte getNewCurrentFieldValueAsByte(int indexField) {

        if (indexField < 1 || indexField > this.newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }

            if (this.fieldsFormatters.get(indexField - 1) != null) {
                // Existe formatador associado ao valor lido da base de dados. Terá de ser aplicado antes de converter o valor lido para número
                Number plainNumber
                        = this.parseNumber((String) this.newCurrentFieldsValues.get(indexField - 1), indexField);
                return Byte.parseByte(plainNumber.toString());
            } else {
                return Byte.parseByte((String) this.newCurrentFieldsValues.get(indexField - 1));
            }
        } catch (NumberFormatException ex) {
            System.out.println("getNewCurrentFieldValueAsByte: " + ex.getMessage());
            return null;
        } catch (ParseException ex) {
            System.out.println("getNewCurrentFieldValueAsByte: " + ex.getMessage());
            return null;
        }
    }

    public Byte getNewCurrentFieldValueAsByte(String fieldName) {
        Integer indexField = this.getFieldIndex(fieldName);
        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }

            if (this.fieldsFormatters.get(indexField - 1) != null) {
                // Existe formatador associado ao valor lido da base de dados. Terá de ser aplicado antes de converter o valor lido para número
                Number plainNumber
                        = this.parseNumber((String) this.newCurrentFieldsValues.get(indexField - 1), indexField);
                return Byte.parseByte(plainNumber.toString());
            } else {
                return Byte.parseByte((String) this.newCurrentFieldsValues.get(indexField - 1));
            }
        } catch (NumberFormatException ex) {
            System.out.println("getNewCurrentFieldValueAsByte: " + ex.getMessage());
            return null;
        } catch (ParseException ex) {
            System.out.println("getNewCurrentFieldValueAsByte: " + ex.getMessage());
            return null;
        }
    }

    public Short getNewCurrentFieldValueAsShort(int indexField) {

        if (indexField < 1 || indexField > this.newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }

            if (this.fieldsFormatters.get(indexField - 1) != null) {
                // Existe formatador associado ao valor lido da base de dados. Terá de ser aplicado antes de converter o valor lido para número
                Number plainNumber
                        = this.parseNumber((String) this.newCurrentFieldsValues.get(indexField - 1), indexField);
                return Short.parseShort(plainNumber.toString());
            } else {
                return Short.parseShort((String) this.newCurrentFieldsValues.get(indexField - 1));
            }
        } catch (NumberFormatException ex) {
            System.out.println("getNewCurrentFieldValueAsShort: " + ex.getMessage());
            return null;
        } catch (ParseException ex) {
            System.out.println("getNewCurrentFieldValueAsShort: " + ex.getMessage());
            return null;
        }
    }

    public Short getNewCurrentFieldValueAsShort(String fieldName) {
        Integer indexField = this.getFieldIndex(fieldName);
        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }

            if (this.fieldsFormatters.get(indexField - 1) != null) {
                // Existe formatador associado ao valor lido da base de dados. Terá de ser aplicado antes de converter o valor lido para número
                Number plainNumber
                        = this.parseNumber((String) this.newCurrentFieldsValues.get(indexField - 1), indexField);
                return Short.parseShort(plainNumber.toString());
            } else {
                return Short.parseShort((String) this.newCurrentFieldsValues.get(indexField - 1));
            }
        } catch (NumberFormatException ex) {
            System.out.println("getNewCurrentFieldValueAsShort: " + ex.getMessage());
            return null;
        } catch (ParseException ex) {
            System.out.println("getNewCurrentFieldValueAsShort: " + ex.getMessage());
            return null;
        }
    }

    public Long getNewCurrentFieldValueAsLong(int indexField) {

        if (indexField < 1 || indexField > this.newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }

            if (this.fieldsFormatters.get(indexField - 1) != null) {
                // Existe formatador associado ao valor lido da base de dados. Terá de ser aplicado antes de converter o valor lido para número
                Number plainNumber
                        = this.parseNumber((String) this.newCurrentFieldsValues.get(indexField - 1), indexField);
                return Long.parseLong(plainNumber.toString());
            } else {
                return Long.parseLong((String) this.newCurrentFieldsValues.get(indexField - 1));
            }
        } catch (NumberFormatException ex) {
            System.out.println("getNewCurrentFieldValueAsLong: " + ex.getMessage());
            return null;
        } catch (ParseException ex) {
            System.out.println("getNewCurrentFieldValueAsLong: " + ex.getMessage());
            return null;
        }
    }

    public Long getNewCurrentFieldValueAsLong(String fieldName) {
        Integer indexField = this.getFieldIndex(fieldName);
        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }

            if (this.fieldsFormatters.get(indexField - 1) != null) {
                // Existe formatador associado ao valor lido da base de dados. Terá de ser aplicado antes de converter o valor lido para número
                Number plainNumber
                        = this.parseNumber((String) this.newCurrentFieldsValues.get(indexField - 1), indexField);
                return Long.parseLong(plainNumber.toString());
            } else {
                return Long.parseLong((String) this.newCurrentFieldsValues.get(indexField - 1));
            }
        } catch (NumberFormatException ex) {
            System.out.println("getNewCurrentFieldValueAsLong: " + ex.getMessage());
            return null;
        } catch (ParseException ex) {
            System.out.println("getNewCurrentFieldValueAsLong: " + ex.getMessage());
            return null;
        }
    }

    public Boolean getNewCurrentFieldValueAsBoolean(int indexField) {
        if (indexField < 1 || indexField > this.newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
        }
        if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
            return null;
        } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
            return null;
        }
        return Boolean.parseBoolean((String) this.newCurrentFieldsValues.get(indexField - 1));
    }

    public Boolean getNewCurrentFieldValueAsBoolean(String fieldName) {
        Integer indexField = this.getFieldIndex(fieldName);
        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
        }
        if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
            return null;
        } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
            return null;
        }
        return Boolean.parseBoolean((String) this.newCurrentFieldsValues.get(indexField - 1));
    }

    public Date getNewCurrentFieldValueAsSQLDate(int indexField) {
        if (indexField < 1 || indexField > this.newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }
            String value = this.newCurrentFieldsValues.get(indexField - 1).toString();
            return this.parseSQLDate(value, indexField);
        } catch (ParseException ex) {
            System.out.println("getNewCurrentFieldValueAsSQLDate: " + ex.getMessage());
            return null;
        }
    }

    public java.sql.Date getNewCurrentFieldValueAsSQLDate(String fieldName) {
        Integer indexField = this.getFieldIndex(fieldName);
        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }
            String value = this.newCurrentFieldsValues.get(indexField - 1).toString();
            return this.parseSQLDate(value, indexField);
        } catch (ParseException ex) {
            System.out.println("getNewCurrentFieldValueAsSQLDate: " + ex.getMessage());
            return null;
        }
    }

    public Time getNewCurrentFieldValueAsSQLTime(int indexField) {
        if (indexField < 1 || indexField > this.newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }
            String value = this.newCurrentFieldsValues.get(indexField - 1).toString();
            return this.parseSQLTime(value, indexField);
        } catch (ParseException ex) {
            System.out.println("getNewCurrentFieldValueAsSQLTime: " + ex.getMessage());
            return null;
        }
    }

    public Time getNewCurrentFieldValueAsSQLTime(String fieldName) {
        Integer indexField = this.getFieldIndex(fieldName);
        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }
            String value = this.newCurrentFieldsValues.get(indexField - 1).toString();
            return this.parseSQLTime(value, indexField);
        } catch (ParseException ex) {
            System.out.println("getNewCurrentFieldValueAsSQLTime: " + ex.getMessage());
            return null;
        }
    }

    public Timestamp getNewCurrentFieldValueAsSQLTimestamp(int indexField) {

        if (indexField < 1 || indexField > this.newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }
            String value = this.newCurrentFieldsValues.get(indexField - 1).toString();
            return this.parseSQLTimestamp(value, indexField);
        } catch (ParseException ex) {
            System.out.println("getNewCurrentFieldValueAsSQLTimestamp: " + ex.getMessage());
            return null;
        }
    }

    public Timestamp getNewCurrentFieldValueAsSQLTimestamp(String fieldName) {
        Integer indexField = this.getFieldIndex(fieldName);
        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }
            String value = this.newCurrentFieldsValues.get(indexField - 1).toString();
            return this.parseSQLTimestamp(value, indexField);
        } catch (ParseException ex) {
            System.out.println("getNewCurrentFieldValueAsSQLTimestamp: " + ex.getMessage());
            return null;
        }
    }

    public Double getNewCurrentFieldValueAsDouble(int indexField) {

        if (indexField < 1 || indexField > this.newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }
            Number decimalPlainNumber
                    = this.parseNumber((String) this.newCurrentFieldsValues.get(indexField - 1), indexField);
            return Double.parseDouble(decimalPlainNumber.toString());
        } catch (ParseException e) {
            System.out.println("getNewCurrentFieldValueAsDouble: " + e.getMessage());
            return null;
        }
    }

    public Double getNewCurrentFieldValueAsDouble(String fieldName) {
        Integer indexField = this.getFieldIndex(fieldName);
        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }
            Number decimalPlainNumber
                    = this.parseNumber((String) this.newCurrentFieldsValues.get(indexField - 1), indexField);
            return Double.parseDouble(decimalPlainNumber.toString());
        } catch (ParseException e) {
            System.out.println("getNewCurrentFieldValueAsDouble: " + e.getMessage());
            return null;
        }
    }

    public Float getNewCurrentFieldValueAsFloat(int indexField) {

        if (indexField < 1 || indexField > this.newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }
            Number decimalPlainNumber
                    = this.parseNumber((String) this.newCurrentFieldsValues.get(indexField - 1), indexField);
            return Float.parseFloat(decimalPlainNumber.toString());
        } catch (ParseException e) {
            System.out.println("getNewCurrentFieldValueAsFloat: " + e.getMessage());
            return null;
        }

    }

    public Float getNewCurrentFieldValueAsFloat(String fieldName) {
        Integer indexField = this.getFieldIndex(fieldName);
        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }
            Number decimalPlainNumber
                    = this.parseNumber((String) this.newCurrentFieldsValues.get(indexField - 1), indexField);
            return Float.parseFloat(decimalPlainNumber.toString());
        } catch (ParseException e) {
            System.out.println("getNewCurrentFieldValueAsFloat: " + e.getMessage());
            return null;
        }
    }

    public BigDecimal getNewCurrentFieldValueAsBigDecimal(int indexField) {

        if (indexField < 1 || indexField > this.newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }
            Number decimalPlainNumber
                    = this.parseNumber((String) this.newCurrentFieldsValues.get(indexField - 1), indexField);
            return new BigDecimal(decimalPlainNumber.toString());
        } catch (ParseException e) {
            System.out.println("getNewCurrentFieldValueAsBigDecimal: " + e.getMessage());
            return null;
        }
    }

    public BigDecimal getNewCurrentFieldValueAsBigDecimal(String fieldName) {
        Integer indexField = this.getFieldIndex(fieldName);
        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
        }
        try {
            if (this.newCurrentFieldsValues.get(indexField - 1) == null) {
                return null;
            } else if (this.newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
                return null;
            }
            Number decimalPlainNumber
                    = this.parseNumber((String) this.newCurrentFieldsValues.get(indexField - 1), indexField);
            return new BigDecimal(decimalPlainNumber.toString());
        } catch (ParseException e) {
            System.out.println("getNewCurrentFieldValueAsBigDecimal: " + e.getMessage());
            return null;
        }
    }
}
