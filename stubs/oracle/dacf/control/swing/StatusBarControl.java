// Stand-in for Oracle's data-aware controls and InfoBus.
package oracle.dacf.control.swing;

import javax.swing.JLabel;

import oracle.dacf.control.InfoBusManager;
import oracle.dacf.dataset.RowSetInfo;
import oracle.jbo.server.ViewObjectImpl;

public class StatusBarControl extends JLabel
{
  public StatusBarControl()
  {
    super(" ");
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
