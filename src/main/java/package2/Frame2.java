/*
 * Swing frame that shows the EmpView rows of an application module reached over a CORBA
 * connection. The constructor calls jbInit, which sets up everything before any login. jbInit
 * names the session, describes the rowset's eight typed columns and binds the login dialog,
 * navigation bar and grid to that session and rowset by InfoBus path. The constructor then shows
 * the login dialog and publishes the session. Each Database menu item clicks a navigation bar
 * button by index. File Exit, once close() agrees, and closing the window both revoke the session,
 * release InfoBus resources, close the session and exit the process.
 */
package package2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;

import oracle.dacf.control.InfoBusManager;
import oracle.dacf.control.LoginFailureException;
import oracle.dacf.control.swing.GridControl;
import oracle.dacf.control.swing.InfoFrame;
import oracle.dacf.control.swing.LoginDlg;
import oracle.dacf.control.swing.NavigationBar;
import oracle.dacf.control.swing.StatusBarControl;
import oracle.dacf.dataset.RowSetInfo;
import oracle.dacf.dataset.SessionInfo;

public class Frame2 extends InfoFrame
{
  /**
   * jbInit names this session "Session1", and the "infobus:/oracle/Session1" paths used by the
   * frame, dialog, navigation bar and grid resolve through that name.
   */
  SessionInfo sessionInfo = new SessionInfo();
  /**
   * jbInit names this rowset "EmpView", which becomes the last segment of the path that the
   * navigation bar and grid bind to.
   */
  RowSetInfo EmpViewMasterIter = new RowSetInfo();
  /**
   * Each AttributeInfo takes a java.sql.Types constant as its column's SQL type; jbInit gives each
   * one its name and fixes the column order.
   */
  oracle.dacf.dataset.AttributeInfo EmpnoMasterCol = new oracle.dacf.dataset.AttributeInfo(java.sql.Types.NUMERIC);
  oracle.dacf.dataset.AttributeInfo EnameMasterCol = new oracle.dacf.dataset.AttributeInfo(java.sql.Types.VARCHAR);
  oracle.dacf.dataset.AttributeInfo JobMasterCol = new oracle.dacf.dataset.AttributeInfo(java.sql.Types.VARCHAR);
  oracle.dacf.dataset.AttributeInfo MgrMasterCol = new oracle.dacf.dataset.AttributeInfo(java.sql.Types.NUMERIC);
  oracle.dacf.dataset.AttributeInfo HiredateMasterCol = new oracle.dacf.dataset.AttributeInfo(java.sql.Types.DATE);
  oracle.dacf.dataset.AttributeInfo SalMasterCol = new oracle.dacf.dataset.AttributeInfo(java.sql.Types.NUMERIC);
  oracle.dacf.dataset.AttributeInfo CommMasterCol = new oracle.dacf.dataset.AttributeInfo(java.sql.Types.NUMERIC);
  oracle.dacf.dataset.AttributeInfo DeptnoMasterCol = new oracle.dacf.dataset.AttributeInfo(java.sql.Types.NUMERIC);
  /**
   * The constructor argument is the dialog's title; jbInit binds the dialog to the same session
   * path as the frame.
   */
  LoginDlg loginDialog = new LoginDlg("データベース・ログイン");
  private String frameTitle = "データ・フレーム";
  private JPanel contentPane = new JPanel();
  private BorderLayout contentLayout = new BorderLayout();
  private JPanel formPanel = new JPanel();
  private GridLayout formLayout = new GridLayout(0,1);
  private StatusBarControl statusBar = new StatusBarControl();
  private JMenuBar menubarFrame = new JMenuBar();
  private JMenu menuFile = new JMenu();
  private JMenuItem itemFileExit = new JMenuItem();
  private JMenu menuDatabase = new JMenu();
  private JMenuItem itemDatabaseFirst = new JMenuItem();
  private JMenuItem itemDatabasePrevious = new JMenuItem();
  private JMenuItem itemDatabaseNext = new JMenuItem();
  private JMenuItem itemDatabaseLast = new JMenuItem();
  private JMenuItem itemDatabaseInsert = new JMenuItem();
  private JMenuItem itemDatabaseDelete = new JMenuItem();
  private JMenuItem itemDatabaseCommit = new JMenuItem();
  private JMenuItem itemDatabaseRollback = new JMenuItem();
  private JMenuItem itemFind = new JMenuItem();
  private JMenu menuHelp = new JMenu();
  private JMenuItem itemHelpAbout = new JMenuItem();
  private NavigationBar masterNavBar = new NavigationBar();
  private JPanel masterTable = new JPanel();
  private BorderLayout masterTableLayout = new BorderLayout();
  private JScrollPane masterScroller = new JScrollPane();
  private JPanel masterPanel = new JPanel();
  private GridLayout masterLayout = new GridLayout();
  private String productName = "製品名";
  private String productVersion = "バージョン 0.0";
  private String productCopyright = "Copyright (c) 1999";
  /**
   * Field initializers run in textual order, so the three strings above already hold their values
   * when this array and aboutTitle are built.
   */
  private String [] aboutMessage = {productName,productVersion,productCopyright};
  private String aboutTitle = "バージョン情報: ".concat(productName);
  /**
   * Passed to publishSession, so the rowset queries run as soon as the session is published after
   * login.
   */
  private boolean executeQueriesNow = true;
  private GridControl masterGrid = new GridControl();

