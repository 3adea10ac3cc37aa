// Stand-in for Oracle's data-aware controls and InfoBus.
package oracle.dacf.dataset;

import oracle.dacf.control.InfoBusManager;
import oracle.jbo.server.ViewObjectImpl;

public class RowSetInfo
{
  private String name;
  private String path;
  private ColumnInfo[] columns = new ColumnInfo[0];
  private QueryViewInfo query;
  private ViewObjectImpl view;

  public void setName(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  public void setAttributeInfo(ColumnInfo[] columns)
  {
    this.columns = columns;
  }

  public ColumnInfo[] getAttributeInfo()
  {
    return columns;
  }

  public void setQueryInfo(QueryViewInfo query)
  {
    this.query = query;
  }

  QueryViewInfo getQueryInfo()
  {
    return query;
  }

  public void setSession(SessionInfo session)
  {
    session.addRowSet(this);
  }

  public ViewObjectImpl getView()
  {
    return view;
  }

  void setView(ViewObjectImpl view, String path)
  {
    this.view = view;
    this.path = path;
  }

  // tells the controls bound to this rowset that it changed
  public void changed()
  {
    InfoBusManager.getInstance().fire(path, this);
  }
}
