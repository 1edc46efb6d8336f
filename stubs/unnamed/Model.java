// Stand-in for a mobile ads SDK model (play-services-ads is not served).
package unnamed;

public final class Model {
    public final Object input;
    public final Object key;
    public final boolean flag;

    Model(Object input, Object key, boolean flag) {
        this.input = input;
        this.key = key;
        this.flag = flag;
    }

    public static Model create(Object input, Object key, boolean flag) {
        return new Model(input, key, flag);
    }
}
