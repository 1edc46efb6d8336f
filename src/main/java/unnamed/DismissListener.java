/*
 * Stateless click listener whose onClick does nothing; the shared INSTANCE avoids allocating one
 * per dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
  public static final DialogInterface.OnClickListener INSTANCE = new DismissListener();

  @Override
  public final void onClick(DialogInterface dialog, int whichButton) {}
}
