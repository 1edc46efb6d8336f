/*
 * Thread that, once started, opens a new SessionClient built with null and passes it the stored
 * query string.
 */
package unnamed;

public final class BackgroundQueryThread extends Thread {
    public final String query;

    public BackgroundQueryThread(ThreadedTaskRunner unused, String query) {
        super();
        this.query = query;
    }

    @Override
    public final void run() {
        new SessionClient(null).open(query);
    }
}
