/*
 * Callback interface with one no-argument method, run on start.
 */
package unnamed;

public interface StartListener {
   void onStarted();
}
