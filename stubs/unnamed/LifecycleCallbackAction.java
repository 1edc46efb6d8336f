// Stand-in for the mobile ads SDK's activity-tracker action (play-services-ads is not served): one lifecycle call to hand to each callbacks object.
package unnamed;

import android.app.Application;

public interface LifecycleCallbackAction {
    void dispatch(Application.ActivityLifecycleCallbacks callbacks);
}
