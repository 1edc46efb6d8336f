// Stand-in for the mobile ads SDK's executors (play-services-ads is not served): a daemon pool, the calling thread and the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
    public static final ListeningExecutorService INSTANCE = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool(
            new ThreadFactoryBuilder().setDaemon(true).setNameFormat("AdWorker(%d)").build()));
    public static final Executor EXECUTOR = INSTANCE;
    public static final Executor POOL = INSTANCE;
    public static final Executor DEFAULT = MoreExecutors.directExecutor();
    public static final Executor CALLBACK_EXECUTOR = command -> new Handler(Looper.getMainLooper()).post(command);
}
