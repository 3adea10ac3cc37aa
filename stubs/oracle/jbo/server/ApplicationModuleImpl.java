// Stand-in for Oracle's business components framework.
package oracle.jbo.server;

import java.sql.*;
import java.util.*;

public class ApplicationModuleImpl
{
  Connection connection;
  private Map<String, ViewObjectImpl> views = new HashMap<>();

  public void setConnection(Connection connection) throws SQLException
  {
    connection.setAutoCommit(false);
    this.connection = connection;
  }

  // creates <module's package>.<name>Impl once
  public ViewObjectImpl findViewObject(String name) throws ReflectiveOperationException
  {
    ViewObjectImpl view = views.get(name);
    if (view == null)
    {
      view = (ViewObjectImpl)Class.forName(getClass().getPackageName() + "." + name + "Impl").getConstructor().newInstance();
      view.module = this;
      views.put(name, view);
    }
    return view;
  }

  // writes every view's pending changes in one transaction
  public void commit() throws SQLException
  {
    try
    {
      for (ViewObjectImpl view : views.values())
      {
        view.write();
      }
      connection.commit();
    }
    catch (SQLException ex)
    {
      connection.rollback();
      throw ex;
    }
    rollback();
  }

  // discards pending changes and runs the queries again
  public void rollback() throws SQLException
  {
    connection.rollback();
    for (ViewObjectImpl view : views.values())
    {
      view.executeQuery();
    }
  }
}
