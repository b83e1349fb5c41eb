package lib.jdb.control.jdblistcombobox;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.table.AbstractTableModel;

import lib.jdb.jdbquery.JDBQuery;
import lib.jdb.jdbquery.event.ExecQueryEventAdapter;
import lib.jdb.jdbquery.event.ExecQueryEventObject;
import lib.jdb.jdbquery.event.ScrollEventAdapter;
import lib.jdb.jdbquery.event.ScrollEventObject;
import lib.jdb.util.Strings;

public class JDBListComboBox extends JComboBox implements Serializable{

    private String searchText = "";
    private Timer timer;
    private int counter = 0;

    private Vector<String> fieldsShownInJDBTable = null;
    
    private Color bgColor;
    private Color fgColor;
    private int columnHeight = -1;

    private JDBQuery jDBListQuery = null;
    
    //propriedade customizavel para o tamanho padrao das columns   
    private String columnsSize = "200";
    //propriedade customizavel para definir o tamanho da popup de scroll
    private String popUpWidth = "null";
    //propriedade customizavel para campos chave do componente
    private String keyListField = "null";
    //propriedade customizável para campos invisíveis na JDBListComboBox
    private String invisibleFields = "null";

    public JDBListComboBox(){
        super();
        super.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        //Para poder redimensionar a popup
        addPropertyChangeListenerToResizePopup();
    }
    
    /**
     * @return the jdbquery
     */
    public JDBQuery getJDBListQuery() {
        return jDBListQuery;
    }

    /**
     * @param jDBListQuerySET the jdbquery to set
     */
    public void setJDBListQuery(JDBQuery jDBListQuerySET) {
        this.jDBListQuery = jDBListQuerySET;
        if (jDBListQuery != null) {
            //Afer Scrool
            jDBListQuery.addScrollEventListener((new ScrollEventAdapter() {
                @Override
                public void afterScroll(ScrollEventObject e) {
                    jDBListQueryAfterScroll(e);
                }
            }));
            //AfterExecQuery
            jDBListQuery.addExecQueryEventListener(new ExecQueryEventAdapter(){           
                @Override
                public void afterExecQuery(ExecQueryEventObject e){
                    jDBListQueryAfterExecQuery(e);
                }
            });
        }
        
        super.addActionListener(new ActionListener() {
            //Action Performed
            @Override
            public void actionPerformed(ActionEvent e){
                jDBListComboBoxActionPerformed(e);
            }
        }) ;
        
        super.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jDBListComboBoxKeyPressed(evt);
            }
        });
            
        timer = new Timer(10, new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent e) {
                actionPerformedTimer(e);
            }
        });

        //coletando a informacao do background e do foreground
        addPropertyChangeListener("background", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                bgColor = getBackground();
            }
        });
        addPropertyChangeListener("foreground", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                fgColor = getForeground();
            }
        });
    }

