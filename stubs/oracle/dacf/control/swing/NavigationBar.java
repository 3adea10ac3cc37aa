// Stand-in for Oracle's data-aware controls and InfoBus.
package oracle.dacf.control.swing;

import javax.swing.*;

import oracle.dacf.control.InfoBusManager;
import oracle.dacf.dataset.*;
import oracle.jbo.server.ViewObjectImpl;

public class NavigationBar extends JPanel
{
  private static final String[] LABELS = {"|<", "<", ">", ">|", "+", "-", "コミット", "ロールバック", "検索"};
  private JButton[] buttons = new JButton[LABELS.length];
  private RowSetInfo rowSet;

  public NavigationBar()
  {
    for (int i = 0; i < buttons.length; i++)
    {
      int action = i;
      buttons[i] = new JButton(LABELS[i]);
      buttons[i].addActionListener(e -> act(action));
      add(buttons[i]);
    }
  }

  public void setDataItemName(String name)
  {
    InfoBusManager.getInstance().addListener(name, e -> rowSet = (RowSetInfo)e.getNewValue());
  }

  private void show(int from, int to, boolean shown)
  {
    for (int i = from; i <= to; i++)
    {
      buttons[i].setVisible(shown);
    }
  }

  public void setHasNavigationButtons(boolean shown)
  {
    show(0, 3, shown);
  }

  public void setHasInsertButton(boolean shown)
  {
    show(4, 4, shown);
  }

  public void setHasDeleteButton(boolean shown)
  {
    show(5, 5, shown);
  }

  public void setHasTransactionButtons(boolean shown)
  {
    show(6, 7, shown);
  }

  public void setHasFindButton(boolean shown)
  {
    show(8, 8, shown);
  }

  // clicks button i, shown or not
  public void doClick(int i)
  {
    buttons[i].doClick();
  }

  private void act(int action)
  {
    ViewObjectImpl view = rowSet.getView();
    try
    {
      switch (action)
      {
        case 0: view.first(); break;
        case 1: view.previous(); break;
        case 2: view.next(); break;
        case 3: view.last(); break;
        case 4: view.insertRow(); break;
        case 5: view.removeCurrentRow(); break;
        case 6: view.getApplicationModule().commit(); break;
        case 7: view.getApplicationModule().rollback(); break;
        default: find(view);
      }
      rowSet.changed();
    }
    catch (Exception ex)
    {
      InfoBusManager.getInstance().fire("status", ex.getMessage());
    }
  }

  // moves to the next row with an attribute containing the text
  private void find(ViewObjectImpl view) throws Exception
  {
    String text = JOptionPane.showInputDialog(this, "検索する文字列");
    if (text == null)
    {
      return;
    }
    for (int row = view.getCurrentRowIndex() + 1; row < view.getRowCount(); row++)
    {
      for (ColumnInfo column : rowSet.getAttributeInfo())
      {
        Object value = view.getAttribute(row, column.getName());
        if (value != null && value.toString().contains(text))
        {
          view.setCurrentRowIndex(row);
          return;
        }
      }
    }
    throw new Exception("見つかりません: " + text);
  }
}
