// Stand-in for the Oracle business components framework, which no registry serves.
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
