package lib.jdb.jdbquery;

import java.awt.Toolkit;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JOptionPane;

import lib.jdb.connection.JDBConnection;
import lib.jdb.control.jdblookupfield.JDBLookUpField;
import lib.jdb.sql.JDBCTypes;
import lib.jdb.util.Strings;

@SuppressWarnings("UseSpecificCatch")
public class JDBQuery implements Serializable {

    private Connection connection = null;
    private Statement statement = null;
    private ResultSet resultSet = null;
    private JDBConnection jDBConnectionExclusive = null;
    /**
     * TODOS OS NOMES DE CAMPOS TRAZIDOS DA QUERY
     */
    private Vector<String> fields = new Vector<String>();
    /**
     * TODOS OS TIPOS DE DADOS DE CADA CAMPO CORRESPONDENTE AO VETOR "FIELDS"
     */
    private Vector<Integer> fieldsTypes = new Vector<Integer>();
    /**
     * FORMATADORES DE CADA CAMPO, null QUANDO O CAMPO NÃO TEM FORMATADOR PRÓPRIO
     */
    private Vector<Object> fieldsFormatters = null;

    /**
     * SOMENTE OS NOMES DOS CAMPOS QUE DEVEM SER EXIBIDOS
     */
    private Vector<String> fieldsVisible = new Vector<String>();

    /**
     * VALORES DOS CAMPOS CORRENTES
     */
    private Vector<Object> currentFieldsValues = new Vector<Object>();
    private Vector<Object> newCurrentFieldsValues = new Vector<Object>();
    /**
     * TODAS AS LINHAS TRAZIDAS PELA QUERY
     */
    private Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
    /**
     * SOMENTE AS LINHAS COM OS CAMPOS QUE DEVEM SER EXIBIDOS
     */
    private Vector<Vector<Object>> rowsVisible = new Vector<Vector<Object>>();
    /**
     * QUANTIDADE DE CAMPOS QUE DEVERÃO APARECER/SEREM EXIBIDOS NO CLIENTE
     */
    private int fieldsVisibleQuantityWithOutLookUpFields = 0;
    /**
     * QUANTIDADE DE CAMPOS TRAZIDOS PELA QUERY
     */
    private int fieldsQuantity = 0;
    /**
     * REFERÊNCIA PARA OS CAMPOS DE BUSCA
     */
    private Vector<JDBLookUpField> jDBLookUpFields = new Vector<JDBLookUpField>();
    /**
     * AQUI FICAM AS MENSAGENS DOS ERROS QUE OCORREM NESTE COMPONENTE
     */
    private String error = "";
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * CONFIGURA AS LOCALIDADES INTERNACIONAIS DO SISTEMA
     * Os Locales devem ser configurados antes de serem utilizados pelo Formatador
     * de mensagens.
     */
    private String internalLanguage = "null";
    private JDBConnection jDBConnection = null;

    private boolean concurUpdatable = true;
    /**
     * NOME DOS CAMPOS QUE DEVEM SER EXIBIDOS
     * Ex.: "nome" "idade"
     */
    private String visibleFields = "null";
    /**
     * FORMATO DA DATA
     */
    private String dateFormat = "dd/MM/yyyy";
    private String timeFormat = "HH:mm:ss";
    private String timeStampFormat = "dd/MM/yyyy HH:mm:ss";
    /**
     * FORMATO DECIMAL A SER USADO NESTE COMPONENTE
     * Ex.: 0.00
     */
    private String decimalFormat = "0.00";
    /**
     *  SE "true", ISSO VAI FAZER COM QUE UMA MENSAGEM DE ALERTA SEJA EXIBIDA AO USUÁRIO QUANDO UM ERRO OCORRER
     */
    private boolean showMessageOnError = true;
    /**
     * SERVE PARA RECONFIGURAR OS TIPOS DE DADOS
     */
    private String customFieldsTypes = "null";

    private boolean exclusiveConnection = false;
  
