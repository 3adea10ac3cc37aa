/*
 * Tie that the ORB holds: forwards each remote call to the module server it wraps.
 */
package package1.common.o8;

import oracle.jbo.common.remote.PiggybackReturn;
import oracle.jbo.common.remote.corba.RemoteJboException;

public class _tie_RemotePackage1Module implements RemotePackage1ModuleOperations
{
  private RemotePackage1ModuleOperations delegate;

  public _tie_RemotePackage1Module(RemotePackage1ModuleOperations delegate)
  {
    this.delegate = delegate;
  }

  public PiggybackReturn getEmpView(byte[] pb) throws RemoteJboException
  {
    return delegate.getEmpView(pb);
  }
}
