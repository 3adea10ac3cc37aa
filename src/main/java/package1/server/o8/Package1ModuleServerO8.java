/*
 * Exposes a Package1ModuleImpl, held as the adaptee, as a remote CORBA application module. init
 * registers the remote interface class, the tie class and the application module definition name
 * by string. getEmpView first applies the client's piggyback bytes, then calls the adaptee. It
 * marshals the resulting view into a typed stream and returns that stream together with the
 * outgoing piggyback.
 */
package package1.server.o8;

import oracle.jbo.common.TypeMarshaller;
import oracle.jbo.common.remote.PiggybackReturn;
import oracle.jbo.common.remote.corba.RemoteJboException;
import oracle.jbo.server.remote.corba.aurora.AuroraApplicationModule;

import package1.EmpViewImpl;
import package1.Package1ModuleImpl;
import package1.common.o8.RemotePackage1ModuleOperations;

public class Package1ModuleServerO8 extends AuroraApplicationModule implements RemotePackage1ModuleOperations
{
  /*** Constructor. ***/
  public Package1ModuleServerO8()
  {
    super();
    // init runs from the constructor so the class names are registered before any remote call
    // arrives.
    this.init();
  }

  /*** Standard init. ***/
  protected void init()
  {
    try
    {
      this.setRemoteInterfaceClass(Class.forName("package1.common.o8.RemotePackage1ModuleOperations"));
      this.setTieClass(Class.forName("package1.common.o8._tie_RemotePackage1Module"));
      this.setApplicationModuleDefName("package1.Package1Module");
    }
    catch (Throwable ex)
    {
      // Class.forName throws a checked exception; rethrow lets it leave init unchanged even though
      // init declares no throws clause.
      throw rethrow(ex);
    }
  }

  /*** Start of callable interface methods. ***/
  public PiggybackReturn getEmpView (byte[] pb) throws RemoteJboException
  {
    try
    {
      // The incoming piggyback is applied before the adaptee is called, so state the client sent
      // is in place when getEmpView runs.
      this.processPiggyback(pb);
      EmpViewImpl retVal = ((Package1ModuleImpl)this.getAdaptee()).getEmpView();
      return new PiggybackReturn(TypeMarshaller.createStream(EmpViewImpl.class, this.getMarshaller().marshal(retVal)), this.getPiggyback());
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      this.processException(ex);
    }
    // Reached only if processException returns without throwing, so the caller then gets a bare
    // RemoteJboException.
    throw new RemoteJboException();
  }

  /*** Callable interface. ***/
  public Package1ModuleImpl getPackage1Module()
  {
    return (Package1ModuleImpl)this.getAdaptee();
  }

  // Throws the given throwable unchanged, without declaring checked exceptions
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased at runtime, so the throwable leaves as it is; the RuntimeException
    // return type lets callers write throw rethrow(ex).
    throw (T) thrown;
  }

}
