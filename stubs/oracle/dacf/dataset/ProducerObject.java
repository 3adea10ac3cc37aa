// Stand-in for Oracle's data-aware controls and InfoBus.
package oracle.dacf.dataset;

public interface ProducerObject
{
  void close();
}
