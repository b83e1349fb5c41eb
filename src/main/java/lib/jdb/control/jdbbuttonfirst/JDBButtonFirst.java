/*
 * Swing button that moves a bound JDBQuery to its first row when clicked. With stateful on, query
 * events keep it enabled only where that move would change the position. It is disabled as an
 * insert or edit begins and re-evaluated after every scroll. It is re-enabled after a save or
 * cancel when the query has rows and the current row is not 1.
 */
package lib.jdb.control.jdbbuttonfirst;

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
import lib.jdb.jdbquery.event.InsertEventAdapter;
import lib.jdb.jdbquery.event.InsertEventObject;
import lib.jdb.jdbquery.event.SaveEventAdapter;
import lib.jdb.jdbquery.event.SaveEventObject;
import lib.jdb.jdbquery.event.ScrollEventAdapter;
import lib.jdb.jdbquery.event.ScrollEventObject;

@SuppressWarnings("serial")

public class JDBButtonFirst extends JButton implements Serializable {

    /**
     * Bound query; clicks do nothing while it is null.
     */
    private JDBQuery jDBQuery;
    /**
     * Read when each listener fires; toggling it does not change the current enabled state.
     */
    private boolean stateful;

    public JDBButtonFirst() {
	super("Primeiro");

	this.jDBQuery = null;
	this.stateful = false;

	this.setIcon(new ImageIcon(getClass().getResource("/lib/jdb/control/file/first.png")));
	this.setOpaque(true);
    }

    public JDBButtonFirst(Icon icon) {
	super("Primeiro");

	this.jDBQuery = null;
	this.stateful = false;

	this.setIcon(icon);
	this.setOpaque(true);
    }

    public JDBButtonFirst(String text) {
	super(text);

	this.jDBQuery = null;
	this.stateful = false;

	this.setIcon(new ImageIcon(getClass().getResource("/lib/jdb/control/file/first.png")));
	this.setOpaque(true);
    }

    public JDBButtonFirst(Action a) {
	super(a);

	this.jDBQuery = null;
	this.stateful = false;
    }

    public JDBButtonFirst(String text, Icon icon) {
	super(text, icon);

	this.jDBQuery = null;
	this.stateful = false;

	this.setOpaque(true);
    }

    /**
     * Each non-null call adds another click listener and another set of query listeners, none
     * removed; jDBQ is the final copy the listeners read.
     */
    public void setJDBQuery(JDBQuery jDBQuery) {
	this.jDBQuery = jDBQuery;

	final JDBButtonFirst jDBButtonFirst = this;
	final JDBQuery jDBQ = this.jDBQuery;

	if (this.jDBQuery != null) {
	    super.addActionListener(new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent evt) {
		    jButtonActionPerformed(evt);
		}
	    });

	    this.jDBQuery.addScrollEventListener(new ScrollEventAdapter() {
		@Override
		public void afterScroll(ScrollEventObject e) {
		    // Disabling first and then re-enabling only when the conditions hold means every
		    // scroll leaves a definite state, unlike the save and cancel listeners, which only
		    // ever enable.
		    if (stateful) {
			jDBButtonFirst.setEnabled(false);
		    }

		    // Example: scrolling to row 3 of 10 enables the button; scrolling to row 1, or
		    // scrolling in an empty result, leaves it disabled.
		    if (stateful && jDBQ.getQueryQuantity() > 0 && jDBQ.getRow() != 1) {
			jDBButtonFirst.setEnabled(true);
		    }
		}
	    });

	    this.jDBQuery.addInsertEventListener(new InsertEventAdapter() {
		@Override
		public void beforeInsert(InsertEventObject e) {
		    if (stateful) {
			jDBButtonFirst.setEnabled(false);
		    }
		}
	    });

	    this.jDBQuery.addEditEventListener(new EditEventAdapter() {
		@Override
		public void beforeEdit(EditEventObject e) {
		    if (stateful) {
			jDBButtonFirst.setEnabled(false);
		    }
		}
	    });

	    this.jDBQuery.addSaveEventListener(new SaveEventAdapter() {
		@Override
		public void afterSave(SaveEventObject e) {
		    if (stateful && jDBQ.getQueryQuantity() > 0 && jDBQ.getRow() != 1) {
			jDBButtonFirst.setEnabled(true);
		    }
		}
	    });

	    this.jDBQuery.addCancelEventListener(new CancelEventAdapter() {
		@Override
		public void afterCancel(CancelEventObject e) {
		    if (stateful && jDBQ.getQueryQuantity() > 0 && jDBQ.getRow() != 1) {
			jDBButtonFirst.setEnabled(true);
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
     * The guard matters because an earlier click listener stays attached after setJDBQuery(null).
     */
    private void jButtonActionPerformed(ActionEvent evt) {
	if (this.jDBQuery != null) this.jDBQuery.first();
    }

}
