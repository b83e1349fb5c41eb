package lib.jdb.jdbquery;

import java.awt.Component;
import java.awt.Toolkit;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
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
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;
import javax.swing.JOptionPane;

import lib.jdb.connection.JDBConnection;
import lib.jdb.connection.event.ConnectEventAdapter;
import lib.jdb.connection.event.ConnectEventObject;
import lib.jdb.connection.event.DisconnectEventAdapter;
import lib.jdb.connection.event.DisconnectEventObject;
import lib.jdb.control.jdblookupfield.JDBLookUpField;
import lib.jdb.event.CreateStatementEventListener;
import lib.jdb.event.CreateStatementEventObject;
import lib.jdb.jdbquery.event.CancelEventListener;
import lib.jdb.jdbquery.event.CancelEventObject;
import lib.jdb.jdbquery.event.DeleteEventListener;
import lib.jdb.jdbquery.event.DeleteEventObject;
import lib.jdb.jdbquery.event.EditEventListener;
import lib.jdb.jdbquery.event.EditEventObject;
import lib.jdb.jdbquery.event.ErrorEventListener;
import lib.jdb.jdbquery.event.ErrorEventObject;
import lib.jdb.jdbquery.event.ExecQueryEventListener;
import lib.jdb.jdbquery.event.ExecQueryEventObject;
import lib.jdb.jdbquery.event.InsertEventListener;
import lib.jdb.jdbquery.event.InsertEventObject;
import lib.jdb.jdbquery.event.SaveEventListener;
import lib.jdb.jdbquery.event.SaveEventObject;
import lib.jdb.jdbquery.event.SaveManuallyEventListener;
import lib.jdb.jdbquery.event.SaveManuallyEventObject;
import lib.jdb.jdbquery.event.ScrollEventListener;
import lib.jdb.jdbquery.event.ScrollEventObject;
import lib.jdb.jdbsqlrepository.JDBSQLRepository;
import lib.jdb.sql.JDBCTypes;
import lib.jdb.util.Ignore;
import lib.jdb.util.Parameter;
import lib.jdb.util.Strings;

/*
 * Classe que implementa um cursor de registros de uma consulta.
 * Implementa uma classe de manipulação de sequenciamento de registros de uma consulta,
 * e controle da atualização dos campos dos registros retornados de uma consulta.
 */

