package lib.jdb.connection;

import java.sql.Connection;
import java.util.Properties;

import lib.jdb.connection.event.ConnectEventListener;
import lib.jdb.connection.event.ConnectEventObject;
import lib.jdb.connection.event.DisconnectEventListener;
import lib.jdb.connection.event.DisconnectEventObject;

/**
 * Esta classe define todos os atributos e métodos necessários para se
 * estabelecer uma conexão com o Banco de Dados de forma fácil e simples.
 */
public class JDBConnection implements java.io.Serializable {

    /**
     * Esta variável define o objeto que realiza a conexão com o banco de
     * dados.
     */
    private JDBConnect jDBConnect = null;
    /**
     * Esta variável pode conter o objeto que permite a leitura dos dados de
     * configuração da conexão com o banco de dados, caso isto seja necessário.
     */
    private JDBFileConfig jDBFileConfig = null;
    /**
     * Esta variável define o objeto que representa a conexão.
     */
    private Connection connection = null;
    /**
     * Esta variável define todas as propriedades adicionais necessárias para
     * se estabelecer uma conexão.
     */
    private Properties properties = new Properties();
    /**
     * Esta variável controla a lista dos objetos que implementam
     * ConnectEventListener, que "escutarão" os eventos desencadeados por este
     * objeto.
     */
    private java.util.Vector<ConnectEventListener> connectEventListeners = new java.util.Vector<ConnectEventListener>();
    /**
     * Esta variável controla a lista dos objetos que implementam
     * DisconnectEventListener, que "escutarão" os eventos desencadeados por
     * este objeto.
     */
    private java.util.Vector<DisconnectEventListener> disconnectEventListeners = new java.util.Vector<DisconnectEventListener>();
    /**
     * Esta variável define o caminho para o driver utilizado, caso
     * usingFileConfig seja false.
     */
    private String driver = "na";
    /**
     * Esta variável define a URL do banco de dados, caso usingFileConfig seja
     * false.
     */
    private String URL = null;
    /**
     * Esta variável define o nome do usuário utilizado para conexão assim como
     * o seu valor, caso usingLogInPrompt seja false.
     */
    private String userName = null;
    /**
     * Esta variável define o nome do password utilizado para conexão assim
     * como o seu valor, caso usingLogInPrompt seja false.
     */
    private String password = null;
    /**
     * Esta variável define o caminho para o arquivo de configuração, caso
     * usingFileConfig seja true.
     */
    private String filePath = null;
    /**
     * Esta variável determina o uso do objeto JDBFileConfig para leitura das
     * informações de login do banco de dados. Durante uma conexão, se o valor
     * desta variável for true, será buscado no arquivo filePath as
     * informações, caso contrário será utilizado as demais variáveis
     * necessárias para o login.
     */
    private boolean usingFileConfig = false;
    /**
     * Esta variável determina todos os valores necessários para se estabelecer
     * uma conexão com o banco de dados serão inseridos pelo usuário através de
     * um formulário de login. Caso esta variável tenha seu valor setado com
     * 'true' um formulário deverá ser aberto para que o usuário insira as
     * informações.
     */
    private boolean usingLogInPrompt = false;
    /**
     * Esta variável define o título da janela do formulário de login, caso
     * usingLogInPrompt seja true.
     */
    private String logInPromptTitle = "Conectar";
    /**
     * Esta variável define se a classe deverá tratar ou não algum possível erro
     * enviando uma mensagem e terminando a execução do programa
     */
    private boolean manageError = true;

    /**
     * Retorna o driver utilizado na conexão.
     */
    public String getDriver() {
        return driver;
    }

    /**
     * Determina o driver utilizado na conexão.
     */
    public void setDriver(String driver) {
        this.driver = driver;
    }

    /**
     * Retorna a URL que identifica o Banco de Dados.
     */
    public String getURL() {
        return URL;
    }

    /**
     * Determina a URL que identifica o Banco de Dados.
     */
    public void setURL(String uRL) {
        URL = uRL;
    }

    /**
     * Retorna o nome do usuário utilizado para conexão.
     */
    public String getUserName() {
        return this.properties.getProperty("user");
    }

