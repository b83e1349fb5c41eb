package lib.jdb.control.jdblookupfield;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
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
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;

import lib.jdb.control.jdbtable.JDBTable;
import lib.jdb.jdbquery.JDBQuery;
import lib.jdb.jdbquery.event.CancelEventAdapter;
import lib.jdb.jdbquery.event.CancelEventObject;
import lib.jdb.jdbquery.event.ExecQueryEventAdapter;
import lib.jdb.jdbquery.event.ExecQueryEventObject;
import lib.jdb.jdbquery.event.InsertEventAdapter;
import lib.jdb.jdbquery.event.InsertEventObject;
import lib.jdb.jdbquery.event.ScrollEventAdapter;
import lib.jdb.jdbquery.event.ScrollEventObject;
import lib.jdb.util.Strings;

/**
 * Componente que possibilita ao usuario usar campos de tabelas estrangeiras em
 * uma tabela primaria. Ele e uma combinacao das classes <i>JComboBox</i> e
 * <i>JTable</i>.
 */
@SuppressWarnings("serial")
public class JDBLookUpComboBoxField extends JComboBox implements Serializable {

  /** Contem a fonte de dados (tabela estrangeira) cujas linhas sao exibidas
   * no JDBLookUpComboBoxField.
   * 
   * A <i>keyListField</i> e a coluna estrangeira desse datasource.  
   */
  private JDBQuery jDBListQuery = null;

  /** Aponta para a fonte de dados da tabela primaria, na qual a chave estrangeira
   * escolhida via combo box e gravada.
   */
  private JDBQuery jDBQuery = null;

  /** Determina o tamanho das colunas na JDBLookUpComboBoxField. */
  private String columnsSize = "100";

  /** Aponta para o campo chave usado na tabela estrangeira.
   */
  private String keyListField = "null";

  /** Aponta para o campo chave usado na tabela primaria.
   */
  private String keyField = "null";

  /** Determina as colunas invisiveis no JDBLookUpComboBoxField.
   */
  private String invisibleFields = "null";

  /** Texto de pesquisa. */
  private String searchText = "";

  /** Um Timer do Swing. */
  private Timer timer;

  /** Contagem da pesquisa por uma string. */
  private int counter = 0;

  /** Contem a lista de todos os campos que estarao visiveis para
   * o usuario no JDBLookUpComboBoxField.
   */
  private Vector<String> fieldsShownInJDBTable = null;

  /** Cor de fundo da linha atual. */
  private Color bgColor;

  /** Cor da fonte da linha atual. */
  private Color fgColor;

  /**
   * Este conjunto e composto pelos listeners que este componente associou ao <i>jDBQuery</i>,
   * acumulados a cada disparo de evento.
   */
  private Vector<Object> jDBLookUpComboBoxFieldTempListenersOnJDBQuery = new Vector<Object>();

  /** Este conjunto e composto pelos listeners que este componente associou ao jDBListQuery,
   * acumulados a cada disparo de evento.
   */
  private Vector<Object> jDBLookUpComboBoxFieldTempListenersOnJDBListQuery = new Vector<Object>();

  /**
   * Obtem uma referencia para o JDBQuery associado na lookup table.
   * O JDBQuery ( Java DataBase Query ) define a fonte de dados para a lookup table.
   * 
   * @return JDBQuery.
   */
  public JDBQuery getJDBListQuery() {
    return jDBListQuery;
  }

  /**
   * Seta o Vector que vai conter os listeners temporarios que este componente
   * associou ao jDBListQuery.
   * 
   * @param jDBLookUpComboBoxFieldTempListenersOnJDBListQuery Vector.
   */
  public void setJDBLookUpComboBoxFieldTempListenersOnJDBListQuery(Vector<Object> jDBLookUpComboBoxFieldTempListenersOnJDBListQuery) {
    this.jDBLookUpComboBoxFieldTempListenersOnJDBListQuery = jDBLookUpComboBoxFieldTempListenersOnJDBListQuery;
  }

