/*
 * Callback that receives the immersive state as a boolean on each update.
 */
package unnamed;

public interface ImmersiveModeListener {
    void onImmersiveModeUpdated(boolean isImmersive);
}
