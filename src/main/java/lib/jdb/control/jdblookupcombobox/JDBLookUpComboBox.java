/*
 * A Swing combo box that shows rows of a list query as a small table per item and writes the
 * chosen row's key into a field of a main query. setJDBListQuery and setJDBQuery wire the
 * listeners: list query reloads rebuild the model, main query row and insert changes move the
 * selection, and user choices start an edit and store the key. Edit-state events swap the colors,
 * Enter saves, Escape cancels, and typed letters drive an incremental search reset by a timer.
 * Model index 0 is always a blank row meaning no choice, and every selection path relies on
 * list-query positions matching model indexes.
 */
package lib.jdb.control.jdblookupcombobox;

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
import lib.jdb.util.Strings;

public class JDBLookUpComboBox extends javax.swing.JComboBox implements java.io.Serializable {

    /**
     * Main query row seen at the last sync. The item listener compares it with the current row to
     * tell a user's choice from row navigation.
     */
    private int currentJDBQueryRowNumber = 0;
    /**
     * Characters typed since the search timer last expired; a prefix search on the first shown
     * column uses them.
     */
    private String searchText = "";
    private javax.swing.Timer timer;
    /**
     * Ticks of the 10 ms timer since the last key. After 61 ticks, about 610 ms of idle,
     * searchText is cleared.
     */
    private int counter = 0;
    /**
     * Stays null until hideColumnsJTable runs from the renderer. The key handler skips the search
     * while it is null, and its first element names the search column.
     */
    private java.util.Vector<String> fieldsShownInJDBTable = null;
    /**
     * Last background and foreground seen through the property listeners. The popup renderer
     * paints with them, so they also follow the editing colors set by changeColor.
     */
    private java.awt.Color bgColor;
    private java.awt.Color fgColor;
    /**
     * -1 until the first display, then fixed at the combo's height then, so later resizes don't
     * change the row height.
     */
    private int columnHeight = -1;
    private java.awt.Color foregroundColor = null;
    private java.awt.Color backgroundColor = null;
    private JDBQuery jDBListQuery = null;
    private JDBQuery jDBQuery = null;
    private String columnsSize = "200";
    /**
     * The string "null" means no fixed width, and resizePopup keeps the scroll pane's own width.
     */
    private String popUpWidth = "null";
    private String keyListField = "null";
    private String keyField = "null";
    /**
     * Quoted or bare field names of list-query columns to hide; "null" or empty hides none.
     */
    private String invisibleFields = "null";
    private lib.jdb.control.jdbcontrolstyle.JDBControlStyle jDBControlStyle = null;

    public JDBLookUpComboBox() {
        // A four-item string model fills the combo until showJDBLookUpComboBoxData replaces it
        // with list-query rows.
        setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        // Casts accessible child 0 to BasicComboPopup, so the look and feel's popup must extend
        // that class or a ClassCastException is thrown here.
        addPropertyChangeListenerToResizePopup();
    }

    public JDBQuery getJDBListQuery() {
        return jDBListQuery;
    }

