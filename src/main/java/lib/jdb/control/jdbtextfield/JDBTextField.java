/*
 * Keeps a Swing text field in step with one column of a JDBQuery's current row. Once a query is
 * attached, setJDBQuery subscribes to the query's property, insert, edit, save and cancel events
 * to reload the text and switch colors. It also subscribes to the field's own caret and key events
 * to start editing, copy typed text into the query, save on Enter and cancel on Escape.
 * currentJDBQueryRowNumber remembers which row the text came from, so text reloaded for another
 * row is not taken as a user edit.
 */
package lib.jdb.control.jdbtextfield;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.Document;

import lib.jdb.control.jdbcontrolstyle.JDBControlStyle;
import lib.jdb.jdbquery.JDBQuery;
import lib.jdb.jdbquery.event.CancelEventAdapter;
import lib.jdb.jdbquery.event.CancelEventObject;
import lib.jdb.jdbquery.event.EditEventAdapter;
import lib.jdb.jdbquery.event.EditEventObject;
import lib.jdb.jdbquery.event.InsertEventAdapter;
import lib.jdb.jdbquery.event.InsertEventObject;
import lib.jdb.jdbquery.event.SaveEventAdapter;
import lib.jdb.jdbquery.event.SaveEventObject;

public class JDBTextField extends JTextField implements Serializable {

    private Color foregroundColor = null;   // cor da fonte do componente
    private Color backgroundColor = null;   // cor de fundo do componente
    private JDBQuery jDBQuery = null;   // componente JDBQuery vinculado
    /**
     * The unset marker is the text "null", not a null reference; the caret handler treats either
     * one, in any letter case, as no column and never starts an edit for it.
     */
    private String fieldName = "null"; // nome da coluna da tabela vinculada

    /**
     * The row the text was last loaded from; the caret handler starts an edit only while the query
     * is still on this row.
     */
    private int currentJDBQueryRowNumber = 0;   // row atual do JDBQuery
    private JDBControlStyle jDBControlStyle = null; // estilo (cores) do controle

    public JDBTextField() {

    }

    public JDBTextField(String text) {

        super(text);

    }

    public JDBTextField(int columns) {

        super(columns);

    }

    public JDBTextField(String text, int columns) {

        super(text, columns);

    }

    public JDBTextField(Document doc, String text, int columns) {

        super(doc, text, columns);

    }

