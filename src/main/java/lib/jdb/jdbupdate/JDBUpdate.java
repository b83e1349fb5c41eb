package lib.jdb.jdbupdate;

import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JOptionPane;

import lib.jdb.connection.JDBConnection;
import lib.jdb.connection.event.ConnectEventAdapter;
import lib.jdb.connection.event.ConnectEventObject;
import lib.jdb.connection.event.DisconnectEventAdapter;
import lib.jdb.connection.event.DisconnectEventObject;
import lib.jdb.event.CreateStatementEventListener;
import lib.jdb.event.CreateStatementEventObject;
import lib.jdb.jdbsqlrepository.JDBSQLRepository;
import lib.jdb.jdbupdate.event.ErrorEventListener;
import lib.jdb.jdbupdate.event.ErrorEventObject;
import lib.jdb.jdbupdate.event.UpdateEventListener;
import lib.jdb.jdbupdate.event.UpdateEventObject;
import lib.jdb.util.Parameter;

/**
 * O objetivo desta classe é realizar operações de update no banco de dados.
 */
public class JDBUpdate implements Serializable {
    /** JDBC connection object */
    private Connection connection = null;
    private Statement statement = null;
    /** Guarda mensagem de erro */
    private String error = "";
    private int affectedRows = 0;
    private Parameter parameters = new Parameter();
    private JDBConnection jDBConnectionExclusive = null;
    /** Utilizado pelo metódo execUpdate para preparar este componente
     * realizar a primeira execução.
     * A primeira execução cria o statement. */
    private boolean firstTimeExecUpdate = true;
    private Vector<UpdateEventListener> updateEventListeners = new Vector<UpdateEventListener>();
    private Vector<ErrorEventListener> errorEventListeners = new Vector<ErrorEventListener>();
    private Vector<CreateStatementEventListener> createStatementEventListeners = new Vector<CreateStatementEventListener>();

    /* ************** PROPRIEDADES ****************** */
    private JDBConnection jDBConnection = null;
    private JDBSQLRepository jDBSQLRepository = null;
    /** Guarda o nome do arquivo RES file*/
    private String SQLFileName = "null";
    /** Guarda o comando SQL*/
    private String SQL = "null";

    /**
     * Informa se deve mostrar uma mensagem o método dispara um erro.
     * A configuração padrão é que <code>showMessageOnError=true</code>.
     */    
    private boolean showMessageOnError=true;
    /**
     * Informa se deve obter o comando SQL a ser executado a partir
     * de um arquivo.
     * A configuração padrão é que <code>useSQLFile=false</code>.
     */    
    private boolean useSQLFile = false;
    /** 
     * Informa se deve usar uma conexão exclusiva.
     * Se usar a conexão JDBConnection será distribuído entre os componentes;
     * caso contrário usará uma conexão JDBConnection exclusiva.
     */
    private boolean exclusiveConnection = false;
    
    public static final String EXEC_UPDATE="execUpdate";
    public static final String GET_SQL_FROM_FILE="getSQLFromFile";
    public static final String GET_PLAIN_SQL_FROM_FILE="getPlainSQLFromFile";
    
    

    /**
     * <p>
     * Objeto de conexão com o banco de dados.
     * </p>
     */
    public JDBConnection getJDBConnection() {
        return jDBConnection;
    }

    /**
     * <p>
     * Objeto de conexão com o banco de dados.
     * </p>
     * @param jDBConnection 
     */
    public void setJDBConnection(JDBConnection jDBConnection) {
        this.jDBConnection = jDBConnection;
        this.firstTimeExecUpdate = true;
        
        if (jDBConnection != null) {
            this.jDBConnection.addDisconnectEventListener(new DisconnectEventAdapter() {

                @Override
                public void afterDisconnect(DisconnectEventObject e) {
                    jDBConnectionAfterDisconnect(e);
                }
            } );

            this.jDBConnection.addConnectEventListener(new ConnectEventAdapter() {

                @Override
                public void afterConnect(ConnectEventObject e) {
                    jDBConnectionAfterConnect(e);
                }
            } );
        }
    }

    /**
     * <p>Informa se deve usar uma conexão exclusiva.</p>
     */
    public boolean isExclusiveConnection() {
        return exclusiveConnection;
    }

