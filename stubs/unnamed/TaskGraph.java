// Stand-in for the mobile ads SDK's task graph (play-services-ads is not served): a stage's task completes with its input.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class TaskGraph {
    public static final class Builder {
        final PipelineStage stage;
        Object input;

        Builder(PipelineStage stage) {
            this.stage = stage;
        }

        public Builder withInput(Object input) {
            this.input = input;
            return this;
        }

        @SuppressWarnings("unchecked")
        public GraphTask build() {
            GraphTask task = new GraphTask(stage);
            if (input instanceof ListenableFuture) {
                task.delegate.setFuture((ListenableFuture<Object>) input);
            } else {
                task.set(input);
            }
            return task;
        }
    }

    public Builder begin(PipelineStage stage) {
        return new Builder(stage);
    }
}
