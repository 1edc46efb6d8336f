package unnamed;

import android.os.Bundle;

public class ExceptionHolder {
   /**
    * Both arguments are ignored; instances hold no state.
    */
   public ExceptionHolder(StateOwner owner, Bundle bundle) {
      super();
   }
}
