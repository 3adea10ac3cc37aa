// Stand-in for Oracle's data-aware controls and InfoBus.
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

  public String getServerClassName()
  {
    return packageName + ".server.o8." + moduleName + "ServerO8";
  }
}
