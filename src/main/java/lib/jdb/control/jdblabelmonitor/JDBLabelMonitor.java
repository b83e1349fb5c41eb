/*
 * Shows a data query's current state as label text, choosing among three configurable strings for
 * the inserting, editing and idle enabled states. Once a query is attached, its edit, insert,
 * cancel and error events switch the text directly. refreshData instead derives the text from the
 * query's isInserting and isEditing flags. Each constructor hooks the label's own property changes
 * to refreshData, so while a query is attached, any bound property change, including an outside
 * setText, is replaced by the state-derived text. Without a query, the label keeps whatever text
 * it was given.
 */
package lib.jdb.control.jdblabelmonitor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.JLabel;

import lib.jdb.jdbquery.JDBQuery;
import lib.jdb.jdbquery.event.CancelEventAdapter;
import lib.jdb.jdbquery.event.CancelEventObject;
import lib.jdb.jdbquery.event.EditEventListener;
import lib.jdb.jdbquery.event.EditEventObject;
import lib.jdb.jdbquery.event.ErrorEventListener;
import lib.jdb.jdbquery.event.ErrorEventObject;
import lib.jdb.jdbquery.event.InsertEventListener;
import lib.jdb.jdbquery.event.InsertEventObject;

/**
 * JDBQuery监视文本标签
 */
