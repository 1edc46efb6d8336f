/*
 * Declares one callback through which an implementer receives an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextAttachable {

  public void attachContext(Context context);
}
