/*
 * An exception type built on CodedException that always passes 0 to its constructor.
 */
package unnamed;

public class InternalErrorException extends CodedException {

    /**
     * size is ignored, and super always receives 0.
     */
    public InternalErrorException(int size) {
        super(0);
    }
}
