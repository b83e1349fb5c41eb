package lib.jdb.jdbquery;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import lib.jdb.connection.JDBConnection;
import lib.jdb.connection.event.ConnectEventAdapter;
import lib.jdb.connection.event.ConnectEventObject;
import lib.jdb.connection.event.DisconnectEventAdapter;
import lib.jdb.connection.event.DisconnectEventObject;
import lib.jdb.control.jdblookupfield.JDBLookUpField;
import lib.jdb.event.CreateStatementEventListener;
import lib.jdb.jdbquery.event.CancelEventListener;
import lib.jdb.jdbquery.event.DeleteEventListener;
import lib.jdb.jdbquery.event.EditEventListener;
import lib.jdb.jdbquery.event.ErrorEventListener;
import lib.jdb.jdbquery.event.ExecQueryEventListener;
import lib.jdb.jdbquery.event.InsertEventListener;
import lib.jdb.jdbquery.event.SaveEventListener;
import lib.jdb.jdbquery.event.SaveManuallyEventListener;
import lib.jdb.jdbquery.event.ScrollEventListener;
import lib.jdb.jdbsqlrepository.JDBSQLRepository;
import lib.jdb.util.Ignore;
import lib.jdb.util.Parameter;

public class JDBQuery implements Serializable {

	// Objeto Connection retornado pelo JDBConnection.
	private Connection connection = null;

	// Objeto Statement ou PreparedStatement retornado pelo Connection.
	private Statement statement = null;

	// ResultSet atual.
	private ResultSet resultSet = null;

	// Objeto que encapsula o tratamento de parametros da SQL.
	private Parameter parameters = new Parameter();

	// Objeto JDBConnection que pode ser exclusivo de JDBQuery.
	private JDBConnection jDBConnectionExclusive = null;

	// Objeto JDBConnection utilizado para o acesso exclusivo da JDBQuery
	// a base de dados, utilizado para atualizar a JDBQuery atual, após
	// um inserção, edição ou exclusão.
	private JDBConnection jDBConnectionExclusiveToRefresh = null;

	// Vetor que contem os nomes dos campos resultantes da SQL.
	private Vector<String> fields = new java.util.Vector<String>();

	// Vetor que contem os tipos dos campos resultantes da SQL.
	private Vector<Integer> fieldsTypes = new java.util.Vector<Integer>();

	// Vetor genérico de formatadores de cada campo.
	private Vector<Object> fieldsFormatters = null;

	// Vetor de vetor com uma configuração especial para formatadores de cada
	// campo.
	private Vector<Vector<Object>> fieldsFormattersConf = new java.util.Vector<Vector<Object>>();

	// Vetor com os nomes dos campos visíveis.
	private Vector<String> fieldsVisible = new java.util.Vector<String>();

	// Vetor com os valores do registro atual.
	private Vector<Object> currentFieldsValues = new java.util.Vector<Object>();

	// Vetor com os novos valores do registro atual.
	private Vector<Object> newCurrentFieldsValues = new java.util.Vector<Object>();

	// Vetor com as linhas do resultado da consulta.
	private Vector<Vector<Object>> rows = new java.util.Vector<Vector<Object>>();

	// Vetor com as linhas do resultado da consulta de campos visíveis.
	private Vector<Vector<Object>> rowsVisible = new java.util.Vector<Vector<Object>>();

	// Quantidade de campos visíveis sem contar com os campos de lookup.
	private int fieldsVisibleQuantityWithOutLookUpFields = 0;

	// Quantidade de campos da consulta, sem contar os campos de lookUp.
	private int fieldsQuantity = 0;

	// Vetor que contém os JDBLookUpField interligados a JDBQuery atual.
	private Vector<JDBLookUpField> jDBLookUpFields = new java.util.Vector<JDBLookUpField>();

	// Mensagem do último erro ocorrido em algum método ou processo,
	// repassada ao evento de erro.
	private String error = "";

