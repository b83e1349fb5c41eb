package lib.jdb.jdbquery;

import java.awt.Toolkit;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.JOptionPane;
import lib.jdb.util.Ignore;
import lib.jdb.util.Strings;

/**
 * The <b>JDBQuery</b> object is a <b>wrapper</b> of a <b>JDBC ResultSet</b> object. This class
 * allows you to search and edit data from the database (from the ResultSet). It has features to assist the
 * development, for example, <b>find(..)</b>, <b>getCurrentFieldValue(..)</b>, allows to control over the
 * <i>formatting</i> of fields for <b>insertion</b> or <b>editing</b>, etc.
 */
public class JDBQuery implements Serializable {

    /**
     * JDBC ResultSet data container.
     */
    private ResultSet resultSet = null;

    /**
     * Field name vector. The fields typed must match the order of the ResultSet fields.
     */
    private Vector<String> fields = new Vector<>();

    /**
     * Vector of fields with formatting <b>masks</b>.
     */
    private Vector<Object> fieldsFormatters = null;

    /**
     * Contains ALL the <b>current</b> values of the <b>current</b> record (row) in the ResultSet.
     */
    private Vector<Object> currentFieldsValues = new Vector<>();

    /**
     * The new field values, used for ResultSet.update...() when saving.
     */
    private Vector<Object> newCurrentFieldsValues = new Vector<>();

    /**
     * Last error message.
     */
    private String error = "";

    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    private int rowBeforeInsert = -1;

    private boolean inserting = false;
    private boolean insertingAvoidCancel = false;
    private boolean editing = false;
    private boolean editingAvoidCancel = false;
    private boolean saving = false;
    private boolean canceling = false;
    private boolean deleting = false;

    /**
     * Whether the ResultSet (JDBC) allows insertion and editing. Defines whether the ResultSet is Updatable or not.
     */
    private boolean concurUpdatable = true;

    /**
     * Default is true. Define if error messages/exceptions are displayed as <b>dialog</b> box.
     */
    private boolean showMessageOnError = true;

    /**
     * Default is false.
     * If <b>true</b>, re-executes the original query (SQL) after an insertion.
     */
    private boolean refreshAfterInsert = false;

    /**
     * Name of the <i>field</i> whose value is used to locate the <i>inserted record</i>.
     * Usually this <i>field</i> is the <b>Primary Key</b>.
     */
    private String refreshAfterInsertLocateField = "null";

    /**
     * Default is false. If <b>true</b>, re-executes the original query (SQL) after a delete operation.
     */
    private boolean refreshAfterDelete = false;

    /**
     * Names of the fields that should be <b>ignored</b> at insertion time.
     * This is usually useful for AUTOINCREMENT fields and default values (set at the database itself).
     */
    private String fieldsToIgnoreOnInsert = "null";

    /**
     * Whether <b>null</b> should be sent on the ignored fields at insertion time. Default is false, so the
     * ignored fields are not sent.
     */
    private boolean nullOnIgnoredFieldsToInsert = false;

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

}
