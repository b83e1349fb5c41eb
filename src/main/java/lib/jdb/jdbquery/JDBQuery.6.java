package lib.jdb.jdbquery;

import java.awt.Toolkit;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Vector;

import javax.swing.JOptionPane;

import lib.jdb.connection.JDBConnection;
import lib.jdb.connection.event.DisconnectEventAdapter;
import lib.jdb.connection.event.DisconnectEventObject;
import lib.jdb.control.jdblookupfield.JDBLookUpField;
import lib.jdb.util.Strings;

public class JDBQuery implements Serializable{
   /**Objeto Statement usado para executar a consulta.*/
   private Statement statement = null;
   /**Armazena o resultado da consulta.*/
   private ResultSet resultSet = null;
   /**Objeto JDBConnection para a conexão exclusiva a esta consulta*/
   private JDBConnection jDBConnectionExclusive = null;
   /**Objeto JDBConnection para a conexão exclusiva para atualização desta consulta*/
   private JDBConnection jDBConnectionExclusiveToRefresh = null;
   /**Armazena o vetor da consulta contendo os nomes dos campos de banco de dados.*/
   private Vector<String> fields = new Vector<String>();
   /**Vetor que armazenará os formatadores de saída de números dos campos da consulta.*/
   private Vector<Object> fieldsFormatters = null;
   /**Vetor que armazenará a configuração dos formatadores de saída de números dos campos da consulta.*/
   private Vector<Vector<Object>> fieldsFormattersConf = new Vector<Vector<java.lang.Object>>();;
   /**Armazena o vetor da consulta contendo os nomes dos campos visíveis.*/
   private Vector<String> fieldsVisible = new Vector<String>();
   /**Armazena o valor do novo campo para postagem no banco de dados.*/
   private Vector<Object> newCurrentFieldsValues = new Vector<Object>();
   /**Armazena os dados o vetor da consulta contendo os valores de todos os campos.*/
   private Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
   /**Armazena os dados o vetor da consulta contendo os valores dos campos visíveis.*/
   private Vector<Vector<Object>> rowsVisible = new Vector<Vector<Object>>();
   /**Armazena a quantidade de campos visíveis da consulta sem os valores dos lookUpFields.*/
   private int fieldsVisibleQuantityWithOutLookUpFields = 0;
   /**Armazena a quantidade total de campos da consulta.*/
   private int fieldsQuantity = 0;
   /**Coleção de campos consultas JDBLookUpField que serão executadas juntamente com esta consulta.*/
   private Vector<JDBLookUpField> jDBLookUpFields = new Vector<JDBLookUpField>();
   /**Armazena a mensagem de erro.*/
   private String error = "";
   /**Para saber se é a primeira vez que o método execQuery está sendo chamado*/
   private boolean firstTimeExecQuery = true;
   /**Armazena a SQL anterior para efeitos comparativos*/
   private String previousSQL = null;
   /**Armazena um status que indica se o banco de dados está sendo atualizado.*/
   private boolean saving = false;
   /**Armazena o objeto JDBConnection para obter a conexão com o DataBase.*/
   private JDBConnection jDBConnection = null;
   /**Armazena a declaração SQL da consulta.*/
   private String SQL = "null";
   /**Uma opção para dar um feedback na mensagem de erro do banco de dados.*/
   private boolean showMessageOnError = true;
   /**Indica se a declaração SQL da consulta JDBQuery será obtida de um arquivo.*/
   private boolean useSQLFile = false;
   /**Campo que será usado para localizar a linha de um registro recém inserido, para atualizar os dados do campo na consulta JDBQuery.*/
   private String refreshAfterInsertLocateField = "null";
   /**Para marcar se usaremos uma conexão exclusiva para esta consulta ou se usaremos uma conexão compartilhada.*/
   private boolean exclusiveConnection = false;
   

