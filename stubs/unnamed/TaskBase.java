// Stands in for Play-services' BaseGmsClient callback task: holds its listener; a failed delivery calls notifyFailure.
package unnamed;

public abstract class TaskBase {
    public final ResultCallback2 listener;

    public TaskBase(ResultCallback2 listener) {
        this.listener = listener;
    }

    public abstract void notifyFailure();
}
