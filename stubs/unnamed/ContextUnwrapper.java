// Stand-in for the Play services context helper (not served): the application context where there is one.
package unnamed;

import android.content.Context;

public final class ContextUnwrapper {
    public static Context unwrap(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
