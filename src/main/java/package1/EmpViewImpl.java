/*
 * The EmpView view object: the rows of the EMP table, keyed by EMPNO.
 */
package package1;

import oracle.jbo.server.ViewObjectImpl;

public class EmpViewImpl extends ViewObjectImpl
{
  public EmpViewImpl()
  {
    super("SELECT EMPNO, ENAME, JOB, MGR, HIREDATE, SAL, COMM, DEPTNO FROM EMP ORDER BY EMPNO", "EMP", "EMPNO");
  }
}
