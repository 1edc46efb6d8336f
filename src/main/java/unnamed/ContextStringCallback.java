package unnamed;

import android.content.Context;

public final class ContextStringCallback implements StringCallback 
{
    public final Context context;
    public final String name;

    public ContextStringCallback(AdUtil adUtil, Context context, String str) 
    {
        this.context = context;
        this.name = str;
    }

    @Override
    public final void onValue(String str) 
    {
        AppComponents.getAdUtil();
        AdUtil.savePreference(this.context, this.name, str);
    }
}