//**************INICIO DAS PROPRIEDADES DO METODO**************
    //Getters & Setters
    public String getKeyListField() {
        return keyListField;
    }

    public void setKeyListField(String keyListField) {
        this.keyListField = keyListField;
    }

    public String getKeyListValue() {
        return jDBListQuery.getCurrentFieldValue(this, keyListField);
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
        try {
            Integer.parseInt(popUpWidth);
            this.popUpWidth = popUpWidth;
        } catch (NumberFormatException e) {
            this.popUpWidth = "null";
            String msg = "JDBLookUpComboBox\n" +
                    "Valor inválido para \"popUpWidth\".\n" +
                    e.getMessage();
            JOptionPane.showMessageDialog(null, msg, "Erro na configuração de propriedade.", JOptionPane.ERROR_MESSAGE);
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
//**************   FIM DAS PROPRIEDADES DO METODO**************

    
    public void refreshData(){
        if (jDBListQuery != null) {
            showJDBListComboBoxData();
            int linha = jDBListQuery.getRow();

            if (linha != -1 & linha <= (getItemCount() - 1)) {
                super.setSelectedIndex(linha);
            }
        }
    }

    private void showJDBListComboBoxData() {
        if (jDBListQuery.getQueryQuantity() != 0) {
            if (columnHeight == -1) {
                columnHeight = this.getHeight();
            }
            
            int colHeight = columnHeight-6;
            //Estilos de look and fell com variacoes (sofrem ate da fonte utilizada)
            if (UIManager.getLookAndFeel().getName().equalsIgnoreCase("Metal")){
                colHeight = columnHeight-8;
            } else {
                if (UIManager.getLookAndFeel().getName().equalsIgnoreCase("Nimbus")){
                    colHeight = columnHeight-6;
                } else {
                    if (UIManager.getLookAndFeel().getName().equalsIgnoreCase("Windows")){
                        colHeight = columnHeight-4;
                    } else {
                        if (UIManager.getLookAndFeel().getName().equalsIgnoreCase("Windows Classic")){
                            colHeight = columnHeight-6;
                        } else {
                            if (UIManager.getLookAndFeel().getName().equalsIgnoreCase("CDE/Motif")){
                                colHeight = columnHeight-4;
                            } 
                        }
                    }
                }
            }

            super.setModel(new DefaultComboBoxModel<>(getRowsWithBlankLine()));
            //renderizar cada linha do combobox como uma linha de tabela
            super.setRenderer(new RowCellRenderer(colHeight));
            
            
        } else {
            //nenhum registro!!!
            super.setModel(new DefaultComboBoxModel<>(new Vector(0,0)));
        }
    }

    /**
     *retorno uma coleção de colunas a serem exibidas com uma linha em branco
     * no inicio do registro
     * @return
     */
    private Vector<Vector<Object>> getRowsWithBlankLine() {
        Vector<Vector<Object>> rowsVisibleWithBlankLine = new Vector<Vector<Object>>();
        Vector<Vector<Object>> rowsVisible = jDBListQuery.getRowsVisible();

        //limpa eventuais registro
        rowsVisibleWithBlankLine.clear();

        //copiando as linhas de rowsVisible
        for (int i = 0; i < rowsVisible.size(); i++) {
            rowsVisibleWithBlankLine.add(rowsVisible.get(i));
        }

        //criando uma linha com as mesmas quantidades de colunas a serem exibidas
        Vector<Object> row = new Vector<Object>();
        row.clear();
        for (int i = 0; i < rowsVisible.elementAt(0).size(); i++) {
            row.add(null);
        }
        rowsVisibleWithBlankLine.insertElementAt(row, 0);
        return rowsVisibleWithBlankLine;
    }

    
    private class RowCellRenderer extends JTable implements ListCellRenderer{
        
        public RowCellRenderer(int rowHeight){
            super();
            setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            setShowHorizontalLines(false);
            setIntercellSpacing(new Dimension(1, 0));

            if (rowHeight > 0){
                setRowHeight(rowHeight);
            }            
        }
        
        /*
         * Aplica as cores do combo antes de pintar a tabela
         */
        @Override
        public void paint(Graphics g) {
            setBackground(bgColor);
            setForeground(fgColor);
            super.paint(g);
        }
        
        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus){
            
            // sem item selecionado (consulta sem registros) o valor é null: a linha fica sem colunas
            setModel(new RowTableModel(value == null ? new Vector<Vector<String>>() : (Vector<Vector<String>>)value));
            //Remocao das colunas definidas na regra de negócio do projeto pela propriedade invisibleFields
            hideColumnsJTable(this);
            //Inserção do tamanho padão das colunas definidas na propriedade columnsSize
            for (int i = 0; i < getColumnCount(); i++){
                if (columnsSize.equals("")){
                    columnsSize = "200";
                }
                getColumnModel().getColumn(i).setWidth(Integer.parseInt(columnsSize));
            }
            if (isSelected) {
                getSelectionModel().setSelectionInterval(0, 0);
            }
            return this;
        }
    }
    
    private class RowTableModel extends AbstractTableModel{
        private Vector<Vector<String>> line;

        private RowTableModel(Vector<Vector<String>> line){
            super();
            this.line = line;
        }
        
        public int getRowCount() {
            return 1;
        }

        @Override
        
        public int getColumnCount() {
            return line.size();
        }

        public Object getValueAt(int rowIndex, int columnIndex){
            return line.elementAt(columnIndex);
        }
    }
    
    /**
     * Remove da JTable as colunas declaradas em invisibleFields e
     * atualiza a lista de campos exibidos
     * @param jTable
     */
    private void hideColumnsJTable(JTable jTable){
        if (jDBListQuery.getQueryQuantity() != 0) { //query aberta
            if (!invisibleFields.equals("null") & !invisibleFields.equals("")){

                fieldsShownInJDBTable = jDBListQuery.getFieldsVisible();
                
                //Carrega campos a serem ocultados
                Vector<String> vectorInvisibleFields = Strings.turnStringOfWordsIntoVectorOfWords (invisibleFields, '"');
                
                // vectorInvisibleFields contém os campos a serem ocultados
                for (int i = 0; i < vectorInvisibleFields.size(); i++) {
                    String invisibleElement = vectorInvisibleFields.get(i);
                    int index = -1;

                    for (int j = 0; j < fieldsShownInJDBTable.size(); j++) {
                        String field = fieldsShownInJDBTable.get(j);
                        String fieldTAG = '"' + fieldsShownInJDBTable.get(j) + '"';
                        if (field.equalsIgnoreCase(invisibleElement)) {
                            index = j;
                            break;
                        } else if (fieldTAG.equalsIgnoreCase(invisibleElement)) {
                            index = j;
                            break;
                        }
                    }
                    //remoção séria do JTable da coluna que não está visivel
                    if (index != -1) {
                        jTable.removeColumn(jTable.getColumnModel().getColumn(index));
                        fieldsShownInJDBTable.removeElementAt(index);
                    }

                }
            }else{
                fieldsShownInJDBTable = jDBListQuery.getFieldsVisible();
            }
        }

    }

    /**
     * Sincroniza o item selecionado do combo com a linha corrente da query.
     * @param e
     */
    private void jDBListQueryAfterScroll(ScrollEventObject e) {
        if (jDBListQuery.getQueryQuantity() != 0 && getRenderer() instanceof RowCellRenderer
                                                            && super.getItemCount() > 0) {
            int linha = jDBListQuery.getRow();

            if (linha != -1) {
                super.setSelectedIndex(linha);
            } else {
                super.setSelectedIndex(0);
            }

        }
    }

    private void jDBListComboBoxActionPerformed(ActionEvent evt){
            int linha = getSelectedIndex();
            jDBListQuery.absolutePosition(linha);
    }

    private void jDBListQueryAfterExecQuery(ExecQueryEventObject e){
        showJDBListComboBoxData();
        int linha = jDBListQuery.getRow();

        if (linha != -1 & linha <= (this.getItemCount() - 1)) {
            super.setSelectedIndex(linha);
        }
        
        
        /*
        *Regras de negócios do projeto:
        *Checar se os campos setados no invisibleFields do componente 
        *realmente existem na linha de comandos do SELECT.
        */
        //Carrega campos a serem verificados
        Vector<String> vectorInvisibleFields = Strings.turnStringOfWordsIntoVectorOfWords (invisibleFields,'"');
        //Verificando se cada campo a ser ocultado existe
        if (vectorInvisibleFields != null){
            for(int i=0; i < vectorInvisibleFields.size() ; i++) {
                String element = vectorInvisibleFields.get (i);
                if (!element.equalsIgnoreCase ("null")) 
                    jDBListQuery.checkFieldExist (this, element);
            }
        }
        //teste para ver se o keyListField realmente existe para poder ser chamado
        jDBListQuery.checkFieldExist (this, keyListField);
    }

    private void actionPerformedTimer(java.awt.event.ActionEvent e) {
        counter++;
        //limpa o texto de busca após 60 ciclos do timer
        if (counter > 60){
            timer.stop();
            searchText = "";
            counter = 0;
        }
    }

    private void jDBListComboBoxKeyPressed(java.awt.event.KeyEvent evt) {
        if (getItemCount() !=0 && fieldsShownInJDBTable != null){//evita exceções se não possue elementos ou se as colunas ainda não foram exibidas
            if (!evt.isActionKey()
                    & (evt.getKeyCode() != KeyEvent.VK_CONTROL)
                    & (evt.getKeyCode() != KeyEvent.VK_ALT)
                    & (evt.getKeyCode() != KeyEvent.VK_ENTER)
                    & (evt.getKeyCode() != KeyEvent.VK_SHIFT)
                    & (evt.getKeyCode() != KeyEvent.VK_DELETE)){

                if (evt.getKeyChar() != '´'
                        & evt.getKeyChar() != '`'
                        & evt.getKeyChar() != '^'
                        & evt.getKeyChar() != '~'
                        & evt.getKeyChar() != '¨') {

                    searchText = searchText + evt.getKeyChar();
                    counter = 0;
                    if (timer.isRunning()) {
                        timer.restart();
                    } else {
                        timer.start();
                    }
                    String field = fieldsShownInJDBTable.get(0);
                    int row = jDBListQuery.locateStartsWith(field, searchText, true);
                    if (row >= 0 & row <= (this.getItemCount() - 1)) {
                        this.setSelectedIndex(row);
                    }
                }
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_SPACE) {
            evt.consume();
        }
    }

    private void resizePopup(){
        //obtem o componente ComboBoxPopup
        Object child = this.getAccessibleContext().getAccessibleChild(0);
        BasicComboPopup popup = (BasicComboPopup)child;
        JList list = popup.getList();

        //carrega o proprio ScrollPane do popup
        Container c = SwingUtilities.getAncestorOfClass(JScrollPane.class, list);
        JScrollPane scrollPane = (JScrollPane)c;

        //obtem o tamanho do popup (usado o scrollPane aqui)
        Dimension size = scrollPane.getSize();
        //Adapta a largura
        if (!popUpWidth.equals("") & !popUpWidth.equalsIgnoreCase("null")) {
            size.width = Integer.parseInt(popUpWidth);
        }

        //seta no scrollPane do popup
        scrollPane.setPreferredSize(size);
        scrollPane.setMaximumSize(size);

        //obtem o proprio popup como retangulo e define a nova larguina
        Dimension popupSize = popup.getSize();
        popupSize.width = size.width;

        //seta tamanho no objeto pai do popup
        Component parent = popup.getParent();
        if (parent != null){
            //setando novo tamanho para o popup
            parent.setSize(popupSize);
            //revalida o posicionamento
            parent.validate();
            //atualiza na tela
            parent.repaint();
        }
        
        //instrução que pega a mainFrame
        Window mainFrame = SwingUtilities.windowForComponent(this);
        //instrução que pega a popup da combo
        Window popupWindow = SwingUtilities.windowForComponent(popup);
        //se popup é diferente da mainFrame muda tamanho do popup...
        if (popupWindow != mainFrame) {
            popupWindow.pack();
        }
    }

    //Para poder redimensionar a popup
    private void addPropertyChangeListenerToResizePopup() {
        //obtem o componente ComboBoxPopup
        Object child = this.getAccessibleContext().getAccessibleChild(0);
        BasicComboPopup popup = (BasicComboPopup)child;
        
        //adiciona a chamada da propertyChange após a popup é configurada
        //e antes dela ser exibida
        popup.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                //verifica que se: (primeiro) o item que sofreu alteração foi visible,
                //(segundo) se o Novo valor de visible é verdadeiro, (terceiro) se
                //o antigo valor de visible é false, obedecendo (1AND(2AND3))
                 if ( evt.getPropertyName().equalsIgnoreCase("visible") &&
                   evt.getNewValue().toString().equalsIgnoreCase("true") &
                   evt.getOldValue().toString().equalsIgnoreCase("false") ) {

                     resizePopup();
                }
            }
        });
    }
    
}
