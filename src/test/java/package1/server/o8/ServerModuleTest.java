/*
 * Tests Package1ModuleServerO8 through the tie that wraps it. Each test starts from two employees,
 * 1 A and 2 B. The server is given the connection, and the EmpView returned by the tie is queried.
 * The tests check reading, check that rollback drops pending edits and commit writes them, and
 * expect a server with no connection to fail with RemoteJboException.
 */
package package1.server.o8;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import oracle.jbo.common.remote.corba.RemoteJboException;
import package1.EmpViewImpl;
import package1.common.o8._tie_RemotePackage1Module;

class ServerModuleTest
{
  Package1ModuleServerO8 server = new Package1ModuleServerO8();
  Connection connection;
  EmpViewImpl view;

  @BeforeEach
  void open() throws Exception
  {
    // An unnamed in-memory H2 URL gives each connection its own new database, so every test starts
    // from the script's schema and only these two rows.
    connection = DriverManager.getConnection("jdbc:h2:mem:;MODE=Oracle;INIT=RUNSCRIPT FROM 'classpath:emp.sql'");
    connection.createStatement().execute("INSERT INTO EMP(EMPNO, ENAME) VALUES (1, 'A'), (2, 'B')");
    server.setConnection(connection);
    view = (EmpViewImpl)new _tie_RemotePackage1Module(server).getEmpView(new byte[0]).getValue();
    view.executeQuery();
  }

  @Test
  void viewThroughTieHasRows()
  {
    assertEquals(2, view.getRowCount());
    assertEquals("B", view.getAttribute(1, "Ename"));
  }

  // edits B, inserts 3 after A, deletes A
  void change()
  {
    view.setAttribute(1, "Ename", "Z");
    view.insertRow();
    // Index 1 is now the blank row: insertRow put it after A and made it current, which pushed B
    // to index 2.
    view.setAttribute(1, "Empno", 3);
    view.first();
    view.removeCurrentRow();
  }

  @Test
  void rollbackUndoesAndCommitWrites() throws Exception
  {
    change();
    server.getPackage1Module().rollback();
    assertEquals("A B", view.getAttribute(0, "Ename") + " " + view.getAttribute(1, "Ename"));
    change();
    server.getPackage1Module().commit();
    // The module has already committed, so this rollback undoes nothing, and the requery reads
    // what was written: A gone, 2 renamed Z, and 3 added.
    connection.rollback();
    view.executeQuery();
    assertEquals("2 Z 3", view.getAttribute(0, "Empno") + " " + view.getAttribute(0, "Ename") + " " + view.getAttribute(1, "Empno"));
  }

  @Test
  void failureReachesCallerAsRemoteJboException()
  {
    // a server with no connection cannot make its module
    assertThrows(RemoteJboException.class, () -> new _tie_RemotePackage1Module(new Package1ModuleServerO8()).getEmpView(null));
  }
}