	// Determina se o evento execQuery foi disparado pela primeira vez.
	private boolean firstTimeExecQuery = true;

	// Objeto que implementa a captura dos eventos de mudança de estado
	// e a propagação dos respectivos eventos para os ouvintes.
	private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	// Auxilia no rollback da operação insert.
	private int rowBeforeInsert = -1;

	// Último idioma setado na conexão.
	private String internalLanguage = "null";

	// Última SQL executada.
	private String previousSQL = null;

	// Determina se a gravação definitiva dos dados é feita manualmente
	// através de uma ação externa.
	private boolean saveManually = false;

	// Vetor onde ficam alocados os métodos a serem disparados pelo
	// evento InsertEvent.
	private Vector<InsertEventListener> insertEventListeners = new java.util.Vector<InsertEventListener>();

	// Vetor onde ficam alocados os métodos a serem disparados pelo evento
	// EditEvent.
	private Vector<EditEventListener> editEventListeners = new java.util.Vector<EditEventListener>();

	// Vetor onde ficam alocados os métodos a serem disparados pelo
	// evento SaveEvent.
	private Vector<SaveEventListener> saveEventListeners = new java.util.Vector<SaveEventListener>();
	
	// Vetor onde ficam alocados os métodos a serem disparados pelo
	// evento SaveManuallyEvent.
	private Vector<SaveManuallyEventListener> saveManuallyEventListeners = new java.util.Vector<SaveManuallyEventListener>();

	// Vetor onde ficam alocados os métodos a serem disparados pelo
	// evento CancelEvent.
	private Vector<CancelEventListener> cancelEventListeners = new java.util.Vector<CancelEventListener>();

	// Vetor onde ficam alocados os métodos a serem disparados pelo
	// evento ExecQueryEvent.
	private Vector<ExecQueryEventListener> execQueryEventListeners = new java.util.Vector<ExecQueryEventListener>();

	// Vetor onde ficam alocados os métodos a serem disparados pelo
	// evento DeleteEvent.
	private Vector<DeleteEventListener> deleteEventListeners = new java.util.Vector<DeleteEventListener>();

	// Vetor onde ficam alocados os métodos a serem disparados pelo
	// evento ScrollEvent.
	private Vector<ScrollEventListener> scrollEventListeners = new java.util.Vector<ScrollEventListener>();

	// Vetor onde ficam alocados os métodos a serem disparados pelo
	// evento ErrorEvent.
	private Vector<ErrorEventListener> errorEventListeners = new java.util.Vector<ErrorEventListener>();

	// Vetor onde ficam alocados os métodos a serem disparados pelo
	// evento CreateStatementEvent.
	private Vector<CreateStatementEventListener> createStatementEventListeners = new java.util.Vector<CreateStatementEventListener>();

	// Flag que demonstra se o estado atual é inserting.
	private boolean inserting = false;

	// Flag que demonstra se o estado não será cancelado.
	private boolean insertingAvoidCancel = false;

	// Flag que demonstra se o estado atual é editing.
	private boolean editing = false;

	// Flag que demonstra se o estado não será cancelado.
	private boolean editingAvoidCancel = false;

	// Flag que demonstra se o estado atual é saving.
	private boolean saving = false;

	// Flag que demonstra se o estado atual é canceling.
	private boolean canceling = false;

	// Flag que demonstra se o estado atual é deleting.
	private boolean deleting = false;

	// Propriedades para configuração do objeto JDBQuery.

	// Objeto JDBConnection utilizado por JDBQuery.
	private JDBConnection jDBConnection = null;

	// Objeto JDBSQLRepository utilizado por JDBQuery.
	private JDBSQLRepository jDBSQLRepository = null;

	// Nome do arquivo para o repositório de strings SQL.
	private String SQLFileName = "null";

	// Comando SQL para carregar os dados.
	private String SQL = "null";

