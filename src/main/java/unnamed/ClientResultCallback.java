/*
 * Passes a future's outcome to a remote result listener. A success value is cast to a
 * ParcelFileDescriptor and sent to onResult. A failure is sent to onError as a zzavq built from
 * the throwable and its error code.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzavq;
import com.google.common.util.concurrent.FutureCallback;

public final class ClientResultCallback
    implements FutureCallback
{

    public ClientResultCallback(RequestService service, ResultListener resultlistener)
    {
        callback = resultlistener;
    }

    @Override
    public final void onFailure(Throwable throwable)
    {
        try
        {
            callback.onError(zzavq.a(throwable, CodedException.getErrorCodeOf(throwable)));
        }
        catch (RemoteException remoteexception)
        {
            // A RemoteException from the client is logged and not rethrown.
            AdLog.error("Service can't call client", remoteexception);
        }
    }

    @Override
    public final void onSuccess(Object obj)
    {
        // Any result that is not a ParcelFileDescriptor throws ClassCastException here, outside
        // the try block.
        ParcelFileDescriptor parcelfiledescriptor = (ParcelFileDescriptor)obj;
        try
        {
            callback.onResult(parcelfiledescriptor);
        }
        catch (RemoteException remoteexception)
        {
            AdLog.error("Service can't call client", remoteexception);
        }
    }

    public final ResultListener callback;
}
