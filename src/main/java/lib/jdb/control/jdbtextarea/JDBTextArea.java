package lib.jdb.control.jdbtextarea;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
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

public class JDBTextArea extends JScrollPane implements Serializable {

    // Cores dos componentes
    private Color foregroundColor = null;
    private Color backgroundColor = null;
    
    private JTextArea jTextArea = null;
    private JDBQuery jDBQuery = null;
    private String fieldName = "null";    
    private boolean lineWrap = true;
    private boolean wrapStyleWord = true;
    private int currentJDBQueryRowNumber = 0;
    private JDBControlStyle jDBControlStyle = null;
    
    public JDBTextArea(){
        jTextArea = new JTextArea();
        jTextArea.setColumns(20);
        jTextArea.setRows(5);
        this.setViewportView(jTextArea);
        jTextArea.setLineWrap(lineWrap);
        jTextArea.setWrapStyleWord(wrapStyleWord);
    }

    public JDBTextArea(String text){
        jTextArea = new JTextArea(text);
        this.setViewportView(jTextArea);
        jTextArea.setLineWrap(lineWrap);
        jTextArea.setWrapStyleWord(wrapStyleWord);
    }

    public JDBTextArea(int rows, int columns){
        jTextArea = new JTextArea(rows, columns);
        this.setViewportView(jTextArea);
        jTextArea.setLineWrap(lineWrap);
        jTextArea.setWrapStyleWord(wrapStyleWord);
    }

    public JDBTextArea(String text, int rows, int columns){
        jTextArea = new JTextArea(text, rows, columns);
        this.setViewportView(jTextArea);
        jTextArea.setLineWrap(lineWrap);
        jTextArea.setWrapStyleWord(wrapStyleWord);
    }

    public JDBTextArea(Document doc){
        jTextArea = new JTextArea(doc);
        this.setViewportView(jTextArea);
        jTextArea.setLineWrap(lineWrap);
        jTextArea.setWrapStyleWord(wrapStyleWord);
    }

    public JDBTextArea(Document doc, String text, int rows, int columns){
        jTextArea = new JTextArea(doc, text, rows, columns);
        this.setViewportView(jTextArea);
        jTextArea.setLineWrap(lineWrap);
        jTextArea.setWrapStyleWord(wrapStyleWord);
    }
    
    public JTextArea getJTextArea(){
        return jTextArea;
    }
    
