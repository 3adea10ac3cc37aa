// Stand-in for Oracle's business components framework.
package oracle.jbo.common.remote.corba;

public class RemoteJboException extends Exception
{
  public RemoteJboException()
  {
  }

  public RemoteJboException(String message)
  {
    super(message);
  }
}
