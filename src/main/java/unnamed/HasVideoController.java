package unnamed;

/** Gives access to a video controller. */
public interface HasVideoController {
  /**
   * Callers reach the video controller through this interface, whatever the implementing class.
   */
  VideoController getVideoController();
}
