// Stand-in for Oracle's data-aware controls and InfoBus.
// Modal login dialog; showDialog returns 2 when cancelled or closed, 0 after a login.
package oracle.dacf.control.swing;

import java.awt.*;

import javax.swing.*;

import oracle.dacf.control.InfoBusManager;
import oracle.dacf.dataset.SessionInfo;
import oracle.dacf.dataset.connections.CorbaConnection;

public class LoginDlg extends JDialog
{
  private SessionInfo session;
  private int result = 2;
  private Box rows = Box.createVerticalBox();
  private JTextField user = new JTextField(12);
  private JPasswordField password = new JPasswordField(12);
  private JTextField connectionName = new JTextField();
  private JTextField remotePath = new JTextField();
  private JTextField databaseURL = new JTextField();
  private JLabel message = new JLabel(" ");

  public LoginDlg(String title)
  {
    super((Frame)null, title, true);
    rows.add(row("ユーザー名", user));
    rows.add(row("パスワード", password));
    rows.add(row("IIOP接続名", connectionName));
    rows.add(row("リモート・パス", remotePath));
    rows.add(row("データベースURL", databaseURL));
    JButton ok = new JButton("OK");
    JButton cancel = new JButton("取消");
    ok.addActionListener(e -> login());
    cancel.addActionListener(e -> dispose());
    JPanel buttons = new JPanel();
    buttons.add(ok);
    buttons.add(cancel);
    getRootPane().setDefaultButton(ok);
    add(message, BorderLayout.NORTH);
    add(rows, BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
  }

  private JPanel row(String label, JTextField field)
  {
    JPanel row = new JPanel(new GridLayout(1, 2));
    row.add(new JLabel(label));
    row.add(field);
    field.setEditable(field == user || field == password);
    return row;
  }

  public void setDataItemName(String name)
  {
    session = (SessionInfo)InfoBusManager.getInstance().lookup(name);
  }

  public void setShowIIOPConnectionNames(boolean shown)
  {
    connectionName.getParent().setVisible(shown);
  }

  public void setShowRemoteApplicationPath(boolean shown)
  {
    remotePath.getParent().setVisible(shown);
  }

  public void setShowDatabaseURL(boolean shown)
  {
    databaseURL.getParent().setVisible(shown);
  }

  // a refused login shows the database's message and keeps the dialog open
  private void login()
  {
    try
    {
      session.login(user.getText(), new String(password.getPassword()));
      result = 0;
      dispose();
    }
    catch (Exception ex)
    {
      message.setText(ex.getMessage());
      pack();
    }
  }

  public int showDialog()
  {
    CorbaConnection connection = session.getConnectionInfo();
    connectionName.setText(connection.getConnectionName());
    remotePath.setText(connection.getRemoteApplicationPath());
    databaseURL.setText(connection.getDatabaseURL());
    pack();
    setLocationRelativeTo(null);
    setVisible(true);
    return result;
  }
}
