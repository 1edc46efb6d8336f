// Stand-in for the mobile ads SDK's signals interface (play-services-ads is not served).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface SignalSource {
    String getQuerySignals(Context context);

    String getClickSignals(Context context, String clickString, View view);

    String getSignalsWithActivity(Context context, String clickString, View view, Activity activity);

    void registerView(View view);

    void onTouchEvent(MotionEvent event);

    void recordTouch(int x, int y, int type);
}
