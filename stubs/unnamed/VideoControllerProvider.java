// Stand-in for the mobile ads SDK's video controller accessor (play-services-ads is not served).
package unnamed;

public interface VideoControllerProvider {
    VideoController getVideoController() throws VideoControllerException;
}