   /** Define um valor para o novo campo para ser postado na base de dados.
    * @param fieldName Nome do campo na consulta.
    * @param value Valor que se deseja atribuir ao campo.
    * @throws IllegalArgumentException se o nome do campo não é valido.
    */
   public void setNewCurrentFieldValueAsShort(String fieldName, Short value){
      Integer indexField = getFieldIndex(fieldName);
      if (indexField==null)
         throw new IllegalArgumentException(fieldName+" não corresponde a um campo válido.");
      if (fieldsFormatters.get(indexField-1)!=null){
         String stringValue = formatNumber(value, indexField);
         newCurrentFieldsValues.setElementAt(stringValue, indexField-1);
      }
      else if (value!=null){
    	  newCurrentFieldsValues.setElementAt(value.toString(), indexField-1);
      }
      else{
    	  newCurrentFieldsValues.setElementAt(value, indexField-1);
      }
   }

   /** Define um valor para o novo campo para ser postado na base de dados.
    * @param indexField Indice do campo na query.
    * @param value Valor que se deseja atribuir ao campo.
    * @throws IndexOutOfBoundsException se o indice não corresponde a uma coluna válida.
    */
   public void setNewCurrentFieldValueAsLong(int indexField, Long value){
      if (indexField>=1 & indexField<= newCurrentFieldsValues.size()){
         if (fieldsFormatters.get(indexField-1)!=null){
            String stringValue = formatNumber(value, indexField);
            newCurrentFieldsValues.setElementAt(stringValue, indexField-1);
         }
         else if (value!=null){
        	 newCurrentFieldsValues.setElementAt(value.toString(), indexField-1);
         }
         else{
        	 newCurrentFieldsValues.setElementAt(value, indexField-1);
         }
      }
      else{
         throw new IndexOutOfBoundsException(indexField+" não corresponde a um campo válido.");
      }
   }

   /** Define um valor para o novo campo para ser postado na base de dados.
    * @param fieldName Nome do campo na consulta.
    * @param value Valor que se deseja atribuir ao campo.
    * @throws IllegalArgumentException se o nome do campo não é valido.
    */
   public void setNewCurrentFieldValueAsLong(String fieldName, Long value){
      Integer indexField = getFieldIndex(fieldName);
      if (indexField==null)
         throw new IllegalArgumentException(fieldName+" não corresponde a um campo válido.");
      if(fieldsFormatters.get(indexField-1)!=null){
         String stringValue = formatNumber(value, indexField);
         newCurrentFieldsValues.setElementAt(stringValue, indexField-1);
      }
      else if (value!=null){
    	  newCurrentFieldsValues.setElementAt(value.toString(), indexField-1);
      }
      else{
    	  newCurrentFieldsValues.setElementAt(value, indexField-1);
      }
   }

   /** Define um valor para o novo campo para ser postado na base de dados.
    * @param indexField Indice do campo na query.
    * @param value Valor que se deseja atribuir ao campo.
    * @throws IndexOutOfBoundsException se o indice não corresponde a uma coluna válida.
    */
   public void setNewCurrentFieldValueAsBoolean(int indexField, Boolean value){
      if (indexField>=1 & indexField<= newCurrentFieldsValues.size()){
         if (value!=null){
        	newCurrentFieldsValues.setElementAt(value.toString(), indexField-1);
         }
         else{
        	 newCurrentFieldsValues.setElementAt(value, indexField-1);
         }
      }
      else{
         throw new IndexOutOfBoundsException(indexField+" não corresponde a um campo válido.");
      }
   }