    private int typeScroll = ResultSet.TYPE_SCROLL_INSENSITIVE;

    /**
     * RETORNA UM OBJETO DO TIPO STRING A PRIORI
     */
    private Object getObjectTypeAsString(int columnIndex) throws SQLException {
        try {
            int dataTypeNumber = fieldsTypes.get(columnIndex - 1);

            if (dataTypeNumber == Types.VARCHAR) {
                return resultSet.getString(columnIndex);
            } else if (dataTypeNumber == Types.LONGVARCHAR) {
                return resultSet.getString(columnIndex);
            } else if (dataTypeNumber == Types.CHAR) {
                return resultSet.getString(columnIndex);
            } else if (dataTypeNumber == Types.NCHAR) {
                return resultSet.getString(columnIndex);
            } else if (dataTypeNumber == Types.NVARCHAR) {
                return resultSet.getString(columnIndex);
            } else if (dataTypeNumber == Types.LONGNVARCHAR) {
                return resultSet.getString(columnIndex);
            } else if (dataTypeNumber == Types.INTEGER) {

                if (fieldsFormatters.get(columnIndex - 1) != null) {
                    return formatNumber(resultSet.getInt(columnIndex), columnIndex);
                } else {
                    return Integer.toString(resultSet.getInt(columnIndex));
                }


            } else if (dataTypeNumber == Types.TINYINT) {

                if (fieldsFormatters.get(columnIndex - 1) != null) {
                    return formatNumber(resultSet.getByte(columnIndex), columnIndex);
                } else {
                    return Byte.toString(resultSet.getByte(columnIndex));
                }


            } else if (dataTypeNumber == Types.SMALLINT) {

                if (fieldsFormatters.get(columnIndex - 1) != null) {
                    return formatNumber(resultSet.getShort(columnIndex), columnIndex);
                } else {
                    return Short.toString(resultSet.getShort(columnIndex));
                }


            } else if (dataTypeNumber == Types.BIGINT) {

                if (fieldsFormatters.get(columnIndex - 1) != null) {
                    return formatNumber(resultSet.getLong(columnIndex), columnIndex);
                } else {
                    return Long.toString(resultSet.getLong(columnIndex));
                }


            } else if (dataTypeNumber == Types.REAL) {

                return formatNumber(resultSet.getFloat(columnIndex), columnIndex);


            } else if (dataTypeNumber == Types.NUMERIC) {

                return formatNumber(resultSet.getBigDecimal(columnIndex), columnIndex);


            } else if (dataTypeNumber == Types.DECIMAL) {

                return formatNumber(resultSet.getBigDecimal(columnIndex), columnIndex);


            } else if (dataTypeNumber == Types.FLOAT) {

                return formatNumber(resultSet.getFloat(columnIndex), columnIndex);


            } else if (dataTypeNumber == Types.DOUBLE) {

                return formatNumber(resultSet.getDouble(columnIndex), columnIndex);


            } else if (dataTypeNumber == Types.BIT) {
                return Boolean.toString(resultSet.getBoolean(columnIndex));
            } else if (dataTypeNumber == Types.BOOLEAN) {
                return Boolean.toString(resultSet.getBoolean(columnIndex));
            } else if (dataTypeNumber == Types.DATE) {

                return formatSQLDate(resultSet.getDate(columnIndex), columnIndex);

            } else if (dataTypeNumber == Types.TIME) {

                return formatSQLTime(resultSet.getTime(columnIndex), columnIndex);

            } else if (dataTypeNumber == Types.TIMESTAMP) {

                return formatSQLTimestamp(resultSet.getTimestamp(columnIndex), columnIndex);

            } else if (dataTypeNumber == Types.JAVA_OBJECT) {

                return resultSet.getObject(columnIndex);

            } else {
                return resultSet.getObject(columnIndex);
            }

        } catch (NumberFormatException e) {
            error = "NumberFormatException: " + e.getMessage();

            System.out.println(error);
            return null;

        } catch (ArrayIndexOutOfBoundsException e) {

            error = e.getMessage();

            System.out.println(error);

            return null;
        }
    }

