package lib.jdb.connection;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Formulário de login aberto pelo JDBConnection quando usingLogInPrompt é
 * true: o usuário informa o nome e a senha usados na conexão.
 */
public class JDialogLogInPrompt extends JDialog {

    /**
     * Campo com o nome do usuário.
     */
    JTextField jTextFieldUserName = new JTextField(15);
    /**
     * Campo com a senha do usuário.
     */
    JPasswordField jPasswordField = new JPasswordField(15);
    /**
     * Indica se o usuário cancelou ou fechou o formulário sem confirmar.
     */
    boolean cancel = true;

    /**
     * Cria o formulário de login.
     */
    public JDialogLogInPrompt(Frame parent, boolean modal) {
        super(parent, modal);
        JPanel jPanelFields = new JPanel(new GridLayout(2, 2, 5, 5));
        jPanelFields.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        jPanelFields.add(new JLabel("Usuário:"));
        jPanelFields.add(jTextFieldUserName);
        jPanelFields.add(new JLabel("Senha:"));
        jPanelFields.add(jPasswordField);

        JButton jButtonOK = new JButton("OK");
        jButtonOK.addActionListener(e -> close(false));
        JButton jButtonCancel = new JButton("Cancelar");
        jButtonCancel.addActionListener(e -> close(true));
        JPanel jPanelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jPanelButtons.add(jButtonOK);
        jPanelButtons.add(jButtonCancel);

        getContentPane().add(jPanelFields, BorderLayout.CENTER);
        getContentPane().add(jPanelButtons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(jButtonOK);
        pack();
        setLocationRelativeTo(parent);
    }

    /**
     * Guarda se o login foi cancelado e esconde o formulário.
     */
    private void close(boolean cancel) {
        this.cancel = cancel;
        setVisible(false);
    }
}
