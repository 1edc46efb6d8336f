/*
 * Calls the owner's handle method with the event's value when run, so the call can be handed to
 * any executor or thread.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final EventHandler owner;
    public final EventHolder event;

    public ActionRunnable(EventHandler owner, EventHolder event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        this.owner.handle(this.event.value);
    }
}
