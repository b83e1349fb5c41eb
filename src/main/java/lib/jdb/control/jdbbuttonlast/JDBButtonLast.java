/*
 * A Swing button that moves a JDBQuery to its final row when clicked and, when stateful, keeps its
 * own enabled state in step with the query. setJDBQuery does all the wiring: it adds the click
 * listener that calls last() and registers scroll, insert, edit, save and cancel listeners on the
 * query. Those listeners read the stateful flag each time an event fires, so setStateful may be
 * called before or after setJDBQuery.
 */
package lib.jdb.control.jdbbuttonlast;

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

public class JDBButtonLast extends JButton implements Serializable {
    
    private JDBQuery jDBQuery = null;
    /**
     * When false, no query listener touches the enabled state, so the button stays as the caller
     * left it.
     */
    private boolean stateful = false;            
    
    
    public JDBButtonLast() {
       super("Último");
       // The default icon is read from this absolute classpath path, the same one the text-only
       // constructor uses.
       this.setIcon(new ImageIcon(getClass().getResource("/lib/jdb/control/file/last.png")));
       this.setOpaque(true);  
    }
    
    public JDBButtonLast(Icon icon) {
       super("Último");
       this.setIcon(icon);
       this.setOpaque(true);    
    }
    
    public JDBButtonLast(String text) {
       super(text);
       this.setIcon(new ImageIcon(getClass().getResource("/lib/jdb/control/file/last.png")));
       this.setOpaque(true);    
    }
    
    /**
     * This constructor leaves text, icon and opacity to the Action and the JButton defaults
     * instead of applying the label, icon and opaque setting the others use.
     */
    public JDBButtonLast(Action a) {
       super(a);
    }
    
    public JDBButtonLast(String text, Icon icon) {
       super(text,icon);
       this.setOpaque(true);    
    }

    
    public void setJDBQuery(JDBQuery jDBQuery) {
        this.jDBQuery = jDBQuery;
        final JDBButtonLast jDBButtonLast = this;
        // The listeners below use this captured reference, so they keep reading the query passed
        // to this call even if the field is later replaced.
        final JDBQuery jDBQ = this.jDBQuery;
        // A null query only clears the field and registers nothing; a click then does nothing
        // because jButtonActionPerformed checks for null.
        if (this.jDBQuery != null) {
            super.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                     jButtonActionPerformed(evt);
                }
            });
            this.jDBQuery.addScrollEventListener(new ScrollEventAdapter() {
                public void afterScroll(ScrollEventObject e) {
                    // Disable first, then enable only when there are rows and the current row
                    // differs from the row count. For example, with 5 rows, row 5 leaves the
                    // button off and row 3 turns it on; with 0 rows it stays off.
                    if (stateful) {
                        jDBButtonLast.setEnabled(false);
                    }
                    if (stateful && jDBQ.getQueryQuantity() > 0) {
                        if (jDBQ.getRow() != jDBQ.getQueryQuantity()) {
                            jDBButtonLast.setEnabled(true); 
                        }                    
                   }
                }
            });
           // Insert and edit disable the button before they start, and it stays off until a save
           // or cancel event runs the row test again.
           this.jDBQuery.addInsertEventListener(new InsertEventAdapter() {
            public void beforeInsert(InsertEventObject e) {
                if (stateful) {
                    jDBButtonLast.setEnabled(false);
                }
            }
        });
        this.jDBQuery.addEditEventListener(new EditEventAdapter() {
            public void beforeEdit(EditEventObject e) {
                if (stateful) {
                    jDBButtonLast.setEnabled(false);
                }
            }
        });
        // Save and cancel repeat only the enabling half of the scroll rule, so when the row equals
        // the count the button keeps the disabled state set before the insert or edit.
        this.jDBQuery.addSaveEventListener(new SaveEventAdapter() {
            public void afterSave(SaveEventObject e) {
                if (stateful && jDBQ.getQueryQuantity() > 0) {
                    if (jDBQ.getRow() != jDBQ.getQueryQuantity()) {
                        jDBButtonLast.setEnabled(true); 
                    }                    
                } 
            }
        });
        this.jDBQuery.addCancelEventListener(new CancelEventAdapter() {
            public void afterCancel(CancelEventObject e) {
                if (stateful && jDBQ.getQueryQuantity() > 0) {
                    if (jDBQ.getRow() != jDBQ.getQueryQuantity()) {
                        jDBButtonLast.setEnabled(true); 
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
     * Click handler added by setJDBQuery; it moves the query with last().
     */
    private void jButtonActionPerformed(ActionEvent evt) {
        if (jDBQuery!=null) {
            jDBQuery.last();
        }
    }      

}
