// Stands in for Play-services' ObjectWrapper: an object handed to a service of Google Play services, as the binder interface such services take.
package unnamed;

import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapper<T> extends Binder implements IObjectWrapper {
    public final T object;

    private ObjectWrapper(T object) {
        this.object = object;
    }

    public static <T> ObjectWrapper<T> wrap(T object) {
        return new ObjectWrapper<T>(object);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
