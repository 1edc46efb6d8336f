/*
 * Builds a delegate signal source once and forwards calls to it when it is ready. The constructor
 * runs initialization on a background pool when a config flag asks for it or when called on the
 * main thread; otherwise it runs inline. run stores the delegate and releases initLatch even if
 * creation throws. Signal getters wait on the latch and return an empty string when interrupted or
 * when no delegate exists. Touches arriving earlier are queued and replayed, in arrival order,
 * before the next forwarded call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzaxl;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class SignalCollector
implements SignalSource,
Runnable {
    /**
     * A one-element array holds a MotionEvent, and a three-element array holds x, y and type.
     * flushPendingEvents synchronizes on this Vector's own lock.
     */
    public final List<Object[]> pendingEvents = new Vector<>();
    /**
     * Null until run succeeds. The touch and registerView paths read it without waiting on the
     * latch.
     */
    public final AtomicReference<SignalSource> delegate = new AtomicReference<>();
    public Context context;
    /**
     * Counted down once, by run. awaitInit waits on it.
     */
    public CountDownLatch initLatch;
    public zzaxl adRequestInfo;

    public SignalCollector(Context context, zzaxl requestInfo) {
        this.initLatch = new CountDownLatch(1);
        this.context = context;
        this.adRequestInfo = requestInfo;
        if (ConfigManager.getFlags().get(ConfigKeys.BACKGROUND_SIGNALS_INIT).booleanValue()) {
            BackgroundExecutor.POOL.execute(this);
            return;
        }
        ConfigManager.getClientEnvironment();
        // Off the main thread, creation runs inline, so the constructor returns only after the
        // delegate is set or creation has failed.
        if (ClientEnvironment.isMainThread()) {
            BackgroundExecutor.POOL.execute(this);
            return;
        }
        this.run();
    }

    /**
     * Blocks until run has finished. Returns false only when interrupted.
     */
    public final boolean awaitInit() {
        try {
            this.initLatch.await();
            return true;
        }
        catch (InterruptedException interruptedException) {
            AdLog.warn("Interrupted during GADSignals creation.", interruptedException);
            return false;
        }
    }

    // Replays events that arrived before the delegate was ready. The list's own lock keeps a touch
    // queued meanwhile from another thread out until the replay and clear are done.
    public final void flushPendingEvents() {
        synchronized (this.pendingEvents) {
            if (this.pendingEvents.isEmpty()) {
                return;
            }
            for (Object[] objectArray : this.pendingEvents) {
                // Arrays of any other length are skipped and then discarded by the clear.
                if (objectArray.length == 1) {
                    this.delegate.get().onTouchEvent((MotionEvent)objectArray[0]);
                    continue;
                }
                if (objectArray.length != 3) continue;
                this.delegate.get().recordTouch((Integer)objectArray[0], (Integer)objectArray[1], (Integer)objectArray[2]);
            }
            this.pendingEvents.clear();
        }
    }

    @Override
    public final void run() {
        try {
            boolean requestFlag = this.adRequestInfo.f;
            // The request's flag takes effect only while the IGNORE_REQUEST_FLAG setting is off.
            boolean useRequestFlag = !ConfigManager.getFlags().get(ConfigKeys.IGNORE_REQUEST_FLAG).booleanValue() && requestFlag;
            DefaultSignalSource signalSource = DefaultSignalSource.create(this.adRequestInfo.c, SignalCollector.getAppContext(this.context), useRequestFlag);
            this.delegate.set(signalSource);
        }
        finally {
            // Released in finally so waiters never block forever, even when creation throws.
            // Context and request info are not read again after this.
            this.initLatch.countDown();
            this.context = null;
            this.adRequestInfo = null;
        }
    }

    @Override
    public final String getQuerySignals(Context context) {
        block5: {
            block6: {
                // An interruption or a missing delegate yields an empty string. Queued touches are
                // replayed before the delegate computes signals.
                if (!this.awaitInit()) break block5;
                SignalSource signalSource = this.delegate.get();
                if (signalSource == null) break block6;
                this.flushPendingEvents();
                return signalSource.getQuerySignals(SignalCollector.getAppContext(context));
            }
            return "";
        }
        return "";
    }

    @Override
    public final String getClickSignals(Context context, String clickString, View view) {
        // Same as getSignalsWithActivity with no activity.
        return this.getSignalsWithActivity(context, clickString, view, null);
    }

    public static Context getAppContext(Context context) {
        // Falls back to the given context when it has no application context.
        Context applicationContext = context.getApplicationContext();
        return applicationContext != null ? applicationContext : context;
    }

    @Override
    public final String getSignalsWithActivity(Context context, String clickString, View view, Activity activity) {
        block5: {
            block6: {
                if (!this.awaitInit()) break block5;
                SignalSource signalSource = this.delegate.get();
                if (signalSource == null) break block6;
                this.flushPendingEvents();
                return signalSource.getSignalsWithActivity(SignalCollector.getAppContext(context), clickString, view, activity);
            }
            return "";
        }
        return "";
    }

    @Override
    public final void registerView(View view) {
        // Views registered before the delegate exists are not queued, so they are ignored.
        SignalSource signalSource = this.delegate.get();
        if (signalSource != null) {
            signalSource.registerView(view);
        }
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        SignalSource signalSource = this.delegate.get();
        // Once the delegate exists, queued events are replayed first so it sees touches in arrival
        // order.
        if (signalSource != null) {
            this.flushPendingEvents();
            signalSource.onTouchEvent(motionEvent);
            return;
        }
        this.pendingEvents.add(new Object[]{motionEvent});
    }

    @Override
    public final void recordTouch(int x, int y, int type) {
        SignalSource signalSource = this.delegate.get();
        if (signalSource != null) {
            this.flushPendingEvents();
            signalSource.recordTouch(x, y, type);
            return;
        }
        // The ints are boxed into the queue and unboxed on replay.
        this.pendingEvents.add(new Object[]{x, y, type});
    }
}
