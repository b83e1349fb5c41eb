/*
 * Binds a check box to one boolean field of a JDBQuery's current row and keeps the two in step in
 * both directions. The query supplies field values as strings, which are read with
 * Boolean.parseBoolean, and the box writes back "true" or "false" through setNewCurrentFieldValue.
 * setJDBQuery loads the current value, then registers listeners on the query's property changes,
 * inserts and cancels, and on the box's own clicks and key presses. Pressing Enter saves and
 * Escape cancels, using the same guards as the save button.
 */
package lib.jdb.control.jdbcheckbox;

import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.sql.SQLException;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

import lib.jdb.jdbquery.JDBQuery;
import lib.jdb.jdbquery.event.CancelEventAdapter;
import lib.jdb.jdbquery.event.CancelEventObject;
import lib.jdb.jdbquery.event.InsertEventAdapter;
import lib.jdb.jdbquery.event.InsertEventObject;

public class JDBCheckBox extends JCheckBox implements Serializable{
    
    private JDBQuery jDBQuery = null;
    /**
     * The default is the literal text "null", not a null reference, so an unset box still passes a
     * string to the query's field lookups.
     */
    private String fieldName = "null";

    public JDBCheckBox() {
    }

    public JDBCheckBox(Icon icon) {
        super(icon);
    }

    public JDBCheckBox(Icon icon, boolean selected) {
        super(icon, selected);
    }

    public JDBCheckBox(String text) {
        super(text);
    }

    public JDBCheckBox(Action a) {
        super(a);
    }

    public JDBCheckBox(String text, boolean selected) {
        super(text, selected);
    }

    public JDBCheckBox(String text, Icon icon) {
        super(text, icon);
    }

    public JDBCheckBox(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
    }
    
    /**
     * The value is loaded before the null check; refreshData itself skips the load when the query
     * is null. Each non-null call adds a new set of listeners.
     */
    public void setJDBQuery(JDBQuery jDBQuery) {
        this.jDBQuery = jDBQuery;
        refreshData();
        if (this.jDBQuery != null) {
            this.jDBQuery.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
                @Override
                public void propertyChange(java.beans.PropertyChangeEvent evt) {
                    jDBQueryPropertyChange(evt);
                }
            });
            
            this.jDBQuery.addInsertEventListener(new InsertEventAdapter() {
                @Override
                public void beforeInsert(InsertEventObject e) {
                    jDBQueryBeforeInsert(e);
                }
            });

            this.jDBQuery.addCancelEventListener(new CancelEventAdapter() {
                @Override
                public void beforeCancel(CancelEventObject e) {
                    jDBQueryBeforeCancel(e);
                }
            });

            super.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jDBCheckBoxActionPerformed(evt);
                }
            });

            super.addKeyListener(new java.awt.event.KeyAdapter() {
                @Override
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    jDBCheckBoxKeyPressed(evt);
                }
            });

            

        }
    }
    
    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
        refreshData();
    }
    
    /**
     * parseBoolean ticks the box only for "true" in any letter case; null, "1", "yes" or any other
     * text leaves it unticked.
     */
    private void refreshData() {
        if (jDBQuery != null) {
            String value = jDBQuery.getCurrentFieldValue(this, fieldName);
            this.setSelected(Boolean.parseBoolean(value));
        }
    }
    
    private void jDBQueryPropertyChange(java.beans.PropertyChangeEvent evt) {
        // This runs on every property change, before any value is read.
        jDBQuery.checkFieldExist(this, fieldName);
        // Because | binds tighter than &&, the condition means: rows exist, no insert is running,
        // and the property is either "currentFieldsValues" or "inserting". For example, an
        // "inserting" change that arrives while the query is still inserting is ignored.
        if (jDBQuery.getQueryQuantity() != 0 && !jDBQuery.isInserting() 
                &&  evt.getPropertyName().equals("currentFieldsValues") 
                | evt.getPropertyName().equals("inserting")){
            String value = jDBQuery.getCurrentFieldValue(this, fieldName);
            this.setSelected(Boolean.parseBoolean(value));
        }
    }
    
    /**
     * Here & also binds tighter than &&: the edit starts only when rows exist, no insert or edit
     * is running, and the box has focus. A user click while browsing therefore puts the query into
     * edit mode before the new value is stored.
     */
    private void jDBCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        if (jDBQuery.getQueryQuantity() != 0 
                && !jDBQuery.isInserting() & !jDBQuery.isEditing() 
                & this.isFocusOwner()){
            jDBQuery.edit();
        }
        // The value is written on every action, even when no edit was started above, for example
        // during an insert.
        String stringBoolean = "";
        if (super.isSelected()) {
            stringBoolean = "true";
        }else{
            stringBoolean = "false";
        }
        jDBQuery.setNewCurrentFieldValue(this, fieldName, stringBoolean);
    }
    
    /**
     * A new row starts unticked, and "false" is stored so the field has a value even if the box is
     * never clicked.
     */
    private void jDBQueryBeforeInsert(InsertEventObject e) {
        this.setSelected(false);
        jDBQuery.setNewCurrentFieldValue(this, fieldName, "false");
    }

    /**
     * Enter is ignored while a save is running or when the query is neither editing nor inserting;
     * when manual saving is on, it fires the manual-save event instead of calling save.
     */
    private void jDBCheckBoxKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!jDBQuery.isSaving() 
                    && (jDBQuery.isEditing() || jDBQuery.isInserting())) {
                if (jDBQuery.isSaveManually()) {
                    jDBQuery.fireOnSaveManuallyEvent(jDBQuery.isInserting(), jDBQuery.isEditing());
                } else {
                    jDBQuery.save();
                }
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            jDBQuery.cancel();
        }
    }
    
    /**
     * Before a cancel, the box is reset from the ResultSet's current row, using the field's index
     * (0 when the query has none for the name), so it shows the stored value rather than the
     * discarded one.
     */
    private void jDBQueryBeforeCancel(CancelEventObject e) {
        try {
            Integer index = jDBQuery.getFieldIndex(fieldName);
            boolean booleanValue = jDBQuery.getResultSet().getBoolean(index == null ? 0 : index);
            this.setSelected(booleanValue);
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
    }

}