    /**
     * Objeto JDBQuery
     * @param jDBQuery 
     */
    public void setJDBQuery(JDBQuery jDBQuery){
        this.jDBQuery = jDBQuery;
        // Atualiza os dados:
        refreshData();
        // Se houver um objeto JDBQuery:
        if(this.jDBQuery != null){
            
            this.jDBQuery.addPropertyChangeListener(new PropertyChangeListener(){
                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    jDBQueryPropertyChange(evt);
                }
            });
            
            this.jDBQuery.addInsertEventListener(new InsertEventAdapter(){
                @Override
                public void beforeInsert(InsertEventObject e){
                    jDBQueryBeforeInsert(e);
                }
            });
            
            this.jDBQuery.addEditEventListener(new EditEventAdapter(){
                @Override
                public void beforeEdit(EditEventObject e){
                    jDBQueryBeforeEdit(e);
                }
            });
            
            this.jDBQuery.addSaveEventListener(new SaveEventAdapter(){
                @Override
                public void afterSave(SaveEventObject e){
                    jDBQueryAfterSave(e);
                }
            });
            
            this.jDBQuery.addCancelEventListener(new CancelEventAdapter(){
                @Override
                public void beforeCancel(CancelEventObject e){
                    jDBQueryBeforeCancel(e);
                }
                @Override
                public void afterCancel(CancelEventObject e){
                    jDBQueryAfterCancel(e);
                }
            });
            
            this.jTextArea.addCaretListener(new CaretListener(){
                @Override
                public void caretUpdate(CaretEvent evt) {
                    jDBTextAreaCaretUpdate(evt);
                }
            });
            
            this.jTextArea.addKeyListener(new KeyAdapter(){
                @Override
                public void keyPressed(KeyEvent evt) {
                    jDBTextAreaKeyPressed(evt);
                }
            });
        }
    }
    
    /**
     * Nome do campo.
     * @return 
     */
    public String getFieldName(){
        return fieldName;
    }
    
    /**
     * Nome do campo.
     * @param fieldName 
     */
    public void setFieldName(String fieldName){
        this.fieldName = fieldName;
        // Atualiza os dados:
        refreshData();
    }
    
    /**
     * Quebra as linhas automaticamente?
     * @return 
     */
    public boolean isLineWrap(){
        return lineWrap;
    }
    
    /**
     * Quebra as linhas automaticamente?
     * @param lineWrap 
     */
    public void setLineWrap(boolean lineWrap){
        this.lineWrap = lineWrap;
        this.jTextArea.setLineWrap(lineWrap);
    }
    
    /**
     * Usa o estilo de palavra na quebra de linha?
     * @return 
     */
    public boolean isWrapStyleWord(){
        return wrapStyleWord;
    }
    
    /**
     * Usa o estilo de palavra na quebra de linha?
     * @param wrapStyleWord 
     */
    public void setWrapStyleWord(boolean wrapStyleWord){
        this.wrapStyleWord = wrapStyleWord;
        this.jTextArea.setWrapStyleWord(wrapStyleWord);
    }
    
    /**
     * Objeto de estilo de cores.
     * @return 
     */
    public JDBControlStyle getjDBControlStyle() {
        return jDBControlStyle;
    }
    
    /**
     * Objeto de estilo de cores.
     * @param jDBControlStyle 
     */
    public void setjDBControlStyle(JDBControlStyle jDBControlStyle) {
        this.jDBControlStyle = jDBControlStyle;
    }
    
    /**
     * Altera a cor dos componentes, de acordo com o
     * estado de edição da tabela.
     */
    private void changeColor() {
        if(jDBControlStyle != null){
            // Armazena as cores originais desse objeto
            foregroundColor = this.jTextArea.getForeground();
            backgroundColor = this.jTextArea.getBackground();
            
            this.jTextArea.setForeground(jDBControlStyle.getForegroundColorOnEditing());
            this.jTextArea.setBackground(jDBControlStyle.getBackgroundColorOnEditing());
        }
    }
    
    /**
     * Restaura a cor original dos componentes, ao fim
     * do evento de edição da tabela.
     */
    private void restoreColor() {
        if(jDBControlStyle != null){
            this.jTextArea.setForeground(foregroundColor);
            this.jTextArea.setBackground(backgroundColor);
        }
    }
    
    private void refreshData(){
        // Atualiza apenas quando houver um objeto JDBQuery:
        if(this.jDBQuery != null){
            jTextArea.setText(jDBQuery.getCurrentFieldValue(this, fieldName));
            this.currentJDBQueryRowNumber = jDBQuery.getRow();
        }
    }
    
    private void jDBQueryPropertyChange(PropertyChangeEvent evt){
        // Verifica se o campo existe no objeto jDBQuery (com o nome especificado):
        jDBQuery.checkFieldExist(this, fieldName);
        if(evt.getPropertyName().equals("currentFieldsValues")){
            // Atualiza os dados, caso haja uma alteração na linha de registro
            jTextArea.setText(jDBQuery.getCurrentFieldValue(this, fieldName));
            // Atualiza o número da linha depois da exibição da informação dos campos
            // desta linha.
            this.currentJDBQueryRowNumber = jDBQuery.getRow();
            jTextArea.setSelectionStart(0);
            jTextArea.setSelectionEnd(0);
        }else if(evt.getPropertyName().equals("inserting")){
            // Ao fim da inserção, exibe o valor atual do campo, pois, como não
            // haverá mudança no número da linha de registro, o caret update não
            // irá atualizá-lo. Ao iniciar a inserção, limpa o texto.
            if((boolean) evt.getOldValue()&!(boolean) evt.getNewValue()){
                jTextArea.setText(jDBQuery.getCurrentFieldValue(this, fieldName));
            }else{
                jTextArea.setText("");
            }
        }
    }
    
    private void jDBTextAreaCaretUpdate(CaretEvent evt){
        if(fieldName != null && !fieldName.equalsIgnoreCase("null")){
            // verifica se o objeto JDBQuery possui registros.
            // Se sim, verifica se a tabela não está em edição
            // Verifica se o número da linha de registro é igual ao número de linha do
            // objeto JDBQuery
            // e só então seta o objeto jDBQuery como editando:
            if(jDBQuery.getQueryQuantity() != 0 && !jDBQuery.isEditing()
                    && jDBQuery.getRow() == currentJDBQueryRowNumber
                    & jTextArea.isFocusOwner()&!jTextArea.getText().equals(jDBQuery.getCurrentFieldValue(this, fieldName))){
                // Seta o jDBQuery como editando
                jDBQuery.edit();
            }
        }
        if(jDBQuery.isInserting() || jDBQuery.isEditing()){
            // Preenche o campo com o texto digitado:
            jDBQuery.setNewCurrentFieldValue(this, fieldName, jTextArea.getText());
        }
    }
    
    private void jDBTextAreaKeyPressed(KeyEvent evt){
        // Verifica se a tecla pressionada foi ESC:        
        if(evt.getKeyCode() == KeyEvent.VK_ESCAPE){
            // Cancela qualquer alteração feita nos campos, se for o caso.
            jDBQuery.cancel();
        }
    }
    
    private void jDBQueryBeforeInsert(InsertEventObject e){
        // Preenche o campo referente a este componente como vazio na inserção
        jDBQuery.setNewCurrentFieldValue(JDBTextArea.this, fieldName, "");
        // Altera a cor dos componentes
        changeColor();
    }
    
    private void jDBQueryBeforeEdit(EditEventObject e){
        // Altera a cor dos componentes
        changeColor();
    }
    
    private void jDBQueryAfterSave(SaveEventObject e){
        // Restaura a cor original dos componentes
        restoreColor();
    }
    
    private void jDBQueryBeforeCancel(CancelEventObject e){
        jTextArea.setText(jDBQuery.getCurrentFieldValue(this, fieldName));
        jTextArea.setSelectionStart(0);
        jTextArea.setSelectionEnd(0);
    }
    
    private void jDBQueryAfterCancel(CancelEventObject e){
        // Restaura a cor original dos componentes
        restoreColor();
    }
}