   /** Define um valor para o novo campo para ser postado na base de dados.
    * @param fieldName Nome do campo na consulta.
    * @param value Valor que se deseja atribuir ao campo.
    * @throws IllegalArgumentException se o nome do campo não é valido.
    */
   public void setNewCurrentFieldValueAsBoolean(String fieldName, Boolean value){
      Integer indexField = getFieldIndex(fieldName);
      if (indexField==null)
         throw new IllegalArgumentException(fieldName+" não corresponde a um campo válido.");
      if (value!=null){
    	  newCurrentFieldsValues.setElementAt(value.toString(), indexField-1);
      }
      else{
    	  newCurrentFieldsValues.setElementAt(value, indexField-1);
      }
   }
   /**Define um valor para o novo campo para ser postado na base de dados.
    * @param indexField Indice do campo na query.
    * @param value Valor que se deseja atribuir ao campo.
    * @throws IndexOutOfBoundsException se o indice não corresponde a uma coluna válida.
    */
   public void setNewCurrentFieldValueAsSQLDate(int indexField, Date value){
      if (indexField>=1 & indexField<= newCurrentFieldsValues.size()){
         newCurrentFieldsValues.setElementAt(formatSQLDate(value, indexField), indexField-1);
      }
      else{
         throw new IndexOutOfBoundsException(indexField+" não corresponde a um campo válido.");
      }
   }

   /**Define um valor para o novo campo para ser postado na base de dados.
    * @param fieldName Nome do campo na consulta.
    * @param value Valor que se deseja atribuir ao campo.
    * @throws IllegalArgumentException se o nome do campo não é valido.
    */
   public void setNewCurrentFieldValueAsSQLDate(String fieldName, Date value){
      Integer indexField = getFieldIndex(fieldName);
      if (indexField==null)
         throw new IllegalArgumentException(fieldName+" não corresponde a um campo válido.");
      newCurrentFieldsValues.setElementAt(formatSQLDate(value, indexField), indexField-1);
   }

   /**Define um valor para o novo campo para ser postado na base de dados.
    * @param indexField Indice do campo na query.
    * @param value Valor que se deseja atribuir ao campo.
    * @throws IndexOutOfBoundsException se o indice não corresponde a uma coluna válida.
    */
   public void setNewCurrentFieldValueAsSQLTime(int indexField, Time value){
      if (indexField>=1 & indexField<= newCurrentFieldsValues.size()){
         newCurrentFieldsValues.setElementAt(formatSQLTime(value, indexField), indexField-1);
      }
      else{
         throw new IndexOutOfBoundsException(indexField+" não corresponde a um campo válido.");
      }
   }

   /**Define um valor para o novo campo para ser postado na base de dados.
    * @param fieldName Nome do campo na consulta.
    * @param value Valor que se deseja atribuir ao campo.
    * @throws IllegalArgumentException se o nome do campo não é valido.
    */
   public void setNewCurrentFieldValueAsSQLTime(String fieldName, Time value){
      Integer indexField = getFieldIndex(fieldName);
      if (indexField==null)
         throw new IllegalArgumentException(fieldName+" não corresponde a um campo válido.");
      newCurrentFieldsValues.setElementAt(formatSQLTime(value, indexField), indexField-1);
   }

   /**Define um valor para o novo campo para ser postado na base de dados.
    * @param indexField Indice do campo na query.
    * @param value Valor que se deseja atribuir ao campo.
    * @throws IndexOutOfBoundsException se o indice não corresponde a uma coluna válida.
    */
   public void setNewCurrentFieldValueAsSQLTimestamp(int indexField, Timestamp value){
      if (indexField>=1 & indexField<= newCurrentFieldsValues.size()){
         newCurrentFieldsValues.setElementAt(formatSQLTimestamp(value, indexField), indexField-1);
      }
      else{
         throw new IndexOutOfBoundsException(indexField+" não corresponde a um campo válido.");
      }
   }

   /**Define um valor para o novo campo para ser postado na base de dados.
    * @param fieldName Nome do campo na consulta.
    * @param value Valor que se deseja atribuir ao campo.
    * @throws IllegalArgumentException se o nome do campo não é valido.
    */
   public void setNewCurrentFieldValueAsSQLTimestamp(String fieldName, Timestamp value){
      Integer indexField = getFieldIndex(fieldName);
      if (indexField==null)
         throw new IllegalArgumentException(fieldName+" não corresponde a um campo válido.");
      newCurrentFieldsValues.setElementAt(formatSQLTimestamp(value, indexField), indexField-1);
   }

