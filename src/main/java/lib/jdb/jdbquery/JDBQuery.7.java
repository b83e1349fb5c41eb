package lib.jdb.jdbquery;

import java.awt.Component;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;

import lib.jdb.connection.JDBConnection;
import lib.jdb.connection.event.ConnectEventObject;
import lib.jdb.connection.event.DisconnectEventObject;
import lib.jdb.sql.JDBCTypes;
import lib.jdb.util.Strings;

public class JDBQuery implements Serializable{
    private Statement statement = null;
    private ResultSet resultSet = null;
    private JDBConnection jDBConnectionExclusive = null;
    private JDBConnection jDBConnectionExclusiveToRefresh = null;
    private Vector<String> fields = new Vector();
    private Vector<Integer> fieldsTypes = new Vector();
    private Vector<Object> fieldsFormatters = null;
    private Vector<Vector<Object>> fieldsFormattersConf = new Vector();
    private Vector<String> fieldsVisible = new Vector();
    private Vector<Object> newCurrentFieldsValues = new Vector();
    private boolean firstTimeExecQuery = true;
    private String internalLanguage = "null";
    private String visibleFields = "null";
    private String language = "null";
    private boolean refreshAfterInsert = false;
    private String refreshAfterInsertLocateField = "null";
    private boolean refreshAfterEdit = false;
    private boolean refreshAfterDelete = false;
    private boolean exclusiveConnection = false;

    public boolean checkFieldExist(Object bean, String fieldName){
        if(fieldName==null || fieldName.equalsIgnoreCase("null")) return false;
        String temp = "";
        String tempTAG = "";
        for(int i=0; i<fields.size(); i++){
            temp = fields.get(i);
            tempTAG = '"'+fields.get(i)+'"';
            if(temp.equalsIgnoreCase(fieldName)) return true;
            if(tempTAG.equalsIgnoreCase(fieldName)) return true;
        }
        String beanName;
        if(bean!=null){
            if(bean instanceof Component){
                String componentName = ((Component) bean).getName();
                if(componentName==null || componentName.equals("") || componentName.equalsIgnoreCase("null")){
                    componentName = bean.getClass().getSimpleName();
                }
                beanName = componentName;
            }else{
                beanName = bean.getClass().getSimpleName();
            }
        }else{
            beanName = "Bean não especificado";
        }
        JOptionPane.showMessageDialog(
            null,
            "Erro em "+
            "\""+beanName+"\""+
            "\n\n"+
            "O campo ("+fieldName+")"+
            " não corresponde a um campo válido na consulta SQL do"+
            " JDBQuery. \n\nVeja a lista de campos permitida:"+
            "\n"+fields.toString()
        );
        return false;
    }

    public boolean checkFieldVisibleExist(Object bean, String fieldNameVisible){
        if(fieldNameVisible==null || fieldNameVisible.equalsIgnoreCase("null")) return false;
        String temp = "";
        String tempTAG = "";
        for(int i=0; i<fieldsVisible.size(); i++){
            temp = fieldsVisible.get(i);
            tempTAG = '"'+fieldsVisible.get(i)+'"';
            if(temp.equalsIgnoreCase(fieldNameVisible)) return true;
            if(tempTAG.equalsIgnoreCase(fieldNameVisible)) return true;
        }
        String beanName;
        if(bean!=null){
            if(bean instanceof Component){
                String componentName = ((Component) bean).getName();
                if(componentName==null || componentName.equals("") || componentName.equalsIgnoreCase("null")){
                    componentName = bean.getClass().getSimpleName();
                }
                beanName = componentName;
            }else{
                beanName = bean.getClass().getSimpleName();
            }
        }else{
            beanName = "Bean não especificado";
        }
        JOptionPane.showMessageDialog(
            null,
            "Erro em "+
            "\""+beanName+"\""+
            "\n\n"+
            "O campo ("+fieldNameVisible+")"+
            " não corresponde a um campo válido no conjunto de campos"+
            " visíveis do JDBQuery. \n\nVeja a lista de campos permitida:"+
            "\n"+fieldsVisible.toString()
        );
        return false;
    }

    public Vector<Integer> getFieldsTypes(){
        return (Vector<Integer>) fieldsTypes.clone();
    }

