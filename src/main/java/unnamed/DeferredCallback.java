package unnamed;

/**
 * Passes a position and a length to the dispatcher's listener, if one is set.
 */
public final class DeferredCallback implements Runnable {

    /**
     * All three values are fixed when the callback is built, so the listener gets the position and
     * length as they were when it was created, not when it runs.
     */
    public final Dispatcher target;
    public final int position;
    public final int length;

    public DeferredCallback(Dispatcher target, int position, int length)
    {
        this.target = target;
        this.position = position;
        this.length = length;
    }

    @Override
    public final void run()
    {
        // If no listener is set when this runs, the range is dropped without any call or error.
        if(Dispatcher.getListener(target) !=null) {
            Dispatcher.getListener(target).onRangeChanged(position, length);
        }
    }
}
