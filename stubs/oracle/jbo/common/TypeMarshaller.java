// Stand-in for Oracle's business components framework.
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
