/*
 * The Package1Module application module; its view objects run over the session's connection.
 */
package package1;

import oracle.jbo.server.ApplicationModuleImpl;

public class Package1ModuleImpl extends ApplicationModuleImpl
{
  public EmpViewImpl getEmpView() throws Exception
  {
    return (EmpViewImpl)findViewObject("EmpView");
  }
}
