/*
 * A task continuation that passes a finished task's Bundle to BundleHandler.handleBundle and
 * returns its result. getResult(IOException.class) rethrows an IOException failure as it is, while
 * any other failure comes out as a RuntimeExecutionException.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class BundleParser implements Continuation<Bundle, Object> {
    public final BundleHandler holder;

    public BundleParser(BundleHandler holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final Object then(Task<Bundle> task) throws IOException {
        return BundleHandler.handleBundle(this.holder, (Bundle) task.getResult(IOException.class));
    }
}