    /**
     * Loads the text first, then registers listeners only for a non-null query. Each call adds a
     * new set of listeners without removing earlier ones.
     */
    public void setJDBQuery(JDBQuery jDBQuery) {

        this.jDBQuery = jDBQuery;

        refreshData();  // atualiza / muda o texto do TextField

        if (this.jDBQuery != null) {

            this.jDBQuery.addPropertyChangeListener(new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {

                    jDBQueryPropertyChange(evt);

                }
            });

            this.jDBQuery.addInsertEventListener(new InsertEventAdapter() {
                @Override
                public void beforeInsert(InsertEventObject e) {

                    jDBQueryBeforeInsert(e);

                }
            });

            this.jDBQuery.addEditEventListener(new EditEventAdapter() {
                @Override
                public void beforeEdit(EditEventObject e) {

                    jDBQueryBeforeEdit(e);

                }
            });

            this.jDBQuery.addSaveEventListener(new SaveEventAdapter() {
                @Override
                public void afterSave(SaveEventObject e) {

                    jDBQueryAfterSave(e);

                }
            });

            this.jDBQuery.addCancelEventListener(new CancelEventAdapter() {
                @Override
                public void beforeCancel(CancelEventObject e) {

                    jDBQueryBeforeCancel(e);

                }

                @Override
                public void afterCancel(CancelEventObject e) {

                    jDBQueryAfterCancel(e);

                }
            });

            super.addCaretListener(new CaretListener() {
                @Override
                public void caretUpdate(CaretEvent evt) {

                    jDBTextFieldCaretUpdate(evt);

                }
            });

            super.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {

                    jDBTextFieldKeyPressed(evt);

                }
            });

        }

    }

    public String getFieldName() {

        return fieldName;

    }

    /**
     * Reloads the text, so fieldName and the query can be set in either order.
     */
    public void setFieldName(String fieldName) {

        this.fieldName = fieldName;

        refreshData();

    }

    public JDBControlStyle getjDBControlStyle() {

        return jDBControlStyle;

    }

    public void setjDBControlStyle(JDBControlStyle jDBControlStyle) {

        this.jDBControlStyle = jDBControlStyle;

    }

    /**
     * Saves the current colors before applying the editing colors, so restoreColor can put them
     * back; with no style set, neither method changes anything.
     */
    private void changeColor() {

        if (jDBControlStyle != null) {

            foregroundColor = this.getForeground();
            backgroundColor = this.getBackground();
            this.setForeground(jDBControlStyle.getForegroundColorOnEditing());
            this.setBackground(jDBControlStyle.getBackgroundColorOnEditing());

        }

    }

    private void restoreColor() {

        if (jDBControlStyle != null) {

            this.setForeground(foregroundColor);
            this.setBackground(backgroundColor);

        }

    }

    /**
     * Does nothing until a query is attached; it also records the row that later caret events are
     * compared against.
     */
    private void refreshData() {

        if (jDBQuery != null) {

            setText(jDBQuery.getCurrentFieldValue(this, fieldName));    // obtém o valor do campo
            currentJDBQueryRowNumber = jDBQuery.getRow();

        }

    }

    /**
     * "currentFieldsValues" reloads the text only when an old value was present, and always
     * records the row. "inserting" reloads the text when it turns from true to false, and clears
     * it on any other transition, e.g. false to true when a new row starts.
     */
    private void jDBQueryPropertyChange(PropertyChangeEvent evt) {

        jDBQuery.checkFieldExist(this, fieldName);

        if (evt.getPropertyName().equals("currentFieldsValues")) {

            if (evt.getOldValue() != null) {

                // The text is replaced before the row number is updated, so caret events raised by
                // this change see a row mismatch and do not call edit().
                setText(jDBQuery.getCurrentFieldValue(this, fieldName));

            }

            currentJDBQueryRowNumber = jDBQuery.getRow();

            // Clears any selection left by setText so an unfocused field shows no highlighted
            // text.
            if (!this.isFocusOwner()) {

                this.setSelectionStart(0);
                this.setSelectionEnd(0);

            }

        } else if (evt.getPropertyName().equals("inserting")) {

            // Both values are unboxed and combined with the non-short-circuit &, so both must be
            // non-null Booleans.
            if ((Boolean) evt.getOldValue() & !(Boolean) evt.getNewValue()) {

                setText(jDBQuery.getCurrentFieldValue(this, fieldName));

            } else {

                setText("");

            }

        }

    }

    /**
     * Puts back the stored value, discarding typed text, before the query cancels.
     */
    private void jDBQueryBeforeCancel(CancelEventObject e) {

        setText(jDBQuery.getCurrentFieldValue(this, fieldName));
        this.setSelectionStart(0);
        this.setSelectionEnd(0);

    }

    private void jDBQueryBeforeInsert(InsertEventObject e) {

        jDBQuery.setNewCurrentFieldValue(this, fieldName, "");
        changeColor();

    }

    private void jDBQueryBeforeEdit(EditEventObject e) {

        changeColor();

    }

    /**
     * Ending an edit by either save or cancel restores the colors saved by changeColor.
     */
    private void jDBQueryAfterSave(SaveEventObject e) {

        restoreColor();

    }

    private void jDBQueryAfterCancel(CancelEventObject e) {

        restoreColor();

    }

    /**
     * Runs on every caret move, including moves caused by typing. If the query has rows, is not
     * editing, is still on the recorded row, the field has focus and its text differs from the
     * stored value, edit() is called; e.g. typing "x" after "ab" gives "abx" ≠ "ab". After that,
     * while inserting or editing, the current text is copied into the query.
     */
    private void jDBTextFieldCaretUpdate(CaretEvent evt) {

        if (fieldName != null) {

            if (!fieldName.equalsIgnoreCase("null")) {

                if (jDBQuery.getQueryQuantity() != 0 && !jDBQuery.isEditing()) {

                    if (jDBQuery.getRow() == currentJDBQueryRowNumber & this.isFocusOwner() & !this.getText().equals(jDBQuery.getCurrentFieldValue(this, fieldName))) {

                        jDBQuery.edit();

                    }
                }

            }

        }

        if (jDBQuery.isInserting() || jDBQuery.isEditing()) {

            jDBQuery.setNewCurrentFieldValue(this, fieldName, super.getText());

        }

    }

    /**
     * Enter acts only while editing or inserting and not already saving. With save-manually set,
     * it fires that event with the inserting and editing flags instead of calling save(). Escape
     * cancels in any state.
     */
    private void jDBTextFieldKeyPressed(KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER && !jDBQuery.isSaving() && (jDBQuery.isEditing() || jDBQuery.isInserting())) {

            if (jDBQuery.isSaveManually()) {

                jDBQuery.fireOnSaveManuallyEvent(jDBQuery.isInserting(), jDBQuery.isEditing());

            } else {

                jDBQuery.save();

            }

        }

        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {

            jDBQuery.cancel();

        }

    }

}
