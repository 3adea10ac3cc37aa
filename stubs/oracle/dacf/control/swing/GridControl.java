// Stand-in for Oracle's data-aware controls and InfoBus.
// A table of the rowset's attributes; its selected row and the current row follow each other.
package oracle.dacf.control.swing;

import javax.swing.*;
import javax.swing.table.AbstractTableModel;

import oracle.dacf.control.InfoBusManager;
import oracle.dacf.dataset.RowSetInfo;

public class GridControl extends JScrollPane
{
  private RowSetInfo rowSet;
  private boolean updating;
  private AbstractTableModel model = new AbstractTableModel()
  {
    public int getRowCount()
    {
      return rowSet == null ? 0 : rowSet.getView().getRowCount();
    }

    public int getColumnCount()
    {
      return rowSet == null ? 0 : rowSet.getAttributeInfo().length;
    }

    public String getColumnName(int column)
    {
      return rowSet.getAttributeInfo()[column].getName();
    }

    public Object getValueAt(int row, int column)
    {
      return rowSet.getView().getAttribute(row, getColumnName(column));
    }

    public boolean isCellEditable(int row, int column)
    {
      return true;
    }

    // the edit is written at commit
    public void setValueAt(Object value, int row, int column)
    {
      rowSet.getView().setAttribute(row, getColumnName(column), value);
    }
  };
  private JTable table = new JTable(model);

  public GridControl()
  {
    setViewportView(table);
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    table.getSelectionModel().addListSelectionListener(e ->
    {
      if (!updating && table.getSelectedRow() >= 0)
      {
        rowSet.getView().setCurrentRowIndex(table.getSelectedRow());
        rowSet.changed();
      }
    });
  }

  public void setDataItemName(String name)
  {
    InfoBusManager.getInstance().addListener(name, e ->
    {
      updating = true;
      boolean bound = rowSet != null;
      rowSet = (RowSetInfo)e.getNewValue();
      if (bound == (rowSet != null))
      {
        model.fireTableDataChanged();
      }
      else
      {
        model.fireTableStructureChanged();
      }
      int current = rowSet == null ? -1 : rowSet.getView().getCurrentRowIndex();
      if (current >= 0)
      {
        table.setRowSelectionInterval(current, current);
      }
      updating = false;
    });
  }
}
