// Stands in for Play-services' BaseGmsClient callback task: holds its listener; a failed delivery calls notifyFailure.
package unnamed;

public abstract class TaskBase {
    public final ClientTaskCallback listener;

    public TaskBase(ClientTaskCallback listener) {
        this.listener = listener;
    }

    public abstract void notifyFailure();
}
