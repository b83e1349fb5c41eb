/*
 * A Swing button that starts a new record in a JDBQuery by calling insert() when clicked. For a
 * non-null query, setJDBQuery adds the click listener plus insert, edit, save and cancel
 * listeners. When stateful is true, these listeners disable the button from the before-insert and
 * before-edit events and enable it again after a save or cancel, whatever the current row or row
 * count.
 */
package lib.jdb.control.jdbbuttonnew;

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

public class JDBButtonNew extends JButton implements Serializable {
    
    private JDBQuery jDBQuery = null;
    /**
     * Each listener reads this when its event fires, so it can be changed at any time.
     */
    private boolean stateful = false;            
    
    
    public JDBButtonNew() {
       super("Novo");
       this.setIcon(new ImageIcon(getClass().getResource("/lib/jdb/control/file/new.png")));
       this.setOpaque(true);  
    }
    
    public JDBButtonNew(Icon icon) {
        super("Novo");
       this.setIcon(icon);
       this.setOpaque(true);    
    }
    
    public JDBButtonNew(String text) {
       super(text);
       this.setIcon(new ImageIcon(getClass().getResource("/lib/jdb/control/file/new.png")));
       this.setOpaque(true);    
    }
    
    /**
     * Text, icon and opacity here come from the Action and the JButton defaults rather than the
     * settings the other constructors apply.
     */
    public JDBButtonNew(Action a) {
       super(a);
    }
    
    public JDBButtonNew(String text, Icon icon) {
       super(text,icon);
       this.setOpaque(true);    
    }

    
    public void setJDBQuery(JDBQuery jDBQuery) {
        this.jDBQuery = jDBQuery;
        final JDBButtonNew jDBButtonNew = this;
        // With a null query the field is just cleared and nothing is registered; the null check in
        // jButtonActionPerformed makes a click do nothing.
        if (this.jDBQuery != null) {
            super.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                     jButtonActionPerformed(evt);
                }
            });           
        this.jDBQuery.addInsertEventListener(new InsertEventAdapter() {
            public void beforeInsert(InsertEventObject e) {
                if (stateful) {
                    jDBButtonNew.setEnabled(false);
                }
            }
        });
        this.jDBQuery.addEditEventListener(new EditEventAdapter() {
            public void beforeEdit(EditEventObject e) {
                if (stateful) {
                    jDBButtonNew.setEnabled(false);
                }
            }
        });
        // Enabling here has no row or count test, so after a save or cancel the button is on even
        // when the query holds no rows.
        this.jDBQuery.addSaveEventListener(new SaveEventAdapter() {
            public void afterSave(SaveEventObject e) {
                if (stateful) {
                    jDBButtonNew.setEnabled(true);
                }
            }
        });
        this.jDBQuery.addCancelEventListener(new CancelEventAdapter() {
            public void afterCancel(CancelEventObject e) {
                if (stateful) {
                    jDBButtonNew.setEnabled(true);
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
     * Click handler wired by setJDBQuery; it asks the query to begin an insert.
     */
    private void jButtonActionPerformed(ActionEvent evt) {
        if (jDBQuery!=null) {
            jDBQuery.insert();
        }
    }      

}