   /** Define um valor para o novo campo para ser postado na base de dados.
    * @param indexField Indice do campo na query.
    * @param value Valor que se deseja atribuir ao campo.
    * @throws IndexOutOfBoundsException se o indice não corresponde a uma coluna válida.
    */
   public void setNewCurrentFieldValueAsDouble(int indexField, Double value){
      if(indexField>=1 & indexField<= newCurrentFieldsValues.size()){
         String stringValue = formatNumber(value, indexField);
         newCurrentFieldsValues.setElementAt(stringValue, indexField-1);
      }
      else{
         throw new IndexOutOfBoundsException(indexField+" não corresponde a um campo válido.");
      }
   }

   /** Define um valor para o novo campo para ser postado na base de dados.
    * @param fieldName Nome do campo na consulta.
    * @param value Valor que se deseja atribuir ao campo.
    * @throws IllegalArgumentException se o nome do campo não é valido.
    */
   public void setNewCurrentFieldValueAsDouble(String fieldName, Double value){
      Integer indexField = getFieldIndex(fieldName);
      if (indexField==null)
         throw new IllegalArgumentException(fieldName+" não corresponde a um campo válido.");
      String stringValue = formatNumber(value, indexField);
      newCurrentFieldsValues.setElementAt(stringValue, indexField-1);
   }

   /**Define um valor para o novo campo para ser postado na base de dados.
    * @param indexField Indice do campo na query.
    * @param value Valor que se deseja atribuir ao campo.
    * @throws IndexOutOfBoundsException se o indice não corresponde a uma coluna válida.
    */
   public void setNewCurrentFieldValueAsFloat(int indexField, Float value){
      if(indexField>=1 & indexField<= newCurrentFieldsValues.size()){
         String stringValue = formatNumber(value, indexField);
         newCurrentFieldsValues.setElementAt(stringValue, indexField-1);
      }
      else{
         throw new IndexOutOfBoundsException(indexField+" não corresponde a um campo válido.");
      }
   }

   /** Define um valor para o novo campo para ser postado na base de dados.
    * @param fieldName Nome do campo na consulta.
    * @param value Valor que se deseja atribuir ao campo.
    * @throws IllegalArgumentException se o nome do campo não é valido.
    */
   public void setNewCurrentFieldValueAsFloat(String fieldName, Float value){
      Integer indexField = getFieldIndex(fieldName);
      if (indexField==null)
         throw new IllegalArgumentException(fieldName+" não corresponde a um campo válido.");
      String stringValue = formatNumber(value, indexField);
      newCurrentFieldsValues.setElementAt(stringValue, indexField-1);
   }

   /** Define um valor para o novo campo para ser postado na base de dados.
    * @param indexField Indice do campo na query.
    * @param value Valor que se deseja atribuir ao campo.
    * @throws IndexOutOfBoundsException se o indice não corresponde a uma coluna válida.
    */
   public void setNewCurrentFieldValueAsBigDecimal(int indexField, BigDecimal value){
      if(indexField>=1 & indexField<= newCurrentFieldsValues.size()){
         String stringValue = formatNumber(value, indexField);
         newCurrentFieldsValues.setElementAt(stringValue, indexField-1);
      }
      else{
         throw new IndexOutOfBoundsException(indexField+" não corresponde a um campo válido.");
      }
   }