    /**
     * RETORNA UM OBJETO DO TIPO STRING A PRIORI
     */
    private Object getObjectTypeAsString(String columnName) throws SQLException {

        Integer indexField = getFieldIndex(columnName);

        if (indexField == null) {
            return null;
        }

        return getObjectTypeAsString(indexField.intValue());
    }

    /**
     * RETORNA UM NUMERO COMO STRING
     */
    private String formatNumber(Object value, int indexField) {

        if (value == null) {
            return null;
        }

        Object formatter = fieldsFormatters.get(indexField - 1);

        if (formatter != null && formatter instanceof DecimalFormat) {
            return ((java.text.DecimalFormat) formatter).format(value);
        }

        /** CONFIGURA A LOCALIDADE DO USUARIO **/
        Locale locale = new Locale(internalLanguage);

        /** CRIA O OBJETO QUE FORMATA O NUMERO **/
        NumberFormat numberFormat = NumberFormat.getInstance(locale);

        /** FAZ O CAST DE numberFormat PARA SOMENTE RETORNAR NUMEROS DECIMAIS **/
        DecimalFormat decimalFormated = (DecimalFormat) numberFormat;

        /** SETA O PADRAO DA SAÍDA **/
        decimalFormated.applyPattern(decimalFormat);

        return decimalFormated.format(value);


    }

    /**
     * FAZ O CAST DE UM NUMERO STRING PARA UM OBJETO DO TIPO NUMBER
     * @throws java.text.ParseException
     */
    private Number parseNumber(String value, int indexField) throws ParseException {

        if (value == null) {
            return null;
        }

        Object formatter = fieldsFormatters.get(indexField - 1);

        if (formatter != null && formatter instanceof DecimalFormat) {
            DecimalFormat format = (java.text.DecimalFormat) formatter;
            return format.parse(value);
        }

        /** CONFIGURA A LOCALIDADE DO USUARIO **/
        Locale locale = new Locale(internalLanguage);

        /** CRIA O OBJETO QUE FORMATA O NUMERO **/
        NumberFormat numberFormat = NumberFormat.getInstance(locale);

        /** FAZ O CAST DE numberFormat PARA SOMENTE RETORNAR NUMEROS DECIMAIS **/
        DecimalFormat decimalFormated = (DecimalFormat) numberFormat;

        /** SETA O PADRAO DA ENTRADA **/
        decimalFormated.applyPattern(decimalFormat);

        return decimalFormated.parse(value);

    }

    /**
     * RETORNA UM data COMO UM STRING NO FORMATO DESEJADO POR QUEM FEZ A QUERY
     */
    private String formatSQLDate(Date value, int indexField) {

        if (value == null) {
            return null;
        }

        Object formatter = fieldsFormatters.get(indexField - 1);

        if (formatter != null && formatter instanceof SimpleDateFormat) {
            SimpleDateFormat format = (SimpleDateFormat) formatter;
            return format.format(value);
        }

        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(value);

    }

    /**
     * CONVERTE UM STRING NO FORMATO DESEJADO POR QUEM FEZ A QUERY EM UMA data
     */
    private Date parseSQLDate(String value, int indexField) throws ParseException {

        if (value == null) {
            return null;
        }

        Object formatter = fieldsFormatters.get(indexField - 1);

        if (formatter != null && formatter instanceof SimpleDateFormat) {
            SimpleDateFormat format = (SimpleDateFormat) formatter;
            return new java.sql.Date(format.parse(value).getTime());
        }

        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return new java.sql.Date(format.parse(value).getTime());

    }

    private String formatSQLTime(Time value, int indexField) {

        if (value == null) {
            return null;
        }

        Object formatter = fieldsFormatters.get(indexField - 1);

        if (formatter != null && formatter instanceof SimpleDateFormat) {
            SimpleDateFormat format = (SimpleDateFormat) formatter;
            return format.format(value);
        }

        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        return format.format(value);
    }

