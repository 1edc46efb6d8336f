/*
 * A Runnable that invokes the dispatcher's callback when it runs, and does nothing while none is
 * set.
 */
package unnamed;

public final class CallbackRunner
    implements Runnable
{

    public CallbackRunner(Dispatcher dispatcher)
    {
        owner = dispatcher;
    }

    @Override
    public final void run()
    {
        if(Dispatcher.getCallback(owner) != null)
            Dispatcher.getCallback(owner).invoke();
    }

    public final Dispatcher owner;
}