   /** Define um valor para o novo campo para ser postado na base de dados.
    * @param fieldName Nome do campo na consulta.
    * @param value Valor que se deseja atribuir ao campo.
    * @throws IllegalArgumentException se o nome do campo não é valido.
    */
   public void setNewCurrentFieldValueAsBigDecimal(String fieldName, BigDecimal value){
      Integer indexField = getFieldIndex(fieldName);
      if (indexField==null)
         throw new IllegalArgumentException(fieldName+" não corresponde a um campo válido.");
      String stringValue = formatNumber(value, indexField);
      newCurrentFieldsValues.setElementAt(stringValue, indexField-1);
   }

   /** Move o cursor da consulta para a linha indicada.
    * @param newRow O número da linha para o qual o cursor deve ser movido, contado a partir do início do ResultSet.
    * Linhas menores que 1 ou maiores que a quantidade de registros da consulta são inválidas.
    * @return true se o cursor foi movido, false caso contrário.
    */
   public boolean absolutePosition(int newRow){
      if (resultSet!=null){
         if (newRow<=0){
            setCurrentFieldsValuesNULL();
            return false;
         }
         if (newRow>getQueryQuantity()){
            setCurrentFieldsValuesNULL();
            return false;
         }
         try{
            if(isEditing())
               cancel();
            if (isInserting())
               cancel();
            int oldRow = resultSet.getRow();
            fireBeforeScrollEvent(oldRow,newRow);
            resultSet.absolute(newRow);
            setCurrentFieldsValues();
            fireAfterScrollEvent(oldRow,newRow);
            return true;
         }catch(SQLException e){
            setCurrentFieldsValuesNULL();
            error = e.getMessage();
            fireErrorEvent("absolutePosition",error,e.getErrorCode());
            return false;
         }
      }
      return false;
   }

   /** Localiza a primeira ocorrência do valor passado como parâmetro.
    * @param fieldName Nome do campo para localização.
    * @param value Valor que se deseja localizar.
    * @return Retorna o número da linha onde o valor foi localizado, se o valor não for encontrado retorna -1.
    */
   public int locate(String fieldName, String value,boolean ignoreAccent){
      if (resultSet==null) return -1;
      if(getQueryQuantity()==0) return -1;
      if(fieldName==null||fieldName.equalsIgnoreCase("null")||fieldName.equals("")) return -1;
      if(value==null) return -1;
      try{
         if(ignoreAccent)value = Strings.removeAccent(value);
         int oldRow = resultSet.getRow();
         resultSet.beforeFirst();
         while (resultSet.next()){
            if(getObjectTypeAsString(fieldName)!=null){
               String objectType = getObjectTypeAsString(fieldName).toString();
               if(ignoreAccent)objectType = Strings.removeAccent(objectType);
               if(objectType.toUpperCase().equals(value.toUpperCase())){
                  int newRow = resultSet.getRow();
                  if(isEditing())cancel();
                  fireBeforeScrollEvent(oldRow,newRow);
                  resultSet.absolute(newRow);
                  setCurrentFieldsValues();
                  fireAfterScrollEvent(oldRow,newRow);
                  return newRow;
               }
            }
         }
         resultSet.absolute(oldRow);
         return -1;
      }catch(SQLException e){
         error = e.getMessage();
         fireErrorEvent("locate",error,e.getErrorCode());
         return -1;
      }
   }

   /** Localiza a primeira ocorrência do valor conforme a string (caractere) inicial passado como parâmetro.
    * @param fieldName Nome do campo para localização.
    * @param valueStartsWith O início do valor que se deseja localizar.
    * @return Retorna o número da linha onde o valor foi localizado, se o valor não for encontrado retorna -1.
    */
    public int locateStartsWith(String fieldName, String valueStartsWith,boolean ignoreAccent){
       if (resultSet==null) return -1;
       if(getQueryQuantity()==0) return -1;
       if(fieldName==null||fieldName.equalsIgnoreCase("null")||fieldName.equals("")) return -1;
       if(valueStartsWith==null) return -1;
       try{
          if(ignoreAccent)valueStartsWith = Strings.removeAccent(valueStartsWith);
          resultSet.beforeFirst();
          while (resultSet.next()){
             if(getObjectTypeAsString(fieldName)!=null){
                String objectType = getObjectTypeAsString(fieldName).toString();
                if(ignoreAccent)objectType = Strings.removeAccent(objectType);
                if(objectType.toUpperCase().startsWith(valueStartsWith.toUpperCase())){
                	int linha = resultSet.getRow();
                	absolutePosition(linha);
                	return linha;                
                }
             }
          }
          return -1;
       }catch(SQLException e){
          error = e.getMessage();
          fireErrorEvent("locateStartsWith",error,e.getErrorCode());
          return -1;
       }
    }
    
