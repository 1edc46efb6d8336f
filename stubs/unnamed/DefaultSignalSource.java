// Stand-in for the mobile ads SDK's signals library (play-services-ads is not served): reports the touches and views it was given.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import org.json.JSONException;
import org.json.JSONObject;

public final class DefaultSignalSource implements SignalSource {
    final String version;
    final boolean requestFlag;
    int touches;
    int views;

    DefaultSignalSource(String version, boolean requestFlag) {
        this.version = version;
        this.requestFlag = requestFlag;
    }

    public static DefaultSignalSource create(String version, Context context, boolean requestFlag) {
        return new DefaultSignalSource(version, requestFlag);
    }

    synchronized String signals(Context context, String clickString) {
        try {
            return new JSONObject().put("v", version).put("pkg", context.getPackageName()).put("touches", touches)
                    .put("views", views).put("click", clickString).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public String getQuerySignals(Context context) { return signals(context, null); }

    @Override
    public String getClickSignals(Context context, String clickString, View view) { return signals(context, clickString); }

    @Override
    public String getSignalsWithActivity(Context context, String clickString, View view, Activity activity) { return signals(context, clickString); }

    @Override
    public synchronized void registerView(View view) { views++; }

    @Override
    public synchronized void onTouchEvent(MotionEvent event) { touches++; }

    @Override
    public synchronized void recordTouch(int x, int y, int type) { touches++; }
}
