/*
 * Drives the Swing client end to end. Each test resets EMP to three employees through its own JDBC
 * connection. It then starts Application2 on a separate thread, because login blocks in a modal
 * dialog. Windows and components are found by type and clicked on the event thread. The menu and
 * item indexes passed to click follow the menus that Frame2 builds.
 */
package package2;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.security.Permission;
import java.sql.*;

import javax.swing.*;

import org.junit.jupiter.api.*;

import oracle.dacf.control.InfoBusManager;
import oracle.dacf.control.swing.*;
import oracle.dacf.dataset.connections.CorbaConnection;

class FormTest
{
  Statement db;
  Frame2 frame;
  JTable table;

  @BeforeEach
  void start() throws Exception
  {
    // This JDBC connection autocommits and is separate from the client's, so the reset is seen by
    // the client, and here only changes the client has committed can be seen.
    db = DriverManager.getConnection(new CorbaConnection("scott_IIOP", "").getDatabaseURL(), "scott", "tiger").createStatement();
    db.execute("DELETE FROM EMP; INSERT INTO EMP(EMPNO, ENAME) VALUES (7369, 'SMITH'), (7499, 'ALLEN'), (7521, 'WARD')");
    new Thread(() -> Application2.main(null)).start();
  }

  @AfterEach
  void stop()
  {
    // Removes every listener from the shared bus, so controls of the disposed frame do not hear
    // the next test's session.
    InfoBusManager.getInstance().fireReleaseResources(null, null);
    frame.dispose();
  }

  // the showing window of the given type
  static <T> T await(Class<T> type) throws Exception
  {
    // Polls for about ten seconds; a dialog that has been disposed is not showing, so it no longer
    // matches.
    for (int i = 0; i < 100; i++, Thread.sleep(100))
    {
      for (Window w : Window.getWindows())
      {
        if (type.isInstance(w) && w.isShowing())
        {
          return type.cast(w);
        }
      }
    }
    throw new AssertionError(type);
  }

  static <T> T find(Container c, Class<T> type)
  {
    T found = type.isInstance(c) ? type.cast(c) : null;
    for (Component child : c.getComponents())
    {
      found = found != null ? found : find((Container)child, type);
    }
    return found;
  }

  // fills the first text field and any password, then clicks the first button
  static void fill(Window w, String text, String password) throws Exception
  {
    SwingUtilities.invokeAndWait(() ->
    {
      // JPasswordField extends JTextField, so this gets the user field only because the user row
      // is added before the password row.
      find(w, JTextField.class).setText(text);
      if (password != null)
      {
        find(w, JPasswordField.class).setText(password);
      }
      find(w, JButton.class).doClick();
    });
  }

  void open() throws Exception
  {
    fill(await(LoginDlg.class), "scott", "tiger");
    frame = await(Frame2.class);
    table = find(frame, JTable.class);
  }

  // clicks item i of menu m and gives the selected row once the click is handled
  int click(int m, int i) throws Exception
  {
    SwingUtilities.invokeLater(() -> frame.getJMenuBar().getMenu(m).getItem(i).doClick());
    // The empty task runs after the click. If the click opens a modal dialog, the task runs in
    // that dialog's event loop, so click returns while the dialog is still showing and can be
    // filled.
    SwingUtilities.invokeAndWait(() -> { });
    return table.getSelectedRow();
  }

  @Test
  void loginShowsRows() throws Exception
  {
    open();
    assertEquals(3, table.getRowCount());
    assertEquals("ALLEN", table.getValueAt(1, 1));
  }

  @Test
  void navigates() throws Exception
  {
    open();
    // Over three rows the expected indexes trace last, previous, first, next (2, 1, 0, 1); the
    // status bar shows index 1 as row 2.
    assertEquals(2, click(1, 3));
    assertEquals(1, click(1, 1));
    assertEquals(0, click(1, 0));
    assertEquals(1, click(1, 2));
    assertEquals("行 2 / 3", find(frame, StatusBarControl.class).getText());
  }

  @Test
  void insertThenCommitWrites() throws Exception
  {
    open();
    assertEquals(1, click(1, 5));
    table.setValueAt("7000", 1, 0);
    table.setValueAt("KING", 1, 1);
    click(1, 8);
    assertTrue(db.executeQuery("SELECT * FROM EMP WHERE EMPNO = 7000 AND ENAME = 'KING'").next());
  }

  @Test
  void deleteThenRollbackKeeps() throws Exception
  {
    open();
    click(1, 6);
    assertEquals(2, table.getRowCount());
    click(1, 9);
    assertEquals(3, table.getRowCount());
  }

  @Test
  void findsOrSaysNone() throws Exception
  {
    open();
    for (String text : new String[] {"WARD", "XYZ"})
    {
      click(1, 11);
      fill(await(JDialog.class), text, null);
    }
    // Waits for the last menu action to finish. WARD is found at row 2, so the XYZ search starts
    // past the last row and reports "not found" on the status bar.
    SwingUtilities.invokeAndWait(() -> { });
    assertEquals(2, table.getSelectedRow());
    assertEquals("見つかりません: XYZ", find(frame, StatusBarControl.class).getText());
  }

  @Test
  void wrongPasswordKeepsDialog() throws Exception
  {
    fill(await(LoginDlg.class), "scott", "wrong");
    // The message label starts as a single space, so text that is not blank means the refused
    // login's message was shown.
    assertFalse(find(await(LoginDlg.class), JLabel.class).getText().isBlank());
    open();
  }

  @Test
  void aboutShowsDialog() throws Exception
  {
    open();
    click(2, 0);
    await(JDialog.class).dispose();
  }

  @Test
  void exitRevokesSessionWithZero() throws Exception
  {
    open();
    int[] status = {-1};
    // Every permission is allowed, so the manager can be removed later. An exit is recorded and
    // vetoed by throwing; the throw ends that event on the event thread and does not stop the JVM.
    System.setSecurityManager(new SecurityManager()
    {
      public void checkPermission(Permission p)
      {
      }

      public void checkExit(int code)
      {
        status[0] = code;
        throw new SecurityException();
      }
    });
    click(0, 0);
    System.setSecurityManager(null);
    assertEquals(0, status[0]);
    assertNull(InfoBusManager.getInstance().lookup("infobus:/oracle/Session1/EmpView"));
  }
}
