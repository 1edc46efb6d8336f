package unnamed;

public class FixedSizeBuffer extends CodedException {

    /**
     * size is ignored, and super always receives 0.
     */
    public FixedSizeBuffer(int size) {
        super(0);
    }
}