    /**
     * <p>Informa se deve usar uma conexão exclusiva.</p>
     * <p>Se usar a conexão JDBConnection será distribuído pelos componentes;
     * caso contrário usará uma conexão JDBConnection exclusiva.</p>
     * @param exclusiveConnection 
     */
    public void setExclusiveConnection(boolean exclusiveConnection) {
        this.exclusiveConnection = exclusiveConnection;
        
        if (exclusiveConnection == false) {
            jDBConnectionExclusive = null;
        }
    }
    
    /**
     * <p>Provê acesso ao JDBConection exclusivo.</p>
     */
    public JDBConnection getJDBConnectionExclusive() {
        return jDBConnectionExclusive;
    }

    /**
     * <p>Provê acesso ao Statement utilizado por este componente.</p>
     */
    public Statement getStatement() {
        return statement;
    }

    /**
     * <p>
     * Objeto que provê serviços/acesso aos arquivos SQL.
     * </p>
     * <p>
     * Os arquivos SQL são utilizados para fornecer comandos SQL para uso com {@link JDBUpdate}.
     * </p>
     * <p>
     * Este parâmetro é opcional.
     * </p>
     */
    public JDBSQLRepository getJDBSQLRepository() {
        return jDBSQLRepository;
    }

    /**
     * <p>
     * Objeto que provê serviços/acesso aos arquivos SQL.
     * </p>
     * <p>
     * Os arquivos SQL são utilizados para fornecer comandos SQL para uso com {@link JDBUpdate}.
     * </p>
     * @param jDBSQLRepository 
     */
    public void setJDBSQLRepository(JDBSQLRepository jDBSQLRepository) {
        this.jDBSQLRepository = jDBSQLRepository;
    }

    /**
     * <p>
     * Provê acesso ao nome do arquivo RES file que contem o comando SQL.
     * </p>
     * <p>
     * Um arquivo RES é um arquivo texto com conteudo SQL que
     * pode ser armazenado em qualquer lugar na rede, não necessitando
     * utilizar uma string de SQL de código fonte.
     * </p>
     * <p>
     * O propósito de se usar uma consulta externa é permitir a modificação de
     * uma instrução SQL sem a necessidade de recompilar o código fonte.
     * </p>
     *
     */
    public String getSQLFileName() {
        return SQLFileName;
    }

    /**
     * <p>
     * Define o nome do arquivo RES file que contem o comando SQL.
     * </p>
     * <p>
     * Um arquivo RES é um arquivo texto com conteudo SQL que
     * pode ser armazenado em qualquer lugar na rede, não necessitando
     * utilizar uma string de SQL de código fonte.
     * </p>
     * <p>
     * O propósito de se usar uma consulta externa é permitir a modificação de
     * uma instrução SQL sem a necessidade de recompilar o código fonte.
     * </p>
     * @param SQLFileName 
     */
    public void setSQLFileName(String SQLFileName) {
        this.SQLFileName = SQLFileName;
    }

    /**
     * <p>
     * Define o comando SQL.
     * </p>
     * @param SQLStatement 
     */
    public void setSQL(String SQLStatement) {
        SQL = SQLStatement;
    }

    /**
     * <p>
     * Obtém o comando SQL com todas as alteraçãoes de valores de parâmetros
     * realizadas.
     * </p>
     * <p>
     * Este método retorna uma consulta válida para execução.
     * </p>
     */
    public String getSQL() {
        //Altera as quebras de linhas do commando
        //É necessário por problemas de quebra de linha
        if (SQL != null && !SQL.equals("")) {
            String SQLWithOutENTERCharacter = SQL.replace('\n', ' ');
            //altera os parâmetros

            SQLWithOutENTERCharacter = parameters.shiftParametersForValues(SQLWithOutENTERCharacter);
            return SQLWithOutENTERCharacter;
        }
        return SQL;
    }
    
    /**
     * <p>
     * Obtém o comando SQL sem nenhum tipo de alteração/tratamento de texto.
     * </p>
     * <p>
     * Este método retorna o SQL como é.
     * </p>
     */
    public String getPlainSQL(){
        return SQL;
    }
    
