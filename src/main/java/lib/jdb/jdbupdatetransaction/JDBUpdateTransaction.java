/*
 * Runs a SQL update through a JDBConnection, taking the text either from setSQL or from a file
 * read through a JDBSQLRepository, and records the affected-row count or the error message.
 * execUpdate drives the flow: it optionally clones and connects a private copy of the connection,
 * creates a Statement once, fires before-update listeners, has the shared Parameter object prepare
 * the statement from the raw text, executes it and fires after-update listeners. The
 * firstTimeExecUpdate flag ties these steps together: setJDBConnection and disconnect events set
 * it so the next execUpdate builds a fresh statement. Failures are reported by an optional beep
 * and dialog plus an error event carrying the name of the failing operation.
 */
package lib.jdb.jdbupdatetransaction;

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

public class JDBUpdateTransaction implements Serializable {

    /**
     * Raw JDBC connection fetched in setStatment from either the main or the exclusive
     * JDBConnection.
     */
    private Connection      connection    = null;
    /**
     * Created by setStatment, then replaced on each execUpdate by whatever
     * parameters.prepareStatement returns; execUpdate casts it to PreparedStatement before
     * executing.
     */
    private Statement       statement     = null;
    /**
     * Message of the last failure; success does not clear it, so it can still hold an old message
     * after a later successful call.
     */
    private String          error         = "";
    /**
     * Row count from the last executeUpdate, set back to 0 when execUpdate catches a
     * JDBUpdateTransactionException.
     */
    private int             affectedRows  = 0;
    /**
     * Used by getSQL, getSQLFromFile and execUpdate, and handed out by getParameters.
     */
    private Parameter       parameters    = new Parameter();
    /**
     * Private clone of jDBConnection, created lazily by execUpdate while exclusiveConnection is
     * true and forgotten when that option is turned off.
     */
    private JDBConnection   jDBConnectionExclusive = null;
    /**
     * True means the next execUpdate must create a new Statement; starts true and goes back to
     * true when the connection is replaced or a connection disconnects.
     */
    private boolean         firstTimeExecUpdate    = true;
    //----------------------------------------------------------------------------
    private Vector<UpdateEventListener>           updateEventListeners           = new Vector<>();
    private Vector<ErrorEventListener>            errorEventListeners            = new Vector<>();
    private Vector<CreateStatementEventListener>  createStatementEventListeners  = new Vector<>();
    //----------------------------------------------------------------------------
    private JDBConnection   jDBConnection    = null;
    private JDBSQLRepository jDBSQLRepository = null;
    /**
     * The literal text "null" marks no file; both file readers return "" for it or for an empty
     * name.
     */
    private String          SQLFileName      = "null";
    /**
     * Raw update text from setSQL; it defaults to the text "null", not to a null reference.
     */
    private String          SQL              = "null";
    /**
     * When true, failures also print, beep and show a modal dialog; error events are fired either
     * way.
     */
    private boolean         showMessageOnError = true;
    /**
     * Chooses whether execUpdate takes its SQL from the file named by SQLFileName or from SQL.
     */
    private boolean         useSQLFile         = false;
    private boolean         exclusiveConnection = false;
    //----------------------------------------------------------------------------
    public static final String EXEC_UPDATE           = "execUpdate";
    public static final String GET_SQL_FROM_FILE     = "getSQLFromFile";
    public static final String GET_PLAIN_SQL_FROM_FILE     = "getPlainSQLFromFile";
    public JDBUpdateTransaction() {
           super();
    }
    public JDBConnection getJDBConnection() {
           return jDBConnection;
    }    
    /**
     * Resetting firstTimeExecUpdate makes the next execUpdate create its statement on the new
     * connection. For a non-null connection, connect and disconnect listeners are registered, so
     * this transaction follows that connection's state.
     */
    public void setJDBConnection(JDBConnection jDBConnection) {
           this.jDBConnection  = jDBConnection;
           firstTimeExecUpdate = true;
           if( jDBConnection != null )
               {
               this.jDBConnection.addDisconnectEventListener(
                                 new DisconnectEventAdapter()  {
                          public void afterDisconnect(
                                      DisconnectEventObject e)  {
                                      jDBConnectionAfterDisconnect( e );
                                 }});
               this.jDBConnection.addConnectEventListener(
                                 new ConnectEventAdapter()
                                 {
                          public void afterConnect(
                                     ConnectEventObject e)  {
                                     jDBConnectionAfterConnect( e );
                                 }});
               }
    }    
    public boolean isExclusiveConnection() {
           return exclusiveConnection;
    }
    /**
     * Turning the option off forgets the clone, so turning it on again makes execUpdate clone and
     * connect a new one.
     */
    public void setExclusiveConnection(boolean exclusiveConnection) {
           this.exclusiveConnection  = exclusiveConnection;
           if( !exclusiveConnection )  jDBConnectionExclusive = null;
    }    
    public JDBConnection getJDBConnectionExclusive() {
           return jDBConnectionExclusive;
    }
    public Statement getStatement() {
           return statement;
    }   
    public JDBSQLRepository getJDBSQLRepository() {
           return jDBSQLRepository;
    }
    public void setJDBSQLRepository(JDBSQLRepository jDBSQLRepository) {
           this.jDBSQLRepository  = jDBSQLRepository;
    }    
    public String getSQLFileName() {
           return SQLFileName;
    }
    public void setSQLFileName(String SQLFileName) {
           this.SQLFileName  = SQLFileName;
    }    
    public void setSQL(String sql) {
           SQL  = sql;
    }
    /**
     * Returns the SQL with each newline replaced by a space, then passed through
     * parameters.shiftParametersForValues; null or empty text comes back unchanged. execUpdate
     * does not use this form; it sends getPlainSQL to the Parameter object instead.
     */
    public String getSQL()
    {
        if ( (SQL == null) || SQL.equals("") )     return SQL;
        // string SQL -----------------------------------------------------------------------------------------------
        String SQLWithOutENTERCharacter = SQL.replace( '\n' , ' ');
        SQLWithOutENTERCharacter = parameters.shiftParametersForValues( SQLWithOutENTERCharacter );
        //-----------------------------------------------------------------------------------------------------------
        return ( SQLWithOutENTERCharacter );
    }
    /**
     * Unprocessed text, the form execUpdate hands to parameters.prepareStatement when useSQLFile
     * is false.
     */
    public String getPlainSQL() {
           return SQL;
    }    
    /**
     * Reads SQLFileName from the configured repository, or from a new JDBSQLRepository when none
     * is set, then flattens newlines and applies parameter shifting the same way getSQL does.
     */
    public String getSQLFromFile()
    {
        // Returns "" when the name is the default text "null" or is empty; for example, a fresh
        // instance that only had setUseSQLFile(true) called gets "" here.
        if ( !( !SQLFileName.equals("null") & !SQLFileName.equals("") ) )
           return "";
        String sql="";
        try
            {
            // string SQL -------------------------------------------------------------------------------------------------
            if ( jDBSQLRepository != null )   sql = jDBSQLRepository.getFileContent( SQLFileName );
            else                              sql = new JDBSQLRepository().getFileContent( SQLFileName );
            //-------------------------------------------------------------------------------------------------------------
        } catch ( FileNotFoundException e )
               {
               error = e.getMessage();
               if ( showMessageOnError  )
                  {  
                  System.out.println(  e.getMessage() );
                  Toolkit.getDefaultToolkit().beep();
                  JOptionPane.showMessageDialog( null, error , "Erro.", JOptionPane.ERROR_MESSAGE);
                  }
               fireErrorEvent( GET_SQL_FROM_FILE , error, 0 );
               return ( "" );    
        } catch ( IOException e )
               {
               error = e.getMessage();
               if ( showMessageOnError  )
                  {  
                  System.out.println(  e.getMessage() );
                  Toolkit.getDefaultToolkit().beep();
                  JOptionPane.showMessageDialog( null, error , "Erro.", JOptionPane.ERROR_MESSAGE);
                  }
               fireErrorEvent( GET_SQL_FROM_FILE , error, 0 );
               return ( "" );    
        } catch ( Exception e)
               {
               error = e.getMessage();
               if ( showMessageOnError  )
                  {  
                  System.out.println(  e.getMessage() );
                  Toolkit.getDefaultToolkit().beep();
                  JOptionPane.showMessageDialog( null, error , "Erro.", JOptionPane.ERROR_MESSAGE);
                  }
               fireErrorEvent( GET_SQL_FROM_FILE , error, 0 );
               return ( "" );    
        }
        //-----------------------------------------------------------------------------------------------------
        String SQLWithOutENTERCharacter = sql.replace( '\n' , ' ');
        SQLWithOutENTERCharacter = parameters.shiftParametersForValues( SQLWithOutENTERCharacter );
        //-----------------------------------------------------------------------------------------------------
        return ( SQLWithOutENTERCharacter );
    }
    /**
     * Same file lookup and error handling as getSQLFromFile, but returns the content with newlines
     * and parameters untouched and tags errors with GET_PLAIN_SQL_FROM_FILE; execUpdate uses this
     * when useSQLFile is true.
     */
    public String getPlainSQLFromFile()
    {
        if ( !( !SQLFileName.equals("null") & !SQLFileName.equals("") ) )
           return "";
        String sql="";
        try
            {
            // string SQL -------------------------------------------------------------------------------------------------
            if ( jDBSQLRepository != null )   sql = jDBSQLRepository.getFileContent( SQLFileName );
            else                              sql = new JDBSQLRepository().getFileContent( SQLFileName );
            //-------------------------------------------------------------------------------------------------------------
            return (sql);
        } catch ( FileNotFoundException e )
               {
               error = e.getMessage();
               if ( showMessageOnError  )
                  {  
                  System.out.println(  e.getMessage() );
                  Toolkit.getDefaultToolkit().beep();
                  JOptionPane.showMessageDialog( null, error , "Erro.", JOptionPane.ERROR_MESSAGE);
                  }
               fireErrorEvent( GET_PLAIN_SQL_FROM_FILE , error, 0 );
               return ( "" );    
        } catch ( IOException e )
               {
               error = e.getMessage();
               if ( showMessageOnError  )
                  {  
                  System.out.println(  e.getMessage() );
                  Toolkit.getDefaultToolkit().beep();
                  JOptionPane.showMessageDialog( null, error , "Erro.", JOptionPane.ERROR_MESSAGE);
                  }
               fireErrorEvent( GET_PLAIN_SQL_FROM_FILE , error, 0 );
               return ( "" );    
        } catch ( Exception e)
               {
               error = e.getMessage();
               if ( showMessageOnError  )
                  {  
                  System.out.println(  e.getMessage() );
                  Toolkit.getDefaultToolkit().beep();
                  JOptionPane.showMessageDialog( null, error , "Erro.", JOptionPane.ERROR_MESSAGE);
                  }
               fireErrorEvent( GET_PLAIN_SQL_FROM_FILE , error, 0 );
               return ( "" );    
        }
    }
    public boolean isShowMessageOnError() {
           return showMessageOnError;
    }
    public void setShowMessageOnError(boolean showMessageOnError) {
           this.showMessageOnError  = showMessageOnError;
    }    
    public boolean isUseSQLFile() {
           return useSQLFile;
    }
    public void setUseSQLFile(boolean useSQLFile) {
           this.useSQLFile  = useSQLFile;
    }    
    /**
     * Count from the last execUpdate; 0 before any update and after a caught failure.
     */
    public int getQuantityAffectedRows() {
           return affectedRows;
    }  
    public String getErrorMessage() {
           return error;
    }
    public Parameter getParameters() {
           return parameters;
    }    
    public boolean isFirstTimeExecUpdate() {
           return firstTimeExecUpdate;
    }
    //-------------------------------------------------------------------------
    public boolean execUpdate()   throws SQLException
    {
        try     
           {
           //cria e conecta a conexao exclusiva, se necessario
           if( exclusiveConnection & jDBConnectionExclusive==null )
               {   
               jDBConnectionExclusive=jDBConnection.clone();
               jDBConnectionExclusive.addDisconnectEventListener(
                                      new DisconnectEventAdapter() {
                               public void afterDisconnect(
                                           DisconnectEventObject e) {
                                           jDBConnectionExclusiveAfterDisconnect( e );
                                      }});
               jDBConnectionExclusive.connectDB();
               }
           // The Statement is created on the first call after construction, after a connection
           // change or after a disconnect, not on every call.
           if ( firstTimeExecUpdate )           
              {
              setStatment();
              firstTimeExecUpdate = false;
              }
           //Executa o comando SQL de atualizacao
           fireBeforeUpdateEvent();
           // prepareStatement receives the current statement and the raw text, and its result
           // replaces statement. When the file read fails the text is "", and getPlainSQLFromFile
           // has already reported the error before execution goes on.
           if ( useSQLFile )     statement = parameters.prepareStatement( statement, getPlainSQLFromFile(), false );
           else                  statement = parameters.prepareStatement( statement, getPlainSQL(), false );
           // The cast requires prepareStatement to have returned a PreparedStatement.
           affectedRows = ( (PreparedStatement)statement ).executeUpdate();
           // After-update listeners run only on success and can read the new count through
           // getQuantityAffectedRows.
           fireAfterUpdateEvent();
           return ( true );
           }
        catch( JDBUpdateTransactionException e) 
              {
              // Reached when setStatment fails or another step throws
              // JDBUpdateTransactionException; clearing the count keeps it from showing the
              // previous update's rows.
              affectedRows = 0;
              error        = e.getMessage();
              if ( showMessageOnError )
                 {
                 Toolkit.getDefaultToolkit().beep();
                 JOptionPane.showMessageDialog(
                              null,
                              "Erro ao Executar update.\n\n" + error ,
                              "Erro de update",
                              JOptionPane.ERROR_MESSAGE);
                 }
              // Every error event fired in the calls shown carries code 0.
              fireErrorEvent( EXEC_UPDATE , error, 0 );                 
              return ( false );
              }
    }    
    /**
     * Creates a plain Statement on the exclusive clone when exclusiveConnection is true, otherwise
     * on the main connection, firing create-statement events around the creation. Failures come
     * out as JDBUpdateTransactionException; those raised inside the try are rewrapped with the
     * original exception class prefixed to the message.
     */
    private void setStatment()   throws JDBUpdateTransactionException
    {
        // Fired before any checks, so listeners see it even when creation then fails; the after
        // event fires only once a statement exists.
        fireBeforeCreateStatementEvent();
        JDBConnection jDBCon=null; 
        if( exclusiveConnection )  jDBCon=jDBConnectionExclusive;
        else                       jDBCon=jDBConnection;
        // Thrown outside the try, so this message reaches execUpdate unchanged.
        if( jDBCon==null )
            throw new JDBUpdateTransactionException(                                                                                                                                                                                                                                  
                  "JDBUpdateTransactionException\nJDBConnection não deve ser null.");
        connection=jDBCon.getConnection();
        //cria um objeto do tipo Statement executar comandos sql
        try 
           {
           // Thrown inside the try and caught by the generic handler below, so callers see it
           // rewrapped with its class name in front.
           if( connection == null )
               throw new JDBUpdateTransactionException(
                         "JDBUpdateTransactionException: O JDBConnection não está conectado ao banco de dados.");
           statement   = connection.createStatement();
           // Listeners run here with statement already set, so they can read it through
           // getStatement.
           fireAfterCreateStatementEvent();
           } 
        catch ( SQLException      e ) {  throw new JDBUpdateTransactionException( e.getClass()+"\n"+e.getMessage() );}
        catch ( NullPointerException e ) {  throw new JDBUpdateTransactionException( e.getClass()+"\n"+e.getMessage() );}
        catch ( Exception e ) { throw new JDBUpdateTransactionException( e.getClass()+"\n"+e.getMessage() ); } 
    }
    /**
     * Only marks the statement for rebuilding; the clone is reconnected by
     * jDBConnectionAfterConnect when the main connection connects again.
     */
    private void jDBConnectionExclusiveAfterDisconnect(DisconnectEventObject e)
    {
        firstTimeExecUpdate=true;
    }
    /**
     * Disconnecting the main connection also disconnects the exclusive clone, and the flag forces
     * a new statement on the next execUpdate.
     */
    private void jDBConnectionAfterDisconnect(DisconnectEventObject e)
    {
        firstTimeExecUpdate=true;
        if( exclusiveConnection & jDBConnectionExclusive!=null )
        jDBConnectionExclusive.disconnetDB();
    }
    /**
     * Keeps the clone connected whenever the main connection connects; a clone not yet created is
     * left for execUpdate to create.
     */
    private void jDBConnectionAfterConnect(ConnectEventObject e)
    {
        if( exclusiveConnection & jDBConnectionExclusive!=null )
        jDBConnectionExclusive.connectDB();
    }
    //UpdateEvent------------------------------
    public synchronized void addUpdateEventListener( UpdateEventListener listener )
    {
       // Add and remove lock on this, the same monitor the fire methods hold while copying the
       // list.
       updateEventListeners.addElement(listener);
    }
    public synchronized void removeUpdateEventListener( UpdateEventListener listener )
    {
       updateEventListeners.removeElement(listener);
    }
    /**
     * All listeners receive one shared event object whose source is this transaction.
     */
    protected void fireBeforeUpdateEvent() 
    {
       Vector        thisList;          
       UpdateEventObject thisEvent;
       int                    i;

       thisList    = new Vector();
       thisEvent   = new UpdateEventObject( this );
       synchronized( this ) 
       { 
           // The copy is taken under the lock and listeners are called outside it, so a listener
           // that adds or removes listeners only affects later rounds.
           thisList = (Vector)updateEventListeners.clone();
       }

       // Listeners run in registration order; an exception thrown by one stops the listeners after
       // it.
       for( i=0; i < thisList.size(); i++ )
          {
               ((UpdateEventListener)thisList.elementAt(i)).beforeUpdate( thisEvent ) ;
       }
    }
    /**
     * Runs only after executeUpdate returned, with affectedRows already updated.
     */
    protected void fireAfterUpdateEvent() 
    {
       Vector        thisList;          
       UpdateEventObject thisEvent;
       int                    i;

       thisList    = new Vector();
       thisEvent   = new UpdateEventObject( this );
       synchronized( this ) 
       { 
           thisList = (Vector)updateEventListeners.clone();
       }

       for( i=0; i < thisList.size(); i++ )
          {
               ((UpdateEventListener)thisList.elementAt(i)).afterUpdate( thisEvent ) ;
       }
    }
    //ErrorEvent------------------------------
    public synchronized void addErrorEventListener( ErrorEventListener listener )
    {
       errorEventListeners.addElement(listener);
    }
    public synchronized void removeErrorEventListener( ErrorEventListener listener )
    {
       errorEventListeners.removeElement(listener);
    }
    /**
     * Builds one ErrorEventObject carrying the operation name, message and code, and delivers it
     * to a snapshot of the error listeners in the same way as the update events.
     */
    protected void fireErrorEvent(String eventSource,String errorMessage,int errorCode )
    {
       Vector        thisList;          
       ErrorEventObject thisEvent;
       int                    i;

       thisList    = new Vector();
       thisEvent   = new ErrorEventObject( this,eventSource,errorMessage,errorCode );
       synchronized( this ) 
       { 
           thisList = (Vector)errorEventListeners.clone();
       }
       for( i=0; i < thisList.size(); i++ )
          {
               ((ErrorEventListener)thisList.elementAt(i)).onError( thisEvent ); 
       }
     }
    //CreateStatementEvent----------------------------------
    public synchronized void addCreateStatementEventListener( CreateStatementEventListener listener )
    {
       createStatementEventListeners.addElement(listener);
    }
    public synchronized void removeCreateStatementEventListener( CreateStatementEventListener listener )
    {
       createStatementEventListeners.removeElement(listener);
    }
    /**
     * Called only from setStatment, so it fires once per statement rebuild, not on every update.
     */
    protected void fireBeforeCreateStatementEvent() 
    {
       Vector        thisList;          
       CreateStatementEventObject thisEvent;
       int                    i;

       thisList    = new Vector();
       thisEvent   = new CreateStatementEventObject( this);
       synchronized( this ) 
       { 
           thisList = (Vector)createStatementEventListeners.clone();
       }

       for( i=0; i < thisList.size(); i++ )
          {
               ((CreateStatementEventListener)thisList.elementAt(i)).beforeCreateStatement( thisEvent ) ;
       }
    }  
    /**
     * Fires only after connection.createStatement succeeded, from inside setStatment's try; an
     * exception from a listener is rewrapped as JDBUpdateTransactionException.
     */
    protected void fireAfterCreateStatementEvent() 
    {
       Vector        thisList;          
       CreateStatementEventObject thisEvent;
       int                    i;

       thisList    = new Vector();
       thisEvent   = new CreateStatementEventObject( this);
       synchronized( this ) 
       { 
           thisList = (Vector)createStatementEventListeners.clone();
       }

       for( i=0; i < thisList.size(); i++ )
          {
               ((CreateStatementEventListener)thisList.elementAt(i)).afterCreateStatement( thisEvent ) ;
       }
    }  
}
