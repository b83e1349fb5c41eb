package lib.jdb.control.jdbtable;

import javax.swing.JTable;

/**
 * Tabela que recebe os editores de célula da biblioteca, como o
 * JDBLookUpComboBoxField.
 */
public class JDBTable extends JTable {
}