    /**
     * Obtém o comando SQL a partir do
     * conteúdo do arquivo para isto usa {@link #jDBSQLRepository}.
     * <p>
     * Este método altera e resolve todos os parâmetros do comando SQL
     * até mesmo os curingas, por isto se não quiser nenhum tipo de
     * alteração no comando SQL use o metódo {@link #getPlainSQLFromFile()}
     */
    public String getSQLFromFile() {
        String SQLFromFile = "";

        //Não carrega ou pega os dados caso não tenha um nome de arquivo
        if(((!SQLFileName.equals("null")) & (!SQLFileName.equals("")))) {
            try {
                if (jDBSQLRepository != null) {
                    SQLFromFile = jDBSQLRepository.getFileContent(SQLFileName);
                } else {
                    SQLFromFile = new JDBSQLRepository().getFileContent(SQLFileName);
                }
            } catch (FileNotFoundException e) {
                error = e.getMessage();

                if(showMessageOnError) {
                    System.out.println(e.getMessage());
                    Toolkit.getDefaultToolkit().beep();
                    JOptionPane.showMessageDialog(null, error, "Erro.", JOptionPane.ERROR_MESSAGE);
                }

                this.fireErrorEvent(GET_SQL_FROM_FILE, error, 0);

                return "";
            } catch (IOException e) {
                error = e.getMessage();
                if(showMessageOnError) {
                    System.out.println(e.getMessage());
                    Toolkit.getDefaultToolkit().beep();
                    JOptionPane.showMessageDialog(null, error, "Erro.", JOptionPane.ERROR_MESSAGE);
                }

                this.fireErrorEvent(GET_SQL_FROM_FILE, error, 0);

                return "";
            } catch (Exception e) {
                error = e.getMessage();
                if(showMessageOnError) {
                    System.out.println(e.getMessage());
                    Toolkit.getDefaultToolkit().beep();
                    JOptionPane.showMessageDialog(null, error, "Erro.", JOptionPane.ERROR_MESSAGE);
                }

                this.fireErrorEvent(GET_SQL_FROM_FILE, error, 0);

                return "";
            }
            //Altera as quebras de linhas do conteúdo do arquivo
            //É necessário por problemas de quebra de linha
            String SQLWithOutENTERCharacter = SQLFromFile.replace('\n', ' ');
            //altera os parâmetros
            SQLWithOutENTERCharacter = parameters.shiftParametersForValues(SQLWithOutENTERCharacter);
            return SQLWithOutENTERCharacter;
        }
        return "";
    }
    
    /**
     * Obtém o comando SQL sem fazer nenhum tipo de alteração
     * em seu conteudo, a partir do
     * conteúdo do arquivo para isto usa {@link #jDBSQLRepository}.
     */
     public String getPlainSQLFromFile() {
        String SQLFromFile = "";

        //Não carrega ou pega os dados caso não tenha um nome de arquivo
        if(((!SQLFileName.equals("null")) & (!SQLFileName.equals("")))) {
            try {
                if (this.jDBSQLRepository != null) {
                    SQLFromFile = jDBSQLRepository.getFileContent(this.SQLFileName);
                } else {
                    SQLFromFile = new JDBSQLRepository().getFileContent(this.SQLFileName);
                }
                return SQLFromFile;
            } catch (FileNotFoundException e) {
                error = e.getMessage();
                if(this.showMessageOnError) {
                    System.out.println(e.getMessage());
                    Toolkit.getDefaultToolkit().beep();
                    JOptionPane.showMessageDialog(null, this.error, "Erro.", JOptionPane.ERROR_MESSAGE);
                }

                this.fireErrorEvent(GET_PLAIN_SQL_FROM_FILE, error, 0);

                return "";
            } catch (IOException e) {
                error = e.getMessage();
                if(this.showMessageOnError) {
                    System.out.println(e.getMessage());
                    Toolkit.getDefaultToolkit().beep();
                    JOptionPane.showMessageDialog(null, this.error, "Erro.", JOptionPane.ERROR_MESSAGE);
                }

                this.fireErrorEvent(GET_PLAIN_SQL_FROM_FILE, error, 0);
                return "";
            } catch (Exception e) {
                error = e.getMessage();
                if(showMessageOnError) {
                    System.out.println(e.getMessage());
                    Toolkit.getDefaultToolkit().beep();
                    JOptionPane.showMessageDialog(null, this.error, "Erro.", JOptionPane.ERROR_MESSAGE);
                }

                this.fireErrorEvent(GET_PLAIN_SQL_FROM_FILE, error, 0);
                
                return "";
            }
        }
        return "";
    }
    /**
     * <p>
     * Informa se deve mostrar uma mensagem o método dispara um erro.
     * </p>
     * A configuração padrão é que <code>showMessageOnError=true</code>.
     * @return
     */
    public boolean isShowMessageOnError() {
        return showMessageOnError;
    }

