// Stand-in for Oracle's data-aware controls and InfoBus.
// Logs in over JDBC and reaches the module's server only through its tie.
package oracle.dacf.dataset.connections;

import java.io.*;
import java.sql.*;
import java.util.Properties;

import oracle.jbo.server.remote.corba.aurora.AuroraApplicationModule;

public class CorbaConnection
{
  private String name;
  private String path;
  private String url;
  private Connection jdbc;
  private Class<?> remoteInterface;
  private Object tie;

  public CorbaConnection(String name, String path) throws IOException
  {
    this.name = name;
    this.path = path;
    Properties settings = new Properties();
    try (InputStream in = CorbaConnection.class.getResourceAsStream("/connections.properties"))
    {
      settings.load(in);
    }
    url = settings.getProperty(name);
  }

  public String getConnectionName()
  {
    return name;
  }

  public String getRemoteApplicationPath()
  {
    return path;
  }

  public String getDatabaseURL()
  {
    return url;
  }

  public void connect(String serverClass, String user, String password) throws Exception
  {
    jdbc = DriverManager.getConnection(url, user, password);
    // The server object is built in this JVM and handed the JDBC connection directly; Oracle's
    // CorbaConnection reaches a remote server over IIOP.
    AuroraApplicationModule server = (AuroraApplicationModule)Class.forName(serverClass).getConstructor().newInstance();
    server.setConnection(jdbc);
    remoteInterface = server.getRemoteInterfaceClass();
    tie = server.getTieClass().getConstructor(remoteInterface).newInstance(server);
  }

  public Class<?> getRemoteInterface()
  {
    return remoteInterface;
  }

  public Object getTie()
  {
    return tie;
  }

  public void close()
  {
    try
    {
      jdbc.rollback();
      jdbc.close();
    }
    catch (SQLException ex)
    {
      ex.printStackTrace();
    }
  }
}
