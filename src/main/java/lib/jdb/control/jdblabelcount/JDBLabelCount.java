/*
 * Shows the row count of a JDBQuery as label text, optionally after a prefix. setResult rewrites
 * the text after insert, delete and query-execution events on the query, when the query or prefix
 * is set, and on any property change of the label itself.
 */
package lib.jdb.control.jdblabelcount;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.JLabel;

import lib.jdb.jdbquery.JDBQuery;
import lib.jdb.jdbquery.event.DeleteEventAdapter;
import lib.jdb.jdbquery.event.DeleteEventObject;
import lib.jdb.jdbquery.event.ExecQueryEventAdapter;
import lib.jdb.jdbquery.event.ExecQueryEventObject;
import lib.jdb.jdbquery.event.InsertEventAdapter;
import lib.jdb.jdbquery.event.InsertEventObject;

public class JDBLabelCount extends JLabel implements Serializable {

    private JDBQuery jDBQuery = null;
    /**
     * The text "null" in any case, or an empty string, means the count is shown with no prefix.
     */
    private String prefixText = "null";

    public JDBLabelCount() {
        // Any property change of this label calls refreshData, including the "text" change caused
        // by setResult itself; this stops because the second setText gives the same text, and
        // Swing fires no event for an unchanged value.
        this.addPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                refreshData();
            }
        });
    }

    public JDBLabelCount(String text) {
        super(text);
        this.addPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                refreshData();
            }
        });
    }

    public JDBLabelCount(Icon icon) {
        super(icon);
        this.addPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                refreshData();
            }
        });
    }

    public JDBLabelCount(Icon icon, int horizontalAlignment) {
        super(icon, horizontalAlignment);
        this.addPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                refreshData();
            }
        });
    }

    public JDBLabelCount(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
        this.addPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                refreshData();
            }
        });
    }

    public JDBLabelCount(String text, Icon icon, int horizontalAlignment) {
        super(text, icon, horizontalAlignment);
        this.addPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                refreshData();
            }
        });
    }

    public String getPrefixText() {
        return prefixText;
    }

    public void setPrefixText(String prefixText) {
        this.prefixText = prefixText;
        refreshData();
    }

    public JDBQuery getjDBQuery() {
        return jDBQuery;
    }

    public void setjDBQuery(JDBQuery jDBQuery) {
        this.jDBQuery = jDBQuery;
        // Shows the count as soon as a query is attached, before any of its events arrive.
        refreshData();
        if (this.jDBQuery != null) {
            this.jDBQuery.addInsertEventListener(new InsertEventAdapter() {
                @Override
                public void afterInsert(InsertEventObject e) {
                    jDBQueryAfterInsert(e);
                }
            });
            this.jDBQuery.addDeleteEventListener(new DeleteEventAdapter() {
                @Override
                public void afterDelete(DeleteEventObject e) {
                    jDBQueryAfterDelete(e);
                }
            });
            this.jDBQuery.addExecQueryEventListener(new ExecQueryEventAdapter() {
                @Override
                public void afterExecQuery(ExecQueryEventObject e) {
                    jDBQueryAfterExecQuery(e);
                }
            });
        }
    }
    
    /**
     * The null check matters because label property changes, and setPrefixText, can arrive before
     * a query is attached.
     */
    private void refreshData() {
        if (jDBQuery != null) {
            this.setResult();
        }
    }

    private void jDBQueryAfterInsert(InsertEventObject e) {
        this.setResult();
    }

    private void jDBQueryAfterDelete(DeleteEventObject e) {
        this.setResult();
    }

    private void jDBQueryAfterExecQuery(ExecQueryEventObject e) {
        this.setResult();
    }

    /**
     * The prefix is joined with no separator: prefix "Rows: " and 12 rows give "Rows: 12", while
     * prefix "null" gives "12".
     */
    private void setResult() {
        String out = null;
        if (prefixText.equalsIgnoreCase("null") || prefixText.equals("")) {
            out = Integer.toString(jDBQuery.getQueryQuantity());
        } else {
            out = prefixText + jDBQuery.getQueryQuantity();
        }

        this.setText(out);
    }
}
