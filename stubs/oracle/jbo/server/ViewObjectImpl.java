// Stand-in for Oracle's business components framework.
package oracle.jbo.server;

import java.sql.*;
import java.util.*;

public class ViewObjectImpl
{
  ApplicationModuleImpl module;
  private String query;
  private String table;
  private String key;
  private String[] names = new String[0];
  private List<Row> rows = new ArrayList<>();
  private List<Object> deletedKeys = new ArrayList<>();
  private int current = -1;

  // key is null for a new row
  private class Row
  {
    Object[] values = new Object[names.length];
    Object key;
    boolean changed;
  }

  protected ViewObjectImpl(String query, String table, String key)
  {
    this.query = query;
    this.table = table;
    this.key = key;
  }

  public ApplicationModuleImpl getApplicationModule()
  {
    return module;
  }

  public void executeQuery() throws SQLException
  {
    rows.clear();
    deletedKeys.clear();
    try (PreparedStatement st = module.connection.prepareStatement(query); ResultSet rs = st.executeQuery())
    {
      ResultSetMetaData md = rs.getMetaData();
      names = new String[md.getColumnCount()];
      for (int i = 0; i < names.length; i++)
      {
        names[i] = md.getColumnLabel(i + 1);
      }
      while (rs.next())
      {
        Row row = new Row();
        for (int i = 0; i < names.length; i++)
        {
          row.values[i] = rs.getObject(i + 1);
        }
        row.key = row.values[index(key)];
        rows.add(row);
      }
    }
    current = rows.isEmpty() ? -1 : 0;
  }

  // attribute names match the columns without regard to case
  private int index(String name)
  {
    int i = names.length - 1;
    while (!names[i].equalsIgnoreCase(name))
    {
      i--;
    }
    return i;
  }

  public int getRowCount()
  {
    return rows.size();
  }

  public int getCurrentRowIndex()
  {
    return current;
  }

  public void setCurrentRowIndex(int i)
  {
    if (!rows.isEmpty())
    {
      current = Math.max(0, Math.min(i, rows.size() - 1));
    }
  }

  public void first()
  {
    setCurrentRowIndex(0);
  }

  public void previous()
  {
    setCurrentRowIndex(current - 1);
  }

  public void next()
  {
    setCurrentRowIndex(current + 1);
  }

  public void last()
  {
    setCurrentRowIndex(rows.size() - 1);
  }

  public Object getAttribute(int row, String name)
  {
    return rows.get(row).values[index(name)];
  }

  public void setAttribute(int row, String name, Object value)
  {
    Row r = rows.get(row);
    r.values[index(name)] = value;
    r.changed = true;
  }

  // a blank row after the current one becomes current
  public void insertRow()
  {
    // The business components API's insertRow takes a Row made by createRow. This stub's insertRow
    // takes no argument and builds a blank row itself.
    Row row = new Row();
    row.changed = true;
    rows.add(++current, row);
  }

  public void removeCurrentRow()
  {
    Row row = rows.remove(current);
    if (row.key != null)
    {
      deletedKeys.add(row.key);
    }
    current = Math.min(current, rows.size() - 1);
  }

  public boolean isDirty()
  {
    return !deletedKeys.isEmpty() || rows.stream().anyMatch(r -> r.changed);
  }

  void write() throws SQLException
  {
    String where = " WHERE " + key + " = ?";
    for (Object k : deletedKeys)
    {
      update("DELETE FROM " + table + where, new Object[0], k);
    }
    for (Row row : rows)
    {
      if (row.changed && row.key == null)
      {
        update("INSERT INTO " + table + " (" + String.join(", ", names) + ") VALUES (" + String.join(", ", Collections.nCopies(names.length, "?")) + ")", row.values, null);
      }
      else if (row.changed)
      {
        update("UPDATE " + table + " SET " + String.join(" = ?, ", names) + " = ?" + where, row.values, row.key);
      }
    }
  }

  // values, then the key when one is given, are the statement's parameters
  private void update(String sql, Object[] values, Object k) throws SQLException
  {
    try (PreparedStatement st = module.connection.prepareStatement(sql))
    {
      int i = 0;
      for (Object value : values)
      {
        st.setObject(++i, value);
      }
      if (k != null)
      {
        st.setObject(++i, k);
      }
      st.executeUpdate();
    }
  }
}