    /** Retorna a collecção de campos desta consulta.
    * @return Um vetor contendo os nomes dos campos da consulta.
    */
    public Vector<String> getFields(){
        return (Vector<String>) fields.clone();
     }

   /**Retorna a collecção de dadados retornados pela consulta.
    * Os dados são retornados como um vetor de vetores (como uma matriz)
    * Cada linha vetor representa todos os campos retornados
    * Para acessar um campo específico, procure pelo índice do campo
    * Por exemplo: rows.get(1).get(1) por exemplo, fornecerá o valor presente no campo de índice 1 da linha 1.
    * @return Um vetor contendo todos os dados retornados pela consulta.
    */
   public Vector<Vector<Object>> getRows(){
      Vector<Vector<Object>> rowsTemp = new Vector<Vector<Object>>();
      rowsTemp.clear();
      for (int i=0;i<rows.size();i++){
        Vector<Object> row = new Vector<Object>();
        row.clear();
        for (int j=0;j<rows.get(i).size();j++){
          row.add(rows.get(i).get(j));
        }
        rowsTemp.add(row);
      }
      return rowsTemp;
   }

   /**Retorna a collecção de dadados visíveis retornados pela consulta.
    * Os dados são retornados como um vetor de vetores (como uma matriz)
    * Cada linha vetor representa todos os campos visivéis retornados
    * Para acessar um campo visivel específico, procure pelo índice do campo (veja método getFieldsVisible())
    * Por exemplo: rows.get(1).get(1) por exemplo, fornecerá o valor presente no campo visivel de índice 1 da linha 1.
    * @return Um vetor contendo todos os dados visíveis retornados pela consulta.
    */
   public Vector<Vector<Object>> getRowsVisible(){
      Vector<Vector<Object>> rowsVisibleTemp = new Vector<Vector<Object>>();
      rowsVisibleTemp.clear();
      for (int i=0;i<rowsVisible.size();i++){
        Vector<Object> row = new Vector<Object>();
        row.clear();
        for (int j=0;j<rowsVisible.get(i).size();j++){
          row.add(rowsVisible.get(i).get(j));
        }
        rowsVisibleTemp.add(row);
      }
      return rowsVisibleTemp;
   }
   
   /** Retorna a collecção dos objetos jDBLookUpFields desta JDBQuery.
    * @return Um vetor contendo todos os objetos JDBLookUpField associados a este objeto JDBQuery.
    */
   public Vector<JDBLookUpField> getJDBLookUpFields(){
      return (Vector<JDBLookUpField>) jDBLookUpFields.clone();
   }

   /**Adiciona um objeto JDBLookUpField a uma coleção para ser executado em conjunto com esta consulta.
    * @param jDBLookUpField É o objeto jDBLookUpField a ser adicionado.
    */
   public void addJDBLookUpField(JDBLookUpField jDBLookUpField){
      jDBLookUpFields.add(jDBLookUpField);
      jDBLookUpFields.lastElement().getJDBListQuery().execQuery();
   }

   /**Remove um objeto JDBLookUpField da coleção.
    * @param jDBLookUpField obtido através do método getJDBLookUpFields()
    */
   public void removeJDBLookUpField(JDBLookUpField jDBLookUpField){
      jDBLookUpFields.remove(jDBLookUpField);
      jDBLookUpFields.trimToSize();
   }

