// Stand-in for the Oracle data-aware controls and InfoBus, which no registry serves.
package oracle.dacf.dataset;

public class ModuleInfo
{
  private String packageName;
  private String moduleName;

  public ModuleInfo(String packageName, String moduleName)
  {
    this.packageName = packageName;
    this.moduleName = moduleName;
  }

  // the module's server class, as the module's package names it
  public String getServerClassName()
  {
    return packageName + ".server.o8." + moduleName + "ServerO8";
  }
}
