// Stand-in for the mobile ads SDK's source of a video controller (play-services-ads is not served).
package unnamed;

public interface VideoSource {
    VideoController getVideoController() throws VideoControllerException;
}
