// Stand-in for a generated protobuf-lite message that the first commit does not hold; ResultTypeAdapter names only its Type enum, whose constants it does not hold either.
package unnamed;

public final class ResultMessage {
    public enum Type {
    }
}
