package lib.jdb.control.jdblookupfield;

import java.io.Serializable;
import java.util.Vector;

import lib.jdb.jdbquery.JDBQuery;
import lib.jdb.jdbquery.event.ExecQueryEventAdapter;
import lib.jdb.jdbquery.event.ExecQueryEventObject;
import lib.jdb.util.Strings;

/**
 * A classe implementa o conceito da tabela estrangeira. Ela relaciona um campo
 * da tabela estrangeira com um campo do <i>jdbquery</i>
 * assim o usuario pode definir uma chave em uma tabela primaria (tabela
 * local) que e parte dos registros de outra tabela (a estrangeira).
 * 
 * Voce define a tabela estrangeira (jDBListQuery), o campo estrangeiro 
 * (keyListField) e o campo primario (keyField).
 */
@SuppressWarnings("serial")
public class JDBLookUpField implements Serializable {

  /** Contem a fonte de dados para a tabela estrangeira. */
  private JDBQuery jDBListQuery = null;

  /** Contem o nome do campo usado como a chave na tabela primaria. */
  private String keyField = "null";

  /** Contem o nome do campo ( na tabela estrangeira ) que 
   * aponta para o campo keyField na JDBLookUpField.
   */
  private String keyListField = "null";

  /** Contem o nome do campo da tabela estrangeira mostrado como valor. */
  private String listFieldName = "null";

  /** Contem a posicao de coluna estrangeira que ira ser visivel 
   * quando o valor do registro deste campo estiver sendo mostrado.
   */
  private int fieldsVisiblePosition = -1;

  /** Contem a lista de colunas escondidas do usuario. 
   * ( veja setInvisibleFields() )
   */
  private String invisibleFields = "null";

  /** Mostra o titulo para este LookUpField, padrao para class name. */
  private String lookUpFieldTitle = getClass().getSimpleName();

  /** Obtem a fonte de dados para usar em uma JDBLookUpField.
   * O valor default e null.
   * @return JDBQuery.
   */
  public JDBQuery getJDBListQuery() {
    return jDBListQuery;
  }

  /** Seta a fonte de dados para usar em uma JDBLookUpField.
   * @param jDBListQuery JDBQuery.
   */
  public void setJDBListQuery(JDBQuery jDBListQuery) {
    this.jDBListQuery = jDBListQuery;
    if (jDBListQuery != null) {
      jDBListQuery.addExecQueryEventListener(new ExecQueryEventAdapter() {
        public void afterExecQuery(ExecQueryEventObject e) {
          jDBListQueryAfterExecQuery(e);
        }
      });
    }
  }

  /**
   * Obtem o nome da keyField usada na tabela primaria.
   * @return String.
   */
  public String getKeyField() {
    return keyField;
  }

  /**
   * Define o campo primario que ira ser mapeado.
   * @param keyField String.
   */
  public void setKeyField(String keyField) {
    this.keyField = keyField;
  }

  /**
   * Obtem o campo relacionado na tabela estrangeira que ira apontar 
   * para o keyField da tabela primaria.
   * @return String.
   */
  public String getKeyListField() {
    return keyListField;
  }

  /**
   * Define o campo relacionado na tabela estrangeira que ira apontar 
   * para o keyField da tabela primaria.
   * @param keyListField String.
   */
  public void setKeyListField(String keyListField) {
    this.keyListField = keyListField;
  }

  /**
   * Obtem o nome do campo da tabela estrangeira que ira ser mostrado como
   * o valor no jDBLookUpField.
   * @return String.
   */
  public String getListFieldName() {
    return listFieldName;
  }

  /**
   * Define o nome do campo da tabela estrangeira que ira ser mostrado como
   * o valor no jDBLookUpField.
   * @param listFieldName String.
   */
  public void setListFieldName(String listFieldName) {
    this.listFieldName = listFieldName;
  }

  /**
   * Obtem o indice da coluna estrangeira que ira ser visivel.
   * @return int.
   */
  public int getFieldsVisiblePosition() {
    return fieldsVisiblePosition;
  }

  /**
   * Define o indice da coluna estrangeira que ira ser visivel.
   * @param fieldsVisiblePosition int.
   */
  public void setFieldsVisiblePosition(int fieldsVisiblePosition) {
    this.fieldsVisiblePosition = fieldsVisiblePosition;
  }

  /** 
  * Obtem uma lista de nomes de campo que ira ser invisivel para o usuario.
  * Nomes de colunas diferentes devem ser separados por aspas como nesse
  * exemplo: "coluna1" "coluna2" "coluna invisivel". 
  * @return String.
  */
  public String getInvisibleFields() {
    return invisibleFields;
  }

  /** 
  * Define uma lista de nomes de campo que ira ser invisivel para o usuario.
  * Nomes de colunas diferentes devem ser separados por aspas como nesse
  * exemplo: "coluna1" "coluna2" "coluna invisivel". 
  * @param invisibleFields String.
  */
  public void setInvisibleFields(String invisibleFields) {
    this.invisibleFields = invisibleFields;
  }

  /**
   * Obtem o titulo que ira ser mostrado.
   * @return String.
   */
  public String getLookUpFieldTitle() {
    return lookUpFieldTitle;
  }

  /**
   * Define o titulo que ira ser mostrado.
   * @param lookUpFieldTitle String.
   */
  public void setLookUpFieldTitle(String lookUpFieldTitle) {
    this.lookUpFieldTitle = lookUpFieldTitle;
  }

  /** Este metodo checa se os campos existem no <i>jDBListQuery</i>. Cada
   * campo invisivel na lista (separado por aspas) e checado, e tambem 
   * o <i>keyListField</i> e o <i>listFieldName</i>. */
   private void jDBListQueryAfterExecQuery(ExecQueryEventObject e) {
    Vector<String> vectorInvisibleFields = Strings.turnStringOfWordsIntoVectorOfWords(invisibleFields, '\"');
    if(vectorInvisibleFields != null) {
      for (int i = 0; i < vectorInvisibleFields.size(); i++) {
        String element = vectorInvisibleFields.get(i);
        if (!element.equalsIgnoreCase("null"))
          jDBListQuery.checkFieldExist(this, element);
      }
    }
    jDBListQuery.checkFieldExist(this, keyListField);
    jDBListQuery.checkFieldExist(this, listFieldName);
  }
}