	// Propriedade que determina a utilização de recursos de atualização do ResultSet.
	private boolean concurUpdatable = true;

	// Determina o tipo de navegação dos dados atuais. Por default a SQL é
	// rolável(ResultSet.TYPE_SCROLL_INSENSITIVE).
	// OBS.: quando um ResultSet é não rolável não se deve usar os métodos
	// isLast(), isFirst(), beforeFirst(), afterLast(), first(), last(),
	// absolute() e relative() pois isso irá disparar uma excessão.
	private int typeScroll = ResultSet.TYPE_SCROLL_INSENSITIVE;

	// Campos visíveis.
	private String visibleFields = "null";

	// Formato da data.
	private String dateFormat = "dd/MM/yyyy";

	// Formato da hora.
	private String timeFormat = "HH:mm:ss";

	// Formato do timestamp.
	private String timeStampFormat = "dd/MM/yyyy HH:mm:ss";

	// Formato do decimal.
	private String decimalFormat = "0.00";

	// Linguagem local a ser utilizada.
	private String language = "null";

	// Propriedade que determina a exibição das janelas com messageDialog
	// contendo as mensagens de erro.
	private boolean showMessageOnError = true;

	// Proriedade que determina que o sistema utilizará como comando SQL
	// arquivos externos.
	private boolean useSQLFile = false;

	// Registro de tipos de campos personalizados.
	private String customFieldsTypes = "null";
	
	// Atualiza a linha atual.
	private boolean refreshAfterInsert = false;
	
	// Campo a ter o resultado do postInsert localizado.
	private String refreshAfterInsertLocateField = "null";
	
	// Atualiza a linha atual.
	private boolean refreshAfterEdit = false;
	
	private boolean refreshAfterDelete = false;
	
	// Determina se este jDBQuery usa uma JDBConnection exclusiva.
	private boolean exclusiveConnection = false;
	
	// Campos a serem ignorados no insert.
	private String fieldsToIgnoreOnInsert = "null";
	
	// Campos, listados em fieldsToIgnoreOnInsert, serão enviados como null ou não.
	private boolean nullOnIgnoredFieldsToInsert = false;
	

	// Constantes utilizadas nos eventos de mudança de estado.

	// Constante para o em primeiro.
	public static final String FIRST = "first";

	// Constante para o em registro anterior.
	public static final String PREVIOUS = "previous";

	// Constante para o em próximo registro.
	public static final String NEXT = "next";

	// Constante para o em ultimo registro.
	public static final String LAST = "last";

	public static final String CANCEL = "cancel";

	public static final String INSERT = "insert";

	public static final String SAVE = "save";

	public static final String DELETE = "delete";

	public static final String ABSOLUTE_POSITION = "absolutePosition";

	public static final String LOCATE = "locate";
	
	public static final String LOCATE_STARTS_WITH = "locateStartsWith";

	public static final String GET_ROW = "getRow";

	public static final String SET_FIElDS_AND_ROWS = "setFieldsAndRows";

	public static final String SET_CURRENT_FIELDS_VALUES = "setCurrentFieldsValues";

	public static final String EXEC_QUERY = "execQuery";

	public static final String GET_SQL_FROM_FILE = "getSQLFromFile";
	
	public static final String GET_PLAIN_SQL_FROM_FILE = "getPlainSQLFromFile";

	// Ignore é um objeto utilizado nas consultas para que não seja gravado
	// nada naquele campo.
	public static final Object IGNORE_OBJECT = new Ignore();

	public static final String IGNORE = Ignore.class.toString();

	// Métodos get e set referentes a propriedades do objeto JDBQuery.

	// Método get da propriedade JDBConnection.
	public JDBConnection getJDBConnection() {
		return jDBConnection;
	}

