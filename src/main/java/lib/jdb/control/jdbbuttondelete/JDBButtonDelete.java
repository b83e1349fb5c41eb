/*
 * Swing button that deletes the current record of a bound JDBQuery after a yes/no confirmation.
 * setJDBQuery wires the click and subscribes to query events. When stateful is on, those events
 * control the button. It turns on after a query runs, a save or a cancel, but only while the query
 * holds rows. It turns off as an insert or edit begins.
 */
package lib.jdb.control.jdbbuttondelete;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;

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

@SuppressWarnings("serial")

public class JDBButtonDelete extends JButton implements Serializable {

    /**
     * Bound query; clicks do nothing while it is null.
     */
    private JDBQuery jDBQuery;
    /**
     * Checked each time a listener fires, so changing it only matters from the next query event
     * on.
     */
    private boolean stateful;

    public JDBButtonDelete() {
	super("Excluir");

	this.jDBQuery = null;
	this.stateful = false;

	this.setIcon(new ImageIcon(getClass().getResource("/lib/jdb/control/file/delete.png")));
	this.setOpaque(true);
    }

    public JDBButtonDelete(Icon icon) {
	super("Excluir");

	this.jDBQuery = null;
	this.stateful = false;

	this.setIcon(icon);
	this.setOpaque(true);
    }

    public JDBButtonDelete(String text) {
	super(text);

	this.jDBQuery = null;
	this.stateful = false;

	this.setIcon(new ImageIcon(getClass().getResource("/lib/jdb/control/file/delete.png")));
	this.setOpaque(true);
    }

    public JDBButtonDelete(Action a) {
	super(a);

	this.jDBQuery = null;
	this.stateful = false;
    }

    public JDBButtonDelete(String text, Icon icon) {
	super(text, icon);

	this.jDBQuery = null;
	this.stateful = false;

	this.setOpaque(true);
    }

    /**
     * Each non-null call adds another click listener and another set of query listeners without
     * removing any; jDBQ is the final copy the listeners read.
     */
    public void setJDBQuery(JDBQuery jDBQuery) {
	this.jDBQuery = jDBQuery;

	final JDBButtonDelete jDBButtonDelete = this;
	final JDBQuery jDBQ = this.jDBQuery;

	if (this.jDBQuery != null) {
	    super.addActionListener(new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent evt) {
		    jButtonActionPerformed(evt);
		}
	    });

	    this.jDBQuery.addExecQueryEventListener(new ExecQueryEventAdapter() {
		@Override
		public void afterExecQuery(ExecQueryEventObject e) {
		    // Example: a query returning 5 rows enables the button; one returning 0 rows neither
		    // enables nor disables it, leaving the previous state.
		    if (stateful && jDBQ.getQueryQuantity() > 0) {
			jDBButtonDelete.setEnabled(true);
		    }
		}
	    });

	    this.jDBQuery.addInsertEventListener(new InsertEventAdapter() {
		@Override
		public void beforeInsert(InsertEventObject e) {
		    if (stateful) {
			jDBButtonDelete.setEnabled(false);
		    }
		}
	    });

	    this.jDBQuery.addEditEventListener(new EditEventAdapter() {
		@Override
		public void beforeEdit(EditEventObject e) {
		    if (stateful) {
			jDBButtonDelete.setEnabled(false);
		    }
		}
	    });

	    this.jDBQuery.addSaveEventListener(new SaveEventAdapter() {
		@Override
		public void afterSave(SaveEventObject e) {
		    if (stateful && jDBQ.getQueryQuantity() > 0) {
			jDBButtonDelete.setEnabled(true);
		    }
		}
	    });

	    this.jDBQuery.addCancelEventListener(new CancelEventAdapter() {
		@Override
		public void afterCancel(CancelEventObject e) {
		    if (stateful && jDBQ.getQueryQuantity() > 0) {
			jDBButtonDelete.setEnabled(true);
		    }
		}
	    });
	}
    }

    public boolean isStateful() {
	return this.stateful;
    }

    public void setStateful(boolean stateful) {
	this.stateful = stateful;
    }

    /**
     * No dialog appears while the query is inserting or editing or has no rows. Only YES deletes;
     * NO or closing the dialog does nothing. The null parent makes Swing use a default frame for
     * the dialog.
     */
    private void jButtonActionPerformed(ActionEvent evt) {
	if (this.jDBQuery != null) {
	    if ((!this.jDBQuery.isInserting()) & (!this.jDBQuery.isEditing()) && (this.jDBQuery.getQueryQuantity() != 0)) {
		int option = JOptionPane.showConfirmDialog(null, "Você deseja excluir esse registro?", "Exclusão de registro", JOptionPane.YES_NO_OPTION);

		if (option == JOptionPane.YES_OPTION) {
		    this.jDBQuery.delete();
		}
	    }
	}
    }

}
