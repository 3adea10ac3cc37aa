// Stand-in for the Oracle data-aware controls and InfoBus, which no registry serves.
// Shows the current row's position in the rowset that last changed, and messages.
package oracle.dacf.control.swing;

import javax.swing.JLabel;
import javax.swing.border.EtchedBorder;

import oracle.dacf.control.InfoBusManager;
import oracle.dacf.dataset.RowSetInfo;
import oracle.jbo.server.ViewObjectImpl;

public class StatusBarControl extends JLabel
{
  public StatusBarControl()
  {
    super(" ");
    setBorder(new EtchedBorder());
    InfoBusManager.getInstance().addListener(null, e ->
    {
      Object value = e.getNewValue();
      if (value instanceof RowSetInfo)
      {
        ViewObjectImpl view = ((RowSetInfo)value).getView();
        setText("行 " + (view.getCurrentRowIndex() + 1) + " / " + view.getRowCount());
      }
      else if (value instanceof String)
      {
        setText((String)value);
      }
    });
  }
}
