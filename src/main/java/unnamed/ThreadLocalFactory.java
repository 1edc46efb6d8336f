/*
 * Thread-local whose initial value on each thread comes from ThreadState.create.
 */
package unnamed;

public final class ThreadLocalFactory
extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return ThreadState.create();
    }
}
