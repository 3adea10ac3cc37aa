// Stand-in for Oracle's data-aware controls and InfoBus.
package oracle.dacf.dataset;

public class QueryViewInfo
{
  private String name;

  public QueryViewInfo(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }
}
