/*
 * Callback whose notifyDone hook does nothing when called.
 */
package unnamed;

public class SimpleCallback {

  public void notifyDone() {
    //nothing
  }

}
