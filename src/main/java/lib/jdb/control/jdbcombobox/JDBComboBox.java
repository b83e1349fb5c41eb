/*
 * A combo box bound to a query object and one of its field names. Once a query is set, it listens
 * to the query's events and to its own selection and key events. It reloads its selection from the
 * query's current field value on property changes, cancels and refreshes, and pushes the selected
 * item's text back into the query. It swaps colours from a style object while inserting or editing
 * and puts them back after save or cancel. Each constructor hooks the popup so it widens to
 * popUpWidth when opened. The row number recorded on each load is what lets a focused user change,
 * and not a programmatic reload, start an edit.
 */
package lib.jdb.control.jdbcombobox;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.table.AbstractTableModel;

import lib.jdb.control.jdbcontrolstyle.JDBControlStyle;
import lib.jdb.jdbquery.JDBQuery;
import lib.jdb.jdbquery.event.CancelEventAdapter;
import lib.jdb.jdbquery.event.CancelEventObject;
import lib.jdb.jdbquery.event.EditEventAdapter;
import lib.jdb.jdbquery.event.EditEventObject;
import lib.jdb.jdbquery.event.ExecQueryEventAdapter;
import lib.jdb.jdbquery.event.ExecQueryEventObject;
import lib.jdb.jdbquery.event.InsertEventAdapter;
import lib.jdb.jdbquery.event.InsertEventObject;
import lib.jdb.jdbquery.event.SaveEventAdapter;
import lib.jdb.jdbquery.event.SaveEventObject;

public class JDBComboBox extends JComboBox implements Serializable{
    
    //--------------------------------------------------------------------------
    // Propriedades padrão do JDBCombobox
    //--------------------------------------------------------------------------
    private int currentJDBQueryRowNumber = 0; //campo para posição do cursor no jDBQuery na aba vinculada a este componente
        //utilizado para verificar se o registro posicionado é o que estava posicionado na aba antes de um novo item ser selecionado
    private Color bgColor;     //cor de fundo do JCombobox
    private Color fgColor;     //cor frontal do JCombobox
    /**
     * -1 marks "not captured yet"; showJDBComboBoxData stores the first measured height once, so
     * later resizes never change the row height used by the renderer.
     */
    private int columnHeight = -1;  //Altura inicial do JDBCombobox
    
    
    //--------------------------------------------------------------------------
    // Propriedades acrescentadas para o JDBComboBox
    //--------------------------------------------------------------------------
    private Color foregroundColor = null; //Cor da Frente do componente no estado não inserindo ou editando
    private Color backgroundColor = null; //Cor de trás do componente no estado não inserindo ou editando
    private JDBQuery jDBQuery = null; //Componente ao qual este componente está vinculado
    /**
     * The literal text "null" (any case) is the unbound marker tested in the item listener, not a
     * Java null.
     */
    private String fieldName = "null"; //Campo ao qual este componente está vinculado
    /**
     * Either "null" or "" leaves the popup at the width the scroll pane already has; any other
     * stored value has passed Integer.parseInt.
     */
    private String popUpWidth = "null";
    
    private JDBControlStyle jDBControlStyle = null;
    
    /**
     * Starts with four placeholder strings that stay until the caller replaces the model.
     */
    public JDBComboBox() {
        this.setModel(
                new DefaultComboBoxModel(
                    new String[] { "Item 1", "Item 2", "Item 3", "Item 4" })
                );
        // Every constructor installs the popup listener because the popup is only reachable after
        // the superclass constructor has set up the UI delegate.
        addPropertyChangeListenerToResizePopup();
    }

    public JDBComboBox(ComboBoxModel aModel) {
        super(aModel);
        addPropertyChangeListenerToResizePopup();
    }

    public JDBComboBox(final Object[] items) {
        super(items);
        addPropertyChangeListenerToResizePopup();
    }

    public JDBComboBox(Vector<?> items) {
        super(items);
        addPropertyChangeListenerToResizePopup();
    }
    
         
    public JDBQuery getJDBQuery() {
        return jDBQuery;
    }

