package lib.jdb.jdbquery;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Vector;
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
import lib.jdb.util.Ignore;

public class JDBQuery implements Serializable {
  
  private Vector<String> fields = new Vector<String>();//inicializa o vetor que recebe os nomes dos campos
  private Vector<Object> fieldsFormatters = null;//inicializa o vetor que recebe os objetos formatadores
  private Vector<Vector<Object>> fieldsFormattersConf = new Vector<Vector<Object>>();//inicializa o vetor que recebe as configurações
  private Vector<Object> currentFieldsValues = new Vector<Object>();//inicializa o vetor que recebe os valores do campo atual
  private Vector<Object> newCurrentFieldsValues = new Vector<Object>();//inicializa o vetor que recebe os novos valores a ser atribuídos ao campo atual
  private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(JDBQuery.this);//inicializa o objeto que gerencia os ChangeListeners
  private String previousSQL = null;//inicializa a String que guarda a QueryString anterior
  private Vector<InsertEventListener> insertEventListeners = new Vector<InsertEventListener>();//inicializa o vetor que recebe os ouvintes do evento InsertEvent
  private Vector<EditEventListener> editEventListeners = new Vector<EditEventListener>();//inicializa o vetor que recebe os ouvintes do evento EditEvent
  private Vector<SaveEventListener> saveEventListeners = new Vector<SaveEventListener>();//inicializa o vetor que recebe os ouvintes do evento SaveEvent
  private Vector<SaveManuallyEventListener> saveManuallyEventListeners = new Vector<SaveManuallyEventListener>();//inicializa o vetor que recebe os ouvintes do evento SaveManuallyEvent
  private Vector<CancelEventListener> cancelEventListeners = new Vector<CancelEventListener>();//inicializa o vetor que recebe os ouvintes do evento CancelEvent
  private Vector<ExecQueryEventListener> execQueryEventListeners = new Vector<ExecQueryEventListener>();//inicializa o vetor que recebe os ouvintes do evento ExecQueryEvent
  private Vector<DeleteEventListener> deleteEventListeners = new Vector<DeleteEventListener>();//inicializa o vetor que recebe os ouvintes do evento DeleteEvent
  private Vector<ScrollEventListener> scrollEventListeners = new Vector<ScrollEventListener>();//inicializa o vetor que recebe os ouvintes do evento ScrollEvent
  private Vector<ErrorEventListener> errorEventListeners = new Vector<ErrorEventListener>();//inicializa o vetor que recebe os ouvintes do evento ErrorEvent
  private Vector<CreateStatementEventListener> createStatementEventListeners = new Vector<CreateStatementEventListener>();//inicializa o vetor que recebe os ouvintes do evento CreateStatementEvent
  private boolean inserting = false;//inicializa dizendo que não está em modo de inserção
  private boolean editing = false;//inicializa dizendo que não está em modo de edição
  private boolean saving = false;//inicializa dizendo que não está em modo de salvar
  private boolean canceling = false;//inicializa dizendo que não está em modo de cancelar
  private boolean deleting = false;//inicializa dizendo que não está em modo de deleção
  private String SQL = "null";//inicializa a QueryString com "null"
  public static final Object IGNORE_OBJECT = new Ignore();
  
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
      Object value = (Object) this.fieldsFormattersConf.get(0).get(2);//guarda o objeto (pode ser o objeto formatador em si ou o nome de uma classe)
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
