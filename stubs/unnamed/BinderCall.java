// Stands in for Play-services' binder call: a call that BinderUtils runs, again under its own identity if refused.
package unnamed;

public interface BinderCall<V> {
    V execute();
}