    public Integer getFieldType(int indexField){
        if(indexField==-1) return null;
        if(fieldsTypes!=null){
            return fieldsTypes.get(indexField);
        }else{
            return null;
        }
    }

    public Integer getFieldType(String fieldName){
        if(fieldsTypes!=null){
            for(int i=0; i<fields.size(); i++){
                if(fieldName.equalsIgnoreCase(fields.get(i)) ||
                   fieldName.equalsIgnoreCase('"'+fields.get(i)+'"'))   
                {
                    if(fieldsTypes.get(i)==null){
                        return null;
                    }else{
                        return fieldsTypes.get(i);
                    } 
                }
            }
        }else{
            return null;
        }
        return null;
    }

    public Vector<String> getFieldsTypesNames(){
        Vector<String> typesNames = new Vector();
        typesNames.clear();
        for(Enumeration<Integer> enumeration = fieldsTypes.elements();
            enumeration.hasMoreElements();)
        {
            String name = JDBCTypes.getJavaTypeName(enumeration.nextElement());
            typesNames.add(name);
        }
        return typesNames;
    }

    public String getFieldTypeName(int indexField){
        if(fieldsTypes!=null){
            String name = JDBCTypes.getJavaTypeName(fieldsTypes.get(indexField-1));
            return name;
        }else{
            return null;
        }
    }

    public String getFieldTypeName(String fieldName){
        if(fieldsTypes!=null){
            for(int i=0; i<fields.size(); i++){
                if(fieldName.equalsIgnoreCase(fields.get(i)) ||
                   fieldName.equalsIgnoreCase('"'+fields.get(i)+'"'))
                {
                    if(fieldsTypes.get(i)==null){
                        return null;
                    }else{
                        return JDBCTypes.getJavaTypeName(fieldsTypes.get(i));
                    } 
                }
            }
        }else{
            return null;
        }
        return null;
    }
    
    public Vector<Object> getFieldsFormatters(){
        if(fieldsFormatters!=null){
            return (Vector<Object>) fieldsFormatters.clone();
        }else{
            return null;
        }
    }

    public void setFieldFormatter(int indexField, Object value){
        if(value instanceof DecimalFormat || value instanceof SimpleDateFormat || value==null){
            Vector fieldFormatter = new Vector();
            fieldFormatter.add(indexField-1);
            fieldFormatter.add(null);
            fieldFormatter.add(value);
            fieldsFormattersConf.add(fieldFormatter);
        }else{
            throw new IllegalArgumentException("o argumento \"value\" deve"
                    +" ser null ou um dos seguintes tipos:"
                    +" DecimalFormat, SimpleDateFormat");
        }
    }

    public void setFieldFormatter(String fieldName, Object value){
        if(value instanceof DecimalFormat || value instanceof SimpleDateFormat || value==null){
            Vector fieldFormatter = new Vector();
            fieldFormatter.add(null);
            fieldFormatter.add(fieldName);
            fieldFormatter.add(value);
            fieldsFormattersConf.add(fieldFormatter);
        }else{
            throw new IllegalArgumentException("o argumento \"value\" deve"
                    +" ser null ou um dos seguintes tipos:"
                    +" DecimalFormat, SimpleDateFormat");
        }
    }

    public Object getFieldFormatter(int indexField){
        if(indexField<1 || indexField > fieldsFormatters.size()){
            throw new IndexOutOfBoundsException(indexField+" não corresponde a um campo válido.");
        }
        if(fieldsFormatters!=null){
            return fieldsFormatters.get(indexField-1);
        }else{
            return null;
        }
    }

    public Object getFieldFormatter(String fieldName){
        Integer indexField = getFieldIndex(fieldName);
        if(indexField==null){
            throw new IllegalArgumentException(fieldName+" não corresponde a um campo válido.");
        }
        if(fieldsFormatters!=null){
            if(fieldsFormatters.get(indexField-1)==null){
                return null;
            }else{
                return fieldsFormatters.get(indexField-1);
            }
        }else{
            return null;
        }
    }

    public Integer getFieldIndex(String fieldName){
        if(fieldName!=null){
            for(int i=0; i<fields.size(); i++){
                if(fieldName.equalsIgnoreCase(fields.get(i)) ||
                   fieldName.equalsIgnoreCase('"'+fields.get(i)+'"'))
              {
                   return i+1;
              }
            }
        }
        return null;
    }

