// Stand-in for the mobile ads SDK's success/failure callback (play-services-ads is not served).
package unnamed;

public abstract class BaseCallback {
    public abstract void onSuccess();

    public abstract void onFailure(String errorMessage);
}
