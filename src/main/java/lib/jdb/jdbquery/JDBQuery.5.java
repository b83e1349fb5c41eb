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

public class JDBQuery implements Serializable {

	private Vector<Integer> fieldsTypes = new Vector<Integer>();
	private Vector<Object> fieldsFormatters = null;
	private Vector<Object> newCurrentFieldsValues = new Vector<Object>();
	

	public boolean checkNewCurrentFieldIgnored(String fieldName) {
		Integer indexField = getFieldIndex(fieldName);
		if (indexField == null) {
			throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
		}
		if (newCurrentFieldsValues.get(indexField.intValue() - 1) instanceof Ignore) {
			return true;
		}
		return false;
	}

	public boolean checkNewCurrentFieldIgnored(int indexField) {
		if ((indexField < 1) || (indexField > newCurrentFieldsValues.size())) {
			throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
		}
		if (newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
			return true;
		}
		return false;
	}

	public boolean checkNewCurrentFieldEmpty(String fieldName) {
		Integer indexField = getFieldIndex(fieldName);
		if (indexField == null) {
			throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
		}
		if (newCurrentFieldsValues.get(indexField.intValue() - 1) instanceof Ignore) {
			return true;
		}
		if (newCurrentFieldsValues.get(indexField.intValue() - 1) == null) {
			return true;
		}
		if (((String) newCurrentFieldsValues.get(indexField.intValue() - 1)).equals("")) {
			return true;
		}
		return false;
	}

	public boolean checkNewCurrentFieldEmpty(int indexField) {
		if ((indexField < 1) || (indexField > newCurrentFieldsValues.size())) {
			throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
		}
		if (newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
			return true;
		}
		if (newCurrentFieldsValues.get(indexField - 1) == null) {
			return true;
		}
		if (((String) newCurrentFieldsValues.get(indexField - 1)).equals("")) {
			return true;
		}
		return false;
	}

	public boolean checkNewCurrentFieldNull(String fieldName) {
		Integer indexField = getFieldIndex(fieldName);
		if (indexField == null) {
			throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
		}
		if (newCurrentFieldsValues.get(indexField.intValue() - 1) == null) {
			return true;
		}
		return false;
	}

	public boolean checkNewCurrentFieldNull(int indexField) {
		if ((indexField < 1) || (indexField > newCurrentFieldsValues.size())) {
			throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
		}
		if (newCurrentFieldsValues.get(indexField - 1) == null) {
			return true;
		}
		return false;
	}

	public boolean checkNewCurrentFieldInteger(String fieldName) {
		Integer indexField = getFieldIndex(fieldName);
		if (indexField == null) {
			throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
		}
		try {
			if (newCurrentFieldsValues.get(indexField.intValue() - 1) instanceof Ignore) {
				return false;
			}
			if (newCurrentFieldsValues.get(indexField.intValue() - 1) == null) {
				return false;
			}
			
    		Number plainNumber = parseNumber(newCurrentFieldsValues.get(indexField.intValue() - 1).toString(), indexField);
    		Long.parseLong(plainNumber.toString());
			return true;
		} catch (java.text.ParseException ex) {
		   	}
		return false;
	}

	public boolean checkNewCurrentFieldInteger(int indexField) {
		if ((indexField < 1) || (indexField > newCurrentFieldsValues.size())) {
			throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
		}
		if (newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
			return false;
		}
		if (newCurrentFieldsValues.get(indexField - 1) == null) {
			return false;
		}
		try {
			Number plainNumber = parseNumber(newCurrentFieldsValues.get(indexField - 1).toString(), indexField);
			Long.parseLong(plainNumber.toString());
			return true;
		} catch (java.text.ParseException ex) {
		}
		return false;
	}

	public boolean checkNewCurrentFieldBoolean(String fieldName) {
		Integer indexField = getFieldIndex(fieldName);
		if (indexField == null) {
			throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
		}
		if (newCurrentFieldsValues.get(indexField.intValue() - 1) instanceof Ignore) {
			return false;
		}
		if (newCurrentFieldsValues.get(indexField.intValue() - 1) == null) {
			return false;
		}
		if (newCurrentFieldsValues.get(indexField.intValue() - 1) instanceof Boolean) {
			return true;
		}
		if (newCurrentFieldsValues.get(indexField.intValue() - 1).toString().equalsIgnoreCase("true")) {
			return true;
		}
		if (newCurrentFieldsValues.get(indexField.intValue() - 1).toString().equalsIgnoreCase("false")) {
			return true;
		}
		return false;
	}

