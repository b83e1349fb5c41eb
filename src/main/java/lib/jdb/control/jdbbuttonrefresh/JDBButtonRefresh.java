/*
 * Binds a refresh button to a JDBQuery so that clicking it re-runs the query, and in stateful mode
 * the button also follows the query's edit cycle. setJDBQuery wires both directions: it registers
 * the button's click handler and listeners on the query's exec, insert, edit, save and cancel
 * events. In stateful mode the button is disabled as soon as an insert or edit begins. It is
 * re-enabled after an exec, save or cancel, but only if the query then reports at least one row.
 */
package lib.jdb.control.jdbbuttonrefresh;

import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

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

public class JDBButtonRefresh extends JButton implements Serializable {
    
    /**
     * The bound query, which stays null until setJDBQuery is called; while it is null a click does
     * nothing.
     */
    private JDBQuery jDBQuery = null;
    /**
     * The listeners read this flag when each event fires, not when they are registered, so
     * stateful mode can be switched on or off before or after the query is bound.
     */
    private boolean stateful = false;
    
    public JDBButtonRefresh() {
        super("Atualizar");
        // The default icon is loaded from a classpath resource in the library.
        super.setIcon(new ImageIcon(getClass().getResource("/lib/jdb/control/file/refresh.png")));
        super.setOpaque(true);
    }
    
    public JDBButtonRefresh(Icon icon) {
    	super("Atualizar");
    	super.setIcon(icon);
    	super.setOpaque(true);
    }

    public JDBButtonRefresh(String text) {
        super(text);
        super.setIcon(new ImageIcon(getClass().getResource("/lib/jdb/control/file/refresh.png")));
        super.setOpaque(true);
    }
    
    /**
     * Unlike the other constructors, this one leaves text, icon and opacity to the Action and the
     * JButton defaults.
     */
    public JDBButtonRefresh(Action a) {
        super(a);
    }
    
    public JDBButtonRefresh(String text, Icon icon) {
        super(text, icon);
        super.setOpaque(true);
    }
    
    /**
     * Each non-null call adds another click handler and another set of query listeners; passing
     * null only clears the field, and listeners added by earlier calls stay registered.
     */
    public void setJDBQuery(final JDBQuery jDBQuery) {
        this.jDBQuery = jDBQuery;
        final JDBButtonRefresh jDBButtonRefresh = this;
        // The listeners close over this local copy, so they keep reading the row count of the
        // query passed here even if the field is later replaced.
        final JDBQuery jDBQ = this.jDBQuery;
 
        if (this.jDBQuery != null) {
            super.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButtonActionPerformed(evt);
                }
            });
            
            this.jDBQuery.addExecQueryEventListener(new ExecQueryEventAdapter() {
                @Override
                public void afterExecQuery(ExecQueryEventObject e) {
                    // With zero rows the button is not re-enabled. For example, if an insert
                    // disabled it and the query then returns getQueryQuantity() of 0, it stays
                    // disabled.
                    if (stateful) {
                        if (jDBQ.getQueryQuantity() > 0) {
                            jDBButtonRefresh.setEnabled(true);
                        }
                    }
                }
            });
            
            this.jDBQuery.addInsertEventListener(new InsertEventAdapter() {
                @Override
                public void beforeInsert(InsertEventObject e) {
                    // Refresh is blocked while a row is being inserted, and stays blocked until an
                    // exec, save or cancel that leaves rows re-enables it.
                    if (stateful) {
                        jDBButtonRefresh.setEnabled(false);
                    }
                }
            });
            
            this.jDBQuery.addEditEventListener(new EditEventAdapter() {
                @Override
                public void beforeEdit(EditEventObject e) {
                    if (stateful) {
                        jDBButtonRefresh.setEnabled(false);
                    }
                }
            });
            
            this.jDBQuery.addSaveEventListener(new SaveEventAdapter() {
                @Override
                public void afterSave(SaveEventObject e) {
                    if (stateful) {
                        if (jDBQ.getQueryQuantity() > 0) {
                            jDBButtonRefresh.setEnabled(true);
                        }
                    }
                }
            });
            
            this.jDBQuery.addCancelEventListener(new CancelEventAdapter() {
                @Override
                public void afterCancel(CancelEventObject e) {
                    if (stateful) {
                        if (jDBQ.getQueryQuantity() > 0) {
                            jDBButtonRefresh.setEnabled(true);
                        }
                    }
                }
            });


        }
    }
    
    public boolean isStateful() {
        return stateful;
    }

    public void setStateful(boolean stateful) {
        this.stateful = stateful;
    }
    
    /**
     * A click runs execQuery on whatever query the field holds at that moment; after
     * setJDBQuery(null) the click is ignored.
     */
    private void jButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (this.jDBQuery != null) {
            this.jDBQuery.execQuery();
        }
    }

}