    public void setJDBListQuery(JDBQuery jDBListQuery) {
        this.jDBListQuery = jDBListQuery;
        if (this.jDBListQuery != null) {
            // Every list reload rebuilds the items and reselects the row matching the current key.
            this.jDBListQuery.addExecQueryEventListener(new ExecQueryEventAdapter() {
                public void afterExecQuery(ExecQueryEventObject e) {
                    jDBListQueryAfterExecQuery(e);
                }
            });
        }
        // A non-null timer marks the combo's own listeners as already installed. A later call only
        // adds the reload listener to the new list query.
        if (timer != null) {
            return; // os listeners do próprio combo já foram registrados numa chamada anterior
        }
        super.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jDBLookUpComboBoxKeyPressed(evt);
            }
        });
        // Fires every 10 ms while keys are typed. actionPerformedTimer counts the ticks and stops
        // it once the search has been idle long enough.
        timer = new javax.swing.Timer(10, new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                actionPerformedTimer(e);
            }
        });
        // Listener que captura a cor original do componente quando é modificado
        // a cor de fundo
        this.addPropertyChangeListener("background", new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                bgColor = getBackground();
            }
        });
        // Listener que captura a cor original do componente quando é modificado
        // a cor de primplano
        this.addPropertyChangeListener("foreground", new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                fgColor = getForeground();
            }
        });
    }

    public JDBQuery getJDBQuery() {
        return jDBQuery;
    }

    public void setJDBQuery(JDBQuery jDBQuery) {
        this.jDBQuery = jDBQuery;
        if (this.jDBQuery != null) {
            // Registers one listener for each main-query event the combo reacts to. Every call
            // with a non-null query adds another full set, including the combo's own item
            // listener.
            this.jDBQuery.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
                public void propertyChange(java.beans.PropertyChangeEvent evt) {
                    jDBQueryPropertyChange(evt);
                }
            });
            this.jDBQuery.addInsertEventListener(new InsertEventAdapter() {
                public void beforeInsert(InsertEventObject e) {
                    jDBQueryBeforeInsert(e);
                }
            });
            this.jDBQuery.addEditEventListener(new EditEventAdapter() {
                public void beforeEdit(EditEventObject e) {
                    jDBQueryBeforeEdit(e);
                }
            });
            this.jDBQuery.addSaveEventListener(new SaveEventAdapter() {
                public void afterSave(SaveEventObject e) {
                    jDBQueryAfterSave(e);
                }
            });
            this.jDBQuery.addCancelEventListener(new CancelEventAdapter() {
                public void beforeCancel(CancelEventObject e) {
                    jDBQueryBeforeCancel(e);
                }

                public void afterCancel(CancelEventObject e) {
                    jDBQueryAfterCancel(e);
                }
            });
            this.jDBQuery.addExecQueryEventListener(new ExecQueryEventAdapter() {
                public void beforeExecQuery(ExecQueryEventObject e) {
                    jDBQueryBeforeExecQuery(e);
                }
            });
            super.addItemListener(new java.awt.event.ItemListener() {
                public void itemStateChanged(java.awt.event.ItemEvent e) {
                    jDBLookUpComboBoxItemListener(e);
                }
            });
        }
    }

    public String getKeyListField() {
        return keyListField;
    }

    public void setKeyListField(String keyListField) {
        this.keyListField = keyListField;
    }

    public String getKeyListValue() {
        int linha = getSelectedIndex();
        // The combo index goes to absolutePosition unchanged, which moves the list query's cursor
        // as a side effect before the key is read.
        jDBListQuery.absolutePosition(linha);
        return jDBListQuery.getCurrentFieldValue(this, keyListField);
    }

    public String getKeyField() {
        return keyField;
    }

    public void setKeyField(String keyField) {
        this.keyField = keyField;
    }

    public String getCurrentKeyValue() {
        if (jDBQuery != null) {
            return jDBQuery.getCurrentFieldValue(this, keyField);
        } else {
            // With no main query the key reads as an empty string, not null, so the null check in
            // the item listener never fires in that case.
            return "";
        }
    }

    public String getColumnsSize() {
        return columnsSize;
    }

    public void setColumnsSize(String columnsSize) {
        this.columnsSize = columnsSize;
    }

    public void setColumnsSize(Integer columnsSize) {
        this.columnsSize = columnsSize.toString();
    }

    public String getPopUpWidth() {
        return popUpWidth;
    }

    public void setPopUpWidth(String popUpWidth) {
        // Parsing only validates the text; the string itself is stored. "250" is kept, while "abc"
        // falls back to "null" after a dialog and a console message.
        try {
            Integer.parseInt(popUpWidth);
            this.popUpWidth = popUpWidth;
        } catch (NumberFormatException e) {
            this.popUpWidth = "null";
            String msg = "JDBLookUpComboBox\n" + "Valor inválido para \"popUpWidth\".\n" + e.getMessage();
            javax.swing.JOptionPane.showMessageDialog(null, msg, "Erro na configuração de propriedade.", javax.swing.JOptionPane.ERROR_MESSAGE);
            System.out.println(msg);
        }
    }

    public void setPopUpWidth(Integer popUpWidth) {
        this.popUpWidth = popUpWidth.toString();
    }

    public String getInvisibleFields() {
        return invisibleFields;
    }

    public void setInvisibleFields(String invisibleFields) {
        this.invisibleFields = invisibleFields;
    }

    /**
     * Atualiza os dados apresentados pelo JDBLookUpComboBox.<br> <BR> Este
     * método ajusta a posição do <i>"ResultSet"</i> do <b>JDBListQuery</b> de
     * acordo com a posição do <i>"ResultSet"</i> do <b>JDBQuery</b> para que o
     * item selecionado em <b>JDBLookUpComboBox</b> seja o correspondente com a
     * linha selecionada no <b>JDBQuery</b> após dados serem recarregados.
     */
    public void refreshData() {
        // Both queries must be set and the list non-empty. The model is rebuilt first so the
        // located index points into fresh items.
        if (jDBQuery != null && jDBListQuery != null && jDBListQuery.getQueryQuantity() != 0) {
            showJDBLookUpComboBoxData();
            int linha = jDBListQuery.locate(keyListField, getCurrentKeyValue(), false);
            if (linha != -1) {
                super.setSelectedIndex(linha);
            } else {
                // No list row carries the record's key, so the blank row at index 0 is chosen.
                super.setSelectedIndex(0);
            }
            // Recording the row here keeps the next item event from being read as a user edit.
            currentJDBQueryRowNumber = jDBQuery.getRow();
        }
    }

    public JDBControlStyle getjDBControlStyle() {
        return jDBControlStyle;
    }

    public void setjDBControlStyle(JDBControlStyle jDBControlStyle) {
        this.jDBControlStyle = jDBControlStyle;
    }

    private void changeColor() {
        if (jDBControlStyle != null) {
            // Saves the current colors so restoreColor can put them back after a save or cancel. A
            // second call before restoring would save the editing colors instead.
            foregroundColor = getForeground();
            backgroundColor = getBackground();
            setForeground(jDBControlStyle.getForegroundColorOnEditing());
            setBackground(jDBControlStyle.getBackgroundColorOnEditing());
        }
    }

    private void restoreColor() {
        if (jDBControlStyle != null) {
            setForeground(foregroundColor);
            setBackground(backgroundColor);
        }
    }

    /**
     * Exibe os dados no JDBLookUpComboBox.
     */
    private void showJDBLookUpComboBoxData() {
        if (jDBListQuery.getQueryQuantity() != 0) {
            if (columnHeight == -1) {
                columnHeight = getHeight();
            }
            // Row height is the combo height less a margin for each look and feel, and -6 for any
            // unlisted one. For example, a 26 px combo under Metal gives 18 px rows.
            int colHeight = columnHeight - 6;
            if (javax.swing.UIManager.getLookAndFeel().getName().equalsIgnoreCase("Metal")) {
                colHeight = columnHeight - 8;
            } else if (javax.swing.UIManager.getLookAndFeel().getName().equalsIgnoreCase("Nimbus")) {
                colHeight = columnHeight - 6;
            } else if (javax.swing.UIManager.getLookAndFeel().getName().equalsIgnoreCase("Windows")) {
                colHeight = columnHeight - 4;
            } else if (javax.swing.UIManager.getLookAndFeel().getName().equalsIgnoreCase("Windows Classic")) {
                colHeight = columnHeight - 6;
            } else if (javax.swing.UIManager.getLookAndFeel().getName().equalsIgnoreCase("CDE/Motif")) {
                colHeight = columnHeight - 4;
            }
            setModel(new javax.swing.DefaultComboBoxModel(getRowsWithBlankLine()));
            // A new renderer is made on each rebuild. When the margin leaves zero or less, it
            // keeps JTable's default row height.
            setRenderer(new RowCellRenderer(colHeight));
        } else {
            // An empty list query yields an empty model, with no blank row.
            setModel(new javax.swing.DefaultComboBoxModel(new java.util.Vector<java.util.Vector<Object>>(0, 0)));
        }
    }

    /**
     * Retorna um <b>Vector</b> com as linhas visíveis do <b>JDBListQuery</b>
     * incluindo uma linha vazia. Este método é utilizado na exibição de dados
     * no <b>JDBLookUpComboBox</b>.
     *
     * @return Um <b>Vector</b> com as linhas visíveis do <b>JDBListQuery</b>
     * incluindo uma linha vazia.
     */
    private java.util.Vector<java.util.Vector<Object>> getRowsWithBlankLine() {
        java.util.Vector<java.util.Vector<Object>> rowsVisibleWithBlankLine = new java.util.Vector<java.util.Vector<Object>>();
        java.util.Vector<java.util.Vector<Object>> rowsVisible = jDBListQuery.getRowsVisible();
        rowsVisibleWithBlankLine.clear();
        for (int i = 0; i < rowsVisible.size(); i++) {
            rowsVisibleWithBlankLine.add(rowsVisible.get(i));
        }
        // The blank row gets as many nulls as the first visible row has columns. For example, 3
        // rows of 2 columns give 4 items, the first being [null, null].
        java.util.Vector<Object> row = new java.util.Vector<Object>();
        row.clear();
        for (int i = 0; i < rowsVisible.elementAt(0).size(); i++) {
            row.add(null);
        }
        rowsVisibleWithBlankLine.insertElementAt(row, 0);
        return rowsVisibleWithBlankLine;
    }

    /**
     * One JTable instance serves as the renderer for every item. Each call loads that item's
     * values as a one-row table and returns the same component.
     */
    private class RowCellRenderer extends javax.swing.JTable implements javax.swing.ListCellRenderer {

        public RowCellRenderer(int rowHeight) {
            setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
            setShowHorizontalLines(false);
            setIntercellSpacing(new java.awt.Dimension(1, 0));
            if (rowHeight > 0) {
                setRowHeight(rowHeight);
            }
        }

        /**
         * Swing paints renderer components without adding them, so colors are set just before each
         * paint to match the combo.
         */
        public void paint(java.awt.Graphics g) {
            // Aplica as cores do JDBLookUpComboBox à lista suspensa
            setBackground(bgColor);
            setForeground(fgColor);
            super.paint(g);
        }

        public java.awt.Component getListCellRendererComponent(javax.swing.JList list, Object value, // value to display
                int index, // cell index
                boolean isSelected, // is the cell selected
                boolean cellHasFocus) // the list and the cell have the focus
        {
            if (jDBListQuery.getQueryQuantity() != 0) {
                // The item passed in is one row Vector, and each of its elements becomes one
                // column.
                setModel(new RowTableModel((java.util.Vector) value));
                hideColumnsJTable(this);
                for (int i = 0; i < getColumnCount(); i++) {
                    // An empty size falls back to "200". Every remaining column gets this same
                    // width, and a non-numeric value makes parseInt throw NumberFormatException.
                    if (columnsSize.equals("")) {
                        columnsSize = "200";
                    }
                    getColumnModel().getColumn(i).setWidth(Integer.parseInt(columnsSize));
                }
                if (isSelected) {
                    // Selecting the table's only row makes JTable draw the highlight for the
                    // list's selected item.
                    getSelectionModel().setSelectionInterval(0, 0);
                }
                return this;
            } else {
                return this;
            }
        }
    }

    /**
     * Exposes one item as a table of exactly one row, so getValueAt ignores rowIndex and indexes
     * by column only.
     */
    private class RowTableModel extends javax.swing.table.AbstractTableModel {

        private java.util.Vector<java.util.Vector<String>> line;

        private RowTableModel(java.util.Vector<java.util.Vector<String>> line) {
            this.line = line;
        }

        public int getRowCount() {
            return 1;
        }

        public int getColumnCount() {
            return line.size();
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            return line.elementAt(columnIndex);
        }
    }

    /**
     * Oculta os campos definidos na propriedade <i>"invisibleFields"</i>
     * presetes no <b>JDBListQuery</b>.<br> <BR> Esta propriedade assume uma
     * String que indica quais colunas serão ocultadas. Exemplo: Ocultar as
     * colunas "COD_PRODUTO" e TAB_PROD2_TODOS do JDBListQuery no JTable. Nessa
     * situação o campo <i>"invisibleFields"</i> tem o valor: COD_PRODUTO
     * "TAB_PROD2_TODOS"
     *
     * @param jTable
     *         <b>JTable</b> em que será ocultado os campos.
     */
    private void hideColumnsJTable(javax.swing.JTable jTable) {
        if (jDBListQuery.getQueryQuantity() != 0) {
            // The non-short-circuit & evaluates both tests. invisibleFields is never null unless a
            // setter stores null.
            if ((!invisibleFields.equals("null")) & (!invisibleFields.equals(""))) {
                // Lista os campos visíveis
                fieldsShownInJDBTable = jDBListQuery.getFieldsVisible();
                // É a lista de campos definida na propriedade invisibleFields
                java.util.Vector<String> vectorInvisibleFields = Strings.turnStringOfWordsIntoVectorOfWords(invisibleFields, '"');
                // Each match removes the column from both the JTable view and
                // fieldsShownInJDBTable, so later indexes point into the reduced list. For
                // example, with fields [A, B, C], hiding B leaves [A, C], and hiding C then finds
                // index 1, which matches the reduced column model.
                for (int i = 0; i < vectorInvisibleFields.size(); i++) {
                    String invisibleElement = vectorInvisibleFields.get(i);
                    int index = -1;
                    for (int j = 0; j < fieldsShownInJDBTable.size(); j++) {
                        String field = fieldsShownInJDBTable.get(j);
                        // A token is matched case-insensitively either as the bare field name or
                        // as the name wrapped in double quotes, so both C and "C" hide field C.
                        String fieldTAG = '"' + fieldsShownInJDBTable.get(j) + '"';
                        if (field.equalsIgnoreCase(invisibleElement)) {
                            index = j;
                            break;
                        } else if (fieldTAG.equalsIgnoreCase(invisibleElement)) {
                            index = j;
                            break;
                        }
                    }
                    if (index != -1) {
                        jTable.removeColumn(jTable.getColumnModel().getColumn(index));
                        fieldsShownInJDBTable.removeElementAt(index);
                    }
                }
            } else {
                // Lista os campos visíveis
                fieldsShownInJDBTable = jDBListQuery.getFieldsVisible();
            }
        }
    }

    private void jDBQueryPropertyChange(java.beans.PropertyChangeEvent evt) {
        // Without a list query, the dialog names the component by its name, or by the class name
        // when the name is unset, and the event is dropped.
        if (jDBListQuery == null) {
            String componentName = getName();
            String beanName;
            if (componentName == null || componentName.equals("") || componentName.equalsIgnoreCase("null")) {
                beanName = getClass().getSimpleName();
            } else {
                beanName = componentName;
            }
            javax.swing.JOptionPane.showMessageDialog(null, "Erro em \"" + beanName + "\"\n\n" + "A propriedade \"JDBListQuery\" não deve ser null.");
            return;
        }
        jDBQuery.checkFieldExist(this, keyField);
        if (jDBListQuery.getQueryQuantity() != 0) {
            if (evt.getPropertyName().equals("currentFieldsValues")) {
                // A null old value is skipped, so the selection is only resynced when field values
                // change from an earlier state. The row is recorded either way.
                if (evt.getOldValue() != null) {
                    int linha = jDBListQuery.locate(keyListField, getCurrentKeyValue(), false);
                    if (linha != -1) {
                        super.setSelectedIndex(linha);
                    } else {
                        super.setSelectedIndex(0);
                    }
                }
                currentJDBQueryRowNumber = jDBQuery.getRow();
            } else if (evt.getPropertyName().equals("inserting")) {
                // The true-to-false change of inserting, an insert ending, reselects the saved
                // key's row. Any other change, such as an insert starting, shows the blank row.
                // Both values must be Boolean.
                if ((Boolean) evt.getOldValue() & !(Boolean) evt.getNewValue()) {
                    int linha = jDBListQuery.locate(keyListField, getCurrentKeyValue(), false);
                    if (linha != -1) {
                        super.setSelectedIndex(linha);
                    }
                } else {
                    super.setSelectedIndex(0);
                }
            }
        }
    }

    private void jDBLookUpComboBoxItemListener(java.awt.event.ItemEvent evt) {
        // An edit starts only when both key fields exist, the main query is idle, both queries
        // have rows, and the row matches the one last recorded. It also needs the record not to be
        // inserting, this combo to own the focus, and the chosen key to differ from the record's
        // key. Navigation and programmatic selection therefore never start an edit.
        if (jDBQuery.checkFieldExist(this, keyField) && jDBListQuery.checkFieldExist(this, keyListField)) {
            if (jDBQuery.isEditing() == false) {
                String listValue = getKeyListValue();
                String currentKeyValue = getCurrentKeyValue();
                if (currentKeyValue != null && ((jDBQuery.getQueryQuantity() != 0) & (jDBListQuery.getQueryQuantity() != 0))) {
                    if (((jDBQuery.getRow() == currentJDBQueryRowNumber) & (jDBQuery.isInserting() == false) & isFocusOwner()) & (listValue == null ? true : !listValue.equals(currentKeyValue))) {
                        jDBQuery.edit();
                    }
                }
            }
        }
        // Runs after a possible edit() above, so the first user choice both opens the edit and
        // stores its key.
        if (jDBQuery.isInserting() || jDBQuery.isEditing()) {
            jDBQuery.setNewCurrentFieldValue(this, keyField, getKeyListValue());
        }
    }

    private void jDBListQueryAfterExecQuery(ExecQueryEventObject e) {
        // Items are rebuilt before the field checks and the reselection, so the located index
        // refers to the new model.
        showJDBLookUpComboBoxData();
        // Verifica a existência dos campos invisíveis
        java.util.Vector<String> vectorInvisibleFields = Strings.turnStringOfWordsIntoVectorOfWords(invisibleFields, '"');
        if (vectorInvisibleFields != null) {
            for (int i = 0; i < vectorInvisibleFields.size(); i++) {
                String element = vectorInvisibleFields.get(i);
                if (!element.equalsIgnoreCase("null")) {
                    jDBListQuery.checkFieldExist(this, element);
                }
            }
        }
        // Verifica a existência do keyListField
        jDBListQuery.checkFieldExist(this, keyListField);
        int linha = jDBListQuery.locate(keyListField, getCurrentKeyValue(), false);
        // The bound check keeps a located row beyond the current items from being selected.
        if ((linha != -1) & (linha <= getItemCount() - 1)) {
            super.setSelectedIndex(linha);
        }
    }

    private void actionPerformedTimer(java.awt.event.ActionEvent e) {
        counter++;
        if (counter > 60) {
            timer.stop();
            searchText = "";
            counter = 0;
        }
    }

    private void jDBLookUpComboBoxKeyPressed(java.awt.event.KeyEvent evt) {
        // fieldsShownInJDBTable só existe depois que o renderer exibiu as colunas do jDBListQuery
        if (getItemCount() != 0 && fieldsShownInJDBTable != null) {
            // Only printable keys extend the search. Action keys, Ctrl, Alt, Shift, Enter and
            // Delete are excluded, and so are the accent characters produced by dead keys.
            if ((!evt.isActionKey()) & (evt.getKeyCode() != java.awt.event.KeyEvent.VK_CONTROL) & (evt.getKeyCode() != java.awt.event.KeyEvent.VK_ALT) & (evt.getKeyCode() != java.awt.event.KeyEvent.VK_ENTER) & (evt.getKeyCode() != java.awt.event.KeyEvent.VK_SHIFT) & (evt.getKeyCode() != java.awt.event.KeyEvent.VK_DELETE) & ((evt.getKeyChar() != (char) 180)) & (evt.getKeyChar() != '`') & (evt.getKeyChar() != '^') & (evt.getKeyChar() != '~') & ((evt.getKeyChar() != (char) 168))) {
                searchText = searchText + evt.getKeyChar();
                counter = 0;
                if (timer.isRunning()) {
                    // Each key resets the counter and timer, so typing "ab" quickly searches "ab",
                    // while a pause of about 610 ms starts a new search.
                    timer.restart();
                } else {
                    timer.start();
                }
                String field = fieldsShownInJDBTable.get(0);
                // Searches the list query by prefix on the first column still shown after hiding.
                int row = jDBListQuery.locateStartsWith(field, searchText, true);
                if ((row >= 0) & (row <= getItemCount() - 1)) {
                    setSelectedIndex(row);
                }
            }
        }
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_SPACE) {
            // Space is consumed whether or not it extended the search, so it never reaches the
            // combo's default key handling.
            evt.consume();
        }
        if (jDBQuery != null) {
            if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                // Enter during a save in progress is ignored. Otherwise an editing or inserting
                // record is saved, or only announced when saving is manual.
                if (jDBQuery.isSaving() == false) {
                    if (jDBQuery.isEditing() || jDBQuery.isInserting()) {
                        if (jDBQuery.isSaveManually()) {
                            jDBQuery.fireOnSaveManuallyEvent(jDBQuery.isInserting(), jDBQuery.isEditing());
                        } else {
                            jDBQuery.save();
                        }
                    }
                }
            } else if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
                jDBQuery.cancel();
            }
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

    private void jDBQueryBeforeCancel(CancelEventObject e) {
        // Reselects the row of the record's current key before the cancel runs, with the same
        // bound check as after a reload.
        int linha = jDBListQuery.locate(keyListField, getCurrentKeyValue(), false);
        if ((linha != -1) & (linha <= getItemCount() - 1)) {
            super.setSelectedIndex(linha);
        }
    }

    private void jDBQueryAfterCancel(CancelEventObject e) {
        restoreColor();
    }

    private void jDBQueryBeforeExecQuery(ExecQueryEventObject e) {
        if (jDBListQuery != null) {
            // Reloading the list first means its rows are current when the main query's rows
            // arrive and fire property changes.
            jDBListQuery.execQuery();
        }
    }

    private void resizePopup() {
        // Finds the popup through the accessible context and its list's enclosing scroll pane, and
        // keeps the pane's height while changing only its width.
        Object child = getAccessibleContext().getAccessibleChild(0);
        javax.swing.plaf.basic.BasicComboPopup popup = (javax.swing.plaf.basic.BasicComboPopup) child;
        javax.swing.JList list = popup.getList();
        java.awt.Container c = javax.swing.SwingUtilities.getAncestorOfClass(javax.swing.JScrollPane.class, list);
        javax.swing.JScrollPane scrollPane = (javax.swing.JScrollPane) c;
        java.awt.Dimension size = scrollPane.getSize();
        if ((!popUpWidth.equals("")) & (!popUpWidth.equalsIgnoreCase("null"))) {
            // A valid popUpWidth such as "400" makes the scroll pane and the popup 400 pixels
            // wide; otherwise the pane keeps its current width.
            size.width = Integer.parseInt(popUpWidth);
        }
        scrollPane.setPreferredSize(size);
        scrollPane.setMaximumSize(size);
        java.awt.Dimension popupSize = popup.getSize();
        popupSize.width = size.width;
        java.awt.Component parent = popup.getParent();
        if (parent != null) {
            parent.setSize(popupSize);
            parent.validate();
            parent.repaint();
        }
        java.awt.Window mainFrame = javax.swing.SwingUtilities.windowForComponent(this);
        java.awt.Window popupWindow = javax.swing.SwingUtilities.windowForComponent(popup);
        // A popup in its own window is packed so that window takes the new size. A popup drawn
        // inside the combo's window is only resized through its parent.
        if (popupWindow != mainFrame) {
            popupWindow.pack();
        }
    }

    private void addPropertyChangeListenerToResizePopup() {
        Object child = getAccessibleContext().getAccessibleChild(0);
        javax.swing.plaf.basic.BasicComboPopup popup = (javax.swing.plaf.basic.BasicComboPopup) child;
        popup.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                // Resizes only on the visible change from false to true, so each opening adjusts
                // the width once. Both old and new values must be non-null for toString.
                if (evt.getPropertyName().equalsIgnoreCase("visible") && (evt.getNewValue().toString()).equalsIgnoreCase("true") & (evt.getOldValue().toString()).equalsIgnoreCase("false")) {
                    resizePopup();
                }
            }
        });
    }
}
