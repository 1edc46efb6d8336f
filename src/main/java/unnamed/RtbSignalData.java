/*
 * Takes a context, mediation configurations, network extras and an ad size, but its constructor
 * keeps none of them.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

import java.util.List;

public class RtbSignalData {
  public RtbSignalData(
      Context context,
      List<MediationConfiguration> configurations,
      Bundle networkExtras,
      AdSize adSize
      ) {
  }
}
