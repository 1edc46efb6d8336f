/*
 * Callback that reports a failure as an error message string.
 */
package unnamed;

public interface MediationErrorCallback<MediationAdT, MediationAdCallbackT>
{
  void onFailure(String error);
}
