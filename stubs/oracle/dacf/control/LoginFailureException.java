// Stand-in for Oracle's data-aware controls and InfoBus.
package oracle.dacf.control;

public class LoginFailureException extends Exception
{
}
