// Stand-in for the remote failure of a mobile ads SDK video controller (play-services-ads is not served).
package unnamed;

public final class VideoControllerException extends Exception {
}
