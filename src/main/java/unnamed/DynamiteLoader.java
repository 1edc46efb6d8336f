package unnamed;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Access point to Dynamite, useful for loading shared modules and interfaces.
 */
public final class DynamiteLoader {
  /**
   * Loads the ads module and converts the binder it instantiates. Wraps any exception.
   */
  public static <T> T loadModuleInterface(
      Context context, String interfaceName, Converter<IBinder, T> serviceLoader)
          throws WrappedException {
    try {
      return serviceLoader.apply(loadDynamiteModule(context).instantiate(interfaceName));
    } catch (Exception e) {
      throw new WrappedException(e);
    }
  }

  public static DynamiteModule loadDynamiteModule(Context context) throws WrappedException {
    try {
      return DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.ads.dynamite");
    } catch (Exception e) {
      throw new WrappedException(e);
    }
  }

  /**
   * Loads the context of the ads module.
   */
  public static Context loadModuleContext(Context context) throws WrappedException {
    return loadDynamiteModule(context).getModuleContext();
  }
}
