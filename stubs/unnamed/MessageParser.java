// Stand-in for protobuf-lite's Schema as the array decoders use it: makes a message, parses bytes into it and freezes it.
package unnamed;

public interface MessageParser<T> {
    Object newInstance();

    void parseInto(Object message, byte[] buf, int pos, int limit, Registers state);

    void finish(Object message);
}