	public boolean checkNewCurrentFieldBoolean(int indexField) {
		if ((indexField < 1) || (indexField > newCurrentFieldsValues.size())) {
			throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
		}
		if (newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
			return false;
		}
		if (newCurrentFieldsValues.get(indexField - 1) == null) {
			return false;
		}
		if (newCurrentFieldsValues.get(indexField - 1) instanceof Boolean) {
			return true;
		}
		if (newCurrentFieldsValues.get(indexField - 1).toString().equalsIgnoreCase("true")) {
			return true;
		}
		if (newCurrentFieldsValues.get(indexField - 1).toString().equalsIgnoreCase("false")) {
			return true;
		}
		return false;
	}

	public boolean checkNewCurrentFieldSQLDate(String fieldName) {
		Integer indexField = getFieldIndex(fieldName);
		if (indexField == null) {
			throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
		}
		try {
			if (newCurrentFieldsValues.get(indexField.intValue() - 1) instanceof Ignore) {
				return false;
			}
			if (newCurrentFieldsValues.get(indexField.intValue() - 1) == null) {
				return false;
			}
			String value = newCurrentFieldsValues.get(indexField.intValue() - 1).toString();
			parseSQLDate(value, indexField);
			return true;
		} catch (java.text.ParseException ex) {
				}
		return false;
	}

	public boolean checkNewCurrentFieldSQLDate(int indexField) {
		if ((indexField < 1) || (indexField > newCurrentFieldsValues.size())) {
			throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
		}
		if (newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
			return false;
		}
		if (newCurrentFieldsValues.get(indexField - 1) == null) {
			return false;
		}
		try {
			String value = newCurrentFieldsValues.get(indexField - 1).toString();
			parseSQLDate(value, indexField);
			return true;
		} catch (java.text.ParseException ex) {
				}
		return false;
	}

	public boolean checkNewCurrentFieldSQLTime(String fieldName) {
		Integer indexField = getFieldIndex(fieldName);
		if (indexField == null) {
			throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
		}
		try {
			if (newCurrentFieldsValues.get(indexField.intValue() - 1) instanceof Ignore) {
				return false;
			}
			if (newCurrentFieldsValues.get(indexField.intValue() - 1) == null) {
				return false;
			}
			String value = newCurrentFieldsValues.get(indexField.intValue() - 1).toString();
			parseSQLTime(value, indexField);
			return true;
		} catch (java.text.ParseException ex) {
				}
		return false;
	}

	public boolean checkNewCurrentFieldSQLTime(int indexField) {
		if ((indexField < 1) || (indexField > newCurrentFieldsValues.size())) {
			throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
		}
		if (newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
			return false;
		}
		if (newCurrentFieldsValues.get(indexField - 1) == null) {
			return false;
		}
		try {
			String value = newCurrentFieldsValues.get(indexField - 1).toString();
			parseSQLTime(value, indexField);
			return true;
		} catch (java.text.ParseException ex) {
			}
		return false;
	}

	public boolean checkNewCurrentFieldSQLTimestamp(String fieldName) {
		Integer indexField = getFieldIndex(fieldName);
		if (indexField == null) {
			throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
		}
		try {
			if (newCurrentFieldsValues.get(indexField.intValue() - 1) instanceof Ignore) {
				return false;
			}
			if (newCurrentFieldsValues.get(indexField.intValue() - 1) == null) {
				return false;
			}
			String value = newCurrentFieldsValues.get(indexField.intValue() - 1).toString();
			parseSQLTimestamp(value, indexField);
			return true;
		} catch (java.text.ParseException ex) {
					}
		return false;
	}

	public boolean checkNewCurrentFieldSQLTimestamp(int indexField) {
		if ((indexField < 1) || (indexField > newCurrentFieldsValues.size())) {
			throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
		}
		if (newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
			return false;
		}
		if (newCurrentFieldsValues.get(indexField - 1) == null) {
			return false;
		}
		try {
			String value = newCurrentFieldsValues.get(indexField - 1).toString();
			parseSQLTimestamp(value, indexField);
			return true;
		} catch (java.text.ParseException ex) {
				}
		return false;
	}

	public boolean checkNewCurrentFieldDouble(String fieldName) {
		Integer indexField = getFieldIndex(fieldName);
		if (indexField == null) {
			throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
		}
		if (newCurrentFieldsValues.get(indexField.intValue() - 1) instanceof Ignore) {
			return false;
		}
		if (newCurrentFieldsValues.get(indexField.intValue() - 1) == null) {
			return false;
		}
		try {
			Number decimalPlainNumber = parseNumber(newCurrentFieldsValues.get(indexField.intValue() - 1).toString(), indexField);
			Double.parseDouble(decimalPlainNumber.toString());
			return true;
		} catch (java.text.ParseException ex) {
					}
		return false;
	}