    public Integer getFieldVisibleIndex(String fieldVisibleName){
        if(fieldVisibleName!=null){
            for(int i=0; i<fieldsVisible.size(); i++){
               if(fieldVisibleName.equalsIgnoreCase(fieldsVisible.get(i)) ||
                  fieldVisibleName.equalsIgnoreCase('"'+fieldsVisible.get(i)+'"'))
              {
                   return i+1;
              }
            }
        }
        return null;
    }

    public Statement getStatement(){
       return statement;
    }

    private void refresh(String operation, String fieldValueToLocate, int line){
        if(operation.equals("insert") & refreshAfterInsert){
            execQuery();
            locate(refreshAfterInsertLocateField, fieldValueToLocate, false);
        }else
        if(operation.equals("insert_error") & refreshAfterInsert){
            execQuery();
            absolutePosition(line);
        }else
        if(operation.equals("edit") & refreshAfterEdit){
            int row = getRow();
            execQuery();
            absolutePosition(row);
        }else
        if(operation.equals("delete") & refreshAfterDelete){
            execQuery();
        }else
        if(operation.equals("delete_error") & refreshAfterDelete){
            execQuery();
            absolutePosition(line);
        }
    }

    private void jDBConnectionExclusiveAfterDisconnect(DisconnectEventObject e) {
        firstTimeExecQuery = true;
    }

    private void jDBConnectionAfterDisconnect(DisconnectEventObject e){
        firstTimeExecQuery = true;
        if(exclusiveConnection & jDBConnectionExclusive!=null){
           jDBConnectionExclusive.disconnetDB();
        }
        if(exclusiveConnection & jDBConnectionExclusiveToRefresh!=null){
           jDBConnectionExclusiveToRefresh.disconnetDB();
        }
    }

    private void jDBConnectionAfterConnect(ConnectEventObject e){
        if(exclusiveConnection & jDBConnectionExclusive!=null){
            jDBConnectionExclusive.connectDB();
        }
        if(exclusiveConnection & jDBConnectionExclusiveToRefresh!=null){
           jDBConnectionExclusiveToRefresh.connectDB();
        }
    }

    private void setInternalLanguage(){
       if(language==null || language.equals("") || language.equalsIgnoreCase("null")){
          internalLanguage = getSystemLocale();
       }else{
          internalLanguage = language;
       }
    }

    private String getSystemLocale(){
        String locale;
        try{
            locale = System.getProperty("user.language");
        }catch(SecurityException e){
            locale = "en";
        }catch(java.lang.IllegalArgumentException e){
            locale = "en";
        }catch(java.lang.NullPointerException e){
            locale = "en";
        }
        if(locale==null) locale="en";
        return locale;
    }


    private void checkVisibleFields(){
        Vector<String> vector = new Vector();
        vector = Strings.turnStringOfWordsIntoVectorOfWords(visibleFields, '"');
        if(vector!=null){
            for(int i=0; i<vector.size(); i++){
                String element = vector.get(i);
                if(element.equalsIgnoreCase("null")) continue;
                checkFieldExist(this, element);
            }
        }
    }

