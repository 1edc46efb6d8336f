package unnamed;

/**
 * Generic interface to use an object that can apply conversion of data type.
 *
 * @param <D> Type of input data
 * @param <R> Type of resulting data
 */
public interface Converter<D, R> {

    /**
     * Maps one value of type D to one value of type R.
     */
    R apply(D data);
}
