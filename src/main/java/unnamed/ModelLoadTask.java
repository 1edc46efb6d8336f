package unnamed;

import java.util.concurrent.Callable;

/**
 * Creates a {@link Model} and wraps it in a {@link ModelResult}.
 */
public final class ModelLoadTask implements Callable {
  public final ModelLoader source;

  public ModelLoadTask(ModelLoader source) {
    this.source = source;
  }

  @Override
  public final Object call() {
    // Each call builds a new Model; nothing is kept between calls.
    Model model = Model.create(ModelLoader.getOptions(source).input, ModelLoader.getKey(source), false);
    return new ModelResult(model);
  }
}
