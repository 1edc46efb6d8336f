package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.ads.zzavq;

public final class ParcelFileCallback extends ResponseCallback {
    public final RemoteAdRequestClient client;

    public ParcelFileCallback(RemoteAdRequestClient remoteAdRequestClient) {
        this.client = remoteAdRequestClient;
    }

    @Override
    public final void onDescriptorReceived(ParcelFileDescriptor parcelFileDescriptor) {
        // Closing the returned stream also closes the descriptor.
        this.client.resultFuture.set(new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor));
    }

    @Override
    public final void onResponseReceived(zzavq response) {
        // A response in place of a descriptor fails the result with its message and error code.
        this.client.resultFuture.setException(new ErrorCodeException(response.c, response.d));
    }
}