    /**
     * Determina o nome do usuário utilizado para conexão.
     */
    public void setUserName(String userName) {
        this.userName = userName;
        this.properties.remove("user");
        if (userName != null && !userName.equalsIgnoreCase("null") && !userName.equals("")) {
            this.properties.put("user", userName);
        }
    }

    /**
     * Retorna a senha do usuário utilizado na conexão.
     */
    public String getPassword() {
        return this.properties.getProperty("password");
    }

    /**
     * Determina a senha do usuário utilizado na conexão.
     */
    public void setPassword(String password) {
        this.password = password;
        this.properties.remove("password");
        if (password != null && !password.equalsIgnoreCase("null") && !password.equals("")) {
            this.properties.put("password", password);
        }
    }

    /**
     * Retorna o objeto properties com os dados de configuração da conexão.
     */
    public Properties getProperties() {
        return properties;
    }

    /**
     * Determina o objeto properties para a conexão com o banco de dados.
     */
    public void setProperties(Properties properties) {
        if (properties != null) {
            this.properties = properties;
        } else {
            throw new NullPointerException("properties não pode ser null.");
        }
    }

    /**
     * Retorna o caminho completo para o arquivo de configuração.
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * Determina o caminho completo para o arquivo de configuração.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Indica se o arquivo de configuração será usado para ler as informações
     * da conexão ou não.
     */
    public boolean isUsingFileConfig() {
        return usingFileConfig;
    }

    /**
     * Determina que o arquivo de configuração será usado para ler as
     * informações da conexão.
     */
    public void setUsingFileConfig(boolean usingFileConfig) {
        this.usingFileConfig = usingFileConfig;
    }

    /**
     * Retorna uma indicação de que valor das propriedades necessárias para se
     * estabelecer a conexão serão inseridas pelo usuário ou não.
     */
    public boolean isUsingLogInPrompt() {
        return usingLogInPrompt;
    }

    /**
     * Determina que o valor das propriedades necessárias para se estabelecer a
     * conexão serão inseridas pelo usuário.
     */
    public void setUsingLogInPrompt(boolean usingLogInPrompt) {
        this.usingLogInPrompt = usingLogInPrompt;
    }

    /**
     * Retorna o título da janela do formulário de login.
     */
    public String getLogInPromptTitle() {
        return logInPromptTitle;
    }

    /**
     * Determina o título da janela do formulário de login.
     */
    public void setLogInPromptTitle(String logInPromptTitle) {
        this.logInPromptTitle = logInPromptTitle;
    }

    /**
     * Indica se a classe irá tratar ou não possíveis erros durante sua
     * execução.
     */
    public boolean isManageError() {
        return manageError;
    }

    /**
     * Determina se a classe irá tratar ou não possíveis erros durante sua
     * execução.
     */
    public void setManageError(boolean manageError) {
        this.manageError = manageError;
    }

    /**
     * Retorna o objeto que representa a conexão com o Banco de Dados.
     */
    public Connection getConnection() {
        return this.connection;
    }

