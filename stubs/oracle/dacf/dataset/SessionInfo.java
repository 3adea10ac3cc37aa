// Stand-in for Oracle's data-aware controls and InfoBus.
package oracle.dacf.dataset;

import java.util.*;

import oracle.dacf.control.InfoBusManager;
import oracle.dacf.dataset.connections.CorbaConnection;
import oracle.jbo.common.remote.PiggybackReturn;
import oracle.jbo.server.ViewObjectImpl;

public class SessionInfo
{
  private String path;
  private ModuleInfo module;
  private CorbaConnection connection;
  private List<RowSetInfo> rowSets = new ArrayList<>();
  private byte[] piggyback = new byte[0];

  public void setName(String name)
  {
    path = "infobus:/oracle/" + name;
    InfoBusManager.getInstance().publish(path, this);
  }

  public void setAppModuleInfo(ModuleInfo module)
  {
    this.module = module;
  }

  public void setConnectionInfo(CorbaConnection connection)
  {
    this.connection = connection;
  }

  public CorbaConnection getConnectionInfo()
  {
    return connection;
  }

  void addRowSet(RowSetInfo rowSet)
  {
    rowSets.add(rowSet);
  }

  public void login(String user, String password) throws Exception
  {
    connection.connect(module.getServerClassName(), user, password);
  }

  // gets each rowset's view through the tie and publishes the rowset
  public void publishSession(boolean executeQueries) throws Exception
  {
    for (RowSetInfo rowSet : rowSets)
    {
      PiggybackReturn back = (PiggybackReturn)connection.getRemoteInterface().getMethod("get" + rowSet.getQueryInfo().getName(), byte[].class).invoke(connection.getTie(), piggyback);
      piggyback = back.getPiggyback();
      ViewObjectImpl view = (ViewObjectImpl)back.getValue();
      if (executeQueries)
      {
        view.executeQuery();
      }
      rowSet.setView(view, path + "/" + rowSet.getName());
      InfoBusManager.getInstance().publish(path + "/" + rowSet.getName(), rowSet);
    }
  }

  public boolean isDirty()
  {
    return rowSets.stream().anyMatch(r -> r.getView() != null && r.getView().isDirty());
  }

  // rolls back, closes the connection and unbinds the rowsets
  public void revokeSession()
  {
    connection.close();
    for (RowSetInfo rowSet : rowSets)
    {
      InfoBusManager.getInstance().publish(path + "/" + rowSet.getName(), null);
    }
  }

  public void close()
  {
    InfoBusManager.getInstance().publish(path, null);
  }
}