    private Time parseSQLTime(String value, int indexField) throws ParseException {

        if (value == null) {
            return null;
        }

        Object formatter = fieldsFormatters.get(indexField - 1);

        if (formatter != null && formatter instanceof SimpleDateFormat) {
            SimpleDateFormat format = (SimpleDateFormat) formatter;
            return new java.sql.Time(format.parse(value).getTime());
        }

        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        return new java.sql.Time(format.parse(value).getTime());
    }

    private String formatSQLTimestamp(Timestamp value, int indexField) {

        if (value == null) {
            return null;
        }

        Object formatter = fieldsFormatters.get(indexField - 1);

        if (formatter != null && formatter instanceof SimpleDateFormat) {
            SimpleDateFormat format = (SimpleDateFormat) formatter;
            return format.format(value);
        }

        SimpleDateFormat format = new SimpleDateFormat(timeStampFormat);
        return format.format(value);
    }

    private Timestamp parseSQLTimestamp(String value, int indexField) throws ParseException {

        if (value == null) {
            return null;
        }

        Object formatter = fieldsFormatters.get(indexField - 1);

        if (formatter != null && formatter instanceof SimpleDateFormat) {
            SimpleDateFormat format = (SimpleDateFormat) formatter;
            return new java.sql.Timestamp(format.parse(value).getTime());
        }

        SimpleDateFormat format = new SimpleDateFormat(timeStampFormat);
        return new java.sql.Timestamp(format.parse(value).getTime());
    }

    /**
     * RETORNA UM OBJETO DO TIPO NATIVO RETORNADO PELO JDBC DRIVER
     * @throws java.sql.SQLException
     */
    private Object getObjectType(int columnIndex) throws SQLException, ArrayIndexOutOfBoundsException {

        int dataTypeNumber = fieldsTypes.get(columnIndex - 1);

        if (dataTypeNumber == Types.VARCHAR) {
            return resultSet.getString(columnIndex);
        } else if (dataTypeNumber == Types.LONGVARCHAR) {
            return resultSet.getString(columnIndex);
        } else if (dataTypeNumber == Types.CHAR) {
            return resultSet.getString(columnIndex);
        } else if (dataTypeNumber == Types.NCHAR) {
            return resultSet.getString(columnIndex);
        } else if (dataTypeNumber == Types.NVARCHAR) {
            return resultSet.getString(columnIndex);
        } else if (dataTypeNumber == Types.LONGNVARCHAR) {
            return resultSet.getString(columnIndex);
        } else if (dataTypeNumber == Types.INTEGER) {
            return resultSet.getInt(columnIndex);
        } else if (dataTypeNumber == Types.TINYINT) {
            return resultSet.getByte(columnIndex);
        } else if (dataTypeNumber == Types.SMALLINT) {
            return resultSet.getShort(columnIndex);
        } else if (dataTypeNumber == Types.BIGINT) {
            return resultSet.getLong(columnIndex);
        } else if (dataTypeNumber == Types.REAL) {
            return resultSet.getFloat(columnIndex);
        } else if (dataTypeNumber == Types.NUMERIC) {
            return resultSet.getBigDecimal(columnIndex);
        } else if (dataTypeNumber == Types.DECIMAL) {
            return resultSet.getBigDecimal(columnIndex);
        } else if (dataTypeNumber == Types.FLOAT) {
            return resultSet.getFloat(columnIndex);
        } else if (dataTypeNumber == Types.DOUBLE) {
            return resultSet.getDouble(columnIndex);
        } else if (dataTypeNumber == Types.BIT) {
            return resultSet.getBoolean(columnIndex);
        } else if (dataTypeNumber == Types.BOOLEAN) {
            return resultSet.getBoolean(columnIndex);
        } else if (dataTypeNumber == Types.DATE) {
            return resultSet.getDate(columnIndex);
        } else if (dataTypeNumber == Types.TIME) {
            return resultSet.getTime(columnIndex);
        } else if (dataTypeNumber == Types.TIMESTAMP) {
            return resultSet.getTimestamp(columnIndex);
        } else if (dataTypeNumber == Types.JAVA_OBJECT) {
            return resultSet.getObject(columnIndex);
        } else {
            return resultSet.getObject(columnIndex);
        }

    }