    /**
     * Each call with a non-null query adds a full new set of listeners to the query and to this
     * box, and none is ever removed. Passing null clears the field but leaves earlier listeners
     * attached.
     */
    public void setJDBQuery(JDBQuery jDBQuery) {
        this.jDBQuery = jDBQuery;
        if (this.jDBQuery != null) {
            this.jDBQuery.addExecQueryEventListener(new ExecQueryEventAdapter() {
                public void afterExecQuery(ExecQueryEventObject e){
                    jDBQueryAfterExecQuery(e);
                }
            });
            this.jDBQuery.addPropertyChangeListener(new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent evt) {
                    jDBQueryPropertyChange(evt);
            }
            });
            this.jDBQuery.addInsertEventListener(new InsertEventAdapter() {
                public void beforeInsert(InsertEventObject e){
                    jDBQueryBeforeInsert(e);
                }
            });
            this.jDBQuery.addEditEventListener(new EditEventAdapter() {
                public void beforeEdit(EditEventObject e){
                    jDBQueryBeforeEdit(e);
                }
            });
            this.jDBQuery.addSaveEventListener(new SaveEventAdapter() {
                public void afterSave(SaveEventObject e){
                    jDBQueryAfterSave(e);
                }
            });
            this.jDBQuery.addCancelEventListener(new CancelEventAdapter() {
                public void beforeCancel(CancelEventObject e){
                    jDBQueryBeforeCancel(e);
                }
                public void afterCancel(CancelEventObject e){
                    jDBQueryAfterCancel(e);
                }
            });
            // The box's own item and key listeners are installed only here, after a non-null query
            // is stored, so their handlers use jDBQuery without a null check.
            super.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    jDBComboBoxItemListener(e);
                }
            });
            super.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent evt) {
                    jDBComboBoxKeyPressed(evt);
                }
            });        
        }
    }

    
    
    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getPopUpWidth() {
        return popUpWidth;
    }

    /**
     * For example, "250" is stored as given. "abc", or a null argument (parseInt throws
     * NumberFormatException for it too), resets the value to "null", shows a modal error dialog
     * and prints the same message.
     */
    public void setPopUpWidth(String popUpWidth) {
        try{
            //Valida se o valor é numérico
            Integer.parseInt(popUpWidth);
            this.popUpWidth = popUpWidth;
        }catch (NumberFormatException e){
            this.popUpWidth = "null";
            String msg = "JDBLookUpComboBox\n"
                    + "Valor inválido para \"popUpWidth\".\n" 
                    + e.getMessage();
            JOptionPane.showMessageDialog(
                    null, 
                    msg, 
                    "Erro na configuração de propriedade.", 
                    JOptionPane.ERROR_MESSAGE
            );
            System.out.println(msg);
        }
    }

    /**
     * No validation here; a null Integer throws NullPointerException from toString.
     */
    public void setPopUpWidth(Integer popUpWidth) {
        this.popUpWidth = popUpWidth.toString();
    }
    
    
    /**
     * Rebuilds the renderer, then, only if the box has items, loads the query's current field
     * value and records the query row as the last loaded one.
     */
    public void refreshData(){
        if (jDBQuery != null) {
            showJDBComboBoxData();
            if (super.getItemCount() != 0) {
                // A non-editable JComboBox ignores setSelectedItem for a value not among its
                // items, so clearing first makes an unmatched value show as blank instead of
                // keeping the previous record's item.
                super.setSelectedIndex(-1);
                super.setSelectedItem(jDBQuery.getCurrentFieldValue(this,fieldName));
                currentJDBQueryRowNumber  = jDBQuery.getRow();
            }
        }
    }

    
    
    public JDBControlStyle getjDBControlStyle() {
        return jDBControlStyle;
    }

    public void setjDBControlStyle(JDBControlStyle jDBControlStyle) {
        this.jDBControlStyle = jDBControlStyle;
    }
    
    
    /**
     * The colours saved here are what restoreColor reapplies. If two before-insert/edit events
     * arrive with no save or cancel in between, the second call saves the editing colours
     * themselves.
     */
    private void changeColor(){
        if (jDBControlStyle != null) {
            this.foregroundColor = this.getForeground();
            this.backgroundColor = this.getBackground();
            setForeground(jDBControlStyle.getForegroundColorOnEditing());
            setBackground(jDBControlStyle.getBackgroundColorOnEditing());
        }
    }    
    
    /**
     * If changeColor never ran, both saved colours are null, which in Swing makes the box inherit
     * its parent's colours.
     */
    private void restoreColor(){
        if (jDBControlStyle != null) {
            setForeground(this.foregroundColor);
            setBackground(this.backgroundColor);
        }
    }

    
    
    
    
    
