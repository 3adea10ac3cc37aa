// Stand-in for Oracle's data-aware controls and InfoBus.
package oracle.dacf.control.swing;

import javax.swing.*;

import oracle.dacf.control.InfoBusManager;
import oracle.dacf.dataset.SessionInfo;

public class InfoFrame extends JFrame
{
  private SessionInfo session;

  public void setDataItemName(String name)
  {
    session = (SessionInfo)InfoBusManager.getInstance().lookup(name);
  }

  // false when the user keeps pending changes
  public boolean close()
  {
    if (session.isDirty() && JOptionPane.showConfirmDialog(this, "変更を破棄しますか?", getTitle(), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
    {
      return false;
    }
    dispose();
    return true;
  }
}
