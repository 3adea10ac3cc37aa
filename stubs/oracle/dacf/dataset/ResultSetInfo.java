// Stand-in for Oracle's data-aware controls and InfoBus.
package oracle.dacf.dataset;

public interface ResultSetInfo
{
  void setAttributeInfo(ColumnInfo[] columns);

  void setQueryInfo(QueryViewInfo query);

  void setSession(SessionInfo session);
}