    /**
     * CRIA O STATMENT E AS FLAGS
     */
    private void setStatment() throws JDBQueryException {

        fireBeforeCreateStatementEvent();

        JDBConnection jDBCon = null;

        if (exclusiveConnection) {
            jDBCon = jDBConnectionExclusive;
        } else {
            jDBCon = jDBConnection;
        }

        if (jDBCon == null) {
            throw new JDBQueryException("JDBQueryException\nJDBConnection não deve ser null.");
        }

        connection = jDBCon.getConnection();

        try {


            /**
             * SE A CONEXÃO ESTIVER ATIVA
             */
            if (connection != null) {

                int rsConcurrency = ResultSet.CONCUR_UPDATABLE;

                if (concurUpdatable == false) {
                    rsConcurrency = ResultSet.CONCUR_READ_ONLY;
                }

                statement = connection.createStatement(typeScroll, rsConcurrency);
                
                fireAfterCreateStatementEvent();

                return;

            } else {
                throw new JDBQueryException("JDBQueryException: O JDBConnection não está conectado ao banco de dados.");
            }

        } catch (SQLException e) {

            throw new JDBQueryException(e.getClass() + "\n" + e.getMessage());

        } catch (NullPointerException e) {

            throw new JDBQueryException(e.getClass() + "\n" + e.getMessage());

        } catch (Exception e) {

            throw new JDBQueryException(e.getClass() + "\n" + e.getMessage());
        }
    }

    /**
     * CARREGA TODOS OS CAMPOS E TODAS AS LINHAS.
     * PREENCHE TAMBÉM A VARIÁVEL "CURRENTFIELDSVALUES" COM O CONTEÚDO DA PRIMEIRA LINHA
     */
    private boolean setFieldsAndRows() {

        if (resultSet != null) {

            fields.clear();
            fieldsTypes.clear();
            fieldsVisible.clear();
            rows.clear();
            rowsVisible.clear();
            currentFieldsValues.clear();
            newCurrentFieldsValues.clear();

            String visible = getVisibleFields();

            try {
                ResultSetMetaData rsmd = resultSet.getMetaData();

                /** CAPTURA OS NOMES DOS CAMPOS RETORNADOS NA QUERY **/
                for (int i = 1; i <= rsmd.getColumnCount(); i++) {
                    fields.addElement(rsmd.getColumnLabel(i).toString());
                    fieldsTypes.addElement(rsmd.getColumnType(i));
                }

                /** REDEFINE OS TIPOS DOS DADOS **/
                CustomizingFieldsTypes();

                /** CAPTURA OS NOMES DOS CAMPOS A SEREM EXIBIDOS **/
                if (!visible.equalsIgnoreCase("null") && !visible.equals("")) {

                    for (int i = 0; i < fields.size(); i++) {

                        String column = fields.elementAt(i).toString();

                        if (Strings.checkWordIntoChainOfWords(column, visibleFields, '\"')) {
                            fieldsVisible.addElement(column);
                        }
                    }
                } else {
                    fieldsVisible = (Vector<String>) fields.clone();
                }

                fieldsQuantity = fields.size();
                fieldsVisibleQuantityWithOutLookUpFields = fieldsVisible.size();

                /** REDIMENCIONA E LIMPA "newCurrentFieldsValues" **/
                setNewCurrentFieldsValuesIGNORE();

                /** LIMPA "fieldsFormatters" **/
                setFieldsFormattersNULL();

                /** SETA "fieldsFormatters" **/
                setFieldsFormatters();

                /** SE NÃO HOUVER REGISTROS **/
                if (resultSet.first() == false) {

                    /** GRAVA NULL EM CADA CAMPO DA LINHA ATUAL **/
                    setCurrentFieldsValuesNULL();

                    addLookUpFields();

                    return true;
                }

                /**
                 * PREENCHE OS VETORES DE LINHAS COM O CONTEÚDO DE CADA REGISTRO
                 */
                do {

                    rows.addElement(nextRow(fields));

                    /** SE NENHUM CAMPO FOI PASSADO PARA SER EXIBIDO, ENTÃO TODOS OS CAMPOS SERÃO EXIBIDOS **/
                    if (!visible.equalsIgnoreCase("null") && !visible.equals("")) {

                        /**
                         * SOMENTE OS CAMPOS DESEJADOS SERÃO ADICIONADOS
                         */
                        rowsVisible.addElement(nextRowVisible(fields));

                    } else {
                        rowsVisible.addElement(nextRow(fields));
                    }

                } while (resultSet.next());

                /**
                 * PREENCHE A VARIÁVEL "currentFieldsValues" COM A PRIMEIRA LINHA
                 */
                resultSet.first();

                /** PEGA O CONTEUDO DA PRIMEIRA LINHA **/
                setCurrentFieldsValues();

                addLookUpFields();

                return true;

            } catch (SQLException e) {

                error = e.getMessage();

                fireErrorEvent("setFieldsAndRows", error, e.getErrorCode());

                if (showMessageOnError) {
                    Toolkit.getDefaultToolkit().beep();
                    JOptionPane.showMessageDialog(null, error, "Erro em setFieldsAndRows", JOptionPane.ERROR_MESSAGE);
                }

                return false;
            }
        }

        return false;
    }