	public boolean checkNewCurrentFieldDouble(int indexField) {
		if ((indexField < 1) || (indexField > newCurrentFieldsValues.size())) {
			throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
		}
		if (newCurrentFieldsValues.get(indexField - 1) instanceof Ignore) {
			return false;
		}
		if (newCurrentFieldsValues.get(indexField - 1) == null) {
			return false;
		}
		try {
			Number decimalPlainNumber = parseNumber(newCurrentFieldsValues.get(indexField - 1).toString(), indexField);
			Double.parseDouble(decimalPlainNumber.toString());
			return true;
		} catch (java.text.ParseException ex) {
					}
		return false;
	}

	public void setNewCurrentFieldValueAsObject(int indexField, Object value) {
		if ((indexField < 1) || (indexField > newCurrentFieldsValues.size())) {
			throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
		}
		if (value == null) {
			newCurrentFieldsValues.setElementAt(value, indexField - 1);
			return;
		}

		int dataTypeNumber = ((Integer) fieldsTypes.get(indexField - 1)).intValue();
	
		if (dataTypeNumber == Types.VARCHAR) {
			setNewCurrentFieldValue(indexField, (String) value);
		} else if (dataTypeNumber == Types.LONGVARCHAR) {
			setNewCurrentFieldValue(indexField, (String) value);
		} else if (dataTypeNumber == Types.CHAR) {
			setNewCurrentFieldValue(indexField, (String) value);
		} else if (dataTypeNumber == Types.NCHAR) {
			setNewCurrentFieldValue(indexField, (String) value);
		} else if (dataTypeNumber == Types.NVARCHAR) {
			setNewCurrentFieldValue(indexField, (String) value);
		} else if (dataTypeNumber == Types.LONGNVARCHAR) {
			setNewCurrentFieldValue(indexField, (String) value);
	
		} else if (dataTypeNumber == Types.INTEGER) {
			setNewCurrentFieldValueAsInteger(indexField, (Integer) value);
	
		} else if (dataTypeNumber == Types.TINYINT) {
			setNewCurrentFieldValueAsByte(indexField, (Byte) value);
		} else if (dataTypeNumber == Types.SMALLINT) {
			setNewCurrentFieldValueAsShort(indexField, (Short) value);
		} else if (dataTypeNumber == Types.BIGINT) {
			setNewCurrentFieldValueAsLong(indexField, (Long) value);
		} else if (dataTypeNumber == Types.REAL) {
			setNewCurrentFieldValueAsFloat(indexField, (Float) value);
	
		} else if (dataTypeNumber == Types.NUMERIC) {
			setNewCurrentFieldValueAsBigDecimal(indexField, (BigDecimal) value);
		} else if (dataTypeNumber == Types.DECIMAL) {
			setNewCurrentFieldValueAsBigDecimal(indexField, (BigDecimal) value);
		} else if (dataTypeNumber == Types.FLOAT) {
			setNewCurrentFieldValueAsFloat(indexField, (Float) value);
		} else if (dataTypeNumber == Types.DOUBLE) {
			setNewCurrentFieldValueAsDouble(indexField, (Double) value);
	
		} else if (dataTypeNumber == Types.BIT) {
			setNewCurrentFieldValueAsBoolean(indexField, (Boolean) value);
		} else if (dataTypeNumber == Types.BOOLEAN) {
    		setNewCurrentFieldValueAsBoolean(indexField, (Boolean) value);
	
		} else if (dataTypeNumber == Types.DATE) {
			setNewCurrentFieldValueAsSQLDate(indexField, (Date) value);
		} else if (dataTypeNumber == Types.TIME) {
			setNewCurrentFieldValueAsSQLTime(indexField, (Time) value);
		} else if (dataTypeNumber == Types.TIMESTAMP) {
    		setNewCurrentFieldValueAsSQLTimestamp(indexField, (Timestamp) value);
	
		} else if (dataTypeNumber == Types.JAVA_OBJECT) {
			newCurrentFieldsValues.setElementAt(value, indexField - 1);
	
	
		} else {
			newCurrentFieldsValues.setElementAt(value, indexField - 1);
		}

	}

	public void setNewCurrentFieldValueAsObject(String fieldName, Object value) {
		Integer indexField = getFieldIndex(fieldName);
		if (indexField == null) {
			throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
		}
		setNewCurrentFieldValueAsObject(indexField.intValue(), value);
	}

