/*
 * Detail query that re-runs, with the master's current key value as its only parameter, when the
 * master scrolls, deletes or inserts, or executes and returns no rows. setJDBQueryMaster
 * subscribes to those master events, and each one leads to fireExecQuerySlave, which rebuilds the
 * parameters and calls execQuery. Before a row is inserted here, the master's current key is
 * copied into the foreign key column, so new detail rows point at the selected master row.
 */
package lib.jdb.jdbquery;

import java.io.Serializable;

import javax.swing.JOptionPane;

import lib.jdb.jdbquery.event.DeleteEventAdapter;
import lib.jdb.jdbquery.event.DeleteEventObject;
import lib.jdb.jdbquery.event.ExecQueryEventAdapter;
import lib.jdb.jdbquery.event.ExecQueryEventObject;
import lib.jdb.jdbquery.event.InsertEventAdapter;
import lib.jdb.jdbquery.event.InsertEventListener;
import lib.jdb.jdbquery.event.InsertEventObject;
import lib.jdb.jdbquery.event.ScrollEventAdapter;
import lib.jdb.jdbquery.event.ScrollEventObject;

public class JDBQuerySlave extends JDBQuery implements Serializable {

    private JDBQuery JDBQueryMaster = null;  // consulta JDBQuery que fornece o valor do parâmetro
    private String masterKeyField = "null";   // nome do campo do registro ativo na classe JDBQuery que fornece o valor
    // nome do parâmetro que refere-se ao conteúdo do campo deste registro, útil para utilizar a consulta com master/detail
    private String slaveForeignKeyField = "null";    // nome do campo que refere-se à chave estrangeira

    /**
     * Registers its own beforeInsert listener so each new detail row gets the master key filled
     * in.
     */
    public JDBQuerySlave() {

        super();

        this.addInsertEventListener(new InsertEventAdapter() {
            @Override
            public void beforeInsert(InsertEventObject e) {

                jDBQuerySlaveBeforeInsert();

            }
        });

    }

    public JDBQuery getJDBQueryMaster() {

        return JDBQueryMaster;

    }

    /**
     * Each call adds listeners to the given master. The listeners read the current JDBQueryMaster
     * field, so listeners left on an earlier master re-run this query against the new one.
     */
    public void setJDBQueryMaster(JDBQuery JDBQMaster) {

        this.JDBQueryMaster = JDBQMaster;

        if (JDBQueryMaster != null) {

            JDBQueryMaster.addScrollEventListener(new ScrollEventAdapter() {
                @Override
                public void afterScroll(ScrollEventObject e) {

                    fireExecQuerySlave();

                }
            });

            JDBQueryMaster.addDeleteEventListener(new DeleteEventAdapter() {
                @Override
                public void afterDelete(DeleteEventObject e) {

                    fireExecQuerySlave();

                }
            });

            // Refreshes both before and after an insert on the master.
            JDBQueryMaster.addInsertEventListener(new InsertEventListener() {
                @Override
                public void beforeInsert(InsertEventObject e) {

                    fireExecQuerySlave();

                }

                @Override
                public void afterInsert(InsertEventObject e) {

                    fireExecQuerySlave();

                }
            });

            JDBQueryMaster.addExecQueryEventListener(new ExecQueryEventAdapter() {
                @Override
                public void afterExecQuery(ExecQueryEventObject e) {

                    // After the master executes, the detail is refreshed only when the master
                    // returned zero rows.
                    if (JDBQueryMaster != null && JDBQueryMaster.getQueryQuantity() == 0) {

                        fireExecQuerySlave();

                    }

                }
            });

        }

    }

    public String getMasterKeyField() {

        return masterKeyField;

    }

    public void setMasterKeyField(String masterKeyField) {

        this.masterKeyField = masterKeyField;

    }

    public String getSlaveForeignKeyField() {

        return slaveForeignKeyField;

    }

    public void setSlaveForeignKeyField(String slaveForeignKeyField) {

        this.slaveForeignKeyField = slaveForeignKeyField;

    }

    /**
     * Returns without action when no master is set or the master lacks a masterKeyField column,
     * and a null key becomes the text "NULL". The parameter takes the master key's name: with
     * masterKeyField "id" and key 7, the list becomes just id=7, and execQuery runs only if the
     * SQL mentions id, in any case. If it does not, a dialog shows the SQL and nothing runs.
     */
    private void fireExecQuerySlave() {

        if (JDBQueryMaster != null && JDBQueryMaster.checkFieldExist(this, masterKeyField)) {

            String masterFieldValue = JDBQueryMaster.getCurrentFieldValue(masterKeyField);

            if (masterFieldValue == null) {

                masterFieldValue = "NULL";

            }

            // Clearing first drops any parameters set elsewhere on every refresh.
            getParameters().removeAllParameters();
            getParameters().addParameter(masterKeyField, masterFieldValue);

            if (getParameters().checkIfParameterExistIgnoreCase(masterKeyField, getPlainSQL())) {

                execQuery();
                
            } else {

                JOptionPane.showMessageDialog(null, "O parâmetro \"" + masterKeyField + "\" não está presente "
                        + "na consulta SQL: \n\n" + getPlainSQL());

            }

        }

    }

    /**
     * The master value is passed as returned, null included, unlike fireExecQuerySlave.
     */
    private void jDBQuerySlaveBeforeInsert() {

        if (JDBQueryMaster != null && checkFieldExist(this, slaveForeignKeyField)) {

            String cod = JDBQueryMaster.getCurrentFieldValue(masterKeyField);
            setNewCurrentFieldValue(slaveForeignKeyField, cod);

        }

    }

}
