// Stand-in for Oracle's data-aware controls and InfoBus.
package oracle.dacf.dataset;

public class AttributeInfo extends ColumnInfo
{
  public AttributeInfo(int sqlType)
  {
  }
}
