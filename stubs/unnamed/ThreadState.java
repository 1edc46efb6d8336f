// Stands in for the state ThreadLocalFactory gives each thread, made on the thread's first get.
package unnamed;

public final class ThreadState {
    public static ThreadState create() {
        return new ThreadState();
    }
}