	// Método set da propriedade JDBConnection.
	public void setJDBConnection(JDBConnection jDBConnection) {
		this.jDBConnection = jDBConnection;

		if (jDBConnection != null) {
			this.jDBConnection.addDisconnectEventListener(new DisconnectEventAdapter() {
				public void afterDisconnect(DisconnectEventObject e) {
					jDBConnectionAfterDisconnect(e);
				}
			});
			
			this.jDBConnection.addConnectEventListener(new ConnectEventAdapter() {
				public void afterConnect(ConnectEventObject e) {
					jDBConnectionAfterConnect(e);
				}
			});
		}
	}

	// Método get da propriedade JDBSQLRepository.
	public JDBSQLRepository getJDBSQLRepository() {
		return jDBSQLRepository;
	}

	// Método set da propriedade JDBSQLRepository.
	public void setJDBSQLRepository(JDBSQLRepository jDBSQLRepository) {
		this.jDBSQLRepository = jDBSQLRepository;
	}

	// Método get da propriedade SQLFileName.
	public String getSQLFileName() {
		return SQLFileName;
	}

	// Método set da propriedade SQLFileName.
	public void setSQLFileName(String SQLFileName) {
		this.SQLFileName = SQLFileName;
	}

	public void setSQL(String SQL) {
		this.SQL = SQL;
	}

	public String getSQL() {
		if (!(SQL == null || SQL.equals(""))) {
			String SQLWithOutENTERCharacter = SQL.replace((char) 10, (char) 32);
			SQLWithOutENTERCharacter = parameters.shiftParametersForValuesIgnoreCase(SQLWithOutENTERCharacter);
			return SQLWithOutENTERCharacter;
		}
		return SQL;
	}

	public String getPlainSQL() {
		return SQL;
	}

	public String getSQLFromFile() {
		String SQLFromFile = "";
		if (!SQLFileName.equals("null") & !SQLFileName.equals("")) {
			try {
				if (jDBSQLRepository != null) {
					SQLFromFile = jDBSQLRepository.getFileContent(SQLFileName);
				} else {
					SQLFromFile = (new JDBSQLRepository()).getFileContent(SQLFileName);
				}
			} catch (java.io.FileNotFoundException e) {
				error = e.getMessage();
				if (showMessageOnError) {
					System.out.println(e.getMessage());
					java.awt.Toolkit.getDefaultToolkit().beep();
					javax.swing.JOptionPane.showMessageDialog(null, error, "Erro.", javax.swing.JOptionPane.ERROR_MESSAGE);
				}
				fireErrorEvent(GET_SQL_FROM_FILE, error, 0);
				return "";
			} catch (java.io.IOException e) {
				error = e.getMessage();
				if (showMessageOnError) {
					System.out.println(e.getMessage());
					java.awt.Toolkit.getDefaultToolkit().beep();
					javax.swing.JOptionPane.showMessageDialog(null, error, "Erro.", javax.swing.JOptionPane.ERROR_MESSAGE);
				}
				fireErrorEvent(GET_SQL_FROM_FILE, error, 0);
				return "";
			} catch (Exception e) {
				error = e.getMessage();
				if (showMessageOnError) {
					System.out.println(e.getMessage());
					java.awt.Toolkit.getDefaultToolkit().beep();
					javax.swing.JOptionPane.showMessageDialog(null, error, "Erro.", javax.swing.JOptionPane.ERROR_MESSAGE);
				}
				fireErrorEvent(GET_SQL_FROM_FILE, error, 0);
				return "";
			}
			String SQLWithOutENTERCharacter = SQLFromFile.replace((char) 10, (char) 32);
			SQLWithOutENTERCharacter = parameters.shiftParametersForValuesIgnoreCase(SQLWithOutENTERCharacter);
			return SQLWithOutENTERCharacter;
		}
		return "";
	}
	