public class JDBLabelMonitor extends JLabel implements
        Serializable {

    /** 引用的JDBQuery */
    private JDBQuery jDBQuery = null;
    /** 正在编辑状态的文本 */
    private String editingLabel = "Editing";
    /** 正在插入状态的文本 */
    private String insertingLabel = "Inserting";
    /** 启用编辑状态的文本 */
    private String enabledLabel = "Enabled";

    /**
     * 无参数的构造器，设置jDBQuery属性时应引用一个JDBQuery对象
     */
    public JDBLabelMonitor() {
        // The listener is added only after super returns, so the initial text set by the JLabel
        // constructor does not trigger a refresh.
        super();
        // Any bound property change on this label, such as text, icon or font, re-derives the
        // text. The refresh's own setText returns the same value, so Swing fires no further event
        // and the loop ends there.
        addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                refreshData();
            }
        });
    }

    /**
     * 创建文本为 <code>text</code> 的标签。
     * @param text 要显示的文本
     */
    public JDBLabelMonitor(String text) {
        super(text);
        addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                refreshData();
            }
        });
    }

    /**
     * 创建带有图象的标签实例。
     * @param image 要显示的图象
     */
    public JDBLabelMonitor(Icon image) {
        super(image);
        addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                refreshData();
            }
        });
    }

    /**
     * 创建具有指定图象和水平对齐方式的 JLabel 实例。
     * @param image 要显示的图象
     * @param horizontalAlignment 指定图象沿着 x 轴的对齐方式
     */
    public JDBLabelMonitor(Icon image, int horizontalAlignment) {
        super(image, horizontalAlignment);
        addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                refreshData();
            }
        });
    }

    /**
     * 创建具有指定文本和水平对齐方式的 JLabel 实例。
     * @param text 要显示的文本
     * @param horizontalAlignment 指定文本沿着 x 轴的对齐方式
     */
    public JDBLabelMonitor(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
        addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                refreshData();
            }
        });
    }

    /**
     * 创建具有指定的文本、图象和水平对齐方式的 JLabel 实例。
     * @param text 要显示的文本
     * @param icon 要显示的图象
     * @param horizontalAlignment 指定文本和图象沿着 x 轴的对齐方式
     */
    public JDBLabelMonitor(String text, Icon icon, int horizontalAlignment) {
        super(text, icon, horizontalAlignment);
        addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                refreshData();
            }
        });
    }

    /**
     * 获取引用的JDBQuery组件对象
     * @return JDBQuery组件对象
     */
    public JDBQuery getjDBQuery() {
        return jDBQuery;
    }

    /**
     * 设置要引用的JDBQuery组件对象
     * @param jDBQuery JDBQuery组件对象
     */
    public void setjDBQuery(JDBQuery jDBQuery) {
        // The field is assigned before refreshData so the text reflects the new query's state at
        // once, for example inserting shows insertingLabel. A null argument leaves the current
        // text unchanged.
        this.jDBQuery = jDBQuery;
        refreshData();
        if (this.jDBQuery != null) {
            // Registration happens on every call with a non-null query. The listeners call back
            // into this label's private handlers below.
            this.jDBQuery.addEditEventListener(new EditEventListener() {
                @Override
                public void beforeEdit(EditEventObject e) {
                    jDBQueryBeforeEdit(e);
                }

                @Override
                public void afterEdit(EditEventObject e) {
                    jDBQueryAfterEdit(e);
                }
            });
            // Insert events are handled the same way as edit events: before the insert,
            // insertingLabel is shown; after it, enabledLabel.
            this.jDBQuery.addInsertEventListener(new InsertEventListener() {

                @Override
                public void beforeInsert(InsertEventObject e) {
                    jDBQueryBeforeInsert(e);
                }

                @Override
                public void afterInsert(InsertEventObject e) {
                    jDBQueryAfterInsert(e);
                }
            });
            // An adapter is used so that only afterCancel is overridden. A cancel always returns
            // the label to enabledLabel.
            this.jDBQuery.addCancelEventListener(new CancelEventAdapter() {
                @Override
                public void afterCancel(CancelEventObject e) {
                    jDBQueryAfterCancel(e);
                }
            });
            // Errors do not imply a fixed state, so the handler re-reads the query's flags instead
            // of assuming one.
            this.jDBQuery.addErrorEventListener(new ErrorEventListener() {
                @Override
                public void onError(ErrorEventObject e) {
                    jDBQueryOnError(e);
                }
            });
        }
    }

    /**
     * 获取正在编辑状态的文本
     * @return 文本值
     */
    public String getEditingLabel() {
        return editingLabel;
    }

    /**
     * 设置正在编辑状态的文本
     * @param editingLabel 文本值
     */
    public void setEditingLabel(String editingLabel) {
        // Changing a label string applies immediately if the query is currently in that state. It
        // has no visible effect while no query is attached.
        this.editingLabel = editingLabel;
        refreshData();
    }

    /**
     * 获取正在插入状态的文本
     * @return 文本值
     */
    public String getInsertingLabel() {
        return insertingLabel;
    }

    /**
     * 设置正在插入状态的文本
     * @param insertingLabel 文本值
     */
    public void setInsertingLabel(String insertingLabel) {
        this.insertingLabel = insertingLabel;
        refreshData();
    }

    /**
     * 获取启用编辑状态的文本
     * @return 文本值
     */
    public String getEnabledLabel() {
        return enabledLabel;
    }

    /**
     * 设置启用编辑状态的文本
     * @param enabledLabel 文本值
     */
    public void setEnabledLabel(String enabledLabel) {
        this.enabledLabel = enabledLabel;
        refreshData();
    }

    /** 按引用的JDBQuery当前状态刷新显示的文本 */
    private void refreshData() {
        // With no query attached, the method is a no-op, so constructor-supplied or manually set
        // text stays.
        if (jDBQuery != null) {
            // Inserting is tested before editing, so if both flags are true, insertingLabel wins.
            if (jDBQuery.isInserting()) {
                setText(insertingLabel);
            } else if (jDBQuery.isEditing()) {
                setText(editingLabel);
            } else {
                setText(enabledLabel);
            }
        }
    }

    /**
     * This handler sets the text from the event alone, without consulting the query's flags.
     */
    private void jDBQueryBeforeEdit(EditEventObject e) {
        setText(editingLabel);
    }

    /**
     * The text returns to enabledLabel once the edit finishes.
     */
    private void jDBQueryAfterEdit(EditEventObject e) {
        setText(enabledLabel);
    }

    private void jDBQueryBeforeInsert(InsertEventObject e) {
        setText(insertingLabel);
    }

    /**
     * As with afterEdit, the text goes back to enabledLabel once the insert finishes.
     */
    private void jDBQueryAfterInsert(InsertEventObject e) {
        setText(enabledLabel);
    }

    /**
     * Cancel leaves both the inserting and editing states, so enabledLabel is shown.
     */
    private void jDBQueryAfterCancel(CancelEventObject e) {
        setText(enabledLabel);
    }

    /**
     * 引用的JDBQuery组件出现错误时调用
     * @param e ErrorEventObject 对象
     */
    private void jDBQueryOnError(ErrorEventObject e) {
        // This repeats refreshData's priority order: inserting, then editing, then enabled. It
        // dereferences the field directly, relying on the listener having been registered only for
        // a non-null query.
        if (jDBQuery.isInserting()) {
            setText(getInsertingLabel());
        } else if (jDBQuery.isEditing()) {
            setText(getEditingLabel());
        } else {
            setText(getEnabledLabel());
        }
    }
}