	public void setNewCurrentFieldValue(int indexField, String value) {
		if ((indexField < 1) || (indexField > newCurrentFieldsValues.size())) {
			return;
		}
		newCurrentFieldsValues.setElementAt(value, indexField - 1);
	}

	public void setNewCurrentFieldValue(String fieldName, String value) {
		Integer indexField = getFieldIndex(fieldName);
		if (indexField == null) {
			return;
		}
		newCurrentFieldsValues.setElementAt(value, indexField.intValue() - 1);
	}

	public void setNewCurrentFieldValue(Object bean, String fieldName, String value) {
		checkFieldExist(bean, fieldName);
		Integer indexField = getFieldIndex(fieldName);
		if (indexField == null) {
			return;
		}
		newCurrentFieldsValues.setElementAt(value, indexField.intValue() - 1);
	}

	public void setNewCurrentFieldValueAsString(int indexField, String value) {
		if ((indexField < 1) || (indexField > newCurrentFieldsValues.size())) {
			throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
		}
		newCurrentFieldsValues.setElementAt(value, indexField - 1);
	}

	public void setNewCurrentFieldValueAsString(String fieldName, String value) {
		Integer indexField = getFieldIndex(fieldName);
		if (indexField == null) {
			throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
		}
		newCurrentFieldsValues.setElementAt(value, indexField.intValue() - 1);
	}

	public void setNewCurrentFieldValueAsInteger(int indexField, Integer value) {
		if ((indexField < 1) || (indexField > newCurrentFieldsValues.size())) {
			throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
		}

		if (fieldsFormatters.get(indexField - 1) != null) {
			String stringValue = formatNumber(value, indexField);
			newCurrentFieldsValues.setElementAt(stringValue, indexField - 1);
			return;
		}

		if (value != null) {
			newCurrentFieldsValues.setElementAt((value+""), indexField - 1);
			return;
		}

		newCurrentFieldsValues.setElementAt(value, indexField - 1);
	}

	public void setNewCurrentFieldValueAsInteger(String fieldName, Integer value) {
		Integer indexField = getFieldIndex(fieldName);
		if (indexField == null) {
			throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
		}
		if (fieldsFormatters.get(indexField.intValue() - 1) != null) {
			String stringValue = formatNumber(value, indexField);
			newCurrentFieldsValues.setElementAt(stringValue, indexField.intValue() - 1);
			return;
		}

		if (value != null) {
			newCurrentFieldsValues.setElementAt((value+""), indexField.intValue() - 1);
			return;
		}

		newCurrentFieldsValues.setElementAt(value, indexField.intValue() - 1);
	}

	public void setNewCurrentFieldValueAsByte(int indexField, Byte value) {
		if ((indexField < 1) || (indexField > newCurrentFieldsValues.size())) {
			throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
		}

		if (fieldsFormatters.get(indexField - 1) != null) {
			String stringValue = formatNumber(value, indexField);
			newCurrentFieldsValues.setElementAt(stringValue, indexField - 1);
			return;
		}

		if (value != null) {
			newCurrentFieldsValues.setElementAt((value+""), indexField - 1);
			return;
		}

		newCurrentFieldsValues.setElementAt(value, indexField - 1);
	}

	public void setNewCurrentFieldValueAsByte(String fieldName, Byte value) {
		Integer indexField = getFieldIndex(fieldName);
		if (indexField == null) {
			throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
		}
		if (fieldsFormatters.get(indexField.intValue() - 1) != null) {
			String stringValue = formatNumber(value, indexField);
			newCurrentFieldsValues.setElementAt(stringValue, indexField.intValue() - 1);
			return;
		}

		if (value != null) {
			newCurrentFieldsValues.setElementAt((value+""), indexField.intValue() - 1);
			return;
		}

		newCurrentFieldsValues.setElementAt(value, indexField.intValue() - 1);
	}

	public void setNewCurrentFieldValueAsShort(int indexField, Short value) {
		if ((indexField < 1) || (indexField > newCurrentFieldsValues.size())) {
			throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
		}

		if (fieldsFormatters.get(indexField - 1) != null) {
			String stringValue = formatNumber(value, indexField);
			newCurrentFieldsValues.setElementAt(stringValue, indexField - 1);
			return;
		}

		if (value != null) {
			newCurrentFieldsValues.setElementAt((value+""), indexField - 1);
			return;
		}

		newCurrentFieldsValues.setElementAt(value, indexField - 1);
	}

}