   /**Retorna a quantidade de objetos JDBLookUpField que fazem parte desta querys JDBQuery.
    * @return Numero de objetos JDBLookUpField.
   */
   public int getJDBLookUpFieldsQuantity(){
      return jDBLookUpFields.size();
   }

   /**Remove um objeto JDBLookUpField da coleção atraves sua String de identificação.
    * @param lookUpFieldTitle Título do campo de consulta JDBLookUpField. Obtido através o método JDBLookUpField.getLookUpFieldTitle()
   */
   public void removeJDBLookUpField(String lookUpFieldTitle){
      for(int i=0;i<jDBLookUpFields.size();i++){
         if ( jDBLookUpFields.elementAt(i).getLookUpFieldTitle().equals(lookUpFieldTitle) ){
            jDBLookUpFields.remove( jDBLookUpFields.elementAt(i) );
            jDBLookUpFields.trimToSize();
            break;
         }
      }
   }

   /** Retorna a collecção de campos visíveis da consulta.
    * @return Um vetor contendo os nomes dos campos visíveis da consulta.
    */
   public Vector<String> getFieldsVisible(){
      return (Vector<String>) fieldsVisible.clone();
   }

   /** Retorna a quantidade de campos visíveis da consulta. Os campos visíveis não contém os valores dos lookUpFields.
    * @return Um inteiro correspondente a quantidade de campos visíveis da consulta.
    */
   public int getFieldsVisibleQuantityWithOutLookUpFields(){
      return fieldsVisibleQuantityWithOutLookUpFields;
   }

   /** Retorna a quantidade de campos da consulta.
    * @return Um inteiro correspondente a quantidade de campos da consulta.
    */
   public int getFieldsQuantity(){
      return fieldsQuantity;
   }

   /** Retorna a quantidade de resgistro da consulta.
    * @return Um inteiro correspondente a quantidade de registros da consulta.
    */
   public int getQueryQuantity(){
      return rows.size();
   }

   /** Retorna o número da linha atual do cursor da consulta.
    * @return número da linha ou -1 se houver algum erro.
    */
   public int getRow(){
      if (resultSet!=null){
         try{
            return resultSet.getRow();
         }catch(SQLException e){
            error = e.getMessage();
            fireErrorEvent("getRow",error,e.getErrorCode());
            return -1;
         }catch(Exception e){
            error = e.getMessage();
            fireErrorEvent("getRow",error,0);
            return -1;
         }
      }
      else
         return -1;
   }

   /**Obtém uma mensagem de erro resultante da execução da consulta.
    * @return Mensagem de erro.
    */
   public String getErrorMessage(){
      return error;
   }

   /**Obtém o objeto ResultSet resultante da execução da consulta.
    * @return Objeto ResultSet.
    */
   public ResultSet getResultSet(){
      return resultSet;
   }