    private Vector<Object> nextRow(Vector<String> fields) throws SQLException {

        Vector<Object> curretRow = new Vector<Object>();

        for (int i = 0; i < fields.size(); i++) {

            /** O MÉTODO getObjectTypeAsString TRANSFORMA TODOS OS OBJETOS EM STRINGS **/
            curretRow.addElement(getObjectTypeAsString(i + 1));
        }

        return curretRow;
    }

    private Vector<Object> nextRowVisible(Vector<String> fields) throws SQLException {

        Vector<Object> curretRow = new Vector<Object>();

        for (int i = 0; i < fields.size(); i++) {

            String column = fields.get(i);

            if (Strings.checkWordIntoChainOfWords(column, visibleFields, '\"')) {

                /** O MÉTODO getObjectTypeAsString TRANSFORMA TODOS OS OBJETOS EM STRINGS **/
                curretRow.addElement(getObjectTypeAsString(i + 1));
            }
        }

        return curretRow;
    }

    private void CustomizingFieldsTypes() {

        if (customFieldsTypes.equalsIgnoreCase("null") | customFieldsTypes.equals("")) {
            return;
        }

        Vector<String> typesString = Strings.turnStringOfWordsIntoVectorOfWords(customFieldsTypes);

        try {

            if (typesString.size() == fieldsTypes.size()) {

                for (int i = 0; i < typesString.size(); i++) {

                    if (typesString.get(i) == null || typesString.get(i).equalsIgnoreCase("null")) {
                        continue;
                    }

                    Integer type = Integer.parseInt(typesString.get(i));

                    if (JDBCTypes.isRecognizedType(type)) {
                        fieldsTypes.set(i, type);
                    }
                }

            } else {
                String msgBadVector = "CustomizeFieldsTypes: os tipos de dados personalizados são inválidos."
                        + "\nO vetor de tipos personalizados deve ter o mesmo tamanho da quantidade de campos trazidos pela consulta SQL."
                        + "\nO sistema usará os tipos fornecidos pelo driver JDBC.";
                JOptionPane.showMessageDialog(null, msgBadVector);
                System.out.println(msgBadVector);
            }

        } catch (NumberFormatException e) {
            String msg = "Custom Field Type inválido.\n" + e.getMessage();
            JOptionPane.showMessageDialog(null, msg);
            System.out.println(msg);
        }
    }