	public String getPlainSQLFromFile() {
		String SQLFromFile = "";
		if (!SQLFileName.equals("null") & !SQLFileName.equals("")) {
			try {
				if (jDBSQLRepository != null) {
					SQLFromFile = jDBSQLRepository.getFileContent(SQLFileName);
				} else {
					SQLFromFile = (new JDBSQLRepository()).getFileContent(SQLFileName);
				}
				
				return SQLFromFile;
				
			} catch (java.io.FileNotFoundException e) {
				error = e.getMessage();
				if (showMessageOnError) {
					System.out.println(e.getMessage());
					java.awt.Toolkit.getDefaultToolkit().beep();
					javax.swing.JOptionPane.showMessageDialog(null, error, "Erro.", javax.swing.JOptionPane.ERROR_MESSAGE);
				}
				fireErrorEvent(GET_PLAIN_SQL_FROM_FILE, error, 0);
				return "";
			} catch (java.io.IOException e) {
				error = e.getMessage();
				if (showMessageOnError) {
					System.out.println(e.getMessage());
					java.awt.Toolkit.getDefaultToolkit().beep();
					javax.swing.JOptionPane.showMessageDialog(null, error, "Erro.", javax.swing.JOptionPane.ERROR_MESSAGE);
				}
				fireErrorEvent(GET_PLAIN_SQL_FROM_FILE, error, 0);
				return "";
			} catch (Exception e) {
				error = e.getMessage();
				if (showMessageOnError) {
					System.out.println(e.getMessage());
					java.awt.Toolkit.getDefaultToolkit().beep();
					javax.swing.JOptionPane.showMessageDialog(null, error, "Erro.", javax.swing.JOptionPane.ERROR_MESSAGE);
				}
				fireErrorEvent(GET_PLAIN_SQL_FROM_FILE, error, 0);
				return "";
			}
		}
		return "";
	}	

	// Métodos get e set referentes ao atributo ResultSet.CONCUR_UPDATABLE.
	public boolean isConcurUpdatable() {
		return concurUpdatable;
	}

	public void setConcurUpdatable(boolean concurUpdatable) {
		this.concurUpdatable = concurUpdatable;
	}

	// Métodos get e set referentes ao atributo typeScroll.
	public int getTypeScroll() {
		return typeScroll;
	}

	public void setTypeScroll(int typeScroll) {
		this.typeScroll = typeScroll;
	}

	public String getVisibleFields() {
		return visibleFields;
	}

	// Método set da propriedade visibleFields.
	public void setVisibleFields(String visibleFields) {
		this.visibleFields = visibleFields;
	}

	public String getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	public String getTimeFormat() {
		return timeFormat;
	}

	public void setTimeFormat(String timeFormat) {
		this.timeFormat = timeFormat;
	}

	public String getTimeStampFormat() {
		return timeStampFormat;
	}

	public void setTimeStampFormat(String timeStampFormat) {
		this.timeStampFormat = timeStampFormat;
	}

	public String getDecimalFormat() {
		return decimalFormat;
	}

