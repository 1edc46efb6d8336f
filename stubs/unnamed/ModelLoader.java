// Stand-in for a mobile ads SDK model loader (play-services-ads is not served): its options and key.
package unnamed;

public final class ModelLoader {
    public static final class Options {
        public final Object input;

        public Options(Object input) {
            this.input = input;
        }
    }

    final Options options;
    final Object key;

    public ModelLoader(Options options, Object key) {
        this.options = options;
        this.key = key;
    }

    public static Options getOptions(ModelLoader loader) { return loader.options; }

    public static Object getKey(ModelLoader loader) { return loader.key; }
}