/**
 * The <b>JDBQuery</b> object is a <b>wrapper</b> of a <b>JDBC ResultSet</b> object. This class
 * allows you to search and edit data from the database (from the ResultSet). It has features to assist the
 * development, for example, <b>find(..)</b>, <b>getCurrentFieldValue(..)</b>, allows to control over the
 * <i>formatting</i> of fields for <b>insertion</b> or <b>editing</b>, etc.
 */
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
		firstTimeExecQuery = true;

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


    /**
     * Volta o <i>resultSet</i> para o seu estado antes das alterações.<br>
     * Ou seja, cancela a edição ou inserção pendente no <b>ResultSet</b>.<br><br>
     *
     * Esta funcionalidade requer que a propriedade <b><i>concurUpdatable</i></b>
     * seja setada para <i>true</i>.<br>
     */
    public void cancel() {

        if (this.resultSet != null) {
            if (concurUpdatable) {
                if (!canceling & !saving & !deleting & !editingAvoidCancel & !insertingAvoidCancel) {
                    canceling = true;
                    propertyChangeSupport.firePropertyChange("canceling", false, true);

                    try {
                        // variaveis armazenadas usando os valores ANTERIORES das propriedades, somente para
                        // enviar o parâmetro para os eventos.
                        boolean insert = inserting;
                        boolean edit = editing;

                        if (inserting) {

                            fireBeforeCancelEvent(inserting, editing);

                            inserting = false;

                            propertyChangeSupport.firePropertyChange("inserting", true, false);

                            setNewCurrentFieldsValuesIGNORE();

                            canceling = false;
                            propertyChangeSupport.firePropertyChange("canceling", true, false);

                            fireAfterCancelEvent(insert, edit);

                            resultSet.moveToCurrentRow();

                            absolutePosition(rowBeforeInsert);

                            rowBeforeInsert = -1;

                        } else if (editing) {

                            fireBeforeCancelEvent(inserting, editing);

                            editing = false;

                            propertyChangeSupport.firePropertyChange("editing", true, false);

                            setNewCurrentFieldsValuesIGNORE();

                            resultSet.cancelRowUpdates();

                            canceling = false;
                            propertyChangeSupport.firePropertyChange("canceling", true, false);

                            fireAfterCancelEvent(insert, edit);

                        } else {
                            canceling = false;
                            propertyChangeSupport.firePropertyChange("canceling", true, false);

                            setNewCurrentFieldsValuesIGNORE();
                            System.out.println("O \"JDBQuery\" não está no estado de \"insersão\" nem \"edição\".");
                        }

                    } catch (SQLException e) {
                        canceling = false;
                        propertyChangeSupport.firePropertyChange("canceling", true, false);

                        setNewCurrentFieldsValuesIGNORE();

                        error = e.getMessage();
                        System.out.println(error);

                        fireErrorEvent("cancel", error, e.getErrorCode());
                    }
                }
            } else {
                System.out.println("Para executar o método \"cancel()\" a propriedade \"JDBQuery.concurUpdatable\" "
                        + "deve ser true.");
            }
        }
    }


    /**
     * When calling the insert() method, the JDBQuery enters into the <b>insert</b> process. This way the property
     * <b>inserting</b> of the class is set to <i>true</i>. After executing the save() or cancel() method, this property
     * is set to <i>false</i> as the insert is finalized.
     *
     * @return - True if it is in the insert state.
     */
    public boolean isInserting() {
        return inserting;
    }


    /**
     * When calling the edit() method, the JDBQuery enters into the <b>edit</b> process. This way the property
     * <b>editing</b> of the class is set to <i>true</i>. After executing the save() or cancel() method, this property
     * is set to <i>false</i> as the editing is finalized.
     *
     * @return - True if it is in the edit state.
     */
    public boolean isEditing() {
        return editing;
    }


    /**
     * Says if it is in the saving process.
     *
     * @return - True while it is saving/storing something.
     */
    public boolean isSaving() {
        return this.saving;
    }


    /**
     * Says if it is in the canceling process.
     *
     * @return - True while a cancel operation is in progress.
     */
    public boolean isCanceling() {
        return this.canceling;
    }


    /**
     * Allows to know if a deletion is taking place (true).
     *
     * @return - True in the deleting process, otherwise false.
     */
    public boolean isDeleting() {
        return this.deleting;
    }


    /**
     * Saves the changes in the current field values.<br>
     * Saves the values, this is, sends the new values (set in the <b>ResultSet</b>) to the database.<br>
     * The <b>update</b> method in the case of editing or <b>insert</b> in the case of insertion.<br><br>
     *
     * If saving with success <b>"setFieldsAndRows"</b> is called to reposition everything in order
     * to update the fields pointing to the corresponding row.
     *
     * @return - Whether it was saved successfully. <b>False</b> indicates some error. <b>True</b> is also
     * returned when a save, cancel or delete is already in progress.
     */
    public Boolean save() {

        if (this.resultSet != null) {
            if (!concurUpdatable) {
                setNewCurrentFieldsValuesIGNORE();

                error = "Para executar o método \"save()\" o parâmetro \"concurUpdatable\" deve ser true.";
                System.out.println(error);

                if (showMessageOnError) {
                    // emite um beep.
                    Toolkit.getDefaultToolkit().beep();

                    // diálogo com mensagens sobre o erro.
                    JOptionPane.showMessageDialog(null, error, "Erro ao tentar Salvar",
                            JOptionPane.ERROR_MESSAGE);
                }

                fireErrorEvent("save", error, 0);

                cancel();

                return false;
            }

            if (!saving & !canceling & !deleting) {
                saving = true;
                propertyChangeSupport.firePropertyChange("saving", false, true);

                if (inserting) {
                    // Valor do campo usado para localizar o registro inserido.
                    String fieldValueToLocate = "null";
                    int lineBeforeInsert = rowBeforeInsert;

                    try {
                        fireBeforeSaveEvent(true, false);

                        for (int i = 0; i < fields.size(); i++) {

                            // Verifica se o campo está entre os especificados em 'fieldsToIgnoreOnInsert'.
                            // Caso haja erro a exceção é tratada no 'catch'.
                            boolean ignoreField = Strings.checkWordIntoChainOfWords(fields.get(i), fieldsToIgnoreOnInsert, '"');

                            if (ignoreField) {

                                // Campos ignorados só recebem null se 'nullOnIgnoredFieldsToInsert' for true.
                                if (nullOnIgnoredFieldsToInsert) {
                                    resultSet.updateNull(i + 1);
                                }

                            } else if (newCurrentFieldsValues.get(i) == null) {
                                // Coloca null para os campos em branco que não estão como ignorados para a gravação.
                                resultSet.updateNull(i + 1);

                            } else if (newCurrentFieldsValues.get(i) instanceof Ignore) {
                                // Campo não preenchido: envia valor vazio.
                                newCurrentFieldsValues.set(i, "");
                                updateObjectType(i + 1);
                            } else {
                                updateObjectType(i + 1);
                            }
                        }

                        // Pega a referência do campo ANTES de inserir no RS.
                        fieldValueToLocate = getNewCurrentFieldValue(refreshAfterInsertLocateField);

                        // Escreve o novo registro.
                        resultSet.insertRow();

                        resultSet.moveToCurrentRow();

                        // Re-executa a consulta para trazer o registro inserido.
                        if (refreshAfterInsert) {
                            execQueryToRefresh();
                        }

                        // Seta e preenche todos os campos e configura o registro corrente.
                        setFieldsAndRows();

                        // Aponta para o último registro (linha).
                        absolutePosition(getQueryQuantity());

                        inserting = false;
                        propertyChangeSupport.firePropertyChange("inserting", true, false);

                        // Limpa os novos valores dos campos.
                        setNewCurrentFieldsValuesIGNORE();

                        fireAfterInsertEvent();

                        saving = false;
                        propertyChangeSupport.firePropertyChange("saving", true, false);

                        fireAfterSavetEvent(true, false);

                        refresh("insert", fieldValueToLocate, 0);

                        return true;

                    } catch (SQLException e) {
                        saving = false;
                        propertyChangeSupport.firePropertyChange("saving", true, false);

                        error = "SQLException erro: " + e.getMessage();
                        System.out.println(error);

                        if (showMessageOnError) {
                            // emite um beep.
                            Toolkit.getDefaultToolkit().beep();

                            // diálogo com mensagens sobre o erro.
                            JOptionPane.showMessageDialog(null, error,
                                    "Erro ao tentar Salvar", JOptionPane.ERROR_MESSAGE);
                        }

                        fireErrorEvent("save", error, e.getErrorCode());

                        cancel();

                        refresh("insert_error", null, lineBeforeInsert);

                        return false;

                    } catch (NumberFormatException e) {
                        saving = false;
                        propertyChangeSupport.firePropertyChange("saving", true, false);

                        error = "Valor inválido.\n" + e.getMessage();
                        System.out.println(error);

                        if (showMessageOnError) {
                            // emite um beep.
                            Toolkit.getDefaultToolkit().beep();

                            // diálogo com mensagens sobre o erro.
                            JOptionPane.showMessageDialog(null, error,
                                    "Erro ao tentar Salvar", JOptionPane.ERROR_MESSAGE);
                        }

                        fireErrorEvent("save", error, 0);

                        cancel();

                        refresh("insert_error", null, lineBeforeInsert);

                        return false;

                    } catch (ParseException e) {
                        // ParseException lançada por "updateObjectType" quando não consegue analisar (converter) o
                        // valor do campo.
                        saving = false;
                        propertyChangeSupport.firePropertyChange("saving", true, false);

                        error = "Valor inválido.\n" + e.getMessage();
                        System.out.println(error);

                        if (showMessageOnError) {
                            // emite um beep.
                            Toolkit.getDefaultToolkit().beep();

                            // diálogo com mensagens sobre o erro.
                            JOptionPane.showMessageDialog(null, error,
                                    "Erro ao tentar Salvar", JOptionPane.ERROR_MESSAGE);
                        }

                        fireErrorEvent("save", error, 0);

                        cancel();

                        refresh("insert_error", null, lineBeforeInsert);

                        return false;

                    } catch (Exception e) {
                        saving = false;
                        propertyChangeSupport.firePropertyChange("saving", true, false);

                        error = e.getMessage();
                        System.out.println(error);

                        if (showMessageOnError) {
                            // emite um beep.
                            Toolkit.getDefaultToolkit().beep();

                            // diálogo com mensagens sobre o erro.
                            JOptionPane.showMessageDialog(null, error,
                                    "Erro ao tentar Salvar", JOptionPane.ERROR_MESSAGE);
                        }

                        fireErrorEvent("save", error, 0);

                        cancel();

                        refresh("insert_error", null, lineBeforeInsert);

                        return false;
                    }
                } else if (editing) {

                    try {
                        if (getQueryQuantity() != 0) { // Se houver ao menos um registro na consulta
                            fireBeforeSaveEvent(false, true);

                            int linha = resultSet.getRow();

                            for (int i = 0; i < fields.size(); i++) {

                                if (newCurrentFieldsValues.get(i) == null) {
                                    resultSet.updateNull(i + 1);

                                } else if (!(newCurrentFieldsValues.get(i) instanceof Ignore)) {
                                    updateObjectType(i + 1);
                                }
                            }

                            // Salva o registro corrente (linha)
                            resultSet.updateRow();

                            // Recarrega os campos e linhas.
                            setFieldsAndRows();

                            editing = false;
                            propertyChangeSupport.firePropertyChange("editing", true, false);

                            // Limpa os novos valores dos campos.
                            setNewCurrentFieldsValuesIGNORE();

                            absolutePosition(linha);

                            fireAfterEditEvent();

                            saving = false;
                            propertyChangeSupport.firePropertyChange("saving", true, false);

                            fireAfterSavetEvent(false, true);

                            refresh("edit", null, 0);

                            return true;
                        }

                    } catch (SQLException e) {
                        saving = false;
                        propertyChangeSupport.firePropertyChange("saving", true, false);

                        error = "SQLException erro: " + e.getMessage();
                        System.out.println(error);

                        if (showMessageOnError) {
                            // emite um beep.
                            Toolkit.getDefaultToolkit().beep();

                            // diálogo com mensagens sobre o erro.
                            JOptionPane.showMessageDialog(null, error,
                                    "Erro ao tentar Salvar", JOptionPane.ERROR_MESSAGE);
                        }

                        fireErrorEvent("save", error, e.getErrorCode());

                        cancel();

                        refresh("edit", null, 0);

                        return false;

                    } catch (NumberFormatException e) {
                        saving = false;
                        propertyChangeSupport.firePropertyChange("saving", true, false);

                        error = "Valor inválido.\n" + e.getMessage();
                        System.out.println(error);

                        if (showMessageOnError) {
                            // emite um beep.
                            Toolkit.getDefaultToolkit().beep();

                            // diálogo com mensagens sobre o erro.
                            JOptionPane.showMessageDialog(null, error,
                                    "Erro ao tentar Salvar", JOptionPane.ERROR_MESSAGE);
                        }

                        fireErrorEvent("save", error, 0);

                        cancel();

                        return false;

                    } catch (ParseException e) {
                        // ParseException lançada por "updateObjectType" quando não consegue analisar (converter) o
                        // valor do campo.
                        saving = false;
                        propertyChangeSupport.firePropertyChange("saving", true, false);

                        error = "Valor inválido.\n" + e.getMessage();
                        System.out.println(error);

                        if (showMessageOnError) {
                            // emite um beep.
                            Toolkit.getDefaultToolkit().beep();

                            // diálogo com mensagens sobre o erro.
                            JOptionPane.showMessageDialog(null, error,
                                    "Erro ao tentar Salvar", JOptionPane.ERROR_MESSAGE);
                        }

                        fireErrorEvent("save", error, 0);

                        cancel();

                        return false;

                    } catch (Exception e) {
                        saving = false;
                        propertyChangeSupport.firePropertyChange("saving", true, false);

                        error = e.getMessage();
                        System.out.println(error);

                        if (showMessageOnError) {
                            // emite um beep.
                            Toolkit.getDefaultToolkit().beep();

                            // diálogo com mensagens sobre o erro.
                            JOptionPane.showMessageDialog(null, error,
                                    "Erro ao tentar Salvar", JOptionPane.ERROR_MESSAGE);
                        }

                        fireErrorEvent("save", error, 0);

                        cancel();

                        return false;
                    }

                    // Não há registros na consulta: nada foi salvo.
                    saving = false;
                    propertyChangeSupport.firePropertyChange("saving", true, false);

                    setNewCurrentFieldsValuesIGNORE();

                    error = "Não foi possível salvar. Erro desconhecido.";
                    System.out.println(error);

                    if (showMessageOnError) {
                        // emite um beep.
                        Toolkit.getDefaultToolkit().beep();

                        // diálogo com mensagens sobre o erro.
                        JOptionPane.showMessageDialog(null, error,
                                "Erro ao tentar Salvar", JOptionPane.ERROR_MESSAGE);
                    }

                    fireErrorEvent("save", error, 0);

                    cancel();

                } else {

                    saving = false;
                    propertyChangeSupport.firePropertyChange("saving", true, false);

                    setNewCurrentFieldsValuesIGNORE();
                    System.out.println("O \"JDBQuery\" não está no estado de \"insersão\" nem \"edição\".");
                }
            } else {
                // Já está salvando, cancelando ou excluindo.
                return true;
            }

        }

        return false;
    }


    /**
     * Delete the current row from the <b>ResultSet</b> object.<br><br>
     *
     * Requires that the <b><i>concurUpdatable</i></b> property is set to <i>true</i>.
     *
     * @return - <b>true</b> if it was deleted, otherwise <b>false</b>.
     */
    public boolean delete() {
        if (this.resultSet != null) {
            if (concurUpdatable) {
                if (getQueryQuantity() != 0) {
                    if (!inserting & !editing & !canceling & !saving & !deleting) {
                        int rowBeforeDelete = -1;

                        deleting = true;
                        propertyChangeSupport.firePropertyChange("deleting", false, true);

                        try {
                            // Pega o registro (linha) anterior a exclusão.
                            rowBeforeDelete = getRow();

                            int rowAfterDelete = rowBeforeDelete - 1;

                            fireBeforeDeleteEvent();

                            resultSet.deleteRow();

                            if (refreshAfterDelete) {
                                execQueryToRefresh();
                            }

                            // Recarrega os campos e linhas.
                            setFieldsAndRows();

                            deleting = false;
                            propertyChangeSupport.firePropertyChange("deleting", true, false);

                            fireAfterDeleteEvent();

                            refresh("delete", null, 0);

                            // Se houver um registro anterior a ser exibido.
                            if (rowAfterDelete > 0) {
                                // Move o cursor para o registro (linha) anterior ao que foi excluído.
                                absolutePosition(rowAfterDelete);
                            }

                            return true;

                        } catch (SQLException e) {
                            deleting = false;
                            propertyChangeSupport.firePropertyChange("deleting", true, false);

                            error = e.getMessage();
                            System.out.println(error);

                            fireErrorEvent("delete", error, e.getErrorCode());

                            if (showMessageOnError) {
                                // diálogo com mensagens sobre o erro.
                                JOptionPane.showMessageDialog(null, error,
                                        "Erro ao tentar excluir.", JOptionPane.ERROR_MESSAGE);
                            }

                            // Após uma falha tem-se que repor O REGISTRO ANTERIOR (este ainda permanecendo ativo).
                            refresh("delete_error", null, rowBeforeDelete);

                            return false;
                        }
                    }
                }
            } else {
                error = "Para executar o método \"delete()\" a propriedade \"JDBQuery.concurUpdatable\" deve ser true.";
                System.out.println(error);

                fireErrorEvent("delete", error, 0);

                if (showMessageOnError) {
                    // diálogo com mensagens sobre o erro.
                    JOptionPane.showMessageDialog(null, error,
                            "Erro ao tentar excluir.", JOptionPane.ERROR_MESSAGE);
                }

                return false;
            }
        }

        return false;
    }


    /**
     * Returns a copy of the values of the fields of the current record (row) of the resultSet.
     *
     * <p class="fontBurlyWood">✎ Attention: all values can be in string format independently of their type,
     * and it may or may not be the formatted/masked.</p>
     *
     * @return - The current values of the fields placed in the <b>resultSet</b> object.
     */
    public Vector<Object> getCurrentFieldsValues() {
        return (Vector<Object>) this.currentFieldsValues.clone();
    }


    /**
     * Based on the information passed through the <b>field ID</b>, get the respective <b>field value</b> - of the
     * current row - without <i>formatting/masking</i>.
     *
     * @param indexField - Field ID (index/position) in the <b>resultSet</b>.
     * @return - The respective value of the searched field from presented "Record" object of the <b>resultSet</b>.
     */
    public Object getCurrentFieldValueAsObject(int indexField) {
        if (indexField >= 1 && indexField <= this.newCurrentFieldsValues.size()) {
            try {
                return getObjectType(indexField);

            } catch (SQLException ex) {
                error = "getCurrentFieldValueAsObject: " + ex.getMessage();
                System.out.println(error);

                return null;
            }

        } else {
            throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");
        }
    }


    /**
     * Based on the information passed through the <b>field name</b>, get the respective <b>field value</b> -
     * of the current row - without <i>formatting/masking</i>.
     *
     * @param fieldName - Field name (in the <b>resultSet</b>).
     * @return - The respective value of the searched field from presented "Record" object of the <b>resultSet</b>.
     */
    public Object getCurrentFieldValueAsObject(String fieldName) {
        Integer indexField = getFieldIndex(fieldName);

        if (indexField != null) {
            try {
                return getObjectType(indexField);

            } catch (SQLException ex) {
                error = "getCurrentFieldValueAsObject: " + ex.getMessage();
                System.out.println(error);

                return null;
            }

        } else {
            throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");
        }
    }


    /**
     * Based on the information passed through the <b>field ID</b>, get the respective <b>field value</b> - of the
     * current row - with <i>formatting/masking</i> (if any).<br><br>
     *
     * The difference with <b>getCurrentFieldValueAsString(..)</b> is that this last one fires "exception" instead
     * of returning <b>null</b> (as in this method).
     *
     * @param indexField - <b>Field ID</b> (index/position) in the resultSet.
     * @return - The respective value of the searched field from presented "Record" object of the <b>resultSet</b>
     * - this value may or not be formatted/masked, and if not, null could be the return.
     */
    public String getCurrentFieldValue(int indexField) {
        if (indexField < 1 || indexField > this.newCurrentFieldsValues.size()) {
            return null;

        } else if (this.currentFieldsValues.get(indexField - 1) == null) {
            return null;

        } else {
            return this.currentFieldsValues.get(indexField - 1).toString();
        }
    }


    /**
     * Based on the information passed through the <b>field name</b>, get the respective <b>Field Value</b> - of the
     * current row/record - with <i>formatting/masking</i> (if any).<br><br>
     *
     * The difference with <b>getCurrentFieldValueAsString(..)</b> is that this last one fires "exception" instead
     * of returning <b>null</b> (as in this method).
     *
     * @param fieldName - <b>Field name</b> (in the <b>resultSet</b>).
     * @return - The respective value of the searched field from presented "Record" object of the <b>resultSet</b>
     * - this value may or not be formatted/masked, and if not, null could be the return.
     */
    public String getCurrentFieldValue(String fieldName) {
        Integer indexField = getFieldIndex(fieldName);

        if (indexField == null) {
            return null;

        } else if (this.currentFieldsValues.get(indexField - 1) == null) {
            return null;

        } else {
            return this.currentFieldsValues.get(indexField - 1).toString();
        }
    }


    /**
     * Based on the information passed through the <b>bean</b> and the <b>field name</b>, get the
     * respective <b>field value</b> - of the current row - with <i>formatting/masking</i> (if any).
     * Returns <b>null</b> if the field name is not found.<br><br>
     *
     * The difference with <b>getCurrentFieldValueAsString(..)</b> is that this last one fires "exception" instead
     * of returning <b>null</b> (as in this method).
     *
     * @param bean - <b>Bean</b> that corresponds to the record to be searched.
     * @param fieldName - <b>Field name</b> (in the <b>resultSet</b>).
     * @return - The respective value of the searched field from presented "Record" object of the <b>resultSet</b>
     * - this value may or not be formatted/masked, and if not, null could be the return.
     */
    public String getCurrentFieldValue(Object bean, String fieldName) {
        Integer indexField = getFieldIndex(fieldName);
        if (indexField == null) {
            return null;
        } else {
            checkFieldExist(bean, fieldName);

            if (this.currentFieldsValues.get(indexField - 1) == null) {
                return null;

            } else {
                return this.currentFieldsValues.get(indexField - 1).toString();
            }
        }
    }


    /**
     * Same as the <b>getCurrentFieldValue(..)</b> method, however, when the field does not exist,
     * a <b>IndexOutOfBounds</b> exception is triggered.
     *
     * @param indexField - Field ID (index / position) in the resultSet.
     * @return - Returns <b>String</b> value of the field (column) corresponding to the <b>resultSet</b>
     * object (record - row) current (cursor).
     */
    public String getCurrentFieldValueAsString(int indexField) {
        if (indexField < 1 || indexField > this.newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");

        } else if (this.currentFieldsValues.get(indexField - 1) == null) {
            return null;

        } else {
            return this.currentFieldsValues.get(indexField - 1).toString();
        }
    }


    /**
     * Same as the <b>getCurrentFieldValue(..)</b> method, however, when the field does not exist,
     * a <b>IllegalArgument</b> exception is triggered.
     *
     * @param fieldName - <b>Field name</b> (in the <b>resultSet</b>).
     * @return - Returns <b>String</b> value of the field (column) corresponding to the <b>resultSet</b>
     * object (record - row) current (cursor).
     */
    public String getCurrentFieldValueAsString(String fieldName) {
        Integer indexField = getFieldIndex(fieldName);

        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");

        } else if (this.currentFieldsValues.get(indexField - 1) == null) {
            return null;

        } else {
            return this.currentFieldsValues.get(indexField - 1).toString();
        }
    }


    /**
     * Based on the information passed through the <b>ID field</b>, it obtains the respective <b>field value</b> - of the
     * current row/record - with <i>formatting/masking</i> (if any), <i>parsing</i> and <i>converting</i> to the type
     * <b>Integer</b>.<br><br>
     *
     * <span class="fontBurlyWood">⚡</span> If the value of the field can NOT be analyzed (<b>parse</b>),
     * <b>null</b> is returned.
     *
     * @param indexField - <b>Field ID</b> (index/position) in the resultSet.
     * @return - The respective value of the searched field from presented "Record" object of the <b>resultSet</b>.
     */
    public Integer getCurrentFieldValueAsInteger(int indexField) {

        if (indexField < 1 || indexField > this.newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");

        } else {
            try {
                if (this.currentFieldsValues.get(indexField - 1) == null) {
                    return null;

                } else if (this.fieldsFormatters.get(indexField - 1) != null) {
                    // analisa o valor do campo para "Number", já DESFORMATA-O automaticamente.
                    Number plainNumber = parseNumber((String) this.currentFieldsValues.get(indexField - 1), indexField);

                    return Integer.parseInt(plainNumber.toString());

                } else {
                    // não desformata o campo, já que este não possui máscara/formatação.
                    return Integer.parseInt((String) this.currentFieldsValues.get(indexField - 1));
                }

            } catch (NumberFormatException ex) {
                System.out.println("getCurrentFieldValueAsInteger: " + ex.getMessage());
                return null;

            } catch (ParseException ex) {
                // Para quando houver divergência no padrão.
                System.out.println("getCurrentFieldValueAsInteger: " + ex.getMessage());
                return null;
            }
        }
    }


    /**
     * Based on the information passed through the <b>field name</b>, it obtains the respective <b>Field Value</b> - of the
     * current row/record - with <i>formatting/masking</i> (if any), <i>parsing</i> and <i>converting</i> to the type
     * <b>Integer</b>.<br><br>
     *
     * <span class="fontBurlyWood">⚡</span> If the value of the field can NOT be analyzed (<b>parse</b>),
     * <b>null</b> is returned.
     *
     * @param fieldName - <b>Field name</b> (in the <b>resultSet</b>).
     * @return - The respective value of the searched field from presented "Record" object of the <b>resultSet</b>.
     */
    public Integer getCurrentFieldValueAsInteger(String fieldName) {

        Integer indexField = getFieldIndex(fieldName);

        if (indexField == null) {
            throw new IllegalArgumentException(fieldName + " não corresponde a um campo válido.");

        } else {
            try {
                if (this.currentFieldsValues.get(indexField - 1) == null) {
                    return null;

                } else if (this.fieldsFormatters.get(indexField - 1) != null) {
                    // analisa o valor do campo para "Number", já DESFORMATA-O automaticamente.
                    Number plainNumber = parseNumber((String) this.currentFieldsValues.get(indexField - 1), indexField);

                    return Integer.parseInt(plainNumber.toString());

                } else {
                    // não desformata o campo, já que este não possui máscara/formatação.
                    return Integer.parseInt((String) this.currentFieldsValues.get(indexField - 1));
                }

            } catch (NumberFormatException ex) {
                System.out.println("getCurrentFieldValueAsInteger: " + ex.getMessage());
                return null;

            } catch (ParseException ex) {
                // Para quando houver divergência no padrão.
                System.out.println("getCurrentFieldValueAsInteger: " + ex.getMessage());
                return null;
            }
        }
    }


    /**
     * Based on the information passed through the <b>ID field</b>, it obtains the respective <b>field value</b> - of the
     * current row/record - with <i>formatting/masking</i> (if any), <i>parsing</i> and <i>converting</i> to the type
     * <b>Byte</b>.<br><br>
     *
     * <span class="fontBurlyWood">⚡</span> If the value of the field can NOT be analyzed (<b>parse</b>),
     * <b>null</b> is returned.
     *
     * @param indexField - <b>Field ID</b> (index/position) in the <b>resultSet</b>.
     * @return - The respective value of the searched field from presented "Record" object of the <b>resultSet</b>.
     */
    public Byte getCurrentFieldValueAsByte(int indexField) {

        if (indexField < 1 || indexField > this.newCurrentFieldsValues.size()) {
            throw new IndexOutOfBoundsException(indexField + " não corresponde a um campo válido.");

        } else {
            try {
                if (this.currentFieldsValues.get(indexField - 1) == null) {
                    return null;

                } else if (this.fieldsFormatters.get(indexField - 1) != null) {
                    // analisa o valor do campo para "Number" e já DESFORMATA-O automaticamente.
                    Number plainNumber = parseNumber((String) this.currentFieldsValues.get(indexField - 1), indexField);

                    return Byte.parseByte(plainNumber.toString());

                } else {
                    // não desformata o campo, já que este não possui máscara/formatação.
                    return Byte.parseByte((String) this.currentFieldsValues.get(indexField - 1));
                }

            } catch (NumberFormatException ex) {
                System.out.println("getCurrentFieldValueAsByte: " + ex.getMessage());
                return null;

            } catch (ParseException ex) {
                // Para quando houver divergência no padrão.
                System.out.println("getCurrentFieldValueAsByte: " + ex.getMessage());
                return null;
            }
        }
    }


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
		} catch (java.text.ParseException | NumberFormatException ex) {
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
		} catch (java.text.ParseException | NumberFormatException ex) {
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

		int dataTypeNumber = fieldsTypes.get(indexField - 1).intValue();
	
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
          int oldRow = resultSet.getRow();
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
          resultSet.absolute(oldRow);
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
				statement = parameters.prepareStatement(statement, getPlainSQLFromFile(), true);
			}else{
				statement = parameters.prepareStatement(statement, getPlainSQL(), true);
			}
			resultSet = ((PreparedStatement) statement).executeQuery();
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
				statement = parameters.prepareStatement(statement, getPlainSQLFromFile(), true);
			}else{
				statement = parameters.prepareStatement(statement, getPlainSQL(), true);
			}
			resultSet = ((PreparedStatement) statement).executeQuery();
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
            return fieldsTypes.get(indexField-1);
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
            typesNames.add(JDBCTypes.getJavaTypeName(enumeration.nextElement()));
        }
        return typesNames;
    }


    public String getFieldTypeName(int indexField){
        if(fieldsTypes!=null){
            return JDBCTypes.getJavaTypeName(fieldsTypes.get(indexField-1));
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
        if(dataTypeNumber==Types.VARCHAR){
            resultSet.updateString(columnIndex,
                    newCurrentFieldsValues.get(columnIndex-1).toString());
        }else
        if(dataTypeNumber==Types.LONGVARCHAR){
            resultSet.updateString(columnIndex,
                    newCurrentFieldsValues.get(columnIndex-1).toString());
        }else
        if(dataTypeNumber==Types.CHAR){
            resultSet.updateString(columnIndex,
                    newCurrentFieldsValues.get(columnIndex-1).toString());
        }else
        if(dataTypeNumber==Types.NCHAR){
            resultSet.updateString(columnIndex,
                    newCurrentFieldsValues.get(columnIndex-1).toString());
        }else
        if(dataTypeNumber==Types.NVARCHAR){
            resultSet.updateString(columnIndex,
                    newCurrentFieldsValues.get(columnIndex-1).toString());
        }else
        if(dataTypeNumber==Types.LONGNVARCHAR){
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
       if(dataTypeNumber==Types.TINYINT){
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


    /**
     * RETORNA UM OBJETO DO TIPO STRING A PRIORI
     */
    private Object getObjectTypeAsString(int columnIndex) throws SQLException {
        try {
            int dataTypeNumber = fieldsTypes.get(columnIndex - 1);

            // NULL DO BANCO É null, NÃO O 0 OU false DE getInt, getDouble, getBoolean...
            if (resultSet.getObject(columnIndex) == null) {
                return null;
            }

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

        // NULL DO BANCO É null, NÃO O 0 OU false DE getInt, getDouble, getBoolean...
        if (resultSet.getObject(columnIndex) == null) {
            return null;
        }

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

                // SEM VALOR NO KEY FIELD NÃO HÁ O QUE LOCALIZAR
                if (rows.elementAt(i).elementAt(indexKeyField) == null) {
                    rowsVisible.elementAt(i).add("");
                    continue;
                }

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

  
  private boolean setNewCurrentFieldsValuesIGNORE() {
    this.newCurrentFieldsValues.clear();
    for(int i=0 ; i<this.fields.size() ; i++) {
      this.newCurrentFieldsValues.addElement(IGNORE_OBJECT);
    }
    return(true);
  }

  
  private void setCurrentFieldsValuesNULL() {
    Vector<Object> oldCurrentFieldsValues = new Vector<Object>(this.currentFieldsValues);//clona o vetor
    this.currentFieldsValues.clear();
    for(int i=0 ; i<this.fields.size() ; i++) {
      this.currentFieldsValues.addElement(null);
    }
    this.propertyChangeSupport.firePropertyChange("currentFieldsValues", oldCurrentFieldsValues, this.currentFieldsValues);
  }

  
  private void setFieldsFormattersNULL() {
    if(this.fieldsFormatters == null) {
      this.fieldsFormatters = new Vector<Object>();
      this.fieldsFormatters.clear();
      for(int i=0 ; i<this.fields.size() ; i++) {
        this.fieldsFormatters.addElement(null);
      }
    }
  }

  
  private void setFieldsFormatters() {
    Integer indexField;
    String labelField;
    while(!this.fieldsFormattersConf.isEmpty()) {
      indexField = null;
      labelField = null;
      if(this.fieldsFormattersConf.get(0).get(0) != null) {//quando trabalhando com índice
        indexField = (Integer) this.fieldsFormattersConf.get(0).get(0);
      } else if(this.fieldsFormattersConf.get(0).get(1) != null) {//quando trabalhando com nome de campo
        labelField = (String) this.fieldsFormattersConf.get(0).get(1);
        try {
          indexField = getFieldIndex(labelField).intValue() - 1;
        } catch(NullPointerException e) {
          this.fieldsFormattersConf.remove(0);
          System.out.println("Objeto formatador não configurado.\nErro em \"JDBQuery.setFieldFormatter(String fieldName, Object value)\": " + labelField + " é um nome de campo inválido para \"fieldName\".");
          return;
        }
      }
      Object value = this.fieldsFormattersConf.get(0).get(2);//guarda o objeto (pode ser o objeto formatador em si ou o nome de uma classe)
      //tenta seta o novo formatador
      try{
        this.fieldsFormatters.setElementAt(value, indexField);
      }catch(IndexOutOfBoundsException e){
        this.fieldsFormattersConf.remove(0);
        System.out.println("Objeto formatador não configurado.\nErro em \"JDBQuery.setFieldFormatter(int indexField, Object value)\": " + indexField + " é um índice de campo inválido para \"indexField\".");
        return;
      }
      this.fieldsFormattersConf.remove(0);
    }
  }

  
  /** Retorna se houve ou não mudança de SQL */
  private boolean checkSQLChange() {
    //se ainda não foi definida uma QueryString não houve mudança de SQL
    if(this.previousSQL != null) {//se já foi definida contém a antiga QueryString
      if(!this.previousSQL.equalsIgnoreCase(this.SQL)) {//será executada se previousSQL não for null e for diferente de SQL
        return(true);
      }
    }
    return(false);
  }

  
  public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
    this.propertyChangeSupport.addPropertyChangeListener(listener);
  }

  
  public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
    this.propertyChangeSupport.removePropertyChangeListener(listener);
  }

  
  public synchronized void addInsertEventListener(InsertEventListener listener) {
    this.insertEventListeners.addElement(listener);
  }

  
  public synchronized void removeInsertEventListener(InsertEventListener listener) {
    this.insertEventListeners.removeElement(listener);
  }

  
  protected void fireBeforeInsertEvent() {
    Vector thisList = new Vector();
    InsertEventObject thisEvent = new InsertEventObject(JDBQuery.this);
    synchronized (JDBQuery.this) {
      thisList = (Vector) this.insertEventListeners.clone();
    }
    for(int i=0 ; i<thisList.size() ; i++) {
      if(this.inserting) {
        ((InsertEventListener) thisList.elementAt(i)).beforeInsert(thisEvent);
      }
    }
  }

  
  protected void fireAfterInsertEvent() {
    Vector thisList = new Vector();
    InsertEventObject thisEvent = new InsertEventObject(JDBQuery.this);
    synchronized (JDBQuery.this) {
      thisList = (Vector) this.insertEventListeners.clone();
    }
    for(int i=0 ; i<thisList.size() ; i++) {
      ((InsertEventListener) thisList.elementAt(i)).afterInsert(thisEvent);
    }
  }

  
  public synchronized void addEditEventListener(EditEventListener listener) {
    this.editEventListeners.addElement(listener);
  }

  
  public synchronized void removeEditEventListener(EditEventListener listener) {
    this.editEventListeners.removeElement(listener);
  }

  
  protected void fireBeforeEditEvent() {
    Vector thisList = new Vector();
    EditEventObject thisEvent = new EditEventObject(JDBQuery.this);
    synchronized (JDBQuery.this) {
      thisList = (Vector) this.editEventListeners.clone();
    }
    for(int i=0 ; i<thisList.size() ; i++) {
      if(this.editing) {
        ((EditEventListener) thisList.elementAt(i)).beforeEdit(thisEvent);
      }
    }
  }

  
  protected void fireAfterEditEvent() {
    Vector thisList = new Vector();
    EditEventObject thisEvent = new EditEventObject(JDBQuery.this);
    synchronized (JDBQuery.this) {
      thisList = (Vector) this.editEventListeners.clone();
    }
    for(int i=0 ; i<thisList.size() ; i++) {
      ((EditEventListener) thisList.elementAt(i)).afterEdit(thisEvent);
    }
  }

  
  public synchronized void addSaveEventListener(SaveEventListener listener) {
    this.saveEventListeners.addElement(listener);
  }

  
  public synchronized void removeSaveEventListener(SaveEventListener listener) {
    this.saveEventListeners.removeElement(listener);
  }

  
  protected void fireBeforeSaveEvent(boolean inserting, boolean editing) {
    Vector thisList = new Vector();
    SaveEventObject thisEvent = new SaveEventObject(JDBQuery.this, inserting, editing);
    synchronized (JDBQuery.this) {
      thisList = (Vector) this.saveEventListeners.clone();
    }
    for(int i=0 ; i<thisList.size() ; i++) {
      if(this.saving) {
        ((SaveEventListener) thisList.elementAt(i)).beforeSave(thisEvent);
      }
    }
  }

  
  protected void fireAfterSavetEvent(boolean inserting, boolean editing) {
    Vector thisList = new Vector();
    SaveEventObject thisEvent = new SaveEventObject(JDBQuery.this, inserting, editing);
    synchronized (JDBQuery.this) {
      thisList = (Vector) this.saveEventListeners.clone();
    }
    for(int i=0 ; i<thisList.size() ; i++) {
      ((SaveEventListener) thisList.elementAt(i)).afterSave(thisEvent);
    }
  }

  
  public synchronized void addSaveManuallyEventListener(SaveManuallyEventListener listener) {
    this.saveManuallyEventListeners.addElement(listener);
  }

  
  public synchronized void removeSaveManuallyEventListener(SaveManuallyEventListener listener) {
    this.saveManuallyEventListeners.removeElement(listener);
  }

  
  public void fireOnSaveManuallyEvent(boolean inserting, boolean editing) {
    Vector thisList = new Vector();
    SaveManuallyEventObject thisEvent = new SaveManuallyEventObject(JDBQuery.this, inserting, editing);
    synchronized (JDBQuery.this) {
      thisList = (Vector) this.saveManuallyEventListeners.clone();
    }
    for(int i=0 ; i<thisList.size() ; i++) {
      if(this.editing | this.inserting) {
        ((SaveManuallyEventListener) thisList.elementAt(i)).onSaveManually(thisEvent);
      }
    }
  }

  
  public synchronized void addCancelEventListener(CancelEventListener listener) {
    this.cancelEventListeners.addElement(listener);
  }

  
  public synchronized void removeCancelEventListener(CancelEventListener listener) {
    this.cancelEventListeners.removeElement(listener);
  }

  
  protected void fireBeforeCancelEvent(boolean inserting, boolean editing) {
    Vector thisList = new Vector();
    CancelEventObject thisEvent = new CancelEventObject(JDBQuery.this, inserting, editing);
    synchronized (JDBQuery.this) {
      thisList = (Vector) this.cancelEventListeners.clone();
    }
    for(int i=0 ; i<thisList.size() ; i++) {
      if(this.canceling) {
        ((CancelEventListener) thisList.elementAt(i)).beforeCancel(thisEvent);
      }
    }
  }

  
  protected void fireAfterCancelEvent(boolean inserting, boolean editing) {
    Vector thisList = new Vector();
    CancelEventObject thisEvent = new CancelEventObject(JDBQuery.this, inserting, editing);
    synchronized (JDBQuery.this) {
      thisList = (Vector) this.cancelEventListeners.clone();
    }
    for(int i=0 ; i<thisList.size() ; i++) {
      ((CancelEventListener) thisList.elementAt(i)).afterCancel(thisEvent);
    }
  }

  
  public synchronized void addExecQueryEventListener(ExecQueryEventListener listener) {
    this.execQueryEventListeners.addElement(listener);
  }

  
  public synchronized void removeExecQueryEventListener(ExecQueryEventListener listener) {
    this.execQueryEventListeners.removeElement(listener);
  }

  
  protected void fireBeforeExecQueryEvent() {
    Vector thisList = new Vector();
    ExecQueryEventObject thisEvent = new ExecQueryEventObject(JDBQuery.this, false);
    synchronized (JDBQuery.this) {
      thisList = (Vector) this.execQueryEventListeners.clone();
    }
    for(int i=0 ; i<thisList.size() ; i++) {
      ((ExecQueryEventListener) thisList.elementAt(i)).beforeExecQuery(thisEvent);
    }
  }

  
  protected void fireAfterExecQueryEvent(boolean executed) {
    Vector thisList = new Vector();
    ExecQueryEventObject thisEvent = new ExecQueryEventObject(JDBQuery.this, executed);
    synchronized (JDBQuery.this) {
      thisList = (Vector) this.execQueryEventListeners.clone();
    }
    for(int i=0 ; i<thisList.size() ; i++) {
      ((ExecQueryEventListener) thisList.elementAt(i)).afterExecQuery(thisEvent);
    }
  }

  
  public synchronized void addDeleteEventListener(DeleteEventListener listener) {
    this.deleteEventListeners.addElement(listener);
  }

  
  public synchronized void removeDeleteEventListener(DeleteEventListener listener) {
    this.deleteEventListeners.removeElement(listener);
  }

  
  protected void fireBeforeDeleteEvent() {
    Vector thisList = new Vector();
    DeleteEventObject thisEvent = new DeleteEventObject(JDBQuery.this);
    synchronized (JDBQuery.this) {
      thisList = (Vector) this.deleteEventListeners.clone();
    }
    for(int i=0 ; i<thisList.size() ; i++) {
      if(this.deleting) {
        ((DeleteEventListener) thisList.elementAt(i)).beforeDelete(thisEvent);
      }
    }
  }

  
  protected void fireAfterDeleteEvent() {
    Vector thisList = new Vector();
    DeleteEventObject thisEvent = new DeleteEventObject(JDBQuery.this);
    synchronized (JDBQuery.this) {
      thisList = (Vector) this.deleteEventListeners.clone();
    }
    for(int i=0 ; i<thisList.size() ; i++) {
      ((DeleteEventListener) thisList.elementAt(i)).afterDelete(thisEvent);
    }
  }

  
  public synchronized void addScrollEventListener(ScrollEventListener listener) {
    this.scrollEventListeners.addElement(listener);
  }

  
  public synchronized void removeScrollEventListener(ScrollEventListener listener) {
    this.scrollEventListeners.removeElement(listener);
  }

  
  protected void fireBeforeScrollEvent(int oldRow, int newRow) {
    if(!this.inserting & !this.editing & !this.canceling & !this.saving) {
      Vector thisList = new Vector();
      ScrollEventObject thisEvent = new ScrollEventObject(JDBQuery.this, oldRow, newRow);
      synchronized (JDBQuery.this) {
        thisList = (Vector) this.scrollEventListeners.clone();
      }
      for(int i=0 ; i<thisList.size() ; i++) {
        ((ScrollEventListener) thisList.elementAt(i)).beforeScroll(thisEvent);
      }
    }
  }

  
  protected void fireAfterScrollEvent(int oldRow, int newRow) {
    if(!this.inserting & !this.editing & !this.canceling & !this.saving) {
      Vector thisList = new Vector();
      ScrollEventObject thisEvent = new ScrollEventObject(JDBQuery.this, oldRow, newRow);
      synchronized (JDBQuery.this) {
        thisList = (Vector) this.scrollEventListeners.clone();
      }
      for(int i=0 ; i<thisList.size() ; i++) {
        ((ScrollEventListener) thisList.elementAt(i)).afterScroll(thisEvent);
      }
    }
  }

  
  public synchronized void addErrorEventListener(ErrorEventListener listener) {
    this.errorEventListeners.addElement(listener);
  }

  
  public synchronized void removeErrorEventListener(ErrorEventListener listener) {
    this.errorEventListeners.removeElement(listener);
  }

  
  protected void fireErrorEvent(String eventSource, String errorMessage, int errorCode) {
    Vector thisList = new Vector();
    ErrorEventObject thisEvent = new ErrorEventObject(JDBQuery.this, eventSource, errorMessage, errorCode);
    synchronized (JDBQuery.this) {
      thisList = (Vector) this.errorEventListeners.clone();
    }
    for(int i=0 ; i<thisList.size() ; i++) {
      ((ErrorEventListener) thisList.elementAt(i)).onError(thisEvent);
    }
  }

  
  public synchronized void addCreateStatementEventListener(CreateStatementEventListener listener) {
    this.createStatementEventListeners.addElement(listener);
  }

  
  public synchronized void removeCreateStatementEventListener(CreateStatementEventListener listener) {
    this.createStatementEventListeners.removeElement(listener);
  }

  
  protected void fireBeforeCreateStatementEvent() {
    Vector thisList = new Vector();
    CreateStatementEventObject thisEvent = new CreateStatementEventObject(JDBQuery.this);
    synchronized (JDBQuery.this) {
      thisList = (Vector) this.createStatementEventListeners.clone();
    }
    for(int i=0 ; i<thisList.size() ; i++) {
      ((CreateStatementEventListener) thisList.elementAt(i)).beforeCreateStatement(thisEvent);
    }
  }

  
  protected void fireAfterCreateStatementEvent() {
    Vector thisList = new Vector();
    CreateStatementEventObject thisEvent = new CreateStatementEventObject(JDBQuery.this);
    synchronized (JDBQuery.this) {
      thisList = (Vector) this.createStatementEventListeners.clone();
    }
    for(int i=0 ; i<thisList.size() ; i++) {
      ((CreateStatementEventListener) thisList.elementAt(i)).afterCreateStatement(thisEvent);
    }
  }

}
