/*
 * Wraps the inputs for one ad request and, when called, turns them into a single zzape object. It
 * blocks on two futures, the bundle and then the signals, and reads a third value synchronously
 * from signalsProvider. A failed future surfaces as ExecutionException and an interrupted wait as
 * InterruptedException. Because call() blocks, it should run where waiting on both futures is
 * acceptable.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzape;
import com.google.android.gms.internal.ads.zzaxl;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class AdResponseCallable implements Callable {
    public final ListenableFuture bundleFuture;
    public final zzaxl request;
    public final ApplicationInfo appInfo;
    public final String packageName;
    public final List assets;
    public final PackageInfo packageInfo;
    public final ListenableFuture signalsFuture;
    public final SignalsProvider signalsProvider;
    public final String uuid;

    public AdResponseCallable(ListenableFuture bundle,
                                     zzaxl request,
                                     ApplicationInfo appInfo,
                                     String packageName,
                                     List assets,
                                     PackageInfo packageInfo,
                                     ListenableFuture signals,
                                     SignalsProvider signalsProvider,
                                     String uuid) {
        this.bundleFuture = bundle;
        this.request = request;
        this.appInfo = appInfo;
        this.packageName = packageName;
        this.assets = assets;
        this.packageInfo = packageInfo;
        this.signalsFuture = signals;
        this.signalsProvider = signalsProvider;
        this.uuid = uuid;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // The bundle result is cast to Bundle and the signals result to String, so a future
        // completing with any other type throws ClassCastException. Because get() is called on
        // bundleFuture first, a slow bundle also delays the signals read. The signals future
        // itself may already be done by then.
        return new zzape((Bundle) this.bundleFuture.get(), this.request, this.appInfo, this.packageName,
            this.assets, this.packageInfo, (String) this.signalsFuture.get(), this.signalsProvider.getSignals(), this.uuid);
    }
}
