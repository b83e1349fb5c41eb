package lib.jdb.control.jdblablemonitor;

import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.JLabel;

import lib.jdb.jdbquery.JDBQuery;
import lib.jdb.jdbquery.event.CancelEventAdapter;
import lib.jdb.jdbquery.event.CancelEventObject;
import lib.jdb.jdbquery.event.EditEventListener;
import lib.jdb.jdbquery.event.EditEventObject;
import lib.jdb.jdbquery.event.InsertEventListener;
import lib.jdb.jdbquery.event.InsertEventObject;

/**
 * JDBQuery组件的状态显示组件
 * @deprecated 已废弃，请使用新的组件
 */
@Deprecated
public class JDBLableMonitor extends JLabel implements
        Serializable {

    /** 引用的JDBQuery */
    private JDBQuery jDBQuery = null;
    /** 正在编辑状态的文本 */
    private String editingLable = "Editing";
    /** 正在插入状态的文本 */
    private String insertingLable = "Inserting";
    /** 启用编辑状态的文本 */
    private String enabledLable = "Enabled";

    /**
     * 无参数的构造器
     * @deprecated 已废弃，请使用新的组件
     */
    @Deprecated
    public JDBLableMonitor() {
        super();
    }

    /**
     * 创建文本为 <code>text</code> 的标签。
     * @param text 要显示的文本
     * @deprecated 已废弃，请使用新的组件
     */
    @Deprecated
    public JDBLableMonitor(String text) {
        super(text);
    }

    /**
     * 创建带有图象的标签实例。
     * @param image 要显示的图象
     * @deprecated 已废弃，请使用新的组件
     */
    @Deprecated
    public JDBLableMonitor(Icon image) {
        super(image);
    }

    /**
     * 创建具有指定图象和水平对齐方式的 JLabel 实例。
     * @param image 要显示的图象
     * @param horizontalAlignment 指定图象沿着 x 轴的对齐方式
     * @deprecated 已废弃，请使用新的组件
     */
    @Deprecated
    public JDBLableMonitor(Icon image, int horizontalAlignment) {
        super(image, horizontalAlignment);
    }

    /**
     * 创建具有指定文本和水平对齐方式的 JLabel 实例。
     * @param text 要显示的文本
     * @param horizontalAlignment 指定文本沿着 x 轴的对齐方式
     * @deprecated 已废弃，请使用新的组件
     */
    @Deprecated
    public JDBLableMonitor(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
    }

    /**
     * 创建具有指定的文本、图象和水平对齐方式的 JLabel 实例。
     * @param text 要显示的文本
     * @param icon 要显示的图象
     * @param horizontalAlignment 指定文本和图象沿着 x 轴的对齐方式
     * @deprecated 已废弃，请使用新的组件
     */
    @Deprecated
    public JDBLableMonitor(String text, Icon icon, int horizontalAlignment) {
        super(text, icon, horizontalAlignment);
    }

    /**
     * 获取引用的JDBQuery组件对象
     * @return JDBQuery组件对象
     * @deprecated 已废弃，请使用新的组件
     */
    @Deprecated
    public JDBQuery getjDBQuery() {
        return jDBQuery;
    }

    /**
     * 设置要引用的JDBQuery组件对象
     * @param jDBQuery JDBQuery组件对象
     * @deprecated 已废弃，请使用新的组件
     */
    @Deprecated
    public void setjDBQuery(JDBQuery jDBQuery) {
        this.jDBQuery = jDBQuery;
        if (this.jDBQuery != null) {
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
            this.jDBQuery.addCancelEventListener(new CancelEventAdapter() {

                @Override
                public void afterCancel(CancelEventObject e) {
                    jDBQueryAfterCancel(e);
                }
            });
        }
    }

    /**
     * 获取正在编辑状态的文本
     * @return 文本值
     * @deprecated 已废弃，请使用新的组件
     */
    @Deprecated
    public String getEditingLable() {
        return editingLable;
    }

    /**
     * 设置正在编辑状态的文本
     * @param editingLable 文本值
     * @deprecated 已废弃，请使用新的组件
     */
    @Deprecated
    public void setEditingLable(String editingLable) {
        this.editingLable = editingLable;
    }

    /**
     * 获取正在插入状态的文本
     * @return 文本值
     * @deprecated 已废弃，请使用新的组件
     */
    @Deprecated
    public String getInsertingLable() {
        return insertingLable;
    }

    /**
     * 设置正在插入状态的文本
     * @param insertingLable 文本值
     * @deprecated 已废弃，请使用新的组件
     */
    @Deprecated
    public void setInsertingLable(String insertingLable) {
        this.insertingLable = insertingLable;
    }

    /**
     * 获取启用编辑状态的文本
     * @return 文本值
     * @deprecated 已废弃，请使用新的组件
     */
    @Deprecated
    public String getEnabledLable() {
        return enabledLable;
    }

    /**
     * 设置启用编辑状态的文本
     * @param enabledLable 文本值
     * @deprecated 已废弃，请使用新的组件
     */
    @Deprecated
    public void setEnabledLable(String enabledLable) {
        this.enabledLable = enabledLable;
    }

    private void jDBQueryBeforeEdit(EditEventObject e) {
        setText(editingLable);
    }

    private void jDBQueryAfterEdit(EditEventObject e) {
        setText(enabledLable);
    }

    private void jDBQueryBeforeInsert(InsertEventObject e) {
        setText(insertingLable);
    }

    private void jDBQueryAfterInsert(InsertEventObject e) {
        setText(enabledLable);
    }

    private void jDBQueryAfterCancel(CancelEventObject e) {
        setText(enabledLable);
    }
}
