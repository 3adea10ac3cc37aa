// Stand-in for Oracle's data-aware controls and InfoBus.
package oracle.dacf.control;

import java.beans.*;
import java.util.*;

public class InfoBusManager
{
  private static InfoBusManager instance = new InfoBusManager();
  private Map<String, Object> items = new HashMap<>();
  private PropertyChangeSupport support = new PropertyChangeSupport(this);

  public static InfoBusManager getInstance()
  {
    return instance;
  }

  public Object lookup(String name)
  {
    return items.get(name);
  }

  // binds the item, or unbinds the name when item is null
  public void publish(String name, Object item)
  {
    items.put(name, item);
    fire(name, item);
  }

  public void fire(String name, Object value)
  {
    support.firePropertyChange(new PropertyChangeEvent(this, name, null, value));
  }

  // a null name hears of every item
  public void addListener(String name, PropertyChangeListener listener)
  {
    if (name == null)
    {
      support.addPropertyChangeListener(listener);
    }
    else
    {
      support.addPropertyChangeListener(name, listener);
    }
  }

  public void fireReleaseResources(Object source, Object consumer)
  {
    for (PropertyChangeListener listener : support.getPropertyChangeListeners())
    {
      support.removePropertyChangeListener(listener);
    }
  }
}