   /** Executa uma consulta de banco de dados conforme a declaração SQL definida.
    * @return true Se a consulta for executada com êxito ou false em caso de erro na execução da consulta.
    */
   public boolean execQuery(){
		setInternalLanguage();
		try {
			//Inicia conexão exclusiva...
			if (exclusiveConnection & jDBConnectionExclusive==null){
				jDBConnectionExclusive = jDBConnection.clone();
				jDBConnectionExclusive.addDisconnectEventListener(new DisconnectEventAdapter() {
					@Override
					public void afterDisconnect(DisconnectEventObject e) {
						jDBConnectionExclusiveAfterDisconnect(e);
					}
				});
				jDBConnectionExclusive.connectDB();
			}
			//...Finaliza conexão exclusiva
			
			//Verifica se é a primeira vez que o método execQuery está sendo chamado
			//para setar a declaração SQL da consulta ao banco de dados.
			if (firstTimeExecQuery){
				setStatment();
				firstTimeExecQuery = false;
			}
			if(saving) return false;
			boolean setFieldsAndRows = false;
			if (isInserting())cancel();
			if (isEditing())cancel();
			fireBeforeExecQueryEvent();
			if(useSQLFile){
				resultSet = statement.executeQuery(getSQLFromFile());
			}else{
				resultSet = statement.executeQuery(getSQL());
			}
			//verifica se houve alteração na SQL
			boolean SQLChange = checkSQLChange();
			//Se ouver alteração na SQL limpa os formatadores das colunas
			if(SQLChange){
				fieldsFormatters = null;
				fieldsFormattersConf.clear();
			}
			previousSQL = SQL;
			setFieldsAndRows = setFieldsAndRows();
			if (setFieldsAndRows)absolutePosition(1);
			fireAfterExecQueryEvent(setFieldsAndRows);
			checkVisibleFields();
			
			//Verifica o campo refreshAfterInsertLocateField, usado para localizar o registro recém inserido
			if(!refreshAfterInsertLocateField.equalsIgnoreCase("null")& !refreshAfterInsertLocateField.equalsIgnoreCase("")){
				checkFieldExist(this, refreshAfterInsertLocateField);
		
			}
			return setFieldsAndRows;
		} catch (SQLException e) {
			error = e.getMessage();
			if (error.equals("")){
				fireAfterExecQueryEvent(true);
				return true;
			}
			if (showMessageOnError){
				Toolkit.getDefaultToolkit().beep();
				JOptionPane.showMessageDialog(null, "Erro ao Executar a consulta!\n\n"+error, "Erro de Consulta", JOptionPane.ERROR_MESSAGE);
			}
			resultSet = null;
			fireErrorEvent("execQuery",error,e.getErrorCode());
			return false;
		} catch (JDBQueryException e) {
			error = e.getMessage();
			if (showMessageOnError){
				Toolkit.getDefaultToolkit().beep();
				JOptionPane.showMessageDialog(null, "Erro ao Executar a consulta!\n\n"+error, "Erro de Consulta", JOptionPane.ERROR_MESSAGE);
			}
			resultSet = null;
			fireErrorEvent("execQuery",error,0);
			return false;
		} 	   
   }

   /** Executa uma consulta de banco de dados para atualizar o conteúdo e o posicionamento da consulta.
    */
   private boolean execQueryToRefresh(){
      try{
			//Inicia conexão exclusiva para atualização...
			if (exclusiveConnection & jDBConnectionExclusiveToRefresh==null){
				jDBConnectionExclusiveToRefresh = jDBConnection.clone();
				jDBConnectionExclusiveToRefresh.addDisconnectEventListener(new DisconnectEventAdapter() {
					@Override
					public void afterDisconnect(DisconnectEventObject e) {
						jDBConnectionExclusiveAfterDisconnect(e);
					}
				});
				jDBConnectionExclusiveToRefresh.connectDB();
			}
			//...Finaliza conexão exclusiva para atualização
			boolean setFieldsAndRows = false;
			if(useSQLFile){
				resultSet = statement.executeQuery(getSQLFromFile());
			}else{
				resultSet = statement.executeQuery(getSQL());
			}
			setFieldsAndRows = setFieldsAndRows();
			return setFieldsAndRows;
      } catch (SQLException e) {
         error = e.getMessage();
         if (error.equals("")){
	        fireAfterExecQueryEvent(true);
	        return true;
         }
         if (showMessageOnError){
            Toolkit.getDefaultToolkit().beep();
      	    JOptionPane.showMessageDialog(null, "Erro ao Executar a consulta!\n\n"+error, "Erro de Consulta", JOptionPane.ERROR_MESSAGE);
         }
         resultSet = null;
         fireErrorEvent("execQuery",error,e.getErrorCode());
         return false;
      } 	   
   }
   

}
