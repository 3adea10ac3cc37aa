// Stand-in for the Oracle data-aware controls and InfoBus, which no registry serves.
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
