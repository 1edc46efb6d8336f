// Stand-in for the mobile ads SDK's initialization-status tracker (play-services-ads is not served): one status line per adapter.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class TimedReporter {
    final Map<String, String> statuses = new ConcurrentHashMap<>();
    final SettableListenableFuture<Object> resultFuture = new SettableListenableFuture<>();
    final Executor executor;
    final long startTime;
    boolean completed;

    public TimedReporter(Executor executor) {
        this.executor = executor;
        this.startTime = AppComponents.getClock().now();
    }

    public static void setCompleted(TimedReporter reporter, boolean completed) { reporter.completed = completed; }

    public static void reportStatus(TimedReporter reporter, String name, boolean ready, String description, int latencyMillis) {
        reporter.statuses.put(name, (ready ? "READY " : "NOT_READY ") + description + " " + latencyMillis + " ms");
    }

    public static void recordResult(TimedReporter reporter, String name, boolean ready, String description, int latencyMillis) {
        reportStatus(reporter, name, ready, description, latencyMillis);
    }

    public static long getStartTime(TimedReporter reporter) { return reporter.startTime; }

    public static SettableListenableFuture<Object> getResultFuture(TimedReporter reporter) { return reporter.resultFuture; }

    public static Executor getExecutor(TimedReporter reporter) { return reporter.executor; }

    public static TimedReporter getStatusListener(TimedReporter reporter) { return reporter; }

    public void markCompleted(String name) { statuses.putIfAbsent(name, "READY"); }

    public void markFailed(String name, String error) { statuses.putIfAbsent(name, "NOT_READY " + error); }
}