  /**
   * Seta o Vector que vai conter os listeners temporarios que este componente
   * associou ao jDBQuery.
   * 
   * @param jDBLookUpComboBoxFieldTempListenersOnJDBQuery Vector.
   */
  public void setJDBLookUpComboBoxFieldTempListenersOnJDBQuery(Vector<Object> jDBLookUpComboBoxFieldTempListenersOnJDBQuery) {
    this.jDBLookUpComboBoxFieldTempListenersOnJDBQuery = jDBLookUpComboBoxFieldTempListenersOnJDBQuery;
  }

  /**
   * Define a fonte de dados para a lookup table e registra os listeners
   * de teclado e de cores do componente.
   * 
   * @param jDBListQuery fonte de dados
   */
  public void setJDBListQuery(JDBQuery jDBListQuery) {
    this.jDBListQuery = jDBListQuery;
    if (jDBListQuery != null) {
      jDBListQuery.addExecQueryEventListener(new ExecQueryEventAdapter() {
        public void afterExecQuery(ExecQueryEventObject e) {
          jDBLookUpComboBoxFieldTempListenersOnJDBListQuery.add(this);
          jDBListQueryAfterExecQuery(e);
        }
      });
    }
    super.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent evt) {
        jDBLookUpComboBoxFieldKeyPressed(evt);
      }
    });

    addPropertyChangeListener("background", new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        bgColor = getBackground();
      }
    });
    addPropertyChangeListener("foreground", new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        fgColor = getForeground();
      }
    });
  }

  /**
   * Obtem uma referencia para o JDBQuery da tabela primaria.
   * 
   * @return JDBQuery.
   */
  public JDBQuery getJDBQuery() {
    return jDBQuery;
  }

  /**
   * Define a fonte de dados da tabela primaria, na qual a chave estrangeira
   * selecionada e gravada.
   * 
   * @param jDBQuery fonte de dados
   */
  public void setJDBQuery(JDBQuery jDBQuery) {
    this.jDBQuery = jDBQuery;
    if (jDBQuery != null) {
      jDBQuery.addScrollEventListener(new ScrollEventAdapter() {
        public void afterScroll(ScrollEventObject e) {
          jDBLookUpComboBoxFieldTempListenersOnJDBQuery.add(this);
          changeJDBLookUpComboBoxFieldSelection();
        }
      });
      jDBQuery.addCancelEventListener(new CancelEventAdapter() {
        public void afterCancel(CancelEventObject e) {
          jDBLookUpComboBoxFieldTempListenersOnJDBQuery.add(this);
          jDBQueryAfterCancel(e);
        }
      });
      jDBQuery.addInsertEventListener(new InsertEventAdapter() {
        public void beforeInsert(InsertEventObject e) {
          jDBLookUpComboBoxFieldTempListenersOnJDBQuery.add(this);
          jDBQueryBeforeInsert(e);
        }
      });
      super.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
          jDBLookUpComboBoxFieldActionPerformed(evt);
        }
      });
    }
  }

  /** 
   * Obtem o nome da coluna estrangeira usada pela <i>jDBListQuery</i>.
   * O valor dessa coluna e o que sera inserido na tabela primaria via jDBQuery.
   * Nota: Nao confunda o <i>keyListField</i> com a <i>keyField</i>: a primeira e a 
   * <b>coluna estrangeira</b> usada pela <i>jDBListQuery</i>.
   * 
   * @return String.
   */
  public String getKeyListField() {
    return keyListField;
  }

  /**
   * Seta a coluna estrangeira no <i>jDBListQuery</i>.
   * @param keyListField contem o nome da coluna.
   */
  public void setKeyListField(String keyListField) {
    this.keyListField = keyListField;
  }

  /**
   * Posiciona o jDBListQuery na linha selecionada e obtem o valor do
   * keyListField nessa linha.
   * 
   * Este e o valor que sera inserido dentro da tabela primaria via jDBQuery.
   * 
   * @return String.
   */
  public String getKeyListValue() {
    int linha = getSelectedIndex();
    jDBListQuery.absolutePosition(linha);
    return jDBListQuery.getCurrentFieldValue(this, keyListField);
  }

  /**
   * Obtem o valor atual da chave estrangeira no jDBQuery na tabela primaria.
   * @return String.
   */
  public String getCurrentKeyValue() {
    return jDBQuery.getCurrentFieldValue(this, keyField);
  }

  /**
   * Obtem a chave estrangeira na tabela primaria.
   * @return String
   */
  public String getKeyField() {
    return keyField;
  }

  /**
   * Configura a chave estrangeira na tabela primaria.
   * @param keyField A coluna usada pelo jDBQuery para a tabela primaria.
   */
  public void setKeyField(String keyField) {
    this.keyField = keyField;
  }

  /**
   * Obtem o tamanho das colunas de um JDBLookUpComboBoxField. O valor e
   * uma string que contem um numero.
   * 
   * @return String.
   */
  public String getColumnsSize() {
    return columnsSize;
  }

  /**
   * Configura o tamanho das colunas nos jDBLookUpComboBoxField.
   * @param columnsSize String.
   */
  public void setColumnsSize(String columnsSize) {
    this.columnsSize = columnsSize;
  }

  /**
   * Obtem as colunas invisiveis num jDBLookUpComboBoxField. Uma coluna invisivel 
   * nao sera mostrada para o usuario. Colunas invisiveis diferentes devem
   * ser separadas por aspas ( \" ).
   * 
   * @return String.
   */
  public String getInvisibleFields() {
    return invisibleFields;
  }

  /**
   * Configura as colunas invisiveis num jDBLookUpComboBoxField. Uma coluna invisivel
   * nao sera mostrada para o usuario. Colunas invisiveis devem ser separadas
   * por aspas (").
   * 
   * @param invisibleFields String.
   */
  public void setInvisibleFields(String invisibleFields) {
    this.invisibleFields = invisibleFields;
  }

  /**
   * Este metodo mostra as linhas de jDBListQuery para o usuario.
   */
  private void showJDBLookUpComboBoxFieldData() {
    if (jDBListQuery.getQueryQuantity() != 0) {
      this.setModel(new javax.swing.DefaultComboBoxModel(getRowsWithBlankLine()));
      this.setRenderer(new RowCellRenderer());
    } else
      this.setModel(new DefaultComboBoxModel(new Vector(0, 0)));
  }

  /**
   * Obtem as linhas do jDBListQuery precedidas de uma linha com valores nulos.
   * Isto permite ao usuario selecionar um valor em branco.
   */
  private Vector<Vector<Object>> getRowsWithBlankLine() {
    Vector<Vector<Object>> rowsVisible = new Vector<Vector<Object>>();
    Vector<Vector<Object>> rowsVisibleWithBlankLine = new Vector<Vector<Object>>();
    rowsVisible = jDBListQuery.getRowsVisible();
    rowsVisibleWithBlankLine.clear();
    for (int i = 0; i < rowsVisible.size(); i++)
      rowsVisibleWithBlankLine.add(rowsVisible.get(i));
    Vector<Object> row = new Vector<Object>();
    row.clear();
    for (int i = 0; i < rowsVisible.elementAt(0).size(); i++)
      row.add(null);
    rowsVisibleWithBlankLine.insertElementAt(row, 0);
    return rowsVisibleWithBlankLine;
  }

  /**
   * Esta classe e usada para renderizar cada item da lista como um JTable de
   * uma linha, usando um custom list cell renderer.
   */
  @SuppressWarnings("unused")
  private class RowCellRenderer extends JTable implements ListCellRenderer {

    public RowCellRenderer() {
      setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      setShowHorizontalLines(false);
      setIntercellSpacing(new Dimension(1, 0));
    }

    @Override
    public void paint(Graphics g) {
      setBackground(bgColor);
      setForeground(fgColor);
      super.paint(g);
    }

    /**
     * Obtem o JTable configurado com a linha como componente para 
     * renderizacao numa list cell.
     * 
     * @return java.awt.Component
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      if (value != null) {
        setModel(new RowTableModel((Vector) value));
        hideColumnsJTable(this);
        for (int i = 0; i < getColumnCount(); i++)
          getColumnModel().getColumn(i).setWidth(Integer.parseInt(columnsSize));
        if (isSelected)
          getSelectionModel().setSelectionInterval(0, 0);
      }
      return this;
    }
  }

  /**
   * O TableModel usado pelo RowCellRenderer para renderizar uma linha simples.
   */
  private class RowTableModel extends AbstractTableModel {

    private Vector<Vector<String>> line;

    private RowTableModel(Vector<Vector<String>> line) {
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
   * Remove do JTable as colunas listadas em invisibleFields.
   * 
   * @param jTable.
   */
  private void hideColumnsJTable(JTable jTable) {
    if(jDBListQuery.getQueryQuantity() != 0) {
      if (!invisibleFields.equals("null") & !invisibleFields.equals("")) {
        fieldsShownInJDBTable = jDBListQuery.getFieldsVisible();
        Vector<String> vectorInvisibleFields = Strings.turnStringOfWordsIntoVectorOfWords(invisibleFields, '\"');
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
          if (index != -1) {
            jTable.removeColumn(jTable.getColumnModel().getColumn(index));
            fieldsShownInJDBTable.removeElementAt(index);
          }
        }
      } 
      else
        fieldsShownInJDBTable = jDBListQuery.getFieldsVisible();
    }
  }

  /**
   * Chamado quando um item for selecionado (basicamente, quando o usuario
   * clicar na combo box).
   * A chave estrangeira e passada para jDBQuery de acordo com o campo keyListField
   * do jDBListQuery.
   * 
   * @param evt - evento passado pelo controle de eventos da aplicacao.
   */
  private void jDBLookUpComboBoxFieldActionPerformed(ActionEvent evt) {
    if (jDBQuery.isInserting() || jDBQuery.isEditing()) {
      jDBQuery.setNewCurrentFieldValue(this, keyField, getKeyListValue());
      if (jDBQuery.isEditing() == true && jDBQuery.isSaving() == false)
        if (jDBQuery.isSaveManually())
          jDBQuery.fireOnSaveManuallyEvent(jDBQuery.isInserting(), jDBQuery.isEditing());
        else
          jDBQuery.save();
    }
  }

  /** Tratamento do evento afterExecQuery do jDBListQuery. */
  private void jDBListQueryAfterExecQuery(ExecQueryEventObject e) {
    showJDBLookUpComboBoxFieldData();
  }

  /** 
   *  Ignora a tecla espaco e, com as teclas ESC, setas esquerda/direita, F2 ou TAB,
   *  cancela a edicao na celula do JDBTable pai e no jDBQuery.
   */
  private void jDBLookUpComboBoxFieldKeyPressed(KeyEvent evt) {
    JDBTable jDBTable = super.getParent() instanceof JDBTable ? (JDBTable) super.getParent() : null;
    int keyCode = evt.getKeyCode();
    if (evt.getKeyCode() == KeyEvent.VK_SPACE)
      evt.consume();
    if (jDBQuery != null)
      if (keyCode == KeyEvent.VK_ESCAPE | keyCode == KeyEvent.VK_LEFT | keyCode == KeyEvent.VK_RIGHT | keyCode == KeyEvent.VK_F2 | keyCode == KeyEvent.VK_TAB)
        if (jDBQuery.isEditing()) {
          if (jDBTable != null)
            jDBTable.getCellEditor().cancelCellEditing();
          jDBQuery.cancel();
        }
  }

  /** 
   * Define a nova selecao da JDBLookUpComboBoxField de acordo com os valores correntes.
   * 
   * Seleciona a linha do jDBListQuery que contem o keyField atual, ou a linha
   * em branco se ele nao existir.
   */
  private void changeJDBLookUpComboBoxFieldSelection() {
    int linha = jDBListQuery.locate(keyListField, getCurrentKeyValue(), false);
    if (linha != -1)
      super.setSelectedIndex(linha);
    else if (getItemCount() > 0)
      super.setSelectedIndex(0);
  }

  /** Apos um cancelamento no jDBQuery, restaura a selecao de acordo com o
   * valor atual do keyField.
   */
  private void jDBQueryAfterCancel(CancelEventObject e) {
    int linha = jDBListQuery.locate(keyListField, getCurrentKeyValue(), false);
    if (linha != -1)
      super.setSelectedIndex(linha);
  }

  /**
   * Caso haja registros, ao inserir um novo registro a linha em branco e selecionada
   * e o keyField e limpo.
   */
  private void jDBQueryBeforeInsert(InsertEventObject e) {
    if (jDBListQuery != null && jDBListQuery.getQueryQuantity() > 0) {
      super.setSelectedIndex(0);
      jDBQuery.setNewCurrentFieldValue(keyField, null);
    }
  }
}
