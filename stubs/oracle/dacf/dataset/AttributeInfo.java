// Stand-in for the Oracle data-aware controls and InfoBus, which no registry serves.
package oracle.dacf.dataset;

public class AttributeInfo extends ColumnInfo
{
  private int sqlType;

  public AttributeInfo(int sqlType)
  {
    this.sqlType = sqlType;
  }
}
