// Stand-in for the Oracle data-aware controls and InfoBus, which no registry serves.
package oracle.dacf.control;

public class LoginFailureException extends Exception
{
}
