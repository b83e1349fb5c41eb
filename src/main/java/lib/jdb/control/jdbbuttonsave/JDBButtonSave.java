/*
 * Binds a save button to a JDBQuery. A click either commits the pending insert or edit, or hands
 * it to a manual-save handler. In stateful mode the button is enabled only between the start of an
 * insert or edit and its end: beforeInsert and beforeEdit enable it, while afterExecQuery,
 * afterSave and afterCancel disable it. The stateful flag is read when each event fires, so it can
 * be set before or after the query is bound.
 */
package lib.jdb.control.jdbbuttonsave;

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

public class JDBButtonSave extends JButton implements Serializable {

    /**
     * Null until setJDBQuery is called; while it is null, clicks are ignored.
     */
    private JDBQuery jDBQuery = null;    
    private boolean stateful = false;
    
    public JDBButtonSave() {
        super("Salvar");
        super.setIcon(new ImageIcon(getClass().getResource("/lib/jdb/control/file/save24_h.png")));
        super.setOpaque(true);
    }

    public JDBButtonSave(Icon icon) {
        super("Salvar");
        super.setIcon(icon);
        super.setOpaque(true);
    }

    public JDBButtonSave(String text) {
        super(text);
        super.setIcon(new ImageIcon(getClass().getResource("/lib/jdb/control/file/save24_h.png")));
        super.setOpaque(true);
    }

    /**
     * Leaves text, icon and opacity to the Action and the JButton defaults.
     */
    public JDBButtonSave(Action a) {
        super(a);
    }

    public JDBButtonSave(String text, Icon icon) {
        super(text, icon);
        super.setOpaque(true);
    }

    /**
     * Each non-null call adds another click handler and another set of listeners; null only clears
     * the field.
     */
    public void setJDBQuery(final JDBQuery jDBQuery) {
        this.jDBQuery = jDBQuery;
        final JDBButtonSave jDBButtonSave = this;
 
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
                    // Running the query ends any pending change in this flow, so the button stays
                    // disabled until the next insert or edit begins.
                    if (stateful) {
                        jDBButtonSave.setEnabled(false);
                    }
                }
            });
            
            this.jDBQuery.addInsertEventListener(new InsertEventAdapter() {
                @Override
                public void beforeInsert(InsertEventObject e) {
                    if (stateful) {
                        jDBButtonSave.setEnabled(true);
                    }
                }
            });
            
            this.jDBQuery.addEditEventListener(new EditEventAdapter() {
                @Override
                public void beforeEdit(EditEventObject e) {
                    if (stateful) {
                        jDBButtonSave.setEnabled(true);
                    }
                }
            });
            
            this.jDBQuery.addSaveEventListener(new SaveEventAdapter() {
                @Override
                public void afterSave(SaveEventObject e) {
                    if (stateful) {
                        jDBButtonSave.setEnabled(false);
                    }
                }
            });
            
            this.jDBQuery.addCancelEventListener(new CancelEventAdapter() {
                @Override
                public void afterCancel(CancelEventObject e) {
                    if (stateful) {
                        jDBButtonSave.setEnabled(false);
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
     * The click acts only when a query is bound, no save is already running, and the query is
     * editing or inserting; for example, a click while merely browsing rows does nothing.
     */
    private void jButtonActionPerformed(java.awt.event.ActionEvent evt) {
        if (this.jDBQuery != null && !this.jDBQuery.isSaving() 
                 && (this.jDBQuery.isEditing() || this.jDBQuery.isInserting())) {
            // In manual-save mode the button does not call save; instead it fires an event
            // carrying the inserting and editing flags, for example (true, false) for a new row,
            // so that a listener can perform the save.
            if (this.jDBQuery.isSaveManually()) {
                jDBQuery.fireOnSaveManuallyEvent(this.jDBQuery.isInserting(), this.jDBQuery.isEditing());
            } else {
                this.jDBQuery.save();
            }
            
        
        }
    }

}
