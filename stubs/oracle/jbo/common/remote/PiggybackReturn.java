// Stand-in for Oracle's business components framework.
package oracle.jbo.common.remote;

public class PiggybackReturn
{
  private Object value;
  private byte[] piggyback;

  public PiggybackReturn(Object stream, byte[] piggyback)
  {
    value = stream;
    this.piggyback = piggyback;
  }

  public Object getValue()
  {
    return value;
  }

  public byte[] getPiggyback()
  {
    return piggyback;
  }
}
