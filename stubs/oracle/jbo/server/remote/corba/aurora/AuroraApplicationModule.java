// Stand-in for Oracle's business components framework.
package oracle.jbo.server.remote.corba.aurora;

import java.sql.Connection;

import oracle.jbo.common.TypeMarshaller;
import oracle.jbo.common.remote.corba.RemoteJboException;
import oracle.jbo.server.ApplicationModuleImpl;

public abstract class AuroraApplicationModule
{
  private Class<?> remoteInterfaceClass;
  private Class<?> tieClass;
  private String defName;
  private Connection connection;
  private ApplicationModuleImpl adaptee;
  // bytes the client sent, and those to send back
  private byte[] received;
  private byte[] piggyback = new byte[0];

  protected void setRemoteInterfaceClass(Class<?> c)
  {
    remoteInterfaceClass = c;
  }

  public Class<?> getRemoteInterfaceClass()
  {
    return remoteInterfaceClass;
  }

  protected void setTieClass(Class<?> c)
  {
    tieClass = c;
  }

  public Class<?> getTieClass()
  {
    return tieClass;
  }

  protected void setApplicationModuleDefName(String name)
  {
    defName = name;
  }

  public void setConnection(Connection connection)
  {
    this.connection = connection;
  }

  // creates the module <definition name>Impl once, on the session's connection
  public Object getAdaptee()
  {
    try
    {
      if (adaptee == null)
      {
        ApplicationModuleImpl module = (ApplicationModuleImpl)Class.forName(defName + "Impl").getConstructor().newInstance();
        module.setConnection(connection);
        adaptee = module;
      }
      return adaptee;
    }
    catch (Exception ex)
    {
      throw new IllegalStateException(ex.getMessage(), ex);
    }
  }

  protected void processPiggyback(byte[] pb)
  {
    received = pb;
  }

  protected byte[] getPiggyback()
  {
    return piggyback;
  }

  protected TypeMarshaller getMarshaller()
  {
    return new TypeMarshaller();
  }

  protected void processException(Exception ex) throws RemoteJboException
  {
    throw new RemoteJboException(ex.getMessage());
  }
}
