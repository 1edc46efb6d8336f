// Stand-in for protobuf-nano's CodedOutputByteBufferNano.OutOfSpaceException: a message does not fit its output.
package unnamed;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
    public OutOfSpaceException(String message) {
        super(message);
    }
}
