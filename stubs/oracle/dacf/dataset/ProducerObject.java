// Stand-in for the Oracle data-aware controls and InfoBus, which no registry serves.
package oracle.dacf.dataset;

public interface ProducerObject
{
  void close();
}