    private void addLookUpFields() {

        for (int i = 0; i < jDBLookUpFields.size(); i++) {

            addLookUpFieldsIntoVisibleFields(jDBLookUpFields.elementAt(i));
            addLookUpFieldsIntoRowsVisible(jDBLookUpFields.elementAt(i));
        }

    }

    private void addLookUpFieldsIntoVisibleFields(JDBLookUpField jDBLookUpField) {

        fieldsVisible.add(jDBLookUpField.getLookUpFieldTitle());

        jDBLookUpField.setFieldsVisiblePosition(fieldsVisible.size() - 1);
    }

    private void addLookUpFieldsIntoRowsVisible(JDBLookUpField jDBLookUpField) {


        String keyField = jDBLookUpField.getKeyField();

        int indexKeyField = -1;

        for (int i = 0; i < fields.size(); i++) {

            if (keyField.equalsIgnoreCase(fields.get(i))
                    || keyField.equalsIgnoreCase('"' + fields.get(i) + '"')) {
                indexKeyField = i;
                break;
            }
        }


        checkFieldExist(jDBLookUpField, keyField);

        /**
         * SE O KEY FIELD EXISTIR NA LISTA DE CAMPOS TRAZIDOS PELA QUERY
         */
        if (indexKeyField != -1) {

            /** LOCALIZA O MESMO KEY FIELD NO LIST FIELD **/
            for (int i = 0; i < rows.size(); i++) {

                String keyFieldValue = rows.elementAt(i).elementAt(indexKeyField).toString();

                String keyListField = jDBLookUpField.getKeyListField();

                String listFieldName = jDBLookUpField.getListFieldName();

                int pos = jDBLookUpField.getJDBListQuery().locate(keyListField, keyFieldValue, false);

                /**
                 * SE O CAMPO CHAVE FOR IGUAL AO CAMPO CHAVE DO LISTQUERY
                 */
                if (pos != -1) {
                    jDBLookUpField.getJDBListQuery().absolutePosition(pos);
                    String listFieldValue = jDBLookUpField.getJDBListQuery().getCurrentFieldValue(null, listFieldName);
                    rowsVisible.elementAt(i).add(listFieldValue);
                } else {
                    rowsVisible.elementAt(i).add("");
                }

            }

        }
    }

    private boolean setCurrentFieldsValues() {

        /** SALVA O CONTEÚDO ANTERIOR DA LINHA ATUAL **/
        Vector<Object> oldCurrentFieldsValues;

        if (resultSet != null) {

            try {

                /**
                 * SALVA O CONTEÚDO ANTERIOR DA LINHA ATUAL
                 */
                oldCurrentFieldsValues = new Vector<Object>(currentFieldsValues);

                /** LIMPA A LINHA ATUAL **/
                currentFieldsValues.clear();

                for (int i = 0; i < fields.size(); i++) {

                    /** GRAVA O CONTEÚDO ATUAL DO CAMPO **/
                    currentFieldsValues.addElement(getObjectTypeAsString(i + 1));
                }

                /**
                 * ENVIA O CONTEÚDO ANTIGO E O NOVO PARA O OUVINTE
                 */
                propertyChangeSupport.firePropertyChange("currentFieldsValues", oldCurrentFieldsValues, currentFieldsValues);

                /**
                 * ENVIA NULL PARA O OUVINTE SE A LINHA ANTERIOR TIVER O MESMO CONTEÚDO DA NOVA
                 */
                if (oldCurrentFieldsValues.toString().equals(currentFieldsValues.toString())) {
                    propertyChangeSupport.firePropertyChange("currentFieldsValues", null, currentFieldsValues);
                }

                return true;

            } catch (SQLException e) {

                /** GRAVA NULL EM CADA CAMPO DA LINHA ATUAL **/
                setCurrentFieldsValuesNULL();

                error = e.getMessage();

                fireErrorEvent("setCurrentFieldsValues", error, e.getErrorCode());

                return false;
            }
        }

        return false;
    }
}
