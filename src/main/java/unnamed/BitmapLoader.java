/*
 * Background task that looks up a bitmap keyed by the host's overlay display options and, when one
 * is found, builds a drawable for the host's activity and posts a runnable carrying it to a shared
 * handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class BitmapLoader
  extends BackgroundTask
{
  public final OverlayHost holder;
  
  public BitmapLoader(OverlayHost host)
  {
    this.holder = host;
  }
  
  @Override
  public final void execute()
  {
    Bitmap bitmap = AppComponents.getBitmapStore().getBitmap(this.holder.overlayInfo.displayOptions.h);
    // A missing bitmap ends the task with nothing posted.
    if (bitmap != null)
    {
      ApiLevelUtil apiLevelUtil = AppComponents.getApiLevelUtil();
      OverlayHost host = this.holder;
      Drawable drawable = apiLevelUtil.createDrawable(host.activity, bitmap, host.overlayInfo.displayOptions.f, host.overlayInfo.displayOptions.g);
      AdUtil.handler.post(new ApplyDrawableRunnable(this, drawable));
    }
  }
  
}
