/*
 * Stores each string it receives as a preference under the name fixed at construction, using the
 * stored context.
 */
package unnamed;

import android.content.Context;

public final class ContextStringCallback implements StringCallback 
{
    public final Context context;
    public final String name;

    public ContextStringCallback(AdUtil adUtil, Context context, String name) 
    {
        this.context = context;
        this.name = name;
    }

    @Override
    public final void onValue(String value) 
    {
        // The returned instance is discarded; savePreference is then called statically on AdUtil.
        AppComponents.getAdUtil();
        AdUtil.savePreference(this.context, this.name, value);
    }
}
