// Stand-in for the Oracle business components framework, which no registry serves.
// No ORB runs here, so a marshalled object is an in-process reference.
package oracle.jbo.common;

public class TypeMarshaller
{
  public static Object createStream(Class<?> type, Object marshalled)
  {
    return type.cast(marshalled);
  }

  public Object marshal(Object value)
  {
    return value;
  }
}
