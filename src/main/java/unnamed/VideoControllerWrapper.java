/*
 * Adapts a VideoSource to VideoControllerProvider by forwarding getVideoController, so its
 * VideoControllerException passes through unchanged.
 */
package unnamed;

public final class VideoControllerWrapper implements VideoControllerProvider {
	public static VideoControllerProvider wrap(VideoSource videoSource) {
		return new VideoControllerWrapper(videoSource);
	}

	public final VideoSource delegate;

	public VideoControllerWrapper(VideoSource delegate) {
		this.delegate = delegate;
	}

	@Override
	public final VideoController getVideoController() throws VideoControllerException {
		return delegate.getVideoController();
	}
}