    /**
     * <p>
     * Informa se deve mostrar uma mensagem o método dispara um erro.
     * </p>
     * A configuração padrão é que <code>showMessageOnError=true</code>.
     * @param showMessageOnError
     */
    public void setShowMessageOnError(boolean showMessageOnError) {
        this.showMessageOnError = showMessageOnError;
    }

    /**
     * Informa se deve obter o comando SQL a ser executado a partir
     * de um arquivo.
     * A configuração padrão é que <code>useSQLFile=false</code>.
     */
    public boolean isUseSQLFile() {
        return useSQLFile;
    }

    /**
     * Informa se deve obter o comando SQL a ser executado a partir
     * de um arquivo.
     * A configuração padrão é que <code>useSQLFile=false</code>.
     * @param useSQLFile
     */
    public void setUseSQLFile(boolean useSQLFile) {
        this.useSQLFile = useSQLFile;
    }

    /* ******************* METÓDOS PÚBLICOS ************* */
    /** Retorna a quantidade de linhas afetadas pelo último comando executado*/
    public int getQuantityAffectedRows() {
        return affectedRows;
    }

    /** Verifica se alguma mensagem de erro é retornada*/
    public String getErrorMessage() {
        return error;
    }

    /**
     * <p>Fornece acesso para métodos auxiliares para mudar as propriedades
     * dos parâmetros ou comandos SQL.</p>
     * <p>Em alguns métodos auxiliares para manipulação de parâmetros.</p>
     * Por exemplo: {@link lib.jdb.util.Parameter}.
     */
    public Parameter getParameters() {
        return parameters;
    }

    public boolean isFirstTimeExecUpdate() {
        return firstTimeExecUpdate;
    }

    /**
     * Execulta um commando SQL update.
     */
    public boolean execUpdate() {
        try {
            if (exclusiveConnection & jDBConnectionExclusive == null) {
                jDBConnectionExclusive = jDBConnection.clone();
                jDBConnectionExclusive.addDisconnectEventListener(new DisconnectEventAdapter() {

                    @Override
                    public void afterDisconnect(DisconnectEventObject e) {
                        jDBConnectionExclusiveAfterDisconnect(e);
                    }
                });
                
                jDBConnectionExclusive.connectDB();
            }

            if (firstTimeExecUpdate) {
                setStatment();
                firstTimeExecUpdate=false;
            }

            this.fireBeforeUpdateEvent();

            //Executa o comando SQL
            if (useSQLFile) {
                statement = parameters.prepareStatement(statement, getPlainSQLFromFile(), false);
            } else {
                statement = parameters.prepareStatement(statement, getPlainSQL(), false);
            }
            affectedRows = ((PreparedStatement) statement).executeUpdate();

            this.fireAfterUpdateEvent();

            return true;
        } catch (SQLException e) {
            affectedRows = 0;
            error = e.getMessage();
            if(showMessageOnError) {
                Toolkit.getDefaultToolkit().beep();
                JOptionPane.showMessageDialog(null, "Erro ao Executar update.\n\n" + error, "Erro de update", JOptionPane.ERROR_MESSAGE);
            }

            this.fireErrorEvent(EXEC_UPDATE, error, e.getErrorCode());
            
            return false;
        } catch (JDBUpdateException e) {
            affectedRows = 0;
            error = e.getMessage();
            if(showMessageOnError) {
                Toolkit.getDefaultToolkit().beep();
                JOptionPane.showMessageDialog(null, "Erro ao Executar update.\n\n" + error, "Erro de update", JOptionPane.ERROR_MESSAGE);
            }

            this.fireErrorEvent(EXEC_UPDATE, error, 0);

            return false;
        }
    }

