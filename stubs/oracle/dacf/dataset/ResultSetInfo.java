// Stand-in for the Oracle data-aware controls and InfoBus, which no registry serves.
package oracle.dacf.dataset;

public interface ResultSetInfo
{
  void setAttributeInfo(ColumnInfo[] columns);

  void setQueryInfo(QueryViewInfo query);

  void setSession(SessionInfo session);
}