  //Construct the frame
  public Frame2()
  {
    try
    {
      // jbInit must come first, because the login dialog's data item name and the session's module
      // and connection are set there.
      jbInit();
      // prompt user to login to a database; 2 means the dialog was cancelled
      if (loginDialog.showDialog() == 2)
      {
        // A cancelled login becomes an exception, so the catch block below handles it the same way
        // as a setup failure.
        throw new LoginFailureException();
      }

      // push all the changes the user has selected assuming
      // they want the queries executed now
      sessionInfo.publishSession(executeQueriesNow);
      // pack resizes the frame to its components' preferred sizes, which replaces the 400 by 300
      // size set in jbInit.
      pack();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
      // Any failure, including a cancelled login, ends the process with status 1 before the window
      // listener is ever registered.
      System.exit(1);
    }
    // register for window closing events
    // Shutdown the application when user closes window
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        processWindowClosing(e);
      }
    });
  }

  // WindowEvent processor
  private void processWindowClosing(WindowEvent e)
  {
    // Release all connection resources before terminating
    // Destroying the session will revoke the connection
    // and release everything
    sessionInfo.revokeSession();
    
    // Release resources associated with the infobus
    InfoBusManager.getInstance().fireReleaseResources(this,this);

    // Close the session object
    sessionInfo.close();

    // The process exits only after the session is revoked and closed, so the connection is
    // released before the JVM ends.
    System.exit(0);
  }

  //Component initialization
  public void jbInit() throws Exception
  {
    // sessionInfo Initialization

    // setup top level session object for this application
    sessionInfo.setName("Session1");
    // specify an application module to connect to
    sessionInfo.setAppModuleInfo(
      new oracle.dacf.dataset.ModuleInfo(
        "package1",
        "Package1Module"
      )
    );
    // specify a connection to use
    sessionInfo.setConnectionInfo(
      new oracle.dacf.dataset.connections.CorbaConnection(
        "scott_IIOP",
        "test/scott"
      )
    );

    // RowSetInfo element Initialization

    // setup RowSetInfo
    EmpViewMasterIter.setName("EmpView");
    // setup attributes info
    EmpnoMasterCol.setName("Empno");
    // Each name fixes which attribute of EmpView the column is matched to; the array passed to
    // setAttributeInfo below keeps them in this order.
    EnameMasterCol.setName("Ename");
    JobMasterCol.setName("Job");
    MgrMasterCol.setName("Mgr");
    HiredateMasterCol.setName("Hiredate");
    SalMasterCol.setName("Sal");
    CommMasterCol.setName("Comm");
    DeptnoMasterCol.setName("Deptno");
    EmpViewMasterIter.setAttributeInfo(new oracle.dacf.dataset.ColumnInfo []{
      EmpnoMasterCol,
      EnameMasterCol,
      JobMasterCol,
      MgrMasterCol,
      HiredateMasterCol,
      SalMasterCol,
      CommMasterCol,
      DeptnoMasterCol
    });
    // setup query to use
    EmpViewMasterIter.setQueryInfo(
      new oracle.dacf.dataset.QueryViewInfo(
        "EmpView"
      )
    );

    // connect the RowSetInfo to the session
    EmpViewMasterIter.setSession(sessionInfo);

    // setup dataset for the form
    setDataItemName("infobus:/oracle/Session1");
  
    // setup the loginDialog
    loginDialog.setDataItemName("infobus:/oracle/Session1");
    // The dialog hides the database URL and shows IIOP connection names and the remote application
    // path, which fits the CorbaConnection chosen above.
    loginDialog.setShowDatabaseURL(false);
    loginDialog.setShowIIOPConnectionNames(true);
    loginDialog.setShowRemoteApplicationPath(true);
    contentPane.setLayout(contentLayout);
    setContentPane(contentPane);
    this.setTitle(frameTitle);
    // This size lasts only until the constructor calls pack.
    this.setSize(new Dimension(400, 300));
    this.setJMenuBar(menubarFrame);
    itemFileExit.setText("終了");
    itemFileExit.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        fileExit(e);
      }
    });
    menuFile.add(itemFileExit);
    menuFile.setText("ファイル");
    menubarFrame.add(menuFile);
    itemDatabaseFirst.setText("最初へ");
    itemDatabaseFirst.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Menu items trigger navigation bar buttons by position: indexes 0 to 8 follow this menu's
        // order of first, previous, next, last, insert, delete, commit, rollback and find.
        masterNavBar.doClick(0);
      }
    });
    menuDatabase.add(itemDatabaseFirst);
    itemDatabasePrevious.setText("前へ");
    itemDatabasePrevious.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        masterNavBar.doClick(1);
      }
    });
    menuDatabase.add(itemDatabasePrevious);    
    itemDatabaseNext.setText("次へ");
    itemDatabaseNext.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        masterNavBar.doClick(2);
      }
    });
    menuDatabase.add(itemDatabaseNext);    
    itemDatabaseLast.setText("最後へ");
    itemDatabaseLast.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        masterNavBar.doClick(3);
      }
    });
    menuDatabase.add(itemDatabaseLast);    
    
    // add navigation separator
    menuDatabase.addSeparator();
    
    itemDatabaseInsert.setText("挿入");
    itemDatabaseInsert.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        masterNavBar.doClick(4);
      }
    });
    menuDatabase.add(itemDatabaseInsert);    

    itemDatabaseDelete.setText("削除");
    itemDatabaseDelete.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        masterNavBar.doClick(5);
      }
    });
    menuDatabase.add(itemDatabaseDelete);    

    // add commit and rollback separator
    menuDatabase.addSeparator();

    itemDatabaseCommit.setText("コミット");
    itemDatabaseCommit.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        masterNavBar.doClick(6);
      }
    });
    menuDatabase.add(itemDatabaseCommit);    

    itemDatabaseRollback.setText("ロールバック");
    itemDatabaseRollback.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        masterNavBar.doClick(7);
      }
    });
    menuDatabase.add(itemDatabaseRollback);    

    // add find separator
    menuDatabase.addSeparator();

    itemFind.setText("検索");
    itemFind.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        masterNavBar.doClick(8);
      }
    });
    menuDatabase.add(itemFind);    

    menuDatabase.setText("データベース");
    menubarFrame.add(menuDatabase);
    itemHelpAbout.setText("バージョン情報");
    itemHelpAbout.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        helpAbout(e);
      }
    });
    menuHelp.add(itemHelpAbout);
    menuHelp.setText("ヘルプ");
    menubarFrame.add(menuHelp);
    formPanel.setLayout(formLayout);
    masterTable.setLayout(masterTableLayout);
    masterPanel.setLayout(masterLayout);
    // The status bar sits at the bottom and the form panel fills the rest of the BorderLayout
    // content pane.
    this.getContentPane().add(statusBar, BorderLayout.SOUTH);
    this.getContentPane().add(formPanel, BorderLayout.CENTER);
    // formLayout is a GridLayout with zero rows and one column, so panels added here stack
    // vertically; only masterTable is added.
    formPanel.add(masterTable, null);
    formPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    masterTable.add(masterNavBar, BorderLayout.NORTH);
    masterTable.add(masterPanel, BorderLayout.CENTER);
    masterPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

    // Initialize the navigation bar
    masterNavBar.setDataItemName("infobus:/oracle/Session1/EmpView");
    // The navigation bar and the grid below share the same data item path, so both act on the
    // EmpView rowset of Session1.
    masterNavBar.setHasInsertButton(true);
    masterNavBar.setHasDeleteButton(true);
    masterNavBar.setHasNavigationButtons(false);
    masterNavBar.setHasTransactionButtons(true);
    masterNavBar.setHasFindButton(true);
    masterPanel.add(masterGrid, null);

    // setup the grid control
    masterGrid.setDataItemName("infobus:/oracle/Session1/EmpView");
  }

  //File | Exit action performed
  private void fileExit(ActionEvent e)
  {
    // Cleanup and exit happen only when close() returns true; otherwise the frame stays open and
    // the session stays live.
    if (close())
    {
      // revoke the connection and release all the connections resources
      sessionInfo.revokeSession();

      // release resources associated with the information bus
      InfoBusManager.getInstance().fireReleaseResources(this,this);

      // Close the session dataitem object
      sessionInfo.close();

      // Same shutdown sequence as processWindowClosing: revoke, release InfoBus resources, close
      // the session, then exit with status 0.
      System.exit(0);
    }
  }

  //Help | About action performed
  private void helpAbout(ActionEvent e)
  {
    // JOptionPane shows each element of the aboutMessage array on its own line under aboutTitle.
    JOptionPane.showMessageDialog(this,aboutMessage,aboutTitle,JOptionPane.INFORMATION_MESSAGE);
  }
}
