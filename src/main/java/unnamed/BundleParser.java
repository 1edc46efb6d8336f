package unnamed;

import android.os.Bundle;

import java.io.IOException;

public final class BundleParser implements Parser {
    public final BundleHandler holder;

    public BundleParser(BundleHandler holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final Object parse(Task task) {
        // The task result is cast to Bundle, so any other result type throws ClassCastException.
        return BundleHandler.handleBundle(this.holder, (Bundle) task.get(IOException.class));
    }
}
