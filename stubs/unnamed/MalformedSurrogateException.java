// Stand-in for protobuf-lite's Utf8.UnpairedSurrogateException: text with a lone surrogate, which UTF-8 cannot encode.
package unnamed;

public final class MalformedSurrogateException extends IllegalArgumentException {
    public MalformedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