//==============================================================================
// Métodos de eventos
//------------------------------------------------------------------------------
    private void jDBQueryPropertyChange(java.beans.PropertyChangeEvent evt) {
        // checkFieldExist runs on every query property change, before the item-count test.
        jDBQuery.checkFieldExist(this, fieldName);
        if (super.getItemCount() != 0){
            if (evt.getPropertyName().equals("currentFieldsValues")){
                // A null old value skips the reselect, but the row number is still recorded below.
                if (evt.getOldValue() != null){
                    super.setSelectedIndex(-1);
                    super.setSelectedItem(jDBQuery.getCurrentFieldValue(this, fieldName));
                }
                currentJDBQueryRowNumber  = jDBQuery.getRow();            
            } else {
                if (evt.getPropertyName().equals("inserting")) {
                    // Only a true-to-false change of "inserting" reloads the current value. Any
                    // other change, such as entering insert mode, leaves the box blank. A null old
                    // or new value would throw on unboxing.
                    if ((boolean) evt.getOldValue() & !(boolean) evt.getNewValue()) {
                        super.setSelectedIndex(-1);
                        super.setSelectedItem(jDBQuery.getCurrentFieldValue(this, fieldName));
                    } else {
                        super.setSelectedIndex(-1);
                    }
                }
            }
        }
    }
    
    /**
     * An edit starts only when a field is bound, the query has rows, it is neither editing nor
     * inserting, its row still equals the one last loaded, and this box has focus. Programmatic
     * reloads therefore never trigger edit(). For example, row 3 loaded and the user picks an
     * item, so edit() is called. Whatever the condition gives, any non-null selection is then
     * written to the query as text. The -1 clears used elsewhere produce a null selection and are
     * skipped.
     */
    private void jDBComboBoxItemListener(ItemEvent evt) {
        // & binds tighter than &&, so the last three tests form one unshortened operand; the
        // overall result is still a plain AND of all conditions.
        if (fieldName != null && !fieldName.equalsIgnoreCase("null")
            && jDBQuery.getQueryQuantity() != 0
            && !jDBQuery.isEditing() 
            && jDBQuery.getRow() == currentJDBQueryRowNumber & !jDBQuery.isInserting()
            & this.isFocusOwner() ) {
                jDBQuery.edit();
        }
        Object selectedItem = super.getSelectedItem();       
        if (selectedItem != null) {
            jDBQuery.setNewCurrentFieldValue(this,fieldName,selectedItem.toString());
        }
    }
    
    private void jDBComboBoxKeyPressed(KeyEvent evt) {
        // Enter acts only while the query is editing or inserting and not already saving. It
        // either raises the manual-save event with both state flags or calls save() directly.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER
                && !jDBQuery.isSaving() && (jDBQuery.isEditing() 
                || jDBQuery.isInserting())) {
            if (jDBQuery.isSaveManually()) {
                jDBQuery.fireOnSaveManuallyEvent(jDBQuery.isInserting(),jDBQuery.isEditing());
            } else {
                jDBQuery.save();
            }
        }
        // Escape calls cancel() whatever state the query is in.
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            jDBQuery.cancel();
            
        }
    }
    
    private void jDBQueryBeforeInsert(InsertEventObject e) {
        changeColor();
    }
    
    private void jDBQueryBeforeEdit(EditEventObject e) {
        changeColor();
    }
    
    private void jDBQueryAfterSave(SaveEventObject e) {
        restoreColor();
    }
    
    /**
     * Reselects from the query's current field value as it stands before the cancel completes,
     * clearing first for the same unmatched-value reason as in refreshData.
     */
    private void jDBQueryBeforeCancel(CancelEventObject e) {
        super.setSelectedIndex(-1);
        super.setSelectedItem(jDBQuery.getCurrentFieldValue(this, fieldName));
    }

    private void jDBQueryAfterCancel(CancelEventObject e) {
        restoreColor();
    }

               
    
    /**
     * Under a Basic-derived UI, accessible child 0 is the popup; other delegates make these casts
     * throw ClassCastException. Only the width changes. For example, a 120x200 scroll pane with
     * popUpWidth "300" gets preferred and maximum size 300x200, and the popup's parent is set to
     * 300 wide with the popup's own height.
     */
    private void resizePopup(){
        //Pega o componente que aparece
        Object child = getAccessibleContext().getAccessibleChild(0);
        BasicComboPopup popup = (BasicComboPopup) child;
        JList list = popup.getList();
        Container c = SwingUtilities.getAncestorOfClass(JScrollPane.class,list);
        JScrollPane scrollPane = (JScrollPane) c;
        Dimension size = scrollPane.getSize();
        if (!popUpWidth.equals("") & !popUpWidth.equalsIgnoreCase("null")) {
            size.width = Integer.parseInt(popUpWidth);
        }
        //Configura o tamanho do popup
        scrollPane.setPreferredSize(size);
        scrollPane.setMaximumSize(size);
        //Ajusta os tamanhos
        Dimension popupSize = popup.getSize();
        popupSize.width = size.width;
        Component parent = popup.getParent();
        if (parent != null) {
            parent.setSize(popupSize);
            parent.validate();
            parent.repaint();
        }
        //Se o popup estiver em outra janela, ajusta o tamanho dela
        Window mainFrame = SwingUtilities.windowForComponent(this);
        Window popupWindow = SwingUtilities.windowForComponent(popup);
        // When the popup sits in its own window, that window is packed so it takes the new
        // preferred size.
        if (popupWindow != mainFrame) {
            popupWindow.pack();
        }    
    }
    
    /**
     * Resizes only on a false-to-true change of the popup's "visible" property, that is, each time
     * it opens.
     */
    private void addPropertyChangeListenerToResizePopup(){
        //Pega o componente que aparece
        Object child = getAccessibleContext().getAccessibleChild(0);
        BasicComboPopup popup = (BasicComboPopup) child;
        //Define o evento a ser usado para o comando.
        popup.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getPropertyName().equalsIgnoreCase("visible")
                    && evt.getNewValue().toString().equalsIgnoreCase("true")
                    & evt.getOldValue().toString().equalsIgnoreCase("false")) {
                    resizePopup();
                }
            }
        });
    }

    /**
     * A one-row, one-column table reused as the list renderer for every item. Each call swaps in a
     * fresh single-value model. A row height of zero or less keeps the table's default, and the
     * constructor always replaces the 200 width.
     */
    private class RowCellRenderer extends JTable implements ListCellRenderer {
        private int rowWidth = 200;
        public RowCellRenderer(int rowHeight, int rowWidth) {
            this.rowWidth = rowWidth;
            this.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            this.setShowHorizontalLines(false);
            this.setIntercellSpacing(new Dimension(1, 0));
            if (rowHeight > 0) {
                this.setRowHeight(rowHeight);
            }
        }
        @Override
        public void paint(Graphics g) {
            setBackground(bgColor);
            setForeground(fgColor);
            super.paint(g);
        }
        public Component getListCellRendererComponent(JList list,
            Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
            // Replacing the model rebuilds the columns and clears the table's selection, so column
            // 0's width must be set again. Unselected items render without highlight.
            setModel(new RowTableModel(value));
            getColumnModel().getColumn(0).setWidth(rowWidth);
            //Marca a linha selecionada
            if (isSelected) {
                this.getSelectionModel().setSelectionInterval(0, 0);
            }    
            return this;
        }
    }

    /**
     * Ignores the indices it is given and returns the one value for its only cell.
     */
    private class RowTableModel extends AbstractTableModel {
        private Object line;
        private RowTableModel(Object line) {
            this.line = line;
        }
        
        public int getRowCount() {
            return 1;
        }

        public int getColumnCount() {
            return 1;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            return line;
        }
    }
    
    /**
     * Row height is the captured box height minus a look-and-feel offset. For example, a height of
     * 26 gives 18 under Metal, 22 under Windows and 20 under any unlisted look and feel. If the
     * box is not laid out yet, 0 is captured for good, the result is negative and the renderer
     * keeps its default row height. Width is re-read on every call.
     */
    private void showJDBComboBoxData() {
        if (this.columnHeight == -1) {
            this.columnHeight = this.getHeight();
        }    
        int colHeight = this.columnHeight - 6; //Altura das linhas
        //Ajuste da altura conforme o LAF
        if (UIManager.getLookAndFeel().getName().equalsIgnoreCase("Metal")){
            colHeight = this.columnHeight - 8;
        } else if (UIManager.getLookAndFeel().getName().equalsIgnoreCase("Nimbus")){
            colHeight = this.columnHeight - 6;
        } else if (UIManager.getLookAndFeel().getName().equalsIgnoreCase("Windows")){
            colHeight = this.columnHeight - 4;
        } else if (UIManager.getLookAndFeel().getName().equalsIgnoreCase("Windows Classic")){
            colHeight = this.columnHeight - 6;
        } else if (UIManager.getLookAndFeel().getName().equalsIgnoreCase("CDE/Motif")){
            colHeight = this.columnHeight - 4;
        }
        int columnWidth = this.getWidth();
        //Ajusta o tamanho das linhas
        this.setRenderer(new RowCellRenderer(colHeight, columnWidth));
    }

    /**
     * Only the renderer is rebuilt after a query runs; the selection is reloaded by the
     * property-change path.
     */
    private void jDBQueryAfterExecQuery(ExecQueryEventObject e) {
        showJDBComboBoxData();
    }

}