    /**
     * Este evento é executado pelo usuário quando quiser conectar-se com o
     * Banco de Dados.
     */
    public void connectDB() {
        if (this.usingFileConfig) {
            this.jDBFileConfig = new JDBFileConfig();
            try {
                this.jDBFileConfig.configure(this.filePath);
                this.driver = jDBFileConfig.getDriver();
                this.URL = jDBFileConfig.getUrl();

                this.properties = jDBFileConfig.getProperties();

                this.jDBFileConfig = null;
            } catch (JDBFileConfigException e) {
                if (this.manageError == false) {
                    throw new JDBConnectionException(e.getMessage());
                } else {
                    java.awt.Toolkit.getDefaultToolkit().beep();
                    javax.swing.JOptionPane.showMessageDialog(null, e.getMessage(), "Erro", javax.swing.JOptionPane.ERROR_MESSAGE);
                    System.exit(1);
                }
            }
        }
        if (this.usingLogInPrompt) {
            JDialogLogInPrompt jDialogLogInPrompt = new JDialogLogInPrompt(null, true);
            jDialogLogInPrompt.setTitle(this.getLogInPromptTitle());
            jDialogLogInPrompt.setVisible(true);
            if (!jDialogLogInPrompt.cancel) {
                this.setUserName(jDialogLogInPrompt.jTextFieldUserName.getText());
                this.setPassword(new String(jDialogLogInPrompt.jPasswordField.getPassword()));
            } else {
                this.setUserName(null);
                this.setPassword(null);
                System.exit(0);
            }
            jDialogLogInPrompt.dispose();
            this.jDBConnect = new JDBConnect();
            this.fireBeforeConnectEvent();
            try {
                this.jDBConnect.connect(this.driver, this.URL, properties);
                this.connection = this.jDBConnect.getConnection();
                this.fireAfterConnectEvent();
            } catch (JDBConnectException e) {
                String message = e.getMessage() + "\n\nO PROGRAMA SERÁ FINALIZADO";
                if (this.manageError == false) {
                    throw new JDBConnectionException(e.getMessage(), e.getErrorCode());
                } else {
                    java.awt.Toolkit.getDefaultToolkit().beep();
                    javax.swing.JOptionPane.showMessageDialog(null, message, "Erro de Conexão", javax.swing.JOptionPane.ERROR_MESSAGE);
                    System.exit(1);
                }
            }
        } else {
            this.jDBConnect = new JDBConnect();
            this.fireBeforeConnectEvent();
            try {
                this.jDBConnect.connect(this.driver, this.URL, properties);
                this.connection = this.jDBConnect.getConnection();
                this.fireAfterConnectEvent();
            } catch (JDBConnectException e) {
                String message = e.getMessage() + "\n\nO PROGRAMA SERÁ FINALIZADO";
                if (this.manageError == false) {
                    throw new JDBConnectionException(e.getMessage(), e.getErrorCode());
                } else {
                    java.awt.Toolkit.getDefaultToolkit().beep();
                    javax.swing.JOptionPane.showMessageDialog(null, message, "Erro de Conexão", javax.swing.JOptionPane.ERROR_MESSAGE);
                    System.exit(1);
                }
            }
        }
    }

    /**
     * Este evento é executado pelo usuário quando quiser desconectar-se do
     * Banco de Dados.
     */
    public void disconnetDB() {
        try {
            if (this.jDBConnect != null) {
                this.fireBeforeDisconnectEvent();
                this.jDBConnect.disconnect();
                this.fireAfterDisconnectEvent();
            }
        } catch (JDBConnectException e) {
            String message = e.getMessage() + "\n\nO PROGRAMA SERÁ FINALIZADO";
            if (this.manageError) {
                java.awt.Toolkit.getDefaultToolkit().beep();
                javax.swing.JOptionPane.showMessageDialog(null, message, "Erro de Desconexão", javax.swing.JOptionPane.ERROR_MESSAGE);
                System.err.println(message);
                System.exit(1);
            }
            throw new JDBConnectionException(message, e.getErrorCode());
        }
    }

    /**
     * Prepara o banco de dados para iniciar uma transação.
     */
    public void prepareTransaction() throws java.sql.SQLException {
        this.connection.setAutoCommit(false);
    }

    /**
     * Confirma todas as transações realizadas e termina a transação.
     */
    public void commitTransaction() throws java.sql.SQLException {
        this.connection.commit();
        this.connection.setAutoCommit(true);
    }

    /**
     * Desfaz todas as transações realizadas e termina a transação.
     */
    public void rollbackTransaction() throws java.sql.SQLException {
        this.connection.rollback();
        this.connection.setAutoCommit(true);
    }

    /**
     * Retorna uma cópia idêntica de o objeto.
     */
    @Override
    public JDBConnection clone() {
        JDBConnection thisConnection = new JDBConnection();
        thisConnection.setDriver(this.driver);
        thisConnection.setURL(this.URL);
        thisConnection.setUserName(this.userName);
        thisConnection.setPassword(this.password);
        thisConnection.setFilePath(this.filePath);
        thisConnection.setUsingFileConfig(this.usingFileConfig);
        thisConnection.setUsingLogInPrompt(this.usingLogInPrompt);
        thisConnection.setLogInPromptTitle(this.logInPromptTitle);
        thisConnection.setManageError(this.manageError);
        thisConnection.setProperties((Properties) this.properties.clone());

        return thisConnection;
    }

