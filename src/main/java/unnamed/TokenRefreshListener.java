/*
 * On task completion, locks the given holder object and, while holding that lock, calls
 * FirebaseInstanceId.b with the holder's outer instance whenever the holder's a() returns true.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

public final class TokenRefreshListener implements OnCompleteListener {
    public final FirebaseInstanceId.a tokenHolder;

    @Override
    public final void onComplete(Task task) {
       FirebaseInstanceId.a holder = this.tokenHolder;
       synchronized(holder) {
          if(this.tokenHolder.a()) {
             FirebaseInstanceId.b(this.tokenHolder.this$0);
          }
       }
    }

    public TokenRefreshListener(FirebaseInstanceId.a tokenHolder) {
       this.tokenHolder = tokenHolder;
    }
 }
