/*
 * Remote interface of the Package1Module application module.
 */
package package1.common.o8;

import oracle.jbo.common.remote.PiggybackReturn;
import oracle.jbo.common.remote.corba.RemoteJboException;

public interface RemotePackage1ModuleOperations
{
  PiggybackReturn getEmpView(byte[] pb) throws RemoteJboException;
}
