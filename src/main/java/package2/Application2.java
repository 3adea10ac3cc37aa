/*
 * Start class: creates the data frame, whose constructor logs in and publishes the session, and
 * shows it.
 */
package package2;

public class Application2
{
  public static void main(String[] args)
  {
    new Frame2().setVisible(true);
  }
}