    /**
     * Inclui um listener que escutará os eventos gerados por este objeto.
     */
    public synchronized void addConnectEventListener(ConnectEventListener listener) {
        this.connectEventListeners.addElement(listener);
    }

    /**
     * Remove um listener que escutará os eventos gerados por este objeto.
     */
    public synchronized void removeConnectEventListener(ConnectEventListener listener) {
        this.connectEventListeners.removeElement(listener);
    }

    /**
     * Este evento notifica aos listeners que se quiser tomar alguma ação antes
     * de se CONECTAR ao Banco de Dados, então este evento está sendo
     * desencadeado.
     */
    @SuppressWarnings(value = "unchecked")
    protected void fireBeforeConnectEvent() {
        ConnectEventObject thisEvent = new ConnectEventObject(this);
        java.util.Vector thisList;
        int i = 0;
        synchronized (this) {
            // Fazendo uma cópia da lista para evitar alterações síncronas...
            thisList = (java.util.Vector) this.connectEventListeners.clone();
        }
        for (; i < thisList.size(); i++) {
            ((ConnectEventListener) thisList.elementAt(i)).beforeConnect(thisEvent);
        }
        // Fim do método fireBeforeConnectEvent().
    }

    /**
     * Este evento notifica aos listeners que se quiser tomar alguma ação após
     * de se CONECTAR ao Banco de Dados, então este evento está sendo
     * desencadeado.
     */
    @SuppressWarnings(value = "unchecked")
    protected void fireAfterConnectEvent() {
        ConnectEventObject thisEvent = new ConnectEventObject(this);
        java.util.Vector thisList;
        int i = 0;
        synchronized (this) {
            // Fazendo uma cópia da lista para evitar alterações síncronas...
            thisList = (java.util.Vector) this.connectEventListeners.clone();
        }
        for (; i < thisList.size(); i++) {
            ((ConnectEventListener) thisList.elementAt(i)).afterConnect(thisEvent);
        }
        // Fim do método fireAfterConnectEvent().
    }

    /**
     * Inclui um listener que escutará os eventos gerados por este objeto.
     */
    public synchronized void addDisconnectEventListener(DisconnectEventListener listener) {
        this.disconnectEventListeners.addElement(listener);
    }

    /**
     * Remove um listener que escutará os eventos gerados por este objeto.
     */
    public synchronized void removeDisconnectEventListener(DisconnectEventListener listener) {
        this.disconnectEventListeners.removeElement(listener);
    }

    /**
     * This event notifies the listeners that an object wants to take some
     * action before DISCONNECT to Database, this event is thrown.
     */
    @SuppressWarnings(value = "unchecked")
    protected void fireBeforeDisconnectEvent() {
        DisconnectEventObject thisEvent = new DisconnectEventObject(this);
        java.util.Vector thisList;
        int i = 0;
        synchronized (this) {
            //  Making a copy of the list to avoid synchronism change...
            thisList = (java.util.Vector) this.disconnectEventListeners.clone();
        }
        for (; i < thisList.size(); i++) {
            ((DisconnectEventListener) thisList.elementAt(i)).beforeDisconnect(thisEvent);
        }
        // End of fireBeforeDisconnectEvent() method.
    }

    /**
     * Este evento notifica aos listeners que se quiser tomar alguma ação após
     * de se DESCONECTAR do Banco de Dados, então este evento está sendo
     * desencadeado.
     */
    @SuppressWarnings(value = "unchecked")
    protected void fireAfterDisconnectEvent() {
        DisconnectEventObject thisEvent = new DisconnectEventObject(this);
        java.util.Vector thisList;
        int i = 0;
        synchronized (this) {
            // Fazendo uma cópia da lista para evitar alterações síncronas...
            thisList = (java.util.Vector) this.disconnectEventListeners.clone();
        }
        for (; i < thisList.size(); i++) {
            ((DisconnectEventListener) thisList.elementAt(i)).afterDisconnect(thisEvent);
        }
        // Fim do método fireAfterDisconnectEvent().
    }
}
