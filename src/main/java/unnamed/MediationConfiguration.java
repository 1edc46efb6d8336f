/*
 * An empty configuration type with one two-argument constructor.
 */
package unnamed;

import android.os.Bundle;

public class MediationConfiguration {
   /**
    * Both arguments are ignored; instances hold no state.
    */
   public MediationConfiguration(StateOwner format, Bundle serverParameters) {
      super();
   }
}