    /* ********** MÉTODOS PRIVADOS ******************** */
    /**Método privado que cria um statement para realizar consultas SQL,
     * caso ocorra algum erro dispara um exceção.
     */
    private void setStatment() throws JDBUpdateException {
        this.fireBeforeCreateStatementEvent();
        
        JDBConnection jDBCon = null;

        if (exclusiveConnection) {
            jDBCon = jDBConnectionExclusive;
        } else {
            jDBCon = jDBConnection;
        }

        //Verifica se o objeto jDBCon não está null
        if (jDBCon == null) {
            throw new JDBUpdateException("JDBUpdateException\n"
                    + "JDBConnection não deve ser null.");
        }

        connection = jDBCon.getConnection();

        try {
            //Verifica se está realmente conectado ao banco de dados
            if (connection != null) {
                statement = connection.createStatement();
            } else {
                throw new JDBUpdateException("JDBUpdateException: O JDBConnection não está conectado ao banco de dados.");
            }
            this.fireAfterCreateStatementEvent();
        } catch (SQLException e) {
            throw new JDBUpdateException(e.getClass() + "\n" + e.getMessage());
        } catch (NullPointerException e) {
            throw new JDBUpdateException(e.getClass() + "\n" + e.getMessage());
        } catch (Exception e) {
            throw new JDBUpdateException(e.getClass() + "\n" + e.getMessage());
        }
    }

    private void jDBConnectionExclusiveAfterDisconnect(DisconnectEventObject e) {
        this.firstTimeExecUpdate = true;
    }

    private void jDBConnectionAfterDisconnect(DisconnectEventObject e) {
        this.firstTimeExecUpdate = true;
        
        if (exclusiveConnection & jDBConnectionExclusive != null) {
            jDBConnectionExclusive.disconnetDB();
        }
    }

    private void jDBConnectionAfterConnect(ConnectEventObject e) {
        if (exclusiveConnection & jDBConnectionExclusive != null) {
            jDBConnectionExclusive.connectDB();
        }
    }

    
    /* *********************** EVENTOS ************************ */

    public synchronized void addUpdateEventListener(UpdateEventListener listener) {
        updateEventListeners.addElement(listener);
    }

    public synchronized void removeUpdateEventListener(UpdateEventListener listener) {
        updateEventListeners.removeElement(listener);
    }

    protected void fireBeforeUpdateEvent() {
        Vector thisList;
        UpdateEventObject thisEvent = new UpdateEventObject(this);

        synchronized (this) {
            thisList = (Vector) updateEventListeners.clone();
        }
        for (int i = 0; i < thisList.size(); i++) {
            ((UpdateEventListener) thisList.elementAt(i)).beforeUpdate(thisEvent);
        }
    }

    protected void fireAfterUpdateEvent() {
        Vector thisList;
        UpdateEventObject thisEvent = new UpdateEventObject(this);

        synchronized (this) {
            thisList = (Vector) updateEventListeners.clone();
        }
        for (int i = 0; i < thisList.size(); i++) {
            ((UpdateEventListener) thisList.elementAt(i)).afterUpdate(thisEvent);
        }
    }

    /** ErroEvent **/
    public synchronized void addErrorEventListener(ErrorEventListener listener) {
        errorEventListeners.addElement(listener);
    }

    public synchronized void removeErrorEventListener(ErrorEventListener listener) {
        errorEventListeners.removeElement(listener);
    }

    protected void fireErrorEvent( String eventSource, String errorMessage, int errorCode) {
        Vector thisList;
        ErrorEventObject thisEvent = new ErrorEventObject(this, eventSource, errorMessage, errorCode);

        synchronized (this) {
            thisList = (Vector) errorEventListeners.clone();
        }
        for (int i = 0; i < thisList.size(); i++) {
            ((ErrorEventListener) thisList.elementAt(i)).onError(thisEvent);
        }
    }

    public synchronized void addCreateStatementEventListener(CreateStatementEventListener listener) {
        createStatementEventListeners.addElement(listener);
    }

    public synchronized void removeCreateStatementEventListener(CreateStatementEventListener listener) {
        createStatementEventListeners.removeElement(listener);
    }

    protected void fireBeforeCreateStatementEvent() {
        Vector thisList;
        CreateStatementEventObject thisEvent = new CreateStatementEventObject(this);

        synchronized (this) {
            thisList = (Vector) createStatementEventListeners.clone();
        }
        for (int i = 0; i < thisList.size(); i++) {
            ((CreateStatementEventListener) thisList.elementAt(i)).beforeCreateStatement(thisEvent);
        }
    }

    protected void fireAfterCreateStatementEvent() {
        Vector thisList;
        CreateStatementEventObject thisEvent = new CreateStatementEventObject(this);

        synchronized (this) {
            thisList = (Vector) createStatementEventListeners.clone();
        }
        for (int i = 0; i < thisList.size(); i++) {
            ((CreateStatementEventListener) thisList.elementAt(i)).afterCreateStatement(thisEvent);
        }
    }
}