    private void updateObjectType(int columnIndex) throws
        SQLException, NumberFormatException, java.text.ParseException, Exception
    {
        int dataTypeNumber = fieldsTypes.get(columnIndex-1);
        if(dataTypeNumber==12){//varchar
            resultSet.updateString(columnIndex,
                    newCurrentFieldsValues.get(columnIndex-1).toString());
        }else
        if(dataTypeNumber==-1){//longvarchar
            resultSet.updateString(columnIndex,
                    newCurrentFieldsValues.get(columnIndex-1).toString());
        }else
        if(dataTypeNumber==1){//char
            resultSet.updateString(columnIndex,
                    newCurrentFieldsValues.get(columnIndex-1).toString());
        }else
        if(dataTypeNumber==-15){//nchar
            resultSet.updateString(columnIndex,
                    newCurrentFieldsValues.get(columnIndex-1).toString());
        }else
        if(dataTypeNumber==-9){//nvarchar
            resultSet.updateString(columnIndex,
                    newCurrentFieldsValues.get(columnIndex-1).toString());
        }else
        if(dataTypeNumber==-16){//longnvarchar
            resultSet.updateString(columnIndex,
                    newCurrentFieldsValues.get(columnIndex-1).toString());
        }else
        if(dataTypeNumber==Types.INTEGER){
            if(newCurrentFieldsValues.get(columnIndex-1).toString().equals(""))
            { 
                resultSet.updateInt(columnIndex,0);
                return;
            }
            if(fieldsFormatters.get(columnIndex-1)!=null){//tem formatador
                Number plainNumber =
                    parseNumber(
                        newCurrentFieldsValues.get(columnIndex-1).toString(),
                        columnIndex
                    );
                resultSet.updateInt(columnIndex,Integer.parseInt(plainNumber.toString()));
            }else{//não tem formatador
                resultSet.updateInt(columnIndex,
                    Integer.parseInt(newCurrentFieldsValues.get(columnIndex-1).toString()));
            }
       }else
       if(dataTypeNumber==-6){//tinyint
           if(newCurrentFieldsValues.get(columnIndex-1).toString().equals(""))
           { 
                resultSet.updateByte(columnIndex,new Byte("0").byteValue());
                return;
            }
            if(fieldsFormatters.get(columnIndex-1)!=null){//tem formatador
                Number plainNumber =
                        parseNumber(
                            newCurrentFieldsValues.get(columnIndex-1).toString(),
                            columnIndex
                        );
                resultSet.updateByte(columnIndex,Byte.parseByte(plainNumber.toString()));
            }else{//não tem formatador
                resultSet.updateByte(columnIndex,
                    Byte.parseByte(newCurrentFieldsValues.get(columnIndex-1).toString()));
            }
        }else
        if(dataTypeNumber==Types.SMALLINT){
            if(newCurrentFieldsValues.get(columnIndex-1).toString().equals(""))
            {
                resultSet.updateShort(columnIndex, new Short("0").shortValue());
                return;
            }
            if(fieldsFormatters.get(columnIndex-1)!=null){//tem formatador
                Number plainNumber =
                        parseNumber(newCurrentFieldsValues.get(columnIndex-1).toString(), columnIndex);
                resultSet.updateShort(columnIndex, Short.parseShort(plainNumber.toString()));
            }else{//não tem formatador
                resultSet.updateShort(columnIndex,
                Short.parseShort(newCurrentFieldsValues.get(columnIndex-1).toString()));
            }
        }else
        if(dataTypeNumber==Types.BIGINT){
            if( newCurrentFieldsValues.get(columnIndex-1).toString().equals(""))
            {
                resultSet.updateLong(columnIndex,0L);
                return;
            }
            if(fieldsFormatters.get(columnIndex-1)!=null){//tem formatador
                Number plainNumber =
                   parseNumber(newCurrentFieldsValues.get(columnIndex-1).toString(), columnIndex);
                resultSet.updateLong(columnIndex, Long.parseLong(plainNumber.toString()));
            }else{//não tem formatador
                resultSet.updateLong(columnIndex,
                        Long.parseLong(newCurrentFieldsValues.get(columnIndex-1).toString()));
            }
        }else
        if(dataTypeNumber==Types.REAL){
            if( newCurrentFieldsValues.get(columnIndex-1).toString().equals(""))
            {
                resultSet.updateFloat(columnIndex,new Float("0.0").floatValue());
                return;
            }
            Number decimalPlainNumber =
                   parseNumber(newCurrentFieldsValues.get(columnIndex-1).toString(), columnIndex);
            resultSet.updateFloat(columnIndex,
                    Float.parseFloat(decimalPlainNumber.toString()));    
        }else
        if(dataTypeNumber==Types.NUMERIC){
            if( newCurrentFieldsValues.get(columnIndex-1).toString().equals(""))
            {
                resultSet.updateBigDecimal(columnIndex,new BigDecimal("0.0"));
                return;
            }
            Number decimalPlainNumber =
                   parseNumber(newCurrentFieldsValues.get(columnIndex-1).toString(), columnIndex);
            resultSet.updateBigDecimal(columnIndex,
                    new BigDecimal(decimalPlainNumber.toString()));
        }else
        if(dataTypeNumber==Types.DECIMAL){
            if( newCurrentFieldsValues.get(columnIndex-1).toString().equals(""))
            {
                resultSet.updateBigDecimal(columnIndex,new BigDecimal("0.0"));
                return;
            }
            Number decimalPlainNumber =
                   parseNumber(newCurrentFieldsValues.get(columnIndex-1).toString(), columnIndex);
            resultSet.updateBigDecimal(columnIndex,
                    new BigDecimal(decimalPlainNumber.toString()));
        }else
        if(dataTypeNumber==Types.FLOAT){
            if( newCurrentFieldsValues.get(columnIndex-1).toString().equals(""))
            {
                resultSet.updateFloat(columnIndex,new Float("0.0").floatValue());
                return;
            }
            Number decimalPlainNumber =
                   parseNumber(newCurrentFieldsValues.get(columnIndex-1).toString(), columnIndex);
            resultSet.updateFloat(columnIndex,
                    Float.parseFloat(decimalPlainNumber.toString()));
        }else
        if(dataTypeNumber==Types.DOUBLE){
            if(newCurrentFieldsValues.get(columnIndex-1).toString().equals(""))
            {
                resultSet.updateDouble(columnIndex,new Double("0.0").doubleValue());
                return;
            }
            Number decimalPlainNumber =
                  parseNumber(newCurrentFieldsValues.get(columnIndex-1).toString(), columnIndex);
            resultSet.updateDouble(columnIndex,
                    Double.parseDouble(decimalPlainNumber.toString()));
        }else
        if(dataTypeNumber==Types.BIT){
            if(newCurrentFieldsValues.get(columnIndex-1).toString().equals(""))
            {
                resultSet.updateBoolean(columnIndex,false);
                return;
            }
            resultSet.updateBoolean(columnIndex,
                Boolean.parseBoolean(newCurrentFieldsValues.get(columnIndex-1).toString()));
        }else
        if(dataTypeNumber==Types.BOOLEAN){
            if(newCurrentFieldsValues.get(columnIndex-1).toString().equals(""))
            { 
                resultSet.updateBoolean(columnIndex,false);
                return;
            }
            resultSet.updateBoolean(columnIndex,
                Boolean.parseBoolean(newCurrentFieldsValues.get(columnIndex-1).toString()));
        }else
        if(dataTypeNumber==Types.DATE){
            if(newCurrentFieldsValues.get(columnIndex-1).toString().equals(""))
            {
                resultSet.updateNull(columnIndex);
                return;
            }
            String value =
                newCurrentFieldsValues.get(columnIndex-1).toString();
            java.sql.Date data = parseSQLDate(value, columnIndex);
            resultSet.updateDate(columnIndex, data);
        }else
        if(dataTypeNumber==Types.TIME){
            if(newCurrentFieldsValues.get(columnIndex-1).toString().equals(""))
            {
                resultSet.updateNull(columnIndex);
                return;
            }
            String value =
                newCurrentFieldsValues.get(columnIndex-1).toString();
            java.sql.Time time = parseSQLTime(value, columnIndex);
            resultSet.updateTime(columnIndex, time);
        }else
        if(dataTypeNumber==Types.TIMESTAMP){//timestamp
            if(newCurrentFieldsValues.get(columnIndex-1).toString().equals(""))
            {
                resultSet.updateNull(columnIndex);
                return;
            }
            String value =
                newCurrentFieldsValues.get(columnIndex-1).toString();
            java.sql.Timestamp timeStamp =
                parseSQLTimestamp(value, columnIndex);
            resultSet.updateTimestamp(columnIndex, timeStamp);
        }else
        if(dataTypeNumber==Types.JAVA_OBJECT){
            if(newCurrentFieldsValues.get(columnIndex-1).toString().equals(""))
            {
                resultSet.updateNull(columnIndex);
                return;
            }
            resultSet.updateObject(columnIndex,
                newCurrentFieldsValues.get(columnIndex-1));
        }else{
            if(newCurrentFieldsValues.get(columnIndex-1).toString().equals(""))
            {
                resultSet.updateNull(columnIndex);
                return;
            }
            resultSet.updateObject(columnIndex,
                newCurrentFieldsValues.get(columnIndex-1));
        }

    }

}
