// Stand-in for Oracle's data-aware controls and InfoBus.
package oracle.dacf.dataset;

public class ColumnInfo
{
  private String name;

  public void setName(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }
}