	public void setDecimalFormat(String decimalFormat) {
		this.decimalFormat = decimalFormat;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public boolean isShowMessageOnError() {
		return showMessageOnError;
	}

	public void setShowMessageOnError(boolean showMessageOnError) {
		this.showMessageOnError = showMessageOnError;
	}

	public boolean isUseSQLFile() {
		return useSQLFile;
	}

	public void setUseSQLFile(boolean useSQLFile) {
		this.useSQLFile = useSQLFile;
	}

	public boolean isSaveManually() {
		return saveManually;
	}

	public void setSaveManually(boolean saveManually) {
		this.saveManually = saveManually;
	}

	public String getCustomFieldsTypes() {
		return customFieldsTypes;
	}

	public void setCustomFieldsTypes(String customFieldsTypes) {
		this.customFieldsTypes = customFieldsTypes;
	}

	public boolean isRefreshAfterInsert() {
		return refreshAfterInsert;
	}

	public void setRefreshAfterInsert(boolean refreshAfterInsert) {
		this.refreshAfterInsert = refreshAfterInsert;
	}

	public String getRefreshAfterInsertLocateField() {
		return refreshAfterInsertLocateField;
	}

	public void setRefreshAfterInsertLocateField(
			String refreshAfterInsertLocateField) {
		this.refreshAfterInsertLocateField = refreshAfterInsertLocateField;
	}

	public boolean isRefreshAfterEdit() {
		return refreshAfterEdit;
	}

	public void setRefreshAfterEdit(boolean refreshAfterEdit) {
		this.refreshAfterEdit = refreshAfterEdit;
	}

	public boolean isRefreshAfterDelete() {
		return refreshAfterDelete;
	}

	public void setRefreshAfterDelete(boolean refreshAfterDelete) {
		this.refreshAfterDelete = refreshAfterDelete;
	}

	public boolean isExclusiveConnection() {
		return exclusiveConnection;
	}

	public void setExclusiveConnection(boolean exclusiveConnection) {
		this.exclusiveConnection = exclusiveConnection;
		
		if (!exclusiveConnection) {
			jDBConnectionExclusive = null;
		}
	}
	
	// Método get usado para obter o atributo jDBConnectionExclusive, 
	// caso exclusiveConnection seja true.
	public JDBConnection getJDBConnectionExclusive() {
		return jDBConnectionExclusive;
	}

	// Método get usado para obter o atributo parameters.
	public Parameter getParameters() {
		return parameters;
	}

	public boolean isFirstTimeExecQuery() {
		return firstTimeExecQuery;
	}

	/**
	 * @return the fieldsToIgnoreOnInsert
	 */
	public String getFieldsToIgnoreOnInsert() {
		return fieldsToIgnoreOnInsert;
	}

	/**
	 * @param fieldsToIgnoreOnInsert the fieldsToIgnoreOnInsert to set
	 */
	public void setFieldsToIgnoreOnInsert(String fieldsToIgnoreOnInsert) {
		this.fieldsToIgnoreOnInsert = fieldsToIgnoreOnInsert;
	}


	/**
	 * @return the nullOnIgnoredFieldsToInsert
	 */
	public boolean isNullOnIgnoredFieldsToInsert() {
		return nullOnIgnoredFieldsToInsert;
	}

	/**
	 * @param setNullOnIgnoredFieldsToInsert the nullOnIgnoredFieldsToInsert to set
	 */
	public void setNullOnIgnoredFieldsToInsert(boolean setNullOnIgnoredFieldsToInsert) {
		this.nullOnIgnoredFieldsToInsert = setNullOnIgnoredFieldsToInsert;
	}

	// O método first(), de JDBQuery, é usado para ir ao primeiro registro
	// do resultset e carregar os valores dos seus campos.
	public int first() {
		if (resultSet != null & !inserting) {
			try {
				if (getQueryQuantity() == 0)
					return -1;
				if (resultSet.isFirst())
					return -1;
				if (isEditing()) {
					cancel();
				}

				int oldRow = resultSet.getRow();
				fireBeforeScrollEvent(oldRow, 1);
				resultSet.first();
				setCurrentFieldsValues();
				fireAfterScrollEvent(oldRow, 1);
				return 1;
			} catch (SQLException e) {
				error = e.getMessage();
				System.out.println(error);
				fireErrorEvent(FIRST, error, e.getErrorCode());
				return -1;
			}
		}
		return -1;
	}

	// O método last(), de JDBQuery, é usado para ir ao ultimo registro
	// do resultset e carregar os valores dos seus campos.
	public int last() {
		if (resultSet != null & !inserting) {
			try {
				int newRow, oldRow;

				if (getQueryQuantity() == 0)
					return -1;
				if (resultSet.isLast())
					return -1;
				if (isEditing()) {
					cancel();
				}

				oldRow = resultSet.getRow();
				newRow = getQueryQuantity();
				fireBeforeScrollEvent(oldRow, newRow);
				resultSet.last();
				setCurrentFieldsValues();
				fireAfterScrollEvent(oldRow, newRow);
				return newRow;
			} catch (SQLException e) {
				error = e.getMessage();
				System.out.println(error);
				fireErrorEvent(LAST, error, e.getErrorCode());
				return -1;
			}
		}
		return -1;
	}

	// O método next(), de JDBQuery, é usado para ir ao proximo registro
	// do resultset e carregar os valores dos seus campos.
	public int next() {
		if (resultSet != null & !inserting) {
			try {
				if (getQueryQuantity() == 0)
					return -1;
				if (resultSet.isLast())
					return -1;
				if (isEditing()) {
					cancel();
				}

				int oldRow = resultSet.getRow();
				fireBeforeScrollEvent(oldRow, oldRow + 1);
				resultSet.next();
				setCurrentFieldsValues();
				int newRow = resultSet.getRow();
				fireAfterScrollEvent(oldRow, newRow);
				return newRow;
			} catch (SQLException e) {
				error = e.getMessage();
				System.out.println(error);
				fireErrorEvent(NEXT, error, e.getErrorCode());
				return -1;
			}
		}
		return -1;
	}

	// O método previous(), de JDBQuery, é usado para ir ao registro
	// anterior do resultset e carregar os valores dos seus campos.
	public int previous() {
		if (resultSet != null & !inserting) {
			try {
				if (getQueryQuantity() == 0)
					return -1;
				if (resultSet.isFirst())
					return -1;
				if (isEditing()) {
					cancel();
				}

				int oldRow = resultSet.getRow();
				fireBeforeScrollEvent(oldRow, oldRow - 1);
				resultSet.previous();
				setCurrentFieldsValues();
				int newRow = resultSet.getRow();
				fireAfterScrollEvent(oldRow, newRow);
				return newRow;
			} catch (SQLException e) {
				error = e.getMessage();
				System.out.println(error);
				fireErrorEvent(PREVIOUS, error, e.getErrorCode());
				return -1;
			}
		}
		return -1;
	}

	public void insert() {
		if (resultSet != null) {
			if (concurUpdatable) {
				if (!inserting & !editing & !canceling & !saving & !deleting) {
					try {
						inserting = true;
						insertingAvoidCancel = true;
						rowBeforeInsert = resultSet.getRow();
						propertyChangeSupport.firePropertyChange("inserting", false, true);
						setCurrentFieldsValuesNULL();
						resultSet.moveToInsertRow();
						fireBeforeInsertEvent();
						insertingAvoidCancel = false;
					} catch (SQLException e) {
						inserting = false;
						insertingAvoidCancel = false;
						propertyChangeSupport.firePropertyChange("inserting", true, false);
						setNewCurrentFieldsValuesIGNORE();
						error = e.getMessage();
						System.out.println(error);
						if (showMessageOnError) {
							java.awt.Toolkit.getDefaultToolkit().beep();
							javax.swing.JOptionPane.showMessageDialog(null, error, "Erro ao tentar Salvar", javax.swing.JOptionPane.ERROR_MESSAGE);
						}
						fireErrorEvent(INSERT, error, e.getErrorCode());
						refresh("insert_error", null, rowBeforeInsert);
					}
				}
			} else {
				System.out.println("Para executar o método \"insert()\" a propriedade \"JDBQuery.concurUpdatable\" deve ser true.");
			}
		}
	}

	public void edit() {
		if (!inserting & !editing & !canceling & !saving & !deleting) {
			if (concurUpdatable) {
				editing = true;
				editingAvoidCancel = true;
				propertyChangeSupport.firePropertyChange("editing", false, true);
				fireBeforeEditEvent();
				editingAvoidCancel = false;
			} else {
				System.out.println("Para executar o método \"edit()\" a propriedade \"JDBQuery.concurUpdatable\" deve ser true.");
			}
		}
	}

}
