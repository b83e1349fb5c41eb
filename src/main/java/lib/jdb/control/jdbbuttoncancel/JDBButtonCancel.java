/*
 * Swing button that cancels a pending insert or edit on a bound JDBQuery when clicked. setJDBQuery
 * wires the click to the query's cancel and subscribes to the query's exec, insert, edit, save and
 * cancel events. When stateful is on, those events set the enabled state: on as an insert or edit
 * begins, off after a query runs, a save or a cancel. With stateful off, the listeners change
 * nothing.
 */
package lib.jdb.control.jdbbuttoncancel;

import java.awt.event.ActionEvent;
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

@SuppressWarnings("serial")

public class JDBButtonCancel extends JButton implements Serializable {

    /**
     * Bound query; clicks do nothing while it is null.
     */
    private JDBQuery jDBQuery;
    /**
     * Read each time a listener fires, so toggling it takes effect at the next query event rather
     * than changing the current enabled state.
     */
    private boolean stateful;

    public JDBButtonCancel() {
	super("Cancelar");

	this.jDBQuery = null;
	this.stateful = false;

	this.setIcon(new ImageIcon(getClass().getResource("/lib/jdb/control/file/undo.png")));
	this.setOpaque(true);
    }

    public JDBButtonCancel(Icon icon) {
	super("Cancelar");

	this.jDBQuery = null;
	this.stateful = false;

	this.setIcon(icon);
	this.setOpaque(true);
    }

    public JDBButtonCancel(String text) {
	super(text);

	this.jDBQuery = null;
	this.stateful = false;

	this.setIcon(new ImageIcon(getClass().getResource("/lib/jdb/control/file/undo.png")));
	this.setOpaque(true);
    }

    /**
     * Text, icon and other properties come from the Action, so no default icon is loaded and
     * opacity is left unchanged.
     */
    public JDBButtonCancel(Action a) {
	super(a);

	this.jDBQuery = null;
	this.stateful = false;
    }

    public JDBButtonCancel(String text, Icon icon) {
	super(text, icon);

	this.jDBQuery = null;
	this.stateful = false;

	this.setOpaque(true);
    }

    /**
     * Each call with a non-null query adds a further click listener and a further set of query
     * listeners, and none are removed; passing null only clears the field.
     */
    public void setJDBQuery(JDBQuery jDBQuery) {
	this.jDBQuery = jDBQuery;

	final JDBButtonCancel jDBButtonCancel = this;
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
		    if (stateful) {
			jDBButtonCancel.setEnabled(false);
		    }
		}
	    });

	    this.jDBQuery.addInsertEventListener(new InsertEventAdapter() {
		@Override
		public void beforeInsert(InsertEventObject e) {
		    if (stateful) {
			jDBButtonCancel.setEnabled(true);
		    }
		}
	    });

	    this.jDBQuery.addEditEventListener(new EditEventAdapter() {
		@Override
		public void beforeEdit(EditEventObject e) {
		    if (stateful) {
			jDBButtonCancel.setEnabled(true);
		    }
		}
	    });

	    this.jDBQuery.addSaveEventListener(new SaveEventAdapter() {
		@Override
		public void afterSave(SaveEventObject e) {
		    if (stateful) {
			jDBButtonCancel.setEnabled(false);
		    }
		}
	    });

	    this.jDBQuery.addCancelEventListener(new CancelEventAdapter() {
		@Override
		public void afterCancel(CancelEventObject e) {
		    if (stateful) {
			jDBButtonCancel.setEnabled(false);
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
     * The null check matters because a click listener added earlier stays attached after
     * setJDBQuery(null) clears the field.
     */
    private void jButtonActionPerformed(ActionEvent evt) {
	if (this.jDBQuery != null) this.jDBQuery.cancel();
    }

}
